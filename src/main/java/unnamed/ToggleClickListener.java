/*
 * Click handler that runs a no-argument callback only when the flag fixed at construction is true,
 * so a disabled button can keep a listener that ignores clicks. Code 0 treats the target as a
 * MineRescueCancelPhotoAdapter and calls its add-photo callback if one is set. Any other code
 * treats the target itself as the callback.
 */
package unnamed;

import android.view.View;

import cn.solmeza.tanxian.app.ui.adapter.MineRescueCancelPhotoAdapter;

import kotlin.jvm.functions.Function0;

public final class ToggleClickListener implements View.OnClickListener {
    public final int action;
    public final boolean enabled;
    public final Object target;

    public ToggleClickListener(int i, Object obj, boolean enabled) {
        this.action = i;
        this.enabled = enabled;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        Object obj = this.target;
        boolean enabled = this.enabled;
        switch (i) {
            case 0:
                MineRescueCancelPhotoAdapter mineRescueCancelPhotoAdapter = (MineRescueCancelPhotoAdapter) obj;
                if (enabled) {
                    Function0 listener = mineRescueCancelPhotoAdapter.getOnAddPhotoClick();
                    if (listener != null) {
                        listener.invoke();
                        return;
                    }
                    return;
                }
                return;
            default:
                // Unlike code 0, this branch has no null check, so the target must be a non-null
                // Function0.
                Function0 callback = (Function0) obj;
                if (enabled) {
                    callback.invoke();
                    return;
                }
                return;
        }
    }
}
