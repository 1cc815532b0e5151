/*
 * A factory that ApiObserver calls once per subscription to get its loading dialog.
 */
package app.net.request.dialog;

import android.app.Dialog;

/**
 * Gives the loading dialog an ApiObserver shows while its request runs; null for none.
 */
public interface DialogProvider {
    Dialog create();
}
