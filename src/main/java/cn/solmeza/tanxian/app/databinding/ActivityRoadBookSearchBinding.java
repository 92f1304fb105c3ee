/*
 * Binds the activity_road_book_search layout. inflate builds the view tree from that layout and
 * hands its root to bind. bind looks up each required child by ID and passes the found views to
 * the constructor, which stores them in final public fields. The lookup stops at the first absent
 * ID, and that ID's resource name goes into the error raised. The ll_search_bar child must exist
 * but is kept in no field, and the root must be a LinearLayout because bind casts it to one.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.activity_road_book_search} 的视图绑定辅助类。
 */
public final class ActivityRoadBookSearchBinding implements ViewBinding {

    /**
     * Root of the inflated layout, returned by getRoot; bind obtains it by casting the view it was
     * given.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView d;

    @NonNull
    public final EditText b;

    @NonNull
    public final TextView e;

    @NonNull
    public final TextView f;

    @NonNull
    public final TextView l;

    @NonNull
    public final LinearLayout g;

    @NonNull
    public final TextView tvClearHistory;

    @NonNull
    public final RecyclerView h;

    @NonNull
    public final RecyclerView i;

    @NonNull
    public final LinearLayout c;

    @NonNull
    public final TextView n;

    @NonNull
    public final SmartRefreshLayout k;

    @NonNull
    public final RecyclerView j;

    @NonNull
    public final TextView m;

    /**
     * Stores the views in the order bind passes them, which is not the order of the lookups, so a
     * view added here must go in the same position in the constructor call inside bind.
     */
    public ActivityRoadBookSearchBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView d,
            @NonNull EditText b,
            @NonNull TextView e,
            @NonNull TextView f,
            @NonNull TextView l,
            @NonNull LinearLayout g,
            @NonNull TextView tvClearHistory,
            @NonNull RecyclerView h,
            @NonNull RecyclerView i,
            @NonNull LinearLayout c,
            @NonNull TextView n,
            @NonNull SmartRefreshLayout k,
            @NonNull RecyclerView j,
            @NonNull TextView m
    ) {
        this.rootView = rootView;
        this.d = d;
        this.b = b;
        this.e = e;
        this.f = f;
        this.l = l;
        this.g = g;
        this.tvClearHistory = tvClearHistory;
        this.h = h;
        this.i = i;
        this.c = c;
        this.n = n;
        this.k = k;
        this.j = j;
        this.m = m;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ActivityRoadBookSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRoadBookSearchBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed only so the inflater can build layout params for the root, and
        // false keeps the inflater from attaching it. Attaching is done below instead, so bind
        // always gets the layout's own root. When attachToParent is true, parent must not be null,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.activity_road_book_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRoadBookSearchBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // Each lookup first stores its ID in missingId, so when a nested check fails, the code
        // after the nesting reports exactly that ID. ll_search_bar is only required to exist.
        missingId = R.id.ll_search_bar;
        LinearLayout llSearchBar = ViewBindings.findChildViewById(rootView, missingId);
        if (llSearchBar != null) {
            missingId = R.id.d;
            TextView d = ViewBindings.findChildViewById(rootView, missingId);
            if (d != null) {
                missingId = R.id.b;
                EditText b = ViewBindings.findChildViewById(rootView, missingId);
                if (b != null) {
                    missingId = R.id.e;
                    TextView e = ViewBindings.findChildViewById(rootView, missingId);
                    if (e != null) {
                        missingId = R.id.f;
                        TextView f = ViewBindings.findChildViewById(rootView, missingId);
                        if (f != null) {
                            missingId = R.id.l;
                            TextView l = ViewBindings.findChildViewById(rootView, missingId);
                            if (l != null) {
                                missingId = R.id.g;
                                LinearLayout g = ViewBindings.findChildViewById(rootView, missingId);
                                // g and tvClearHistory are checked together, so missingId is
                                // chosen by hand. If g is null, missingId keeps R.id.g; otherwise
                                // it becomes R.id.tv_clear_history. For example, with g present
                                // and tv_clear_history absent, the error names tv_clear_history.
                                missingId = g == null ? missingId : R.id.tv_clear_history;
                                TextView tvClearHistory = ViewBindings.findChildViewById(rootView, R.id.tv_clear_history);
                                if (g != null && tvClearHistory != null) {
                                    missingId = R.id.h;
                                    RecyclerView h = ViewBindings.findChildViewById(rootView, missingId);
                                    if (h != null) {
                                        missingId = R.id.i;
                                        RecyclerView i = ViewBindings.findChildViewById(rootView, missingId);
                                        if (i != null) {
                                            missingId = R.id.c;
                                            LinearLayout c = ViewBindings.findChildViewById(rootView, missingId);
                                            if (c != null) {
                                                missingId = R.id.n;
                                                TextView n = ViewBindings.findChildViewById(rootView, missingId);
                                                if (n != null) {
                                                    missingId = R.id.k;
                                                    SmartRefreshLayout k = ViewBindings.findChildViewById(rootView, missingId);
                                                    if (k != null) {
                                                        missingId = R.id.j;
                                                        RecyclerView j = ViewBindings.findChildViewById(rootView, missingId);
                                                        if (j != null) {
                                                            missingId = R.id.m;
                                                            TextView m = ViewBindings.findChildViewById(rootView, missingId);
                                                            if (m != null) {
                                                                // Reached only when every required child was found;
                                                                // the cast throws ClassCastException if the root is
                                                                // not a LinearLayout.
                                                                return new ActivityRoadBookSearchBinding((LinearLayout) rootView, d, b, e, f, l, g, tvClearHistory, h, i, c, n, k, j, m);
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
        // Any null lookup falls through to here with missingId set to that child's ID, and
        // getResourceName turns it into the package:type/entry name used in the message.
        String missingName = rootView.getResources().getResourceName(missingId);
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        // Thrown if throwWithMessage returns normally, so bind never returns without a complete
        // binding.
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
