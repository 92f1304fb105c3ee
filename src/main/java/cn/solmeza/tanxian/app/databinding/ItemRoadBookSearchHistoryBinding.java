/*
 * Binds an inflated item_road_book_search_history tree, whose root is a LinearLayout, to a
 * TextView bound from tv_title and a plain View bound from view_line. inflate builds the tree and
 * passes its root to bind. bind checks tv_title and then view_line, and fails with the resource
 * name of the first one it cannot find.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.item_road_book_search_history} 的视图绑定辅助类。
 */
public final class ItemRoadBookSearchHistoryBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed only as View, so anything beyond the View API needs a cast by the caller.
     */
    @NonNull
    public final View viewLine;

    public ItemRoadBookSearchHistoryBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvTitle,
            @NonNull View viewLine
    ) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoadBookSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoadBookSearchHistoryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false returns the item root rather than parent, while parent still supplies the
        // layout params. A true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_road_book_search_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoadBookSearchHistoryBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // The ids are tried in order. If both are absent, tv_title is the one reported because it
        // is checked first.
        missingId = R.id.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, missingId);
        if (tvTitle != null) {
            missingId = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, missingId);
            if (viewLine != null) {
                // The root must be a LinearLayout, or this cast throws ClassCastException.
                return new ItemRoadBookSearchHistoryBinding((LinearLayout) rootView, tvTitle, viewLine);
            }
        }
        String missingName = rootView.getResources().getResourceName(missingId);
        // If throwWithMessage returns, this NullPointerException carries the same message.
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
