/*
 * Serves as the single click handler for the home screen's buttons, with actionId choosing the
 * action. Actions include dismissing dialogs, location-permission-gated search and my-location,
 * map refresh and zoom, filter chips, plain navigation, login-gated entries, and building two
 * bottom sheets. The message-board sheet and the map-layer sheet each attach new instances of this
 * class (actions 19, 20 and 22) to their own close controls. Creation and dismissal therefore meet
 * in the fragment's bottomDialog and topDialog fields. Every action reads or changes state on the
 * HomeFragment passed in, so that fragment must still be attached when a click arrives, because
 * several branches call requireContext.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.data.model.HomeAiCustomerServiceUiState;
import cn.solmeza.tanxian.app.databinding.DialogHomeMessageBoardBinding;
import cn.solmeza.tanxian.app.databinding.FragmentHomeBinding;
import cn.solmeza.tanxian.app.ui.adapter.HomeMapLayerAdapter;
import cn.solmeza.tanxian.app.ui.fragment.HomeFragment;
import cn.solmeza.tanxian.baselib.permission.PermissionGroup;
import cn.solmeza.tanxian.baselib.ui.dialog.CommonBottomSheetDialog;
import cn.solmeza.tanxian.baselib.ui.dialog.CommonDialogs;
import cn.solmeza.tanxian.baselib.widget.ViewTapFeedbackKt;
import cn.solmeza.tanxian.maplib.core.MapLayerMode;
import cn.solmeza.tanxian.maplib.core.MapViewState;
import cn.solmeza.tanxian.maplib.ui.MapHostFragment;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

public final class HomeFragmentClickListener implements View.OnClickListener {
    /**
     * Values 0 to 22 have their own cases. Any other value falls to the default branch, which
     * opens the map-layer picker.
     */
    public final int actionId;
    public final HomeFragment fragment;

    public HomeFragmentClickListener(HomeFragment homeFragment, int i) {
        this.actionId = i;
        this.fragment = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.actionId;
        HomeFragment homeFragment = this.fragment;
        switch (action) {
            // Cases 0, 7 and 21 all do this same dismissal.
            case 0:
                homeFragment.dismissSosDialog();
                return;
            case 1:
                // With foreground location granted, locating starts before the POI search opens.
                // Otherwise a permission request tagged "home_search" is made, and
                // HomeFragmentCallback action 3 receives the result, so nothing opens on this
                // click.
                if (homeFragment.getPermissionManager().isGroupGranted(PermissionGroup.LOCATION_FOREGROUND)) {
                    homeFragment.getMapRuntimeGateway().startLocating();
                    homeFragment.getAppNavigator().openSearchPoi(homeFragment.requireContext());
                    return;
                } else {
                    homeFragment.getPermissionManager().request(PermissionGroup.LOCATION_FOREGROUND, "home_search", new HomeFragmentCallback(homeFragment, 3));
                    return;
                }
            case 2:
                ViewTapFeedbackKt.playTapAnimation(view);
                if (!homeFragment.getPermissionManager().isGroupGranted(PermissionGroup.LOCATION_FOREGROUND)) {
                    // The pending flag is set on the fragment before the request is made. The
                    // result goes to LocationPermissionResultHandler with action 0 and true. When
                    // the permission is already granted, the flag is left untouched.
                    homeFragment.locationPermissionPending = true;
                    homeFragment.getPermissionManager().request(PermissionGroup.LOCATION_FOREGROUND, "home_location", new LocationPermissionResultHandler(0, homeFragment, true));
                    return;
                }
                homeFragment.handleMyLocationClick();
                return;
            case 3:
                ViewTapFeedbackKt.playTapAnimation(((FragmentHomeBinding) homeFragment.getBinding()).btnMapRefresh);
                ((FragmentHomeBinding) homeFragment.getBinding()).btnMapRefresh.animate().rotationBy(180.0f).setDuration(180L).withEndAction(new HomeFragmentRunnable(homeFragment, 1)).start();
                MapHostFragment findMapHostFragment = homeFragment.findMapHostFragment();
                // The map is re-rendered from its controller's current view state as soon as the
                // click is handled, without waiting for the animation. With no map host fragment,
                // the tap only animates.
                if (findMapHostFragment != null) {
                    findMapHostFragment.renderState(findMapHostFragment.getMapController().getViewState());
                    return;
                }
                return;
            case 4:
                ViewTapFeedbackKt.playTapAnimation(view);
                MapHostFragment findMapHostFragment2 = homeFragment.findMapHostFragment();
                if (findMapHostFragment2 != null) {
                    findMapHostFragment2.zoomIn();
                    return;
                }
                return;
            case 5:
                ViewTapFeedbackKt.playTapAnimation(view);
                MapHostFragment findMapHostFragment3 = homeFragment.findMapHostFragment();
                if (findMapHostFragment3 != null) {
                    findMapHostFragment3.zoomOut();
                    return;
                }
                return;
            case 6:
                HomeAiCustomerServiceUiState homeAiCustomerServiceUiState = homeFragment.getUiState().getAiCustomerService();
                // Opens only when the AI customer service entry is visible and its URL is not
                // blank. The title comes from a string resource, and true is passed as the last
                // flag.
                if (homeAiCustomerServiceUiState.getVisible() && !StringsKt.isBlank(homeAiCustomerServiceUiState.getUrl())) {
                    homeFragment.getAppNavigator().openWebView(homeFragment.requireContext(), homeAiCustomerServiceUiState.getUrl(), homeFragment.getString(2131951905), true);
                    return;
                }
                return;
            case 7:
                homeFragment.dismissSosDialog();
                return;
            case 8:
                // Cases 8 to 11 each hand a different filter checkbox from the binding to the same
                // onFilterClick handler.
                homeFragment.onFilterClick(((FragmentHomeBinding) homeFragment.getBinding()).ckbNearby);
                return;
            case 9:
                homeFragment.onFilterClick(((FragmentHomeBinding) homeFragment.getBinding()).ckbRescue);
                return;
            case 10:
                homeFragment.onFilterClick(((FragmentHomeBinding) homeFragment.getBinding()).ckbMaterial);
                return;
            case 11:
                homeFragment.onFilterClick(((FragmentHomeBinding) homeFragment.getBinding()).ckbOfficial);
                return;
            case 12:
                // Opens the safety guide with an empty list argument.
                homeFragment.getAppNavigator().openSafetyGuide(homeFragment.requireContext(), EmptyList.INSTANCE);
                return;
            case 13:
                homeFragment.getAppNavigator().openDiscoverMaster(homeFragment.requireContext());
                return;
            case 14:
                homeFragment.getAppNavigator().openRoadBookMain(homeFragment.requireContext());
                return;
            case 15:
                homeFragment.getAppNavigator().openSafetyClass(homeFragment.requireContext());
                return;
            case 16:
                // Logged-out users go to login without a sheet being built. The same guard opens
                // cases 17 and 18.
                if (!homeFragment.getSessionManager().isLoggedIn()) {
                    homeFragment.getAppNavigator().openLogin(homeFragment.requireContext(), false);
                    return;
                }
                // Inflated with no parent and no attach, so the root is a detached LinearLayout
                // that the bottom sheet later hosts.
                View messageBoardView = homeFragment.getLayoutInflater().inflate(2131558558, null, false);
                // Binds each child view in turn; missingId tracks the one being looked up
                int missingId = 2131362223;
                EditText inputText = (EditText) ViewBindings.findChildViewById(messageBoardView, 2131362223);
                if (inputText != null) {
                    missingId = 2131362535;
                    ImageView closeButton = (ImageView) ViewBindings.findChildViewById(messageBoardView, 2131362535);
                    if (closeButton != null) {
                        missingId = 2131362830;
                        LinearLayout draftLayout = (LinearLayout) ViewBindings.findChildViewById(messageBoardView, 2131362830);
                        if (draftLayout != null) {
                            missingId = 2131362831;
                            LinearLayout resultLayout = (LinearLayout) ViewBindings.findChildViewById(messageBoardView, 2131362831);
                            if (resultLayout != null) {
                                missingId = 2131364035;
                                TextView cancelText = (TextView) ViewBindings.findChildViewById(messageBoardView, 2131364035);
                                if (cancelText != null) {
                                    missingId = 2131364036;
                                    TextView submitText = (TextView) ViewBindings.findChildViewById(messageBoardView, 2131364036);
                                    if (submitText != null) {
                                        LinearLayout linearLayout = (LinearLayout) messageBoardView;
                                        // The binding is stored on the fragment and also handed to
                                        // the submit handler. The field is cleared again below if
                                        // no dialog is returned.
                                        DialogHomeMessageBoardBinding binding = homeFragment.messageBoardBinding = new DialogHomeMessageBoardBinding(linearLayout,
                                                inputText, closeButton, draftLayout, resultLayout, cancelText, submitText);
                                        // Every new sheet starts in its draft state: the draft
                                        // layout is visible (0), the result layout is gone (8),
                                        // and loading is off.
                                        draftLayout.setVisibility(0);
                                        resultLayout.setVisibility(8);
                                        homeFragment.setMessageBoardLoading(false);
                                        // Close and cancel both map to actions that dismiss
                                        // bottomDialog. Submit goes to ClickActionHandler action
                                        // 15 with this binding.
                                        closeButton.setOnClickListener(new HomeFragmentClickListener(homeFragment, 19));
                                        cancelText.setOnClickListener(new HomeFragmentClickListener(homeFragment, 20));
                                        submitText.setOnClickListener(new ClickActionHandler(15, homeFragment, binding));
                                        CommonBottomSheetDialog dialog = CommonDialogs.INSTANCE.showBottomSheet(homeFragment.requireContext(), linearLayout, false, false);
                                        if (dialog != null) {
                                            // DismissClearListener action 1 runs when this sheet
                                            // is dismissed.
                                            dialog.setOnDismissListener(new DismissClearListener(homeFragment, 1));
                                        } else {
                                            dialog = null;
                                        }
                                        // Assigned even when null, which replaces any earlier
                                        // bottom sheet reference.
                                        homeFragment.bottomDialog = dialog;
                                        if (dialog == null) {
                                            homeFragment.messageBoardBinding = null;
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any child lookup returned null. missingId then holds the id that
                // failed first. For example, if the EditText is found but the close image is not,
                // missingId is 2131362535 and the message names that resource.
                throw new NullPointerException("Missing required view with ID: ".concat(messageBoardView.getResources().getResourceName(missingId)));
            case 17:
                if (!homeFragment.getSessionManager().isLoggedIn()) {
                    homeFragment.getAppNavigator().openLogin(homeFragment.requireContext(), false);
                    return;
                }
                // A profile whose rescuer value is not 1 opens the rescue request screen. A value
                // of 1 opens the rescuer's own info page instead, but only for a positive user id.
                // A zero or negative id shows a toast.
                if (homeFragment.getSessionManager().getSessionSnapshot().getProfile().getRescuer() != 1) {
                    homeFragment.getAppNavigator().openRescueRequest(homeFragment.requireContext());
                } else {
                    int rescuerId = homeFragment.getSessionManager().currentUserId();
                    if (rescuerId <= 0) {
                        homeFragment.showToast("暂无救援员信息");
                    } else {
                        homeFragment.getAppNavigator().openRescuerInfo(homeFragment.requireContext(), rescuerId);
                    }
                }
                return;
            case 18:
                if (!homeFragment.getSessionManager().isLoggedIn()) {
                    homeFragment.getAppNavigator().openLogin(homeFragment.requireContext(), false);
                    return;
                } else {
                    homeFragment.getAppNavigator().openAdventureRecordMenu(homeFragment.requireContext());
                    return;
                }
            case 19:
                // Cases 19 and 20 behave the same: they dismiss the message-board sheet if one is
                // held and do nothing otherwise.
                AppCompatDialog appCompatDialog = homeFragment.bottomDialog;
                if (appCompatDialog != null) {
                    appCompatDialog.dismiss();
                    return;
                }
                return;
            case 20:
                AppCompatDialog appCompatDialog2 = homeFragment.bottomDialog;
                if (appCompatDialog2 != null) {
                    appCompatDialog2.dismiss();
                    return;
                }
                return;
            case 21:
                homeFragment.dismissSosDialog();
                return;
            case 22:
                // Dismisses the layer picker that the default branch stores in topDialog.
                AppCompatDialog appCompatDialog3 = homeFragment.topDialog;
                if (appCompatDialog3 != null) {
                    appCompatDialog3.dismiss();
                    return;
                }
                return;
            default:
                // Builds the map-layer picker sheet with the same find-or-throw pattern used for
                // the message board.
                View layerDialogView = homeFragment.getLayoutInflater().inflate(2131558556, null, false);
                int missingLayerId = 2131362529;
                View closeView = (ImageView) ViewBindings.findChildViewById(layerDialogView, 2131362529);
                if (closeView != null) {
                    missingLayerId = 2131363435;
                    RecyclerView layerList = (RecyclerView) ViewBindings.findChildViewById(layerDialogView, 2131363435);
                    if (layerList != null) {
                        LinearLayout linearLayout2 = (LinearLayout) layerDialogView;
                        MapViewState mapViewState = homeFragment.mapViewState;
                        // The layer from the live map view state takes priority. getLayerMode is
                        // used only when that state or its layer is null.
                        MapLayerMode mapLayerMode = mapViewState != null ? mapViewState.layer : null;
                        if (mapLayerMode == null) {
                            mapLayerMode = homeFragment.getLayerMode();
                        }
                        HomeMapLayerAdapter homeMapLayerAdapter = new HomeMapLayerAdapter();
                        // Stable ids with no item animator let the selection change redraw items
                        // in place without change animations.
                        homeMapLayerAdapter.setHasStableIds(true);
                        // Three columns put the three layer items on one row.
                        layerList.setLayoutManager(new GridLayoutManager(homeFragment.requireContext(), 3));
                        layerList.setItemAnimator(null);
                        layerList.setAdapter(homeMapLayerAdapter);
                        MapLayerMode mapLayerMode2 = MapLayerMode.STREET;
                        // Each item is marked selected only when it matches the current mode. For
                        // example, if the mode is SATELLITE, only item2 gets true. A mode outside
                        // these three leaves all items unselected.
                        HomeMapLayerAdapter.Item item = new HomeMapLayerAdapter.Item(mapLayerMode2, 2131951929, 2131755291, mapLayerMode == mapLayerMode2);
                        MapLayerMode mapLayerMode3 = MapLayerMode.SATELLITE;
                        HomeMapLayerAdapter.Item item2 = new HomeMapLayerAdapter.Item(mapLayerMode3, 2131951928, 2131755292, mapLayerMode == mapLayerMode3);
                        MapLayerMode mapLayerMode4 = MapLayerMode.THREE_D;
                        HomeMapLayerAdapter.Item item3 = new HomeMapLayerAdapter.Item(mapLayerMode4, 2131951930, 2131755293, mapLayerMode == mapLayerMode4);
                        homeMapLayerAdapter.replaceItems(CollectionsKt.listOf(new HomeMapLayerAdapter.Item[]{item, item2, item3}));
                        // HomeFragmentCallback action 2 receives layer choices from the adapter.
                        homeMapLayerAdapter.setListener(new HomeFragmentCallback(homeFragment, 2));
                        closeView.setOnClickListener(new HomeFragmentClickListener(homeFragment, 22));
                        Context requireContext = homeFragment.requireContext();
                        // The sheet is kept in topDialog so that action 22 on the close view can
                        // dismiss it. The stored value is whatever showBottomSheet returns, which
                        // may be null.
                        homeFragment.topDialog = CommonDialogs.INSTANCE.showBottomSheet(requireContext, linearLayout2, true, true);
                        return;
                    }
                }
                // Same missing-view failure as above, with missingLayerId naming the first lookup
                // that returned null.
                throw new NullPointerException("Missing required view with ID: ".concat(layerDialogView.getResources().getResourceName(missingLayerId)));
        }
    }
}
