/*
 * Relays a child media source's timeline updates to the owning CompositeMediaSource. The id given
 * at construction is passed to c0 together with the reporting source and its new timeline, so each
 * caller instance stays bound to one child id.
 */
package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.BaseMediaSource;
import androidx.media3.exoplayer.source.CompositeMediaSource;
import androidx.media3.exoplayer.source.MediaSource;

public final class CompositeSourceCaller implements MediaSource.MediaSourceCaller {
    public final CompositeMediaSource mediaSource;
    public final Object id;

    public CompositeSourceCaller(CompositeMediaSource compositeMediaSource, Object obj) {
        this.mediaSource = compositeMediaSource;
        this.id = obj;
    }

    @Override // androidx.media3.exoplayer.source.MediaSource.MediaSourceCaller
    public final void a(BaseMediaSource baseMediaSource, Timeline timeline) {
        Object obj = this.id;
        CompositeMediaSource compositeMediaSource = this.mediaSource;
        compositeMediaSource.c0(obj, baseMediaSource, timeline);
    }
}
