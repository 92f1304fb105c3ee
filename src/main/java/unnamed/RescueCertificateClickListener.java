/*
 * Click listener for the rescue certificate dialog. caseId 0 dismisses the dialog, allowing state
 * loss, and any other value tries to save the certificate image. Saving stops with a toast when
 * imageUrl is blank. Below API 29 it also needs the write-storage permission; without it, the
 * permission is requested through the fragment's launcher instead of saving.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.solmeza.tanxian.app.ui.dialog.rescue.RescueCertificateDialogFragment;
import cn.solmeza.tanxian.app.ui.dialog.rescue.RescueDialogFragmentsKt;

import kotlin.text.StringsKt;

public final class RescueCertificateClickListener implements View.OnClickListener {
    public final int caseId;
    public final RescueCertificateDialogFragment fragment;

    public RescueCertificateClickListener(RescueCertificateDialogFragment rescueCertificateDialogFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = rescueCertificateDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int caseId = this.caseId;
        RescueCertificateDialogFragment fragment = this.fragment;
        switch (caseId) {
            case 0:
                fragment.dismissAllowingStateLoss();
                return;
            default:
                // isBlank treats an empty or whitespace-only URL as missing.
                if (StringsKt.isBlank(fragment.imageUrl)) {
                    RescueDialogFragmentsKt.showToast(fragment, "证书图片暂未配置");
                    return;
                }
                // Below Android 10 saving to shared storage needs the write permission
                if (Build.VERSION.SDK_INT < 29) {
                    Context context = fragment.getContext();
                    // A fragment with no context is handled like a denied permission.
                    // checkSelfPermission returns 0 only when the permission is granted, and this
                    // path returns without calling saveImage.
                    if (context == null || ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                        fragment.permissionLauncher.launch(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
                        return;
                    }
                }
                fragment.saveImage();
                return;
        }
    }
}
