/*
 * Holds the update target and the last handled touch time; ColorWheelView reads and writes both
 * fields itself to throttle down and move events.
 */
package cn.solmeza.tanxian.app.ui.widget.colorpicker;

class ThrottledTouchEventHandler {

    public final Updatable updatable;

    /**
     * 在 [ACTION_DOWN] 和 [ACTION_UP] 之间前一个事件处理的时间。如果跳过更新，则不设置。
     */
    public long lastUpdateTime = 0L;

    public ThrottledTouchEventHandler(Updatable updatable) {
        this.updatable = updatable;
    }

}
