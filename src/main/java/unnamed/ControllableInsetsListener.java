/*
 * Mirrors into a shared AtomicBoolean whether the IME inset is controllable, each time the window
 * reports its set of controllable inset types.
 */
package unnamed;

import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ControllableInsetsListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    public final AtomicBoolean flag;

    public ControllableInsetsListener(AtomicBoolean atomicBoolean) {
        this.flag = atomicBoolean;
    }

    @Override // android.view.WindowInsetsController.OnControllableInsetsChangedListener
    public final void onControllableInsetsChanged(WindowInsetsController controller, int typeMask) {
        // Bit 8 is the IME inset type, so a mask of 9 sets true and a mask of 3 sets false.
        this.flag.set((typeMask & 8) != 0);
    }
}
