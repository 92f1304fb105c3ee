/*
 * Fills the sessionManager field of a RescueApprovalPassedActivity from one SessionManager
 * provider. The private constructor means create is the only way to build the injector.
 * injectMembers pulls a value from the provider and hands it to the static setter, which other
 * code can also call on its own.
 */
package cn.solmeza.tanxian.app.ui.activity.rescue;

import cn.solmeza.tanxian.app.manager.SessionManager;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RescueApprovalPassedActivity_MembersInjector implements MembersInjector<RescueApprovalPassedActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private RescueApprovalPassedActivity_MembersInjector(
      Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public void injectMembers(RescueApprovalPassedActivity instance) {
    // The provider is asked again on every call, so whether repeated injections share one
    // SessionManager depends on how that binding is scoped.
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static MembersInjector<RescueApprovalPassedActivity> create(
      Provider<SessionManager> sessionManagerProvider) {
    return new RescueApprovalPassedActivity_MembersInjector(sessionManagerProvider);
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.rescue.RescueApprovalPassedActivity.sessionManager")
  public static void injectSessionManager(RescueApprovalPassedActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
