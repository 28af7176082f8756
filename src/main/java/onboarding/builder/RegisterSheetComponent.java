/*
 * Declares a dagger-android subcomponent that injects a MobileNumberSheet. Its Factory, generated
 * by Dagger, builds one injector for each sheet instance passed to create.
 */
package onboarding.builder;

import bike.rapido.obelus.referralApp.bottomsheet.MobileNumberSheet;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects MobileNumberSheet through dagger-android; ComponentFactory implements it.
 */
@Subcomponent
public interface RegisterSheetComponent extends AndroidInjector<MobileNumberSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MobileNumberSheet> {
    }
}
