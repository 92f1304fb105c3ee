package cn.solmeza.tanxian.app.ui.widget.colorpicker;

/**
 * A color source that observers subscribe to, as ColorWheelView is.
 */
public interface ColorObservable {
    void addObserver(ColorObserver observer);

    void removeObserver(ColorObserver observer);

    int getColor();
}
