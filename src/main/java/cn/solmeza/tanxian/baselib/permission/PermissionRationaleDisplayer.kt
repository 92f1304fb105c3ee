/*
 * Shows a PermissionUiSpec dialog and reports whether the user continued or cancelled.
 */
package cn.solmeza.tanxian.baselib.permission

import android.content.Context

interface PermissionRationaleDisplayer {
    fun show(
        context: Context,
        spec: PermissionUiSpec,
        onContinue: () -> Unit,
        onCancel: () -> Unit,
    )
}
