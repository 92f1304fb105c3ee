/*
 * Binds the road book import screen's layout. inflate builds the view tree from its layout
 * resource and passes it to bind, which resolves every required child and returns an object whose
 * public final fields expose them. The lookups run in a fixed order through nested null checks,
 * and missingId is set before each one, so falling out of the nesting leaves it on the failing
 * child. Two children, map_container and ll_import_content, must be present but are not kept in
 * the binding. A missing child ends in an exception naming its resource, and a root that is not a
 * LinearLayout ends in ClassCastException.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.activity_road_book_import} 的视图绑定辅助类。
 */
public final class ActivityRoadBookImportBinding implements ViewBinding {

    /**
     * Kept private and reached only through getRoot, unlike the children, which are public fields.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout mapPanel;

    @NonNull
    public final NestedScrollView routeScrollView;

    @NonNull
    public final TextView expandButton;

    @NonNull
    public final TextView collapseButton;

    @NonNull
    public final EditText routeTitleInput;

    @NonNull
    public final TextView motionTypeText;

    @NonNull
    public final TextView startLabel;

    @NonNull
    public final TextView endLabel;

    @NonNull
    public final TextView timeLabel;

    @NonNull
    public final TextView durationLabel;

    @NonNull
    public final TextView mileageLabel;

    @NonNull
    public final TextView riseLabel;

    @NonNull
    public final TextView importButton;

    @NonNull
    public final SecondaryHeaderView header;

    @NonNull
    public final TextView titleCounter;

    @NonNull
    public final LinearLayout motionTypeRow;

    @NonNull
    public final EditText routeSummaryInput;

    public ActivityRoadBookImportBinding(
            @NonNull LinearLayout rootView,
            @NonNull FrameLayout mapPanel,
            @NonNull NestedScrollView routeScrollView,
            @NonNull TextView expandButton,
            @NonNull TextView collapseButton,
            @NonNull EditText routeTitleInput,
            @NonNull TextView motionTypeText,
            @NonNull TextView startLabel,
            @NonNull TextView endLabel,
            @NonNull TextView timeLabel,
            @NonNull TextView durationLabel,
            @NonNull TextView mileageLabel,
            @NonNull TextView riseLabel,
            @NonNull TextView importButton,
            @NonNull SecondaryHeaderView header,
            @NonNull TextView titleCounter,
            @NonNull LinearLayout motionTypeRow,
            @NonNull EditText routeSummaryInput
    ) {
        this.rootView = rootView;
        this.mapPanel = mapPanel;
        this.routeScrollView = routeScrollView;
        this.expandButton = expandButton;
        this.collapseButton = collapseButton;
        this.routeTitleInput = routeTitleInput;
        this.motionTypeText = motionTypeText;
        this.startLabel = startLabel;
        this.endLabel = endLabel;
        this.timeLabel = timeLabel;
        this.durationLabel = durationLabel;
        this.mileageLabel = mileageLabel;
        this.riseLabel = riseLabel;
        this.importButton = importButton;
        this.header = header;
        this.titleCounter = titleCounter;
        this.motionTypeRow = motionTypeRow;
        this.routeSummaryInput = routeSummaryInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRoadBookImportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRoadBookImportBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passes attachToRoot false and adds the view itself afterwards, so the returned root is
        // always the inflated layout and never the parent. A null parent with attachToParent true
        // fails at addView with NullPointerException.
        View root = inflater.inflate(R.layout.activity_road_book_import, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRoadBookImportBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        missingId = R.id.map_panel;
        FrameLayout mapPanel = ViewBindings.findChildViewById(rootView, missingId);
        if (mapPanel != null) {
            // map_container is checked only for presence: the found view is dropped and has no
            // field, yet the layout must still contain it or bind fails.
            missingId = R.id.map_container;
            FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, missingId);
            if (mapContainer != null) {
                missingId = R.id.route_scroll_view;
                NestedScrollView routeScrollView = ViewBindings.findChildViewById(rootView, missingId);
                if (routeScrollView != null) {
                    // Like map_container, ll_import_content must exist but is not stored.
                    missingId = R.id.ll_import_content;
                    LinearLayout llImportContent = ViewBindings.findChildViewById(rootView, missingId);
                    if (llImportContent != null) {
                        missingId = R.id.expand_button;
                        TextView expandButton = ViewBindings.findChildViewById(rootView, missingId);
                        if (expandButton != null) {
                            missingId = R.id.collapse_button;
                            TextView collapseButton = ViewBindings.findChildViewById(rootView, missingId);
                            if (collapseButton != null) {
                                missingId = R.id.route_title_input;
                                EditText routeTitleInput = ViewBindings.findChildViewById(rootView, missingId);
                                if (routeTitleInput != null) {
                                    missingId = R.id.motion_type_text;
                                    TextView motionTypeText = ViewBindings.findChildViewById(rootView, missingId);
                                    if (motionTypeText != null) {
                                        missingId = R.id.start_label;
                                        TextView startLabel = ViewBindings.findChildViewById(rootView, missingId);
                                        if (startLabel != null) {
                                            missingId = R.id.end_label;
                                            TextView endLabel = ViewBindings.findChildViewById(rootView, missingId);
                                            if (endLabel != null) {
                                                missingId = R.id.time_label;
                                                TextView timeLabel = ViewBindings.findChildViewById(rootView, missingId);
                                                if (timeLabel != null) {
                                                    missingId = R.id.duration_label;
                                                    TextView durationLabel = ViewBindings.findChildViewById(rootView, missingId);
                                                    if (durationLabel != null) {
                                                        missingId = R.id.mileage_label;
                                                        TextView mileageLabel = ViewBindings.findChildViewById(rootView, missingId);
                                                        if (mileageLabel != null) {
                                                            missingId = R.id.rise_label;
                                                            TextView riseLabel = ViewBindings.findChildViewById(rootView, missingId);
                                                            if (riseLabel != null) {
                                                                missingId = R.id.import_button;
                                                                TextView importButton = ViewBindings.findChildViewById(rootView, missingId);
                                                                if (importButton != null) {
                                                                    // From here the four remaining children are all
                                                                    // looked up before any is tested. As a result,
                                                                    // missingId ends at route_summary_input whichever of
                                                                    // them is absent.
                                                                    missingId = R.id.header;
                                                                    SecondaryHeaderView header = ViewBindings.findChildViewById(rootView, missingId);
                                                                    missingId = R.id.title_counter;
                                                                    TextView titleCounter = ViewBindings.findChildViewById(rootView, missingId);
                                                                    missingId = R.id.motion_type_row;
                                                                    LinearLayout motionTypeRow = ViewBindings.findChildViewById(rootView, missingId);
                                                                    missingId = R.id.route_summary_input;
                                                                    EditText routeSummaryInput = ViewBindings.findChildViewById(rootView, missingId);
                                                                    // All four must be non-null together; one combined
                                                                    // check replaces the per-child nesting used above.
                                                                    if (header != null && titleCounter != null && motionTypeRow != null && routeSummaryInput != null) {
                                                                        return new ActivityRoadBookImportBinding((LinearLayout) rootView, mapPanel, routeScrollView, expandButton, collapseButton, routeTitleInput, motionTypeText, startLabel, endLabel, timeLabel, durationLabel, mileageLabel, riseLabel, importButton, header, titleCounter, motionTypeRow, routeSummaryInput);
                                                                    }
                                                                    // Recomputes the failing id in lookup order, because
                                                                    // the later lookups overwrote missingId. For
                                                                    // example, with header found but titleCounter null,
                                                                    // the first test is false and the second true,
                                                                    // giving R.id.title_counter even if motion_type_row
                                                                    // is also missing.
                                                                    missingId = header == null ? R.id.header : titleCounter == null ? R.id.title_counter : motionTypeRow == null ? R.id.motion_type_row : R.id.route_summary_input;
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
        // Reached from any failed check above; getResourceName turns the numeric id into its full
        // package:type/entry name for the message.
        String missingName = rootView.getResources().getResourceName(missingId);
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        // If the preceding call returns instead of throwing, this throw still ends the method, so
        // bind never returns null.
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
