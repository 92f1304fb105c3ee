/*
 * Packages one analytics event, an EventTime plus an int, so a ListenerSet can deliver it to each
 * AnalyticsListener, and also serves as an accessibility command for a side sheet. In listener
 * use, the kind code picks which callback invoke calls. In accessibility use, perform ignores kind
 * and passes the stored target and value to a SideSheetBehavior static helper. The single target
 * field holds an EventTime for the first role and a SideSheetBehavior for the second, so an
 * instance only works in the role its target type matches.
 */
package unnamed;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class EventDispatcher implements ListenerSet.Event, AccessibilityViewCommand {
    // Selects which listener callback is forwarded.
    public final int kind;
    public final Object target;
    public final int value;

    /**
     * Always sets kind 0; the long argument is not stored, so only value and eventTime reach
     * listeners.
     */
    public EventDispatcher(int value, long extra, AnalyticsListener.EventTime eventTime) {
        this.kind = 0;
        this.target = eventTime;
        this.value = value;
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        return SideSheetBehavior.a((SideSheetBehavior) this.target, this.value, view, commandArguments);
    }

    /**
     * General form: kind selects the callback in invoke, and is ignored when the instance is used
     * through perform.
     */
    public EventDispatcher(int value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    /**
     * Always sets kind 4; the MediaItem argument is not stored.
     */
    public EventDispatcher(AnalyticsListener.EventTime eventTime, MediaItem mediaItem, int value) {
        this.kind = 4;
        this.target = eventTime;
        this.value = value;
    }

    @Override
    public void invoke(Object listener) {
        int kind = this.kind;
        int value = this.value;
        Object target = this.target;
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
        // Kinds 0 through 7 map to fixed callbacks, and any other code, such as 8 or -1, reaches
        // the default branch.
        switch (kind) {
            case 0:
                analyticsListener.p((AnalyticsListener.EventTime) target, value);
                return;
            case 1:
                analyticsListener.M((AnalyticsListener.EventTime) target, value);
                return;
            case 2:
                // getClass() throws NullPointerException for a null listener before the callback
                // is reached.
                analyticsListener.getClass();
                analyticsListener.L((AnalyticsListener.EventTime) target, value);
                return;
            case 3:
                analyticsListener.F((AnalyticsListener.EventTime) target, value);
                return;
            case 4:
                analyticsListener.J((AnalyticsListener.EventTime) target, value);
                return;
            case 5:
                analyticsListener.j((AnalyticsListener.EventTime) target, value);
                return;
            case 6:
                analyticsListener.Q((AnalyticsListener.EventTime) target, value);
                return;
            case 7:
                analyticsListener.T((AnalyticsListener.EventTime) target, value);
                return;
            default:
                analyticsListener.C((AnalyticsListener.EventTime) target, value);
                return;
        }
    }
}
