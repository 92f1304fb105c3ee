/*
 * Runs a map refit on the road book route edit screen by calling fitMapToRoute on the owning
 * activity.
 */
package unnamed;

import cn.solmeza.tanxian.app.ui.activity.RoadBookUnpublishedRouteEditActivity;

import java.text.SimpleDateFormat;

public final class RoadBookEditRunnable implements Runnable {
    public final int type;

    public final RoadBookUnpublishedRouteEditActivity activity;

    public RoadBookEditRunnable(RoadBookUnpublishedRouteEditActivity roadBookUnpublishedRouteEditActivity, int type) {
        this.type = type;
        this.activity = roadBookUnpublishedRouteEditActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        RoadBookUnpublishedRouteEditActivity roadBookUnpublishedRouteEditActivity = this.activity;
        // Selector 0 and every other value make the same call, so the type passed in does not
        // change what runs.
        switch (type) {
            case 0:
                roadBookUnpublishedRouteEditActivity.fitMapToRoute();
                break;
            default:
                roadBookUnpublishedRouteEditActivity.fitMapToRoute();
                break;
        }
    }
}
