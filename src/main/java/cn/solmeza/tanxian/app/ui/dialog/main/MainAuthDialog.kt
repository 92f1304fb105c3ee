/*
 * Builds a non-cancelable, title-less dialog for MainActivity from a hand-inflated layout. It
 * checks that each expected child view exists and throws a NullPointerException naming any that is
 * missing. Click handlers go only on the close icon and the certification text. Each is an
 * AuthDialogDismissListener holding this dialog and a tag, 0 or 1, that tells the two apart.
 */
package cn.solmeza.tanxian.app.ui.dialog.main

import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import cn.solmeza.tanxian.app.ui.activity.MainActivity
import unnamed.AuthDialogDismissListener
import unnamed.MainActivityCallback

class MainAuthDialog(
    activity: MainActivity,
    val callback: MainActivityCallback
) : Dialog(activity) {

    init {
        val inflater = LayoutInflater.from(activity)
        val root = inflater.inflate(2131558562, null, false)
        // Lookups that are not kept only verify that the layout contains these views.
        ViewBindings.findChildViewById<android.view.View>(root, 2131362440) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131362440)}")
        val close = ViewBindings.findChildViewById<android.view.View>(root, 2131362453) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131362453)}")
        ViewBindings.findChildViewById<android.view.View>(root, 2131363348) as RelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131363348)}")
        ViewBindings.findChildViewById<android.view.View>(root, 2131363756) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131363756)}")
        ViewBindings.findChildViewById<android.view.View>(root, 2131363758) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131363758)}")
        val toCertification = ViewBindings.findChildViewById<android.view.View>(root, 2131364281) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131364281)}")
        val layout = root as RelativeLayout
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(layout)
        // With cancelable off, neither the back key nor an outside tap closes the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The window size is set after setContentView so that the width from the dimension
        // resource replaces the default dialog width; the height wraps the content.
        window?.setLayout(
            activity.resources.getDimensionPixelSize(2131166768),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        close.setOnClickListener(AuthDialogDismissListener(this, 0))
        toCertification.setOnClickListener(AuthDialogDismissListener(this, 1))
    }
}
