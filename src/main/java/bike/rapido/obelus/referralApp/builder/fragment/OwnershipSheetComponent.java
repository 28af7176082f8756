/*
 * Declares the dagger-android subcomponent that members-injects an OwnershipSheet; its nested
 * Factory builds one injector for each sheet passed to create.
 */
package bike.rapido.obelus.referralApp.builder.fragment;

import bike.rapido.obelus.referralApp.bottomsheet.OwnershipSheet;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects OwnershipSheet through dagger-android; ComponentFactory implements it.
 */
@Subcomponent
public interface OwnershipSheetComponent extends AndroidInjector<OwnershipSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OwnershipSheet> {
    }
}
