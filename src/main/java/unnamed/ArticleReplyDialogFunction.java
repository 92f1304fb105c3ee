/*
 * Shows a dialog for writing a reply to an article, in two steps chosen by kind. A kind-0 instance
 * ignores its argument and hands a new kind-1 instance to the activity's withAccessToken, so the
 * dialog is built only when that callback is invoked. The kind-1 instance takes a String, builds a
 * multi-line input field and the dialog, and passes the field and the string to the positive
 * button's listener.
 */
package unnamed;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.solmeza.tanxian.app.ui.activity.HomeArticleDetailActivity;

import java.text.SimpleDateFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ArticleReplyDialogFunction implements Function1 {
    public final int kind;
    public final HomeArticleDetailActivity activity;

    public ArticleReplyDialogFunction(HomeArticleDetailActivity homeArticleDetailActivity, int i) {
        this.kind = i;
        this.activity = homeArticleDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any kind other than 0 takes the dialog path, so there the argument must be a String or
        // the cast throws.
        switch (this.kind) {
            case 0:
                HomeArticleDetailActivity homeArticleDetailActivity = this.activity;
                SimpleDateFormat simpleDateFormat = HomeArticleDetailActivity.dateFormat;
                homeArticleDetailActivity.withAccessToken(new ArticleReplyDialogFunction(homeArticleDetailActivity, 1));
                return Unit.INSTANCE;
            default:
                HomeArticleDetailActivity homeArticleDetailActivity2 = this.activity;
                String str = (String) obj;
                SimpleDateFormat simpleDateFormat2 = HomeArticleDetailActivity.dateFormat;
                EditText editText = new EditText(homeArticleDetailActivity2);
                editText.setHint(homeArticleDetailActivity2.getString(2131951735));
                editText.setMinLines(3);
                editText.setSingleLine(false);
                // The negative button's null listener still closes the dialog, because AlertDialog
                // dismisses itself after any button click.
                AlertDialog show = new AlertDialog.Builder(homeArticleDetailActivity2).setTitle(2131951737).setView(editText).setNegativeButton(2131951725, null).setPositiveButton(2131951726, new ReplyDialogClickListener2(homeArticleDetailActivity2, editText, str)).show();
                // Index -1 is the positive button. AlertDialog creates its buttons only when
                // shown, so this lookup must follow show(), and the null check makes the recolor
                // optional.
                TextView textView = show.getButton(-1);
                if (textView != null) {
                    textView.setTextColor(homeArticleDetailActivity2.getColor(2131099736));
                }
                return Unit.INSTANCE;
        }
    }
}
