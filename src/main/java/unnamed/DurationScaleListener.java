/*
 * Forwards Android's animator duration-scale changes by writing each new scale straight into field
 * g of the wrapped listener's outer instance. Each onChanged call simply overwrites that field,
 * with no other processing.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.dynamicanimation.animation.AnimationHandler;

public final class DurationScaleListener implements ValueAnimator.DurationScaleChangeListener {
    public final AnimationHandler.DurationScaleChangeListener33 listener;

    public DurationScaleListener(AnimationHandler.DurationScaleChangeListener33 durationScaleChangeListener33) {
        this.listener = durationScaleChangeListener33;
    }

    @Override // android.animation.ValueAnimator.DurationScaleChangeListener
    public final void onChanged(float f) {
        // Reaches the outer instance through the wrapped listener's this$0 reference.
        this.listener.this$0.g = f;
    }
}
