/*
 * Callback run with the result of a location permission request, returning Unit. Kind 0 updates a
 * home fragment and any other kind updates a road book recording screen. In both, an empty denied
 * list counts as a full grant. userInitiated tells whether the request came from a user action,
 * which adds an extra step on success and, for the fragment, a toast on denial.
 */
package unnamed;

import android.content.Context;

import cn.solmeza.tanxian.app.data.model.HomeLocationStatus;
import cn.solmeza.tanxian.app.service.HealthMonitoringService;
import cn.solmeza.tanxian.app.ui.activity.RoadBookRecordActivity;
import cn.solmeza.tanxian.app.ui.fragment.HomeFragment;
import cn.solmeza.tanxian.app.ui.viewmodel.HomeViewModel;
import cn.solmeza.tanxian.baselib.permission.PermissionOutcome;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LocationPermissionResultHandler implements Function1<Object, Unit> {
    public final int kind;
    public final Object target;
    public final boolean userInitiated;

    public LocationPermissionResultHandler(int kind, Object target, boolean userInitiated) {
        this.kind = kind;
        this.target = target;
        this.userInitiated = userInitiated;
    }

    @Override
    public final Unit invoke(Object result) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean userInitiated = this.userInitiated;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    HomeFragment fragment = (HomeFragment) target;
                    PermissionOutcome outcome = (PermissionOutcome) result;
                    // Cleared before anything else, so the pending flag is reset whatever the
                    // outcome.
                    fragment.locationPermissionPending = false;
                    if (outcome.getDeniedPermissions().isEmpty()) {
                        int state = HealthMonitoringService.DEFAULT_STATE;
                        Context context = fragment.requireContext();
                        HealthMonitoringService.Companion.start(context);
                        // The map is marked active only when the fragment is visible and has a
                        // view.
                        fragment.setMapActive(!fragment.isHidden() && fragment.getView() != null);
                        fragment.locateOnStart();
                        // A user-initiated request goes on to the my-location action; otherwise
                        // nearby data is refreshed only if map view state exists.
                        if (userInitiated) {
                            fragment.handleMyLocationClick();
                        } else if (fragment.mapViewState != null) {
                            fragment.refreshNearby();
                        }
                    } else {
                        HomeViewModel model = (HomeViewModel) fragment.getViewModel();
                        model.setLocationStatus(HomeLocationStatus.PERMISSION_DENIED);
                        if (userInitiated) {
                            // The message differs depending on whether any permission was
                            // permanently denied.
                            fragment.showToast(fragment.getString(!outcome.getPermanentlyDeniedPermissions().isEmpty() ? 2131951922 : 2131951921));
                        }
                    }
                    // Runs on both the granted and denied paths.
                    fragment.refreshLocationUi();
                    return unit;
                }
            default:
                {
                    RoadBookRecordActivity activity = (RoadBookRecordActivity) target;
                    PermissionOutcome outcome = (PermissionOutcome) result;
                    int stability = RoadBookRecordActivity.DEFAULT_FLAG;
                    if (!outcome.getDeniedPermissions().isEmpty()) {
                        activity.showToast(activity.getString(2131953104));
                    } else {
                        // Location updates start on every grant, and the extra locating step runs
                        // only for user-initiated requests.
                        if (userInitiated) {
                            activity.startLocating();
                        }
                        activity.startLocationUpdates();
                    }
                    return unit;
                }
        }
    }
}
