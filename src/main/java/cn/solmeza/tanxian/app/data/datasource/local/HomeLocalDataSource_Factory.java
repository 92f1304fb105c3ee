/*
 * Dagger factory for HomeLocalDataSource, which needs no dependencies. create hands back one
 * shared factory held in InstanceHolder, made when that holder class first loads. get still builds
 * a new data source on every call.
 */
package cn.solmeza.tanxian.app.data.datasource.local;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class HomeLocalDataSource_Factory implements Factory<HomeLocalDataSource> {
  @Override
  public HomeLocalDataSource get() {
    return newInstance();
  }

  public static HomeLocalDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HomeLocalDataSource newInstance() {
    return new HomeLocalDataSource();
  }

  private static final class InstanceHolder {
    static final HomeLocalDataSource_Factory INSTANCE = new HomeLocalDataSource_Factory();
  }
}
