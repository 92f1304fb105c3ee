/*
 * Handles the buttons of the QR code download screen. Selector 0 closes the progress dialog and
 * queues the QR image at qrCodeUrl with the system DownloadManager. On the first such download it
 * also registers the activity's download-complete receiver, with isReceiverRegistered guarding
 * against doing this twice. Any other selector only closes the progress dialog.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import cn.solmeza.tanxian.app.ui.activity.QrCodeDownloadActivity;

import kotlin.text.StringsKt;

public final class QrCodeDownloadClickListener implements View.OnClickListener {
    public final int type;

    public final QrCodeDownloadActivity activity;

    public QrCodeDownloadClickListener(QrCodeDownloadActivity qrCodeDownloadActivity, int type) {
        this.type = type;
        this.activity = qrCodeDownloadActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        QrCodeDownloadActivity qrCodeDownloadActivity = this.activity;
        switch (type) {
            case 0:
                // The dialog is dismissed on both paths. A null dialog skips this step.
                AppCompatDialog appCompatDialog = qrCodeDownloadActivity.progressDialog;
                if (appCompatDialog != null) {
                    appCompatDialog.dismiss();
                }
                // A blank URL, meaning empty or whitespace only, shows a message and no download
                // is queued.
                if (StringsKt.isBlank(qrCodeDownloadActivity.qrCodeUrl)) {
                    qrCodeDownloadActivity.showToast(qrCodeDownloadActivity.getString(2131952785));
                } else {
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(qrCodeDownloadActivity.qrCodeUrl));
                    request.setTitle(qrCodeDownloadActivity.getString(2131952783));
                    request.setDescription(qrCodeDownloadActivity.getString(2131952781));
                    // Visibility 1 is DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED,
                    // so the notification stays after the download finishes.
                    request.setNotificationVisibility(1);
                    // The file is saved in the public Pictures directory under a name taken from a
                    // string resource.
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, qrCodeDownloadActivity.getString(2131952782));
                    Object systemService = qrCodeDownloadActivity.getSystemService("download");
                    // getClass() throws NullPointerException if the service lookup returned null,
                    // before the cast.
                    systemService.getClass();
                    // Each click that gets this far replaces the stored id with that of the newest
                    // queued download.
                    qrCodeDownloadActivity.downloadId = ((DownloadManager) systemService).enqueue(request);
                    // Without this flag, each repeated click would register the same receiver
                    // again. The flag is set only after registration succeeds.
                    if (!qrCodeDownloadActivity.isReceiverRegistered) {
                        IntentFilter intentFilter = new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE");
                        int sdkInt = Build.VERSION.SDK_INT;
                        BroadcastReceiver receiver = qrCodeDownloadActivity.downloadCompleteReceiver;
                        // From API 33 a runtime receiver must state whether it is exported.
                        // RECEIVER_EXPORTED lets the system's DOWNLOAD_COMPLETE broadcast reach
                        // it.
                        if (sdkInt >= 33) {
                            ContextCompat.registerReceiver(qrCodeDownloadActivity, receiver, intentFilter, ContextCompat.RECEIVER_EXPORTED);
                        } else {
                            qrCodeDownloadActivity.registerReceiver(receiver, intentFilter);
                        }
                        qrCodeDownloadActivity.isReceiverRegistered = true;
                    }
                }
                break;
            // Any selector other than 0 only closes the dialog, with the same null check.
            default:
                AppCompatDialog appCompatDialog2 = qrCodeDownloadActivity.progressDialog;
                if (appCompatDialog2 != null) {
                    appCompatDialog2.dismiss();
                }
                break;
        }
    }
}
