/*
 * Declares the dagger-android subcomponent that members-injects a GenderSheet; its nested Factory
 * builds one injector for each sheet passed to create.
 */
package bike.rapido.obelus.referralApp.builder.fragment;

import bike.rapido.obelus.referralApp.bottomsheet.GenderSheet;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects GenderSheet through dagger-android; ComponentFactory implements it.
 */
@Subcomponent
public interface GenderSheetComponent extends AndroidInjector<GenderSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GenderSheet> {
    }
}
