/*
 * Picks one of five activity setup actions by kind and returns the result as Any?, so one
 * function-typed class covers several cases chosen at construction. Kind 0 returns the Unit of
 * reportFullyDrawn, kind 1 returns whatever e gives, and the other kinds each build and return a
 * new object.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.navigationevent.DirectNavigationEventInput

class ActivitySetupSupplier(
    val activity: FragmentActivity,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val unused = ComponentActivity.a_3
            activity.reportFullyDrawn()
        }
        1 -> ComponentActivity.e(activity)
        2 -> {
            val unused = ComponentActivity.a_3
            // Each call makes a fresh input, passes it to the dispatcher's b and returns it, so
            // repeated calls hand over separate inputs.
            val directNavigationEventInput = DirectNavigationEventInput()
            activity.navigationEventDispatcher.b(directNavigationEventInput)
            directNavigationEventInput
        }
        3 -> {
            val unused = ComponentActivity.a_3
            // The factory gets the intent's extras, or null when there is no intent or it carries
            // no extras.
            SavedStateViewModelFactory(activity.application, activity, activity.getIntent()?.getExtras())
        }
        else -> {
            val unused = ComponentActivity.a_3
            val fallbackCallback = ActivityRunnable(activity, 0)
            val onBackPressedDispatcher = OnBackPressedDispatcher(fallbackCallback)
            // Below API 33 the dispatcher is returned with only its fallback. From API 33 it is
            // also tied to the lifecycle: off the main thread that work is posted and may run
            // after the return; on the main thread it happens at once.
            if (Build.VERSION.SDK_INT >= 33) {
                // The dispatcher must be wired up on the main thread
                if (Looper.myLooper() != Looper.getMainLooper()) Handler(Looper.getMainLooper()).post(TaskRunnable(5, activity, onBackPressedDispatcher))
                else activity.getLifecycle().a(LifecycleEventDispatcher(0, onBackPressedDispatcher, activity))
            }
            onBackPressedDispatcher
        }
    }
}
