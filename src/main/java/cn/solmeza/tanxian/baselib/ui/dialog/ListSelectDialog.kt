/*
 * Plain dialog that, on each start, passes the list-select width dimension, in pixels, to
 * setDialogWidth.
 */
package cn.solmeza.tanxian.baselib.ui.dialog

import android.app.Dialog
import cn.solmeza.tanxian.baselib.R

class ListSelectDialog protected constructor(context: android.content.Context) : Dialog(context) {

    override fun onStart() {
        super.onStart()
        setDialogWidth(this, context.resources.getDimensionPixelSize(R.dimen.baselib_dialog_width_list_select))
    }
}
