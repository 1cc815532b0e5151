/*
 * Shows a full-screen signature pad popup with cancel, clear and confirm buttons, and the popup
 * object itself handles clicks for all three. Callers construct it, may register a bitmap callback
 * through the chaining setter, then call showAt. Confirm reads a bitmap from the signature view,
 * hands it to the callback and dismisses. Cancel dismisses without calling back, and clear only
 * wipes the drawn strokes.
 */
package app.audio

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.databinding.DataBindingUtil
import com.albevik.base.R
import com.albevik.base.databinding.LayoutSignatureBinding
import app.util.ThemeColors

/**
 * 签名
 */
class SignaturePopup(context: Context) : View.OnClickListener {
    private var popupWindow: ConfigurablePopupWindow? = null

    private lateinit var binding: LayoutSignatureBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated with no parent and not attached; the root is passed to the popup builder below.
        binding = DataBindingUtil.inflate<LayoutSignatureBinding>(inflater, R.layout.layout_signature, null, false)

        binding.tvCancle.setOnClickListener(this)
        binding.tvClear.setOnClickListener(this)
        binding.tvSure.setOnClickListener(this)
        popupWindow = ConfigurablePopupWindow.PopupBuilder(context)
                .setWidth(MATCH_PARENT)
                .setHeight(MATCH_PARENT)
                .setOutsideTouchable(false)
                .setFocusable(false)
                .setAnchorView(binding.root)
                .build()
        ThemeColors.getInstance().applyThemeBackground(binding.tvCancle, 6f)
        ThemeColors.getInstance().applyThemeBackground(binding.tvSure, 6f)
        ThemeColors.getInstance().applyThemeBackground(binding.tvClear, 6f)
    }

    /**
     * Stays null until setOnCapturedCallback is called; confirming then still dismisses but
     * delivers no bitmap.
     */
    private var onCapturedCallback: ((Bitmap) -> Unit)? = null

    fun setOnCapturedCallback(callback: ((Bitmap) -> Unit)): SignaturePopup {
        onCapturedCallback = callback
        return this
    }

    fun showAt(view: View?, gravity: Int, x: Int, y: Int) {
        popupWindow?.showAtLocation(view, gravity, x, y)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.tvCancle -> popupWindow?.dismiss()
            binding.tvClear -> binding.signatureView.clear()
            binding.tvSure -> {
                // The bitmap is read before dismiss, so the callback receives the strokes while
                // the view still holds them.
                val bitmap = binding.signatureView.clearBlankBitmap
                onCapturedCallback?.invoke(bitmap)
                popupWindow?.dismiss()
            }
        }
    }
}
