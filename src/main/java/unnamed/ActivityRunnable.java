/*
 * Runnable that defers one of two actions on a held FragmentActivity, picked by the integer mode
 * fixed at construction: mode 0 passes the activity to a static ComponentActivity helper, and any
 * other mode invalidates the activity's options menu.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

public final class ActivityRunnable implements Runnable {
    public final int mode;
    public final FragmentActivity activity;

    public ActivityRunnable(FragmentActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = this.mode;
        FragmentActivity targetActivity = this.activity;
        switch (i) {
            case 0:
                ComponentActivity.g(targetActivity);
                return;
            default:
                int i2 = ComponentActivity.a_3;
                targetActivity.invalidateMenu();
                return;
        }

    }
}
