/*
 * Thin static wrappers around MediaParser: three set boolean parser parameters to true by their
 * platform key, and the rest read from, measure, cast or advance its input.
 */
package unnamed;

import android.media.MediaParser;

import java.io.IOException;

public abstract class MediaParserHelper {
    public static void enableInBandCryptoInfo(MediaParser parser) {
        parser.setParameter("android.media.mediaparser.inBandCryptoInfo", Boolean.TRUE);
    }

    public static void enableSupplementalData(MediaParser parser) {
        parser.setParameter("android.media.mediaparser.includeSupplementalData", Boolean.TRUE);
    }

    public static int readInput(MediaParser.InputReader reader, byte[] buffer, int offset, int length) throws IOException {
        // Returns the number of bytes read, which MediaParser's InputReader defines as -1 once the
        // input has ended.
        return reader.read(buffer, offset, length);
    }

    public static long getInputLength(MediaParser.InputReader reader) {
        return reader.getLength();
    }

    public static MediaParser.InputReader castInputReader(Object inputReader) {
        // The cast throws ClassCastException when the object is not an InputReader.
        return (MediaParser.InputReader) inputReader;
    }

    public static void enableEagerTrackTypeExposure(MediaParser parser) {
        parser.setParameter("android.media.mediaparser.eagerlyExposeTrackType", Boolean.TRUE);
    }

    public static void advanceParser(MediaParser parser, MediaParser.SeekableInputReader reader) throws IOException {
        parser.advance(reader);
    }
}
