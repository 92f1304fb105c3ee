/*
 * Draws the image's drawable rotated about the view's centre by the rotation angle, which a caller
 * sets and then invalidates. The drawable is taken on the first draw and kept, with bounds filling
 * the view.
 */
package cn.solmeza.tanxian.app.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView

@SuppressLint("AppCompatCustomView")
class CompassView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, style: Int = 0) : ImageView(context, attrs, style) {

    private var compassDrawable: Drawable? = null

    /**
     * Degrees, passed to Canvas.rotate on each draw, so setting it has no visible effect until
     * invalidate().
     */
    internal var rotation: Float = 0f

    override fun onDraw(canvas: Canvas) {
        val d = compassDrawable ?: drawable?.also {
            it.setBounds(0, 0, width, height)
            compassDrawable = it
        } ?: return
        canvas.save()
        canvas.rotate(rotation, width / 2.0f, height / 2.0f)
        d.draw(canvas)
        canvas.restore()
    }
}
