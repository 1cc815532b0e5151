/*
 * Tells whether a term id is the current term. If a current term is cached, it compares the id
 * with it; otherwise it finds the id in the term list and checks that term's current flag. An
 * empty id, a missing list or no match gives false.
 */
package app.util;

import android.text.TextUtils;

import com.albevik.base.common.Commons;
import com.albevik.base.entity.TermEntity;

import java.util.List;

public class TermChecker {
    public static boolean isCurrentTerm(String termId) {
        if (TextUtils.isEmpty(termId)){
            return false;
        }
        Commons commons = Commons.Companion.getInstance();
        TermEntity temp = commons.getTermEntity();
        if (temp == null) {
            List<TermEntity> termList = commons.getTermEntities("");
            if (termList == null){
                return false;
            }
            for (TermEntity entity : termList) {
                if (entity.getId().equals(termId)) {
                    return entity.getIsCurrent() == 1;
                }
            }
        } else {
            if (temp.getId().equals(termId)) {
                return true;
            }
        }
        return false;
    }
}
