/*
 * Turns a tree of OrgEntity objects into three parallel, index-aligned lists of WheelBean for the
 * roots, their children and their grandchildren. Each WheelBean is built by reflection from the
 * object's fields marked WheelCode, WheelName and WheelExtra. fillLevels walks the roots and calls
 * addChildren for each one.
 */
package app.util;

import android.text.TextUtils;

import app.annotation.WheelCode;
import app.annotation.WheelExtra;
import app.annotation.WheelName;

import com.albevik.base.entity.OrgEntity;
import com.albevik.base.entity.WheelBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class WheelBeanUtils {

    public static <T> WheelBean buildWheelBean(T target) throws IllegalAccessException {
        // Only fields declared on the runtime class are scanned, not inherited ones. If several
        // fields carry the same annotation, the last one read wins, and a missing annotation
        // leaves that value null. Each marked field must hold a String, or the cast throws.
        Field[] fields = target.getClass().getDeclaredFields();
        String code=null;
        String name=null;
        String extra=null;
        for (Field field:fields){
            WheelCode annotation1 = field.getAnnotation(WheelCode.class);
            if (annotation1!=null){
                field.setAccessible(true);
                code = (String) field.get(target);
            }
            WheelName annotation2 = field.getAnnotation(WheelName.class);
            if (annotation2!=null){
                field.setAccessible(true);
                name = (String) field.get(target);
                // A null or empty name becomes "--", while code and extra are kept exactly as
                // read.
                if(TextUtils.isEmpty(name)){
                    name="--";
                }
            }

            WheelExtra annotation3=field.getAnnotation(WheelExtra.class);
            if (annotation3!=null){
                field.setAccessible(true);
                extra = (String) field.get(target);
            }
        }
        return new WheelBean(code,name,extra);
    }

    public static void fillLevels(List<OrgEntity> orgEntities,List<WheelBean> firstLevel,
                                  List<List<WheelBean>> secondLevel,List<List<List<WheelBean>>> thirdLevel) throws IllegalAccessException {
        for (OrgEntity entity:orgEntities){
            WheelBean wheelBean = buildWheelBean(entity);
            firstLevel.add(wheelBean);
            List<WheelBean> wheelBeans1=new ArrayList<>();
            List<List<WheelBean>> wheelBeans2=new ArrayList<>();
            // For root i, secondLevel.get(i) holds its children and, when thirdLevel is given,
            // thirdLevel.get(i).get(j) holds the children of child j. Passing null for thirdLevel
            // builds only two levels.
            if(thirdLevel==null){
                addChildren(wheelBeans1,null,entity);
                secondLevel.add(wheelBeans1);
            }else{
                addChildren(wheelBeans1,wheelBeans2,entity);
                secondLevel.add(wheelBeans1);
                thirdLevel.add(wheelBeans2);
            }

        }
    }

    public static void addChildren(List<WheelBean> children,List<List<WheelBean>> grandChildren,OrgEntity entity) throws IllegalAccessException {
        for (OrgEntity child:entity.getChidOrgList()){
            WheelBean wheelBean = buildWheelBean(child);
            children.add(wheelBean);
            List<WheelBean> collage=null;
            // The child itself has already been added, so two-level mode still lists every child,
            // just without grandchild lists.
            if(grandChildren==null) continue;
            collage =new ArrayList<>();
            for (OrgEntity grandChild: child.getChidOrgList()){
                collage.add(buildWheelBean(grandChild));
            }
            grandChildren.add(collage);
        }
    }
}
