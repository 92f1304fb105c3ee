package cn.solmeza.tanxian.app.ui.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * MembersInjector for RoadBookRouteDetailActivity, the type Dagger uses to fill injected members.
 */
@QualifierMetadata
@DaggerGenerated
public final class RoadBookRouteDetailActivity_MembersInjector implements MembersInjector<RoadBookRouteDetailActivity> {
}
