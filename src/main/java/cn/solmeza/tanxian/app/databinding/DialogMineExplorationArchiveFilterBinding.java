/*
 * Binds the exploration archive filter dialog layout and exposes its keyword field, year options,
 * time and sort rows and action buttons as typed final fields. inflate creates the layout and
 * passes its root to bind. bind walks 30 required ids in a fixed nested order and constructs the
 * binding only if every one resolves. Seven of those ids must exist but are not exposed as fields.
 * When a lookup fails, the id last tried is turned into its resource name and bind ends by
 * throwing, so it never returns null.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.dialog_mine_exploration_archive_filter} 的视图绑定辅助类。
 */
public final class DialogMineExplorationArchiveFilterBinding implements ViewBinding {

    /**
     * Private, unlike the other fields. Callers reach it only through getRoot, which returns it
     * typed as LinearLayout, and bind casts the passed view to this type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView resetButton;

    @NonNull
    public final TextView clearButton;

    @NonNull
    public final EditText keywordInput;

    /**
     * halfYearOption and yearOption1 to yearOption7 are eight separate fields, and bind requires
     * all eight. Removing any of them from the layout makes bind fail at that id.
     */
    @NonNull
    public final TextView halfYearOption;

    @NonNull
    public final TextView yearOption1;

    @NonNull
    public final TextView yearOption2;

    @NonNull
    public final TextView yearOption3;

    @NonNull
    public final TextView yearOption4;

    @NonNull
    public final TextView yearOption5;

    @NonNull
    public final TextView yearOption6;

    @NonNull
    public final TextView yearOption7;

    @NonNull
    public final LinearLayout layoutSortFilterRow;

    /**
     * Typed AppCompatTextView, so the layout must supply that class or a subclass at this id.
     * Otherwise the assignment in bind throws a ClassCastException instead of reporting a missing
     * view.
     */
    @NonNull
    public final AppCompatTextView chipTimeAll;

    @NonNull
    public final AppCompatTextView chipTimePickDate;

    @NonNull
    public final LinearLayout layoutSortTimeRow;

    @NonNull
    public final TextView btnTimeCancel;

    @NonNull
    public final TextView btnTimeConfirm;

    @NonNull
    public final LinearLayout layoutSortFieldRow;

    @NonNull
    public final TextView btnSortCancel;

    @NonNull
    public final TextView btnSortConfirm;

    /**
     * The last id bind checks, so it is reported missing only when every other required view is
     * present.
     */
    @NonNull
    public final TextView confirmButton;

    public DialogMineExplorationArchiveFilterBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout contentLayout,
            @NonNull ImageView closeButton,
            @NonNull TextView resetButton,
            @NonNull TextView clearButton,
            @NonNull EditText keywordInput,
            @NonNull TextView halfYearOption,
            @NonNull TextView yearOption1,
            @NonNull TextView yearOption2,
            @NonNull TextView yearOption3,
            @NonNull TextView yearOption4,
            @NonNull TextView yearOption5,
            @NonNull TextView yearOption6,
            @NonNull TextView yearOption7,
            @NonNull LinearLayout layoutSortFilterRow,
            @NonNull AppCompatTextView chipTimeAll,
            @NonNull AppCompatTextView chipTimePickDate,
            @NonNull LinearLayout layoutSortTimeRow,
            @NonNull TextView btnTimeCancel,
            @NonNull TextView btnTimeConfirm,
            @NonNull LinearLayout layoutSortFieldRow,
            @NonNull TextView btnSortCancel,
            @NonNull TextView btnSortConfirm,
            @NonNull TextView confirmButton
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.closeButton = closeButton;
        this.resetButton = resetButton;
        this.clearButton = clearButton;
        this.keywordInput = keywordInput;
        this.halfYearOption = halfYearOption;
        this.yearOption1 = yearOption1;
        this.yearOption2 = yearOption2;
        this.yearOption3 = yearOption3;
        this.yearOption4 = yearOption4;
        this.yearOption5 = yearOption5;
        this.yearOption6 = yearOption6;
        this.yearOption7 = yearOption7;
        this.layoutSortFilterRow = layoutSortFilterRow;
        this.chipTimeAll = chipTimeAll;
        this.chipTimePickDate = chipTimePickDate;
        this.layoutSortTimeRow = layoutSortTimeRow;
        this.btnTimeCancel = btnTimeCancel;
        this.btnTimeConfirm = btnTimeConfirm;
        this.layoutSortFieldRow = layoutSortFieldRow;
        this.btnSortCancel = btnSortCancel;
        this.btnSortConfirm = btnSortConfirm;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflating with a null parent and no attach.
     */
    @NonNull
    public static DialogMineExplorationArchiveFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is allowed only while attachToParent is false. With true and a null parent,
     * addView throws a NullPointerException.
     */
    @NonNull
    public static DialogMineExplorationArchiveFilterBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // false keeps the inflater from attaching, so the root is added at most once, by the
        // branch below. parent still supplies its layout params.
        View root = inflater.inflate(R.layout.dialog_mine_exploration_archive_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMineExplorationArchiveFilterBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // Each step stores the id and then looks it up, so whichever lookup returns null leaves
        // its own id here. For example, if year_option4 is absent, the eleven earlier lookups
        // succeed, missingId ends as R.id.year_option4, and control falls out of every enclosing
        // if to the error code.
        missingId = R.id.content_layout;
        // findChildViewById searches below rootView, so rootView's own id never satisfies this or
        // any later lookup.
        LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, missingId);
        if (contentLayout != null) {
            // Presence check only: this view must exist, but no field keeps it and it never
            // reaches the constructor.
            missingId = R.id.ll_filter_top;
            LinearLayout llFilterTop = ViewBindings.findChildViewById(rootView, missingId);
            if (llFilterTop != null) {
                missingId = R.id.close_button;
                // The close, reset and clear lookups run in that order, so a layout lacking both
                // close_button and clear_button reports only close_button.
                ImageView closeButton = ViewBindings.findChildViewById(rootView, missingId);
                if (closeButton != null) {
                    missingId = R.id.reset_button;
                    TextView resetButton = ViewBindings.findChildViewById(rootView, missingId);
                    if (resetButton != null) {
                        missingId = R.id.clear_button;
                        TextView clearButton = ViewBindings.findChildViewById(rootView, missingId);
                        if (clearButton != null) {
                            missingId = R.id.keyword_input;
                            // The generic result is cast to EditText at this assignment. A view of
                            // another type with this id throws a ClassCastException rather than
                            // being reported as missing.
                            EditText keywordInput = ViewBindings.findChildViewById(rootView, missingId);
                            if (keywordInput != null) {
                                missingId = R.id.ll_year_options;
                                // Another presence-only container: it is required, but nothing
                                // from it is stored.
                                LinearLayout llYearOptions = ViewBindings.findChildViewById(rootView, missingId);
                                if (llYearOptions != null) {
                                    missingId = R.id.half_year_option;
                                    // The eight year chips are checked from half_year_option
                                    // through year_option7. A gap at any of them stops the walk,
                                    // so the later year options are not even looked up.
                                    TextView halfYearOption = ViewBindings.findChildViewById(rootView, missingId);
                                    if (halfYearOption != null) {
                                        missingId = R.id.year_option1;
                                        TextView yearOption1 = ViewBindings.findChildViewById(rootView, missingId);
                                        if (yearOption1 != null) {
                                            missingId = R.id.year_option2;
                                            TextView yearOption2 = ViewBindings.findChildViewById(rootView, missingId);
                                            if (yearOption2 != null) {
                                                missingId = R.id.year_option3;
                                                TextView yearOption3 = ViewBindings.findChildViewById(rootView, missingId);
                                                if (yearOption3 != null) {
                                                    missingId = R.id.year_option4;
                                                    TextView yearOption4 = ViewBindings.findChildViewById(rootView, missingId);
                                                    if (yearOption4 != null) {
                                                        missingId = R.id.year_option5;
                                                        TextView yearOption5 = ViewBindings.findChildViewById(rootView, missingId);
                                                        if (yearOption5 != null) {
                                                            missingId = R.id.year_option6;
                                                            TextView yearOption6 = ViewBindings.findChildViewById(rootView, missingId);
                                                            if (yearOption6 != null) {
                                                                missingId = R.id.year_option7;
                                                                TextView yearOption7 = ViewBindings.findChildViewById(rootView, missingId);
                                                                if (yearOption7 != null) {
                                                                    missingId = R.id.layout_sort_filter_row;
                                                                    // Presence here is required before the two time
                                                                    // chips are tried, even though the row and the chips
                                                                    // are separate fields.
                                                                    LinearLayout layoutSortFilterRow = ViewBindings.findChildViewById(rootView, missingId);
                                                                    if (layoutSortFilterRow != null) {
                                                                        missingId = R.id.chip_time_all;
                                                                        // Both time chips are assigned as AppCompatTextView,
                                                                        // so a plain TextView under either id fails the cast
                                                                        // here.
                                                                        AppCompatTextView chipTimeAll = ViewBindings.findChildViewById(rootView, missingId);
                                                                        if (chipTimeAll != null) {
                                                                            missingId = R.id.chip_time_pick_date;
                                                                            AppCompatTextView chipTimePickDate = ViewBindings.findChildViewById(rootView, missingId);
                                                                            if (chipTimePickDate != null) {
                                                                                missingId = R.id.layout_sort_time_row;
                                                                                // Row for the time action pair. Its two buttons are
                                                                                // looked up only after the row is found.
                                                                                LinearLayout layoutSortTimeRow = ViewBindings.findChildViewById(rootView, missingId);
                                                                                if (layoutSortTimeRow != null) {
                                                                                    missingId = R.id.btn_time_cancel;
                                                                                    TextView btnTimeCancel = ViewBindings.findChildViewById(rootView, missingId);
                                                                                    // The time cancel and confirm buttons are both
                                                                                    // required, and cancel is checked first.
                                                                                    if (btnTimeCancel != null) {
                                                                                        missingId = R.id.btn_time_confirm;
                                                                                        TextView btnTimeConfirm = ViewBindings.findChildViewById(rootView, missingId);
                                                                                        if (btnTimeConfirm != null) {
                                                                                            missingId = R.id.layout_sort_field_row;
                                                                                            // Row for the sort section. The four lookups that
                                                                                            // follow are presence-only and are dropped once all
                                                                                            // ids resolve.
                                                                                            LinearLayout layoutSortFieldRow = ViewBindings.findChildViewById(rootView, missingId);
                                                                                            if (layoutSortFieldRow != null) {
                                                                                                missingId = R.id.sort_field_label;
                                                                                                // Presence-only, like the three lookups after it. A
                                                                                                // missing label is still a failure even though the
                                                                                                // binding never exposes it.
                                                                                                TextView sortFieldLabel = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                if (sortFieldLabel != null) {
                                                                                                    missingId = R.id.scroll_sort_field;
                                                                                                    // Assigned as HorizontalScrollView, so a different
                                                                                                    // container type at this id throws a
                                                                                                    // ClassCastException instead of being reported.
                                                                                                    HorizontalScrollView scrollSortField = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                    if (scrollSortField != null) {
                                                                                                        missingId = R.id.sort_field_chip_row;
                                                                                                        // Presence-only chip row inside the sort section.
                                                                                                        // The individual sort chips are not looked up by
                                                                                                        // bind.
                                                                                                        LinearLayout sortFieldChipRow = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                        if (sortFieldChipRow != null) {
                                                                                                            missingId = R.id.layout_sort_order_inline;
                                                                                                            // Presence-only inline sort order container.
                                                                                                            LinearLayout layoutSortOrderInline = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                            if (layoutSortOrderInline != null) {
                                                                                                                missingId = R.id.ll_sort_buttons;
                                                                                                                // Presence-only container for the sort buttons. Its
                                                                                                                // two buttons are still looked up by their own ids
                                                                                                                // below.
                                                                                                                LinearLayout llSortButtons = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                                if (llSortButtons != null) {
                                                                                                                    missingId = R.id.btn_sort_cancel;
                                                                                                                    TextView btnSortCancel = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                                    // Sort cancel comes before sort confirm, so if both
                                                                                                                    // are absent the error names btn_sort_cancel.
                                                                                                                    if (btnSortCancel != null) {
                                                                                                                        missingId = R.id.btn_sort_confirm;
                                                                                                                        TextView btnSortConfirm = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                                        if (btnSortConfirm != null) {
                                                                                                                            missingId = R.id.confirm_button;
                                                                                                                            TextView confirmButton = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                                            if (confirmButton != null) {
                                                                                                                                // Reached only when all 30 lookups succeed. The 23
                                                                                                                                // stored children plus the cast root go to the
                                                                                                                                // constructor, and the seven presence-only views are
                                                                                                                                // discarded.
                                                                                                                                return new DialogMineExplorationArchiveFilterBinding((LinearLayout) rootView, contentLayout, closeButton, resetButton, clearButton, keywordInput, halfYearOption, yearOption1, yearOption2, yearOption3, yearOption4, yearOption5, yearOption6, yearOption7, layoutSortFilterRow, chipTimeAll, chipTimePickDate, layoutSortTimeRow, btnTimeCancel, btnTimeConfirm, layoutSortFieldRow, btnSortCancel, btnSortConfirm, confirmButton);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup above was null. getResourceName maps, for example,
        // R.id.year_option4 to a name of the form "<package>:id/year_option4".
        String missingName = rootView.getResources().getResourceName(missingId);
        // Builds the same message text as the exception on the next line, so either path reports
        // the same missing id.
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        // Ensures bind never returns after a missing view, whatever throwWithMessage does. Callers
        // of bind therefore never receive null.
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
