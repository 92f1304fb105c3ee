/*
 * Packs a target object and an action number into one Runnable, so a single class can be posted
 * for several deferred steps across unrelated views, activities and a dialog. The constructor
 * stores both values, and run later casts target to the type that action expects and calls into
 * it; a target of another type fails with ClassCastException at run time. Action 0 submits a
 * report form, 1 checks a dialog's scroll end, 2 hides a player overlay, 4 triggers load-more, 5
 * tears down a spherical video surface, and 3 and any other value call static helpers on SearchBar
 * and TextInputLayout.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;

import cn.solmeza.tanxian.app.feature.roadbook.RoadBookImprintPlaybackState;
import cn.solmeza.tanxian.app.ui.activity.ReportingFormActivity;
import cn.solmeza.tanxian.app.ui.dialog.rescue.RescueAgreementDialogFragment;
import cn.solmeza.tanxian.app.ui.dialog.rescue.RescueAgreementDialogFragment$initWebView$2$onPageFinished$1;
import cn.solmeza.tanxian.app.ui.widget.RoadBookImprintPlayerView;

import com.google.android.material.search.SearchBar;
import com.google.android.material.textfield.TextInputLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.concurrent.CopyOnWriteArrayList;

public final class DeferredActionRunnable implements Runnable {
    public final int action;
    public final Object target;

    public DeferredActionRunnable(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                ReportingFormActivity reportingFormActivity = (ReportingFormActivity) this.target;
                int i = ReportingFormActivity.REQUEST_CODE;
                reportingFormActivity.submitForm();
                return;
            case 1:
                RescueAgreementDialogFragment rescueAgreementDialogFragment = (RescueAgreementDialogFragment) this.target;
                int i2 = RescueAgreementDialogFragment$initWebView$2$onPageFinished$1.$r8$clinit;
                rescueAgreementDialogFragment.checkScrollEnd();
                return;
            case 2:
                RoadBookImprintPlayerView roadBookImprintPlayerView = (RoadBookImprintPlayerView) this.target;
                // The state is checked when the runnable runs, not when it was posted, so if
                // playback stopped in between the overlay keeps its visibility; 8 is View.GONE.
                if (roadBookImprintPlayerView.playbackState instanceof RoadBookImprintPlaybackState.Playing) {
                    roadBookImprintPlayerView.binding.idleOverlay.setVisibility(8);
                    return;
                }
                return;
            case 3:
                SearchBar.p((SearchBar) this.target);
                return;
            case 4:
                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) this.target;
                OnLoadMoreListener onLoadMoreListener = smartRefreshLayout.mLoadMoreListener;
                // With no listener set, nothing would handle the request, so the layout's own m
                // method is called with 2000 and false instead.
                if (onLoadMoreListener != null) {
                    onLoadMoreListener.onLoadMore(smartRefreshLayout);
                    return;
                } else {
                    smartRefreshLayout.m(2000, false);
                    return;
                }
            case 5:
                SphericalGLSurfaceView sphericalGLSurfaceView = (SphericalGLSurfaceView) this.target;
                Surface surface2 = sphericalGLSurfaceView.surface;
                // Listeners hear onVideoSurfaceDestroyed before the surface and texture are
                // released, so none keeps drawing into a released surface; when surface is already
                // null no listener is called.
                if (surface2 != null) {
                    for (SphericalGLSurfaceView.VideoSurfaceListener listener : (CopyOnWriteArrayList<SphericalGLSurfaceView.VideoSurfaceListener>) sphericalGLSurfaceView.videoSurfaceListeners) {
                        listener.onVideoSurfaceDestroyed();
                    }
                }
                SurfaceTexture surfaceTexture = sphericalGLSurfaceView.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface2 != null) {
                    surface2.release();
                }
                // Both fields are cleared after release, so a later run of this case finds nulls
                // and neither notifies listeners nor releases twice.
                sphericalGLSurfaceView.surfaceTexture = null;
                sphericalGLSurfaceView.surface = null;
                return;
            default:
                TextInputLayout.a((TextInputLayout) this.target);
                return;
        }
    }
}
