/*
 * Keeps the last emitted color and fans each emission out to a list of observers, the state a
 * ColorObservable implementation can delegate to.
 */
package cn.solmeza.tanxian.app.ui.widget.colorpicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the current color and hands every emitted color to the subscribed observers.
 */
class ColorObservableEmitter {
    public final List<ColorObserver> observers = new ArrayList<>();
    public int currentColor;

    void subscribe(ColorObserver observer) {
        // Null and an observer already in the list are ignored, so each observer is called once
        // per emission.
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    void unsubscribe(ColorObserver observer) {
        observers.remove(observer);
    }

    void emitColor(int color, boolean fromUser, boolean shouldPropagate) {
        // currentColor is updated before any callback, so an observer that reads it sees the new
        // color.
        currentColor = color;
        // Iterating over a copy lets an observer subscribe or unsubscribe from inside onColor
        // without a ConcurrentModificationException.
        for (ColorObserver observer : new ArrayList<>(observers)) {
            observer.onColor(color, fromUser, shouldPropagate);
        }
    }
}
