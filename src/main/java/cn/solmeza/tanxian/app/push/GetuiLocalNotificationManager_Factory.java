package cn.solmeza.tanxian.app.push;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory binding for GetuiLocalNotificationManager; it holds no dependency providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetuiLocalNotificationManager_Factory implements Factory<GetuiLocalNotificationManager> {
  @Override
  public GetuiLocalNotificationManager get() {
    throw null;
  }
}
