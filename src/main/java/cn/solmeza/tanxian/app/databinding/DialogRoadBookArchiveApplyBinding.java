/*
 * Binds a LinearLayout-rooted dialog layout to three TextView children named message, cancel and
 * confirm. inflate looks them up by R.id constants in that order and returns a binding of the root
 * and all three only when each is found; otherwise the first missing one is reported by resource
 * name.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.dialog_road_book_archive_apply} 的视图绑定辅助类。
 */
public final class DialogRoadBookArchiveApplyBinding implements ViewBinding {

    /**
     * 当前 View 的最外层根布局。
     */
    public final LinearLayout rootLayout;

    public final TextView messageText;
    public final TextView cancelText;
    public final TextView confirmText;

    public DialogRoadBookArchiveApplyBinding(
            LinearLayout rootLayout,
            TextView messageText,
            TextView cancelText,
            TextView confirmText
    ) {
        this.rootLayout = rootLayout;
        this.messageText = messageText;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    /**
     * 使用布局实例化器创建 ViewBinding。
     */
    public static DialogRoadBookArchiveApplyBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root gets no container layout params.
        View root = inflater.inflate(R.layout.dialog_road_book_archive_apply, null, false);
        int missingId;
        // Passing missingId itself to the lookup keeps the searched id and the reported id the
        // same; e.g. with message_text present and cancel_text absent, the message names
        // cancel_text.
        missingId = R.id.message_text;
        TextView messageText = ViewBindings.findChildViewById(root, missingId);
        if (messageText != null) {
            missingId = R.id.cancel_text;
            TextView cancelText = ViewBindings.findChildViewById(root, missingId);
            if (cancelText != null) {
                missingId = R.id.confirm_text;
                TextView confirmText = ViewBindings.findChildViewById(root, missingId);
                if (confirmText != null) {
                    // The root is cast to LinearLayout only once all three children exist.
                    return new DialogRoadBookArchiveApplyBinding((LinearLayout) root, messageText, cancelText, confirmText);
                }
            }
        }
        // 缺少必需的子 View 时报告其资源名
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + root.getResources().getResourceName(missingId));
        return null;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
