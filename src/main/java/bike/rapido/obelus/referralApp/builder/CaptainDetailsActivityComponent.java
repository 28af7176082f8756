/*
 * Declares no modules, so injection into the activity uses only bindings the parent component
 * provides.
 */
package bike.rapido.obelus.referralApp.builder;

import bike.rapido.obelus.referralApp.v2.ui.captainonboard.ui.activities.CaptainDetailsActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects CaptainDetailsActivity through dagger-android; ComponentFactory implements it.
 */
@Subcomponent
public interface CaptainDetailsActivityComponent extends AndroidInjector<CaptainDetailsActivity> {
    /**
     * Dagger implements this; create receives the activity instance to inject.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CaptainDetailsActivity> {
    }
}
