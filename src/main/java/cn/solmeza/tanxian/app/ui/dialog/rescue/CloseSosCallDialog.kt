package cn.solmeza.tanxian.app.ui.dialog.rescue

import android.app.Dialog
import android.content.Context
import unnamed.DialogDismissListener

/**
 * Holds only phoneNumber and callback. Both stay null until a caller sets them.
 */
class CloseSosCallDialog(context: Context) : Dialog(context) {
    var phoneNumber: String? = null
    var callback: DialogDismissListener? = null
}
