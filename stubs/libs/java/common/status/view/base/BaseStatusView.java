// Stand-in for the unidentified status-layout library (BaseStatusView): a status page whose view is made on first use.
package common.status.view.base;

import android.content.Context;
import android.view.View;

public abstract class BaseStatusView {
    protected final Context context;
    private View view;

    public BaseStatusView(Context context) {
        this.context = context;
    }

    public abstract View createView();

    public View getView() {
        if (view == null) {
            view = createView();
        }
        return view;
    }
}
