/*
 * Serves several dialog and screen click handlers through one listener, where action picks the
 * branch and target and payload are cast to the pair of objects that branch needs. Indexes 0 and 2
 * dismiss a bottom sheet and then act on the screen behind it. Index 1 appends a label to a text
 * input, 3 runs a snackbar action, and 4 and above handle the privacy agreement dialog.
 */
package unnamed

import android.view.View
import android.widget.Toast
import cn.solmeza.tanxian.app.databinding.DialogRoadBookRecordTextLabelBinding
import cn.solmeza.tanxian.app.ui.activity.RoadBookRecordActivity
import cn.solmeza.tanxian.app.ui.dialog.SplashPrivacyAgreementDialog
import cn.solmeza.tanxian.app.ui.fragment.RoadBookUnpublishedRouteFragment
import cn.solmeza.tanxian.baselib.ui.dialog.CommonBottomSheetDialog
import com.google.android.material.snackbar.Snackbar

// Shared click listener; the action index selects which screen's handler runs.
class MultiActionClickListener2(
    val action: Int,
    val target: Any?,
    val payload: Any?,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // The dialog may be null, in which case dismissal is skipped but the record target
                // is still cleared with null.
                val dialog = target as CommonBottomSheetDialog?
                val activity = payload as RoadBookRecordActivity
                dialog?.dismiss()
                activity.applyRecordTarget(null)
            }
            1 -> {
                val binding = target as DialogRoadBookRecordTextLabelBinding
                val label = payload as String
                binding.labelInput.append(label)
            }
            2 -> {
                val dialog = target as CommonBottomSheetDialog?
                val fragment = payload as RoadBookUnpublishedRouteFragment
                dialog?.dismiss()
                val navigator = fragment.navigator
                val context = fragment.requireContext()
                navigator.openCustomerContact(context)
            }
            3 -> {
                val snackbar = target as Snackbar
                // The wrapped action listener receives the clicked view before the snackbar is
                // dismissed.
                val actionListener = payload as View.OnClickListener
                // Snackbar's own action lambda also dismisses with DISMISS_EVENT_ACTION through a
                // protected member; the public dismiss() is the nearest call from here.
                actionListener.onClick(v)
                snackbar.dismiss()
            }
            4 -> {
                val dialog = target as SplashPrivacyAgreementDialog
                val callback = payload as () -> Unit
                // Agreeing requires the checkbox. When it is unchecked, only a toast appears and
                // the dialog stays open; otherwise the dialog is dismissed before the callback
                // runs.
                if (!dialog.binding.checkBox.isChecked) {
                    Toast.makeText(dialog.context, dialog.context.getString(2131953207), Toast.LENGTH_SHORT).show()
                } else {
                    dialog.dismiss()
                    callback()
                }
            }
            else -> {
                // Any index other than 0 to 4 lands here: the dialog is always dismissed, but the
                // agreed flag keeps the callback to at most one run per dialog.
                val dialog = target as SplashPrivacyAgreementDialog
                val callback = payload as () -> Unit
                dialog.dismiss()
                // Only forward the result once.
                if (!dialog.agreed) {
                    // The flag is set before the callback, so a re-entrant click triggered by the
                    // callback does not run it again.
                    dialog.agreed = true
                    callback()
                }
            }
        }
    }
}
