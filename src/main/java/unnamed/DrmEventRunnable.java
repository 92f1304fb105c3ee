/*
 * Forwards a DRM session event to one listener from inside a runnable, passing the dispatcher's a
 * and b fields as arguments. Kind 0 calls d0, and any other kind calls O. The dispatcher's fields
 * are read when run executes, not when the runnable is built.
 */
package unnamed;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;

public final class DrmEventRunnable
implements Runnable {
    public final DrmSessionEventListener.EventDispatcher dispatcher;
    public final DrmSessionEventListener listener;
    /**
     * Selects the listener method: 0 for d0, anything else for O.
     */
    public final int eventKind;

    public DrmEventRunnable(DrmSessionEventListener.EventDispatcher eventDispatcher, DrmSessionEventListener drmSessionEventListener, int eventKind) {
        this.eventKind = eventKind;
        this.dispatcher = eventDispatcher;
        this.listener = drmSessionEventListener;
    }

    @Override
    public final void run() {
        switch (this.eventKind) {
            default: {
                DrmSessionEventListener drmSessionEventListener = this.listener;
                DrmSessionEventListener.EventDispatcher eventDispatcher = this.dispatcher;
                drmSessionEventListener.O(eventDispatcher.a, eventDispatcher.b);
                return;
            }
            case 0:
        }
        // Kind 0 exits the switch without returning and reaches this call.
        DrmSessionEventListener drmSessionEventListener = this.listener;
        DrmSessionEventListener.EventDispatcher eventDispatcher = this.dispatcher;
        drmSessionEventListener.d0(eventDispatcher.a, eventDispatcher.b);
    }
}
