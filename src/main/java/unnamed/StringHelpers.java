/*
 * Static helpers that each perform a short, fixed sequence of StringBuilder appends,
 * concatenations, log calls or other single steps, so call sites can share them. Some append into
 * a caller's builder and return nothing or its whole contents. Others start a new builder or
 * string from their arguments. Argument order often differs from append order, so each method's
 * body, not its parameter list, gives the output order.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.TrackOutput;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.support.log.HMSLog;
import com.huawei.wearengine.WearEngineException;

import java.util.ArrayList;
import java.util.List;

import kotlin.KotlinNothingValueException;
import kotlin.ResultKt;

public abstract class StringHelpers {
    public static void appendStringsAndInt(StringBuilder stringBuilder, String first, String second, int number, String third) {
        stringBuilder.append(first);
        stringBuilder.append(second);
        stringBuilder.append(number);
        stringBuilder.append(third);
    }

    public static void appendFourStrings(StringBuilder stringBuilder, String first, String second, String third, String fourth) {
        stringBuilder.append(first);
        stringBuilder.append(second);
        stringBuilder.append(third);
        stringBuilder.append(fourth);
    }

    /**
     * Starting the builder from first throws NullPointerException when first is null, while a null
     * second or third is appended as the text "null".
     */
    public static String concatThree(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    public static void logIntConcat(int number, String message, String tag) {
        HMSLog.i(tag, new StringBuilder(message).append(number).toString());
    }

    /**
     * Shifts by origin, scales, then shifts by offset. For value 5, origin 2, scale 3 and offset
     * 1, the result is (5 - 2) * 3 + 1 = 10.
     */
    public static double scaleOffset(double value, double origin, double scale, double offset) {
        return (value - origin) * scale + offset;
    }

    /**
     * Logs through the WearEngine helper and returns the exception without throwing it, so the
     * caller must throw it.
     */
    public static WearEngineException newWearEngineException(int errorCode, String tag, String message) {
        com.huawei.wearengine.common.a.d(tag, message);
        return new WearEngineException(errorCode);
    }

    /**
     * An offset of 1 returns the last element. An offset of 0 indexes one past the end, and an
     * offset larger than the size gives a negative index; both throw IndexOutOfBoundsException.
     */
    public static Object getFromEnd(int offsetFromEnd, ArrayList arrayList) {
        return arrayList.get(arrayList.size() - offsetFromEnd);
    }

    public static String concatIntPrefix(int number, String prefix) {
        return new StringBuilder(prefix).append(number).toString();
    }

    /**
     * Output order is prefix, first, separator, second, so (3, "w=", 4, "x") gives "w=3x4".
     */
    public static String concatIntsAndStrings(int first, String prefix, int second, String separator) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).toString();
    }

    /**
     * Returns the builder's entire content, including anything appended before this call.
     */
    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder stringBuilder) {
        stringBuilder.append(recyclerView.exceptionLabel());
        return stringBuilder.toString();
    }

    public static String concatTwo(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    /**
     * Uses the + operator, so a null argument becomes the text "null" instead of throwing, unlike
     * concatThree.
     */
    public static String joinThree(String first, String second, String third) {
        return first + second + third;
    }

    public static String appendPair(String first, String second, StringBuilder stringBuilder) {
        stringBuilder.append(first);
        stringBuilder.append(second);
        return stringBuilder.toString();
    }

    /**
     * The flag is written as "true" or "false" before the suffix. With a builder holding "ok=", a
     * suffix "!" and true, the result is "ok=true!".
     */
    public static String appendBooleanAndString(String suffix, StringBuilder stringBuilder, boolean flag) {
        stringBuilder.append(flag);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    public static String appendIntAndString(StringBuilder stringBuilder, int number, String suffix) {
        stringBuilder.append(number);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    public static String appendListAndString(StringBuilder stringBuilder, List list, String suffix) {
        stringBuilder.append(list);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    /**
     * Returns the builder unfinished so the caller can keep appending.
     */
    public static StringBuilder newBuilderWithLong(long number, String prefix, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix);
    }

    public static StringBuilder newBuilderWith(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder newBuilderJoined(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static StringBuilder newBuilderWithInts(String prefix, String separator, String suffix, int first, int second) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix);
    }

    /**
     * throwOnFailure rethrows the stored exception when the Kotlin Result holds a failure.
     * Otherwise a new exception is returned for the caller to throw.
     */
    public static KotlinNothingValueException failWithNothing(Object result) {
        ResultKt.throwOnFailure(result);
        return new KotlinNothingValueException();
    }

    public static void checkFiveValues(int first, int second, int third, int fourth, int fifth) {
        Util.D(first);
        Util.D(second);
        Util.D(third);
        Util.D(fourth);
        Util.D(fifth);
    }

    public static void appendIntsAndStrings(int first, int second, String separator, String suffix, StringBuilder stringBuilder) {
        stringBuilder.append(first);
        stringBuilder.append(separator);
        stringBuilder.append(second);
        stringBuilder.append(suffix);
    }

    public static void logIntMessage(int number, String message, String tag) {
        Log.g(tag, new StringBuilder(message).append(number).toString());
    }

    /**
     * Builds a Format from the builder's current settings and hands it to the track output.
     */
    public static void outputFormat(Format.Builder builder, TrackOutput trackOutput) {
        trackOutput.format(new Format(builder));
    }

    /**
     * A null exception message is appended as the text "null".
     */
    public static void logException(Exception exception, StringBuilder stringBuilder, String tag) {
        stringBuilder.append(exception.getMessage());
        com.tencent.mm.opensdk.utils.Log.e(tag, stringBuilder.toString());
    }

    public static void logConcatenated(String first, String second, String tag) {
        Log.g(tag, new StringBuilder(first).append(second).toString());
    }

    public static void appendIntAndThreeStrings(StringBuilder stringBuilder, int number, String first, String second, String third) {
        stringBuilder.append(number);
        stringBuilder.append(first);
        stringBuilder.append(second);
        stringBuilder.append(third);
    }

    /**
     * A null Integer is appended as "null" rather than throwing.
     */
    public static void appendIntegerAndThreeStrings(StringBuilder stringBuilder, Integer number, String first, String second, String third) {
        stringBuilder.append(number);
        stringBuilder.append(first);
        stringBuilder.append(second);
        stringBuilder.append(third);
    }

    public static void appendStringLongString(StringBuilder stringBuilder, String prefix, long number, String suffix) {
        stringBuilder.append(prefix);
        stringBuilder.append(number);
        stringBuilder.append(suffix);
    }
}
