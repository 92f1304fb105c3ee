/*
 * Inflates and binds the imprint player layout: a private FrameLayout root plus eighteen required
 * children stored in final fields. The children are a media3 PlayerView, two SeekBars, a
 * ProgressBar, a LinearLayout and a FrameLayout, alongside ImageViews and TextViews. inflate
 * creates the tree without attaching, adds the root to the parent when asked, and hands it to
 * bind. bind walks the ids through a deep nest of null checks, updating missingId before each
 * lookup. It either reaches the single return with every view found, or falls out with missingId
 * naming the first absent view and throws.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.view_road_book_imprint_player} 的视图绑定辅助类。
 */
public final class ViewRoadBookImprintPlayerBinding implements ViewBinding {

    /**
     * Private; callers read the root only through getRoot, typed as FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final PlayerView l;

    @NonNull
    public final ImageView g;

    @NonNull
    public final FrameLayout b;

    @NonNull
    public final ImageView h;

    @NonNull
    public final ImageView d;

    @NonNull
    public final ImageView s;

    @NonNull
    public final ProgressBar j;

    @NonNull
    public final TextView k;

    @NonNull
    public final LinearLayout i;

    @NonNull
    public final ImageView c;

    @NonNull
    public final TextView p;

    @NonNull
    public final SeekBar m;

    @NonNull
    public final TextView o;

    @NonNull
    public final ImageView e;

    @NonNull
    public final ImageView f;

    @NonNull
    public final TextView r;

    @NonNull
    public final SeekBar n;

    @NonNull
    public final TextView q;

    /**
     * bind passes these arguments by position, and many share a type, so swapping two ImageView or
     * TextView arguments would still compile but bind those fields to the wrong views. A new
     * required child needs a matching parameter, field and nested lookup kept in the same
     * position.
     */
    public ViewRoadBookImprintPlayerBinding(
            @NonNull FrameLayout rootView,
            @NonNull PlayerView l,
            @NonNull ImageView g,
            @NonNull FrameLayout b,
            @NonNull ImageView h,
            @NonNull ImageView d,
            @NonNull ImageView s,
            @NonNull ProgressBar j,
            @NonNull TextView k,
            @NonNull LinearLayout i,
            @NonNull ImageView c,
            @NonNull TextView p,
            @NonNull SeekBar m,
            @NonNull TextView o,
            @NonNull ImageView e,
            @NonNull ImageView f,
            @NonNull TextView r,
            @NonNull SeekBar n,
            @NonNull TextView q
    ) {
        this.rootView = rootView;
        this.l = l;
        this.g = g;
        this.b = b;
        this.h = h;
        this.d = d;
        this.s = s;
        this.j = j;
        this.k = k;
        this.i = i;
        this.c = c;
        this.p = p;
        this.m = m;
        this.o = o;
        this.e = e;
        this.f = f;
        this.r = r;
        this.n = n;
        this.q = q;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the private root as FrameLayout, a covariant override of ViewBinding.getRoot.
        return rootView;
    }

    @NonNull
    public static ViewRoadBookImprintPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root gets no parent layout params and
        // is not added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRoadBookImprintPlayerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attach is false so the returned view is the player layout's own root; the parent, when
        // given, only shapes its layout params.
        View root = inflater.inflate(R.layout.view_road_book_imprint_player, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRoadBookImprintPlayerBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // Ids are searched strictly in this nesting order. If every view down to the one under
        // R.id.h is present but that one is missing, missingId stays R.id.h, the lookups under
        // R.id.d and below never run, and the message names that resource.
        missingId = R.id.l;
        // findChildViewById is generic, so the found view is cast to the declared type at this
        // assignment. A view of a different class under the same id throws ClassCastException
        // instead of being reported as missing. The same holds for every lookup below.
        PlayerView l = ViewBindings.findChildViewById(rootView, missingId);
        if (l != null) {
            missingId = R.id.g;
            ImageView g = ViewBindings.findChildViewById(rootView, missingId);
            if (g != null) {
                missingId = R.id.b;
                FrameLayout b = ViewBindings.findChildViewById(rootView, missingId);
                if (b != null) {
                    missingId = R.id.h;
                    ImageView h = ViewBindings.findChildViewById(rootView, missingId);
                    if (h != null) {
                        missingId = R.id.d;
                        ImageView d = ViewBindings.findChildViewById(rootView, missingId);
                        if (d != null) {
                            missingId = R.id.s;
                            ImageView s = ViewBindings.findChildViewById(rootView, missingId);
                            if (s != null) {
                                missingId = R.id.j;
                                ProgressBar j = ViewBindings.findChildViewById(rootView, missingId);
                                if (j != null) {
                                    missingId = R.id.k;
                                    TextView k = ViewBindings.findChildViewById(rootView, missingId);
                                    if (k != null) {
                                        missingId = R.id.i;
                                        LinearLayout i = ViewBindings.findChildViewById(rootView, missingId);
                                        if (i != null) {
                                            missingId = R.id.c;
                                            ImageView c = ViewBindings.findChildViewById(rootView, missingId);
                                            if (c != null) {
                                                missingId = R.id.p;
                                                TextView p = ViewBindings.findChildViewById(rootView, missingId);
                                                if (p != null) {
                                                    missingId = R.id.m;
                                                    SeekBar m = ViewBindings.findChildViewById(rootView, missingId);
                                                    if (m != null) {
                                                        missingId = R.id.o;
                                                        TextView o = ViewBindings.findChildViewById(rootView, missingId);
                                                        if (o != null) {
                                                            missingId = R.id.e;
                                                            ImageView e = ViewBindings.findChildViewById(rootView, missingId);
                                                            if (e != null) {
                                                                missingId = R.id.ll_small_progress;
                                                                LinearLayout llSmallProgress = ViewBindings.findChildViewById(rootView, missingId);
                                                                if (llSmallProgress != null) {
                                                                    missingId = R.id.f;
                                                                    ImageView f = ViewBindings.findChildViewById(rootView, missingId);
                                                                    if (f != null) {
                                                                        missingId = R.id.r;
                                                                        TextView r = ViewBindings.findChildViewById(rootView, missingId);
                                                                        if (r != null) {
                                                                            missingId = R.id.n;
                                                                            SeekBar n = ViewBindings.findChildViewById(rootView, missingId);
                                                                            if (n != null) {
                                                                                missingId = R.id.q;
                                                                                TextView q = ViewBindings.findChildViewById(rootView, missingId);
                                                                                if (q != null) {
                                                                                    // The sole return, reached only when every lookup in
                                                                                    // the nest returned a view. The root must be a
                                                                                    // FrameLayout or this cast throws
                                                                                    // ClassCastException.
                                                                                    return new ViewRoadBookImprintPlayerBinding((FrameLayout) rootView, l, g, b, h, d, s, j, k, i, c, p, m, o, e, f, r, n, q);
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
        // Reached on any failed lookup; the resource name comes from the id still held in
        // missingId, so the message points at the first absent view and not at any later one.
        String missingName = rootView.getResources().getResourceName(missingId);
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        // Java requires a non-void method to return or throw on every path, so this throw ends the
        // method whatever throwWithMessage does, and bind never returns null.
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
