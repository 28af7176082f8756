/*
 * Assigns the view model factory straight into BaseFragment's viewModelFactory field; it checks
 * nothing, so a null argument is stored as null.
 */
package bike.rapido.obelus.referralApp.ui.base;

import bike.rapido.obelus.referralApp.base.BaseFragment;
import bike.rapido.obelus.referralApp.viewmodel.ViewModelFactory;

/**
 * Writes BaseFragment's view model factory.
 */
public final class BaseFragmentInjector {
    public static void injectViewModelFactory(BaseFragment<?, ?> instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
