/*
 * Handles a permission result in one of two ways, picked by branch. Branch 0 opens a modal dialog
 * for recording and playing a voice note. It shares its playback state, save flag and recorder
 * with the activity and the dismiss listener. Any other branch opens the camera screen, either
 * right away or after the map has been recentred on a valid current location. In that case a
 * shared flag ensures the camera is launched at most once.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewbinding.ViewBindings

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.DialogRoadBookRecordAudioBinding
import cn.solmeza.tanxian.app.manager.RoadBookAudioRecorder
import cn.solmeza.tanxian.baselib.permission.PermissionOutcome
import cn.solmeza.tanxian.maplib.core.MapFacade
import cn.solmeza.tanxian.maplib.core.MapRecenterStatus
import cn.solmeza.tanxian.maplib.core.MapRuntime
import cn.solmeza.tanxian.maplib.location.hasValidPoint

import java.io.File

import kotlin.jvm.internal.Ref

import unnamed.DialogCloseClickListener
import unnamed.ExceptionThrower3
import unnamed.RoadBookRecordDismissListener

/**
 * Implements the function type so an instance can be handed to any API expecting a
 * (PermissionOutcome) -> Unit handler; branch 0 selects the audio flow, every other value the
 * camera flow.
 */
class RoadBookRecordCallback(private val activity: RoadBookRecordActivity, private val branch: Int) : (PermissionOutcome) -> Unit {

    override fun invoke(outcome: PermissionOutcome) {
        @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "UNNECESSARY_NOT_NULL_ASSERTION") when (branch) {
            0 -> {
                // Any denied permission ends the flow with a reminder toast; the dialog is built
                // only when nothing was denied.
                if (!outcome.deniedPermissions.isEmpty()) {
                    activity.showToast(activity.getString(R.string.reminder))
                } else {
                    // Dismisses a dialog left over from an earlier call before
                    // activity.recordDialog is replaced by the new one.
                    activity.recordDialog?.dismiss()
                    val recordView = activity.layoutInflater.inflate(
                        R.layout.dialog_road_book_record_audio,
                        null
                    )
                    // Look up the dialog's views; the first missing one is reported
                    val closeView = ViewBindings.findChildViewById<TextView>(recordView, 2131361982)
                    val playView = ViewBindings.findChildViewById<ImageView>(recordView, 2131363263)
                    val labelView = ViewBindings.findChildViewById<TextView>(recordView, 2131363265)
                    val saveView = ViewBindings.findChildViewById<TextView>(recordView, 2131363472)
                    // Checked in a fixed order, so only the first absent view is named; the two
                    // RelativeLayouts and the last TextView are only checked for presence and
                    // never handed to the binding.
                    val missingId = when {
                        closeView == null -> 2131361982
                        playView == null -> 2131363263
                        labelView == null -> 2131363265
                        ViewBindings.findChildViewById<RelativeLayout>(recordView, 2131363368) == null -> 2131363368
                        ViewBindings.findChildViewById<RelativeLayout>(recordView, 2131363369) == null -> 2131363369
                        saveView == null -> 2131363472
                        ViewBindings.findChildViewById<TextView>(recordView, 2131364090) == null -> 2131364090
                        else -> null
                    }
                    if (missingId != null) {
                        ExceptionThrower3.throwWithMessage(
                            "Missing required view with ID: " + recordView.resources.getResourceName(missingId)
                        )
                        return
                    }
                    // The non-null assertions hold because missingId is null only when all four of
                    // these views were found.
                    val recordBinding = DialogRoadBookRecordAudioBinding(
                        recordView as RelativeLayout,
                        closeView!!,
                        playView!!,
                        labelView!!,
                        saveView!!
                    )
                    val recordDialog = Dialog(activity)
                    recordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    recordDialog.setContentView(recordView)
                    // With both cancel paths off, neither the back key nor an outside tap closes
                    // the dialog, leaving the close and save buttons as the user's ways out.
                    recordDialog.setCancelable(false)
                    recordDialog.setCanceledOnTouchOutside(false)
                    activity.recordDialog = recordDialog

                    // Named after the current epoch milliseconds with an .m4a suffix; the internal
                    // cache dir is used when externalCacheDir is null.
                    val audioFile = File(
                        activity.externalCacheDir ?: activity.cacheDir,
                        "${System.currentTimeMillis()}.m4a"
                    )
                    val audioPath = audioFile.absolutePath
                    val recorder = RoadBookAudioRecorder(activity)
                    activity.audioRecorder = recorder
                    // Ref cells are used so the click listeners, startPlayback and the dismiss
                    // listener all read and write the same playState, duration and saved values.
                    val playState = Ref.ObjectRef<RoadBookRecordActivity.AudioPlayState>()
                    playState.element = RoadBookRecordActivity.AudioPlayState.DEFAULT
                    val duration = Ref.IntRef()
                    val saved = Ref.BooleanRef()

                    playView.setOnClickListener(object : android.view.View.OnClickListener {
                        override fun onClick(v: android.view.View?) {
                            // DEFAULT and PAUSE both go to startPlayback with the same arguments;
                            // only PLAYING is handled inline.
                            when (playState.element) {
                                RoadBookRecordActivity.AudioPlayState.DEFAULT -> RoadBookRecordActivity.startPlayback(
                                    recordBinding,
                                    recorder,
                                    activity,
                                    audioPath,
                                    duration,
                                    playState
                                )

                                // Pausing also cancels and clears activity.playJob and restores
                                // the play icon, so the next tap reaches the PAUSE case and
                                // resumes through startPlayback.
                                RoadBookRecordActivity.AudioPlayState.PLAYING -> {
                                    recorder.pause()
                                    playState.element = RoadBookRecordActivity.AudioPlayState.PAUSE
                                    recordBinding.playButton.setImageResource(R.mipmap.iv_can_play)
                                    activity.playJob?.cancel()
                                    activity.playJob = null
                                }

                                RoadBookRecordActivity.AudioPlayState.PAUSE -> RoadBookRecordActivity.startPlayback(
                                    recordBinding,
                                    recorder,
                                    activity,
                                    audioPath,
                                    duration,
                                    playState
                                )
                            }
                        }
                    })

                    closeView.setOnClickListener(DialogCloseClickListener(recordDialog, 2))

                    saveView.setOnClickListener(object : android.view.View.OnClickListener {
                        override fun onClick(v: android.view.View?) {
                            // Saving is refused only when nothing has been played yet and no file
                            // exists at audioPath; either condition alone lets it through.
                            if (playState.element == RoadBookRecordActivity.AudioPlayState.DEFAULT &&
                                !File(audioPath).exists()
                            ) {
                                activity.showToast(activity.getString(R.string.reminder))
                            } else {
                                // The play job is stopped before recorder.stop() so it does not
                                // keep running once the recorder has stopped.
                                activity.playJob?.cancel()
                                activity.playJob = null
                                val result = recorder.stop()
                                // The path returned by stop must be non-null, non-blank and an
                                // existing file; otherwise the dialog stays open with a reminder
                                // toast.
                                if (result == null || result.isBlank() || !File(result).exists()) {
                                    activity.showToast(activity.getString(R.string.reminder))
                                } else {
                                    // saved is set before dismiss() because the dismiss listener
                                    // holds the same Ref and runs during dismissal.
                                    saved.element = true
                                    recordDialog.dismiss()
                                    activity.playRecording(result)
                                }
                            }
                        }
                    })

                    // The listener receives the saved flag, so it can tell a dismissal after a
                    // successful save from a close.
                    recordDialog.setOnDismissListener(
                        RoadBookRecordDismissListener(
                            saved,
                            recorder,
                            activity,
                            recordDialog
                        )
                    )

                    // Background and size are set after show(); the width is a fixed dimension and
                    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the height follows the
                    // content.
                    recordDialog.show()
                    recordDialog.getWindow()?.setBackgroundDrawable(ColorDrawable(0))
                    recordDialog.getWindow()?.setLayout(
                        activity.getResources().getDimensionPixelSize(R.dimen.mos_dp_260),
                        -2
                    )
                }
            }

            else -> {
                // Camera flow: any denied permission shows the camera-denied toast and launches
                // nothing.
                if (!outcome.deniedPermissions.isEmpty()) {
                    activity.showToast(activity.getString(R.string.road_book_camera_permission_denied))
                } else {
                    // When hasRecordingPermissions() is true the camera opens at once, with
                    // handleCameraResult receiving its result.
                    if (activity.hasRecordingPermissions()) {
                        activity.launchForResult(
                            Intent(activity, RoadBookCameraActivity::class.java),
                            activity::handleCameraResult
                        )
                    } else {
                        // A one-element array acts as a mutable flag that both the recenter
                        // callback and the synchronous handling below can see.
                        val launchedCamera = booleanArrayOf(false)
                        // The location service is started before recentering so that a position
                        // can be produced for the map.
                        MapFacade.getLocationService(MapRuntime.defaultProviderType)
                            .startWithReason("road_book_recording")
                        // recenterToMyLocation both invokes this callback and returns a result;
                        // both paths are handled, and the shared flag keeps them from each opening
                        // the camera.
                        val result = activity.mapFragment.recenterToMyLocation({
                            var snapshot = it?.snapshot
                            // A snapshot without a valid point counts as no location.
                            if (snapshot != null && !snapshot.hasValidPoint()) {
                                snapshot = null
                            }
                            // Only a CENTERED status with a valid snapshot updates the view model
                            // and, on the first such event, opens the camera; any other callback
                            // shows the unavailable toast unless the camera has already been
                            // launched.
                            if (it?.status == MapRecenterStatus.CENTERED && snapshot != null) {
                                activity.viewModel.onLocationUpdate(snapshot)
                                if (!launchedCamera[0]) {
                                    launchedCamera[0] = true
                                    activity.launchForResult(
                                        Intent(activity, RoadBookCameraActivity::class.java),
                                        activity::handleCameraResult
                                    )
                                }
                            } else if (!launchedCamera[0]) {
                                activity.showToast(activity.getString(R.string.road_book_current_location_unavailable))
                            }
                        })
                        // The returned result may be null; its snapshot goes through the same
                        // valid-point filter as in the callback.
                        val snapshot = result?.snapshot
                        val validPoint = if (snapshot != null && !snapshot.hasValidPoint()) null else snapshot
                        // CENTERED with a valid point yields true unless the camera is already
                        // launched. CENTERED with an invalid point yields false with no toast.
                        // UNAVAILABLE shows a toast and yields false, and any other status or a
                        // null result yields false silently.
                        val launchCamera = if (result?.status == MapRecenterStatus.CENTERED) {
                            if (validPoint != null) {
                                activity.viewModel.onLocationUpdate(validPoint)
                            }
                            validPoint != null && !launchedCamera[0]
                        } else if (result?.status == MapRecenterStatus.UNAVAILABLE) {
                            activity.showToast(activity.getString(R.string.road_book_current_location_unavailable))
                            false
                        } else {
                            false
                        }
                        // The flag is set before launching so a later callback cannot open the
                        // camera a second time.
                        if (launchCamera) {
                            launchedCamera[0] = true
                            activity.launchForResult(
                                Intent(activity, RoadBookCameraActivity::class.java),
                                activity::handleCameraResult
                            )
                        }
                    }
                }
            }
        }
    }
}
