/*
 * Builds a typed holder for the permission dialog layout: inflate creates the view tree and passes
 * it to bind. bind finds the six child views by id and stores them in final fields. Only bind
 * calls the private constructor, so every instance holds non-null views. If a lookup fails, bind
 * throws and names the first id that was missing.
 */
package com.zenlavex.permission_kt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlavex.rxhttp.R;

public final class PermissionDefaultDialogLayoutBinding implements ViewBinding {

    @NonNull private final LinearLayout rootView;

    @NonNull public final TextView messagePermission;

    @NonNull public final TextView messageText;

    @NonNull public final Button negativeBtn;

    @NonNull public final LinearLayout negativeLayout;

    @NonNull public final Button positiveBtn;

    @NonNull public final LinearLayout positiveLayout;

    /**
     * Private so that instances come only from bind, after every view has been found.
     */
    private PermissionDefaultDialogLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView messagePermission, @NonNull TextView messageText,
            @NonNull Button negativeBtn, @NonNull LinearLayout negativeLayout,
            @NonNull Button positiveBtn, @NonNull LinearLayout positiveLayout) {
        this.rootView = rootView;
        this.messagePermission = messagePermission;
        this.messageText = messageText;
        this.negativeBtn = negativeBtn;
        this.negativeLayout = negativeLayout;
        this.positiveBtn = positiveBtn;
        this.positiveLayout = positiveLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PermissionDefaultDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater gives the root no layout parameters from the XML root
        // element.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionDefaultDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false and adding the view by hand keeps root equal to the
        // inflated layout root. Inflating with true would have returned the parent instead, and
        // bind needs the layout root.
        View root = inflater.inflate(R.layout.permission_default_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return PermissionDefaultDialogLayoutBinding.bind(root);
    }

    @NonNull
    public static PermissionDefaultDialogLayoutBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, reported if it is missing.
        int id;
        // Before each lookup, id is set to the id about to be searched. A break therefore leaves
        // id naming the view that was not found. Example: if messageText is missing, id holds
        // R.id.messageText and the exception reports that name.
        missingId: {
            id = R.id.messagePermission;
            TextView messagePermission = rootView.findViewById(id);
            if (messagePermission == null) {
                break missingId;
            }

            id = R.id.messageText;
            TextView messageText = rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.negativeBtn;
            Button negativeBtn = rootView.findViewById(id);
            if (negativeBtn == null) {
                break missingId;
            }

            id = R.id.negativeLayout;
            LinearLayout negativeLayout = rootView.findViewById(id);
            if (negativeLayout == null) {
                break missingId;
            }

            id = R.id.positiveBtn;
            Button positiveBtn = rootView.findViewById(id);
            if (positiveBtn == null) {
                break missingId;
            }

            id = R.id.positiveLayout;
            LinearLayout positiveLayout = rootView.findViewById(id);
            if (positiveLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root view is not a LinearLayout.
            return new PermissionDefaultDialogLayoutBinding((LinearLayout) rootView,
                    messagePermission, messageText, negativeBtn, negativeLayout, positiveBtn,
                    positiveLayout);
        }
        // getResourceName returns the full "package:type/entry" form, so the message names the
        // missing view exactly.
        String missingId = rootView.getResources()
                .getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
