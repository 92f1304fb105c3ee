/*
 * Static one-line wrappers around newer platform APIs for content info builders, window rounded
 * corners and telephony callbacks; each one only forwards its arguments.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyCallback;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public abstract class ContentInfoHelper {
    /**
     * Only sets the builder's flags to i.
     */
    public static void addSpeechType(ContentInfo.Builder builder, int i) {
        builder.setFlags(i);
    }

    /**
     * Only sets the link URI; the builder is not built here.
     */
    public static void build(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    /**
     * Position 1 is the top-right corner, and the result is null when the display has no rounded
     * corner there.
     */
    public static RoundedCorner getTopRightCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(1);
    }

    public static RoundedCorner getTopLeftCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(0);
    }

    public static ContentInfo.Builder newContentInfoBuilder(ClipData clipData, int i) {
        return new ContentInfo.Builder(clipData, i);
    }

    /**
     * Only sets the builder's extras bundle.
     */
    public static void routineBuilder(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    /**
     * A plain cast: a non-TelephonyCallback object throws ClassCastException, while null passes
     * through.
     */
    public static TelephonyCallback asTelephonyCallback(Object obj) {
        return (TelephonyCallback) obj;
    }

    public static int telephonyCallbackHashCode(TelephonyCallback callback) {
        return callback.hashCode();
    }
}
