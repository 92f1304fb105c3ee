/*
 * Kotlin one-argument function that sends a string to CommunityDetailViewModel for the activity's
 * current post: mode 0 calls like and any other mode calls collect. Both always return Unit.
 */
package unnamed;

import cn.solmeza.tanxian.app.ui.activity.CommunityDetailActivity;
import cn.solmeza.tanxian.app.ui.viewmodel.CommunityDetailViewModel;

import java.text.SimpleDateFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CommunityDetailCallback implements Function1
{
    public final int mode;
    public final CommunityDetailActivity activity;

    public CommunityDetailCallback(CommunityDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object o) {
        final int mode = this.mode;
        final Unit kv = Unit.INSTANCE;
        final CommunityDetailActivity activity = this.activity;
        switch (mode) {
            default: {
                final String s = (String)o;
                final SimpleDateFormat default_FLAG = CommunityDetailActivity.dateFormat;
                // getClass() throws NullPointerException on a null argument, so a null string
                // fails here before the view model is called.
                s.getClass();
                ((CommunityDetailViewModel)activity.getViewModel()).collect(activity.getPostId(), s);
                return kv;
            }
            // Same steps as the default branch, but calls like instead of collect.
            case 0: {
                final String s2 = (String)o;
                final SimpleDateFormat default_FLAG2 = CommunityDetailActivity.dateFormat;
                // Same null check as above: a null argument throws before like is called.
                s2.getClass();
                ((CommunityDetailViewModel)activity.getViewModel()).like(activity.getPostId(), s2);
                return kv;
            }
        }
    }
}
