/*
 * Button that hands its touches to PressToCallTouchListener. It holds the countdown label, dialog,
 * timer and call callback that StartCountDownTimer reads and invokes.
 */
package cn.solmeza.tanxian.app.ui.widget

import android.app.AlertDialog
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import kotlin.jvm.JvmOverloads
import unnamed.PressToCallTouchListener

class PressToCallButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle,
) : AppCompatButton(context, attrs, defStyleAttr) {
    internal var onCallListener: (() -> Unit)? = null
    var countdownText: TextView? = null
    var dialog: AlertDialog? = null
    var countDownTimer: StartCountDownTimer? = null

    init {
        setOnTouchListener(PressToCallTouchListener(this, context))
    }

    /**
     * Cancelling the timer first stops its onFinish from invoking onCallListener after the view
     * leaves the window. The dialog is dismissed only if it is showing.
     */
    override fun onDetachedFromWindow() {
        countDownTimer?.cancel()
        countDownTimer = null
        dialog?.takeIf { it.isShowing }?.dismiss()
        super.onDetachedFromWindow()
    }

    fun setOnCallListener(listener: () -> Unit) {
        onCallListener = listener
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
