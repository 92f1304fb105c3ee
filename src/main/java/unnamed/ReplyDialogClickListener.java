/*
 * Submits a reply when the dialog button is clicked. It reads the edit text and trims it. It then
 * passes that text, the target's id and cate, and the extra string to the activity's view model
 * addReply. The dialog and button index are ignored, so any button wired to this listener submits.
 */
package unnamed;

import cn.solmeza.tanxian.baselib.ui.BaseVmActivity;
import android.content.DialogInterface;
import android.text.Editable;
import android.widget.EditText;

import cn.solmeza.tanxian.app.feature.discover.CommunityReplyComposeTarget;
import cn.solmeza.tanxian.app.ui.activity.CommunityDetailActivity;
import cn.solmeza.tanxian.app.ui.viewmodel.CommunityDetailViewModel;

import java.text.SimpleDateFormat;

import kotlin.text.StringsKt;

public final class ReplyDialogClickListener implements DialogInterface.OnClickListener {

	public final EditText editText;

	public final CommunityDetailActivity activity;

	public final CommunityReplyComposeTarget target;

	public final String extra;

	public ReplyDialogClickListener(EditText editText, CommunityDetailActivity communityDetailActivity, CommunityReplyComposeTarget communityReplyComposeTarget, String str) {
		this.editText = editText;
		this.activity = communityDetailActivity;
		this.target = communityReplyComposeTarget;
		this.extra = str;
	}

	@Override // android.content.DialogInterface.OnClickListener
	public final void onClick(DialogInterface dialogInterface, int i) {
		String str;
		CommunityDetailActivity communityDetailActivity = this.activity;
		Editable text = this.editText.getText();
		// A null Editable and a null string both become "", so addReply never gets null text.
		// Input made only of whitespace arrives as "" after trimming.
		if (text != null) {
			str = text.toString();
		} else {
			str = null;
		}
		if (str == null) {
			str = "";
		}
		String obj = StringsKt.trim((CharSequence) str).toString();
		CommunityReplyComposeTarget communityReplyComposeTarget = this.target;
		((CommunityDetailViewModel) ((BaseVmActivity) communityDetailActivity).getViewModel()).addReply(communityReplyComposeTarget.getId(), obj, communityReplyComposeTarget.getCate(), this.extra);
	}
}
