/*
 * A non-cancelable dialog with no title bar exposes its inflated layout as binding so callers can
 * fill it in. Its window background is made transparent, so only the layout's own background
 * shows.
 */
package cn.solmeza.tanxian.app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import cn.solmeza.tanxian.app.databinding.DialogReportingVerificationScanBinding

class ReportingVerificationScanDialog(context: Context) : Dialog(context) {
    val binding = DialogReportingVerificationScanBinding.inflate(LayoutInflater.from(context))

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onStart() {
        super.onStart()
        val screenWidth = context.resources.displayMetrics.widthPixels
        // Sized in onStart so the size applies once the window is shown. A 1080 px wide screen
        // gives 864 px, and the height wraps the content.
        window?.setLayout((screenWidth * 0.8f).toInt(), android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
