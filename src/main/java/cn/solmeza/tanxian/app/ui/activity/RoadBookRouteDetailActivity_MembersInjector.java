package cn.solmeza.tanxian.app.ui.activity;

import cn.solmeza.tanxian.app.startup.PrivacyAcceptedSdkCoordinator;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * MembersInjector for RoadBookRouteDetailActivity, the type Dagger uses to fill injected members.
 */
@QualifierMetadata
@DaggerGenerated
public final class RoadBookRouteDetailActivity_MembersInjector implements MembersInjector<RoadBookRouteDetailActivity> {
  private final Provider<PrivacyAcceptedSdkCoordinator> privacyAcceptedSdkCoordinatorProvider;

  private RoadBookRouteDetailActivity_MembersInjector(
      Provider<PrivacyAcceptedSdkCoordinator> privacyAcceptedSdkCoordinatorProvider) {
    this.privacyAcceptedSdkCoordinatorProvider = privacyAcceptedSdkCoordinatorProvider;
  }

  @Override
  public void injectMembers(RoadBookRouteDetailActivity instance) {
    injectPrivacyAcceptedSdkCoordinator(instance, privacyAcceptedSdkCoordinatorProvider.get());
  }

  public static MembersInjector<RoadBookRouteDetailActivity> create(
      Provider<PrivacyAcceptedSdkCoordinator> privacyAcceptedSdkCoordinatorProvider) {
    return new RoadBookRouteDetailActivity_MembersInjector(privacyAcceptedSdkCoordinatorProvider);
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.RoadBookRouteDetailActivity.privacyAcceptedSdkCoordinator")
  public static void injectPrivacyAcceptedSdkCoordinator(RoadBookRouteDetailActivity instance,
      PrivacyAcceptedSdkCoordinator privacyAcceptedSdkCoordinator) {
    instance.privacyAcceptedSdkCoordinator = privacyAcceptedSdkCoordinator;
  }
}
