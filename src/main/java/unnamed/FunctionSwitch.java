/*
 * A Guava Function that applies one of fifteen conversions picked by kind. Cases 0 to 13 each
 * expect one input type: media3 extractors, cues, labels, tracks, clocks and media periods, or
 * Guava ranges, strings, collections and maps. Every other kind falls to the default. The input
 * must match the kind or its cast throws ClassCastException, and kind 11 uses a kind 13 instance
 * for its inner mapping.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.Label;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.mp4.Track;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.Lists;
import com.google.common.collect.Ordering;
import com.google.common.collect.Range;
import com.google.common.collect.TreeBasedTable;
import com.google.common.net.MediaType;
import com.google.common.util.concurrent.ClosingFuture;

import java.util.Collection;
import java.util.Map;

public final class FunctionSwitch implements Function {
    public final int kind;

    /**
     * The extractor argument is ignored; the instance always gets kind 6, which returns its input
     * cast to Track.
     */
    public FunctionSwitch(FragmentedMp4Extractor extractor) {
        this.kind = 6;
    }

    public FunctionSwitch(int i) {
        this.kind = i;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((Extractor) obj).b().getClass().getSimpleName();
            case 1:
                return ClosingFuture.Combiner.a((ClosingFuture) obj);
            case 2:
                Cue cue = (Cue) obj;
                Ordering ordering = CueGroup.b;
                return cue.r;
            case 3:
                return new DefaultAnalyticsCollector((Clock) obj);
            case 4:
                return ((Iterable) obj).iterator();
            case 5:
                Label label = (Label) obj;
                int i = Format.R;
                // Joins the label's a and b fields with ": " between them.
                return label.a + ": " + label.b;
            case 6:
                return (Track) obj;
            case 7:
                // Guava's Range.upperBound and lowerBound throw IllegalStateException when that
                // side of the range is unbounded.
                return ((Range) obj).upperBound();
            case 8:
                return ((Range) obj).lowerBound();
            case 9:
                return MediaType.a((String) obj);
            case 10:
                // Duplicate elements are kept as counts in the multiset.
                return ImmutableMultiset.copyOf((Collection) obj);
            case 11:
                // Lists.transform gives a lazy view; copying it into an ImmutableList applies the
                // kind 13 function once per element.
                return ImmutableList.copyOf(Lists.transform(((MediaPeriod) obj).o().b, new FunctionSwitch(13)));
            case 12:
                Track track = (Track) obj;
                int marker = Mp4Extractor.G;
                // Like kind 6, kind 12 returns the track unchanged.
                return track;
            case 13:
                TrackGroup trackGroup = (TrackGroup) obj;
                TrackGroupArray trackGroupArray = TrackGroupArray.d;
                return trackGroup.c;
            default:
                // Any kind above 13, or below 0, reaches this branch.
                return TreeBasedTable.a((Map) obj);
        }
    }
}
