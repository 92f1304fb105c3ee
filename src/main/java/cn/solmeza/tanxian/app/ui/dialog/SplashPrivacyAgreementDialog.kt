/*
 * Builds a title-less privacy-agreement dialog for the splash screen by inflating its layout by
 * hand and packing the checked views into a DialogSplashPrivacyAgreementBinding. All view work
 * happens in the constructor, so the binding is ready as soon as the object exists. onStart then
 * sizes the window each time the dialog is shown. A missing child view stops construction with a
 * NullPointerException that names the absent resource.
 */
package cn.solmeza.tanxian.app.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.viewbinding.ViewBindings
import cn.solmeza.tanxian.app.databinding.DialogSplashPrivacyAgreementBinding
import cn.solmeza.tanxian.app.ui.activity.SplashActivity

class SplashPrivacyAgreementDialog(activity: SplashActivity) :
    Dialog(activity, 2132017447) {

    /**
     * Starts false, and no code in this class writes it.
     */
    var agreed = false
    val binding: DialogSplashPrivacyAgreementBinding

    init {
        // The layout is inflated with no parent, so its root gets no parent layout params; onStart
        // sets the window size instead.
        val view = LayoutInflater.from(activity).inflate(2131558591, null, false)
        val checkBox = ViewBindings.findChildViewById<android.view.View>(view, 2131362001) as AppCompatCheckBox?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362001)}")
        // A lookup whose result is thrown away only confirms that the view is present, so a layout
        // without it fails here rather than later.
        ViewBindings.findChildViewById<android.view.View>(view, 2131362909) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362909)}")
        ViewBindings.findChildViewById<android.view.View>(view, 2131362910) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362910)}")
        // The root must itself be a LinearLayout, because it serves as both the binding root and
        // the dialog content.
        val layout = view as LinearLayout
        ViewBindings.findChildViewById<android.view.View>(view, 2131363599) as ScrollView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363599)}")
        val textView1 = ViewBindings.findChildViewById<android.view.View>(view, 2131364229) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131364229)}")
        val textView2 = ViewBindings.findChildViewById<android.view.View>(view, 2131364230) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131364230)}")
        val textView3 = ViewBindings.findChildViewById<android.view.View>(view, 2131364231) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131364231)}")
        val textView4 = ViewBindings.findChildViewById<android.view.View>(view, 2131364232) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131364232)}")
        ViewBindings.findChildViewById<android.view.View>(view, 2131364233) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131364233)}")
        binding = DialogSplashPrivacyAgreementBinding(layout, checkBox, textView1, textView2, textView3, textView4)
        // This call must come before setContentView, since requesting a window feature after
        // content is set throws an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(layout)
    }

    override fun onStart() {
        super.onStart()
        // The transparent background lets the layout's own shape show. The width comes from a
        // dimension resource and the height follows the content.
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(
                context.resources.getDimensionPixelSize(2131168769),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
