/*
 * Static helpers, each wrapping one Android or AndroidX call with fixed arguments, so every call
 * and its constant values sit in one place.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.media.AudioAttributes;
import android.media.AudioTrack;
import android.util.AttributeSet;
import android.view.Window;
import android.view.accessibility.AccessibilityManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class PlatformCompat {
    public static int getRecommendedTimeout(AccessibilityManager manager) {
        // Passes 10000 ms as the original timeout along with flag value 6; the manager returns
        // that timeout adjusted to the user's accessibility settings.
        return manager.getRecommendedTimeoutMillis(10000, 6);
    }

    public static void applyAllowedCapturePolicy(AudioAttributes.Builder builder) {
        builder.setAllowedCapturePolicy(1);
    }

    public static void applyOffloadedPlayback(AudioTrack.Builder builder, boolean offload) {
        // Passes the caller's offload choice through unchanged.
        builder.setOffloadedPlayback(offload);
    }

    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void saveStyleableAttributes(CoordinatorLayout layout, Context context, int[] attrs, AttributeSet attrSet, TypedArray a) {
        // Uses 0 for defStyleAttr and a fixed style resource for defStyleRes.
        layout.saveAttributeDataForStyleable(context, attrs, attrSet, a, 0, 2132018461);
    }

    public static void saveStyleableAttributesAt(CoordinatorLayout layout, Context context, int[] attrs, AttributeSet attrSet, TypedArray a, int defStyleRes) {
        // Unlike the method above, the caller's last argument goes into the defStyleAttr position
        // and 0 is passed as the style resource.
        layout.saveAttributeDataForStyleable(context, attrs, attrSet, a, defStyleRes, 0);
    }
}
