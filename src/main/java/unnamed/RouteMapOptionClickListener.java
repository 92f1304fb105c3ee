/*
 * Handles the choices in the route navigation popup. Each branch first dismisses the popup, then
 * hands the stored RoutePlanRequest to the activity: action 0 starts navigation inside the app, 1
 * and 2 open the GAODE and TENCENT external maps, and any other value opens BAIDU.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import cn.solmeza.tanxian.app.ui.activity.HomeMultiRouteActivity;
import cn.solmeza.tanxian.app.util.HomeRouteExternalMap;
import cn.solmeza.tanxian.maplib.route.RoutePlanRequest;

public final class RouteMapOptionClickListener implements View.OnClickListener {
    public final int action;
    public final HomeMultiRouteActivity activity;
    /**
     * Dismissed before the route starts, so it is closed whichever option is tapped.
     */
    public final PopupWindow popupWindow;
    public final RoutePlanRequest request;

    /**
     * Argument order differs from field order: popup, activity and request come first and action
     * last.
     */
    public RouteMapOptionClickListener(PopupWindow popupWindow, HomeMultiRouteActivity homeMultiRouteActivity, RoutePlanRequest routePlanRequest, int i) {
        this.action = i;
        this.popupWindow = popupWindow;
        this.activity = homeMultiRouteActivity;
        this.request = routePlanRequest;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int i = HomeMultiRouteActivity.REQUEST_CODE;
                this.popupWindow.dismiss();
                this.activity.startRouteInApp(this.request);
                return;
            case 1:
                int i2 = HomeMultiRouteActivity.REQUEST_CODE;
                this.popupWindow.dismiss();
                this.activity.openExternalMap(HomeRouteExternalMap.GAODE, this.request);
                return;
            case 2:
                int i3 = HomeMultiRouteActivity.REQUEST_CODE;
                this.popupWindow.dismiss();
                this.activity.openExternalMap(HomeRouteExternalMap.TENCENT, this.request);
                return;
            // Action 3 and any unexpected value both land here.
            default:
                int i4 = HomeMultiRouteActivity.REQUEST_CODE;
                this.popupWindow.dismiss();
                this.activity.openExternalMap(HomeRouteExternalMap.BAIDU, this.request);
                return;
        }
    }
}
