/*
 * Click handler for the road-book imprint player view, with the action code chosen at construction
 * selecting the control. Code 0 toggles the controls, but only for a video request that the view
 * allows to toggle. Codes 1 to 6 all report a control interaction to the view. Every other code
 * passes the current playback request to the view's close listener.
 */
package unnamed;

import android.view.View;

import cn.solmeza.tanxian.app.feature.roadbook.RoadBookImprintMediaType;
import cn.solmeza.tanxian.app.feature.roadbook.RoadBookImprintPlaybackRequest;
import cn.solmeza.tanxian.app.ui.widget.RoadBookImprintPlayerView;

import kotlin.jvm.functions.Function1;

public final class ImprintPlayerClickListener implements View.OnClickListener {

    public final RoadBookImprintPlayerView playerView;

    public final int action;

    public ImprintPlayerClickListener(RoadBookImprintPlayerView view, int action) {
        this.action = action;
        this.playerView = view;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // 仅视频内容响应点击切换
                RoadBookImprintPlaybackRequest request = playerView.playbackRequest;
                // A null request gives null, which never equals VIDEO, so clicks do nothing until
                // a request is set; non-video media are ignored the same way.
                if ((request != null ? request.mediaType : null) == RoadBookImprintMediaType.VIDEO
                        && playerView.canToggleControls()) {
                    playerView.toggleControls();
                }
            } break;

            case 1: {
                // Codes 1 through 6 all make this same call.
                playerView.onControlInteraction();
            } break;

            case 2: {
                playerView.onControlInteraction();
            } break;

            case 3: {
                playerView.onControlInteraction();
            } break;

            case 4: {
                playerView.onControlInteraction();
            } break;

            case 5: {
                playerView.onControlInteraction();
            } break;

            case 6: {
                playerView.onControlInteraction();
            } break;

            default: {
                RoadBookImprintPlaybackRequest request = playerView.playbackRequest;
                if (request != null) {
                    // Either a missing request or a missing listener makes the close click a no-op
                    // rather than an error.
                    Function1 closeListener = playerView.closeListener;
                    if (closeListener != null) {
                        closeListener.invoke(request);
                    }
                }
            } break;
        }
    }

}
