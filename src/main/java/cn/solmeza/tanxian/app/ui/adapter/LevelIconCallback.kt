/*
 * Applies an asynchronously loaded icon to an ImageView only while that view still belongs to the
 * same request. The view's tag must be the very state object captured at construction, and its url
 * must equal key. kind 0 reads both as RoadBookMineRouteAdapter's state type, and any other kind
 * reads them as RoadBookRouteAdapter's.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.view.isVisible

class LevelIconCallback(
    private val imageView: ImageView,
    private val state: Any,
    private val key: String,
    private val kind: Int
) : (Drawable?) -> Unit {

    override fun invoke(drawable: Drawable?) {
        when (kind) {
            0 -> {
                val state = state as RoadBookMineRouteAdapter.LevelIconRequestState
                val currentState = imageView.tag as? RoadBookMineRouteAdapter.LevelIconRequestState
                // The check compares identity, not equality, so a recycled view retagged for
                // another row drops this stale result.
                if (currentState == null || currentState !== state || currentState.url != key) {
                    return
                }
                imageView.setImageDrawable(drawable)
                // A null drawable hides the view instead of leaving the previous icon showing.
                imageView.isVisible = drawable != null
            }

            else -> {
                val state = state as RoadBookRouteAdapter.LevelIconRequestState
                val currentState = imageView.tag as? RoadBookRouteAdapter.LevelIconRequestState
                if (currentState == null || currentState !== state || currentState.url != key) {
                    return
                }
                imageView.setImageDrawable(drawable)
                imageView.isVisible = drawable != null
            }
        }
    }
}
