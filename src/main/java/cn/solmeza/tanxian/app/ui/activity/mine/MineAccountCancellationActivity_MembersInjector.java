/*
 * MembersInjector for MineAccountCancellationActivity; injectMembers has an empty body, so calling
 * it repeatedly, or with null, changes nothing and never throws.
 */
package cn.solmeza.tanxian.app.ui.activity.mine;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata({})
@DaggerGenerated
public final class MineAccountCancellationActivity_MembersInjector implements MembersInjector<MineAccountCancellationActivity> {
    @Override
    public void injectMembers(MineAccountCancellationActivity mineAccountCancellationActivity) {
        // this activity has no injected members
    }
}
