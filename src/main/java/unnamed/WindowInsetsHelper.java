/*
 * Thin static wrappers around API 30 window-insets constructors and the builder's setInsets call.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class WindowInsetsHelper {
    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    /**
     * The first argument is the mask of inset types the animation covers; the duration is in
     * milliseconds.
     */
    public static WindowInsetsAnimation createAnimation(int i, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(i, interpolator, durationMillis);
    }

    public static void noOp() {
    }

    public static void setInsets(WindowInsets.Builder builder, int i, Insets insets) {
        builder.setInsets(i, insets);
    }
}
