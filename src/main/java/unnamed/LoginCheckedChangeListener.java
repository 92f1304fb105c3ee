package unnamed;

import android.widget.CompoundButton;

/**
 * Ignores every check change; it only occupies the listener slot.
 */
public final class LoginCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton view, boolean z) {
        // Check state changes need no handling here.
    }
}
