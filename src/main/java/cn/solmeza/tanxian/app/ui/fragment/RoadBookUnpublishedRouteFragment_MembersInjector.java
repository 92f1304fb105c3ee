package cn.solmeza.tanxian.app.ui.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Typed to RoadBookUnpublishedRouteFragment; this class declares no fields or providers itself.
 */
@QualifierMetadata
@DaggerGenerated
public final class RoadBookUnpublishedRouteFragment_MembersInjector implements MembersInjector<RoadBookUnpublishedRouteFragment> {
}
