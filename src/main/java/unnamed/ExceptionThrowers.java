/*
 * Static helpers that each build a message and throw one exception type, so a caller can raise an
 * error in one statement; none of them returns normally. Most put the prefix first and then the
 * values in argument order, each in the text form StringBuilder.append gives it. The class also
 * acts as an OkHttp EventListener.Factory that gives every call the no-op listener, and as a
 * failure listener that passes each exception on to aaci.b.
 */
package unnamed;

import com.amap.api.col._3nl.ix;
import com.amap.api.services.core.AMapException;
import com.google.common.base.VerifyException;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hms.health.aaci;

import java.io.IOException;
import java.util.NoSuchElementException;

import okhttp3.Call;
import okhttp3.EventListener;

public final class ExceptionThrowers implements EventListener.Factory, OnFailureListener {
    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    /**
     * The message is the prefix followed by the decimal index, e.g. ("index ", 3) gives "index 3".
     */
    public static void throwIllegalArgumentWithIndex(int index, String prefix) {
        String message = new StringBuilder(prefix).append(index).toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * The int is appended as a char after the value, e.g. (93, "[", "a") gives "[a]".
     */
    public static void throwIllegalArgumentWithCharAndValue(int ch, String prefix, Object value) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).append((char) ch).toString());
    }

    /**
     * The message is the prefix then the value, e.g. ("x", "bad ") gives "bad x".
     */
    public static void throwIOException(Object value, String prefix) throws IOException {
        throw new IOException(new StringBuilder(prefix).append(value).toString());
    }

    /**
     * Although the value comes first in the parameter list, the prefix still leads the message:
     * ("a", "p:", "b") gives "p:ab".
     */
    public static void throwIllegalArgumentWithTwoValues(Object value, String prefix, Object value2) {
        String message = new StringBuilder(prefix).append(value).append(value2).toString();
        throw new IllegalArgumentException(message.toString());
    }

    /**
     * The order is prefix, value, value2, value3, with no separators between them.
     */
    public static void throwIllegalArgumentWithThreeValues(Object value, String prefix, Object value2, Object value3) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).append(value2).append(value3).toString());
    }

    /**
     * All five values are concatenated after the prefix without separators, so adjacent values can
     * run together.
     */
    public static void throwIllegalArgumentWithFiveValues(Object value, String prefix, Object value2, Object value3, Object value4, Object value5) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).append(value2).append(value3).append(value4).append(value5)
                .toString());
    }

    public static void throwVerifyException(String message) {
        throw new VerifyException(message);
    }

    /**
     * The message and detail are wrapped in an AMapException with the fixed code 2.
     */
    public static void throwAMapException(String message, String detail) throws AMapException {
        throw new AMapException(message, 2, detail);
    }

    /**
     * A bad format string also ends up as an IllegalArgumentException, because
     * IllegalFormatException is a subclass of it.
     */
    public static void throwIllegalArgumentFormatted(String format, Object[] args) {
        String message = String.format(format, args);
        throw new IllegalArgumentException(message);
    }

    /**
     * The value is appended to the caller's own builder, so the builder still holds the extra text
     * after the throw.
     */
    public static void throwIllegalStateWithBuilder(StringBuilder builder, Object value) {
        builder.append(value);
        String message = builder.toString();
        throw new IllegalStateException(message);
    }

    /**
     * Like the state variant, this mutates the passed builder, adding both values before building
     * the message.
     */
    public static void throwIllegalArgumentWithBuilder(StringBuilder builder, Object value, Object value2) {
        builder.append(value);
        builder.append(value2);
        String message = builder.toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    public static void throwIOExceptionWithValueMessage(Object value, String prefix) throws IOException {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IOException(message);
    }

    public static void throwIllegalArgumentWithValuePair(Object value, String prefix, Object value2) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).append(value2).toString());
    }

    public static void throwSecurityException(String message) {
        throw new SecurityException(message);
    }

    public static void throwAssertionError() {
        throw new AssertionError();
    }

    /**
     * The message is the prefix then the value.
     */
    public static void throwIllegalStateWithValue(Object value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }

    /**
     * The message is the prefix, then the value, then value2.
     */
    public static void throwIOExceptionWithValues(Object value, String prefix, Object value2) throws IOException {
        throw new IOException(new StringBuilder(prefix).append(value).append(value2).toString());
    }

    public static void throwRuntimeException(String message) {
        throw new RuntimeException(message);
    }

    /**
     * The message is the prefix, then the value, then value2.
     */
    public static void throwIllegalStateWithValues(Object value, String prefix, Object value2) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).append(value2).toString());
    }

    public static void throwNullPointerException(String message) {
        throw new NullPointerException(message);
    }

    /**
     * The values follow the prefix, so the message never starts with a value.
     */
    public static void throwNullPointerWithValues(Object value, String prefix, Object value2) {
        throw new NullPointerException(new StringBuilder(prefix).append(value).append(value2).toString());
    }

    public static void throwAmapFailure(String message) throws com.amap.api.col._3nl.ff {
        throw new com.amap.api.col._3nl.ff(message);
    }

    public static void throwAmapError(String message) throws ix {
        throw new ix(message);
    }

    public static void throwBuglyException(String message) {
        throw new com.tencent.bugly.proguard.h(message);
    }

    /**
     * Returns the shared EventListener.NONE for every call, so no per-call events are recorded.
     */
    @Override
    public EventListener create(Call call) {
        return EventListener.NONE;
    }

    /**
     * The exception is forwarded to aaci.b unchanged.
     */
    @Override
    public void onFailure(Exception e) {
        aaci.b(e);
    }
}
