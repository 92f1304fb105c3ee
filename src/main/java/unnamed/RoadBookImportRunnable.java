/*
 * Runnable that fits the activity's map to its route; every mode, 0 or any other, calls
 * fitMapToRoute, so the mode does not change what runs.
 */
package unnamed;

import cn.solmeza.tanxian.app.ui.activity.RoadBookImportActivity;

public final class RoadBookImportRunnable implements Runnable {
    /**
     * Stored, but has no effect on run.
     */
    public final int mode;
    public final RoadBookImportActivity activity;

    public RoadBookImportRunnable(RoadBookImportActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = this.mode;
        RoadBookImportActivity roadBookImportActivity = this.activity;
        switch (i) {
            case 0:
                roadBookImportActivity.fitMapToRoute();
                return;
            default:
                roadBookImportActivity.fitMapToRoute();
                return;
        }
    }
}
