/*
 * Entry point installed in the singleton component. Hilt_ZhongTanApplication casts its generated
 * component to this type and calls inject once in onCreate.
 */
package cn.solmeza.tanxian.app;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = ZhongTanApplication.class)
@GeneratedEntryPoint
public interface ZhongTanApplication_GeneratedInjector {
    void inject(ZhongTanApplication zhongTanApplication);
}
