package cn.solmeza.tanxian.app.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import cn.solmeza.tanxian.app.databinding.DialogSmsCodeHelpBinding

/**
 * Not cancelable: back press and outside taps are ignored, so only the close and confirm buttons
 * dismiss it.
 */
class SmsCodeHelpDialog : DialogFragment() {
    private var binding: DialogSmsCodeHelpBinding? = null
    private var pendingFlag = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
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
        // Applied in onStart once the window exists. Width is 84% of the screen, e.g. 1080px gives
        // 907px, with a transparent background and the area behind dimmed to 0.6.
        dialog?.window?.apply {
            val screenWidth = resources.displayMetrics.widthPixels
            setLayout((screenWidth * 0.84f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            attributes = attributes.apply {
                dimAmount = 0.6f
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireNotNull(binding).closeButton.setOnClickListener {
            dismiss()
        }
        requireNotNull(binding).confirmButton.setOnClickListener {
            setFragmentResult(REQUEST_KEY, bundleOf(KEY_WHICH to DialogInterface.BUTTON_POSITIVE))
            dismiss()
        }
    }

    companion object {
        const val REQUEST_KEY = "sms_code_help_contact_customer"
        const val KEY_WHICH = "which"
    }

    override fun onDestroyView() {
        // Released here because the view is gone while the fragment may live on.
        binding = null
        super.onDestroyView()
    }
}
