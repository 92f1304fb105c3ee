/*
 * Routes one ValueAnimator's update ticks to one of five UI targets, chosen by the kind code given
 * at construction. The constructor stores the target and the code. On each tick, onAnimationUpdate
 * casts the target to the type that code implies. It then either writes the animated value into
 * the target directly or hands target and animator to a static helper. A kind that does not match
 * the target's type fails with a ClassCastException on the first tick.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.media3.ui.DefaultTimeBar;

import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.motion.MaterialMainContainerBackHelper;
import com.google.android.material.navigation.DrawerLayoutUtils;
import com.google.android.material.progressindicator.DeterminateDrawable;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    // Selects which target type receives the animated value.
    public final int kind;
    public final Object target;

    public AnimatorUpdateDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int kind = this.kind;
        Object target = this.target;
        // Codes 0 through 3 each pick a concrete target type, and any other code, including
        // negative ones, falls to the refresh layout branch.
        switch (kind) {
            case 0:
                DefaultTimeBar defaultTimeBar = (DefaultTimeBar) target;
                int timeBarConstant = DefaultTimeBar.U;
                // This branch needs the animator to produce Float values; the field is written
                // before invalidate so the redraw uses the new value.
                defaultTimeBar.F = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                defaultTimeBar.invalidate(defaultTimeBar.a);
                return;
            case 1:
                DeterminateDrawable.b((DeterminateDrawable) target, valueAnimator);
                return;
            case 2:
                DrawerLayoutUtils.a((DrawerLayout) target, valueAnimator);
                return;
            case 3:
                MaterialMainContainerBackHelper.b((ClippableRoundedCornerLayout) target, valueAnimator);
                return;
            // The default branch needs the animator to produce Integer values, which it passes on
            // together with false.
            default:
                ((SmartRefreshLayout) target).B0.c((Integer) valueAnimator.getAnimatedValue(), false);
                return;
        }
    }
}
