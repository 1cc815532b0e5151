/*
 * Presenter for the code-capture screen that adds nothing to BasePresenter.
 */
package com.albevik.base.ui.scan;

import com.zenlavex.lib.base.BasePresenter;

public class RqCodecapturePresenter extends BasePresenter<RqCodecaptureView> {
}
