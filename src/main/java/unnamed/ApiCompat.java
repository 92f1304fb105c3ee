/*
 * Static wrappers that each forward one call to a platform or Material API with fixed arguments,
 * so callers need not repeat the constant values.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.job.JobScheduler;
import android.view.SurfaceView;
import android.widget.EditText;
import android.window.SurfaceSyncGroup;

import com.google.android.material.search.SearchBar;

public abstract class ApiCompat {
    public static JobScheduler forWorkNamespace(JobScheduler jobScheduler) {
        // Returns a scheduler limited to this namespace. Jobs scheduled, queried or cancelled
        // through it do not touch jobs in other namespaces.
        return jobScheduler.forNamespace("androidx.work.systemjobscheduler");
    }

    public static SurfaceSyncGroup newSurfaceSyncGroup() {
        // The literal is only the sync group's name. Every call creates a new group.
        return new SurfaceSyncGroup("exo-sync-b-334901521");
    }

    public static void allowBackgroundActivityStart(ActivityOptions activityOptions) {
        // Mode 1 is the platform constant that allows background activity starts for a
        // PendingIntent sent with these options.
        activityOptions.setPendingIntentBackgroundActivityStartMode(1);
    }

    public static void setSurfaceLifecycleMode(final SurfaceView surfaceView) {
        surfaceView.setSurfaceLifecycle(2);
    }

    public static void enableHandwriting(final EditText editText) {
        // Marks this field as the target that receives handwriting started on a delegator view.
        editText.setIsHandwritingDelegate(true);
    }

    public static void setHandwritingOffsets(final SearchBar searchBar, final float n, final float n2) {
        // Only the left and right bounds are extended, by n and n2. Top and bottom offsets are
        // fixed at 0.
        searchBar.setHandwritingBoundsOffsets(n, 0.0F, n2, 0.0F);
    }
}
