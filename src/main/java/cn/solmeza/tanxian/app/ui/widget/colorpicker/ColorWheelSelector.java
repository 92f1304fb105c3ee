/*
 * Draws a crosshair marker through currentPoint: a horizontal and a vertical line, each twice the
 * radius long, plus a stroked circle of 0.66 times the radius. ColorWheelView owns the position
 * and pushes it in through setCurrentPoint, which triggers a redraw. currentPoint must be set
 * before the first draw, because onDraw reads its coordinates directly.
 */
package cn.solmeza.tanxian.app.ui.widget.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 选择器（圈圈）
 */
public class ColorWheelSelector extends View {

    ///////////////////////成员变量///////////////////////////////////////////////////

    public PointF currentPoint; // 当前中心点

    public float radius; // 半径

    public Paint paint;


    ///////////////////////构造方法///////////////////////////////////////////////////

    public ColorWheelSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 初始化画笔
        paint = new Paint(Paint.ANTI_ALIAS_FLAG); // 抗锯齿
        // STROKE makes the circle an outline, so the wheel colour under the marker stays visible.
        paint.setStyle(Paint.Style.STROKE);
    }


    ///////////////////////视图相关///////////////////////////////////////////////////

    @Override
    public final void onDraw(Canvas canvas) {
        // 水平线
        canvas.drawLine(
                currentPoint.x - radius, currentPoint.y,
                currentPoint.x + radius, currentPoint.y,
                paint
        );
        // 垂直线
        canvas.drawLine(
                currentPoint.x, currentPoint.y - radius,
                currentPoint.x, currentPoint.y + radius,
                paint
        );
        // 圈圈
        canvas.drawCircle(
                currentPoint.x, currentPoint.y,
                .66f * radius,
                paint
        );
    }

    // 改变位置
    public void setCurrentPoint(PointF point) {
        // The point is kept by reference, and ColorWheelView hands over its same selectorPoint
        // object each time, so this view draws whatever that object holds.
        currentPoint = point;
        invalidate();
    }

    // 半径
    public void setSelectorRadiusPx(float radiusPx) {
        // No invalidate here, so a new radius shows only on the next redraw, such as the one the
        // next setCurrentPoint triggers.
        radius = radiusPx;
    }

}
