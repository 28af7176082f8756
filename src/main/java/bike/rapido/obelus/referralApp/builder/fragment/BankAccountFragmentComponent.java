/*
 * Has no modules, so the fragment receives only bindings available from the parent component.
 */
package bike.rapido.obelus.referralApp.builder.fragment;

import bike.rapido.obelus.referralApp.captain.vehicle.details.BankAccountFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects BankAccountFragment through dagger-android; ComponentFactory implements it.
 */
@Subcomponent
public interface BankAccountFragmentComponent extends AndroidInjector<BankAccountFragment> {
    /**
     * Dagger implements this; create takes the fragment instance to inject.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BankAccountFragment> {
    }
}
