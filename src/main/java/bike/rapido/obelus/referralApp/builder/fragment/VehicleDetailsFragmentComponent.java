/*
 * Declares the dagger-android subcomponent that members-injects a VehicleDetailsFragment; its
 * nested Factory takes the fragment instance in create and returns an injector for that one
 * instance.
 */
package bike.rapido.obelus.referralApp.builder.fragment;

import bike.rapido.obelus.referralApp.captain.vehicle.details.VehicleDetailsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects VehicleDetailsFragment through dagger-android; ComponentFactory implements it.
 */
@Subcomponent
public interface VehicleDetailsFragmentComponent extends AndroidInjector<VehicleDetailsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VehicleDetailsFragment> {
    }
}
