/*
 * Runnable that defers one of four actions on an Object target, chosen by caseId and given one int
 * value. Case 0 passes the value to the audio EventDispatcher's b.f, and case 1 may switch off
 * dragging on the header behavior. Case 2 reports a font retrieval failure with the value as the
 * reason. Any other case hands target and value to SideSheetBehavior.b. The target's class must
 * match the case, or the cast in run throws ClassCastException.
 */
package unnamed;

import androidx.core.content.res.ResourcesCompat;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import cn.solmeza.tanxian.app.ui.widget.HomeOfficialRouteHeaderDragBehavior;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class DispatchRunnable2 implements Runnable {
    public final int caseId;
    public final Object target;
    public final int value;

    public DispatchRunnable2(int value, int caseId, Object obj) {
        this.caseId = caseId;
        this.target = obj;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int caseId = this.caseId;
        int value = this.value;
        Object obj = this.target;
        switch (caseId) {
            case 0:
                ((AudioRendererEventListener.EventDispatcher) obj).b.f(value);
                break;
            case 1:
                HomeOfficialRouteHeaderDragBehavior homeOfficialRouteHeaderDragBehavior = (HomeOfficialRouteHeaderDragBehavior) obj;
                // Dragging is switched off only if touchDownCount still equals the value captured
                // when this runnable was built; if the count changed in between, nothing happens.
                if (value == homeOfficialRouteHeaderDragBehavior.touchDownCount) {
                    homeOfficialRouteHeaderDragBehavior.setDraggable(false);
                    break;
                }
                break;
            case 2:
                ((ResourcesCompat.FontCallback) obj).onFontRetrievalFailed(value);
                break;
            default:
                SideSheetBehavior.b((SideSheetBehavior) obj, value);
                break;
        }
    }

    /**
     * Fixes caseId to 1, so this instance always takes the drag-behavior branch.
     */
    public DispatchRunnable2(int value, HomeOfficialRouteHeaderDragBehavior homeOfficialRouteHeaderDragBehavior) {
        this.caseId = 1;
        this.value = value;
        this.target = homeOfficialRouteHeaderDragBehavior;
    }
}
