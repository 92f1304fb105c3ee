package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import cn.solmeza.tanxian.app.data.model.HomeSearchPoiSelection;
import cn.solmeza.tanxian.app.feature.map.model.RouteSummaryUiItem;
import cn.solmeza.tanxian.app.ui.activity.HomeMultiRouteActivity;
import cn.solmeza.tanxian.app.ui.activity.HomeSearchPoiIntentExtras;
import cn.solmeza.tanxian.baselib.permission.PermissionOutcome;
import cn.solmeza.tanxian.maplib.route.RoutePlanRequest;
import cn.solmeza.tanxian.maplib.route.RoutePlanResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomeMultiRouteResultHandler implements Function1 {
    public final int mode;
    public final HomeMultiRouteActivity activity;

    public HomeMultiRouteResultHandler(HomeMultiRouteActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        HomeMultiRouteActivity activity = this.activity;
        switch (mode) {
            case 0:
                {
                    PermissionOutcome it = (PermissionOutcome) obj;
                    int marker = HomeMultiRouteActivity.INIT_MARKER;
                    // Any denied permission, even one of several, shows a message and closes the
                    // screen.
                    if (it.deniedPermissions.isEmpty()) {
                        activity.startLocating();
                    } else {
                        activity.showToast(activity.getString(2131952012));
                        activity.finish();
                    }
                    return unit;
                }
            case 1:
                {
                    ActivityResult result = (ActivityResult) obj;
                    int marker = HomeMultiRouteActivity.INIT_MARKER;
                    // Any value of a other than -1 drops the pending target without reading b.
                    if (result.a != -1) {
                        activity.pendingNodeTarget = null;
                    } else {
                        Intent data = result.b;
                        HomeSearchPoiSelection selection;
                        if (data != null) {
                            selection = HomeSearchPoiIntentExtras.readSelection(data);
                        } else {
                            selection = null;
                        }
                        // A missing intent, a null selection and an invalid one all drop the
                        // target and show the same message.
                        if (selection != null && selection.isValid()) {
                            HomeMultiRouteActivity.RouteNodeTarget target = activity.pendingNodeTarget;
                            int targetIndex;
                            // A null target is mapped to -1 and treated like a destination choice.
                            if (target == null) {
                                targetIndex = -1;
                            } else {
                                // The switch map turns the enum ordinal into branch number 1 for
                                // origin or 2 for destination.
                                targetIndex = HomeMultiRouteActivity.WhenMappings.$SwitchMap$cn$ztx$tanxian$app$ui$activity$HomeMultiRouteActivity$RouteNodeTarget[target.ordinal()];
                            }
                            if (targetIndex != -1) {
                                if (targetIndex != 1) {
                                    if (targetIndex != 2) {
                                        // Any other branch number ends here with null, leaving
                                        // pendingNodeTarget unchanged.
                                        NoWhenBranch.fail();
                                        return null;
                                    }
                                    activity.destinationSelection = selection;
                                } else {
                                    activity.originSelection = selection;
                                }
                            } else {
                                activity.destinationSelection = selection;
                            }
                            // The target is cleared on every handled path so a later result is not
                            // applied to a stale node.
                            activity.pendingNodeTarget = null;
                            // Views are refreshed and the old route cleared before a new plan is
                            // requested for the updated endpoints.
                            activity.refreshNodeViews();
                            activity.resetRouteState();
                            activity.requestRoutePlan();
                        } else {
                            activity.pendingNodeTarget = null;
                            activity.showToast(activity.getString(2131952010));
                        }
                    }
                    return unit;
                }
            default:
                {
                    RouteSummaryUiItem item = (RouteSummaryUiItem) obj;
                    int marker = HomeMultiRouteActivity.INIT_MARKER;
                    // The chosen id is stored even when no plan exists yet, so a later render can
                    // use it.
                    activity.selectedRouteId = item.routeId;
                    RoutePlanRequest request = activity.routePlanRequest;
                    // Routes are redrawn only when both the request and its result are present.
                    if (request != null) {
                        RoutePlanResult planResult = activity.routePlanResult;
                        if (planResult != null) {
                            activity.renderRoutes(request, planResult);
                        }
                    }
                    return unit;
                }
        }
    }
}
