/*
 * Adds a clear icon at the right end of an edit text and empties the text when the icon is tapped.
 * Text changes show the icon whenever there is text; gaining focus shows it only if there is text,
 * and losing focus hides it. Every toggle goes through setClearIconVisible, which swaps only the
 * right drawable slot.
 */
package cn.solmeza.tanxian.app.view

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatEditText

import cn.solmeza.tanxian.app.R

/**
 * 带清除按钮的自定义 EditText 组件
 */
class HomeClearEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr), TextWatcher {

    /**
     * Uses the right-hand drawable set in XML if there is one, or else the fallback icon; it is
     * read here before init clears that slot.
     */
    private val clearDrawable: Drawable? = compoundDrawables[2] ?: AppCompatResources.getDrawable(context, R.drawable.ic_delete_all)

    init {
        if (clearDrawable != null) {
            // setCompoundDrawables uses each drawable's own bounds, so they are set once here to
            // the intrinsic size.
            clearDrawable.setBounds(0, 0, clearDrawable.intrinsicWidth, clearDrawable.intrinsicHeight)
        }
        setClearIconVisible(false)
        addTextChangedListener(this)
    }

    /**
     * 设置清除按钮是否显示
     */
    private fun setClearIconVisible(visible: Boolean) {
        val right = if (visible) clearDrawable else null
        // Keeps the left, top and bottom drawables as they are.
        setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], right, compoundDrawables[3])
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        setClearIconVisible(!s.isNullOrEmpty())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {}

    /**
     * 焦点变化时更新清除按钮的显示
     */
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        if (focused) {
            setClearIconVisible(!text.isNullOrEmpty())
        } else {
            setClearIconVisible(false)
        }
    }

    /**
     * 点击清除按钮时清空文本
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && clearDrawable != null) {
            // The hit zone is the icon-wide strip just inside the end padding: width 600,
            // paddingEnd 20 and a 48 px icon give x strictly between 532 and 580.
            val drawableStart = width - paddingEnd - clearDrawable.intrinsicWidth
            val drawableEnd = width - paddingEnd
            // Acts only while the icon is shown; super still receives every event.
            if (compoundDrawables[2] != null) {
                if (event.x > drawableStart && event.x < drawableEnd) {
                    setText("")
                }
            }
        }
        return super.onTouchEvent(event)
    }
}
