/*
 * Shows category names as a grid inside a Flexbox layout and colours the selected entry with the
 * current theme colour. selectedPosition is the only selection state. setSelectedPosition updates
 * it and rebinds every row, so both the old and the new selection repaint.
 */
package com.albevik.growthcompass4.elective.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.ThemeColors;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.albevik.growthcompass4.elective.R;
import com.albevik.growthcompass4.elective.bean.CategoryLimit;

import java.util.List;

public class ElectiveCategoryAdapter extends BaseRecyclerViewAdapter<CategoryLimit, BaseViewHolder> {
    public int selectedPosition = 0;

    public ElectiveCategoryAdapter(List<CategoryLimit> list) {
        super(list);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_elective_category;
    }

    @Override
    public void bindView(BaseViewHolder helper, CategoryLimit item, int position) {
        TextView tvCategoryName = helper.getView(R.id.tv_category);
        String categoryName = item.getCategoryName();
        // Null or empty names display as "-".
        tvCategoryName.setText(TextUtils.isEmpty(categoryName) ? "-" : categoryName);
        // 设置每个 item 占据 2 列
        ViewGroup.LayoutParams layoutParams = tvCategoryName.getLayoutParams();
        // Only FlexboxLayout params carry a flex basis, and any other params type leaves the width
        // as laid out. A basis of 0.5 gives each item half the line, so four categories form two
        // rows of two.
        if (layoutParams instanceof FlexboxLayout.LayoutParams) {
            FlexboxLayout.LayoutParams flexboxParams = (FlexboxLayout.LayoutParams) layoutParams;
            flexboxParams.setFlexBasisPercent(0.5f);
        }
        //选中状态
        if (selectedPosition == position) {
            int theme = ThemeColors.getInstance().getThemeColor();
            tvCategoryName.setTextColor(theme);
        } else {
            tvCategoryName.setTextColor(mContext.getResources().getColor(R.color.textColor));
        }
    }

    /**
     * Rebinds the whole list because both the previously selected row and the new one need
     * recolouring. An out-of-range position simply highlights no row.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

}
