/*
 * Animator evaluator that passes the fraction and both end values unchanged to
 * MaterialMainContainerBackHelper.a and returns its result.
 */
package unnamed;

import android.animation.TypeEvaluator;

import com.google.android.material.motion.MaterialMainContainerBackHelper;

public final class MainContainerEvaluator implements TypeEvaluator {

    @Override public Object evaluate(float f, Object  o1, Object o2) {
        return  MaterialMainContainerBackHelper.a(f, o1, o2);
    }
}
