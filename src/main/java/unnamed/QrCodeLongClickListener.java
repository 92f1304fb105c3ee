/*
 * Handles a long press on the QR code screen by showing a two-item bottom sheet. Each item is
 * wired to a QrCodeDownloadClickListener action, and the sheet is stored on the activity so it can
 * be dismissed later.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import cn.solmeza.tanxian.app.databinding.DialogQrcodeClickBinding;
import cn.solmeza.tanxian.app.ui.activity.QrCodeDownloadActivity;
import cn.solmeza.tanxian.baselib.ui.dialog.CommonBottomSheetDialog;
import cn.solmeza.tanxian.baselib.ui.dialog.CommonDialogs;

public final class QrCodeLongClickListener implements View.OnLongClickListener {
    public final QrCodeDownloadActivity activity;

    public QrCodeLongClickListener(QrCodeDownloadActivity qrCodeDownloadActivity) {
        this.activity = qrCodeDownloadActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        int i = QrCodeDownloadActivity.DEFAULT_FLAG;
        QrCodeDownloadActivity activity = this.activity;
        DialogQrcodeClickBinding inflate = DialogQrcodeClickBinding.inflate(activity.getLayoutInflater());
        // Item 0 and item 1 map to the two actions of QrCodeDownloadClickListener.
        inflate.firstItem.setOnClickListener(new QrCodeDownloadClickListener(activity, 0));
        inflate.secondItem.setOnClickListener(new QrCodeDownloadClickListener(activity, 1));
        LinearLayout root = inflate.rootLayout;
        CommonBottomSheetDialog dialog = CommonDialogs.INSTANCE.showBottomSheet(activity, root, true, true);
        if (dialog != null) {
            // DismissClearListener action 6 runs when the sheet closes.
            dialog.setOnDismissListener(new DismissClearListener(activity, 6));
        } else {
            dialog = null;
        }
        // Stored even when null, which replaces any earlier reference in progressDialog.
        activity.progressDialog = dialog;
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
