/*
 * Lists members for an audit screen with class, name and gender. In edit mode the status column
 * shows the sign-up date; otherwise it shows the audit result. toggleSelectAll flips the
 * allChecked flag, copies it to every member and rebinds. getCheckedMembers collects the checked
 * members only while edit mode is on.
 */
package com.albevik.growthcompass4.elective.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import app.util.DateHelper;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.ElectiveMember;
import com.albevik.base.entity.OrgEntity;
import com.albevik.growthcompass4.elective.R;

import java.util.ArrayList;
import java.util.List;

public class ElectiveAuditAdapter extends BaseRecyclerViewAdapter<ElectiveMember, BaseViewHolder> {

    /**
     * Holds the last select-all toggle, and it flips on each toggleSelectAll call apart from the
     * items' own check flags.
     */
    public boolean allChecked;

    public ElectiveAuditAdapter(List<ElectiveMember> list) {
        super(list);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_elective_audit;
    }

    @Override
    public void bindView(BaseViewHolder helper, ElectiveMember item, int position) {
        helper.setCheck(R.id.checkbox, item.isCheck());
        // An empty or null clazzName falls back to a lookup of the class id, which yields "-" when
        // no organisation matches.
        String clazzName = TextUtils.isEmpty(item.getClazzName()) ? getClassNameById(item.getClassId()) : item.getClazzName();
        helper.setText(R.id.tv_class_name, clazzName);
        helper.setText(R.id.tv_student_name, item.getMemberName());
        // Gender code 1 shows 男, and any other value, including 0, shows 女.
        helper.setText(R.id.tv_gender, item.getGender() == 1 ? "男" : "女");
        helper.setVisible(R.id.checkbox, isEdit);
        if (isEdit) {
            helper.setText(R.id.tv_status, DateHelper.toDashDate(item.getSigUpDate()));
        } else {
            //tv_status 颜色
            TextView tv_status = helper.getView(R.id.tv_status);
            // Audit status 2 shows as agreed in the primary colour, and every other status shows
            // as refused in red. Both branches set a colour because rows are recycled.
            if (item.getAuditStatust() == 2) {
                helper.setText(R.id.tv_status, "同意加入");
                tv_status.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            } else {
                helper.setText(R.id.tv_status, "拒绝加入");
                tv_status.setTextColor(mContext.getResources().getColor(R.color.red));
            }
        }
    }

    public void toggleSelectAll() {
        allChecked = !allChecked;
        for (ElectiveMember item : mDatas) {
            item.setCheck(allChecked);
        }
        notifyDataSetChanged();
    }

    public final String getClassNameById(String classId) {
        OrgEntity orgEntity = Commons.Companion.getInstance().getOrgEntityById(classId);
        return orgEntity != null ? orgEntity.getName() : "-";
    }

    public List<ElectiveMember> getCheckedMembers() {
        // Returns null, not an empty list, outside edit mode, so callers must check for null.
        if (!isEdit) return null;
        List<ElectiveMember> selectedItems = new ArrayList<>();
        for (ElectiveMember item : mDatas) {
            if (item.isCheck()) {
                selectedItems.add(item);
            }
        }
        return selectedItems;
    }
}
