/*
 * Empty marker type carrying only the @ComponentTreeDeps annotation, with no arguments.
 */
package cn.solmeza.tanxian.app;

import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;

@ComponentTreeDeps
public final class ZhongTanApplication_ComponentTreeDeps {
}
