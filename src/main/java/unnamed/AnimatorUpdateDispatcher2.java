/*
 * Routes each value animator frame to one of several static helpers, chosen by the action code
 * given at construction. The target and argument are stored untyped and are cast only inside
 * onAnimationUpdate, so each code must be built with matching types. Code 0 takes an AppBarLayout
 * and a MaterialShapeDrawable, code 1 takes a DeterminateDrawable and a BaseProgressIndicatorSpec,
 * and code 2 takes an ExpandCollapseAnimationHelper and a Rect.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.ExpandCollapseAnimationHelper;
import com.google.android.material.progressindicator.BaseProgressIndicatorSpec;
import com.google.android.material.progressindicator.DeterminateDrawable;
import com.google.android.material.shape.MaterialShapeDrawable;

public final class AnimatorUpdateDispatcher2 implements ValueAnimator.AnimatorUpdateListener {
   public final int action;
   public final Object target;
   public final Object argument;

   public AnimatorUpdateDispatcher2(int action, Object target, Object argument) {
      this.action = action;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      Object target;
      Object argument;
      // A mismatched pairing throws ClassCastException on the first frame, not at construction.
      switch (this.action) {
         case 0:
            target = this.target;
            argument = this.argument;
            AppBarLayout.a((AppBarLayout)target, (MaterialShapeDrawable)argument, animator);
            break;
         case 1:
            target = this.target;
            argument = this.argument;
            DeterminateDrawable.a((DeterminateDrawable)target, (BaseProgressIndicatorSpec)argument, animator);
            break;
         case 2:
            target = this.target;
            argument = this.argument;
            ExpandCollapseAnimationHelper.a((ExpandCollapseAnimationHelper)target, (Rect)argument, animator);
            break;
         // Any code other than 0 to 2 lands here, and neither the argument nor the animator is
         // used.
         default:
            target = this.target;
            ((ViewPropertyAnimatorUpdateListener)target).a();
      }

   }
}
