/*
 * Turns raw touches on an AMap view into start and finish notifications for a map gesture. Each
 * event updates the shared tracker's flags and anchor point and yields a transition. A drag
 * produces one start once it passes the touch slop or adds a second pointer. A release or cancel
 * after a start produces one finish. Each notification goes to the controller's event listener, if
 * one is set.
 */
package unnamed;

import android.view.MotionEvent;

import cn.solmeza.tanxian.maplib.core.MapEventListener;
import cn.solmeza.tanxian.maplib.provider.amap.AmapMapController;
import cn.solmeza.tanxian.maplib.provider.amap.AmapMapGestureTracker;
import cn.solmeza.tanxian.maplib.provider.amap.AmapMapGestureTransition;

import com.amap.api.maps.AMap;

import java.util.concurrent.atomic.AtomicLong;

import kotlin.NoWhenBranchMatchedException;

public final class MapTouchListener implements AMap.OnMapTouchListener {
    public final AmapMapGestureTracker trackerRef;
    public final AmapMapController controllerRef;

    public MapTouchListener(AmapMapGestureTracker amapMapGestureTracker, AmapMapController amapMapController) {
        this.trackerRef = amapMapGestureTracker;
        this.controllerRef = amapMapController;
    }

    @Override
    public final void onTouch(MotionEvent motionEvent) {
        AtomicLong atomicLong = AmapMapController.instanceCounter;
        // The masked action drops the pointer index, so 0 is down, 1 up, 2 move and 3 cancel. An
        // extra finger's pointer-down or pointer-up reaches the default branch and reports
        // nothing.
        int actionMasked = motionEvent.getActionMasked();
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        int pointerCount = motionEvent.getPointerCount();
        AmapMapGestureTracker tracker = this.trackerRef;
        AmapMapGestureTransition transition;
        switch (actionMasked) {
            case 0: {
                tracker.isDragging = true;
                tracker.isRotating = false;
                // The anchor is set only on down, so distance is measured from where the finger
                // first landed, not from the previous move.
                tracker.lastX = x;
                tracker.lastY = y;
                transition = AmapMapGestureTransition.NONE;
                break;
            }
            case 2: {
                if (!tracker.isDragging || tracker.isRotating) {
                    transition = AmapMapGestureTransition.NONE;
                    break;
                }
                float dx = x - tracker.lastX;
                float dy = y - tracker.lastY;
                // Squared distances are compared to avoid a square root. With touchSlopSquared 64,
                // a move of dx 6, dy 6 gives 72 and starts the gesture, while dx 5, dy 5 gives 50
                // and does not, unless a second pointer is down.
                boolean moved = dy * dy + dx * dx > tracker.touchSlopSquared;
                if (pointerCount <= 1 && !moved) {
                    transition = AmapMapGestureTransition.NONE;
                    break;
                }
                // Setting isRotating makes later moves return NONE, so one gesture reports at most
                // one start.
                tracker.isRotating = true;
                transition = AmapMapGestureTransition.STARTED;
                break;
            }
            case 1:
            case 3: {
                // A release without a prior start reports nothing. In either case the tracker is
                // cleared for the next down.
                transition = tracker.isDragging && tracker.isRotating ? AmapMapGestureTransition.FINISHED : AmapMapGestureTransition.NONE;
                tracker.isDragging = false;
                tracker.isRotating = false;
                tracker.lastX = 0.0f;
                tracker.lastY = 0.0f;
                break;
            }
            default: {
                transition = AmapMapGestureTransition.NONE;
            }
        }
        // Dispatch depends on the enum's order: ordinal 0 reports nothing, 1 a start and 2 a
        // finish. Reordering AmapMapGestureTransition would change which callback fires.
        int ordinal = transition.ordinal();
        if (ordinal == 0) {
            return;
        }
        AmapMapController controller = this.controllerRef;
        if (ordinal == 1) {
            MapEventListener listener = controller.eventListener;
            if (listener != null) {
                listener.onMapGestureStarted();
            }
            return;
        }
        if (ordinal != 2) {
            throw new NoWhenBranchMatchedException();
        }
        MapEventListener listener = controller.eventListener;
        if (listener != null) {
            listener.onMapGestureFinished();
        }
    }
}
