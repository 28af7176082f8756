/*
 * Declares the dagger-android subcomponent that members-injects a CaptainInfoFragment; its nested
 * Factory takes the fragment instance in create and returns an injector for that one instance.
 */
package bike.rapido.obelus.referralApp.builder.fragment;

import bike.rapido.obelus.referralApp.captain.vehicle.details.CaptainInfoFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects CaptainInfoFragment through dagger-android; ComponentFactory implements it.
 */
@Subcomponent
public interface CaptainInfoFragmentComponent extends AndroidInjector<CaptainInfoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CaptainInfoFragment> {
    }
}
