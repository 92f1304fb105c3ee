/*
 * Packs many unrelated one-argument callbacks into one function object: the constructor stores a
 * target and a kind, and invoke casts both the target and the argument to the types that kind
 * expects before acting. Most kinds start an activity, show a toast or forward to a view model and
 * return Unit, while kinds 3, 9, 13, 14 and 18 return a computed value. A target or argument of
 * the wrong type for the kind fails with a ClassCastException at the cast. The secondary
 * constructor fixes the kind at 19, so those instances always take the else branch.
 */
package unnamed

import android.content.Intent
import android.os.Build

import androidx.activity.result.ActivityResult
import androidx.collection.ArrayMap
import androidx.room.RoomConnectionManager
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkSpecDao_Impl
import androidx.work.impl.model.WorkTypeConverters

import cn.solmeza.tanxian.app.data.model.CheckOrgListItemBean
import cn.solmeza.tanxian.app.data.model.ReportingViewOnlyCarItemBean
import cn.solmeza.tanxian.app.data.model.RescuerTeamIndexBean
import cn.solmeza.tanxian.app.data.model.RoadBookLocalRouteBean
import cn.solmeza.tanxian.app.data.model.RoadBookRouteBean
import cn.solmeza.tanxian.app.ui.activity.CarVerificationDetailActivity
import cn.solmeza.tanxian.app.ui.activity.OperationRecordsActivity
import cn.solmeza.tanxian.app.ui.activity.OrgVerificationDetailActivity
import cn.solmeza.tanxian.app.ui.activity.PersonVerificationActivity
import cn.solmeza.tanxian.app.ui.activity.PersonVerificationDetailActivity
import cn.solmeza.tanxian.app.ui.activity.ReportingAuthenticationActivity
import cn.solmeza.tanxian.app.ui.activity.ReportingImagePreviewActivity
import cn.solmeza.tanxian.app.ui.activity.RoadBookRouteDetailActivity
import cn.solmeza.tanxian.app.ui.activity.RoadBookSearchActivity
import cn.solmeza.tanxian.app.ui.activity.SafetyClassActivity
import cn.solmeza.tanxian.app.ui.activity.SplashActivity
import cn.solmeza.tanxian.app.ui.activity.rescue.MyJiuYuanTeamActivity
import cn.solmeza.tanxian.app.ui.activity.rescue.RescueRequestActivity
import cn.solmeza.tanxian.app.ui.fragment.RescueListFragment
import cn.solmeza.tanxian.app.ui.fragment.RoadBookHomeFragment
import cn.solmeza.tanxian.app.ui.fragment.ViewOnlyCarFragment
import cn.solmeza.tanxian.baselib.permission.PermissionOutcome
import cn.solmeza.tanxian.baselib.ui.list.PageRequest
import cn.solmeza.tanxian.baselib.ui.media.ImageCropOptions
import cn.solmeza.tanxian.baselib.ui.media.MediaPickerConfig

import kotlinx.coroutines.sync.MutexImpl
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.TripleSerializer

/**
 * Single-argument callback that runs the action selected by [kind] against [target].
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
class DispatchLambda2(val target: Any, val kind: Int) : (Any?) -> Any? {

    // The owner is not used; the callback only releases the mutex.
    constructor(mutex: MutexImpl, owner: MutexImpl.CancellableContinuationWithOwner) : this(mutex, 19)

    /**
     * Only the branch for the stored kind runs, so p1 must already have the type that branch casts
     * it to, and callers get back Unit or that branch's value as Any?.
     */
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val activity = this.target as MyJiuYuanTeamActivity
                val member = p1 as RescuerTeamIndexBean.MemberBean
                // Uids of zero or below are not navigated to; a toast is shown instead.
                if (member.uid <= 0) {
                    activity.showToast("暂无救援员信息")
                } else {
                    val navigator = activity.navigator
                    navigator.openRescuerInfo(activity, member.uid)
                }
                Unit
            }
            1 -> {
                val activity = this.target as OperationRecordsActivity
                val url = p1 as String
                activity.startActivity(
                    ReportingImagePreviewActivity.createIntent(activity, url)
                )
                Unit
            }
            2 -> {
                val activity = this.target as PersonVerificationActivity
                val item = p1 as CheckOrgListItemBean
                // Items without an id are ignored; returning from invoke here still yields Unit.
                val id = item.id ?: return Unit
                // Position is 1-based: the third of five items gives "3/5", and an item not found
                // in items gives "0/5".
                val indexNumber = "${activity.items.indexOf(item) + 1}/${activity.items.size}"
                // Type 1 opens the organisation detail screen and any other type, including null,
                // opens the person screen, where a null type is sent as is_org 2. In the first
                // branch item.type is already 1, so its fallback is never used.
                val intent = if (item.type == 1) {
                    Intent(activity, OrgVerificationDetailActivity::class.java)
                        .putExtra("code", activity.code)
                        .putExtra("id", id)
                        .putExtra("is_org", item.type ?: 1)
                        .putExtra("type", activity.type)
                        .putExtra("indexNumber", indexNumber)
                } else {
                    Intent(activity, PersonVerificationDetailActivity::class.java)
                        .putExtra("code", activity.code)
                        .putExtra("id", id)
                        .putExtra("is_org", item.type ?: 2)
                        .putExtra("type", activity.type)
                        .putExtra("indexNumber", indexNumber)
                }
                activity.startActivity(intent)
                Unit
            }
            3 -> {
                val descriptor = this.target as PluginGeneratedSerialDescriptor
                // Joins the entry of e at index i with the serial name of element i's descriptor:
                // if e[i] is "id" and that element is a String, the result is "id: kotlin.String".
                val i = p1 as Int
                "${descriptor.e[i]}: ${descriptor.getElementDescriptor(i).serialName}"
            }
            4 -> {
                val polymorphicSerializer = this.target as PolymorphicSerializer<*>
                val builder = p1 as ClassSerialDescriptorBuilder
                // Two elements are added in this order, a string "type" and a contextual "value"
                // named after the base class, so a base class Shape gives
                // "kotlinx.serialization.Polymorphic<Shape>".
                builder.element("type", StringSerializer.descriptor)
                builder.element("value", buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + polymorphicSerializer.baseClass.simpleName + ">", SerialKind.CONTEXTUAL))
                Unit
            }
            5 -> {
                val activity = this.target as ReportingAuthenticationActivity
                val result = p1 as PermissionOutcome
                // Loading goes ahead only when no permission was denied; a partial grant still
                // shows the toast.
                if (result.deniedPermissions.isEmpty()) {
                    activity.loadPage()
                } else {
                    activity.showToast("需要摄像头权限才能进行认证")
                }
                Unit
            }
            6 -> {
                val fragment = this.target as RescueListFragment
                val request = p1 as PageRequest
                // The page request is passed on unchanged to the fragment's loader.
                fragment.loadPage(request)
                Unit
            }
            7 -> {
                val activity = this.target as RescueRequestActivity
                val key = p1 as String
                // Only a blank key opens the picker; a non-blank key does nothing here. The count
                // check blocks a sixth image: with 4 existing images the picker opens, with 5 a
                // toast is shown.
                if (key.isBlank()) {
                    if (activity.countCertImages() >= 5) {
                        activity.showToast("最多上传5张")
                    } else {
                        activity.mediaPickerLauncher.showSourceDialog(
                            MediaPickerConfig(
                                ImageCropOptions("资质证书裁剪")
                            )
                        )
                    }
                }
                Unit
            }
            8 -> {
                val fragment = this.target as RoadBookHomeFragment
                val route = p1 as RoadBookRouteBean
                // requireContext throws if the fragment is not attached when the route is chosen.
                fragment.startActivity(RoadBookRouteDetailActivity.createFromRoute(fragment.requireContext(), route))
                Unit
            }
            9 -> {
                // Copies the incoming bean, keeping the upload fields of the current one.
                val bean = this.target as RoadBookLocalRouteBean
                (p1 as RoadBookLocalRouteBean).copy(
                    uploadStatus = bean.uploadStatus,
                    uploadProgress = bean.uploadProgress,
                    uploadMessage = bean.uploadMessage
                )
            }
            10 -> {
                val activity = this.target as RoadBookSearchActivity
                val route = p1 as RoadBookRouteBean
                activity.startActivity(RoadBookRouteDetailActivity.createFromRoute(activity, route))
                Unit
            }
            11 -> {
                val room = this.target as RoomConnectionManager
                val connection = p1 as SupportSQLiteDatabase
                // Stores the opened database on the manager; nothing else is done with it here.
                room.g = connection
                Unit
            }
            12 -> {
                val activity = this.target as SafetyClassActivity
                val request = p1 as PageRequest
                (activity.viewModel).requestSafetyClassPage(request, activity.searchKeyword)
                Unit
            }
            13 -> {
                val scope = this.target as ValueHolder
                // The argument is ignored; the result is whatever currentValue returns.
                scope.currentValue()
            }
            14 -> {
                val descriptor = this.target as SerialDescriptorImpl
                // Same format as kind 3, but the serial name comes from f[i] rather than from
                // getElementDescriptor.
                val i = p1 as Int
                "${descriptor.e[i]}: ${descriptor.f[i].serialName}"
            }
            15 -> {
                val activity = this.target as SplashActivity
                val result = p1 as ActivityResult
                val file = activity.pendingApkFile
                // The pending file is cleared before any check, so a later result cannot install
                // the same file again, even when this one returns early.
                activity.pendingApkFile = null

                // From Android 8.0 (API 26) the user must allow this app to install packages;
                // below that level the check is skipped and the file goes straight to installApk.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !activity.packageManager.canRequestPackageInstalls()) {
                    activity.showToast(activity.getString(R.string.install_permission_denied))
                    val versionInfo = activity.versionInfo
                    // force equal to 1 reopens the update dialog with true as its second argument;
                    // any other value, or no versionInfo, lets startup continue.
                    if (versionInfo != null && versionInfo.force == 1) {
                        activity.showUpdateDialog(versionInfo, true, null)
                    } else {
                        activity.viewModel.continueAfterVersionCheck()
                    }
                    return Unit
                }

                // When no file was pending, the callback ends without installing.
                if (file != null) {
                    activity.installApk(file)
                }
                Unit
            }
            16 -> {
                val serializer = this.target as TripleSerializer<*, *, *>
                val builder = p1 as ClassSerialDescriptorBuilder
                // Elements are added as first, second and third, each using the matching component
                // serializer's descriptor.
                builder.element("first", serializer.aSerializer.descriptor)
                builder.element("second", serializer.bSerializer.descriptor)
                builder.element("third", serializer.cSerializer.descriptor)
                Unit
            }
            17 -> {
                val fragment = this.target as ViewOnlyCarFragment
                val bean = p1 as ReportingViewOnlyCarItemBean
                val context = fragment.requireContext()
                // A missing bean id is sent as 0.
                val intent = CarVerificationDetailActivity.createIntent(
                    bean.id ?: 0,
                    fragment.sourceType,
                    context,
                    fragment.code
                )
                fragment.startActivity(intent)
                Unit
            }
            18 -> {
                val spec = this.target as WorkSpecDao_Impl
                val conn = p1 as SQLiteConnection
                // Selects each work spec enqueued under one unique name; the column order here
                // fixes the indexes read in the second loop below.
                val stmt = conn.prepare("SELECT id, state, output, run_attempt_count, generation, required_network_type, required_network_request, requires_charging, requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, last_enqueue_time, period_count, next_schedule_time_override, stop_reason FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)")
                try {
                    // The single placeholder is bound to the unique work name
                    // road_book_record_auto_upload.
                    stmt.bindText(1, "road_book_record_auto_upload")
                    val arrayMap = ArrayMap<String, ArrayList<String>>(0)
                    val arrayMap2 = ArrayMap<String, ArrayList<Data>>(0)
                    // The first pass only collects ids: each distinct column-0 value gets an empty
                    // list in both maps, and repeats are skipped by the containsKey checks.
                    while (stmt.step()) {
                        val col = stmt.b0(0)
                        if (!arrayMap.containsKey(col)) {
                            arrayMap.put(col, ArrayList())
                        }
                        val col2 = stmt.b0(0)
                        if (!arrayMap2.containsKey(col2)) {
                            arrayMap2.put(col2, ArrayList())
                        }
                    }
                    // reset rewinds the statement so the same rows can be read a second time,
                    // after the filled key maps have been handed to C and B on the same
                    // connection.
                    stmt.reset()
                    spec.C(conn, arrayMap)
                    spec.B(conn, arrayMap2)
                    val result = ArrayList<WorkSpec.WorkInfoPojo>()
                    while (stmt.step()) {
                        val id = stmt.b0(0)
                        val state = WorkTypeConverters.e(stmt.getLong(1).toInt())
                        val output = Data.fromByteArray(stmt.getBlob(2))
                        val runAttemptCount = stmt.getLong(3).toInt()
                        val generation = stmt.getLong(4).toInt()
                        val initialDelay = stmt.getLong(14)
                        val intervalDuration = stmt.getLong(15)
                        val flexDuration = stmt.getLong(16)
                        val backoffPolicy = WorkTypeConverters.b(stmt.getLong(17).toInt())
                        val backoffDelayDuration = stmt.getLong(18)
                        val lastEnqueueTime = stmt.getLong(19)
                        val periodCount = stmt.getLong(20).toInt()
                        val nextScheduleTime = stmt.getLong(21)
                        val stopReason = stmt.getLong(22).toInt()
                        // Constraint columns 5 to 13 are read after the timing columns; the
                        // integer flags become true for any nonzero value, so 2 also counts as
                        // true.
                        val networkType = WorkTypeConverters.c(stmt.getLong(5).toInt())
                        val networkRequest = WorkTypeConverters.g(stmt.getBlob(6))
                        val requiresCharging = stmt.getLong(7).toInt() != 0
                        val requiresDeviceIdle = stmt.getLong(8).toInt() != 0
                        val requiresBatteryNotLow = stmt.getLong(9).toInt() != 0
                        val requiresStorageNotLow = stmt.getLong(10).toInt() != 0
                        val contentTriggerUpdateDelay = stmt.getLong(11)
                        val contentTriggerMaxDelay = stmt.getLong(12)
                        val contentUriTriggers = WorkTypeConverters.a(stmt.getBlob(13))
                        val constraints = Constraints(
                            networkRequest,
                            networkType,
                            requiresCharging,
                            requiresDeviceIdle,
                            requiresBatteryNotLow,
                            requiresStorageNotLow,
                            contentTriggerUpdateDelay,
                            contentTriggerMaxDelay,
                            contentUriTriggers
                        )
                        // getValue throws when a key is absent, but the first pass added every id
                        // the query returned, so a row seen in both passes finds its lists.
                        val tags = arrayMap.getValue(stmt.b0(0))
                        val progress = arrayMap2.getValue(stmt.b0(0))
                        // Arguments follow the WorkInfoPojo constructor order, not the column
                        // order, so initialDelay comes before constraints and runAttemptCount.
                        result.add(WorkSpec.WorkInfoPojo(id, state, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, periodCount, generation, nextScheduleTime, stopReason, tags, progress))
                    }
                    result
                } finally {
                    // The statement is closed even if a converter or a row read throws, and the
                    // list is returned only after a full second pass.
                    stmt.close()
                }
            }
            else -> {
                val mutex = this.target as MutexImpl
                val cause = p1 as Throwable
                mutex.f(null)
                Unit
            }
        }
}
