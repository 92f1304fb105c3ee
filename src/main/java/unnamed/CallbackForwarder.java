/*
 * Adapter that implements many unrelated callback interfaces and forwards each callback to the one
 * object held in target. Every callback method casts target to the type that callback needs, so an
 * instance works only through the interface matching what was passed to the constructor, and any
 * other callback fails with ClassCastException. No state changes after construction, and the
 * methods neither depend on one another nor need any call order.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.StaticLayout;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentResultListener;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingBufferQueue;
import androidx.media3.extractor.CeaUtil;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.ts.SeiReader;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.google.android.material.internal.StaticLayoutBuilderConfigurer;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.collect.ImmutableList;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.health.aaci;
import com.huawei.hms.hihealth.data.aabc;

import kotlin.jvm.functions.Function0;

public final class CallbackForwarder implements OnApplyWindowInsetsListener, ReorderingBufferQueue.OutputConsumer, FragmentResultListener, Consumer, StaticLayoutBuilderConfigurer, BaseQuickAdapter.OnItemClickListener, SupportSQLiteOpenHelper.Factory, OnSuccessListener {
    /**
     * Set once in the constructor; its runtime type decides which callback may be used.
     */
    public final Object target;

    public CallbackForwarder(Object target) {
        this.target = target;
    }

    /**
     * Builds a new configuration for the target Context, copying string field b and the callback
     * from the incoming one and setting two builder flags, then opens the helper through a fresh
     * FrameworkSQLiteOpenHelperFactory.
     */
    @Override
    public final SupportSQLiteOpenHelper a(SupportSQLiteOpenHelper.Configuration configuration) {
        Context context = (Context) this.target;
        SupportSQLiteOpenHelper.Configuration.Builder builder = new SupportSQLiteOpenHelper.Configuration.Builder(context);
        String str = configuration.b;
        builder.b = str;
        SupportSQLiteOpenHelper.Callback callback = configuration.c;
        // getClass() acts as a null check: a null callback throws NullPointerException before it
        // reaches the builder.
        callback.getClass();
        builder.c = callback;
        builder.d = true;
        builder.e = true;
        return new FrameworkSQLiteOpenHelperFactory().a(builder.a());
    }

    /**
     * Appends each CuesWithTiming to the target ImmutableList.Builder; anything else passed in
     * fails the cast.
     */
    @Override
    public final void accept(Object obj) {
        ((ImmutableList.Builder) this.target).add((CuesWithTiming) obj);
    }

    @Override
    public final void c(long j, ParsableByteArray parsableByteArray) {
        // Timestamp and buffer pass through unchanged, together with field b of the target
        // SeiReader.
        CeaUtil.a(j, parsableByteArray, ((SeiReader) this.target).b);
    }

    @Override
    public final void configure(StaticLayout.Builder builder) {
        TextInputLayout.b((TextInputLayout) this.target, builder);
    }

    @Override
    public final void l(Bundle bundle, String str) {
        Function0 function0 = (Function0) this.target;
        // The bundle is only null-checked and the key is ignored; the result just triggers the
        // target Function0.
        bundle.getClass();
        function0.d();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        SecondaryHeaderView secondaryHeaderView = (SecondaryHeaderView) this.target;
        int i = SecondaryHeaderView.defaultIndex;
        view.getClass();
        // The top inset starts at 0 and is read from the insets only when statusBarInsetEnabled is
        // set, and topPadding is added either way, e.g. an inset of 48 with topPadding 16 gives
        // 64, or 16 when the flag is off.
        int i2 = 0;
        if (secondaryHeaderView.statusBarInsetEnabled) {
            i2 = windowInsetsCompat.d(1).b;
        }
        int i3 = i2 + secondaryHeaderView.topPadding;
        // Only the top padding changes. It is computed fresh each time rather than added to the
        // current padding, so repeated inset dispatches replace the value instead of piling up.
        view.setPadding(view.getPaddingLeft(), i3, view.getPaddingRight(), view.getPaddingBottom());
        // The insets are returned unchanged for the caller to pass on.
        return windowInsetsCompat;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Forwards the success result, cast to aabc, with the target aaci to the static aaci.a.
        aaci.a((aaci) this.target, (aabc) obj);
    }
}
