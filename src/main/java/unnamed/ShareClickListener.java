/*
 * Click handler for the community share dialog: kind 0 selects the WeChat friend scene, kind 1
 * selects the timeline scene, and any other kind closes the dialog.
 */
package unnamed;

import android.view.View;

import cn.solmeza.tanxian.app.manager.sdk.WeChatShareScene;
import cn.solmeza.tanxian.app.ui.dialog.CommunityShareDialogFragment;

public final class ShareClickListener  implements android.view.View.OnClickListener{

    public  final int kind;

    public final  CommunityShareDialogFragment fragment;

    public ShareClickListener(CommunityShareDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        CommunityShareDialogFragment fragment = this.fragment;

        switch(kind){
            case 0:
                fragment.selectScene(WeChatShareScene.FRIEND);
                break;
            case 1:
                fragment.selectScene(WeChatShareScene.TIMELINE);
                break;
            // Allowing state loss means a click that arrives after the host has saved its state
            // dismisses the dialog instead of throwing.
            default:
                fragment.dismissAllowingStateLoss();
                break;
        }
    }
}
