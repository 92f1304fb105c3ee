/*
 * Click listener for items of a popup on the road-book route detail screen. Every action first
 * dismisses the popup, and then the action code chosen at construction decides what follows. Codes
 * 0 and 1 open the POI search with true or false. Code 2 opens a directory picker when the route
 * has points. Any other code requests file-pick or storage-read permission for the GPX import.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import cn.solmeza.tanxian.app.ui.activity.RoadBookRouteDetailActivity;
import cn.solmeza.tanxian.baselib.permission.PermissionGroup;

public final class RouteDetailClickListener implements View.OnClickListener {

    public final PopupWindow popupWindow;

    public final RoadBookRouteDetailActivity activity;

    public final int action;

    public RouteDetailClickListener(PopupWindow popupWindow, RoadBookRouteDetailActivity roadBookRouteDetailActivity, int i) {
        this.action = i;
        this.popupWindow = popupWindow;
        this.activity = roadBookRouteDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Dismissing comes first in every branch, so the popup closes even when the
                // follow-up only shows a toast.
                this.popupWindow.dismiss();
                this.activity.openPoiSearch(true);
                return;
            case 1:
                this.popupWindow.dismiss();
                this.activity.openPoiSearch(false);
                return;
            case 2:
                this.popupWindow.dismiss();
                // With no points in the UI state, the user gets a toast and no picker opens.
                if (this.activity.getUiState().getPoints().isEmpty()) {
                    this.activity.showToast(this.activity.getString(2131952956));
                } else {
                    // 选择目录，并申请读写及持久化的 URI 权限
                    Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                    intent.addFlags(67);
                    // RoadBookRouteDetailCallback 6 receives the picked directory.
                    this.activity.launchForResult(intent, new RoadBookRouteDetailCallback(this.activity, 6));
                }
                return;
            default:
                // Any code other than 0, 1 or 2 ends up here.
                this.popupWindow.dismiss();
                // The request key identifies this GPX import. RoadBookRouteDetailCallback 5 runs with the
                // permission result.
                this.activity.getPermissionManager().request(PermissionGroup.FILE_PICK_OR_STORAGE_READ,
                        "road_book_route_detail_gpx_import", new RoadBookRouteDetailCallback(this.activity, 5));
                return;
        }
    }

}
