/*
 * Supplies, as a Kotlin Function0, either a DefaultPermissionManager for a BaseActivity or the
 * activity itself, chosen by kind. Kind 0 builds the manager and hands it a second instance of
 * this class with kind 1, so the manager can fetch its host activity lazily by invoking that
 * provider.
 */
package unnamed;

import android.content.Context;

import cn.solmeza.tanxian.baselib.di.PermissionManagerFactoryEntryPoint;
import cn.solmeza.tanxian.baselib.permission.DefaultPermissionManager;
import cn.solmeza.tanxian.baselib.ui.BaseActivity;

import dagger.hilt.android.EntryPointAccessors;

import kotlin.jvm.functions.Function0;

public final class ActivityPermissionManagerProvider implements Function0 {
    public final int kind;
    public final BaseActivity activity;

    public ActivityPermissionManagerProvider(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.activity = baseActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        BaseActivity baseActivity = this.activity;
        switch (i) {
            case 0:
                // Looks up the Hilt entry point through the application context rather than the
                // activity context, then calls its permissionManagerFactory() before the manager
                // is built.
                Context applicationContext = baseActivity.getApplicationContext();
                ((PermissionManagerFactoryEntryPoint) EntryPointAccessors.fromApplication(applicationContext,
                        PermissionManagerFactoryEntryPoint.class)).permissionManagerFactory();
                // The manager receives a kind-1 provider that returns this same activity, the
                // activity's permissionRequester, and a PermissionResultCallback created with kind
                // 6.
                return new DefaultPermissionManager(new ActivityPermissionManagerProvider(baseActivity, 1), baseActivity.permissionRequester, new PermissionResultCallback(baseActivity, 6));
            default:
                // Every kind other than 0 returns the activity itself.
                return baseActivity;
        }
    }
}
