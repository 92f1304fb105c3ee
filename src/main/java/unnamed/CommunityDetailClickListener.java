/*
 * One click-listener class serves several buttons on the community detail screen. The action code
 * fixed at construction decides what a click does: code 0 finishes the screen and code 1 opens the
 * share dialog. Codes 2 and 3 pass a CommunityDetailCallback to requireLoginThen, and every other
 * code opens the reply composer. The activity is held for as long as the view keeps the listener.
 */
package unnamed;

import android.view.View;

import cn.solmeza.tanxian.app.ui.activity.CommunityDetailActivity;
import cn.solmeza.tanxian.app.ui.dialog.CommunityShareDialogFragment;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.Job;

public final class CommunityDetailClickListener implements View.OnClickListener {

    public final CommunityDetailActivity activity;

    public final int action;

    public CommunityDetailClickListener(CommunityDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                activity.finish();
            } break;

            case 1: {
                if (activity.getDetailBean() == null) {
                    // With no detail loaded there is nothing to share, so a toast is shown instead
                    // of the dialog.
                    activity.showToast(activity.getString(2131951771));
                } else {
                    Job shareJob = activity.getShareJob();
                    // 没有进行中的分享任务、状态未保存且对话框未显示时才弹出分享框
                    if ((shareJob == null || !((AbstractCoroutine) shareJob).isActive())
                            && !activity.getSupportFragmentManager().isStateSaved()
                            && activity.getSupportFragmentManager().findFragmentByTag("CommunityShareDialog") == null) {
                        // showNow commits synchronously, so a fast second click finds the dialog
                        // by tag and is skipped. The isStateSaved check keeps the commit from
                        // running after the state has been saved, where it would throw.
                        new CommunityShareDialogFragment()
                                .showNow(activity.getSupportFragmentManager(), "CommunityShareDialog");
                    }
                }
            } break;

            case 2: {
                // Codes 2 and 3 differ only in the code given to CommunityDetailCallback.
                activity.requireLoginThen(new CommunityDetailCallback(activity, 0));
            } break;

            case 3: {
                activity.requireLoginThen(new CommunityDetailCallback(activity, 1));
            } break;

            case 4: {
                activity.openReplyComposer();
            } break;

            default: {
                // Reached by code 4 and by any other unlisted code, negatives included.
                activity.openReplyComposer();
            } break;
        }
    }

}
