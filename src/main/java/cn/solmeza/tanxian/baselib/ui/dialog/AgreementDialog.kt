/*
 * Shows the agreement layout as a title-less dialog in the library's dialog style, and sets its
 * width every time it starts; handled is read and written by the code that fills and shows it.
 */
package cn.solmeza.tanxian.baselib.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import cn.solmeza.tanxian.baselib.R
import cn.solmeza.tanxian.baselib.databinding.DialogBaselibAgreementBinding

class AgreementDialog(context: Context) : Dialog(
    context,
    R.style.Baselib_Dialog
) {
    @JvmField
    var handled: Boolean = false
    val binding: DialogBaselibAgreementBinding = DialogBaselibAgreementBinding.inflate(LayoutInflater.from(context))
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, setting the width from a dimension resource and letting the height
        // wrap its content.
        setDialogWidth(this, context.resources.getDimensionPixelSize(R.dimen.baselib_dialog_width))
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }
}
