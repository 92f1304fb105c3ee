/*
 * Routes each location snapshot to one of five owners, picked by the kind fixed at construction: 0
 * an AmapMapController, 1 a HomeMultiRouteActivity, 2 a MainSosRescueActivity, 3 a
 * PreviewMapController, and any other kind a RoadBookRecordActivity. Each branch casts the owner,
 * so an owner of the wrong type for its kind throws ClassCastException on the first update. The
 * controller branches fold the snapshot into their view state, while the activity branches pass it
 * to their own handlers.
 */
package unnamed;

import cn.solmeza.tanxian.app.ui.activity.HomeMultiRouteActivity;
import cn.solmeza.tanxian.app.ui.activity.RoadBookRecordActivity;
import cn.solmeza.tanxian.app.ui.activity.rescue.MainSosRescueActivity;
import cn.solmeza.tanxian.maplib.core.GeoPoint;
import cn.solmeza.tanxian.maplib.core.MapCameraState;
import cn.solmeza.tanxian.maplib.core.MapRecenterResult;
import cn.solmeza.tanxian.maplib.core.MapRecenterStatus;
import cn.solmeza.tanxian.maplib.core.MapViewState;
import cn.solmeza.tanxian.maplib.location.LocationService;
import cn.solmeza.tanxian.maplib.location.LocationServiceKt;
import cn.solmeza.tanxian.maplib.location.LocationSnapshotFreshness;
import cn.solmeza.tanxian.maplib.location.MapLocationSnapshot;
import cn.solmeza.tanxian.maplib.provider.amap.AmapMapController;
import cn.solmeza.tanxian.maplib.provider.preview.PreviewMapController;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class LocationSnapshotDispatcher implements LocationService.Listener {
    public final int kind;
    public final Object owner;

    public LocationSnapshotDispatcher(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // cn.solmeza.tanxian.maplib.location.LocationService.Listener
    public final void onLocationChanged(MapLocationSnapshot snapshot) {
        switch (this.kind) {
            case 0:
                AmapMapController amapMapController = (AmapMapController) this.owner;
                AtomicLong atomicLong = AmapMapController.instanceCounter;
                GeoPoint geoPoint = snapshot.point;
                boolean hasValidPoint = LocationServiceKt.hasValidPoint(snapshot);
                if (hasValidPoint) {
                    // With a valid point, the controller is prepared, its permission state is
                    // refreshed and the snapshot is pushed to its listener, all before any camera
                    // decision.
                    amapMapController.prepareLocationUpdate();
                    amapMapController.updateLocationPermission();
                    amapMapController.pushLocationToListener(snapshot);
                    boolean isLive = LocationServiceKt.isLive(snapshot);
                    // A pending refresh wins over the other two rules. All three rules need a live
                    // snapshot, and centering on the first fix applies only while the map is not
                    // yet following.
                    boolean recenterNow = amapMapController.locationRefreshing && isLive;
                    boolean centerFirstFix = amapMapController.centerOnFirstFix && !amapMapController.followLocation && isLive;
                    boolean followHeadingNow = amapMapController.followHeading && isLive;
                    if (recenterNow) {
                        // The refresh flag is cleared and follow is turned on before recentering,
                        // so the next live snapshot is treated neither as a refresh nor as a first
                        // fix.
                        amapMapController.locationRefreshing = false;
                        amapMapController.followLocation = true;
                        amapMapController.recenterOnSnapshot(snapshot);
                    } else {
                        boolean moveCamera = centerFirstFix || followHeadingNow;
                        MapViewState mapViewState = amapMapController.viewState;
                        MapCameraState mapCameraState = mapViewState.camera;
                        // The view state is rebuilt with the snapshot in either case, but its
                        // camera target moves to the new point only when the camera is about to
                        // move.
                        MapViewState copy = MapViewState.copy$default(mapViewState, null, MapCameraState.copy$default(mapCameraState, moveCamera ? geoPoint : mapCameraState.target, 0, 14), null, snapshot, null, false, 943);
                        amapMapController.updateViewState(copy);
                        if (moveCamera) {
                            // Setting follow makes centerFirstFix false from then on. For example,
                            // with centerOnFirstFix set and followHeading off, the first live fix
                            // animates to the point, and later live fixes only update the state.
                            amapMapController.followLocation = true;
                            // Heading follow uses newLatLng, which keeps the map's current zoom.
                            // First-fix centering uses newLatLngZoom with the zoom stored in the
                            // view state. When there is no map, the state still changes but
                            // nothing animates.
                            CameraUpdate newLatLng = followHeadingNow ? CameraUpdateFactory.newLatLng(AmapMapController.toLatLng(geoPoint)) : CameraUpdateFactory.newLatLngZoom(AmapMapController.toLatLng(geoPoint), amapMapController.viewState.camera.zoom);
                            AMap aMap = amapMapController.aMap;
                            if (aMap != null) {
                                aMap.animateCamera(newLatLng);
                            }
                        }
                    }
                } else {
                    boolean refreshing = amapMapController.locationRefreshing;
                    // Without a valid point, the controller acts only while a refresh is pending
                    // and the snapshot carries an error code. It then ends the refresh, stores the
                    // snapshot and reports UNAVAILABLE to the recenter callbacks. A snapshot with
                    // no error code leaves the refresh pending.
                    if (refreshing && snapshot.errorCode != null && (refreshing || !amapMapController.recenterCallbacks.isEmpty())) {
                        amapMapController.locationRefreshing = false;
                        MapViewState unavailableState = MapViewState.copy$default(amapMapController.viewState, null, null, null, snapshot, null, false, 959);
                        amapMapController.updateViewState(unavailableState);
                        amapMapController.notifyRecenterCallbacks(new MapRecenterResult(MapRecenterStatus.UNAVAILABLE, unavailableState, null, 8));
                    }
                }
                return;
            case 1:
                HomeMultiRouteActivity homeMultiRouteActivity = (HomeMultiRouteActivity) this.owner;
                int i = HomeMultiRouteActivity.MODE;
                // The route search starts only when the activity is waiting for a location and the
                // snapshot has a valid point; any other update is ignored.
                if (homeMultiRouteActivity.awaitingLocation && LocationServiceKt.hasValidPoint(snapshot)) {
                    homeMultiRouteActivity.startRouteSearch();
                    homeMultiRouteActivity.refreshRouteUi();
                    return;
                }
                return;
            case 2:
                MainSosRescueActivity mainSosRescueActivity = (MainSosRescueActivity) this.owner;
                List list = MainSosRescueActivity.reasonOptions;
                mainSosRescueActivity.handleLocationSnapshot(snapshot);
                return;
            case 3:
                PreviewMapController previewMapController = (PreviewMapController) this.owner;
                if (LocationServiceKt.hasValidPoint(snapshot) && LocationServiceKt.hasValidPoint(snapshot)) {
                    LocationSnapshotFreshness locationSnapshotFreshness = snapshot.freshness;
                    // Snapshots with EMPTY or PLACEHOLDER freshness are dropped, so the preview
                    // camera moves only for other freshness values.
                    if (locationSnapshotFreshness != LocationSnapshotFreshness.EMPTY && locationSnapshotFreshness != LocationSnapshotFreshness.PLACEHOLDER) {
                        MapViewState mapViewState2 = previewMapController.viewState;
                        previewMapController.updateState(MapViewState.copy$default(mapViewState2, null, MapCameraState.copy$default(mapViewState2.camera, snapshot.point, 0, 14), null, snapshot, null, false, 943));
                        return;
                    }
                    return;
                }
                return;
            default:
                RoadBookRecordActivity roadBookRecordActivity = (RoadBookRecordActivity) this.owner;
                int i2 = RoadBookRecordActivity.DEFAULT_FLAG;
                // A good fix needs a valid point, a live snapshot and no mock flag. The button is
                // refreshed from this flag before the snapshot itself is handled.
                roadBookRecordActivity.hasGoodFix = LocationServiceKt.hasValidPoint(snapshot) && LocationServiceKt.isLive(snapshot) && !snapshot.isMock;
                roadBookRecordActivity.updateLocationButton();
                roadBookRecordActivity.handleLocationSnapshot(snapshot);
                return;
        }
    }
}
