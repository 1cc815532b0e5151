/*
 * A top-anchored popup for picking members, offering a define action and a more action that starts
 * out labeled check-all. The constructor builds and configures the window itself, and clicks on
 * those two views are routed to one SelectionListener.
 */
package app.audio;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.albevik.base.R;

public class MultiSelectPopup extends PopupWindow implements View.OnClickListener {

    public Context context;
    public TextView defineView;
    public TextView moreView;
    public TextView titleView;

    public SelectionListener listener;

    public MultiSelectPopup(Context context) {
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_mutiple_selection, null);
        moreView = contentView.findViewById(R.id.tvMore);
        titleView = contentView.findViewById(R.id.tvTitle);
        defineView = contentView.findViewById(R.id.tvDefine);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Uses the top-in animation style, which matches the top gravity used by showAtTop.
        setAnimationStyle(R.style.pop_top_in);
        defineView.setOnClickListener(this);
        moreView.setOnClickListener(this);
    }

    public void setMoreText(String text) {
        moreView.setText(text);
    }

    /**
     * Resets the more label to the check-all string and the title each time, so text set through
     * setMoreText lasts only until the next showAtTop.
     */
    public void showAtTop(View anchor) {
        Resources resources = context.getResources();
        moreView.setText(resources.getString(R.string.checkAll));
        titleView.setText(R.string.pleaseSelectAMember);
        showAtLocation(anchor, Gravity.TOP, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity, and clicks are ignored while no listener is set.
        if (listener == null) return;
        if (v == moreView) {
            listener.onMoreClicked();
        } else if (v == defineView) {
            listener.onDefineClicked();
        }
    }

    public void setOnViewClickListener(SelectionListener listener) {
        this.listener = listener;
    }

    public interface SelectionListener {
        void onDefineClicked();

        void onMoreClicked();
    }
}
