/*
 * Reads ratioWidth and ratioHeight from XML and rejects zero for either at construction. In
 * onMeasure it replaces the parent's specs with exact ones: the given width and a height scaled
 * from it.
 */
package cn.solmeza.tanxian.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import cn.solmeza.tanxian.app.R
import kotlin.jvm.JvmOverloads

/**
 * A LinearLayout that enforces a specific ratio: its height is derived from its width.
 */
class RatioLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    private val ratioWidth: Int
    private val ratioHeight: Int

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatioLinearLayout, defStyleAttr, 0)
        ratioWidth = typedArray.getInt(R.styleable.RatioLinearLayout_ratioWidth, 0)
        ratioHeight = typedArray.getInt(R.styleable.RatioLinearLayout_ratioHeight, 0)
        typedArray.recycle()
        if (ratioWidth == 0 || ratioHeight == 0) {
            throw IllegalArgumentException("ratioWidth and ratioHeight can't equal 0")
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val specWidth = MeasureSpec.getSize(widthMeasureSpec)
        // Width is forced exact whatever mode the parent gave, so only the spec size is kept.
        val widthMode = MeasureSpec.EXACTLY
        // For example, width 1080 with ratio 16:9 gives 1080 * 9 / 16 = 607.5, which toInt()
        // truncates to 607.
        val specHeight = specWidth.toFloat() * ratioHeight / ratioWidth
        val heightMode = MeasureSpec.EXACTLY
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(specWidth, widthMode),
            MeasureSpec.makeMeasureSpec(specHeight.toInt(), heightMode),
        )
    }
}
