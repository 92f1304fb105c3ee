/*
 * Shrinks the view to 92% over 80ms, then scales it back to full size over another 80ms.
 */
package cn.solmeza.tanxian.baselib.widget

import android.view.View

fun View.playTapAnimation() {
    animate()
        .scaleX(0.92f)
        .scaleY(0.92f)
        .setDuration(80L)
        .withEndAction {
            animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(80L)
                .start()
        }
        .start()
}
