/*
 * Hands a single boolean to one of five targets when run, with the target type chosen by an
 * integer kind fixed at construction. The caller packs the target object and the flag together.
 * run casts the target to the type its kind expects and passes the flag on, so a kind that does
 * not match its target fails with ClassCastException.
 */
package unnamed;

import android.view.View;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import cn.solmeza.tanxian.app.ui.dialog.rescue.RescueCertificateDialogFragment;
import cn.solmeza.tanxian.app.ui.dialog.rescue.RescueDialogFragmentsKt;

import com.google.android.material.internal.ViewUtils;
import com.google.zxing.client.android.AmbientLightManager;
import com.journeyapps.barcodescanner.camera.CameraInstance;

public final class BooleanActionRunnable implements Runnable {

    /**
     * Selects the branch in run: values 0 through 3 each pick one target type, and any other value
     * falls to the View branch.
     */
    public final int kind;
    public final Object target;
    public final boolean flag;

    public BooleanActionRunnable(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                AmbientLightManager manager = (AmbientLightManager) target;
                boolean tooDark = flag;
                AmbientLightManager.a(manager, tooDark);
                break;
            }
            case 1: {
                AudioRendererEventListener listener = ((AudioRendererEventListener.EventDispatcher) target).listener;
                String utilValue = Util.a;
                listener.onSkipSilenceEnabledChanged(flag);
                break;
            }
            case 2: {
                CameraInstance instance = (CameraInstance) target;
                boolean openStatus = flag;
                instance.c.c(openStatus);
                break;
            }
            case 3: {
                RescueCertificateDialogFragment fragment = (RescueCertificateDialogFragment) target;
                boolean success = flag;
                // The saving state is cleared and a toast shown only while the fragment's binding
                // is non-null. Otherwise the result is dropped silently.
                if (fragment.binding != null) {
                    fragment.setSaving(false);
                    // The flag picks the success message when true and the failure message when
                    // false.
                    String msg = success ? "图片已保存到相册" : "保存失败，请稍后重试";
                    RescueDialogFragmentsKt.showToast(fragment, msg);
                }
                break;
            }
            default: {
                ViewUtils.a((View) target, flag);
                break;
            }
        }
    }
}
