/*
 * Binds a LinearLayout-rooted dialog layout in which an ImageView, two LinearLayout rows and eight
 * TextViews are required, and four more views are filled in afterwards when present. inflate walks
 * the required children in one fixed nested order, assigns missingId before each lookup, and
 * reports the first missing one by resource name. The root itself fills the optionThree slot, so
 * it is never looked up. Once the binding is built, inflate assigns the optional fields directly,
 * which is why they are the only mutable fields.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.dialog_road_book_publish_review} 的视图绑定辅助类。
 */
public final class DialogRoadBookPublishReviewBinding implements ViewBinding {

    /**
     * 当前 View 的最外层根布局。
     */
    public final LinearLayout rootLayout;

    /**
     * The view under the cover id must be an ImageView or a subclass, or the explicit cast in
     * inflate fails.
     */
    public final ImageView coverImage;
    public final LinearLayout optionOne;
    public final LinearLayout optionTwo;
    public final LinearLayout optionThree;
    /**
     * The eight TextView fields from here on are filled in inflate in their declaration order.
     */
    public final TextView titleText;
    public final TextView descText;
    public final TextView priceText;
    public final TextView countText;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView hintText;
    public final TextView submitText;

    /** Set by bind() from {@code R.id.reason_text}. */
    public TextView reasonText;

    /** Set by bind() from {@code R.id.rejected_button}. */
    public TextView rejectedButton;

    /** Set by bind() from {@code R.id.action_row}. */
    public LinearLayout actionRow;

    /** Set by bind() from {@code R.id.dismiss_button}. */
    public TextView dismissButton;

    /**
     * Sets only the thirteen final fields; reasonText, rejectedButton, actionRow and dismissButton
     * stay null until they are assigned afterwards, as inflate does. Arguments are stored without
     * null checks.
     */
    public DialogRoadBookPublishReviewBinding(
            LinearLayout rootLayout,
            ImageView coverImage,
            LinearLayout optionOne,
            LinearLayout optionTwo,
            LinearLayout optionThree,
            TextView titleText,
            TextView descText,
            TextView priceText,
            TextView countText,
            TextView dateText,
            TextView statusText,
            TextView hintText,
            TextView submitText
    ) {
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.titleText = titleText;
        this.descText = descText;
        this.priceText = priceText;
        this.countText = countText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.hintText = hintText;
        this.submitText = submitText;
    }

    /**
     * 使用布局实例化器创建 ViewBinding。
     */
    public static DialogRoadBookPublishReviewBinding inflate(LayoutInflater inflater) {
        // The layout id is a literal and no parent is given, so the root gets no container layout
        // params.
        View root = inflater.inflate(2131558584, null, false);
        int missingId;

        // Example: if coverImage and optionOne are found but optionTwo is not, missingId still
        // holds the third literal when the nesting unwinds, and that id is the one named in the
        // message.
        missingId = 2131362554;
        ImageView coverImage = (ImageView) ViewBindings.findChildViewById(root, 2131362554);
        if (coverImage != null) {
            missingId = 2131362864;
            LinearLayout optionOne = (LinearLayout) ViewBindings.findChildViewById(root, 2131362864);
            if (optionOne != null) {
                missingId = 2131362865;
                LinearLayout optionTwo = (LinearLayout) ViewBindings.findChildViewById(root, 2131362865);
                if (optionTwo != null) {
                    // 根布局本身同时作为 optionThree
                    LinearLayout optionThree = (LinearLayout) root;
                    // The root cast just above runs before any text lookup, so a root of another
                    // class fails with ClassCastException even when later children are also
                    // missing.
                    missingId = 2131364132;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(root, 2131364132);
                    if (titleText != null) {
                        missingId = 2131364133;
                        TextView descText = (TextView) ViewBindings.findChildViewById(root, 2131364133);
                        if (descText != null) {
                            missingId = 2131364134;
                            TextView priceText = (TextView) ViewBindings.findChildViewById(root, 2131364134);
                            if (priceText != null) {
                                missingId = 2131364135;
                                TextView countText = (TextView) ViewBindings.findChildViewById(root, 2131364135);
                                if (countText != null) {
                                    missingId = 2131364136;
                                    TextView dateText = (TextView) ViewBindings.findChildViewById(root, 2131364136);
                                    if (dateText != null) {
                                        missingId = 2131364137;
                                        TextView statusText = (TextView) ViewBindings.findChildViewById(root, 2131364137);
                                        if (statusText != null) {
                                            missingId = 2131364138;
                                            TextView hintText = (TextView) ViewBindings.findChildViewById(root, 2131364138);
                                            if (hintText != null) {
                                                missingId = 2131364139;
                                                TextView submitText = (TextView) ViewBindings.findChildViewById(root, 2131364139);
                                                if (submitText != null) {
                                                    // The root goes in twice, as rootLayout and as
                                                    // optionThree, so both fields refer to the same
                                                    // object and getRoot returns that row.
                                                    DialogRoadBookPublishReviewBinding binding = new DialogRoadBookPublishReviewBinding(
                                                            optionThree,
                                                            coverImage,
                                                            optionOne,
                                                            optionTwo,
                                                            optionThree,
                                                            titleText,
                                                            descText,
                                                            priceText,
                                                            countText,
                                                            dateText,
                                                            statusText,
                                                            hintText,
                                                            submitText
                                                    );
                                                    // These four lookups are optional: a missing id
                                                    // yields null, which is stored without any report,
                                                    // so callers must null-check reasonText,
                                                    // rejectedButton, actionRow and dismissButton before
                                                    // use. They run only after all required views are
                                                    // found.
                                                    binding.reasonText = ViewBindings.findChildViewById(root, R.id.reason_text);
                                                    binding.rejectedButton = ViewBindings.findChildViewById(root, R.id.rejected_button);
                                                    binding.actionRow = ViewBindings.findChildViewById(root, R.id.action_row);
                                                    // Each assignment replaces whatever the field held;
                                                    // the binding is new, so that value was null.
                                                    binding.dismissButton = ViewBindings.findChildViewById(root, R.id.dismiss_button);
                                                    return binding;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // 缺少必需的子 View 时报告其资源名
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + root.getResources().getResourceName(missingId));
        // Reached only if the reporting call returns; the caller then receives null instead of a
        // binding.
        return null;
    }

    /**
     * When the binding comes from inflate this is the same object as optionThree; a direct
     * constructor call may pass different views.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
