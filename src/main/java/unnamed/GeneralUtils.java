/*
 * Static helpers with no shared state: hash combiners of the form (hash + base) * factor, string
 * builders that join their arguments in a fixed order, thin wrappers that log or report errors
 * through library calls, and a release routine that picks a close, shutdown, recycle or release
 * call by runtime type.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import com.amap.api.services.core.AMapException;
import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;
import com.igexin.c.a.c.a_2;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public abstract class GeneralUtils {
    /**
     * Returns (list.hashCode() + baseHash) * factor, and int overflow wraps silently; e.g. base 1,
     * factor 31 and an empty list (hash 1) give (1 + 1) * 31 = 62.
     */
    public static int combineHash(int baseHash, int factor, List targetList) {
        int additionResult = targetList.hashCode() + baseHash;
        int multResult = additionResult * factor;
        return multResult;
    }

    /**
     * Same combining step as combineHash but using Long.hashCode, which XORs the high and low 32
     * bits; e.g. targetLong 5, base 0 and factor 31 give 155.
     */
    public static int combineLongHash(int baseHash, long targetLong, int factor) {
        int longHash = Long.hashCode(targetLong);
        return (longHash + baseHash) * factor;
    }

    /**
     * The JSON exception and the two strings go to a library call first; the returned exception
     * carries only finalStr as its message.
     */
    public static AMapException createAMapException(JSONException originalExc, String part2, String part3, String finalStr) {
        com.amap.api.col.s.n.g(originalExc, part2, part3);
        return new AMapException(finalStr);
    }

    public static com.tencent.bugly.proguard.k.a newBuglyEntry(com.tencent.bugly.proguard.k source) {
        com.tencent.bugly.proguard.k.a entry = new com.tencent.bugly.proguard.k.a();
        source.m(entry);
        return entry;
    }

    /**
     * The offset counts back from the end, so 1 returns the last element; an offset of 0 or one
     * larger than the size gives an out-of-range index, and List.get throws.
     */
    public static Object getFromEnd(int offset, List list) {
        int size = list.size();
        int targetIndex = size - offset;
        return list.get(targetIndex);
    }

    public static String appendExceptionString(Exception e, StringBuilder log) {
        String errorStr = e.toString();
        log.append(errorStr);
        return log.toString();
    }

    public static String logAndConcat(String tag, String message, String s1, String s2) {
        a_2.a(tag, message);
        return s1 + s2;
    }

    /**
     * num comes straight after s1, then mid, left and right follow; e.g. ("id=", "/", "a", 7, "b")
     * gives "id=7/ab".
     */
    public static StringBuilder buildStringWithInt(String s1, String mid, String left, int num, String right) {
        StringBuilder builder = new StringBuilder(s1);
        return builder.append(num).append(mid).append(left).append(right);
    }

    public static StringBuilder concatFiveStrings(String s1, String s2, String s3, String s4, String s5) {
        return new StringBuilder(s1).append(s2).append(s3).append(s4).append(s5);
    }

    /**
     * Keys are autoboxed to Integer; if key2 equals key1, val2 replaces val1.
     */
    public static void putTwoEntries(int key1, HashMap map, String val1, int key2, String val2) {
        map.put(key1, val1);
        map.put(key2, val2);
    }

    public static void failTaskWithStatus(Status status, TaskCompletionSource source) {
        source.a(new ApiException(status));
    }

    /**
     * Because the parameter is typed AutoCloseable, any non-null argument takes the close()
     * branch. A null argument fails every instanceof test and reaches the throwing helper at the
     * end.
     */
    public static void closeQuietly(AutoCloseable closeable) throws Exception {
        boolean isAutoCloseable = closeable instanceof AutoCloseable;
        boolean terminated;
        if (isAutoCloseable) {
            ((AutoCloseable) closeable).close();
        } else if (closeable instanceof ExecutorService) {
            // The shared common pool is never shut down by this method.
            if (closeable == ForkJoinPool.commonPool()) {
                return;
            }
            ExecutorService ec = (ExecutorService) closeable;

            terminated = ec.isTerminated();
            if (!terminated) {
                boolean interrupted = false;
                // shutdown refuses new tasks but lets queued ones finish; the loop then waits in
                // one-day slices until the executor reports termination.
                ec.shutdown();

                while(!terminated) {
                    try {
                        terminated = ec.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        // The first interrupt escalates to shutdownNow to cancel running tasks,
                        // but the loop keeps waiting until the executor terminates.
                        if (!interrupted) {
                            ec.shutdownNow();
                            interrupted = true;
                        }
                    }
                }

                // Restores the interrupt flag that the wait loop swallowed, so callers can still
                // see it.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        } else if (closeable instanceof TypedArray) {
            TypedArray ta = (TypedArray) closeable;
            ta.recycle();
        } else if (closeable instanceof MediaMetadataRetriever) {
            MediaMetadataRetriever mediaMetadataRetriever = (MediaMetadataRetriever) closeable;
            mediaMetadataRetriever.release();
        } else {
            if (closeable instanceof MediaDrm) {
                MediaDrm drm = (MediaDrm) closeable;
                drm.release();

                return;
            }

            ExceptionThrower2.throwIllegalArgument();
        }

    }

    /**
     * Appends the throwable's toString to sb, then hands the whole buffer, including any earlier
     * text, to the logger.
     */
    public static void appendAndReport(Throwable throwable, StringBuilder sb, com.igexin.c.a.c.a.c logger) {
        sb.append(throwable.toString());
        logger.a(sb.toString());
    }
}
