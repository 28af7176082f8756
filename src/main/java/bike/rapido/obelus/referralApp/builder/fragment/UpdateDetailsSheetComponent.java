/*
 * Declares the dagger-android subcomponent that members-injects an UpdateDetailsSheet; its nested
 * Factory builds one injector for each sheet instance passed to create.
 */
package bike.rapido.obelus.referralApp.builder.fragment;

import bike.rapido.obelus.referralApp.bottomsheet.UpdateDetailsSheet;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects UpdateDetailsSheet through dagger-android; ComponentFactory implements it.
 */
@Subcomponent
public interface UpdateDetailsSheetComponent extends AndroidInjector<UpdateDetailsSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UpdateDetailsSheet> {
    }
}
