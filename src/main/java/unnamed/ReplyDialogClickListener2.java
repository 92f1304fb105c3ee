/*
 * Dialog button listener that sends a reply action to the activity's view model, chosen by kind:
 * delete a community reply, post the text of an EditText as an article reply, or delete an article
 * reply. The first constructor fixes kind 1 with an EditText target. The second takes the kind and
 * a CommunityReplyDeleteTarget, so it fits kind 0 and any kind other than 1, because kind 1 casts
 * target to EditText.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.Editable;
import android.widget.EditText;

import cn.solmeza.tanxian.app.ui.activity.CommunityDetailActivity;
import cn.solmeza.tanxian.app.ui.activity.HomeArticleDetailActivity;
import cn.solmeza.tanxian.app.ui.adapter.CommunityReplyDeleteTarget;
import cn.solmeza.tanxian.app.ui.viewmodel.CommunityDetailViewModel;
import cn.solmeza.tanxian.app.ui.viewmodel.HomeArticleDetailViewModel;
import cn.solmeza.tanxian.baselib.ui.BaseVmActivity;

import java.text.SimpleDateFormat;

import kotlin.text.StringsKt;

public final class ReplyDialogClickListener2 implements DialogInterface.OnClickListener {
    /**
     * 0 deletes a community reply, 1 adds an article reply, and any other value deletes an article
     * reply; each kind also fixes which activity subclass the cast expects.
     */
    public final int kind;
    public final BaseVmActivity activity;
    public final Object target;
    /**
     * Passed unchanged as the last argument of every view model call.
     */
    public final String text;

    public ReplyDialogClickListener2(HomeArticleDetailActivity homeArticleDetailActivity, EditText editText, String str) {
        this.kind = 1;
        this.activity = homeArticleDetailActivity;
        this.target = editText;
        this.text = str;
    }

    /**
     * Neither the dialog nor the clicked button index is used; the action runs for whichever
     * button this listener was set on.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String str;
        int i2 = this.kind;
        Object obj = this.target;
        String str2 = this.text;
        BaseVmActivity baseVmActivity = this.activity;
        switch (i2) {
            case 0:
                CommunityDetailActivity communityDetailActivity = (CommunityDetailActivity) baseVmActivity;
                CommunityReplyDeleteTarget communityReplyDeleteTarget = (CommunityReplyDeleteTarget) obj;
                ((CommunityDetailViewModel) ((BaseVmActivity) communityDetailActivity).getViewModel()).deleteReply(communityReplyDeleteTarget.getReplyId(), str2);
                return;
            case 1:
                HomeArticleDetailActivity homeArticleDetailActivity = (HomeArticleDetailActivity) baseVmActivity;
                EditText editText = (EditText) obj;
                HomeArticleDetailViewModel homeArticleDetailViewModel = (HomeArticleDetailViewModel) ((BaseVmActivity) homeArticleDetailActivity).getViewModel();
                int articleId = homeArticleDetailActivity.getArticleId();
                int intValue = homeArticleDetailActivity.getReplyPageSize();
                Editable text = editText.getText();
                // A missing Editable counts as empty text. The input is trimmed before sending,
                // e.g. "  hello " becomes "hello", and blank input is sent as an empty string.
                if (text != null) {
                    str = text.toString();
                } else {
                    str = null;
                }
                homeArticleDetailViewModel.addReply(articleId, StringsKt.trim((CharSequence) (str == null ? "" : str)).toString(), intValue, str2);
                return;
            default:
                // Article deletion also sends the article id and reply page size, read from the
                // activity at click time.
                HomeArticleDetailActivity homeArticleDetailActivity2 = (HomeArticleDetailActivity) baseVmActivity;
                CommunityReplyDeleteTarget communityReplyDeleteTarget2 = (CommunityReplyDeleteTarget) obj;
                ((HomeArticleDetailViewModel) ((BaseVmActivity) homeArticleDetailActivity2).getViewModel()).deleteReply(homeArticleDetailActivity2.getArticleId(), communityReplyDeleteTarget2.getReplyId(), homeArticleDetailActivity2.getReplyPageSize(), str2);
                return;
        }
    }

    public ReplyDialogClickListener2(BaseVmActivity baseVmActivity, String str, CommunityReplyDeleteTarget communityReplyDeleteTarget, int i) {
        this.kind = i;
        this.activity = baseVmActivity;
        this.text = str;
        this.target = communityReplyDeleteTarget;
    }
}
