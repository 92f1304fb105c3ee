/*
 * Video frame metadata listener that ignores every frame callback, for places that require a
 * listener but need no per-frame work.
 */
package unnamed;

import android.media.MediaFormat;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.video.VideoFrameMetadataListener;

public final class NoOpVideoFrameMetadataListener implements VideoFrameMetadataListener {
    @Override
    public final void onVideoFrameAboutToBeRendered(long j, long j10, Format format, MediaFormat mediaFormat) {
    }
}
