/*
 * Runs one of many small deferred actions chosen by kind, with the two stored values cast to the
 * types that kind needs. Most kinds forward a value to a library callback. Others update app
 * screens: storing a new SOS location, reporting offline download results, fitting route points on
 * a map, or saving a rescue certificate image and posting the result to the UI thread. Whoever
 * creates it must pair each kind with matching first and second values, since a wrong type fails
 * with ClassCastException only when run.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.media.AudioManager
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.activity.OnBackPressedDispatcher
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DispatchQueue
import androidx.media3.common.VideoSize
import androidx.media3.common.audio.AudioManagerCompat
import androidx.media3.common.util.BackgroundThreadStateHandler
import androidx.media3.common.util.ConditionVariable
import androidx.media3.common.util.Consumer
import androidx.media3.exoplayer.CodecParameters
import androidx.media3.exoplayer.FormatHolder
import androidx.media3.exoplayer.analytics.MediaMetricsListener
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.video.VideoSink
import androidx.media3.ui.PlayerView
import androidx.work.impl.ExecutionListener
import androidx.work.impl.Processor
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkGenerationalId

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.MyJiuYuanTeamMemberRvUiItem
import cn.solmeza.tanxian.app.data.model.SosCoordinateFormatter
import cn.solmeza.tanxian.app.ui.activity.RoadBookRouteDetailActivity
import cn.solmeza.tanxian.app.ui.activity.RoadBookUnpublishedRouteEditActivity
import cn.solmeza.tanxian.app.ui.activity.mine.MineProfileSettingsActivity
import cn.solmeza.tanxian.app.ui.activity.rescue.MainSosRescueActivity
import cn.solmeza.tanxian.app.ui.adapter.MyJiuYuanTeamMemberAdapter
import cn.solmeza.tanxian.app.ui.dialog.RoadBookLocalImagePreviewDialogFragment
import cn.solmeza.tanxian.app.ui.dialog.rescue.RescueCertificateDialogFragment
import cn.solmeza.tanxian.app.ui.fragment.MineOfflineCityFragment
import cn.solmeza.tanxian.app.ui.fragment.MineOfflineDownloadFragment
import cn.solmeza.tanxian.app.ui.viewmodel.MainSosRescueViewModel
import cn.solmeza.tanxian.app.ui.widget.LoginSlideVerifyView
import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.location.MapLocationSnapshot
import cn.solmeza.tanxian.maplib.offline.MapOfflineRegion
import cn.solmeza.tanxian.maplib.offline.OfflineDownloadState

import com.google.common.base.Function
import com.google.common.base.Supplier
import com.google.common.cache.RemovalListener
import com.google.common.cache.RemovalListeners
import com.google.common.cache.RemovalNotification
import com.google.common.util.concurrent.Callables

import java.net.URL
import java.util.ArrayList

/**
 * first and second hold the arguments of the chosen kind; their types are fixed per kind and
 * checked only by the casts in run.
 */
class TaskRunnable(val kind: Int, val first: Any?, val second: Any?) : Runnable {

    /**
     * Builds kind 25. The order swaps here, so the context becomes first and the fragment second,
     * as run expects.
     */
    constructor(fragment: RescueCertificateDialogFragment, context: Context) : this(
        25,
        context,
        fragment
    )

    override fun run() {
        when (kind) {
            0 -> {
                val context = first as Context
                val conditionVariable = second as ConditionVariable
                AudioManagerCompat.a =
                    context.getSystemService("audio") as AudioManager?
                conditionVariable.f()
            }
            1 -> {
                val dispatcher = first as AudioRendererEventListener.EventDispatcher
                val value = second as String
                dispatcher.b.g(value)
            }
            2 -> {
                val dispatcher = first as AudioRendererEventListener.EventDispatcher
                val codecParameters = second as CodecParameters
                dispatcher.b.D(codecParameters)
            }
            3 -> {
                val backgroundThreadStateHandler = first as BackgroundThreadStateHandler<Any?>
                val function = second as Function<Any?, Any?>
                // Replaces the handler's state with the function's result, and that new state is
                // what gets posted.
                backgroundThreadStateHandler.e = function.apply(backgroundThreadStateHandler.e)
                val stateToPublish = backgroundThreadStateHandler.e
                val stateCallbackRunnable = StateCallbackRunnable(backgroundThreadStateHandler, stateToPublish, 1)
                val handler = backgroundThreadStateHandler.b
                // If the thread behind the handler is no longer alive, nothing is posted, but the
                // state has already been updated.
                if (handler.l().thread.isAlive) {
                    handler.post(stateCallbackRunnable)
                }
            }
            4 -> {
                val nameSupplier = first as Supplier<String>
                val runnable = second as Runnable
                Callables.a(nameSupplier, runnable)
            }
            5 -> {
                val activity = first as FragmentActivity
                val onBackPressedDispatcher = second as OnBackPressedDispatcher
                activity.lifecycle.a(BackPressedLifecycleObserver(0, onBackPressedDispatcher, activity))
            }
            6 -> {
                val listeners = first as List<*>
                val tracker = second as ConstraintTracker<Any?>
                // Every listener receives the same current value of the tracker, in list order.
                for (listener in listeners) {
                    (listener as ConstraintListener<Any?>).a(tracker.e)
                }
            }
            7 -> {
                first as DispatchQueue
                throw NullPointerException()
            }
            8 -> {
                val view = first as LoginSlideVerifyView
                val bitmap = second as Bitmap
                LoginSlideVerifyView.applyPuzzleBitmap(view, bitmap)
            }
            9 -> {
                // Store the new location and show its coordinates and address
                val activity = first as MainSosRescueActivity
                val snapshot = second as MapLocationSnapshot
                val viewModel = activity.viewModel as MainSosRescueViewModel
                val latitude = snapshot.point.latitude
                val longitude = snapshot.point.longitude
                // A blank address becomes null, so the address already in the UI state is kept; ""
                // or "  " never overwrite it.
                val address = snapshot.address.takeIf { it.isNotBlank() }
                viewModel.longitude = longitude.toString()
                viewModel.latitude = latitude.toString()
                val uiStateFlow = viewModel.uiStateFlow
                val currentState = uiStateFlow.value
                // Latitude and longitude go on two lines, each formatted by
                // SosCoordinateFormatter, with true passed for latitude and false for longitude.
                uiStateFlow.value = currentState.copy(
                    latitudeText = "${SosCoordinateFormatter.formatCoordinate(latitude, true)} \n ${SosCoordinateFormatter.formatCoordinate(longitude, false)}",
                    address = address ?: uiStateFlow.value.address
                )
                // Only the first location triggers refreshSosState. The flag is set before the
                // call, so later updates only refresh the displayed values.
                if (!activity.hasReceivedLocation) {
                    activity.hasReceivedLocation = true
                    (activity.viewModel as MainSosRescueViewModel).refreshSosState()
                }
            }
            10 -> {
                val renderer = first as MediaCodecRenderer
                val formatHolder = second as FormatHolder
                renderer.D.set(renderer.S(formatHolder, renderer.x, 0))
            }
            11 -> {
                val listener = first as MediaMetricsListener
                val trackChangeEvent = second as TrackChangeEvent
                // Kinds 11 to 15 each hand one media metrics event to the matching report method
                // on the listener's d member.
                listener.d.reportTrackChangeEvent(trackChangeEvent)
            }
            12 -> {
                val listener = first as MediaMetricsListener
                val networkEvent = second as NetworkEvent
                listener.d.reportNetworkEvent(networkEvent)
            }
            13 -> {
                val listener = first as MediaMetricsListener
                val playbackErrorEvent = second as PlaybackErrorEvent
                listener.d.reportPlaybackErrorEvent(playbackErrorEvent)
            }
            14 -> {
                val listener = first as MediaMetricsListener
                val playbackMetrics = second as PlaybackMetrics
                listener.d.reportPlaybackMetrics(playbackMetrics)
            }
            15 -> {
                val listener = first as MediaMetricsListener
                val playbackStateEvent = second as PlaybackStateEvent
                listener.d.reportPlaybackStateEvent(playbackStateEvent)
            }
            16 -> {
                val consumer = first as Consumer<MediaSourceEventListener>
                val listener = second as MediaSourceEventListener
                consumer.accept(listener)
            }
            17 -> {
                // Offline region download state update
                val fragment = first as MineOfflineCityFragment
                val region = second as MapOfflineRegion
                // Returns early when the fragment is detached or its view is gone, so no UI is
                // touched.
                if (!fragment.isAdded || fragment.view == null) return
                val selected = fragment.selectedRegions
                // selectedRegions acts here as the set of failures already reported. Any
                // non-failed state removes the code. A failure toasts only when the fragment is
                // visible and the code was not yet in the set, e.g. two FAILED updates in a row
                // toast once, while FAILED, another state, then FAILED toast twice. While hidden,
                // the code is not added, so a later visible failure still toasts.
                if (region.state != OfflineDownloadState.FAILED) {
                    selected.remove(region.code)
                } else if (fragment.isVisible && selected.add(region.code)) {
                    fragment.showToast(region.errorMessage ?: fragment.getString(R.string.mine_offline_download_failed))
                }
                // The province list reloads after every update, failed or not.
                fragment.loadProvinces()
            }
            18 -> {
                // Offline region download state update
                val fragment = first as MineOfflineDownloadFragment
                val region = second as MapOfflineRegion
                if (!fragment.isAdded || fragment.view == null) return
                val selected = fragment.selectedRegions
                // Same reporting rule as kind 17; only the refresh at the end differs.
                if (region.state != OfflineDownloadState.FAILED) {
                    selected.remove(region.code)
                } else if (fragment.isVisible && selected.add(region.code)) {
                    fragment.showToast(region.errorMessage ?: fragment.getString(R.string.mine_offline_download_failed))
                }
                fragment.refreshRegions()
            }
            19 -> {
                // Focus the input and show the soft keyboard
                val view = first as EditText
                val activity = second as MineProfileSettingsActivity
                view.requestFocus()
                val input = activity.getSystemService("input_method") as? InputMethodManager
                // Flag 1 is SHOW_IMPLICIT. If the service is missing, only focus is requested.
                input?.showSoftInput(view, 1)
            }
            20 -> {
                // Fit the members to the measured container width
                val holder = first as MyJiuYuanTeamMemberAdapter.TeamMemberViewHolder
                val items = second as ArrayList<MyJiuYuanTeamMemberRvUiItem>
                val containerWidth = holder.binding.memberContainer.width
                // Width is 0 before the container is laid out; fitting is then skipped rather than
                // computed against zero.
                if (containerWidth > 0) {
                    holder.binding.memberContainer.applyFit(holder.fitToWidth(containerWidth, items))
                }
            }
            21 -> {
                val listener = first as VideoSink.Listener
                val videoSize = second as VideoSize
                listener.a(videoSize)
            }
            22 -> {
                val playerView = first as PlayerView
                val bitmap = second as Bitmap
                PlayerView.a(playerView, bitmap)
            }
            23 -> {
                val processor = first as Processor
                val workGenerationalId = second as WorkGenerationalId
                synchronized(processor.k) {
                    for (listener in processor.j) {
                        (listener as ExecutionListener).b(workGenerationalId, false)
                    }
                }
            }
            24 -> {
                val listener = first as RemovalListener<Any, Any>
                val notification = second as RemovalNotification<Any, Any>
                RemovalListeners.a(listener, notification)
            }
            25 -> {
                // Save the certificate image, then report the result on the UI thread
                val fragment = second as RescueCertificateDialogFragment
                val context = first as Context
                // Any exception while opening the URL, reading or saving yields false. use closes
                // the stream whether saving succeeds or throws.
                val success = runCatching {
                    URL(fragment.imageUrl).openStream().use { inputStream ->
                        fragment.saveToGallery(context, inputStream)
                    }
                }.getOrDefault(false)
                // If the fragment is no longer attached to an activity, the result is dropped and
                // no UI runs.
                fragment.activity?.runOnUiThread(BooleanActionRunnable(3, fragment, success))
            }
            26 -> {
                val callback = first as ResourcesCompat.FontCallback
                val typeface = second as Typeface
                callback.onFontRetrieved(typeface)
            }
            27 -> {
                // Center the selected thumbnail in the thumbnail strip
                val selectedThumb = first as View
                val fragment = second as RoadBookLocalImagePreviewDialogFragment
                // Centers the thumb: with left 500, thumb width 100 and strip width 300, the
                // target is 500 - 100 = 400. A thumb near the start, e.g. left 50, gives -50 and
                // is clamped to 0.
                val targetX = selectedThumb.left - ((fragment.binding.thumbScrollView.width - selectedThumb.width) / 2)
                fragment.binding.thumbScrollView.smoothScrollTo(if (targetX < 0) 0 else targetX, 0)
            }
            28 -> {
                // Fit the route points on the map
                val activity = first as RoadBookRouteDetailActivity
                val points = second as ArrayList<GeoPoint>
                // Skips the map call once the activity is finishing or destroyed.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.mapFragment.fitPoints(80, points)
                }
            }
            else -> {
                // Fit the route points on the map
                val activity = first as RoadBookUnpublishedRouteEditActivity
                val points = second as ArrayList<GeoPoint>
                // Same as kind 28 but for the unpublished-route edit screen; every kind above 28
                // lands here.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.mapFragment.fitPoints(80, points)
                }
            }
        }
    }
}
