/*
 * Renders a list of Double scores as text cells and highlights one of them: the selected cell gets
 * white text on the shape_score drawable, and the others get the theme text color on a white
 * background. createView picks the style from selectedPosition when a cell is built, while
 * onItemSelected and onItemDeselected restyle an already built cell in place.
 */
package app.elective.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.albevik.growthcompass4.elective.R;

import app.ui.adapter.BaseListAdapter;

import java.util.List;

public class ScoreAdapter extends BaseListAdapter<Double> {

    /**
     * Starts at 0, so the first cell is highlighted when cells are built. The selection callbacks
     * never change it, so setSelectedPosition must be called before cells are rebuilt for them to
     * match the current choice.
     */
    public int selectedPosition = 0;

    public ScoreAdapter(List<Double> items) {
        super(items);
    }

    @Override
    public void onItemSelected(ViewGroup parent, View view, int position) {
        super.onItemSelected(parent, view, position);
        TextView tv = view.findViewById(R.id.item_home_btn_text);
        tv.setTextColor(parent.getContext().getResources().getColor(R.color.colorWhite));
        tv.setBackgroundResource(R.drawable.shape_score);
    }

    @Override
    public void onItemDeselected(ViewGroup parent, View view, int position) {
        super.onItemDeselected(parent, view, position);
        TextView tv = view.findViewById(R.id.item_home_btn_text);
        tv.setTextColor(parent.getContext().getResources().getColor(R.color.textColor));
        tv.setBackgroundColor(parent.getContext().getResources().getColor(R.color.colorWhite));
    }

    @Override
    public View createView(ViewGroup parent, int position, Double item) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice_flex, parent, false);
        TextView tv = v.findViewById(R.id.item_home_btn_text);
        // String concatenation gives the Double's decimal form, so a score of 5 shows as "5.0" and
        // a null item shows as "null".
        tv.setText(item + "");
        if (position == selectedPosition) {
            tv.setBackgroundResource(R.drawable.shape_score);
            tv.setTextColor(parent.getContext().getResources().getColor(R.color.colorWhite));
        } else {
            tv.setTextColor(parent.getContext().getResources().getColor(R.color.textColor));
            tv.setBackgroundColor(parent.getContext().getResources().getColor(R.color.colorWhite));
        }
        return v;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
