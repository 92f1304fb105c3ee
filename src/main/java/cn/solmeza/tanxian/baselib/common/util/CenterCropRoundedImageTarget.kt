/*
 * Glide target that shows the loaded or error drawable in its ImageView like the default target,
 * then runs a callback once when the first result arrives, whether success or failure.
 */
package cn.solmeza.tanxian.baselib.common.util

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition

class CenterCropRoundedImageTarget(
    imageView: ImageView,
    private val onReady: () -> Unit,
) : DrawableImageViewTarget(imageView) {
    /**
     * Stays true once set, so results after the first do not repeat the callback.
     */
    private var completed = false

    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?,
    ) {
        // The super call puts the drawable on the view before finish runs, so onReady sees the
        // image in place.
        super.onResourceReady(resource, transition)
        finish()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        finish()
    }

    // Calls the callback only once, on the first load result.
    private fun finish() {
        if (completed) return
        completed = true
        onReady()
    }
}
