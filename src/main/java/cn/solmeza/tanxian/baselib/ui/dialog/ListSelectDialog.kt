package cn.solmeza.tanxian.baselib.ui.dialog

import android.app.Dialog
import cn.solmeza.tanxian.baselib.R

class ListSelectDialog protected constructor() : Dialog(null) {

    override fun onStart() {
        super.onStart()
        // The width comes from a dimension resource, re-read each time the dialog starts.
        setDialogWidth(context.resources.getDimensionPixelSize(R.dimen.baselib_dialog_width_list_select))
    }
}
