/*
 * Static readers for typed MediaFormat values that return a fixed fallback when a key is absent,
 * plus three helpers that pull the per-technology cell signal strength lists from a
 * SignalStrength.
 */
package unnamed;

import android.media.MediaFormat;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.SignalStrength;

import java.util.List;

public abstract class MediaFormatReader {
    public static int getPcmEncoding(MediaFormat mediaFormat) {
        // The two-argument getInteger, getFloat and getLong overloads return the given default
        // instead of throwing when the key is missing, so callers of the -1 readers see -1 for an
        // absent key.
        return mediaFormat.getInteger("exo-pcm-encoding", -1);
    }

    public static int getRotationDegrees(MediaFormat mediaFormat) {
        // Rotation falls back to 0 rather than -1, so an absent key reads the same as no rotation.
        return mediaFormat.getInteger("rotation-degrees", 0);
    }

    public static int getSampleRate(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("sample-rate", -1);
    }

    public static float getFrameRate(MediaFormat mediaFormat) {
        return mediaFormat.getFloat("frame-rate", -1.0f);
    }

    public static int getCaptionServiceNumber(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("caption-service-number", -1);
    }

    /**
     * Unlike the named readers, this takes any key and uses 0 as its fallback, so a missing key
     * and a stored 0 cannot be told apart.
     */
    public static int getIntegerByKey(MediaFormat mediaFormat, String str) {
        return mediaFormat.getInteger(str, 0);
    }

    public static long getSubsampleOffsetUs(MediaFormat mediaFormat) {
        return mediaFormat.getLong("subsample-offset-us-long", Long.MAX_VALUE);
    }

    public static List getCdmaSignalStrengths(SignalStrength signalStrength) {
        // Passing a class returns only the entries of that type, so the list may be empty when no
        // such cell is reported.
        return signalStrength.getCellSignalStrengths(CellSignalStrengthCdma.class);
    }

    public static int getBitrate(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("bitrate", -1);
    }

    public static List getWcdmaSignalStrengths(SignalStrength signalStrength) {
        return signalStrength.getCellSignalStrengths(CellSignalStrengthWcdma.class);
    }

    public static int getChannelCount(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("channel-count", -1);
    }

    public static List getLteSignalStrengths(SignalStrength signalStrength) {
        return signalStrength.getCellSignalStrengths(CellSignalStrengthLte.class);
    }

    public static int getWidth(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("width", -1);
    }

    public static int getHeight(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("height", -1);
    }

    public static int getMaxInputSize(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("max-input-size", -1);
    }
}
