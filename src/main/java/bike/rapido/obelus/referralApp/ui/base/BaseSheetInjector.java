/*
 * Assigns the view model factory straight into BaseBottomSheet's viewModelFactory field; it checks
 * nothing, so a null argument is stored as null.
 */
package bike.rapido.obelus.referralApp.ui.base;

import bike.rapido.obelus.referralApp.base.BaseBottomSheet;
import bike.rapido.obelus.referralApp.viewmodel.ViewModelFactory;

/**
 * Writes BaseBottomSheet's view model factory.
 */
public final class BaseSheetInjector {
    public static void injectViewModelFactory(BaseBottomSheet<?, ?> instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
