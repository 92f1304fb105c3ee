/*
 * One object serving two callback roles, with three untyped fields whose contents depend on the
 * constructor used. Built from the five-argument constructor, it is a media3 ListenerSet event
 * that forwards event time, load data and the IOException to an AnalyticsListener. Built from the
 * three-argument constructor, it is a Huawei task failure listener that passes the manager,
 * request, callback and exception to onSilentSignInFailed. Calling the method for the other role
 * throws ClassCastException.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import cn.solmeza.tanxian.app.manager.sdk.HuaweiHealthSdkManager;

import com.huawei.hmf.tasks.OnFailureListener;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

public final class SdkEventHandler implements ListenerSet.Event, OnFailureListener
{
    /**
     * Holds the event time in the analytics role and the manager in the sign-in role.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Only the event time, load data and exception are kept. The LoadEventInfo and the boolean are
     * not stored.
     */
    public SdkEventHandler(AnalyticsListener.EventTime second, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException obj, boolean b) {
        this.first = second;
        this.second = mediaLoadData;
        this.third = obj;
    }

    /**
     * Called once per registered listener. Each listener gets B with the same three stored values.
     */
    @Override
    public void invoke(final Object o) {
        ((AnalyticsListener)o).B((AnalyticsListener.EventTime)this.first, (MediaLoadData)this.second, (IOException)this.third);
    }

    /**
     * Hands the failure back to the manager together with the request and callback captured at
     * construction.
     */
    @Override
    public void onFailure(final Exception ex) {
        HuaweiHealthSdkManager.onSilentSignInFailed((HuaweiHealthSdkManager)this.first, (SignInRequest)this.second, (Function1)this.third, ex);
    }

    public SdkEventHandler(HuaweiHealthSdkManager manager, SignInRequest request, Function1 callback) {
        this.first = manager;
        this.second = request;
        this.third = callback;
    }
}
