/*
 * Shows a slide-to-verify puzzle over a supplied background bitmap and runs the caller's callback
 * once LoginSlideVerifyView reports success. All setup happens in onCreate, so the bitmap and the
 * callback must be supplied at construction.
 */
package cn.solmeza.tanxian.app.ui.dialog.login

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.ui.widget.LoginSlideVerifyView

class LoginSlideVerifyDialog(
    context: Context,
    val backgroundBitmap: Bitmap,
    val verifyCallback: () -> Unit
) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(2131558561)
        // An outside tap does not close the dialog, but the back key still can.
        setCanceledOnTouchOutside(false)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val screenWidth = context.resources.displayMetrics.widthPixels
            // The width is 86% of the screen width, truncated: a 1080-pixel screen gives 928.
            val dialogWidth = (screenWidth * 0.86f).toInt()
            setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        val slideVerifyView = findViewById<LoginSlideVerifyView>(R.id.slideVerifyView)!!
        slideVerifyView.setBackgroundBitmap(backgroundBitmap)
        slideVerifyView.setOnVerifyListener(object : LoginSlideVerifyView.OnVerifyListener {
            override fun onSuccess() {
                // The dialog is dismissed first, so the callback runs while it is already closing
                // and is free to open other UI.
                dismiss()
                verifyCallback.invoke()
            }
        })
    }
}
