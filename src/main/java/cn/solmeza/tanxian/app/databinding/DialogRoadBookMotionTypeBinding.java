/*
 * Binds a LinearLayout-rooted dialog layout to an ImageView and a RecyclerView. inflate requires
 * three children, looked up in turn as the icon, the list and a TextView, and returns a binding of
 * the root with the first two once all three are found; the first missing one is reported by
 * resource name.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.dialog_road_book_motion_type} 的视图绑定辅助类。
 */
public final class DialogRoadBookMotionTypeBinding implements ViewBinding {

    /**
     * 当前 View 的最外层根布局。
     */
    public final LinearLayout rootLayout;

    public final ImageView closeIcon;
    public final RecyclerView typeList;

    public DialogRoadBookMotionTypeBinding(
            LinearLayout rootLayout,
            ImageView closeIcon,
            RecyclerView typeList
    ) {
        this.rootLayout = rootLayout;
        this.closeIcon = closeIcon;
        this.typeList = typeList;
    }

    /**
     * 使用布局实例化器创建 ViewBinding。
     */
    public static DialogRoadBookMotionTypeBinding inflate(LayoutInflater inflater) {
        // Literal layout id and no parent, so no layout params come from a container.
        View root = inflater.inflate(2131558583, null, false);
        int missingId;

        // Each missingId assignment precedes its lookup; e.g. if the icon and the list exist but
        // the TextView does not, the third id is the one reported.
        missingId = 2131362536;
        ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(root, 2131362536);
        if (closeIcon != null) {
            missingId = 2131363439;
            RecyclerView typeList = (RecyclerView) ViewBindings.findChildViewById(root, 2131363439);
            if (typeList != null) {
                missingId = 2131364042;
                TextView titleText = (TextView) ViewBindings.findChildViewById(root, 2131364042);
                if (titleText != null) {
                    return new DialogRoadBookMotionTypeBinding((LinearLayout) root, closeIcon, typeList);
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
