package cn.solmeza.tanxian.app.ui.widget.colorpicker;

import android.view.MotionEvent;

/**
 * Interface for the color updater
 */
public interface Updatable {

    /**
     * Updates the view with the given TouchEvent
     */
    void update(MotionEvent event);

}
