/*
 * Draws a circular spinner inside a pull-to-refresh header that follows the finger, then animates
 * its own exit. onMoving turns the pull offset into the spinner's position, scale, opacity, arc
 * length and rotation. onReleased snaps the spinner to full size and starts the spin. onFinish
 * fades it out, and onStateChanged or resetIndicator put it back in its hidden starting pose. The
 * `finished` flag is the only state passed between these callbacks: it stops onMoving from
 * redrawing while the header retracts after a refresh.
 */
package cn.solmeza.tanxian.baselib.ui.list

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import kotlin.math.roundToInt

class SwipeRefreshStyleHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SimpleComponent(context, attrs, 0) {

    /**
     * Both sizes are converted from dp once. At density 2 they are 80 and 128 px. Every later
     * offset is measured against this maxDragHeight field, not the onMoving parameter of the same
     * name.
     */
    private val indicatorSize = dpToPx(40)
    private val maxDragHeight = dpToPx(64)
    /**
     * Starts transparent and without an arrow. Every callback below changes this one drawable.
     */
    private val progressDrawable = CircularProgressDrawable(context).apply {
        setStyle(CircularProgressDrawable.DEFAULT)
        setColorSchemeColors(0xFF4285F4.toInt())
        setStrokeCap(Paint.Cap.ROUND)
        setArrowEnabled(false)
        alpha = 0
    }
    private val headerContainer = FrameLayout(context).apply {
        val image = AppCompatImageView(context).apply {
            setImageDrawable(progressDrawable)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(0xFFFAFAFA.toInt())
        }
        // This hidden pose is the same one resetIndicator restores: transparent, 40% scale, and
        // moved up by its own size so it sits just above the header's top edge.
        alpha = 0f
        scaleX = 0.4f
        scaleY = 0.4f
        translationY = -indicatorSize.toFloat()
        setPadding(dpToPx(4), dpToPx(4), dpToPx(4), dpToPx(4))
        elevation = 3.5f * resources.displayMetrics.density
        addView(image, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
            Gravity.CENTER,
        ))
    }

    private var finished = false

    init {
        gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        minimumHeight = dpToPx(72)
        // FixedFront keeps the header fixed over the content. Clipping hides the spinner while its
        // translationY is negative.
        mSpinnerStyle = SpinnerStyle.FixedFront
        clipChildren = true
        clipToPadding = false
        addView(
            headerContainer,
            RelativeLayout.LayoutParams(indicatorSize, indicatorSize).apply {
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
        )
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int,
    ) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight)
        if (isDragging) {
            finished = false
        }
        // `&&` binds tighter than `||`, so this skips updates while the spinner is running, and
        // also after finish unless a new drag has started.
        if (progressDrawable.isRunning || finished && !isDragging) return

        if (offset <= 0) {
            resetIndicator()
            return
        }

        // At density 1 with offset 32: releaseProgress is 0.5 and pullProgress is 0.1/0.6 ≈ 0.167.
        // The arrow only begins to grow past 40% of the trigger distance.
        val releaseProgress = (offset.toFloat() / this.maxDragHeight).coerceAtMost(1f)
        val pullProgress = ((releaseProgress - 0.4f) / 0.6f).coerceIn(0f, 1f)
        // With offset 128: overscroll is 64, release is 0.25 and easedRelease is 0.375. That adds
        // 48 px, so indicatorOffset is -40+64+48 = 72. Overscroll is capped at twice the trigger
        // distance, which caps easedRelease at 0.5.
        val overscroll = (offset - this.maxDragHeight).toFloat().coerceAtLeast(0f)
        // Slingshot tension past the trigger distance, as in SwipeRefreshLayout
        val easedRelease = if (this.maxDragHeight <= 0) {
            0f
        } else {
            val release = overscroll.coerceAtMost(this.maxDragHeight * 2f) / this.maxDragHeight / 4f
            (release - release * release) * 2f
        }
        val releaseOffset = easedRelease * this.maxDragHeight * 2f
        val indicatorOffset =
            -indicatorSize + this.maxDragHeight * releaseProgress + releaseOffset
        // Offset 32 gives scale 0.7 and alpha round(165.5) = 166. Alpha never drops below 76 once
        // any offset is shown.
        val indicatorScale = (0.4f + releaseProgress * 0.6f).coerceIn(0.4f, 1f)
        val indicatorAlpha = (179f * releaseProgress + 76f).roundToInt().coerceIn(76, 255)

        progressDrawable.setArrowEnabled(true)
        progressDrawable.alpha = indicatorAlpha
        // The arc grows to at most 80% of the circle, the same length onReleased fixes while
        // spinning.
        progressDrawable.setStartEndTrim(0f, (pullProgress * 0.8f).coerceAtMost(0.8f))
        progressDrawable.arrowScale = pullProgress.coerceAtMost(1f)
        progressDrawable.progressRotation =
            (easedRelease * 2f + (0.4f * pullProgress - 0.25f)) * 0.5f

        headerContainer.alpha = releaseProgress.coerceIn(0f, 1f)
        headerContainer.scaleX = indicatorScale
        headerContainer.scaleY = indicatorScale
        headerContainer.translationY = indicatorOffset.coerceAtLeast(-indicatorSize.toFloat())
    }

    /**
     * The 180 returned is the delay the refresh layout waits before retracting, the same length as
     * the fade, so the spinner is gone before the header closes.
     */
    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        finished = true
        progressDrawable.stop()
        progressDrawable.setArrowEnabled(false)
        progressDrawable.alpha = 0
        progressDrawable.setStartEndTrim(0f, 0f)
        progressDrawable.progressRotation = 0f
        headerContainer.animate()
            .alpha(0f)
            .scaleX(0.4f)
            .scaleY(0.4f)
            .translationY(-indicatorSize.toFloat())
            .setDuration(180L)
            .start()
        return 180
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState,
    ) {
        super.onStateChanged(refreshLayout, oldState, newState)
        // Leaving the refresh clears `finished` so the next pull draws again. A spinner still
        // running is left alone.
        when (newState) {
            RefreshState.None,
            RefreshState.PullDownCanceled -> {
                finished = false
                if (!progressDrawable.isRunning) {
                    resetIndicator()
                }
            }
            else -> Unit
        }
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        super.onReleased(refreshLayout, height, maxDragHeight)
        // Clearing `finished` and cancelling a pending onFinish fade stops the exit animation from
        // overriding the spinning pose set below.
        finished = false
        headerContainer.animate().cancel()
        progressDrawable.setArrowEnabled(false)
        progressDrawable.alpha = 255
        progressDrawable.setStartEndTrim(0f, 0.8f)
        progressDrawable.progressRotation = 0.8f
        headerContainer.alpha = 1f
        headerContainer.scaleX = 1f
        headerContainer.scaleY = 1f
        // Puts the spinner's bottom edge at the trigger distance: 64-40 = 24 px at density 1.
        headerContainer.translationY = (this.maxDragHeight - indicatorSize).toFloat()
        progressDrawable.start()
    }

    /**
     * Stops the spin and restores the exact pose set up in headerContainer, with any running fade
     * cancelled first.
     */
    private fun resetIndicator() {
        headerContainer.animate().cancel()
        progressDrawable.stop()
        progressDrawable.setArrowEnabled(false)
        progressDrawable.alpha = 0
        progressDrawable.setStartEndTrim(0f, 0f)
        progressDrawable.progressRotation = 0f
        headerContainer.alpha = 0f
        headerContainer.scaleX = 0.4f
        headerContainer.scaleY = 0.4f
        headerContainer.translationY = -indicatorSize.toFloat()
    }

    /**
     * Rounds to the nearest pixel: 40 dp at density 2.75 gives 110.
     */
    private fun dpToPx(dp: Int): Int =
        (dp * resources.displayMetrics.density).roundToInt()
}
