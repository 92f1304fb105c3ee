/*
 * MembersInjector for MineAuthActivity; its empty injectMembers makes every call, including one
 * with null, a no-op.
 */
package cn.solmeza.tanxian.app.ui.activity.mine;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata({})
@DaggerGenerated
public final class MineAuthActivity_MembersInjector implements MembersInjector<MineAuthActivity> {
    @Override
    public void injectMembers(MineAuthActivity mineAuthActivity) {
        // this activity has no injected members
    }
}
