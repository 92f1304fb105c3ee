/*
 * Handles the one-argument callbacks of the home screen, with one branch per kind given at
 * construction; every branch returns Unit. The argument's type depends on the kind. Route, layer,
 * safety, road and article clicks pass an adapter Item, kind 3 passes a PermissionOutcome, and
 * kind 0 ignores its argument. Branches read and write fragment state (the top dialog, layer mode,
 * mapViewState, the view model) and open screens through the fragment's AppNavigator.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

import cn.solmeza.tanxian.app.data.model.HomeLocationStatus;
import cn.solmeza.tanxian.app.data.model.RoadBookRouteBean;
import cn.solmeza.tanxian.app.router.AppNavigator;
import cn.solmeza.tanxian.app.ui.adapter.HomeArticleAdapter;
import cn.solmeza.tanxian.app.ui.adapter.HomeMapLayerAdapter;
import cn.solmeza.tanxian.app.ui.adapter.HomeMarkerRouteAdapter;
import cn.solmeza.tanxian.app.ui.adapter.HomeRoadAdapter;
import cn.solmeza.tanxian.app.ui.adapter.HomeSafetyAdapter;
import cn.solmeza.tanxian.app.ui.fragment.HomeFragment;
import cn.solmeza.tanxian.app.ui.viewmodel.HomeViewModel;
import cn.solmeza.tanxian.baselib.permission.PermissionOutcome;
import cn.solmeza.tanxian.maplib.core.MapLayerMode;
import cn.solmeza.tanxian.maplib.core.MapViewState;
import cn.solmeza.tanxian.maplib.ui.MapHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomeFragmentCallback implements Function1 {
    public final int kind;
    public final HomeFragment fragment;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        HomeFragment homeFragment = this.fragment;
        switch (this.kind) {
            // Starts signal-status observation with the flag set to true.
            case 0:
                ((HomeViewModel) homeFragment.getViewModel()).startSignalStatusObservation(true);
                return unit;
            // Closes the SOS dialog first, then builds a route bean from the marker item. Fields
            // the item lacks are filled with 0 or empty strings, and the id becomes its decimal
            // string, so id 42 becomes "42".
            case 1:
                HomeMarkerRouteAdapter.Item item = (HomeMarkerRouteAdapter.Item) value;
                homeFragment.dismissSosDialog();
                AppNavigator appNavigator = homeFragment.getAppNavigator();
                Context requireContext = homeFragment.requireContext();
                appNavigator.openRoadBookRoute(requireContext, new RoadBookRouteBean(String.valueOf(item.getId()), 0L, item.getTitle(), item.getCate(), "", item.getCover(), item.getMileage(), 0L, item.getCreateTime(), 0, 0, "", "", "", ""));
                return unit;
            case 2:
                HomeMapLayerAdapter.Item item2 = (HomeMapLayerAdapter.Item) value;
                // The top dialog may never have been shown or may already be cleared, hence the
                // null check.
                AppCompatDialog appCompatDialog = homeFragment.topDialog;
                if (appCompatDialog != null) {
                    appCompatDialog.dismiss();
                }
                MapHostFragment mapHostFragment = homeFragment.findMapHostFragment();
                // With no map host the layer cannot change. Only a string-resource toast is shown,
                // and the fragment's layer mode stays as it was.
                if (mapHostFragment == null) {
                    homeFragment.showToast(homeFragment.getString(2131951933));
                } else {
                    MapLayerMode layerMode = item2.getMode();
                    // Stores the mode on both the fragment and the map host, then copies the
                    // host's view state back, so the fragment's cached mapViewState matches the
                    // map after the switch.
                    homeFragment.setLayerMode(layerMode);
                    mapHostFragment.setLayerMode(layerMode);
                    MapViewState mapViewState = mapHostFragment.getViewState();
                    homeFragment.mapViewState = mapViewState;
                    // The toast formats the chosen layer's localized title into a template string
                    // resource.
                    homeFragment.showToast(homeFragment.getString(2131951932, homeFragment.getString(item2.getTitleRes())));
                }
                return unit;
            case 3:
                PermissionOutcome result2 = (PermissionOutcome) value;
                // Skips everything if the fragment is no longer added when the result arrives,
                // since requireContext would throw in that state.
                if (homeFragment.isAdded()) {
                    // An empty denied list means every requested permission was granted, so
                    // locating starts and the POI search opens.
                    if (result2.getDeniedPermissions().isEmpty()) {
                        homeFragment.getMapRuntimeGateway().startLocating();
                        AppNavigator appNavigator2 = homeFragment.getAppNavigator();
                        Context requireContext2 = homeFragment.requireContext();
                        appNavigator2.openSearchPoi(requireContext2);
                    } else {
                        ((HomeViewModel) homeFragment.getViewModel()).setLocationStatus(HomeLocationStatus.PERMISSION_DENIED);
                        // Marks location as denied, then picks the second toast resource when any
                        // permission is permanently denied, and the first otherwise.
                        boolean permanentlyDenied = !result2.getPermanentlyDeniedPermissions().isEmpty();
                        int messageRes = 2131951921;
                        if (permanentlyDenied) {
                            messageRes = 2131951922;
                        }
                        homeFragment.showToast(homeFragment.getString(messageRes));
                    }
                }
                return unit;
            case 4:
                HomeSafetyAdapter.Item safety = (HomeSafetyAdapter.Item) value;
                HomeViewModel homeViewModel = (HomeViewModel) homeFragment.getViewModel();
                // Narrowed with a cast, so an id outside int range does not survive intact.
                int itemId = (int) safety.getId();
                homeViewModel.openHomeSafetyArticle(itemId);
                return unit;
            case 5:
                HomeRoadAdapter.Item item3 = (HomeRoadAdapter.Item) value;
                AppNavigator appNavigator4 = homeFragment.getAppNavigator();
                Context requireContext3 = homeFragment.requireContext();
                // Road items supply a cover URL and a location but no category, mileage or
                // creation time. The bean therefore gets defaults in those slots and the location
                // in a later one.
                appNavigator4.openRoadBookRoute(requireContext3, new RoadBookRouteBean(String.valueOf(item3.getId()), 0L, item3.getTitle(), 0, "", item3.getCoverUrl(), "", 0L, "", 0, 0, "", "", item3.getLocation(), ""));
                return unit;
            default:
                // Any kind above 5 is treated as an article click and opens community detail with
                // the id cast to int.
                HomeArticleAdapter.Item item4 = (HomeArticleAdapter.Item) value;
                AppNavigator appNavigator5 = homeFragment.getAppNavigator();
                Context requireContext4 = homeFragment.requireContext();
                appNavigator5.openCommunityDetail(requireContext4, (int) item4.getId());
                return unit;
        }
    }

    public HomeFragmentCallback(HomeFragment homeFragment, int i) {
        this.kind = i;
        this.fragment = homeFragment;
    }
}
