/*
 * Runs one of four deferred actions chosen by `kind`, reading its inputs from four untyped slots
 * that are cast back to the types that kind expects. Kind 0 packs three permission sets into a
 * `PermissionOutcome` and passes it to a callback. Kinds 1 and 2 report a `NumberPicker` choice,
 * then dismiss the bottom sheet held in a shared reference. Any other kind looks up a work spec by
 * the request id and, when allowed, sends an `ACTION_NOTIFY` intent to `SystemForegroundService`.
 * A mismatch between `kind` and the slot contents surfaces as a `ClassCastException` at invoke
 * time.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.widget.NumberPicker

import androidx.work.ForegroundInfo
import androidx.work.impl.foreground.SystemForegroundService
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.a
import androidx.work.impl.utils.WorkForegroundUpdater

import cn.solmeza.tanxian.baselib.permission.PermissionOutcome
import cn.solmeza.tanxian.baselib.ui.dialog.CommonBottomSheetDialog

import java.util.UUID

import kotlin.jvm.internal.Ref

class DeferredActionTask(
    val primary: Any,
    val secondary: Any,
    val tertiary: Any,
    val quaternary: Any,
    val kind: Int,
) : () -> Any? {

    /**
     * Picker-result form: always builds kind 1, so the slots must hold a (position, label)
     * callback, the picker, its labels and the sheet reference.
     */
    constructor(
        result: (Int, String) -> Unit,
        picker: NumberPicker,
        values: List<*>,
        dialogRef: Ref.ObjectRef<*>,
    ) : this(result, picker, values, dialogRef, 1)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val callback = primary as (PermissionOutcome) -> Unit
                callback(
                    PermissionOutcome(
                        grantedPermissions = secondary as Set<String>,
                        deniedPermissions = tertiary as Set<String>,
                        foreverDeniedPermissions = quaternary as Set<String>,
                    ),
                )
                return Unit
            }
            1 -> {
                val result = primary as (Int, String) -> Unit
                val picker = secondary as NumberPicker
                val values = tertiary as List<String>
                val dialogRef = quaternary as Ref.ObjectRef<*>
                // The picker value is used both as the reported position and as the index into
                // `values`. For example, value 2 with labels [a, b, c] reports (2, "c"). A value
                // outside the list throws before the sheet is dismissed.
                result(picker.value, values[picker.value])
                // The sheet is read from the reference only now, so a sheet assigned after this
                // task was built is still found. A null element skips the dismiss.
                val sheet = dialogRef.element as CommonBottomSheetDialog?
                sheet?.dismiss()
                return Unit
            }
            2 -> {
                val callback = primary as RescueRequestUpdater
                val picker = secondary as NumberPicker
                val values = tertiary as ArrayList<String>
                val dialogRef = quaternary as Ref.ObjectRef<*>
                // Same flow as kind 1, except the choice goes to `onPicked` on a
                // `RescueRequestUpdater`.
                callback.onPicked(picker.value, values[picker.value])
                val sheet = dialogRef.element as CommonBottomSheetDialog?
                sheet?.dismiss()
                return Unit
            }
            else -> {
                val updater = primary as WorkForegroundUpdater
                val requestId = secondary as UUID
                val foregroundInfo = tertiary as ForegroundInfo
                val context = quaternary as Context
                // The UUID string is the key for both the lookup and the call on `updater.b`.
                val workSpecId = requestId.toString()
                val spec: WorkSpec? = updater.c.u(workSpecId)
                // The service is notified only when a spec is found and `spec.b.a()` is false. Any
                // other outcome goes to `Checks.fail` with the completion-order message.
                if (spec != null && !spec.b.a()) {
                    updater.b.a(workSpecId, foregroundInfo)
                    val generationalId = a(spec)
                    val intent = Intent(context, SystemForegroundService::class.java).apply {
                        setAction("ACTION_NOTIFY")
                        putExtra("KEY_NOTIFICATION_ID", foregroundInfo.a)
                        putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.b)
                        putExtra("KEY_NOTIFICATION", foregroundInfo.c)
                        putExtra("KEY_WORKSPEC_ID", generationalId.a)
                        putExtra("KEY_GENERATION", generationalId.b)
                    }
                    context.startService(intent)
                } else {
                    Checks.fail("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                }
                // Only this branch yields null; the other kinds return Unit.
                return null
            }
        }
    }

}
