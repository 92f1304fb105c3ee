/*
 * Base Application for ZhongTanApplication that owns its Hilt singleton component. The component
 * manager builds the Dagger component from an ApplicationContextModule wrapping this application.
 * onCreate uses that component to inject the subclass before the framework's own onCreate runs.
 */
package cn.solmeza.tanxian.app;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_ZhongTanApplication extends Application implements GeneratedComponentManagerHolder {
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override // dagger.hilt.android.internal.managers.ComponentSupplier
        public final Object get() {
            ApplicationContextModule module = new ApplicationContextModule(Hilt_ZhongTanApplication.this);
            return DaggerZhongTanApplication_HiltComponents_SingletonC.builder().applicationContextModule(module).build();
        }
    });
    public boolean isInjected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final ApplicationComponentManager componentManager() {
        return this.componentManager;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override // android.app.Application
    public void onCreate() {
        // The flag makes injection happen at most once even if onCreate is called again. The cast
        // requires the runtime class to be a ZhongTanApplication.
        if (!isInjected) {
            isInjected = true;
            ((ZhongTanApplication_GeneratedInjector) this.componentManager.generatedComponent()).inject((ZhongTanApplication) this);
        }
        // Runs after injection, so a subclass that calls super.onCreate() first finds its fields
        // already set.
        super.onCreate();
    }
}
