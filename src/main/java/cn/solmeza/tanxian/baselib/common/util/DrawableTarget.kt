/*
 * Glide target that passes the loaded drawable, or the error drawable on failure, to one callback;
 * clearing is a no-op.
 */
package cn.solmeza.tanxian.baselib.common.util

import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class DrawableTarget(
    private val onReady: (Drawable?) -> Unit
) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        onReady(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) = Unit

    /**
     * The error drawable is null when no error image was set, as in loadDrawable.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        onReady(errorDrawable)
    }
}
