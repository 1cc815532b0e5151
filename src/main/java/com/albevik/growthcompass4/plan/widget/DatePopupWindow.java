/*
 * Shows attendance records as a seven-column grid of day-of-month numbers in a popup and reports
 * which day was tapped. The constructor inflates the grid, routes adapter clicks to onItemClick
 * and builds the popup. Callers then pass records through setDates, which also highlights the last
 * one, and may move the highlight with selectDate before calling showBelow. A tap highlights the
 * cell, forwards the position to the listener from setOnItemClickListener and closes the popup.
 */
package com.albevik.growthcompass4.plan.widget;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.ConfigurablePopupWindow;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.albevik.growthcompass4.plan.R;
import com.albevik.growthcompass4.plan.bean.AttendanceBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DatePopupWindow {
    /**
     * The inner adapter parses each record's time with this pattern; text not shaped as
     * dash-separated year-month-day fails, and parseDayOfMonth then returns an empty string.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public ConfigurablePopupWindow popup;
    public RecyclerView recycler;
    public PopDateAdapter adapter;
    /**
     * The list selectDate searches, so an index found here is passed straight to the adapter as a
     * position; setDates replaces this reference rather than filling it.
     */
    public List<AttendanceBean> dates = new ArrayList<>();
    public BaseRecyclerViewAdapter.OnItemClickListener itemClickListener;

    public DatePopupWindow(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_teacher_date, null);
        recycler = contentView.findViewById(R.id.teacherDateRecycler);
        // Seven columns make the days wrap into rows of seven.
        recycler.setLayoutManager(new GridLayoutManager(context, 7));
        adapter = new PopDateAdapter( dates);
        adapter.setOnItemClickListener((v, position) -> onItemClick(v, position));
        recycler.setAdapter(adapter);
        // Height is a fixed 300 and the width ratio is 1, so the popup's size does not depend on
        // how many records are listed.
        popup = new ConfigurablePopupWindow.PopupBuilder(context)
                .setAnchorView(contentView)
                .setBackgroundColorRes(R.color.colorWhite)
                .setAnimationStyle(com.albevik.base.R.style.pop_top_in)
                .setDimAlpha(1F)
                .setHeight(300)
                .setWidthRatio(1f)
                .build();
    }

    private void onItemClick(View v, int position) {
        Log.e("TAG","=============>"+position);
        // The highlight moves before the callback runs, so the grid already shows the new choice;
        // dismiss runs only after the listener returns.
        adapter.setSelectedPosition(position);
        if (itemClickListener!=null){
            itemClickListener.onItemClickListener(v,position);
        }
        dismiss();
    }

    public void dismiss() {
        popup.dismiss();
    }

    /**
     * Returns the day of month with no leading zero: a day field of 07 gives "7" and 23 gives
     * "23". On a ParseException the trace is printed and "" is returned, leaving the cell blank.
     */
    public final String parseDayOfMonth(String dateStr){
        String day="";
        try {
            Date  date=dateFormat.parse(dateStr);
            Calendar calendar=Calendar.getInstance();
            calendar.setTime(date);
            day=calendar.get(Calendar.DAY_OF_MONTH)+"";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return day;
    }

    public class PopDateAdapter extends BaseRecyclerViewAdapter<AttendanceBean, BaseViewHolder> {

        /**
         * Index of the highlighted cell; -1 means none, so every cell renders unselected.
         */
        public int selectedPosition=-1;
        public PopDateAdapter( List<AttendanceBean> mDatas) {
            super( mDatas);
        }

        @Override
        public void bindView(BaseViewHolder holder, AttendanceBean item, int position) {
            TextView dayText=holder.getView(R.id.dayText);
            dayText.setText(parseDayOfMonth(item.getTime()));
            // The selected cell gets color_ff9600 and a visible imageSelect, and the others get
            // color_33 and INVISIBLE. INVISIBLE keeps the image's space, so every cell has the
            // same layout.
            dayText.setTextColor(mContext.getResources().getColor(selectedPosition==position?
                    R.color.color_ff9600:R.color.color_33));
            holder.getView(R.id.imageSelect).setVisibility(selectedPosition==position?View.VISIBLE:View.INVISIBLE);
        }

       public void setSelectedPosition(int position){
            this.selectedPosition=position;
            // Rebinds every item, because both the old and the new highlighted cells must redraw.
            notifyDataSetChanged();
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_teacher_date;
        }
    }

    /**
     * Selects the last record by default: 5 records select position 4, and an empty list gives -1,
     * so nothing is highlighted. Call this before selectDate, which searches the list stored here.
     */
    public DatePopupWindow setDates(List<AttendanceBean> dates) {
        this.dates = dates;
        adapter.notify(dates);
        adapter.setSelectedPosition(dates.size()-1);
        return this;
    }

    public DatePopupWindow setOnItemClickListener(BaseRecyclerViewAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    /**
     * Matching uses exact string equality on getTime, so the argument must be the same yyyy-MM-dd
     * text. Only the first match is selected; with no match the current highlight stays.
     */
    public void selectDate(String date) {
        for (int i = 0; i < dates.size(); i++) {
            AttendanceBean b = dates.get(i);
            if (b.getTime().equals(date)){
                adapter.setSelectedPosition(i);
                break;
            }
        }
    }

    /**
     * 在锚点view的下方展示
     */
    public void showBelow(View rootView,View anchorView){
        // These are the screen coordinates of the anchor's top-left corner. Adding its measured
        // height puts the popup's top edge at the anchor's bottom, so the anchor must already be
        // measured.
        int[] location=new int[2];
        anchorView.getLocationOnScreen(location);
        popup.showAtLocation(rootView, Gravity.TOP|Gravity.LEFT,location[0],location[1]+anchorView.getMeasuredHeight());
    }

}
