/*
 * Lets QRLoginPresenter tell its screen that a QR sign-in succeeded.
 */
package qrlogin;

import com.zenlavex.lib.base.IView;

public interface QRLoginView extends IView {
    void onLoginSuccess();
}
