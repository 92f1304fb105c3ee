package cn.solmeza.tanxian.app.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Has no inject method, so no member injection goes through it.
 */
@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface InformationSupplementActivity_GeneratedInjector {
}
