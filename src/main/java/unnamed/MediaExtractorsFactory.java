/*
 * Supplies media3 with at most one extractor, chosen by kind, instead of a list of candidates to
 * probe. Each createExtractors() call builds new instances, so separate extractions never share
 * extractor state.
 */
package unnamed;

import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.amr.AmrExtractor;
import androidx.media3.extractor.flac.FlacExtractor;
import androidx.media3.extractor.flv.FlvExtractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.ogg.OggExtractor;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.Ac3Extractor;
import androidx.media3.extractor.ts.Ac4Extractor;
import androidx.media3.extractor.ts.AdtsExtractor;
import androidx.media3.extractor.ts.DefaultTsPayloadReaderFactory;
import androidx.media3.extractor.ts.PsExtractor;
import androidx.media3.extractor.ts.TsExtractor;
import androidx.media3.extractor.wav.WavExtractor;

import com.google.common.collect.ImmutableList;

public final class MediaExtractorsFactory implements ExtractorsFactory {
    /**
     * No constructor here sets it, so it stays 0 (AC-3) until assigned; values above 10 and
     * negatives all yield the WAV extractor.
     */
    public int kind;

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        switch (this.kind) {
            case 0:
                return new Extractor[]{new Ac3Extractor()};
            case 1:
                return new Extractor[]{new Ac4Extractor()};
            case 2:
                return new Extractor[]{new AdtsExtractor()};
            case 3:
                return new Extractor[]{new AmrExtractor()};
            case 4:
                // Returns an empty array, so no extractor is offered for this kind.
                return new Extractor[0];
            case 5:
                return new Extractor[]{new FlacExtractor()};
            case 6:
                return new Extractor[]{new FlvExtractor()};
            case 7:
                return new Extractor[]{new Mp4Extractor(SubtitleParser.Factory.UNSUPPORTED, 16)};
            case 8:
                return new Extractor[]{new OggExtractor()};
            case 9:
                return new Extractor[]{new PsExtractor()};
            case 10:
                SubtitleParser.Factory factory = SubtitleParser.Factory.UNSUPPORTED;
                // Builds the TS extractor in mode 1 with subtitle parsing unsupported, a new
                // TimestampAdjuster(0) and an empty list for the payload reader factory.
                return new Extractor[]{new TsExtractor(1, factory, new TimestampAdjuster(0L), new DefaultTsPayloadReaderFactory(ImmutableList.of()))};
            default:
                return new Extractor[]{new WavExtractor()};
        }
    }
}
