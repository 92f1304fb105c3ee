/*
 * Sets the sessionManager and appNavigator fields of a RescueAuthActivity from two providers.
 * create wraps both providers, since the constructor is private. injectMembers then takes one
 * value from each provider and passes it to the matching static setter. The static setters can
 * also be used alone, for example to set a single field in a test.
 */
package cn.solmeza.tanxian.app.ui.activity.rescue;

import cn.solmeza.tanxian.app.manager.SessionManager;
import cn.solmeza.tanxian.app.router.AppNavigator;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RescueAuthActivity_MembersInjector implements MembersInjector<RescueAuthActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private RescueAuthActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.appNavigatorProvider = appNavigatorProvider;
  }

  @Override
  public void injectMembers(RescueAuthActivity instance) {
    // The order is fixed: sessionManager is assigned first, so if the first provider throws,
    // appNavigator is left unassigned.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectAppNavigator(instance, appNavigatorProvider.get());
  }

  public static MembersInjector<RescueAuthActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    return new RescueAuthActivity_MembersInjector(sessionManagerProvider, appNavigatorProvider);
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.rescue.RescueAuthActivity.sessionManager")
  public static void injectSessionManager(RescueAuthActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.rescue.RescueAuthActivity.appNavigator")
  public static void injectAppNavigator(RescueAuthActivity instance, AppNavigator appNavigator) {
    // The value is stored exactly as given with no null check, so a provider that yields null
    // leaves the field null.
    instance.appNavigator = appNavigator;
  }
}
