/*
 * Wraps Glide image loading in helpers that share one request builder. buildRequest sets the
 * source, full disk caching and optional placeholder and error images. Each loader then adds its
 * own crop or transform and loads into a view or a custom target. resetImage cancels a view's
 * pending load and restores a placeholder or an empty image.
 */
package cn.solmeza.tanxian.baselib.common.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.ViewTarget

object GlideUtils {

    fun buildRequest(
        context: Context,
        url: Any?,
        placeHolderImage: Int?,
        errorImage: Int?,
    ): RequestBuilder<Drawable> {
        // DiskCacheStrategy.ALL caches both the original data and the transformed result, so a
        // later load with another transform can reuse the download.
        var request = Glide.with(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)

        // A null resource id leaves Glide's default, so no placeholder or error image is shown.
        if (placeHolderImage != null) {
            request = request.placeholder(placeHolderImage)
        }
        if (errorImage != null) {
            request = request.error(errorImage)
        }
        return request
    }

    fun loadImage(
        imageView: ImageView,
        url: Any?,
        placeHolderImage: Int?,
        errorImage: Int?,
    ) {
        buildRequest(
            context = imageView.context,
            url = url,
            placeHolderImage = placeHolderImage,
            errorImage = errorImage,
        ).into(imageView)
    }

    fun loadImageSimple(
        imageView: ImageView,
        url: Any?,
        placeHolderImage: Int? = null,
    ) {
        // The placeholder doubles as the error image, so a failed load keeps showing it.
        loadImage(imageView, url, placeHolderImage, placeHolderImage)
    }

    fun loadCenterCropImage(
        imageView: ImageView,
        url: Any?,
        placeHolderImage: Int? = null,
    ) {
        buildRequest(
            context = imageView.context,
            url = url,
            placeHolderImage = placeHolderImage,
            errorImage = placeHolderImage,
        ).centerCrop()
            .into(imageView)
    }

    fun loadCircularImage(
        imageView: ImageView,
        url: Any?,
        placeHolderImage: Int?,
        errorImage: Int? = placeHolderImage,
    ) {
        buildRequest(
            context = imageView.context,
            url = url,
            placeHolderImage = placeHolderImage,
            errorImage = errorImage,
        ).transform(CircleCrop())
            .into(imageView)
    }

    fun loadCenterCropRoundedImage(
        imageView: ImageView,
        url: Any?,
        cornerRadius: Int,
        placeHolderImage: Int? = null,
        errorImage: Int? = placeHolderImage,
        onLoaded: (() -> Unit)? = null,
    ): ViewTarget<ImageView, Drawable> {
        // CenterCrop must come before RoundedCorners, because rounding first would have its
        // corners cut off by the later crop.
        val request = buildRequest(
            context = imageView.context,
            url = url,
            placeHolderImage = placeHolderImage,
            errorImage = errorImage,
        ).transform(CenterCrop(), RoundedCorners(cornerRadius))

        return if (onLoaded == null) {
            request.into(imageView)
        } else {
            // With a callback, animation is turned off so the image is already set when onLoaded
            // runs; the custom target calls it once, on success or failure.
            request.dontAnimate().into(CenterCropRoundedImageTarget(imageView, onLoaded))
        }
    }

    fun loadDrawable(
        context: Context,
        url: Any?,
        onReady: (Drawable?) -> Unit,
    ): DrawableTarget {
        // The target is returned so the caller can keep it and clear the request later; a failure
        // yields a null drawable because no error image is set.
        return DrawableTarget(onReady).also { target ->
            buildRequest(
                context = context,
                url = url,
                placeHolderImage = null,
                errorImage = null,
            ).dontAnimate()
                .into(target)
        }
    }

    fun resetImage(imageView: ImageView, placeholder: Int?) {
        // Clearing first cancels any in-flight request, so a late result cannot overwrite the
        // image set below.
        Glide.with(imageView).clear(imageView)
        if (placeholder != null) {
            imageView.setImageResource(placeholder)
        } else {
            imageView.setImageDrawable(null)
        }
    }
}
