/*
 * Adds no modules of its own; the activity's dependencies all resolve from the parent component.
 */
package bike.rapido.obelus.referralApp.builder;

import bike.rapido.obelus.referralApp.v2.ui.captainonboard.ui.activities.CaptanAadharUpdateActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects CaptanAadharUpdateActivity through dagger-android; ComponentFactory implements it.
 */
@Subcomponent
public interface CaptanAadharUpdateActivityComponent extends AndroidInjector<CaptanAadharUpdateActivity> {
    /**
     * Dagger implements this factory; create receives the activity being injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CaptanAadharUpdateActivity> {
    }
}
