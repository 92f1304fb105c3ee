/*
 * Decides what happens to the update download URL from a splash-screen version check, written as a
 * Kotlin no-argument function that returns Unit. The URL from versionInfo is passed through
 * StringsKt.L, and StringsKt.o chooses the branch. One branch shows a toast and then either
 * refreshes the update dialog or dismisses it and calls continueAfterVersionCheck on the view
 * model. The other branch cancels pending update work, switches the dialog to its downloading view
 * and stores a job from BuildersKt.c in activity.updateJob. Every dialog call is skipped when
 * activity.updateDialog is null.
 */
package cn.solmeza.tanxian.app.ui.activity;

import androidx.lifecycle.LifecycleOwnerKt;

import cn.solmeza.tanxian.app.data.model.VersionInfoBean;
import cn.solmeza.tanxian.app.ui.dialog.AppUpdateDialog;
import cn.solmeza.tanxian.app.ui.viewmodel.SplashViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;

public final class SplashVersionCallback implements Function0<Object> {
    public final SplashActivity activity;
    public final VersionInfoBean versionInfo;

    public SplashVersionCallback(SplashActivity splashActivity, VersionInfoBean versionInfoBean) {
        this.activity = splashActivity;
        this.versionInfo = versionInfoBean;
    }

    @Override
    public final Object invoke() {
        String url = StringsKt.L(this.versionInfo.getUrl()).toString();
        if (StringsKt.o(url)) {
            // No download address: report it and, unless the update is forced, carry on.
            this.activity.showToast(this.activity.getString(2131953221));
            // Only a force value of exactly 1 keeps the dialog open. A value of 0, or any other
            // value, takes the dismiss path.
            if (this.versionInfo.getForce() == 1) {
                AppUpdateDialog appUpdateDialog = this.activity.updateDialog;
                if (appUpdateDialog != null) {
                    appUpdateDialog.updateButtons();
                }
            } else {
                AppUpdateDialog appUpdateDialog2 = this.activity.updateDialog;
                if (appUpdateDialog2 != null) {
                    appUpdateDialog2.dismiss();
                }
                this.activity.updateDialog = null;
                ((SplashViewModel) this.activity.getViewModel()).continueAfterVersionCheck();
            }
        } else {
            this.activity.cancelPendingUpdate(true, false);
            AppUpdateDialog appUpdateDialog3 = this.activity.updateDialog;
            if (appUpdateDialog3 != null) {
                appUpdateDialog3.showDownloading();
            }
            this.activity.updateJob = BuildersKt.c(LifecycleOwnerKt.getLifecycleScope(this.activity), null, null, new SplashActivity$startUpdateDownload$1(this.activity, url, null), 3);
        }
        return Unit.INSTANCE;
    }
}
