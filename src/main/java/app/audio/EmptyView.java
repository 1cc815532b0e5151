/*
 * Supplies the empty-state status view: the constructor fetches a layout inflater from the
 * context, and createView uses it to inflate the empty layout without a parent.
 */
package app.audio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import common.status.view.base.BaseStatusView;

import com.albevik.base.R;

public class EmptyView extends BaseStatusView {

    public LayoutInflater inflater;

    public EmptyView(Context context) {
        super(context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View createView() {
        return inflater.inflate(R.layout.layout_empty, null);
    }
}
