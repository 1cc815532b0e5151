// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview): options picker shown as a list dialog.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    private final Context context;
    private final String title;
    private final OnOptionsSelectListener listener;
    private final List<T> items = new ArrayList<>();
    /** Second level of a linked picker: one list per first-level item (null for one level). */
    private List<List<T>> items2;
    private OnDismissListener dismissListener;
    private AlertDialog dialog;

    public OptionsPickerView(Context context, String title, OnOptionsSelectListener listener) {
        this.context = context;
        this.title = title;
        this.listener = listener;
    }

    public void setPicker(List<T> options) {
        items.clear();
        if (options != null) {
            items.addAll(options);
        }
    }

    /** A linked picker: the first level, then the second level of the item picked (third ignored). */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        setPicker(options1);
        items2 = options2;
    }

    /** The list dialog has no wheels to preset. */
    public void setSelectOptions(int option1, int option2, int option3) {
    }

    public void setOnDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void show() {
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(texts(items), (d, which) -> {
                    List<T> second = items2 == null || which >= items2.size() ? null : items2.get(which);
                    if (second == null || second.isEmpty()) {
                        if (listener != null) {
                            // The view passed is the dialog's list view, where the library passes
                            // its submit button. options2 and options3 are 0 when the item has no
                            // second level.
                            listener.onOptionsSelect(which, 0, 0, dialog.getListView());
                        }
                        return;
                    }
                    // A tap on an item closes the first dialog, so the dismiss listener runs
                    // before the second-level choice. This second dialog has no dismiss listener,
                    // unlike the library's single picker, which is dismissed once after submit.
                    new AlertDialog.Builder(context)
                            .setTitle(title)
                            .setItems(texts(second), (d2, which2) -> {
                                if (listener != null) {
                                    listener.onOptionsSelect(which, which2, 0, ((AlertDialog) d2).getListView());
                                }
                            })
                            .show();
                })
                .create();
        dialog.setOnDismissListener(d -> {
            if (dismissListener != null) {
                dismissListener.onDismiss(this);
            }
        });
        dialog.show();
    }

    private CharSequence[] texts(List<T> list) {
        CharSequence[] texts = new CharSequence[list.size()];
        for (int i = 0; i < list.size(); i++) {
            T item = list.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return texts;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
