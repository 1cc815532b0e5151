/*
 * Supplies a loading dialog to DialogProvider users: create returns a CustomProgressDialog bound
 * to the stored context, or null when the no-argument constructor was used.
 */
package app.audio;

import android.app.Dialog;
import android.content.Context;

import app.net.request.dialog.DialogProvider;

import com.albevik.base.widget.CustomProgressDialog;

public class LoadingDialogFactory implements DialogProvider {
    public String message;
    public Context context;

    public LoadingDialogFactory() {
    }


    public LoadingDialogFactory(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public Dialog create() {
        if (context != null) {
            return new CustomProgressDialog(context);
        }
        return null;
    }
}
