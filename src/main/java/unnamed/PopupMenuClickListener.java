/*
 * Click handler for a popup menu on the unpublished route edit screen; each mode first dismisses
 * the popup, then starts one action on the activity. Modes 0 and 1 start multi-route with true and
 * false. Mode 2 converts the track points to GPX waypoints and, if any exist, asks the user to
 * pick a document tree. Any other mode requests file-read permission for a GPX import. Results
 * come back through RoadBookUnpublishedRouteEditCallback with mode 3 or 2.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.app.data.model.RoadBookGpxWaypoint;
import cn.solmeza.tanxian.app.data.model.RoadBookLocalRoutePointBean;
import cn.solmeza.tanxian.app.ui.activity.RoadBookUnpublishedRouteEditActivity;
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookUnpublishedRouteEditUiState;
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookUnpublishedRouteEditViewModel;
import cn.solmeza.tanxian.baselib.permission.PermissionGroup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public final class PopupMenuClickListener implements View.OnClickListener {
    public final int mode;
    public final PopupWindow window;
    public final RoadBookUnpublishedRouteEditActivity activity;

    public PopupMenuClickListener(PopupWindow window, RoadBookUnpublishedRouteEditActivity activity, int mode) {
        this.mode = mode;
        this.window = window;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        RoadBookUnpublishedRouteEditActivity activity = this.activity;
        PopupWindow popupWindow = this.window;

        switch (i) {
            case 1:
                popupWindow.dismiss();
                activity.startMultiRoute(false);
                return;
            case 2:
                popupWindow.dismiss();
                // Reads the current UI state snapshot; the casts require the activity's view model
                // and its state value to have these types.
                Iterable<RoadBookLocalRoutePointBean> uiStateTrackPoints = ((RoadBookUnpublishedRouteEditUiState) ((RoadBookUnpublishedRouteEditViewModel) activity.getViewModel()).getUiState().getValue()).getTrackPoints();
                ArrayList<RoadBookGpxWaypoint> waypoints = new ArrayList<>();

                for (RoadBookLocalRoutePointBean point : uiStateTrackPoints) {
                    // Points that cannot be converted come back null and are skipped, so the list
                    // can be shorter than the track.
                    RoadBookGpxWaypoint waypoint = RoadBookUnpublishedRouteEditActivity.toGpxWaypoint(point);
                    if (waypoint != null) {
                        waypoints.add(waypoint);
                    }
                }

                // When no point converts, a toast is shown and no picker opens.
                if (waypoints.isEmpty()) {
                    activity.showToast(activity.getString(R.string.road_book_upload_edit_gpx_no_waypoints));
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                // Requests read, write and persistable grants on the tree the user picks, so
                // access can be kept beyond this launch.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                activity.launchForResult(intent, new RoadBookUnpublishedRouteEditCallback(activity, 3));
                return;
            case 0:
                popupWindow.dismiss();
                activity.startMultiRoute(true);
                return;
            default:
                popupWindow.dismiss();
                // The string key travels with the permission request, and the callback with mode 2
                // handles the outcome.
                activity.getPermissionManager().request(
                        PermissionGroup.FILE_PICK_OR_STORAGE_READ,
                        "road_book_edit_gpx_import",
                        new RoadBookUnpublishedRouteEditCallback(activity, 2)
                );
                return;
        }

    }
}
