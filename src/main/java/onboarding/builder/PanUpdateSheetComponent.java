/*
 * Declares a dagger-android subcomponent that injects an OtpVerificationSheet. Dagger generates
 * its Factory, and the factory's create takes the sheet instance to inject.
 */
package onboarding.builder;

import bike.rapido.obelus.referralApp.bottomsheet.OtpVerificationSheet;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects OtpVerificationSheet through dagger-android; ComponentFactory implements it.
 */
@Subcomponent
public interface PanUpdateSheetComponent extends AndroidInjector<OtpVerificationSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OtpVerificationSheet> {
    }
}
