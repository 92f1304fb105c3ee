package cn.solmeza.tanxian.app.ui.widget.colorpicker;

/**
 * Receives the colors a ColorObservable emits: fromUser is true for touches on the wheel, and
 * shouldPropagate is true once the finger is lifted.
 */
public interface ColorObserver {
    void onColor(int color, boolean fromUser, boolean shouldPropagate);
}
