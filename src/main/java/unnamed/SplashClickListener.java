/*
 * Handles two clicks on the splash screen. Selector 0 moves on to the main screen. Any other
 * selector opens the configured jump URL in a VIEW intent and shows an error message if no
 * activity can be started.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.solmeza.tanxian.app.ui.activity.SplashActivity;

import kotlin.text.StringsKt;

public final class SplashClickListener implements View.OnClickListener {
    public final int type;

    public final SplashActivity activity;

    public SplashClickListener(SplashActivity splashActivity, int type) {
        this.type = type;
        this.activity = splashActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        SplashActivity splashActivity = this.activity;
        switch (type) {
            case 0:
                splashActivity.navigateToMain();
                break;
            default:
                // Trimming turns "  abc  " into "abc". If the result is blank or the literal
                // "none", the click does nothing at all.
                String url = StringsKt.trim((CharSequence) splashActivity.getJumpUrl()).toString();
                if (!StringsKt.isBlank(url) && !url.equals("none")) {
                    Throwable failure = null;
                    // Any Throwable is caught here, for example ActivityNotFoundException when no
                    // app handles the VIEW intent. The splash screen then stays open.
                    try {
                        splashActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    } catch (Throwable e) {
                        failure = e;
                    }
                    // Show an error when the link could not be opened
                    if (failure != null) {
                        splashActivity.showToast(splashActivity.getString(2131953199));
                    }
                }
                break;
        }
    }
}
