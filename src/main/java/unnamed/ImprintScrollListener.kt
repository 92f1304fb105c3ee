/*
 * Reacts to scroll changes for three hosts, chosen by type. Type 0 asks a
 * RescueAgreementDialogFragment to check whether scrolling has reached the end. Types 1 and 2 stop
 * a playing video once its player view has scrolled out of sight, in RoadBookRouteDetailActivity
 * and RoadBookUnpublishedRouteEditActivity respectively. Both video branches follow the same path:
 * read the adapter's playback state, find the item whose playback request key matches, look up
 * that item's view holder, then test the on-screen rectangle of its R.id.player view.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.feature.roadbook.RoadBookImprintMediaType
import cn.solmeza.tanxian.app.feature.roadbook.requestOrNull
import cn.solmeza.tanxian.app.ui.activity.RoadBookRouteDetailActivity
import cn.solmeza.tanxian.app.ui.activity.RoadBookUnpublishedRouteEditActivity
import cn.solmeza.tanxian.app.ui.dialog.rescue.RescueAgreementDialogFragment

class ImprintScrollListener(
    private val target: Any,
    private val type: Int,
) : View.OnScrollChangeListener {
    override fun onScrollChange(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int,
    ) {
        when (type) {
            0 -> (target as RescueAgreementDialogFragment).checkScrollEnd()
            1 -> {
                val target = target as RoadBookRouteDetailActivity
                // While the video is fullscreen, scrolling leaves playback alone.
                if (target.fullscreenVideo) return

                val playingRequest = target.noteAdapter.playbackState?.requestOrNull()
                // Only video playback is stopped, so the method returns early when nothing is
                // playing or another media type is playing.
                if (playingRequest == null || playingRequest.type != RoadBookImprintMediaType.VIDEO) return

                // Each item's request is rebuilt with its index and compared by key. No match
                // gives -1, which skips the holder lookup, counts as not visible and so stops
                // playback.
                val playingIndex =
                    target.noteAdapter.items.indices.firstOrNull { index ->
                        target.noteAdapter.createPlaybackRequest(target.noteAdapter.items[index], index)?.key == playingRequest.key
                    } ?: -1
                // checkNotNull throws IllegalStateException if the adapter is not attached to a
                // RecyclerView. The holder is null when that row is not currently laid out.
                val holder =
                    playingIndex
                        .takeIf { it >= 0 }
                        ?.let { index ->
                            checkNotNull(target.noteAdapter.recyclerView) { "Please get it after onAttachedToRecyclerView()" }
                                .findViewHolderForAdapterPosition(index)
                        }
                val nestedRecycler =
                    holder
                        ?.itemView
                        ?.findViewById<View>(R.id.player)
                val stillVisible =
                    nestedRecycler?.let { recycler ->
                        val rect = Rect()
                        // getGlobalVisibleRect returns false when the view is fully clipped, and
                        // the height check also rejects a zero-height strip.
                        recycler.isShown && recycler.getGlobalVisibleRect(rect) && rect.height() > 0
                    } ?: false
                if (!stillVisible) {
                    target.playbackController.stop()
                }
            }
            else -> {
                val target = target as RoadBookUnpublishedRouteEditActivity
                if (target.isVideoFullscreen) return

                val playingRequest = target.noteAdapter.playbackState?.requestOrNull()
                if (playingRequest == null || playingRequest.type != RoadBookImprintMediaType.VIDEO) return

                // This uses the same key match as above, but the request is built from the item
                // alone. indexOfFirst gives -1 when nothing matches.
                val playingIndex =
                    target.noteAdapter.items.indexOfFirst { item ->
                        target.noteAdapter.buildPlaybackRequest(item)?.key == playingRequest.key
                    }
                val holder =
                    playingIndex
                        .takeIf { it >= 0 }
                        ?.let { index ->
                            checkNotNull(target.noteAdapter.recyclerView) { "Please get it after onAttachedToRecyclerView()" }
                                .findViewHolderForAdapterPosition(index)
                        }
                val nestedRecycler =
                    holder
                        ?.itemView
                        ?.findViewById<View>(R.id.player)
                val stillVisible =
                    nestedRecycler?.let { recycler ->
                        val rect = Rect()
                        recycler.isShown && recycler.getGlobalVisibleRect(rect) && rect.height() > 0
                    } ?: false
                if (!stillVisible) {
                    target.playbackController.stop()
                }
            }
        }
    }
}
