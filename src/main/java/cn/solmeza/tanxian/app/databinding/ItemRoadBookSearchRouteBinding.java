/*
 * Binds an inflated item_road_book_search_route tree to typed fields for a route's cover, title,
 * info, author avatar and nickname, likes and collect count views. inflate builds the tree and
 * hands the root to bind. bind tries eight required ids in order and stores seven of them.
 * ll_route_user is required but only checked. The root is cast to LinearLayout and passed to the
 * constructor together with the seven views. The first absent id stops binding with its resource
 * name in the message.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.item_road_book_search_route} 的视图绑定辅助类。
 */
public final class ItemRoadBookSearchRouteBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView info;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final TextView likes;

    @NonNull
    public final TextView collect;

    /**
     * Five of the seven views are TextViews. The order of this list and the argument list in bind
     * must agree, because a swap compiles but puts text in the wrong place.
     */
    public ItemRoadBookSearchRouteBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView cover,
            @NonNull TextView title,
            @NonNull TextView info,
            @NonNull ImageView avatar,
            @NonNull TextView nickname,
            @NonNull TextView likes,
            @NonNull TextView collect
    ) {
        this.rootView = rootView;
        this.cover = cover;
        this.title = title;
        this.info = info;
        this.avatar = avatar;
        this.nickname = nickname;
        this.likes = likes;
        this.collect = collect;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoadBookSearchRouteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoadBookSearchRouteBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false returns the item root rather than parent, while layout params still come
        // from parent. Attaching is done on the next lines and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_road_book_search_route, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a failed bind can leave the root inside parent.
        return bind(root);
    }

    @NonNull
    public static ItemRoadBookSearchRouteBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // Each id is stored before its lookup, so the failure path names the exact id that came
        // back null. For example, with cover, title and info present but ll_route_user absent, the
        // message names ll_route_user.
        missingId = R.id.cover;
        ImageView cover = ViewBindings.findChildViewById(rootView, missingId);
        if (cover != null) {
            missingId = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, missingId);
            if (title != null) {
                missingId = R.id.info;
                TextView info = ViewBindings.findChildViewById(rootView, missingId);
                if (info != null) {
                    // ll_route_user has to exist, but the constructor never receives it.
                    missingId = R.id.ll_route_user;
                    LinearLayout llRouteUser = ViewBindings.findChildViewById(rootView, missingId);
                    if (llRouteUser != null) {
                        missingId = R.id.avatar;
                        ImageView avatar = ViewBindings.findChildViewById(rootView, missingId);
                        if (avatar != null) {
                            missingId = R.id.nickname;
                            TextView nickname = ViewBindings.findChildViewById(rootView, missingId);
                            if (nickname != null) {
                                missingId = R.id.likes;
                                TextView likes = ViewBindings.findChildViewById(rootView, missingId);
                                if (likes != null) {
                                    missingId = R.id.collect;
                                    TextView collect = ViewBindings.findChildViewById(rootView, missingId);
                                    if (collect != null) {
                                        // The root must be a LinearLayout, or this cast throws
                                        // ClassCastException after every lookup has succeeded.
                                        return new ItemRoadBookSearchRouteBinding((LinearLayout) rootView, cover, title, info, avatar, nickname, likes, collect);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. The id becomes a full resource name for the message.
        String missingName = rootView.getResources().getResourceName(missingId);
        // If throwWithMessage returns, the NullPointerException below repeats the message, so bind
        // never returns without a binding.
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
