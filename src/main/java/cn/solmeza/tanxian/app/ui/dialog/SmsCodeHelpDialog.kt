/*
 * Shows a fixed, dimmed help dialog about SMS codes at 84% of screen width. Both of its buttons
 * are handed to SmsCodeHelpClickListener along with the fragment, and a number tells them apart: 0
 * for the close button and 1 for the confirm button.
 */
package cn.solmeza.tanxian.app.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import cn.solmeza.tanxian.app.databinding.DialogSmsCodeHelpBinding
import unnamed.SmsCodeHelpClickListener

class SmsCodeHelpDialog : DialogFragment() {
    private var binding: DialogSmsCodeHelpBinding? = null
    /** Set once the contact-customer result is sent, so repeated taps send nothing more. */
    var contactRequested = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Dialog has no isCancelable getter, so this resolves to the fragment's own flag.
            // Together with the next line, neither back nor an outside tap cancels the dialog.
            isCancelable = false
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSmsCodeHelpBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            val screenWidth = resources.displayMetrics.widthPixels
            // On a 1080 px wide screen the window is 907 px wide (907.2 truncated), and its height
            // follows the content.
            setLayout((screenWidth * 0.84f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // Reassigning attributes is what pushes the changed dim amount to the window.
            attributes = attributes.apply {
                dimAmount = 0.6f
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireNotNull(binding).closeButton.setOnClickListener(SmsCodeHelpClickListener(this, 0))
        requireNotNull(binding).confirmButton.setOnClickListener(SmsCodeHelpClickListener(this, 1))
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not keep the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }
}
