/*
 * Kotlin callback for the multi-route screen whose constructor mode selects one of three inputs.
 * Mode 0 handles a permission result: it starts locating when nothing was denied, and otherwise
 * shows a toast and closes the screen. Mode 1 handles the POI search result. It stores the chosen
 * place as the start or end point, depending on which node was pending, then refreshes and
 * replans. The default mode handles a tapped route summary by selecting its id and redrawing the
 * current plan.
 */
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

import kotlin.NoWhenBranchMatchedException;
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
                    // Any denied permission, even one of several, counts as failure and closes the
                    // screen.
                    if (it.getDeniedPermissions().isEmpty()) {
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
                    // -1 is Activity.RESULT_OK. Any other code, such as a cancel, only forgets
                    // which node was being edited and leaves both points unchanged.
                    if (result.getResultCode() != -1) {
                        activity.pendingNodeTarget = null;
                    } else {
                        Intent data = result.getData();
                        HomeSearchPoiSelection selection;
                        if (data != null) {
                            selection = HomeSearchPoiIntentExtras.INSTANCE.loadFromIntent(data);
                        } else {
                            selection = null;
                        }
                        // A missing intent, a selection that fails to load and one without a valid
                        // location all take the same path: the pending node is cleared and an
                        // error toast is shown.
                        if (selection != null && selection.getHasValidLocation()) {
                            HomeMultiRouteActivity.RouteNodeTarget target = activity.pendingNodeTarget;
                            int targetIndex;
                            if (target == null) {
                                targetIndex = -1;
                            } else {
                                // The enum ordinal becomes branch number 1 for origin or 2 for
                                // destination.
                                targetIndex = target.ordinal() + 1;
                            }
                            // Example: a pending target with ordinal 0 gives 1 and sets startPoi,
                            // ordinal 1 gives 2 and sets endPoi, and a null target gives -1 and
                            // also sets endPoi.
                            if (targetIndex != -1) {
                                if (targetIndex != 1) {
                                    if (targetIndex != 2) {
                                        // Any other branch number throws, leaving
                                        // pendingNodeTarget unchanged.
                                        throw new NoWhenBranchMatchedException();
                                    }
                                    activity.endPoi = selection;
                                } else {
                                    activity.startPoi = selection;
                                }
                            } else {
                                activity.endPoi = selection;
                            }
                            // These steps run only after the point fields are set, so refreshing
                            // the node views and planning see the new selection, and the old
                            // result is cleared before replanning.
                            activity.pendingNodeTarget = null;
                            activity.refreshNodeViews();
                            activity.clearRouteResult();
                            activity.planPendingRoute();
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
                    // The selected id is stored even when there is no plan to show. The plan is
                    // redrawn only when both the request and the result are present.
                    activity.selectedRouteId = item.getRouteId();
                    RoutePlanRequest request = activity.routeRequest;
                    if (request != null) {
                        RoutePlanResult planResult = activity.routeResult;
                        if (planResult != null) {
                            activity.showRouteResult(request, planResult);
                        }
                    }
                    return unit;
                }
        }
    }
}
