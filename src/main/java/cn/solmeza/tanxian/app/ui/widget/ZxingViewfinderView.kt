/*
 * Replaces ViewfinderView's drawing for a barcode scanner. Each frame draws eight rectangles as
 * L-shaped corners of framingRect, masks the area outside it, moves a gradient scan line down the
 * frame, and draws scanner result points scaled from preview to canvas coordinates. The inherited
 * paint is reused for every pass, so its color, alpha and shader are reset before each one.
 * scanLineTop is the only state carried between frames, and every draw posts another draw for the
 * frame area after 16 ms.
 */
package cn.solmeza.tanxian.app.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import cn.solmeza.tanxian.app.R
import com.journeyapps.barcodescanner.ViewfinderView

/**
 * 扫描视图
 */
class ZxingViewfinderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewfinderView(context, attrs) {

    /** 扫描线颜色渐变比例 */
    private val scanLineColorPos = floatArrayOf(0f, 0.5f, 1f)
    /** 扫描线颜色渐变 */
    private val scanLineColors = IntArray(3)

    /**
     * All three gradient stops get the same color, so the scan line is drawn as a solid band.
     */
    init {
        val c = context.getColor(R.color.split_line)
        scanLineColors[0] = c; scanLineColors[1] = c; scanLineColors[2] = c
    }
    /** 四个角的颜色 */
    private val cornerColor = context.getColor(R.color.mls__viewfinder_corners)
    private val cornerShortSide = resources.getDimensionPixelSize(R.dimen.viewfinder_corner_short_side)
    private val cornerLongSide = resources.getDimensionPixelSize(R.dimen.viewfinder_corner_long_side)

    /** 扫描线起始位置 */
    private var scanLineTop = 0
    /** 每帧移动速度 */
    private val scanLineSpeedDp = resources.getDimensionPixelSize(R.dimen.viewfinder_scan_line_speed).toInt()
    /** 扫描线厚度 */
    private val scanLineThickness = resources.getDimensionPixelSize(R.dimen.viewfinder_scan_line_thickness)

    /**
     * Draws with the inherited paint, so whatever color, alpha or shader the caller last set
     * applies.
     */
    fun fillRect(canvas: Canvas, left: Int, top: Int, right: Int, bottom: Int) {
        canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
    }

    override fun onDraw(canvas: Canvas) {
        // Until both framingRect and previewSize exist nothing is drawn and no redraw is posted.
        refreshSizes()
        val frame = framingRect ?: return
        val previewFrame = previewSize ?: return
        val width = canvas.width
        val height = canvas.height

        paint.apply {
            alpha = 255
            shader = null
            color = cornerColor
        }
        // 绘制焦点框边角
        fillRect(canvas, frame.left, frame.top,
            frame.left + cornerShortSide, frame.top + cornerLongSide)
        fillRect(canvas, frame.left, frame.top,
            frame.left + cornerLongSide, frame.top + cornerShortSide)
        fillRect(canvas, frame.right - cornerShortSide, frame.top,
            frame.right, frame.top + cornerLongSide)
        fillRect(canvas, frame.right - cornerLongSide, frame.top,
            frame.right, frame.top + cornerShortSide)
        fillRect(canvas, frame.left, frame.bottom - cornerLongSide,
            frame.left + cornerShortSide, frame.bottom)
        fillRect(canvas, frame.left, frame.bottom - cornerShortSide,
            frame.left + cornerLongSide, frame.bottom)
        fillRect(canvas, frame.right - cornerShortSide, frame.bottom - cornerLongSide,
            frame.right, frame.bottom)
        fillRect(canvas, frame.right - cornerLongSide, frame.bottom - cornerShortSide,
            frame.right, frame.bottom)

        // 绘制蒙板区
        paint.color = maskColor
        // The side bands reach bottom + 1 and the right band starts at right + 1, so the frame's
        // right column and bottom row stay unmasked.
        fillRect(canvas, 0, 0, width, frame.top)
        fillRect(canvas, 0, frame.top, frame.left, frame.bottom + 1)
        fillRect(canvas, frame.right + 1, frame.top, width, frame.bottom + 1)
        fillRect(canvas, 0, frame.bottom + 1, width, height)

        // 移动扫描线，超出扫描框后重置
        scanLineTop += scanLineSpeedDp
        // Example: with a frame height of 600 and a step of 5, the line wraps to the top after 121
        // frames, about 2 s at 16 ms per frame.
        if (scanLineTop > frame.height()) {
            scanLineTop = 0
        }
        // 绘制扫描线
        paint.apply {
            alpha = 255
            // The gradient spans exactly the line's rectangle, inset 1 px on each side.
            shader = LinearGradient(
                frame.left.toFloat() + 1, (frame.top + scanLineTop).toFloat(),
                frame.right.toFloat() - 1, (frame.top + scanLineThickness + scanLineTop).toFloat(),
                scanLineColors, scanLineColorPos, Shader.TileMode.CLAMP
            )
        }
        fillRect(canvas, frame.left + 1, frame.top + scanLineTop,
            frame.right - 1, frame.top + scanLineThickness + scanLineTop)

        // The shader is cleared so the dots below draw in plain resultPointColor.
        paint.shader = null

        // 绘制识别结果
        val scaleX = width.toFloat() / previewFrame.width
        val scaleY = height.toFloat() / previewFrame.height

        val currentPossible = lastPossibleResultPoints
        val currentLastPossible = possibleResultPoints
        val currentScore = resultPointColor
        // Points from lastPossibleResultPoints are drawn as faint dots with a 3 px radius and then
        // discarded.
        if (!currentPossible.isEmpty()) {
            paint.apply {
                alpha = 80
                color = currentScore
            }
            for (point in currentPossible) {
                canvas.drawCircle(
                    point.x * scaleX,
                    point.y * scaleY,
                    3.0f, paint
                )
            }
            currentPossible.clear()
        }
        // Points from possibleResultPoints are drawn as brighter dots with a 6 px radius.
        if (!currentLastPossible.isEmpty()) {
            paint.apply {
                alpha = 160
                color = currentScore
            }
            for (point in currentLastPossible) {
                canvas.drawCircle(
                    point.x * scaleX,
                    point.y * scaleY,
                    6.0f, paint
                )
            }
            possibleResultPoints = currentPossible
            lastPossibleResultPoints = currentLastPossible
            currentPossible.clear()
        }

        // 继续扫描
        postInvalidateDelayed(16L,
            frame.left,
            frame.top,
            frame.right,
            frame.bottom)
    }
}
