/*
 * Declares the dagger-android subcomponent that members-injects a FuelTypeSheet; its nested
 * Factory builds one injector for each sheet instance passed to create.
 */
package bike.rapido.obelus.referralApp.builder.fragment;

import bike.rapido.obelus.referralApp.bottomsheet.FuelTypeSheet;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects FuelTypeSheet through dagger-android; ComponentFactory implements it.
 */
@Subcomponent
public interface FuelTypeSheetComponent extends AndroidInjector<FuelTypeSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FuelTypeSheet> {
    }
}
