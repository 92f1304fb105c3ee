/*
 * Forwards host-level changes to a FragmentManager: a Configuration, an Integer, a multi-window
 * change and a picture-in-picture change. The kind code fixed at construction decides how the
 * incoming value is cast and which manager method receives it. Every branch first calls
 * fragmentManager.N() and does nothing when it returns false, so events arriving in that state are
 * dropped, not queued. Every branch passes false as the flag argument.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

public final class FragmentStateConsumer implements Consumer {
    // Selects which host change is forwarded to the fragment manager.
    public final int kind;
    public final FragmentManager fragmentManager;

    public FragmentStateConsumer(FragmentManager fragmentManager, int kind) {
        this.kind = kind;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        FragmentManager fragmentManager = this.fragmentManager;
        switch (kind) {
            case 0:
                Configuration configuration = (Configuration) value;
                if (fragmentManager.N()) {
                    fragmentManager.i(false, configuration);
                    return;
                }
                return;
            case 1:
                Integer num = (Integer) value;
                // Only the value 80 is forwarded; any other integer is ignored even when N()
                // returns true.
                if (fragmentManager.N() && num.intValue() == 80) {
                    fragmentManager.m(false);
                    return;
                }
                return;
            case 2:
                MultiWindowModeChangedInfo multiWindowModeChangedInfo = (MultiWindowModeChangedInfo) value;
                if (fragmentManager.N()) {
                    // Passes only field a of the change info, not the info object itself.
                    fragmentManager.n(multiWindowModeChangedInfo.a, false);
                    return;
                }
                return;
            default:
                PictureInPictureModeChangedInfo pictureInPictureModeChangedInfo = (PictureInPictureModeChangedInfo) value;
                if (fragmentManager.N()) {
                    // Passes only field a of the change info, as the multi-window branch does.
                    fragmentManager.s(pictureInPictureModeChangedInfo.a, false);
                    return;
                }
                return;
        }
    }
}
