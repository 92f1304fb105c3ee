/*
 * Handles the update dialog's download action. If the trimmed version url is blank, it shows a
 * toast and refreshes the dialog's buttons. Otherwise it calls cancelUpdateDownload first,
 * switches the dialog to its downloading state, and then starts a download with the trimmed url.
 */
package cn.solmeza.tanxian.app.ui.activity.mine;

import cn.solmeza.tanxian.app.data.model.VersionInfoBean;
import cn.solmeza.tanxian.app.ui.dialog.AppUpdateDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;


public final class UpdateDownloadAction implements Function0<Unit> {
    public final MineSystemSettingActivity activity;
    public final VersionInfoBean versionInfo;

    public UpdateDownloadAction(MineSystemSettingActivity mineSystemSettingActivity, VersionInfoBean versionInfoBean) {
        this.activity = mineSystemSettingActivity;
        this.versionInfo = versionInfoBean;
    }

    @Override
    public final Unit invoke() {
        // Whitespace is trimmed first, so a url of "  " becomes "" and takes the blank branch.
        String url = StringsKt.trim(this.versionInfo.getUrl()).toString();
        if (StringsKt.isBlank(url)) {
            this.activity.showToast(this.activity.getString(2131952617));
            AppUpdateDialog appUpdateDialog = this.activity.getUpdateDialog();
            // The dialog may not exist; both branches skip the dialog update when it is null.
            if (appUpdateDialog != null) {
                appUpdateDialog.updateButtons();
            }
        } else {
            this.activity.cancelUpdateDownload(true, false);
            AppUpdateDialog appUpdateDialog2 = this.activity.getUpdateDialog();
            if (appUpdateDialog2 != null) {
                appUpdateDialog2.showDownloading();
            }
            this.activity.startUpdateDownload(url);
        }
        return Unit.INSTANCE;
    }
}
