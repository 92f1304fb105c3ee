/*
 * Paints a hue wheel: a sweep gradient running red, magenta, blue, cyan, green, yellow and back to
 * red clockwise from the right-hand edge, with a radial gradient on top that fades from opaque
 * white at the centre to transparent white at the rim. The result puts full saturation on the rim
 * and white in the middle. onSizeChanged computes the radius and centre and rebuilds both shaders,
 * while onDraw only fills two circles with the prepared paints, so the paints carry no gradient
 * until the first size change has run.
 */
package cn.solmeza.tanxian.app.ui.widget.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * 色相环
 */
public class ColorWheelPalette extends View {

    ///////////////////////成员变量///////////////////////////////////////////////////

    public Paint sweepPaint; // 扫描渐变颜色

    public Paint radialPaint; // 中心的白色渐变

    public float centerX, centerY; // 圆心坐标

    public float radius; // 半径


    ///////////////////////视图相关///////////////////////////////////////////////////

    @Override
    public final void onDraw(Canvas canvas) {
        // Order matters: the hue circle goes down first and the white radial wash is blended over
        // it, fading saturation toward the centre.
        canvas.drawCircle(centerX, centerY, radius, sweepPaint);
        canvas.drawCircle(centerX, centerY, radius, radialPaint);
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // 计算半径
        int availableWidth = width - getPaddingLeft() - getPaddingRight();
        int availableHeight = height - getPaddingTop() - getPaddingBottom();
        // Radius is half the smaller padded side, e.g. a 300x200 view with 10 px padding on every
        // side gives 280 and 180 available, so radius 90.
        radius = 0.5f * Math.min(availableWidth, availableHeight);
        // When the padding is wider than the view the radius goes negative, and the method returns
        // before touching the centre or shaders, keeping whatever the previous size change set.
        if (radius < 0) {
            return;
        }

        // 圆心坐标
        centerX = 0.5f * width;
        centerY = 0.5f * height;

        // 扫描渐变颜色
        SweepGradient sweepGradient = new SweepGradient(
                centerX, centerY,
                new int[]{
                        Color.RED, // 从右开始
                        Color.MAGENTA,
                        Color.BLUE,
                        Color.CYAN,
                        Color.GREEN,
                        Color.YELLOW,
                        Color.RED
                },
                null
        );
        sweepPaint.setShader(sweepGradient);

        // 中心的白色渐变
        RadialGradient radialGradient = new RadialGradient(
                centerX, centerY, radius,
                Color.WHITE, Color.WHITE & 0x00FFFFFF,
                Shader.TileMode.CLAMP
        );
        // The end colour keeps white's RGB but clears the alpha byte, so the wash goes from opaque
        // at the centre to invisible at the radius; CLAMP holds that transparent end beyond the
        // rim.
        radialPaint.setShader(radialGradient);
    }


    ///////////////////////构造方法///////////////////////////////////////////////////

    public ColorWheelPalette(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both paints are created once here; onSizeChanged only swaps their shaders.
        sweepPaint = new Paint(Paint.ANTI_ALIAS_FLAG); // 抗锯齿
        radialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

}
