package cn.solmeza.tanxian.app.ui.activity;

import cn.solmeza.tanxian.app.manager.MapRuntimeGateway;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * MembersInjector for RoadBookRouteNoteDetailActivity, the type Dagger uses to fill injected
 * members.
 */
@QualifierMetadata
@DaggerGenerated
public final class RoadBookRouteNoteDetailActivity_MembersInjector implements MembersInjector<RoadBookRouteNoteDetailActivity> {
  private final Provider<MapRuntimeGateway> mapRuntimeGatewayProvider;

  private RoadBookRouteNoteDetailActivity_MembersInjector(
      Provider<MapRuntimeGateway> mapRuntimeGatewayProvider) {
    this.mapRuntimeGatewayProvider = mapRuntimeGatewayProvider;
  }

  @Override
  public void injectMembers(RoadBookRouteNoteDetailActivity instance) {
    injectMapRuntimeGateway(instance, mapRuntimeGatewayProvider.get());
  }

  public static MembersInjector<RoadBookRouteNoteDetailActivity> create(
      Provider<MapRuntimeGateway> mapRuntimeGatewayProvider) {
    return new RoadBookRouteNoteDetailActivity_MembersInjector(mapRuntimeGatewayProvider);
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.RoadBookRouteNoteDetailActivity.mapRuntimeGateway")
  public static void injectMapRuntimeGateway(RoadBookRouteNoteDetailActivity instance,
      MapRuntimeGateway mapRuntimeGateway) {
    instance.mapRuntimeGateway = mapRuntimeGateway;
  }
}
