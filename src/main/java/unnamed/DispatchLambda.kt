/*
 * Runs one of many small callbacks chosen by an integer kind, with two values bound when the
 * instance is created and one argument supplied each time it is invoked. The branches cover
 * merging per-subscription signal snapshots into a channel, opening reply and delete dialogs,
 * handling filter, motion-type and permission results, applying loaded icons and bitmaps, building
 * a map-entry serial descriptor, writing preferences, and running WorkManager database writes on a
 * connection passed in. Each branch casts captured, extra and the argument to the types that kind
 * expects, so a mismatched combination throws a cast exception. Most branches return Unit, but
 * kind 12 returns a copied row and kind 24 a changed-row count.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.model.Dependency
import androidx.work.impl.model.DependencyDao_Impl
import androidx.work.impl.model.Preference
import androidx.work.impl.model.PreferenceDao_Impl
import androidx.work.impl.model.SystemIdInfo
import androidx.work.impl.model.SystemIdInfoDao_Impl
import androidx.work.impl.model.WorkName
import androidx.work.impl.model.WorkNameDao_Impl
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkSpecDao_Impl
import androidx.work.impl.model.WorkTag
import androidx.work.impl.model.WorkTagDao_Impl
import androidx.work.impl.model.WorkTypeConverters
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.MineWearableDeviceBean
import cn.solmeza.tanxian.app.data.model.RoadBookMotionTypeBean
import cn.solmeza.tanxian.app.databinding.ActivityRoadBookRouteDetailBinding
import cn.solmeza.tanxian.app.databinding.ActivityRoadBookUnpublishedRouteEditBinding
import cn.solmeza.tanxian.app.ui.activity.CommunityDetailActivity
import cn.solmeza.tanxian.app.ui.activity.DiscoverSafetyGuideActivity
import cn.solmeza.tanxian.app.ui.activity.HomeAdventureListActivity
import cn.solmeza.tanxian.app.ui.activity.HomeArticleDetailActivity
import cn.solmeza.tanxian.app.ui.activity.HomeMultiRouteActivity
import cn.solmeza.tanxian.app.ui.activity.HomeOfficialRouteRecommendActivity
import cn.solmeza.tanxian.app.ui.activity.RoadBookImportActivity
import cn.solmeza.tanxian.app.ui.activity.RoadBookRecordActivity
import cn.solmeza.tanxian.app.ui.activity.RoadBookRouteDetailActivity
import cn.solmeza.tanxian.app.ui.activity.RoadBookUnpublishedRouteEditActivity
import cn.solmeza.tanxian.app.ui.activity.mine.MineWearableDevicesActivity
import cn.solmeza.tanxian.app.ui.adapter.CommunityReplyDeleteTarget
import cn.solmeza.tanxian.app.ui.adapter.HomeAdventureFilterAdapter
import cn.solmeza.tanxian.app.ui.adapter.ReviewReportingPhotoAdapter
import cn.solmeza.tanxian.app.ui.adapter.SafetyGuideFilterOptionAdapter
import cn.solmeza.tanxian.app.ui.dialog.ReportingReviewDialogFragment
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookImportViewModel
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookRecordEvent
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookUnpublishedRouteEditViewModel
import cn.solmeza.tanxian.app.feature.discover.CommunityReplyComposeTarget
import cn.solmeza.tanxian.baselib.permission.PermissionOutcome
import cn.solmeza.tanxian.baselib.signal.DefaultSignalStatusObserver
import cn.solmeza.tanxian.baselib.signal.SignalLevelMapper
import cn.solmeza.tanxian.baselib.signal.SignalSnapshot
import cn.solmeza.tanxian.baselib.storage.preference.PreferenceEditor
import cn.solmeza.tanxian.baselib.ui.dialog.CommonBottomSheetDialog
import cn.solmeza.tanxian.maplib.core.MapRecenterResult
import cn.solmeza.tanxian.maplib.core.MapRecenterStatus
import cn.solmeza.tanxian.maplib.route.RoutePlanRequest
import cn.solmeza.tanxian.maplib.ui.MapHostFragment
import com.huawei.wearengine.sensor.Sensor
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/**
 * Any kind not matched by an explicit branch falls through to the else branch, which expects a
 * WorkTagDao_Impl and a WorkTag.
 */
class DispatchLambda(
    val kind: Int,
    val captured: Any?,
    val extra: Any?,
) : Function1<Any?, Any?> {

    /**
     * Fixes kind to 2 and binds the channel as captured and the status map as extra.
     */
    constructor(
        channel: ProducerScope<*>,
        statusMap: LinkedHashMap<*, *>,
        observer: DefaultSignalStatusObserver,
    ) : this(2, channel, statusMap)

    /**
     * The argument arrives as resumption, and its expected type depends on kind, so the caller
     * must pair each kind with the matching argument.
     */
    override fun invoke(resumption: Any?): Any? = when (kind) {
        2 -> {
            val channel = captured as ProducerScope<SignalSnapshot?>
            val statusMap = extra as LinkedHashMap<Int, SignalSnapshot?>
            val last = resumption as SignalSnapshot
            // Keep the latest snapshot per subscription, then report the preferred one
            val subscriptionId = last.subscriptionId
            // A snapshot without a subscription id is not stored, but it is still sent as the
            // fallback below. For example, with the map holding {1: A} and a new B for id 2, the
            // map becomes {1: A, 2: B}, and chooseSnapshot picks between A and B using the active
            // and default ids; if it returns null, B is sent.
            if (subscriptionId != null) {
                statusMap[subscriptionId.toInt()] = last
            }
            val values = statusMap.values
            val activeId = DefaultSignalStatusObserver.getActiveDataSubscriptionId()
            val defaultId = DefaultSignalStatusObserver.getDefaultDataSubscriptionId()
            // trySend does not suspend, so if the channel is full or closed this snapshot is
            // dropped and the failure result is ignored.
            channel.trySend(SignalLevelMapper.chooseSnapshot(values.toList(), activeId, defaultId) ?: last)
            Unit
        }
        // Kinds 14, 22, 23, 26, 3 and the else branch share this shape: the DAO and entity are
        // bound at creation, and only the connection arrives when the callback is invoked.
        14 -> {
            val thisDao = captured as PreferenceDao_Impl
            val parameter = extra as Preference
            thisDao.b.c(resumption as SQLiteConnection, parameter)
            Unit
        }
        0 -> {
            val activity = captured as CommunityDetailActivity
            val pendingTarget = extra as CommunityReplyComposeTarget
            val token = resumption as String
            val input = EditText(activity).apply {
                // The formatted hint is used only when hintName is non-null and not blank, so a
                // name of "  " falls back to the generic reply hint.
                hint = pendingTarget.hintName
                    ?.takeIf { it.isNotBlank() }
                    ?.let { activity.getString(R.string.community_input_reply_hint_format, it) }
                    ?: activity.getString(R.string.community_input_reply_hint)
                inputType = android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE
                minLines = 3
                setSingleLine(false)
            }
            AlertDialog.Builder(activity)
                .setTitle(R.string.community_reply_title)
                .setView(input)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(
                    R.string.community_reply_confirm,
                    ReplyDialogClickListener(input, activity, pendingTarget, token),
                )
                .show().b()?.setTextColor(activity.getColor(R.color.bottom_nav_selected))
            Unit
        }
        1 -> {
            val activity = captured as CommunityDetailActivity
            val pendingTarget = extra as CommunityReplyDeleteTarget
            val token = resumption as String
            AlertDialog.Builder(activity)
                .setTitle(R.string.community_reply_delete_title)
                .setMessage(R.string.community_reply_delete_message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(
                    R.string.community_reply_confirm,
                    ReplyDialogClickListener2(activity, token, pendingTarget, 0),
                )
                .show().b()?.setTextColor(activity.getColor(R.color.bottom_nav_selected))
            Unit
        }
        4 -> {
            val callback = captured as ((SafetyGuideFilterOptionAdapter.Item) -> Unit)
            val activity = extra as DiscoverSafetyGuideActivity
            val option = resumption as SafetyGuideFilterOptionAdapter.Item
            // Here the callback runs before the popup is dismissed, while kind 6 dismisses first.
            // A null popupWindow simply skips the dismiss.
            callback(option)
            activity.popupWindow?.dismiss()
            Unit
        }
        5 -> {
            // Whatever Throwable is passed in, the bound runnable is removed through
            // removeCallbacks.
            val context = captured as HandlerContext
            val runnable = extra as Runnable
            val target = resumption as Throwable?
            context.c.removeCallbacks(runnable)
            Unit
        }
        6 -> {
            val activity = captured as HomeAdventureListActivity
            val callback = extra as ((HomeAdventureFilterAdapter.Item) -> Unit)
            val option = resumption as HomeAdventureFilterAdapter.Item
            activity.filterPopup?.dismiss()
            callback(option)
            Unit
        }
        7 -> {
            val activity = captured as HomeArticleDetailActivity
            val pendingTarget = extra as CommunityReplyDeleteTarget
            val token = resumption as String
            AlertDialog.Builder(activity)
                .setTitle(R.string.community_reply_delete_title)
                .setMessage(R.string.community_reply_delete_message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(
                    R.string.community_reply_confirm,
                    ReplyDialogClickListener2(activity, token, pendingTarget, 2),
                )
                .show().b()?.setTextColor(activity.getColor(R.color.bottom_nav_selected))
            Unit
        }
        8 -> {
            val activity = captured as HomeMultiRouteActivity
            val request = extra as RoutePlanRequest
            val outcome = resumption as PermissionOutcome
            // An empty denied list means every requested permission was granted. A single denial
            // shows the toast, and the route plan is not started.
            if (outcome.deniedPermissions.isEmpty()) {
                activity.startRoutePlan(request)
            } else {
                activity.showToast(activity.getString(R.string.map_activity_recording_permission_denied))
            }
            Unit
        }
        9 -> {
            val activity = captured as HomeOfficialRouteRecommendActivity
            val cardKey = extra as String
            val iconBitmap = resumption as Bitmap
            // The bitmap is dropped if the activity is finishing or the card key changed while it
            // loaded. For example, a request for "A" that completes after the user moved to card
            // "B" has no effect.
            if (!activity.isFinishing && cardKey == activity.lastStartCardKey) {
                activity.startIconBitmap = iconBitmap
                activity.updateMapOverlays()
            }
            Unit
        }
        10 -> {
            val keyEntrySerial = captured as KSerializer<Any?>
            val valueEntrySerial = extra as KSerializer<Any?>
            val builder = resumption as ClassSerialDescriptorBuilder
            // The entry descriptor has exactly two elements, named key and value in that order.
            builder.element("key", keyEntrySerial.descriptor)
            builder.element("value", valueEntrySerial.descriptor)
            Unit
        }
        11 -> {
            val host = captured as MapHostFragment
            val callback = extra as ((MapRecenterResult) -> Unit)
            val result = resumption as MapRecenterResult
            // The view state is stored before renderState, so rendering uses the new state. The
            // locate button animates only on CENTERED, and the caller's callback runs last.
            host.viewState = result.viewState
            if (result.status == MapRecenterStatus.CENTERED) {
                host.animateLocateButton()
            }
            host.renderState(host.viewState)
            callback(result)
            Unit
        }
        12 -> {
            val device = captured as Sensor?
            val activity = extra as MineWearableDevicesActivity
            val row = resumption as MineWearableDeviceBean
            // This branch returns the copied row instead of Unit. A null device gives isConnected
            // false and an empty deviceJson through orEmpty, and isStart is reset to false in
            // every case.
            val json = device?.let { activity.wearableDeviceStore.toJson(it) }
            row.copy(isConnected = device != null, isStart = false, deviceJson = json.orEmpty())
        }
        13 -> {
            val sigJob = captured as Job
            val outcomeChannel = extra as SendChannel<ConstraintsState?>
            val state = resumption as ConstraintsState?
            (sigJob as JobSupport).f(null)
            outcomeChannel.trySend(state)
            Unit
        }
        17 -> {
            val activity = captured as RoadBookRecordActivity
            val sheet = extra as CommonBottomSheetDialog?
            val selected = resumption as RoadBookMotionTypeBean
            // The sheet may be null, in which case only the selection is applied.
            activity.viewModel.selectMotionType(selected)
            sheet?.dismiss()
            Unit
        }
        15 -> {
            val dialog = captured as ReportingReviewDialogFragment
            val adapter = extra as ReviewReportingPhotoAdapter
            val index = resumption as Int
            // The slot is overwritten rather than removed, so the list keeps its size and the
            // indices of the other photos stay the same. An index outside the list throws.
            dialog.photos.set(index, "")
            adapter.submitList(dialog.photos)
            Unit
        }
        20 -> {
            val activity = captured as RoadBookUnpublishedRouteEditActivity
            val sheet = extra as CommonBottomSheetDialog
            val selected = resumption as RoadBookMotionTypeBean
            activity.motionType = selected
            // A null motion-type text shows as an empty string, and the sheet here is non-null,
            // unlike in kinds 16 and 17.
            activity.contentBinding?.countText?.text = selected.text.orEmpty()
            sheet.dismiss()
            Unit
        }
        16 -> {
            val activity = captured as RoadBookImportActivity
            val sheet = extra as CommonBottomSheetDialog?
            val selected = resumption as RoadBookMotionTypeBean
            val model = activity.viewModel as RoadBookImportViewModel
            model.selectMotionType(selected)
            sheet?.dismiss()
            Unit
        }
        18 -> {
            val activity = captured as RoadBookRouteDetailActivity
            val cardKey = extra as String
            val drawable = resumption as Drawable?
            if (activity.routeBean.levelIcon.trim() == cardKey) {
                (activity.binding as ActivityRoadBookRouteDetailBinding).ivLevelIcon.setImageDrawable(drawable)
                (activity.binding as ActivityRoadBookRouteDetailBinding).ivLevelIcon.setVisibility(if (drawable != null) View.VISIBLE else View.GONE)
            }
            Unit
        }
        19 -> {
            val activity = captured as RoadBookUnpublishedRouteEditActivity
            val cardKey = extra as String
            val drawable = resumption as Drawable?
            if ((activity.viewModel as RoadBookUnpublishedRouteEditViewModel).uiStateFlow.value.levelIcon.trim() == cardKey) {
                (activity.binding as ActivityRoadBookUnpublishedRouteEditBinding).ivLevelIcon.setImageDrawable(drawable)
                (activity.binding as ActivityRoadBookUnpublishedRouteEditBinding).ivLevelIcon.setVisibility(if (drawable != null) View.VISIBLE else View.GONE)
            }
            Unit
        }
        22 -> {
            val thisDao = captured as SystemIdInfoDao_Impl
            val parameter = extra as SystemIdInfo
            thisDao.b.c(resumption as SQLiteConnection, parameter)
            Unit
        }
        21 -> {
            val url = captured as String
            val path = extra as String
            val editor = resumption as PreferenceEditor
            // Both values are written through the same editor, so the URL and the path it was
            // saved to are stored together.
            editor.putString("launcher_bg_url", url)
            editor.putString("launcher_bg_path", path)
            Unit
        }
        23 -> {
            val thisDao = captured as WorkNameDao_Impl
            val parameter = extra as WorkName
            thisDao.b.c(resumption as SQLiteConnection, parameter)
            Unit
        }
        24 -> {
            val src = captured as WorkInfo.State
            val query = extra as String
            val connection = resumption as SQLiteConnection
            // Parameters are 1-based: index 1 takes the state's integer form and index 2 the work
            // id. `use` closes the statement even if step throws.
            connection.prepare("UPDATE workspec SET state=? WHERE id=?").use { stmt ->
                stmt.a(1, WorkTypeConverters.stateToInt(src))
                stmt.bindText(2, query)
                stmt.step()
                // This value is the branch result, so the caller gets the number of changed rows,
                // for example 1 when the id exists and 0 when it does not.
                getTotalChangedRows(connection)
            }
        }
        26 -> {
            val thisDao = captured as WorkSpecDao_Impl
            val parameter = extra as WorkSpec
            thisDao.b.c(resumption as SQLiteConnection, parameter)
            Unit
        }
        3 -> {
            val thisDao = captured as DependencyDao_Impl
            val parameter = extra as Dependency
            thisDao.b.c(resumption as SQLiteConnection, parameter)
            Unit
        }
        25 -> {
            val src = captured as Data
            val query = extra as String
            val connection = resumption as SQLiteConnection
            connection.prepare("UPDATE workspec SET output=? WHERE id=?").use { stmt ->
                val bytes = Data.Companion.c(src)
                stmt.bindBlob(1, bytes)
                stmt.bindText(2, query)
                stmt.step()
            }
            Unit
        }
        else -> {
            val thisDao = captured as WorkTagDao_Impl
            val parameter = extra as WorkTag
            thisDao.b.c(resumption as SQLiteConnection, parameter)
            Unit
        }
    }
}
