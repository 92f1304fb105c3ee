/*
 * Lays out skill tags in rows that wrap: setSkills turns strings into styled TextView tags,
 * onMeasure walks the visible children to add up line heights, and onLayout repeats the same walk
 * to place them. Both passes start a new line only when the current line already holds a child and
 * the next child's margin box would cross the content width, so a single child that is too wide
 * still gets a line of its own. checkLayoutParams makes every child carry MarginLayoutParams,
 * which both passes cast to.
 */
package cn.solmeza.tanxian.app.view

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.solmeza.tanxian.app.R

class HomeRescuerSkillFlowLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : ViewGroup(context, attrs) {

  private val tagHeight = resources.getDimensionPixelSize(R.dimen.home_rescuer_skill_tag_height)
  private val tagMinWidth = resources.getDimensionPixelSize(R.dimen.home_rescuer_skill_tag_min_width)
  private val tagPadding = resources.getDimensionPixelSize(R.dimen.home_rescuer_skill_tag_padding_horizontal)
  private val tagMarginEnd = resources.getDimensionPixelSize(R.dimen.home_rescuer_skill_tag_margin_end)
  private val tagMarginBottom = resources.getDimensionPixelSize(R.dimen.home_rescuer_skill_tag_margin_bottom)

  fun setSkills(skills: List<String>) {
    removeAllViews()
    // Example: [" A ", "", "  "] gives ["A"]; an empty list or one with only blanks gives a single
    // tag from the fallback string, so setSkills never leaves the row without a tag.
    val visibleSkills = skills
      .map { it.trim() }
      .filter { it.isNotBlank() }
      .ifEmpty { listOf(context.getString(R.string.home_rescuer_skill_service)) }
    visibleSkills.forEach { skill ->
      addView(createSkillView(skill))
    }
    requestLayout()
  }

  override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
    return MarginLayoutParams(context, attrs)
  }

  /**
   * TextViews from createSkillView are added without params, so addView falls back to these:
   * wrap-content width, tagHeight as the height, and end and bottom spacing.
   */
  override fun generateDefaultLayoutParams(): LayoutParams {
    return MarginLayoutParams(
      LayoutParams.WRAP_CONTENT,
      tagHeight,
    ).also {
      it.marginEnd = tagMarginEnd
      it.bottomMargin = tagMarginBottom
    }
  }

  /**
   * Foreign params are wrapped in MarginLayoutParams, which keeps the casts in onMeasure and
   * onLayout valid.
   */
  override fun generateLayoutParams(p: LayoutParams?): LayoutParams {
    return if (p == null) {
      generateDefaultLayoutParams()
    } else {
      MarginLayoutParams(p)
    }
  }

  override fun checkLayoutParams(p: LayoutParams?): Boolean {
    return p is MarginLayoutParams
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val widthSize = MeasureSpec.getSize(widthMeasureSpec)
    val horizontalPadding = paddingStart + paddingEnd
    // Example: a width of 300 with padding of 10 on each side leaves 280. Three children that are
    // each 100 wide with margins fill 100 and then 200, and the third (300 > 280) starts a second
    // line. A size of 0 makes every child after the first wrap.
    val availableWidth = (widthSize - horizontalPadding).coerceAtLeast(0)
    var lineWidth = 0
    var lineHeight = 0
    var totalHeight = paddingTop
    var hasChild = false

    for (index in 0 until childCount) {
      val child = getChildAt(index)
      if (child.visibility == View.GONE) continue
      measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
      val params = child.layoutParams as MarginLayoutParams
      val childWidth = child.measuredWidth + params.leftMargin + params.rightMargin
      val childHeight = child.measuredHeight + params.topMargin + params.bottomMargin

      // Wrap to a new line once a previous child exists and this one no longer fits.
      if (hasChild && lineWidth + childWidth > availableWidth) {
        totalHeight += lineHeight
        lineWidth = 0
        lineHeight = 0
      }
      lineWidth += childWidth
      lineHeight = maxOf(lineHeight, childHeight)
      hasChild = true
    }

    // The loop never closes the last line, so its height is added here; with no visible child only
    // the padding counts.
    if (hasChild) {
      totalHeight += lineHeight
    }
    totalHeight += paddingBottom
    // The width always resolves to the spec size rather than the widest line, while the height is
    // the sum of the lines, limited by the spec.
    setMeasuredDimension(
      resolveSize(widthSize, widthMeasureSpec),
      resolveSize(totalHeight, heightMeasureSpec),
    )
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    // This is the right content edge in local coordinates, not a width; because currentX starts at
    // paddingStart, the test matches onMeasure. With the same example the limit is 290, currentX
    // is 210 after two children, and 210 + 100 > 290 wraps the third.
    val availableWidth = (right - left) - paddingEnd
    var currentX = paddingStart
    var currentY = paddingTop
    var lineHeight = 0

    for (index in 0 until childCount) {
      val child = getChildAt(index)
      if (child.visibility == View.GONE) continue
      val params = child.layoutParams as MarginLayoutParams
      val childWidth = child.measuredWidth
      val childHeight = child.measuredHeight
      if (currentX > paddingStart && currentX + params.leftMargin + childWidth + params.rightMargin > availableWidth) {
        currentX = paddingStart
        currentY += lineHeight
        lineHeight = 0
      }
      val childLeft = currentX + params.leftMargin
      val childTop = currentY + params.topMargin
      child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight)
      currentX = childLeft + childWidth + params.rightMargin
      lineHeight = maxOf(lineHeight, params.topMargin + childHeight + params.bottomMargin)
    }
  }

  /**
   * Tags stay on one line and end in an ellipsis when the text is too long; minWidth keeps short
   * labels at the tag's minimum size.
   */
  private fun createSkillView(text: String): TextView {
    return TextView(context).apply {
      minWidth = tagMinWidth
      minHeight = tagHeight
      maxLines = 1
      ellipsize = TextUtils.TruncateAt.END
      gravity = Gravity.CENTER
      setPadding(tagPadding, 0, tagPadding, 0)
      setTextColor(context.getColor(R.color.text_secondary))
      // The size is given in pixels because getDimension already returns a scaled pixel value.
      setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.home_rescuer_skill_text_size))
      setTypeface(typeface, Typeface.BOLD)
      setBackgroundResource(R.drawable.bg_home_rescuer_skill_tag)
      this.text = text
    }
  }
}
