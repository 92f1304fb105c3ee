package cn.solmeza.tanxian.app.ui.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * MembersInjector for RoadBookMainActivity, the type Dagger uses to fill injected members.
 */
@QualifierMetadata
@DaggerGenerated
public final class RoadBookMainActivity_MembersInjector implements MembersInjector<RoadBookMainActivity> {
}
