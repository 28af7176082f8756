package onboarding.builder;

import bike.rapido.obelus.referralApp.bottomsheet.OtpVerificationSheet2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects OtpVerificationSheet2 through dagger-android; ComponentFactory implements it.
 */
@Subcomponent
public interface RegisterSheetComponent extends AndroidInjector<OtpVerificationSheet2> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OtpVerificationSheet2> {
    }
}
