/*
 * Glide target that throws NullPointerException from each of its four callbacks, so any load into
 * it throws as soon as Glide starts, finishes, fails or clears the request.
 */
package cn.solmeza.tanxian.baselib.common.util

import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class CircularImageTarget() : CustomTarget<Drawable>() {
    override fun onLoadCleared(placeholder: Drawable?) {
        throw NullPointerException()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        throw NullPointerException()
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        throw NullPointerException()
    }

    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?
    ) {
        throw NullPointerException()
    }
}
