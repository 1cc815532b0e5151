/*
 * Base for list items that switch a title, subtitle and optional action view on or off by a type
 * code. Subclasses supply the view ids, and bindVisibility applies the current type to a view
 * holder; an action id of 0 means the item has no action view.
 */
package app.audio;

import com.albevik.base.base.vm.BaseBindingViewHolder;

public abstract class ItemVisibility {

    // 1: nothing shown, 2: title only, 3: subtitle only, 4: action only
    public int type = 1;
    public boolean flag = false;

    public abstract int getActionViewId();

    public abstract int getSubtitleViewId();

    public abstract int getTitleViewId();

    public abstract int getExtraViewId();

    public void bindVisibility(BaseBindingViewHolder holder) {
        // Type values outside 1 to 4 match no case and leave all three views as they were.
        switch (type) {
            case 1:
                this.setTitleVisible(holder, false);
                this.setSubtitleVisible(holder, false);
                this.setActionVisible(holder, false);
                break;
            case 2:
                this.setTitleVisible(holder, true);
                this.setSubtitleVisible(holder, false);
                this.setActionVisible(holder, false);
                break;
            case 3:
                this.setTitleVisible(holder, false);
                this.setSubtitleVisible(holder, true);
                this.setActionVisible(holder, false);
                break;
            case 4:
                this.setTitleVisible(holder, false);
                this.setSubtitleVisible(holder, false);
                this.setActionVisible(holder, true);
                break;
        }
    }

    public int getType() {
        return this.type;
    }

    /**
     * Items without an action view always count as shown; otherwise the flag set through setFlag
     * decides.
     */
    public final boolean isShown() {
        if (this.getActionViewId() == 0) {
            return true;
        } else {
            return this.flag;
        }
    }

    public final void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setType(int type) {
        this.type = type;
    }

    public final void setActionVisible(BaseBindingViewHolder holder, boolean visible) {
        int viewId;
        if ((viewId = this.getActionViewId()) != 0) {
            holder.setVisible(viewId, visible);
        }

    }

    /**
     * Unlike the action view, the title and subtitle ids are not checked for 0, so subclasses must
     * return real ids for them.
     */
    public final void setSubtitleVisible(BaseBindingViewHolder holder, boolean visible) {
        holder.setVisible(this.getSubtitleViewId(), visible);

    }

    public final void setTitleVisible(BaseBindingViewHolder holder, boolean visible) {
        holder.setVisible(this.getTitleViewId(), visible);

    }
}
