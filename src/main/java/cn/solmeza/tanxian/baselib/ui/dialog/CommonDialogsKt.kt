/*
 * Shared dialog helpers: setting a fixed width on a transparent window background, and showing a
 * dialog only while the activity behind its context is alive, with any failure turned into null.
 */
@file:JvmName("CommonDialogsKt")

package cn.solmeza.tanxian.baselib.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup

fun setDialogWidth(dialog: Dialog, width: Int) {
    dialog.window?.apply {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}

fun showSafely(dialog: Dialog): Dialog? {
    val context = dialog.context
    if (!isActivityAlive(context)) return null
    return try {
        dialog.show()
        dialog
    } catch (t: Throwable) {
        null
    }
}

fun isActivityAlive(context: Context): Boolean {
    // Unwraps ContextWrapper layers via baseContext until an Activity appears; a context with
    // none, such as an application context, counts as alive.
    val activity = generateSequence(context) {
        (it as? ContextWrapper)?.baseContext
    }.firstNotNullOfOrNull { it as? Activity } ?: return true
    return !activity.isFinishing && !activity.isDestroyed
}
