/*
 * Returns a value or runs an action over one captured object, chosen by an integer id fixed at
 * construction. Each call to invoke casts the source object to the type that its id expects and
 * works on it afresh, with no result cached between calls. Many ids cover screen actions or object
 * creation for the app. The others pass the object to serialization, saved-state and WorkManager
 * helpers. A wrong pairing of object and id fails at the cast with ClassCastException.
 */
package unnamed

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.Context
import android.os.Build
import androidx.lifecycle.SavedStateHandleSupport
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistryOwner
import androidx.work.Worker
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.systemjob.JobSchedulerExtKt
import androidx.work.impl.background.systemjob.SystemJobScheduler
import androidx.work.impl.utils.EnqueueRunnable
import androidx.work.impl.utils.EnqueueUtilsKt
import cn.solmeza.tanxian.app.feature.roadbook.RoadBookImprintPlaybackController
import cn.solmeza.tanxian.app.ui.activity.RoadBookRouteDetailActivity
import cn.solmeza.tanxian.app.ui.activity.RoadBookUnpublishedRouteEditActivity
import cn.solmeza.tanxian.app.ui.activity.mine.PhoneBindActivity
import cn.solmeza.tanxian.app.ui.activity.rescue.RescueRequestActivity
import cn.solmeza.tanxian.app.ui.fragment.RoadBookPublishedRouteFragment
import cn.solmeza.tanxian.app.ui.fragment.RoadBookUnpublishedRouteFragment
import cn.solmeza.tanxian.baselib.network.connectivity.DefaultNetworkConnectivityObserver
import cn.solmeza.tanxian.maplib.location.TrackStateStore
import kotlin.reflect.KType
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ContextAwareKt
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialDescriptorsKt
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt
import okhttp3.OkHttpClient

// Lazily computed values, selected by id.
class DispatchingSupplier(private val sourceObject: Any?, private val id: Int) : () -> Any? {
    /**
     * Runs the branch for id on every call, so ids 6 and 7 build a new controller each time, and
     * side-effect branches return Unit.
     */
    override fun invoke(): Any? {
        when (id) {
            // Ids 0 and 1 only check the type and hand the same object back.
            0 -> {
                return (sourceObject as OkHttpClient)
            }

            1 -> {
                return ((sourceObject as DefaultNetworkConnectivityObserver))
            }

            2 -> {
                // Ids 2, 5 and 8 all open customer contact; the activity passes itself as the
                // Context, while the fragments use requireContext(), which throws if the fragment
                // is not attached.
                val workerParams = sourceObject as PhoneBindActivity
                workerParams.appNavigator.openCustomerContact(workerParams as Context)
                return Unit
            }

            3 -> {
                // Builds a descriptor named "kotlinx.serialization.Polymorphic" with no type
                // parameters, and hands it to ContextAwareKt.a together with the serializer's own
                // a field. The builder action is a DispatchLambda2 over the same serializer with
                // id 4.
                val workerParams = sourceObject as PolymorphicSerializer<*>
                val typeParameters = emptyArray<SerialDescriptor>()
                val builderAction = DispatchLambda2(workerParams, 4)
                return ContextAwareKt.a(
                    SerialDescriptorsKt.c(
                        "kotlinx.serialization.Polymorphic",
                        PolymorphicKind.OPEN.a,
                        typeParameters,
                        builderAction
                    ),
                    workerParams.a
                )
            }

            4 -> {
                val workerParams = sourceObject as RescueRequestActivity
                // Calls setChecked(true) on the b member of the activity's binding.
                workerParams.getBinding().b.setChecked(true)
                return Unit
            }

            5 -> {
                val workerParams = sourceObject as RoadBookPublishedRouteFragment
                workerParams.appNavigator.openCustomerContact(workerParams.requireContext())
                return Unit
            }

            6 -> {
                val workerParams = sourceObject as RoadBookRouteDetailActivity
                return RoadBookImprintPlaybackController(workerParams)
            }

            7 -> {
                val workerParams = sourceObject as RoadBookUnpublishedRouteEditActivity
                return RoadBookImprintPlaybackController(workerParams)
            }

            8 -> {
                val workerParams = sourceObject as RoadBookUnpublishedRouteFragment
                workerParams.appNavigator.openCustomerContact(workerParams.requireContext())
                return Unit
            }

            9 -> {
                // Forwards the owner to SavedStateHandleSupport.c and returns whatever that gives
                // back.
                return SavedStateHandleSupport.c(
                    (sourceObject as ViewModelStoreOwner)
                )
            }

            10 -> {
                // Passes a Recreator built over this same owner to the owner's lifecycle through
                // its a method.
                val savedStateRegistryOwner = sourceObject as SavedStateRegistryOwner
                savedStateRegistryOwner.lifecycle
                    .a(Recreator(savedStateRegistryOwner))
                return Unit
            }

            11 -> {
                // Returns the source object untouched, with no cast, so null passes through.
                return sourceObject
            }

            12 -> {
                var serialDescriptorImpl = sourceObject as SerialDescriptorImpl
                // Passes the descriptor together with its own j field.
                return PluginGeneratedSerialDescriptorKt.a(serialDescriptorImpl, serialDescriptorImpl.j)
            }

            13 -> {
                // Reads the first list element; an empty list throws IndexOutOfBoundsException
                // before the KType cast.
                return ((sourceObject as ArrayList<*>).get(0) as KType).k()
            }

            14 -> {
                val trackStateStore = sourceObject as TrackStateStore
                // Reads the preferences file "map_track_state" in private mode from the store's
                // context on each call.
                return trackStateStore.context.getSharedPreferences("map_track_state", Context.MODE_PRIVATE)
            }

            15 -> {
                val operation = sourceObject as WorkContinuationImpl
                val workManager = operation.a
                val workDatabase = workManager.c
                // A continuation whose own ids are among its prerequisites has a cycle
                val visitedIds = HashSet<String>()
                // Example: own ids {A} and prerequisite ids {A, B} overlap on A, so hasCycles
                // becomes true and the loop stops at the first match.
                visitedIds.addAll(operation.d)
                val prerequisiteIds = WorkContinuationImpl.b(operation)
                var hasCycles = false
                for (workId in visitedIds) {
                    if (prerequisiteIds.contains(workId)) {
                        hasCycles = true
                        break
                    }
                }
                if (!hasCycles) {
                    // Runs only when no overlap was found.
                    visitedIds.removeAll(operation.d)
                }
                if (!hasCycles) {
                    val configuration = workManager.b
                    // The calls b(), o() and f() on the database wrap the enqueue steps; f() sits
                    // in finally, so it runs even when a step throws.
                    workDatabase.b()
                    var runEnqueue = false
                    try {
                        EnqueueUtilsKt.a(
                            workDatabase,
                            configuration,
                            operation
                        )
                        // The result of EnqueueRunnable.a decides whether Schedulers.b is called
                        // once the block has finished.
                        runEnqueue = EnqueueRunnable.a(operation)
                        workDatabase.o()
                    } finally {
                        workDatabase.f()
                    }
                    if (runEnqueue) {
                        Schedulers.b(
                            configuration,
                            workDatabase,
                            workManager.e
                        )
                    }
                    return Unit
                } else {
                    // The message puts the continuation between "WorkContinuation has cycles ("
                    // and ")"; the return of null after this call is reached only if the call
                    // returns normally.
                    ExceptionThrower3.throwIllegalStateWithValues(
                        operation,
                        "WorkContinuation has cycles (",
                        ")"
                    )
                }
                return null
            }

            16 -> {
                val workManager = this.sourceObject as WorkManagerImpl
                val workDatabase = workManager.c
                val context = workManager.applicationContext
                // cancelAll is called here only on API 34 and above, before the per-job loop
                // below.
                if (Build.VERSION.SDK_INT >= 34) {
                    JobSchedulerExtKt.a(context).cancelAll()
                }
                // The cast is nullable, so a missing service gives null, which is then passed
                // as-is to SystemJobScheduler.d and b.
                val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler?
                var jobInfos = SystemJobScheduler.d(context, jobScheduler)
                // A null or empty list skips the loop; otherwise each job's id goes to
                // SystemJobScheduler.b.
                if (jobInfos != null && !jobInfos.isEmpty()) {
                    var scheduler = jobScheduler
                    var iterator = jobInfos.iterator()
                    while (iterator.hasNext()) {
                        var jobInfo = iterator.next()
                        SystemJobScheduler.b(
                            scheduler,
                            (jobInfo as JobInfo).id
                        )
                    }
                }
                val dao = workDatabase.v()
                // dao.A() runs after the job loop and before Schedulers.b, which gets the same
                // configuration, database and workManager.e that the enqueue path uses.
                dao.A()
                Schedulers.b(
                    workManager.b,
                    workDatabase,
                    workManager.e
                )
                return Unit
            }

            else -> {
                // Every id outside 0 to 16 falls here and casts the source to Worker.
                return (sourceObject as Worker).c()
            }
        }
    }
}
