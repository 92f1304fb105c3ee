/*
 * Static helpers that build strings, fill HashMaps and fold values into int hash codes. Each
 * method does one fixed sequence of appends, puts or arithmetic and keeps no state between calls.
 */
package unnamed;

import android.util.Log;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

public abstract class TextBuilderUtils {
    /**
     * The ints are boxed as map values. If s and s2 are equal, the second put wins, so the map
     * holds n2 under that key.
     */
    public static void putStringIntPairs(final int n, final HashMap hashMap, final String s, final int n2, final String s2) {
        hashMap.put(s, n);
        hashMap.put(s2, n2);
    }

    /**
     * Performs exactly the same puts as putStringIntPairs.
     */
    public static void putStringIntPairsCopy(final int n, final HashMap hashMap, final String s, final int n2, final String s2) {
        hashMap.put(s, n);
        hashMap.put(s2, n2);
    }

    /**
     * Computes (n - n2) * n3 + n4. For example, n=5, n2=1, n3=2, n4=3 gives 11.
     */
    public static float lerp(final float n, final float n2, final float n3, final float n4) {
        return (n - n2) * n3 + n4;
    }

    /**
     * Adds the float's hash to the running value n, then multiplies by n3. Int overflow wraps
     * silently. The double, int, string and boolean versions below follow the same pattern.
     */
    public static int combineFloatHash(final int n, final float n2, final int n3) {
        return (Float.hashCode(n2) + n) * n3;
    }

    public static int combineDoubleHash(final int n, final int n2, final double n3) {
        return (Double.hashCode(n3) + n) * n2;
    }

    /**
     * Here the first argument is the value hashed and n2 is the running total, unlike the other
     * combine methods.
     */
    public static int combineIntHash(final int n, final int n2, final int n3) {
        return (Integer.hashCode(n) + n2) * n3;
    }

    /**
     * A null string throws NullPointerException.
     */
    public static int combineStringHash(final int n, final int n2, final String s) {
        return (s.hashCode() + n) * n2;
    }

    public static int combineBooleanHash(final int n, final int n2, final boolean b) {
        return (Boolean.hashCode(b) + n) * n2;
    }

    /**
     * Drops n2 leading and n trailing characters. For example, n=1, n2=1 on "[abc]" gives "abc".
     * It throws StringIndexOutOfBoundsException when n2 is greater than s.length() - n.
     */
    public static String substringBetween(final int n, final int n2, final String s) {
        return s.substring(n2, s.length() - n);
    }

    /**
     * Result is str, then i, then str2. For example, 3 with "a" and "b" gives "a3b".
     */
    public static String concatWithInt(final int i, final String str, final String str2) {
        return new StringBuilder(str).append(i).append(str2).toString();
    }

    public static String concatWithLong(final long l, final String str) {
        return new StringBuilder(str).append(l).toString();
    }

    /**
     * The fragment is appended through its toString, so null appends "null".
     */
    public static String concatWithFragment(final String str, final Fragment obj, final String str2) {
        return new StringBuilder(str).append(obj).append(str2).toString();
    }

    public static String concat(final String str, final String str2) {
        return str + str2;
    }

    /**
     * Result is str, i, str2, i2, str3. For example, ("w=", ",h=", ";", 4, 5) gives "w=4,h=5;".
     */
    public static String joinWithInts(final String str, final String str2, final String str3, final int i, final int i2) {
        return new StringBuilder(str).append(i).append(str2).append(i2).append(str3).toString();
    }

    public static String concatFive(final String str, final String str2, final String str3, final String str4, final String str5) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5).toString();
    }

    /**
     * Mutates the caller's builder and returns its whole contents, not just the appended part. The
     * other append-and-return helpers below work the same way.
     */
    public static String appendIntChar(final StringBuilder sb, final int n, final char c) {
        sb.append(n);
        sb.append(c);
        return sb.toString();
    }

    public static String appendLongString(final StringBuilder sb, final long n, final String s) {
        sb.append(n);
        sb.append(s);
        return sb.toString();
    }

    public static String appendThreeStrings(final StringBuilder sb, final String s, final String s2, final String s3) {
        sb.append(s);
        sb.append(s2);
        sb.append(s3);
        return sb.toString();
    }

    public static String appendFourStrings(final StringBuilder sb, final String s, final String s2, final String s3, final String s4) {
        sb.append(s);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
        return sb.toString();
    }

    /**
     * Returns the builder so callers can keep appending.
     */
    public static StringBuilder newBuilderWithInt(final int n, final String s, final String s2) {
        return new StringBuilder(s).append(n).append(s2);
    }

    public static StringBuilder newBuilderOf(final String s, final String s2) {
        return new StringBuilder().append(s).append(s2);
    }

    /**
     * Appends in the order s, n, s2, n2, which differs from the order of the parameters. Returns
     * nothing, so callers read the builder themselves.
     */
    public static void appendIntsAndStrings(final int n, final int n2, final String s, final String s2, final StringBuilder sb) {
        sb.append(s);
        sb.append(n);
        sb.append(s2);
        sb.append(n2);
    }

    /**
     * The last argument is the log tag. The message is str followed by i.
     */
    public static void logInt(final int i, final String str, final String s) {
        Log.i(s, new StringBuilder(str).append(i).toString());
    }

    /**
     * Ints are boxed as keys. If n equals n2, the second put replaces the first value.
     */
    public static void putIntStringPairs(final int n, final HashMap hashMap, final String s, final int n2, final String s2) {
        hashMap.put(n, s);
        hashMap.put(n2, s2);
    }

    /**
     * Each getClass() call throws NullPointerException as soon as it meets a null, checking from
     * left to right.
     */
    public static void requireNonNulls(final String s, final String str, final String str2, final String str3, final String str4) {
        s.getClass();
        str.getClass();
        str2.getClass();
        str3.getClass();
        str4.getClass();
    }

    /**
     * A null Integer is appended as "null".
     */
    public static void appendIntegers(final StringBuilder sb, final Integer obj, final String s, final Integer obj2, final String s2) {
        sb.append(obj);
        sb.append(s);
        sb.append(obj2);
        sb.append(s2);
    }

    /**
     * The double is appended in Java's standard decimal form. For example, 2 becomes "2.0".
     */
    public static void appendDouble(final StringBuilder sb, final String s, final double d, final String s2) {
        sb.append(s);
        sb.append(d);
        sb.append(s2);
    }

    public static void appendBooleans(final StringBuilder sb, final boolean b, final String s, final boolean b2, final String s2) {
        sb.append(b);
        sb.append(s);
        sb.append(b2);
        sb.append(s2);
    }
}
