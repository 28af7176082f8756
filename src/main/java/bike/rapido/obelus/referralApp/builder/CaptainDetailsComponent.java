/*
 * With no modules listed, this subcomponent resolves every dependency from its parent component.
 */
package bike.rapido.obelus.referralApp.builder;

import bike.rapido.obelus.referralApp.Activities.CaptainDetails;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects CaptainDetails through dagger-android; ComponentFactory implements it.
 */
@Subcomponent
public interface CaptainDetailsComponent extends AndroidInjector<CaptainDetails> {
    /**
     * create takes the CaptainDetails instance to inject.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CaptainDetails> {
    }
}
