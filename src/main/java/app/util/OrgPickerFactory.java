/*
 * Builds a dialog picker with two wheels for choosing from an OrgEntity tree.
 * WheelBeanUtils.fillLevels flattens the top-level orgs and their children into lists of
 * WheelBean. When the user confirms, the chosen wheel indexes are mapped back into those lists and
 * the beans are passed to WheelSelectListener. With isAddAll, a "全部" entry is inserted at the
 * front of each child list and of the top list, which changes the caller's orgList in place.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import com.zenlavex.lib.utils.LogUtils;
import com.albevik.base.entity.OrgEntity;
import com.albevik.base.entity.WheelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建班级选择器
 */
public class OrgPickerFactory {

    /**
     * Same picker without the "全部" entries.
     */
    public static OptionsPickerView<WheelBean> createPicker(Context context, List<OrgEntity> orgList,WheelSelectListener listener) {
        return createPickerWithAll(context,orgList,false,listener);
    }

    public static OptionsPickerView<WheelBean> createPickerWithAll(Context context, List<OrgEntity> orgList, boolean isAddAll,WheelSelectListener listener) {
        List<WheelBean> levelOne = new ArrayList<WheelBean>();
        List<List<WheelBean>> levelTwo = new ArrayList<List<WheelBean>>();
        List<List<List<WheelBean>>> levelThree = new ArrayList<List<List<WheelBean>>>();
        // The callback captures the level lists, which are filled after the picker is built, so it
        // reads their contents at the moment of selection.
        OptionsPickerView<WheelBean> pvOptions = new OptionsPickerBuilder(context, (options1, option2, options3, v) -> {
                LogUtils.i(options1+""+option2+options3);
                try {
                    // levelThree is never filled, so its lookup throws IndexOutOfBoundsException.
                    // The catch below then reports the two chosen levels with null as the third.
                    listener.onSelected(levelOne.get(options1), levelTwo.get(options1).get(option2), levelThree.get(options1).get(option2).get(options3));
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onSelected(levelOne.get(options1), levelTwo.get(options1) != null ? levelTwo.get(options1).get(option2) : null, null);
                }
        })
                .setTitleText("选择班级")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLACK)
               .setContentTextSize(20)
                .isDialog(true)
                .build();

        // This inserts into the caller's lists. Calling it again on the same orgList adds a second
        // "全部" at each level.
        if (isAddAll) {
            for (OrgEntity firstOrg : orgList) {
                // Each top-level org must have a non-null, modifiable child list, because the code
                // inserts into it.
                List<OrgEntity> chidOrgList = firstOrg.getChidOrgList();
                //二级班级前面添加全部选项
                OrgEntity allChild = new OrgEntity();
                allChild.setName("全部");
                // The child "全部" carries the parent's id, so choosing it stands for the whole
                // parent org.
                allChild.setId(firstOrg.getId());
                allChild.setChidOrgList(new ArrayList<OrgEntity>());
                chidOrgList.add(0, allChild);
                firstOrg.setChidOrgList(chidOrgList);
            }
            //一级班级前面添加全部选项
            OrgEntity allTop = new OrgEntity();
            allTop.setName("全部");
            ArrayList<OrgEntity> list = new ArrayList<>();
            OrgEntity orgEntity = new OrgEntity();
            // The top "全部" has no id and a single "--" child, so the second wheel still has an
            // entry when it is chosen.
            orgEntity.setName("--");
            list.add(orgEntity);
            allTop.setChidOrgList(list);
            orgList.add(0, allTop);
        }
        try {
            // Fills levelOne and levelTwo from the tree. If IllegalAccessException is thrown, the
            // lists may be partly filled.
            WheelBeanUtils.fillLevels(orgList, levelOne, levelTwo, null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Null for the third level means only two wheels are shown.
        pvOptions.setPicker(levelOne, levelTwo, null);
        // The picker starts on the first entry of each wheel, which is "全部" when isAddAll is set.
        pvOptions.setSelectOptions(0, 0, 0);
        return pvOptions;
    }

    public interface WheelSelectListener {

        /**
         * Pickers from this factory always pass null as level3.
         */
        void onSelected(WheelBean level1, WheelBean level2, WheelBean level3);
    }

}
