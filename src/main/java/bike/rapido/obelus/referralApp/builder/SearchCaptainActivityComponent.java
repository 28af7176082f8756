/*
 * Declares no modules, leaving the parent component to supply every binding the activity needs.
 */
package bike.rapido.obelus.referralApp.builder;

import bike.rapido.obelus.referralApp.v2.ui.searchcaptain.ui.activities.SearchCaptainActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects SearchCaptainActivity through dagger-android; ComponentFactory implements it.
 */
@Subcomponent
public interface SearchCaptainActivityComponent extends AndroidInjector<SearchCaptainActivity> {
    /**
     * Dagger generates this factory; its create takes the activity instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchCaptainActivity> {
    }
}
