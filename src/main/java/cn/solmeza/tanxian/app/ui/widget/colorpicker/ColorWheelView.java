/*
 * Stacks a crosshair selector over a square wheel area and converts between touch positions and
 * colours at full brightness. Touches arrive in onTouchEvent, which throttles down and move events
 * to one per 16 ms and always lets up events pass. update then turns the position into a hue (from
 * the angle) and a saturation (from the distance to the centre), notifies observers through the
 * emitter and moves the selector. setColor runs the reverse mapping. onSizeChanged must run first,
 * since centre and radius come from it, and it re-places the selector for the stored colour.
 * onlyUpdateOnTouchEventUp limits notifications to finger-up, but the selector still follows every
 * handled event.
 */
package cn.solmeza.tanxian.app.ui.widget.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 组合了色相环和选择器（圈圈）
 */
public class ColorWheelView extends FrameLayout
        implements ColorObservable, Updatable {

    ///////////////////////ColorObservable接口实现///////////////////////////////////////////////////

    // 添加
    @Override
    public final void addObserver(ColorObserver observer) {
        emitter.subscribe(observer);
    }

    // 移除
    @Override
    public final void removeObserver(ColorObserver observer) {
        emitter.unsubscribe(observer);
    }

    // 手动设置颜色
    public final void setColor(int color, boolean fromUser) {
        // 更新选择器圈圈的位置
        float[] colorHSV = new float[3];
        // Polar placement: hue becomes the angle, counterclockwise on screen from the right, and
        // saturation the fraction of the radius; brightness is ignored.
        Color.colorToHSV(color, colorHSV);
        // Example: hue 120, saturation 0.5, radius 100, centre (100,100) gives angle 2π/3 and dist
        // 50, so x = 75 and y ≈ 56.7, up and to the left, where the wheel shows green.
        float radians = (float) ((colorHSV[0] / 180.0f) * Math.PI);
        float dist = colorHSV[1] * radius;
        float x = (float) (centerX + dist * Math.cos(radians));
        float y = (float) (centerY + dist * (-Math.sin(radians))); // 上负下正
        moveSelector(x, y);

        // The field is stored, but getColor reads the emitter's currentColor instead.
        this.color = color;
        // With finger-up-only mode on, programmatic changes move the selector but notify no
        // observer.
        if (!onlyUpdateOnTouchEventUp) {
            emitter.emitColor(color, false, fromUser);
        }
    }

    // 移动色相环上的选择器
    public final void moveSelector(float eventX, float eventY) {
        // Works in offsets from the centre so the clamp below can rescale them without changing
        // direction.
        float dx = eventX - centerX;
        float dy = eventY - centerY;
        double r = Math.sqrt(dx * dx + dy * dy); // 勾股定理

        // 圈圈不能超出色相环
        if (r > this.radius) { // 超出了 要摁在边缘上
            // Example: dx 120, dy 160 gives r 200; with radius 100 both scale by 0.5, to 60 and
            // 80, which puts the point on the rim along the same line.
            dx = (float) (this.radius / r * dx);
            dy = (float) (this.radius / r * dy);
        } // （如果没超，圈圈可以在边缘上走，不用对位置进行处理）

        // 更新选择器的位置
        selectorPoint.x = dx + this.centerX;
        selectorPoint.y = dy + this.centerY;
        // The same PointF is mutated and handed over on every call, so no new object is allocated
        // per touch.
        selector.setCurrentPoint(selectorPoint);
    }

    // 获取颜色 整型
    @Override
    public int getColor() {
        // Returns the emitter's current colour, not the color field that setColor writes.
        return emitter.currentColor;
    }


    ///////////////////////成员变量///////////////////////////////////////////////////

    public ColorWheelSelector selector; // 选择器视图实例

    public ColorObservableEmitter emitter; // 颜色观察者的通知器

    public PointF selectorPoint; // 当前选择器的位置

    public int color; // 当前颜色 @ColorInt

    public float centerX, centerY; // 圆形中心

    public float radius; // 自适应窗口大小，水平垂直都要显示全！

    /**
     * Subtracted from the radius in onSizeChanged, so a larger value pulls the wheel inward from
     * the view edges.
     */
    public float padding; // 用于避免绘图时内容跑出view边界

    // 节流控制
    public boolean onlyUpdateOnTouchEventUp = false; // 只在手指从屏幕上抬起的时候，才去通知颜色变化
    /**
     * Holds the last handled touch time that onTouchEvent compares against; its updatable is this
     * view.
     */
    public ThrottledTouchEventHandler touchEventHandler;


    ///////////////////////构造方法///////////////////////////////////////////////////

    public ColorWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 选择器视图实例
        selector = new ColorWheelSelector(context, attrs, defStyleAttr);
        // The selector is a child, so FrameLayout lays it over this view's area.
        addView(selector);
        // 颜色观察者emitter
        emitter = new ColorObservableEmitter();
        // 选择器的位置
        selectorPoint = new PointF();
        // 节流处理
        touchEventHandler = new ThrottledTouchEventHandler((Updatable) this);
    }


    ///////////////////////视图相关///////////////////////////////////////////////////

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 自适应窗口大小，水平垂直都要显示全！
        int minAvailableSize = Math.min(
                MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.getSize(heightMeasureSpec)
        );
        // Forces a square of the smaller offered side, e.g. 1080 by 600 becomes exactly 600 by
        // 600, so the wheel fits both ways.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(minAvailableSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(minAvailableSize, MeasureSpec.EXACTLY)
        );
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // 获取可用视图大小
        int availableWidth = width - getPaddingLeft() - getPaddingRight();
        int availableHeight = height - getPaddingTop() - getPaddingBottom();

        // 半径
        radius = 0.5f * Math.min(availableWidth, availableHeight) - padding;
        // A negative radius returns early, leaving centre and selector as before. Otherwise the
        // closing setColor call re-places the selector for the stored colour at the new size and,
        // unless finger-up-only mode is on, notifies observers with fromUser false.
        if (radius < 0) {
            return;
        }

        // 左右居中
        centerX = 0.5f * availableWidth;
        centerY = 0.5f * availableHeight;

        // 默认颜色
        setColor(color, false);
    }


    ///////////////////////触屏事件///////////////////////////////////////////////////

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            // Up events bypass the throttle, so the final finger position always produces an
            // update.
            case MotionEvent.ACTION_UP:
                update(event);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_DOWN: {
                // 节流：距上次更新不超过16毫秒时跳过本次事件
                long currentTime = System.currentTimeMillis();
                // lastUpdateTime moves only when an event is handled. After one handled at 0 ms,
                // an event at 10 ms is skipped and one at 20 ms is handled. Skipped events still
                // return true, so the gesture stays with this view.
                if (currentTime - touchEventHandler.lastUpdateTime <= 16L) {
                    break;
                }
                touchEventHandler.lastUpdateTime = currentTime;
                // Calls back into this view's update through the handler's reference.
                touchEventHandler.updatable.update(event);
                break;
            }
            default:
                // Other actions, such as cancel, fall through to the default View handling.
                return super.onTouchEvent(event);
        }
        return true;
    }

    // 更新颜色值
    @Override
    public final void update(MotionEvent event) {
        // 屏幕事件位置
        float eventX = event.getX();
        float eventY = event.getY();

        // 响应发生在手指从屏幕上抬起的时候
        boolean fromUser = false;
        // fromUser is true only for finger-up, and that is also what lets a colour through in
        // finger-up-only mode.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            fromUser = true;
        }

        // 更新颜色
        if (!onlyUpdateOnTouchEventUp || fromUser) {
            // 色环上一点的极坐标
            float dx = eventX - centerX;
            float dy = eventY - centerY;
            // 返回的是弧度制数据
            double radians = Math.atan2(dy, -dx);
            double r = Math.sqrt(dx * dx + dy * dy); // 色环上的一点距离圆心的距离

            float hsvHue = (float) (radians / Math.PI * 180.0f); // 弧度制换算为角度
            hsvHue += 180.0f; // 从-180到180平移到0到360

            // 饱和度范围0-1
            float hsvSat = (float) (r / radius);
            // Touches beyond the rim clamp to saturation 1, e.g. 150 px out on a 100 px radius
            // would give 1.5.
            hsvSat = Math.max(0, Math.min(1, hsvSat));

            // 明度范围0-1
            float hsvVal = 1.0f;

            // 通知新颜色
            final int newColor = Color.HSVToColor(new float[]{hsvHue, hsvSat, hsvVal});
            // Passes true as the second argument, where setColor passes false.
            emitter.emitColor(newColor, true, fromUser);
        }

        // The selector moves on every handled event, even when no colour was emitted.
        moveSelector(eventX, eventY); // 移动颜色器上标杆位置
    }


    ///////////////////////其他///////////////////////////////////////////////////

    // 控制是否在手指从屏幕上抬起的时候，才更新颜色
    public void setOnlyUpdateOnTouchEventUp(boolean enable) {
        // Affects later touches and setColor calls only; nothing is re-emitted when the mode is
        // switched.
        onlyUpdateOnTouchEventUp = enable;
    }

}
