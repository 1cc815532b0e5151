/*
 * Bottom navigation bar built from a list of ButtonEntity items, each shown with the name and icon
 * for its button type. rebuildMenu shows at most five items. With more than five entities, the
 * first four appear and the fifth slot becomes an "other" item that opens an EvaluateBottomDialog
 * holding the rest. Taps on regular items go to itemClickListener with the entity and its index,
 * and the same listener is handed to the dialog.
 */
package com.albevik.base.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.albevik.base.R;
import com.albevik.base.entity.evaluate.ButtonEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：评价底部导航
 */

public class EvaluateBottomView extends BottomNavigationView implements BottomNavigationView.OnNavigationItemSelectedListener {
    public int[] icons = {
            R.drawable.ic_other_lyc,
            R.drawable.ic_morespeake,
            R.drawable.ic_cancel,
            R.drawable.ic_arget,
            R.drawable.ic_group,
            R.drawable.ic_myrecord,
            R.drawable.ic_scan,
            R.drawable.ic_history,
            R.drawable.ic_history,
            R.drawable.ic_classplot,
            R.drawable.ic_gatherplot,
            R.drawable.ic_gatherplot,
            R.drawable.ic_myplot,
            R.drawable.ic_group,
            R.drawable.ic_other
    };
    public String[] menuNames;
    public List<ButtonEntity> buttonEntities = new ArrayList<>();
    public OnEvaluateItemClickListener itemClickListener;
    public EvaluateBottomDialog moreDialog;

    public EvaluateBottomView(Context context) {
        this(context, null);
    }


    public EvaluateBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public EvaluateBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        menuNames = getResources().getStringArray(R.array.bottom_menus_evaluate);
        initColors();
        setOnNavigationItemSelectedListener(this);
    }

    /**
     * A linear scan that returns the index of the first entity with that type, or -1 if none has
     * it.
     */
    public int indexOfButtonType(int type) {
        for (int i = 0; i < buttonEntities.size(); i++) {
            if (buttonEntities.get(i).getButtonType() == type) {
                return i;
            }
        }
        return -1;
    }

    public final void rebuildMenu() {
        getMenu().clear();
        int size = buttonEntities.size();
        if (size > 5) {
            size = 5;
        }
        for (int i = 0; i < size; i++) {
            // Example: seven entities give items 0 to 3 from the list and an "other" item at 4.
            // Exactly five entities show all five, since this branch needs more than five.
            if (i == 4 && buttonEntities.size() > 5) {
                getMenu().add(Menu.NONE, i, i, getResources().getString(R.string.other));
                getMenu().getItem(i).setIcon(R.drawable.ic_other);
                return;
            }
            int type = buttonEntities.get(i).getButtonType();
            // Item id and order are both i, which onNavigationItemSelected reads back as the list
            // index.
            getMenu().add(Menu.NONE, i, i, menuNames[type]);
            getMenu().getItem(i).setIcon(icons[type]);
        }
    }

    public final void initColors() {
        setItemTextAppearanceActive(R.style.bottom_selected_text);
        setItemTextAppearanceInactive(R.style.bottom_normal_text);
        int[][] state = new int[2][2];
        state[0][0] = -android.R.attr.state_checked;
        state[1][0] = android.R.attr.state_checked;
        // Both states use the same colour, so checking an item changes only its text appearance.
        int[] colors = new int[]{ContextCompat.getColor(getContext(), R.color.color_98), ContextCompat.getColor(getContext(), R.color.color_98)};
        ColorStateList colorStateList = new ColorStateList(state, colors);
        setItemTextColor(colorStateList);
        setItemIconTintList(colorStateList);
    }

    public void setItemTitle(int position, String title) {
        getMenu().getItem(position).setTitle(title);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int position = item.getOrder();
        if (position == 4 && buttonEntities.size() > 5) {
            if (moreDialog == null) {
                moreDialog = new EvaluateBottomDialog(getContext());
                // The dialog is built once and keeps a copy of the entities from index 4 on, as
                // they were at first open. Its listener reports positions within that copy, so the
                // first dialog item arrives as 0.
                moreDialog.setEntities(new ArrayList<>(buttonEntities.subList(4, buttonEntities.size()))).setItemClickListener(itemClickListener);
            }
            moreDialog.show();
            // Returning true marks "other" as selected; regular items return false below and so do
            // not stay selected.
            return true;
        }
        if (itemClickListener != null) {
            itemClickListener.onItemClick(buttonEntities.get(position), position);
        }
        return false;
    }


    public void setButtonEntities(List<ButtonEntity> buttonEntities) {
        if (buttonEntities == null) {
            return;
        }
        // The list is kept by reference and the menu is rebuilt from it; null is ignored and keeps
        // the old menu.
        this.buttonEntities = buttonEntities;
        rebuildMenu();
    }

    public void setOnItemClickListener(OnEvaluateItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnEvaluateItemClickListener {
        void onItemClick(ButtonEntity entity, int position);
    }
}
