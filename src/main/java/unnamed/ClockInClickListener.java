/*
 * Click handler for the clock-in map screen whose constructor mode picks one action: close the
 * screen, recenter through the map controller, recenter through the fragment with a status check,
 * zoom in, zoom out, or show a fixed message. Map actions look up the map fragment first and skip
 * the map work when it is absent, though some still show a toast.
 */
package unnamed;

import android.view.View;

import cn.solmeza.tanxian.app.ui.activity.ClockInActivity;
import cn.solmeza.tanxian.maplib.core.MapRecenterResult;
import cn.solmeza.tanxian.maplib.core.MapRecenterStatus;
import cn.solmeza.tanxian.maplib.ui.MapHostFragment;

public final class ClockInClickListener implements View.OnClickListener {
    public final int mode;
    public final ClockInActivity activity;

    public ClockInClickListener(ClockInActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        ClockInActivity activity = this.activity;
        switch (mode) {
            case 0:
                {
                    int marker = ClockInActivity.DEFAULT_VALUE;
                    activity.finish();
                    return;
                }
            case 1:
                {
                    int marker = ClockInActivity.DEFAULT_VALUE;
                    MapHostFragment mapFragment = activity.findMapFragment();
                    if (mapFragment != null) {
                        // The controller's recenter result carries the new view state. It is
                        // stored on the fragment first and then that stored state is rendered, so
                        // the view reflects the recentered camera.
                        mapFragment.setViewState(mapFragment.getMapController().recenterToUser().getViewState());
                        mapFragment.renderState(mapFragment.getViewState());
                    }
                    // This toast is shown even when no map fragment was found.
                    activity.showToast(activity.getString(2131951721));
                    return;
                }
            case 2:
                {
                    int marker = ClockInActivity.DEFAULT_VALUE;
                    activity.showToast(activity.getString(2131951716));
                    MapHostFragment mapFragment = activity.findMapFragment();
                    MapRecenterStatus status = null;
                    MapRecenterResult result;
                    if (mapFragment != null) {
                        result = mapFragment.recenter();
                    } else {
                        result = null;
                    }
                    // The second toast appears unless recenter reports CENTERED or REFRESHING.
                    // With no fragment the result and its status are null and match neither, so a
                    // missing map also gets the second message right after the first.
                    if ((result != null ? result.getStatus() : null) != MapRecenterStatus.CENTERED
                            && (result != null ? result.getStatus() : status) != MapRecenterStatus.REFRESHING) {
                        activity.showToast(activity.getString(2131951717));
                    }
                    return;
                }
            case 3:
                {
                    int marker = ClockInActivity.DEFAULT_VALUE;
                    MapHostFragment mapFragment = activity.findMapFragment();
                    if (mapFragment != null) {
                        // zoomIn returns an int that is boxed and passed as the format argument of
                        // the message string. With no fragment, no toast is shown at all.
                        activity.showToast(activity.getString(2131951723, Integer.valueOf(mapFragment.zoomIn())));
                    }
                    return;
                }
            case 4:
                {
                    int marker = ClockInActivity.DEFAULT_VALUE;
                    MapHostFragment mapFragment = activity.findMapFragment();
                    if (mapFragment != null) {
                        activity.showToast(activity.getString(2131951724, Integer.valueOf(mapFragment.zoomOut())));
                    }
                    return;
                }
            default:
                {
                    int marker = ClockInActivity.DEFAULT_VALUE;
                    activity.showToast(activity.getString(2131951719));
                    return;
                }
        }
    }
}
