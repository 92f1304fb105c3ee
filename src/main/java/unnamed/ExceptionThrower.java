package unnamed;

import androidx.fragment.app.Fragment;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheKeyFactory;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.audio.AudioOutput;
import androidx.media3.exoplayer.audio.AudioOutputProvider;

import com.google.common.io.BaseEncoding;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.util.ConcurrentModificationException;

/**
 * Static helpers that always throw, plus listener-event, cache-key and object-construction
 * behaviour chosen by kind.
 */
public final class ExceptionThrower implements ListenerSet.Event, CacheKeyFactory, ObjectConstructor {
    public final int kind;

    /**
     * The EventTime is not stored. This form always sets kind 29, which invoke treats as a no-op
     * and construct sends to the default branch.
     */
    public ExceptionThrower(AnalyticsListener.EventTime eventTime) {
        this.kind = 29;
    }

    public ExceptionThrower(int kind) {
        this.kind = kind;
    }

    public static void throwUnsupportedOperation() {
        throw new UnsupportedOperationException();
    }

    public static void throwDecodingException(int i, String str) throws BaseEncoding.DecodingException {
        // The number is appended after the message, so ("bad at ", 7) gives "bad at 7".
        throw new BaseEncoding.DecodingException(str.concat(String.valueOf(i)));
    }

    public static void throwAlreadyAttached(Fragment fragment, String str) {
        throw new IllegalStateException(str + fragment.toString() + " is already attached to a FragmentManager.");
    }

    public static void throwAssertionError(Object obj) {
        throw new AssertionError(obj);
    }

    public static void throwJsonIOException(Object obj, String str) {
        throw new JsonIOException(str + obj.toString());
    }

    public static void throwRuntimeException(Object obj, String str, Object obj2) {
        throw new RuntimeException(str + obj + obj2);
    }

    public static void throwIllegalArgument(String str) {
        throw new IllegalArgumentException(str);
    }

    public static void throwIllegalArgumentWithFloat(String str, float f, Object obj) {
        throw new IllegalArgumentException(str + f + obj);
    }

    public static void throwIllegalArgumentWithParts(String str, Object obj, Object obj2, Object obj3, int i) {
        // The int is appended as a character, not as digits: 65 ends the message with 'A'.
        throw new IllegalArgumentException(str + obj + obj2 + obj3 + (char) i);
    }

    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    public static void throwIllegalArgumentOf(Object obj) {
        throw new IllegalArgumentException(obj.toString());
    }

    public static void throwIllegalArgumentWithValue(Object obj, String str) {
        throw new IllegalArgumentException(str + obj);
    }

    public static void throwIllegalState(String str) {
        throw new IllegalStateException(str);
    }

    public static void throwIllegalStateQuoted(Object obj, String str) {
        // Only a closing quote is added; any opening quote must already be in str.
        throw new IllegalStateException(str + obj + '\'');
    }

    @Override
    public String buildCacheKey(DataSpec spec) {
        // A non-null g is used as the key as is; otherwise the key is the string form of a.
        String key = spec.g;
        if (key != null) {
            return key;
        }
        return spec.a.toString();
    }

    @Override
    public void invoke(Object listener) {
        // Kinds 2–5 cast to AudioOutput.Listener and kind 6 to AudioOutputProvider.Listener. A
        // listener of another type throws ClassCastException.
        switch (kind) {
            case 2:
                ((AudioOutput.Listener) listener).e();
                return;
            case 3:
                ((AudioOutput.Listener) listener).d();
                return;
            case 4:
                ((AudioOutput.Listener) listener).b();
                return;
            case 5:
                ((AudioOutput.Listener) listener).c();
                return;
            case 6:
                ((AudioOutputProvider.Listener) listener).a();
                return;
            default:
                // Analytics listeners get no callback for this event
                return;
        }
    }

    @Override
    public Object construct() {
        // Kinds 17–24 each pick their own ConstructorConstructor factory. Any other kind,
        // including 29, falls back to t().
        switch (kind) {
            case 17:
                return ConstructorConstructor.p();
            case 18:
                return ConstructorConstructor.c();
            case 19:
                return ConstructorConstructor.j();
            case 20:
                return ConstructorConstructor.a();
            case 21:
                return ConstructorConstructor.h();
            case 22:
                return ConstructorConstructor.b();
            case 23:
                return ConstructorConstructor.l();
            case 24:
                return ConstructorConstructor.r();
            default:
                return ConstructorConstructor.t();
        }
    }
}
