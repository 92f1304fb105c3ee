/*
 * Holds helpers that build and throw one specific exception each, plus an instance type whose kind
 * decides how it acts for three unrelated interfaces. As a player ListenerSet.Event, it calls one
 * AudioOutput or AudioOutputProvider listener method for kinds 2 to 6. As a Gson
 * ObjectConstructor, it creates a fresh collection for kinds 17 to 24. As a CacheKeyFactory, it
 * behaves the same for every kind. None of the static helpers returns normally, so code after a
 * call to one is never reached.
 */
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
import com.google.gson.internal.ObjectConstructor;

import java.util.ConcurrentModificationException;

public final class ExceptionThrower implements ListenerSet.Event, CacheKeyFactory, ObjectConstructor {
    public final int kind;

    /**
     * The event time is ignored. Kind 29 matches no case, so invoke does nothing and construct
     * returns a LinkedTreeMap.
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
        // The number is appended after the message, so ("bad at ", 7) gives "bad at 7". Guava keeps
        // DecodingException's constructor package-private, so the same message goes out as the
        // IllegalArgumentException that Guava's public decode() uses for it.
        throw new IllegalArgumentException(str.concat(String.valueOf(i)));
    }

    /**
     * The message is str, then the fragment's toString(), then the fixed suffix. With str
     * "Fragment " and a fragment printing as F{1}, it reads "Fragment F{1} is already attached to
     * a FragmentManager."
     */
    public static void throwAlreadyAttached(Fragment fragment, String str) {
        throw new IllegalStateException(str + fragment.toString() + " is already attached to a FragmentManager.");
    }

    public static void throwAssertionError(Object obj) {
        throw new AssertionError(obj);
    }

    /**
     * obj.toString() is called directly, so a null obj throws NullPointerException instead.
     * throwRuntimeException and throwIllegalArgumentWithValue concatenate, and print null.
     */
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

    /**
     * The int is appended as a char, not a number: a final argument of 65 adds 'A'.
     */
    public static void throwIllegalArgumentWithParts(String str, Object obj, Object obj2, Object obj3, int i) {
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

    /**
     * Appends a closing single quote: ("foo", "Unknown key '") gives "Unknown key 'foo'".
     */
    public static void throwIllegalStateQuoted(Object obj, String str) {
        throw new IllegalStateException(str + obj + '\'');
    }

    @Override
    public String buildCacheKey(DataSpec spec) {
        // A non-null key is used as is; otherwise the key is the string form of the uri.
        String key = spec.key;
        if (key != null) {
            return key;
        }
        return spec.uri.toString();
    }

    @Override
    public void invoke(Object listener) {
        // Each handled kind calls exactly one listener method, and the listener must be of the
        // type its case casts to or a ClassCastException follows. Every other kind, including 29
        // and the Gson kinds, does nothing.
        switch (kind) {
            case 2:
                ((AudioOutput.Listener) listener).onOffloadDataRequest();
                return;
            case 3:
                ((AudioOutput.Listener) listener).onOffloadPresentationEnded();
                return;
            case 4:
                ((AudioOutput.Listener) listener).onUnderrun();
                return;
            case 5:
                ((AudioOutput.Listener) listener).onReleased();
                return;
            case 6:
                ((AudioOutputProvider.Listener) listener).onFormatSupportChanged();
                return;
            default:
                // Analytics listeners get no callback for this event
                return;
        }
    }

    @Override
    public Object construct() {
        // Kinds 17–24 each build one of ConstructorConstructor's default implementations, in the
        // order Gson picks them. Any other kind, including 29, falls back to LinkedTreeMap.
        switch (kind) {
            // Each call returns a new empty instance, so no collection is shared between calls.
            case 17:
                return new java.util.TreeSet<Object>();
            case 18:
                return new java.util.LinkedHashSet<Object>();
            case 19:
                return new java.util.ArrayDeque<Object>();
            case 20:
                return new java.util.ArrayList<Object>();
            case 21:
                return new java.util.concurrent.ConcurrentSkipListMap<Object, Object>();
            case 22:
                return new java.util.concurrent.ConcurrentHashMap<Object, Object>();
            case 23:
                return new java.util.TreeMap<Object, Object>();
            case 24:
                return new java.util.LinkedHashMap<Object, Object>();
            default:
                return new com.google.gson.internal.LinkedTreeMap<Object, Object>();
        }
    }
}
