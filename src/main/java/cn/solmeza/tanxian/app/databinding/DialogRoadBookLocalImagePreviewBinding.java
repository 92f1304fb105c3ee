/*
 * Maps the dialog_road_book_local_image_preview layout onto typed fields: a close button, a
 * ViewPager2, an info row with a title, and a horizontal scroll view holding a dots row. inflate
 * creates the tree and delegates to bind. bind resolves the six children in a fixed nested order
 * and builds the binding only if all are present. A missing child ends in an error whose message
 * names that child's resource. Each field is final and set once in the constructor.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.dialog_road_book_local_image_preview} 的视图绑定辅助类。
 */
public final class DialogRoadBookLocalImagePreviewBinding implements ViewBinding {

    /**
     * Kept private; exposed only through getRoot as the declared LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final HorizontalScrollView scrollView;

    @NonNull
    public final LinearLayout dotsLayout;

    public DialogRoadBookLocalImagePreviewBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView closeButton,
            @NonNull ViewPager2 pager,
            @NonNull LinearLayout infoLayout,
            @NonNull TextView titleText,
            @NonNull HorizontalScrollView scrollView,
            @NonNull LinearLayout dotsLayout
    ) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.pager = pager;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.scrollView = scrollView;
        this.dotsLayout = dotsLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRoadBookLocalImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRoadBookLocalImagePreviewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent, when given, only supplies LayoutParams here. The view is attached separately
        // below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_road_book_local_image_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRoadBookLocalImagePreviewBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // Each step records its id in missingId before searching, so when a lookup returns null
        // the id is left pointing at it. For example, with close_button and pager present but
        // info_layout absent, missingId ends as R.id.info_layout and the title, scroll and dots
        // lookups are skipped.
        missingId = R.id.close_button;
        ImageView closeButton = ViewBindings.findChildViewById(rootView, missingId);
        if (closeButton != null) {
            missingId = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, missingId);
            if (pager != null) {
                missingId = R.id.info_layout;
                LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, missingId);
                if (infoLayout != null) {
                    missingId = R.id.title_text;
                    TextView titleText = ViewBindings.findChildViewById(rootView, missingId);
                    if (titleText != null) {
                        missingId = R.id.scroll_view;
                        HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, missingId);
                        if (scrollView != null) {
                            missingId = R.id.dots_layout;
                            LinearLayout dotsLayout = ViewBindings.findChildViewById(rootView, missingId);
                            if (dotsLayout != null) {
                                // Reached only when all six children exist. The cast throws
                                // ClassCastException if the view given to bind is not a
                                // LinearLayout.
                                return new DialogRoadBookLocalImagePreviewBinding((LinearLayout) rootView, closeButton, pager, infoLayout, titleText, scrollView, dotsLayout);
                            }
                        }
                    }
                }
            }
        }
        // Resolves the failing id to its package:type/entry name, such as one ending in
        // id/info_layout, so the message is readable.
        String missingName = rootView.getResources().getResourceName(missingId);
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        // This throw guarantees bind cannot complete normally on the missing-view path, whatever
        // throwWithMessage does, so callers never receive null.
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
