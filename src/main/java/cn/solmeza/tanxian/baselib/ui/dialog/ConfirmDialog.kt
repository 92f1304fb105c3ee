/*
 * Confirm dialog that inflates its view binding once at construction, shows it untitled under
 * BaselibDialogTheme, and on each start passes the confirm width dimension, in pixels, to
 * setDialogWidth.
 */
package cn.solmeza.tanxian.baselib.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import cn.solmeza.tanxian.baselib.R
import cn.solmeza.tanxian.baselib.databinding.DialogBaselibConfirmBinding

class ConfirmDialog(context: Context) : Dialog(context, R.style.BaselibDialogTheme) {
    companion object {
        const val DEFAULT_ID = 0
    }

    val binding: DialogBaselibConfirmBinding

    @JvmField
    var handled = false

    init {
        binding = DialogBaselibConfirmBinding.inflate(LayoutInflater.from(context))
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()
        setDialogWidth(this, context.resources.getDimensionPixelSize(R.dimen.baselib_dialog_width_confirm))
    }
}
