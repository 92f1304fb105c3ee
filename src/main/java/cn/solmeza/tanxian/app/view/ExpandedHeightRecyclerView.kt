/*
 * Lets the list grow to the full height of its items by replacing the parent's height spec with a
 * very large AT_MOST limit; the width spec passes through unchanged.
 */
package cn.solmeza.tanxian.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ExpandedHeightRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {
    // 以 AT_MOST 和极大的高度测量，使列表内容全部展开
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST))
    }
}
