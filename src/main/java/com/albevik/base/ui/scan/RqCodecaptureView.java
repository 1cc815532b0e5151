/*
 * View contract for the code-capture screen that adds nothing to IView.
 */
package com.albevik.base.ui.scan;

import com.zenlavex.lib.base.IView;

public interface RqCodecaptureView extends IView {
}
