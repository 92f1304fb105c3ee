/*
 * Lazy supplier tied to a fragment. Kind 0 builds a DefaultPermissionManager for the fragment, and
 * kind 1, which kind 0 hands to that manager, returns the fragment's context. Both kinds call
 * requireContext(), so they throw if the fragment is not attached when invoked.
 */
package unnamed;

import cn.solmeza.tanxian.baselib.di.PermissionManagerFactoryEntryPoint;
import cn.solmeza.tanxian.baselib.permission.DefaultPermissionManager;
import cn.solmeza.tanxian.baselib.permission.PermissionRequester;
import cn.solmeza.tanxian.baselib.ui.BaseFragment;

import dagger.hilt.android.EntryPointAccessors;

import kotlin.jvm.functions.Function0;

public final class PermissionManagerProvider implements Function0 {
    public final int kind;
    public final BaseFragment fragment;

    public PermissionManagerProvider(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.fragment = baseFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        BaseFragment baseFragment = this.fragment;
        switch (i) {
            case 0:
                ((PermissionManagerFactoryEntryPoint) EntryPointAccessors.a(baseFragment.requireContext().getApplicationContext(), PermissionManagerFactoryEntryPoint.class)).permissionManagerFactory();
                // The context is passed as a kind-1 provider rather than as a value, so it is read
                // each time the manager invokes the provider.
                PermissionManagerProvider permissionManagerProvider = new PermissionManagerProvider(baseFragment, 1);
                PermissionRequester permissionRequester = baseFragment.permissionRequester;
                return new DefaultPermissionManager(permissionManagerProvider, permissionRequester, new PermissionResultCallback(baseFragment, 7));
            default:
                return baseFragment.requireContext();
        }
    }
}
