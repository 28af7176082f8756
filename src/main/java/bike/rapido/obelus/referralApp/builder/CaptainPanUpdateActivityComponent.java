/*
 * Lists no modules, so every dependency of the activity must come from the parent component's
 * graph.
 */
package bike.rapido.obelus.referralApp.builder;

import bike.rapido.obelus.referralApp.v2.ui.captainonboard.ui.activities.CaptainPanUpdateActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects CaptainPanUpdateActivity through dagger-android; ComponentFactory implements it.
 */
@Subcomponent
public interface CaptainPanUpdateActivityComponent extends AndroidInjector<CaptainPanUpdateActivity> {
    /**
     * Dagger generates the implementation, whose create takes the activity instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CaptainPanUpdateActivity> {
    }
}
