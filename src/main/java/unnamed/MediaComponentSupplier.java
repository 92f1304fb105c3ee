/*
 * Guava Supplier that builds a media3 playback component for the stored Context, chosen by mode:
 * the result of AudioManagerCompat.a, a renderers factory, a media source factory, a track
 * selector or the bandwidth meter. All but the last are created anew on every get. The bandwidth
 * meter is one shared instance kept in the static DefaultBandwidthMeter.v.
 */
package unnamed;

import android.content.Context;

import androidx.media3.common.audio.AudioManagerCompat;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.text.DefaultSubtitleParserFactory;

import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableList;

public final class MediaComponentSupplier implements Supplier {
    /**
     * Values 0 to 3 select their own component; every other value yields the shared bandwidth
     * meter.
     */
    public final int mode;
    public final Context context;

    public MediaComponentSupplier(Context context, int i) {
        this.mode = i;
        this.context = context;
    }

    @Override
    public final Object get() {
        int i = this.mode;
        Context context = this.context;
        switch (i) {
            case 0:
                return AudioManagerCompat.a(context);
            case 1:
                int i2 = ExoPlayer.Builder.E;
                return new DefaultRenderersFactory(context);
            case 2:
                int i3 = ExoPlayer.Builder.E;
                DefaultExtractorsFactory defaultExtractorsFactory = new DefaultExtractorsFactory();
                // Subtitle parsing in the extractors goes through a DefaultSubtitleParserFactory.
                defaultExtractorsFactory.c = new DefaultSubtitleParserFactory();
                defaultExtractorsFactory.b = true;
                defaultExtractorsFactory.d = 3;
                // Media is loaded through a DefaultDataSource.Factory over the context, using the
                // extractors configured above.
                return new DefaultMediaSourceFactory(new DefaultDataSource.Factory(context), defaultExtractorsFactory);
            case 3:
                int i4 = ExoPlayer.Builder.E;
                Object obj = DefaultTrackSelector.k;
                AdaptiveTrackSelection.Factory factory = new AdaptiveTrackSelection.Factory();
                return new DefaultTrackSelector(DefaultTrackSelector.Parameters.I, factory, context);
            default:
                int i6 = ExoPlayer.Builder.E;
                ImmutableList immutableList = DefaultBandwidthMeter.p;
                DefaultBandwidthMeter defaultBandwidthMeter;
                // Locking on the class lets only one caller create the meter; concurrent get calls
                // wait, then return that same instance.
                synchronized (DefaultBandwidthMeter.class) {
                    if (DefaultBandwidthMeter.v == null) {
                        DefaultBandwidthMeter.Builder builder = new DefaultBandwidthMeter.Builder(context);
                        // Built from the builder's five fields on first use only; since v is then
                        // set, the contexts of later calls are ignored.
                        DefaultBandwidthMeter.v = new DefaultBandwidthMeter(builder.a, builder.b, builder.c, builder.d, builder.e);
                    }
                    defaultBandwidthMeter = DefaultBandwidthMeter.v;
                }
                return defaultBandwidthMeter;
        }
    }
}
