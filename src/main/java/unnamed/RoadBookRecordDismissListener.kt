/*
 * Clears recording state when the record dialog closes: it stops playback, discards the recording
 * unless the shared flag is set, and drops the activity's references.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import cn.solmeza.tanxian.app.manager.RoadBookAudioRecorder
import cn.solmeza.tanxian.app.ui.activity.RoadBookRecordActivity
import kotlin.jvm.internal.Ref

class RoadBookRecordDismissListener(val shouldStopRecorder: Ref.BooleanRef, val audioRecorder: RoadBookAudioRecorder, val activity: RoadBookRecordActivity, val dialog: Dialog) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface) {
        activity.playJob?.cancel()
        activity.playJob = null
        // A false flag discards the recording; a true flag leaves it untouched.
        if (!shouldStopRecorder.element) {
            audioRecorder.discardRecording()
        }
        activity.audioRecorder = null
        // The identity check keeps a newer dialog, stored after this one, from being cleared.
        if (activity.recordDialog === dialog) {
            activity.recordDialog = null
        }
    }
}
