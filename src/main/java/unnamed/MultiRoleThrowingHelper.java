/*
 * One class filling four media3 callback roles, selected by a stored mode, plus static helpers
 * that build a message and throw. As a ListenerSet event, modes 0 to 13 only cast the listener to
 * AnalyticsListener, and any other mode calls X() on a Player.Listener. As a constructor supplier,
 * mode 14 loads the FLAC extractor by reflection and any other mode loads the MIDI one. The frame
 * predicate rejects every frame, and the session reference's release does nothing. Several
 * constructors ignore their event arguments and set a fixed mode.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.metadata.id3.Id3Decoder;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MultiRoleThrowingHelper implements ListenerSet.Event, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, DrmSessionManager.DrmSessionReference, Id3Decoder.FramePredicate {
    public final int mode;

    /**
     * Ignores the event time and fixes mode 8.
     */
    public MultiRoleThrowingHelper(AnalyticsListener.EventTime eventTime) {
        this.mode = 8;
    }

    /**
     * All arguments are ignored, and the mode is fixed at 0.
     */
    public MultiRoleThrowingHelper(int i, long j, AnalyticsListener.EventTime eventTime) {
        this.mode = 0;
    }

    public MultiRoleThrowingHelper(int i) {
        this.mode = i;
    }

    /**
     * The mode comes from i; the marker byte keeps this signature apart from the four-argument
     * constructor, which fixes mode 12.
     */
    public MultiRoleThrowingHelper(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int i, byte marker) {
        this.mode = i;
    }

    public MultiRoleThrowingHelper(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int i) {
        this.mode = 12;
    }

    public MultiRoleThrowingHelper(AnalyticsListener.EventTime eventTime, Object value, int i) {
        this.mode = i;
    }

    /**
     * The flag and i are ignored, and the mode is fixed at 10.
     */
    public MultiRoleThrowingHelper(AnalyticsListener.EventTime eventTime, boolean z, int i) {
        this.mode = 10;
    }

    /**
     * The message is prefix, then suffix, then the char for charCode; e.g. (41, "bad value: ", 5)
     * gives "bad value: 5)".
     */
    public static void throwIllegalArgumentWithChar(int charCode, String prefix, Object suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        String msg = sb.append(suffix).append((char)charCode).toString();
        throw new IllegalArgumentException(msg);
    }

    /**
     * Appends the count to the caller's partly built message, changing that builder, before
     * throwing.
     */
    public static void throwIndexOutOfBounds(int count, StringBuilder sb) {
        sb.append(count);
        String msg = sb.toString();
        throw new IndexOutOfBoundsException(msg);
    }

    public static void throwIllegalArgumentConcat(Object obj1, Object obj2, Object obj3) {
        // The leading empty string forces string concatenation, so ("a", 1, null) gives "a1null".
        throw new IllegalArgumentException("" + obj1 + obj2 + obj3);
    }

    public static void throwIllegalArgument(Object obj, String msg) {
        StringBuilder sb = new StringBuilder(msg);
        String result = sb.append(obj).toString();
        throw new IllegalArgumentException(result);
    }

    /**
     * The message order is msg, obj1, obj2, even though obj1 comes first among the parameters.
     */
    public static void throwIllegalState(Object obj1, String msg, Object obj2) {
        StringBuilder sb = new StringBuilder(msg);
        String result = sb.append(obj1).append(obj2).toString();
        throw new IllegalStateException(result);
    }

    public static void throwIllegalArgumentAll(Object obj1, String msg, Object obj2, Object obj3, Object obj4) {
        StringBuilder sb = new StringBuilder(msg);
        String result = sb.append(obj1).append(obj2).append(obj3).append(obj4).toString();
        throw new IllegalArgumentException(result);
    }

    /**
     * Throws IOException without declaring it: the catch passes it to rethrow, whose unchecked
     * cast lets the checked exception escape as it is.
     */
    public static void throwIoException(String msg) {
        try {
            throw new IOException(msg);
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    public static void throwIllegalStateWithCause(String msg, Throwable cause) {
        throw new IllegalStateException(msg, cause);
    }

    public static void throwAsRuntime(Throwable t) {
        throw new RuntimeException(t);
    }

    /**
     * Same layout as throwIllegalState: msg first, then obj1 and obj2.
     */
    public static void throwIllegalArgumentFormatted(Object obj1, String msg, Object obj2) {
        String completeMsg = new StringBuilder(msg).append(obj1).append(obj2).toString();
        throw new IllegalArgumentException(completeMsg);
    }

    public static void throwRuntimeWithCause(String msg, Throwable cause) {
        throw new RuntimeException(msg, cause);
    }

    @Override
    public Constructor a() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int i = this.mode;
        Constructor<?> constructor = null;
        switch (i) {
            case 14:
                int[] iArr = DefaultExtractorsFactory.g;
                Class<?> flcClass = Class.forName("androidx.media3.decoder.flac.FlacLibrary");
                Method isAvailableMethod = flcClass.getMethod("isAvailable", null);
                // FLAC needs its native library, so the int-argument constructor is returned only
                // when FlacLibrary.isAvailable() returns true; otherwise the result is null.
                return Boolean.TRUE.equals(isAvailableMethod.invoke(null, null)) ?
                        Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(Integer.TYPE)
                        : constructor;
            default:
                int[] iArr1 = DefaultExtractorsFactory.g;
                Class<?> midiExtractorClass = Class.forName("androidx.media3.decoder.midi.MidiExtractor");
                // The MIDI extractor is looked up through its no-argument constructor, with no
                // availability check.
                return midiExtractorClass.asSubclass(Extractor.class).getConstructor(null);
        }
    }

    @Override
    public void invoke(Object obj) {
        // Modes 0 to 13 cast the listener and call getClass. A listener of the wrong type throws
        // ClassCastException, and null throws NullPointerException.
        switch (this.mode) {
            case 0:
                ((AnalyticsListener) obj).getClass();
                return;
            case 1:
                ((AnalyticsListener) obj).getClass();
                return;
            case 2:
                ((AnalyticsListener) obj).getClass();
                return;
            case 3:
                ((AnalyticsListener) obj).getClass();
                return;
            case 4:
                ((AnalyticsListener) obj).getClass();
                return;
            case 5:
                ((AnalyticsListener) obj).getClass();
                return;
            case 6:
                ((AnalyticsListener) obj).getClass();
                return;
            case 7:
                ((AnalyticsListener) obj).getClass();
                return;
            case 8:
                ((AnalyticsListener) obj).getClass();
                return;
            case 9:
                ((AnalyticsListener) obj).getClass();
                return;
            case 10:
                ((AnalyticsListener) obj).getClass();
                return;
            case 11:
                ((AnalyticsListener) obj).getClass();
                return;
            case 12:
                ((AnalyticsListener) obj).getClass();
                return;
            case 13:
                ((AnalyticsListener) obj).getClass();
                return;
            default:
                ((Player.Listener) obj).X();
                return;
        }
    }

    @Override
    public boolean evaluate(int id, int sz, int offset, int flags, int last) {
        // Rejects every ID3 frame, whatever its id, size or flags.
        return false;
    }

    @Override
    public void release() {}

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked, so the exception passed in is thrown as it is.
        // The call site infers T as RuntimeException and so needs no throws clause.
        throw (T) thrown;
    }
}
