/*
 * Glide target that hands the loaded drawable, or the error drawable on failure, to a callback
 * instead of showing it in a view.
 */
package cn.solmeza.tanxian.baselib.common.util

import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition


class CircularDrawableTarget(
    private val callback: (Drawable?) -> Unit
) : CustomTarget<Drawable>() {
    /**
     * Clearing does nothing here, so whoever took a drawable from the callback must stop using it
     * once the request is cleared.
     */
    override fun onLoadCleared(placeholder: Drawable?) {

    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        callback(errorDrawable)
    }

    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?
    ) {
        callback(resource)
    }
}
