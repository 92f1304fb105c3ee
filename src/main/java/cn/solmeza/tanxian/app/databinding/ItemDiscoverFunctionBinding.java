/*
 * Binds a RelativeLayout-rooted layout with one required TextView. inflate builds the view against
 * parent without letting the inflater attach it, adds it to parent by hand when asked, and then
 * calls bind, which looks up the title text and reports it by resource name if it is missing.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.app.R;
import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.item_discover_function} 的视图绑定辅助类。
 */
public final class ItemDiscoverFunctionBinding implements ViewBinding {

    /**
     * 当前 View 的最外层根布局。
     */
    public final RelativeLayout rootLayout;

    public final TextView titleText;

    public ItemDiscoverFunctionBinding(
            RelativeLayout rootLayout,
            TextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static ItemDiscoverFunctionBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_discover_function, parent, false);
        // The view is attached before bind checks the child, so a failed bind leaves it in parent;
        // a null parent with attachToParent true gives a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a RelativeLayout; a missing titleText is reported by its resource name.
     */
    public static ItemDiscoverFunctionBinding bind(View rootView) {
        int id = R.id.title_text;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            return new ItemDiscoverFunctionBinding((RelativeLayout) rootView, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
        // Reached only if fail returns.
        return null;
    }
}
