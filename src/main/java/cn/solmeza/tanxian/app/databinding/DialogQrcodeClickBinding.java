/*
 * Binds a LinearLayout-rooted dialog layout and keeps two RelativeLayout children, firstItem and
 * secondItem. inflate requires four children, a TextView and three RelativeLayouts, checked in a
 * fixed nested order, and then builds the binding from the root and the two items. The first
 * lookup that returned null is reported by resource name.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.dialog_qrcode_click} 的视图绑定辅助类。
 */
public final class DialogQrcodeClickBinding implements ViewBinding {

    /**
     * 当前 View 的最外层根布局。
     */
    public final LinearLayout rootLayout;

    public final RelativeLayout firstItem;
    public final RelativeLayout secondItem;

    public DialogQrcodeClickBinding(
            LinearLayout rootLayout,
            RelativeLayout firstItem,
            RelativeLayout secondItem
    ) {
        this.rootLayout = rootLayout;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
    }

    /**
     * 使用布局实例化器创建 ViewBinding。
     */
    public static DialogQrcodeClickBinding inflate(LayoutInflater inflater) {
        // Literal layout id with no parent, so the root carries no container layout params.
        View root = inflater.inflate(2131558567, null, false);
        int missingId;

        // missingId is set before each lookup, so after a null result it still names that view;
        // e.g. if the first two lookups succeed and the third view is absent, the message names
        // the third id.
        missingId = 2131361881;
        TextView titleText = (TextView) ViewBindings.findChildViewById(root, 2131361881);
        if (titleText != null) {
            missingId = 2131362158;
            RelativeLayout firstItem = (RelativeLayout) ViewBindings.findChildViewById(root, 2131362158);
            if (firstItem != null) {
                missingId = 2131362162;
                RelativeLayout secondItem = (RelativeLayout) ViewBindings.findChildViewById(root, 2131362162);
                if (secondItem != null) {
                    missingId = 2131363475;
                    RelativeLayout thirdItem = (RelativeLayout) ViewBindings.findChildViewById(root, 2131363475);
                    if (thirdItem != null) {
                        // The root is cast to LinearLayout only on this success path.
                        return new DialogQrcodeClickBinding((LinearLayout) root, firstItem, secondItem);
                    }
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
