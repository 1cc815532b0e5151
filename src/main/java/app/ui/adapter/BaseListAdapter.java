/*
 * Keeps a list of items and leaves view creation to subclasses, which can override the empty
 * selection hooks.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseListAdapter<T> {
    public List<T> items;

    public BaseListAdapter(List<T> items) {
        this.items = items;
    }

    public int getCount() {
        // A null list counts as empty, but getItem makes no such check and throws on a null list
        // or an out-of-range position.
        return items == null ? 0 : items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public abstract View createView(ViewGroup parent, int position, T item);

    public void onItemSelected(ViewGroup parent, View view, int position) {

    }
    public void onItemDeselected(ViewGroup parent, View view, int position) {

    }


}
