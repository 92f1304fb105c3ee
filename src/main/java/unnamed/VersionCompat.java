/*
 * Static one-call wrappers around newer platform APIs: SDK extension lookup, resource loaders and
 * providers, media route discovery, close guards, anonymous memory files, process exit history and
 * media parser parameters. Two of the methods have empty bodies.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.res.loader.ResourcesLoader;
import android.content.res.loader.ResourcesProvider;
import android.media.MediaParser;
import android.media.RouteDiscoveryPreference;
import android.os.ParcelFileDescriptor;
import android.os.ext.SdkExtensions;
import android.system.ErrnoException;
import android.system.Os;
import android.util.CloseGuard;

import com.google.common.collect.ImmutableList;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.List;

public abstract class VersionCompat {

    public static void noOp() {
    }

    public static int getSdkExtensionVersion() {
        // Asks for the extension version of SDK level 30.
        return SdkExtensions.getExtensionVersion(30);
    }

    public static ResourcesLoader newResourcesLoader() {
        return new ResourcesLoader();
    }

    public static ResourcesProvider loadResourcesProvider(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
        // Passes no assets provider, so resources come only from the table read through the
        // descriptor. Failure to load surfaces as IOException.
        return ResourcesProvider.loadFromTable(parcelFileDescriptor, null);
    }

    public static RouteDiscoveryPreference.Builder newRouteDiscoveryPreferenceBuilder(ImmutableList immutableList) {
        // The list holds the preferred route features, and false turns active scanning off.
        return new RouteDiscoveryPreference.Builder(immutableList, false);
    }

    public static CloseGuard newCloseGuard() {
        return new CloseGuard();
    }

    public static FileDescriptor createMemfd() throws ErrnoException {
        // Creates an anonymous in-memory file named temp.arsc with no flags. The caller owns the
        // returned descriptor.
        return Os.memfd_create("temp.arsc", 0);
    }

    public static List getHistoricalExitReasons(ActivityManager activityManager) {
        // A null package means the caller's own package. A pid of 0 and a maximum of 0 ask for
        // every recorded exit rather than a filtered set.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void noOpVoid() {
    }

    public static void setMediaParserParameter(MediaParser mediaParser, String str, Object obj) {
        mediaParser.setParameter(str, obj);
    }

    public static void openResponseBodyGuard(CloseGuard closeGuard) {
        // The argument names the close call that should release this guard. If the guard is still
        // open when checked, the platform reports it using this name.
        closeGuard.open("response.body().close()");
    }
}
