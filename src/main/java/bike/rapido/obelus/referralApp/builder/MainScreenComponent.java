/*
 * No modules are declared, so MainScreen is injected only from bindings the parent component
 * exposes.
 */
package bike.rapido.obelus.referralApp.builder;

import bike.rapido.obelus.referralApp.Activities.MainScreen;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects MainScreen through dagger-android; ComponentFactory implements it.
 */
@Subcomponent
public interface MainScreenComponent extends AndroidInjector<MainScreen> {
    /**
     * create takes the MainScreen instance to inject.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainScreen> {
    }
}
