/*
 * A plain dialog that carries a nullable phone number and a one-argument callback as public Java
 * fields, plus an INITIAL_STATE constant of 0.
 */
package cn.solmeza.tanxian.app.ui.dialog.rescue

import android.app.Dialog
import android.content.Context

class CloseSosCallDialog(context: Context) : Dialog(context) {
    @JvmField
    var phoneNumber: String? = null
    @JvmField
    var callback: Function1<Any?, Unit>? = null

    companion object {
        const val INITIAL_STATE = 0
    }
}
