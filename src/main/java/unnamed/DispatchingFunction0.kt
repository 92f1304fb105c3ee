/*
 * Packs many small deferred actions into one callable: the kind number picks a branch, and the two
 * stored objects are cast to whatever that branch needs. Branches start road-book auto upload in
 * the main process, detach a constraint listener, cancel work by id, build an enum descriptor,
 * handle HTTP/2 streams and settings, and run screen actions such as deleting offline regions,
 * removing reporting entries or opening previews. Kind 5 queues a kind 6 instance on the
 * connection's task queue and passes it the shared merged-settings reference. Most branches return
 * Unit; kinds 3 and 11 return a value.
 */
package unnamed

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Process
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.controllers.BaseConstraintController
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.utils.CancelWorkRunnable
import cn.solmeza.tanxian.app.data.model.MineExplorationArchiveItem
import cn.solmeza.tanxian.app.data.model.RescuerAgreementBean
import cn.solmeza.tanxian.app.data.model.ReportingCarItemBean
import cn.solmeza.tanxian.app.data.model.ReportingPersonnelItemBean
import cn.solmeza.tanxian.app.data.model.ReportingViewOnlyPlanDetailBean
import cn.solmeza.tanxian.app.data.model.RoadBookLocalRouteNoteBean
import cn.solmeza.tanxian.app.data.repository.OssUploadRepository
import cn.solmeza.tanxian.app.feature.roadbook.RoadBookAutoUploadManager
import cn.solmeza.tanxian.app.manager.AdventureReportingSessionManager
import cn.solmeza.tanxian.app.ui.activity.LoginActivity
import cn.solmeza.tanxian.app.ui.activity.ReportingImagePreviewActivity
import cn.solmeza.tanxian.app.ui.activity.RoadBookUnpublishedRouteEditActivity
import cn.solmeza.tanxian.app.ui.activity.mine.MineExplorationArchiveActivity
import cn.solmeza.tanxian.app.ui.activity.rescue.RescuerAgreementListActivity
import cn.solmeza.tanxian.app.ui.fragment.MineOfflineCityFragment
import cn.solmeza.tanxian.app.ui.fragment.MineOfflineDownloadFragment
import cn.solmeza.tanxian.app.ui.fragment.ReportingOrgFragment
import cn.solmeza.tanxian.app.ui.fragment.ReportingVehicleFragment
import cn.solmeza.tanxian.app.ui.fragment.ViewOnlyPlanFragment
import cn.solmeza.tanxian.app.ui.viewmodel.LoginViewModel
import cn.solmeza.tanxian.app.ui.viewmodel.MineExplorationArchiveViewModel
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingFormViewModel
import cn.solmeza.tanxian.app.ui.viewmodel.RescuerAgreementListViewModel
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookUnpublishedRouteEditViewModel
import cn.solmeza.tanxian.maplib.offline.MapOfflineRegion
import java.io.IOException
import java.util.UUID
import javax.inject.Provider
import kotlin.jvm.internal.Ref
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.http2.Settings
import okhttp3.internal.platform.Platform

/**
 * A kind outside 0 to 15 falls into the last branch. A first or second argument of the wrong type
 * for its kind fails with ClassCastException when invoked.
 */
class DispatchingFunction0(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : Function0<Any?> {
    override operator fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                val context = this.first as Context
                val repositoryProvider = this.second as Provider<*>
                // Application.getProcessName exists only from API 28. Older releases scan the
                // running processes for this pid, which yields null if the service or the list is
                // unavailable.
                val processName = if (Build.VERSION.SDK_INT >= 28) {
                    Application.getProcessName()
                } else {
                    val activityManager = context.getSystemService(ActivityManager::class.java)
                    val matchingProcess =
                        activityManager?.runningAppProcesses?.firstOrNull { process ->
                            process.pid == Process.myPid()
                        }
                    matchingProcess?.processName
                }
                // The default process name equals the package name, so the provider is asked for
                // the upload manager only in the main process. A null name never matches.
                if (processName == context.packageName) {
                    (repositoryProvider.get() as RoadBookAutoUploadManager).start()
                }
                return Unit
            }

            1 -> {
                val controller = this.first as BaseConstraintController<*>
                val listener = this.second as ConstraintListener<Any?>
                val tracker = controller.a as ConstraintTracker<Any?>
                // A listener that was not registered makes remove return false, so d() is not
                // called for it even when the set is already empty.
                synchronized(tracker.c) {
                    // stop tracking once the last listener is gone
                    if (tracker.d.remove(listener) && tracker.d.isEmpty()) {
                        tracker.d()
                    }
                }
                return Unit
            }

            2 -> {
                val workManager = this.first as WorkManagerImpl
                val id = this.second as UUID
                val workDatabase = workManager.c
                workDatabase.b()
                // The cancel and o() run between b() and f(). The finally block makes f() run even
                // when cancelling throws, and that exception then propagates before Schedulers.b
                // is reached.
                try {
                    CancelWorkRunnable.a(workManager, id.toString())
                    workDatabase.o()
                } finally {
                    workDatabase.f()
                }
                Schedulers.b(workManager.b, workDatabase, workManager.e)
                return Unit
            }

            3 -> {
                val delegate = this.first as EnumSerializer<*>
                val qualifiedName = this.second as String
                val names = delegate.a
                // The descriptor is sized to the number of entries in delegate.a and receives each
                // entry's name in array order. Two constants, for example, give a descriptor
                // created with size 2 that is passed two names.
                val enumDescriptor = EnumDescriptor(qualifiedName, names.size)
                for (name in names) {
                    enumDescriptor.i(name.name)
                }
                return enumDescriptor
            }

            4 -> {
                val connection = this.first as Http2Connection
                val stream = this.second as Http2Stream
                try {
                    connection.a.c(stream)
                    return Unit
                } catch (e: IOException) {
                    // A listener failure is logged with the connection name and the error. The
                    // stream is then passed PROTOCOL_ERROR, and an IOException from that second
                    // step is swallowed so the branch still returns Unit.
                    Platform.a.j(
                        "Http2Connection.Listener failure for " + connection.c,
                        4,
                        e
                    )
                    try {
                        stream.e(ErrorCode.PROTOCOL_ERROR, e)
                        return Unit
                    } catch (ignored: IOException) {
                        return Unit
                    }
                }
            }

            5 -> {
                val runner = this.first as Http2Connection.ReaderRunnable
                val settings = this.second as Settings
                val merged = Ref.ObjectRef<Settings>()
                val connection = runner.`this$0`
                var delta = 0L
                var streamsToAdjust: Array<Http2Stream>? = null
                // Locks are always taken in this order, connection.w first and the connection
                // second. The f() call on connection.w stays under connection.w but runs outside
                // the connection lock.
                synchronized(connection.w) {
                    synchronized(connection) {
                        // merge the received settings over the current peer settings
                        val oldSettings = connection.r
                        // A fresh Settings is filled over indices 0 to 9: flagged old entries are
                        // applied first and flagged received ones second, so an index flagged in
                        // both ends with the received value.
                        val candidate = Settings()
                        for (i in 0..9) {
                            if ((1 shl i) and oldSettings.a != 0) {
                                candidate.b(i, oldSettings.b[i])
                            }
                        }
                        for (i in 0..9) {
                            if ((1 shl i) and settings.a != 0) {
                                candidate.b(i, settings.b[i])
                            }
                        }
                        merged.element = candidate
                        // delta is the merged a() minus the old a(). An old value of 65535 and a
                        // merged value of 100000 give 34465, which is later added to e on each
                        // stream taken from connection.b.
                        delta = candidate.a().toLong() - oldSettings.a()
                        // Streams are copied to an array while the lock is held, so they can be
                        // adjusted after it is released without racing later changes to
                        // connection.b.
                        if (delta != 0L && !connection.b.isEmpty()) {
                            val streams = connection.b.values.toTypedArray()
                            streamsToAdjust = streams
                        }
                        connection.r = merged.element
                        // The listener is not called here. A kind 6 task is queued with the same
                        // ObjectRef, so it reads merged.element after this block has set it.
                        TaskQueue.b(
                            connection.j,
                            "${connection.c} onSettings",
                            DispatchingFunction0(6, connection, merged),
                            6
                        )
                    }
                    try {
                        connection.w.f(merged.element)
                        Unit
                    } catch (error: IOException) {
                        // If the f() call on connection.w fails, the whole connection is handed
                        // PROTOCOL_ERROR for both codes together with the error.
                        connection.f(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, error)
                        Unit
                    }
                }
                val pendingStreams = streamsToAdjust
                if (pendingStreams != null) {
                    for (stream in pendingStreams) {
                        synchronized(stream) {
                            stream.e += delta
                            // Only a positive delta wakes threads waiting on the stream; a
                            // negative delta just lowers e.
                            if (delta > 0L) {
                                (stream as Object).notifyAll()
                            }
                        }
                    }
                }
                return Unit
            }

            6 -> {
                val connection = this.first as Http2Connection
                val merged = this.second as Ref.ObjectRef<*>
                connection.a.a(connection, merged.element as Settings)
                return Unit
            }

            7 -> {
                val activity = this.first as LoginActivity
                val mobile = this.second as String
                (activity.viewModel as LoginViewModel).requestSmsCode(mobile)
                return Unit
            }

            8 -> {
                val activity = this.first as MineExplorationArchiveActivity
                val item = this.second as MineExplorationArchiveItem
                (activity.viewModel as MineExplorationArchiveViewModel).removeArchive(item.id)
                return Unit
            }

            9 -> {
                val fragment = this.first as MineOfflineCityFragment
                val city = this.second as MapOfflineRegion
                // runCatching turns any exception from deleteRegion into a toast built from
                // describeError, while success reloads the provinces.
                val result = runCatching {
                    fragment.mapOfflineGateway.deleteRegion(city.code)
                }
                result.onSuccess {
                    fragment.loadProvinces()
                }
                result.onFailure { error ->
                    fragment.showToast(
                        fragment.getString(
                            2131952398,
                            MineOfflineCityFragment.describeError(error)
                        )
                    )
                }
                return Unit
            }

            10 -> {
                val fragment = this.first as MineOfflineDownloadFragment
                val region = this.second as MapOfflineRegion
                // This follows the same flow as kind 9, but success also shows a toast naming the
                // region before the list is refreshed.
                val result = runCatching {
                    fragment.mapOfflineGateway.deleteRegion(region.code)
                }
                result.onSuccess {
                    fragment.showToast(fragment.getString(2131952389, region.name))
                    fragment.refreshRegions()
                }
                result.onFailure { error ->
                    fragment.showToast(
                        fragment.getString(
                            2131952398,
                            MineOfflineDownloadFragment.describeError(error)
                        )
                    )
                }
                return Unit
            }

            11 -> {
                val repository = this.first as OssUploadRepository
                val uri = this.second as Uri
                // openInputStream can return null or throw for an unreadable uri. A returned
                // stream belongs to the caller, who must close it.
                return repository.context.contentResolver.openInputStream(uri)
            }

            12 -> {
                val fragment = this.first as ReportingOrgFragment
                val person = this.second as ReportingPersonnelItemBean
                val viewModel = fragment.viewModel as ReportingFormViewModel
                // A missing person id is sent as 0 and a missing session code as an empty string.
                // cate is read from the session manager at call time.
                val personId = person.id ?: 0
                val cate = AdventureReportingSessionManager.cate
                val code = AdventureReportingSessionManager.commonBean?.code.orEmpty()
                viewModel.removePersonnel(personId, cate, code)
                return Unit
            }

            13 -> {
                val fragment = this.first as ReportingVehicleFragment
                val item = this.second as ReportingCarItemBean
                val viewModel = fragment.viewModel as ReportingFormViewModel
                // As with personnel, a null car id becomes 0 and a missing session code becomes
                // empty.
                val carId = item.id ?: 0
                viewModel.removeVehicle(
                    carId,
                    AdventureReportingSessionManager.commonBean?.code.orEmpty()
                )
                return Unit
            }

            14 -> {
                val item = this.first as RescuerAgreementBean
                val activity = this.second as RescuerAgreementListActivity
                // Agreements that are already signed are ignored, so only an unsigned one is
                // confirmed, using its type.
                if (!item.isSigned) {
                    (activity.viewModel as RescuerAgreementListViewModel).confirmAgreement(item.type)
                }
                return Unit
            }

            15 -> {
                val activity = this.first as RoadBookUnpublishedRouteEditActivity
                val item = this.second as RoadBookLocalRouteNoteBean
                activity.playbackController.e0()
                (activity.viewModel as RoadBookUnpublishedRouteEditViewModel).deleteImprint(item)
                return Unit
            }

            else -> {
                val fragment = this.first as ViewOnlyPlanFragment
                // The detail is nullable: a null detail or a null safetyImg opens the preview with
                // an empty string.
                val detail = this.second as ReportingViewOnlyPlanDetailBean?
                fragment.startActivity(
                    ReportingImagePreviewActivity.createIntent(
                        fragment.requireContext(),
                        detail?.safetyImg.orEmpty()
                    )
                )
                return Unit
            }
        }
    }
}
