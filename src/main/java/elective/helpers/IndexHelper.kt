/*
 * Linear scan returning the first entry whose id equals the given id; a null list or no match
 * gives null.
 */
package elective.helpers

import com.albevik.base.entity.evaluate.EvalutionIndexInfo

class IndexHelper {
    companion object {

        fun findById(list: List<EvalutionIndexInfo>?, id: String?): EvalutionIndexInfo? {
            for (item in list ?: emptyList()) {
                if (item.id == id) return item
            }
            return null
        }
    }
}
