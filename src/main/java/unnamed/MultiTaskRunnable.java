/*
 * Runnable that performs one of many small deferred actions on target, chosen by mode. Each case
 * casts target to the type it expects, so mode and target must be paired at construction or the
 * cast throws ClassCastException. Several cases refresh a list whose layout manager may be a
 * StaggeredGridLayoutManager. Others act on media playback objects, decide a WebView permission
 * request, bind a bottom sheet behavior, call showKeyboard, or move the process lifecycle to
 * paused and stopped. Each run executes exactly one case and keeps no state between runs.
 */
package unnamed;

import android.net.Uri;
import android.webkit.PermissionRequest;

import androidx.activity.ComponentDialog;
import androidx.activity.FullyDrawnReporter;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper;
import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.solmeza.tanxian.app.config.AppBusinessConfig;
import cn.solmeza.tanxian.app.databinding.ActivityCommunitySearchBinding;
import cn.solmeza.tanxian.app.databinding.ActivityCommunityTopicBinding;
import cn.solmeza.tanxian.app.databinding.ActivityDiscoverContentBinding;
import cn.solmeza.tanxian.app.databinding.ActivityDiscoverMasterBinding;
import cn.solmeza.tanxian.app.databinding.ActivityDiscoverSafetyGuideBinding;
import cn.solmeza.tanxian.app.databinding.ActivityHomeAddressSearchBinding;
import cn.solmeza.tanxian.app.databinding.ActivityHomeSearchPoiBinding;
import cn.solmeza.tanxian.app.databinding.FragmentDiscoverBinding;
import cn.solmeza.tanxian.app.ui.activity.CommunitySearchActivity;
import cn.solmeza.tanxian.app.ui.activity.CommunityTopicActivity;
import cn.solmeza.tanxian.app.ui.activity.DiscoverContentActivity;
import cn.solmeza.tanxian.app.ui.activity.DiscoverMasterActivity;
import cn.solmeza.tanxian.app.ui.activity.DiscoverMasterWebViewActivity$configureWebView$3;
import cn.solmeza.tanxian.app.ui.activity.DiscoverSafetyGuideActivity;
import cn.solmeza.tanxian.app.ui.activity.HomeAddressSearchActivity;
import cn.solmeza.tanxian.app.ui.activity.HomeSearchPoiActivity;
import cn.solmeza.tanxian.app.ui.fragment.DiscoverFragment;
import cn.solmeza.tanxian.app.view.GaoDeBottomSheetView;
import cn.solmeza.tanxian.app.view.GaoDeBottomSheetView$bindBehavior$1$1;
import cn.solmeza.tanxian.maplib.databinding.FragmentMapHostBinding;
import cn.solmeza.tanxian.maplib.provider.amap.AmapMapController;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.common.collect.Ordering;
import com.google.common.util.concurrent.ClosingFuture;
import com.google.common.util.concurrent.Futures;

import java.util.concurrent.Future;

import kotlinx.coroutines.Job;

public final class MultiTaskRunnable implements Runnable {
    /**
     * Values 0 to 28 have their own case; any other value, negative ones included, runs the
     * ProcessLifecycleOwner branch.
     */
    public final int mode;
    public final Object target;

    public MultiTaskRunnable(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.mode;
        // Shared by the list-refresh cases. It stays null when the list's layout manager is not
        // staggered, so q is skipped but requestLayout still runs.
        StaggeredGridLayoutManager staggeredGridLayoutManager = null;
        Object obj = this.target;
        switch (i) {
            case 0:
                AmapMapController amapMapController = (AmapMapController) obj;
                // The flag is reset before retrying, so while retryPendingFit runs, the controller
                // no longer records a retry as posted.
                amapMapController.fitRetryPosted = false;
                amapMapController.retryPendingFit();
                return;
            case 1:
                ((AudioCapabilitiesReceiver) obj).c();
                return;
            case 2:
                ListenerSet listenerSet = (ListenerSet) obj;
                listenerSet.getClass();
                // Acts only on the thread stored in listenerSet.b; run from any other thread, this
                // case does nothing.
                if (Thread.currentThread() == listenerSet.b) {
                    listenerSet.f(-1, new ExceptionThrower(3));
                    return;
                }
                return;
            case 3:
                CarouselLayoutManager.d((CarouselLayoutManager) obj);
                return;
            case 4:
                ClosingFuture.a((AutoCloseable) obj);
                return;
            case 5:
                CommunitySearchActivity communitySearchActivity = (CommunitySearchActivity) obj;
                int i3 = CommunitySearchActivity.initMarker;
                // With a StaggeredGridLayoutManager on list j, q is called and j is laid out
                // again; with a LinearLayoutManager only requestLayout runs. Cases 6, 11, 12, 13
                // and 15 repeat this pattern for their own lists.
                ActivityCommunitySearchBinding activityCommunitySearchBinding = (ActivityCommunitySearchBinding) communitySearchActivity.getBinding();
                RecyclerView.LayoutManager layoutManager = activityCommunitySearchBinding.j.getLayoutManager();
                if (layoutManager instanceof StaggeredGridLayoutManager) {
                    staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                }
                if (staggeredGridLayoutManager != null) {
                    staggeredGridLayoutManager.q();
                }
                ((ActivityCommunitySearchBinding) communitySearchActivity.getBinding()).j.requestLayout();
                return;
            case 6:
                CommunityTopicActivity communityTopicActivity = (CommunityTopicActivity) obj;
                int i4 = CommunityTopicActivity.DEFAULT_MODE;
                ActivityCommunityTopicBinding activityCommunityTopicBinding = (ActivityCommunityTopicBinding) communityTopicActivity.getBinding();
                RecyclerView.LayoutManager layoutManager2 = activityCommunityTopicBinding.c.getLayoutManager();
                if (layoutManager2 instanceof StaggeredGridLayoutManager) {
                    staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager2;
                }
                if (staggeredGridLayoutManager != null) {
                    staggeredGridLayoutManager.q();
                }
                ((ActivityCommunityTopicBinding) communityTopicActivity.getBinding()).c.requestLayout();
                return;
            case 7:
                ComponentDialog.a((ComponentDialog) obj);
                return;
            case 8:
                DefaultAnalyticsCollector defaultAnalyticsCollector = (DefaultAnalyticsCollector) obj;
                // The event time is taken once and used both for the dispatch and inside the
                // PlayerReleasedEvent, so both report the same moment; f.d() runs only after the
                // event is sent.
                AnalyticsListener.EventTime p0 = defaultAnalyticsCollector.p0();
                defaultAnalyticsCollector.u0(p0, 1028, new PlayerReleasedEvent(p0));
                defaultAnalyticsCollector.f.d();
                return;
            case 9:
                int i5 = DefaultTimeBar.U;
                ((DefaultTimeBar) obj).f(false);
                return;
            case 10:
                Ordering ordering = DefaultTrackSelector.k;
                ((DefaultTrackSelector) obj).q();
                return;
            case 11:
                DiscoverContentActivity discoverContentActivity = (DiscoverContentActivity) obj;
                int i7 = DiscoverContentActivity.DEFAULT_INDEX;
                ActivityDiscoverContentBinding activityDiscoverContentBinding = (ActivityDiscoverContentBinding) discoverContentActivity.getBinding();
                RecyclerView.LayoutManager layoutManager3 = activityDiscoverContentBinding.f.getLayoutManager();
                if (layoutManager3 instanceof StaggeredGridLayoutManager) {
                    staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager3;
                }
                if (staggeredGridLayoutManager != null) {
                    staggeredGridLayoutManager.q();
                }
                ((ActivityDiscoverContentBinding) discoverContentActivity.getBinding()).f.requestLayout();
                return;
            case 12:
                DiscoverFragment discoverFragment = (DiscoverFragment) obj;
                FragmentDiscoverBinding fragmentDiscoverBinding = (FragmentDiscoverBinding) discoverFragment.getBinding();
                RecyclerView.LayoutManager layoutManager4 = fragmentDiscoverBinding.c.getLayoutManager();
                if (layoutManager4 instanceof StaggeredGridLayoutManager) {
                    staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager4;
                }
                if (staggeredGridLayoutManager != null) {
                    staggeredGridLayoutManager.q();
                }
                ((FragmentDiscoverBinding) discoverFragment.getBinding()).c.requestLayout();
                return;
            case 13:
                DiscoverMasterActivity discoverMasterActivity = (DiscoverMasterActivity) obj;
                int i8 = DiscoverMasterActivity.DEFAULT_VALUE;
                ActivityDiscoverMasterBinding activityDiscoverMasterBinding = (ActivityDiscoverMasterBinding) discoverMasterActivity.getBinding();
                RecyclerView.LayoutManager layoutManager5 = activityDiscoverMasterBinding.c.getLayoutManager();
                if (layoutManager5 instanceof StaggeredGridLayoutManager) {
                    staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager5;
                }
                if (staggeredGridLayoutManager != null) {
                    staggeredGridLayoutManager.q();
                }
                ((ActivityDiscoverMasterBinding) discoverMasterActivity.getBinding()).c.requestLayout();
                return;
            case 14:
                PermissionRequest permissionRequest = (PermissionRequest) obj;
                int i9 = DiscoverMasterWebViewActivity$configureWebView$3.DEFAULT_VALUE;
                // A null request is ignored, neither granted nor denied.
                if (permissionRequest != null) {
                    // Only a page of the app's own server (same scheme, host and port) gets what it asks
                    // for; any other origin is denied.
                    Uri appBase = Uri.parse(AppBusinessConfig.INSTANCE.buildApiUrl(""));
                    Uri origin = permissionRequest.getOrigin();
                    // Every part must match, and a missing origin or a base with no host leads to
                    // denial. Hosts compare ignoring case. Ports compare as Uri.getPort returns
                    // them, which is -1 when no port is written, so an origin with an explicit
                    // port never matches a base without one.
                    if (origin != null && appBase.getHost() != null && appBase.getHost().equalsIgnoreCase(origin.getHost())
                            && appBase.getScheme().equalsIgnoreCase(origin.getScheme()) && appBase.getPort() == origin.getPort()) {
                        // Grants exactly the resources the page asked for, no more.
                        permissionRequest.grant(permissionRequest.getResources());
                    } else {
                        permissionRequest.deny();
                    }
                    return;
                }
                return;
            case 15:
                DiscoverSafetyGuideActivity discoverSafetyGuideActivity = (DiscoverSafetyGuideActivity) obj;
                int i10 = DiscoverSafetyGuideActivity.defaultValue;
                ActivityDiscoverSafetyGuideBinding activityDiscoverSafetyGuideBinding = (ActivityDiscoverSafetyGuideBinding) discoverSafetyGuideActivity.getBinding();
                RecyclerView.LayoutManager layoutManager6 = activityDiscoverSafetyGuideBinding.e.getLayoutManager();
                if (layoutManager6 instanceof StaggeredGridLayoutManager) {
                    staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager6;
                }
                if (staggeredGridLayoutManager != null) {
                    staggeredGridLayoutManager.q();
                }
                ((ActivityDiscoverSafetyGuideBinding) discoverSafetyGuideActivity.getBinding()).e.requestLayout();
                return;
            case 16:
                FullyDrawnReporter fullyDrawnReporter = (FullyDrawnReporter) obj;
                // The check of d and the two calls after it run under the lock on c, so other code
                // synchronizing on c cannot interleave; if d is already set, nothing happens.
                synchronized (fullyDrawnReporter.c) {
                    if (!fullyDrawnReporter.d) {
                        fullyDrawnReporter.b.d();
                        fullyDrawnReporter.a();
                    }
                }
                return;
            case 17:
                Futures.b((Future) obj);
                return;
            case 18:
                GaoDeBottomSheetView gaoDeBottomSheetView = (GaoDeBottomSheetView) obj;
                // Binds only once and only under a CoordinatorLayout, since
                // BottomSheetBehavior.from requires a CoordinatorLayout child. If a behavior is
                // already stored, the run does nothing.
                if (gaoDeBottomSheetView.sheetBehavior == null && (gaoDeBottomSheetView.getParent() instanceof CoordinatorLayout)) {
                    BottomSheetBehavior<GaoDeBottomSheetView> from = BottomSheetBehavior.from(gaoDeBottomSheetView);
                    // With fitToContents off, the sheet can rest half expanded, here at half the
                    // parent's height. It cannot be hidden, and collapsing is not skipped when
                    // dragging down from expanded.
                    from.setFitToContents(false);
                    from.setHideable(false);
                    from.setSkipCollapsed(false);
                    from.setPeekHeight(gaoDeBottomSheetView.peekHeight);
                    from.setHalfExpandedRatio(0.5f);
                    // State 4 is BottomSheetBehavior.STATE_COLLAPSED, so the sheet starts showing
                    // peekHeight pixels.
                    from.setState(4);
                    from.addBottomSheetCallback(new GaoDeBottomSheetView$bindBehavior$1$1(gaoDeBottomSheetView));
                    // Storing the behavior makes later runs skip this block.
                    gaoDeBottomSheetView.sheetBehavior = from;
                    GaoDeBottomSheetView.attachBehavior(gaoDeBottomSheetView);
                    return;
                }
                return;
            case 19:
                HomeAddressSearchActivity homeAddressSearchActivity = (HomeAddressSearchActivity) obj;
                int i11 = HomeAddressSearchActivity.DEFAULT_FLAG;
                ActivityHomeAddressSearchBinding activityHomeAddressSearchBinding = (ActivityHomeAddressSearchBinding) homeAddressSearchActivity.getBinding();
                // Calls showKeyboard for the binding's field b; case 20 does the same on its own
                // screen.
                homeAddressSearchActivity.showKeyboard(activityHomeAddressSearchBinding.b);
                return;
            case 20:
                HomeSearchPoiActivity homeSearchPoiActivity = (HomeSearchPoiActivity) obj;
                int i12 = HomeSearchPoiActivity.DEFAULT_FLAGS;
                ActivityHomeSearchPoiBinding activityHomeSearchPoiBinding = (ActivityHomeSearchPoiBinding) homeSearchPoiActivity.getBinding();
                homeSearchPoiActivity.showKeyboard(activityHomeSearchPoiBinding.b);
                return;
            case 21:
                Job job = (Job) obj;
                // Nothing happens for a null job.
                if (job != null) {
                    job.f(null);
                    return;
                }
                return;
            // Animates view n back to normal size, scaling both axes to 1 over 140 ms from
            // whatever scale it has.
            case 22:
                ((FragmentMapHostBinding) obj).n.animate().scaleX(1.0f).scaleY(1.0f).setDuration(140).start();
                return;
            case 23:
                MaterialButton.a((MaterialButton) obj);
                return;
            case 24:
                MaterialTimePicker.j((MaterialTimePicker) obj);
                return;
            case 25:
                ((MaterialBackOrchestrator) obj).startListeningForBackCallbacksWithPriorityOverlay();
                return;
            case 26:
                ((PlaybackVideoGraphWrapper) obj).q--;
                return;
            case 27:
                float[] floats = PlayerControlView.O0;
                ((PlayerControlView) obj).r();
                return;
            // invalidate schedules a redraw of the whole PlayerView.
            case 28:
                ((PlayerView) obj).invalidate();
                return;
            default:
                ProcessLifecycleOwner processLifecycleOwner = (ProcessLifecycleOwner) obj;
                LifecycleRegistry lifecycleRegistry = processLifecycleOwner.f;
                // Pause comes first: when b is 0, c is set and ON_PAUSE is sent to the registry.
                if (processLifecycleOwner.b == 0) {
                    processLifecycleOwner.c = true;
                    lifecycleRegistry.f(Lifecycle.Event.ON_PAUSE);
                }
                // Stop needs a at 0 and c set, and because the step above can set c, one run may
                // send both events. With a = 0, b = 0 and c false, ON_PAUSE then ON_STOP go out
                // and d becomes true. With a = 1, only ON_PAUSE goes out. With b = 1 and c false,
                // nothing is sent.
                if (processLifecycleOwner.a == 0 && processLifecycleOwner.c) {
                    lifecycleRegistry.f(Lifecycle.Event.ON_STOP);
                    processLifecycleOwner.d = true;
                    return;
                }
                return;
        }
    }
}
