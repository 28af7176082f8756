/*
 * Members-injection helpers for BaseActivity. Each static method assigns one dependency straight
 * into a field of the instance, so those fields must be visible from this package. The methods
 * check nothing, return nothing and do not depend on each other, so their order does not matter.
 */
package bike.rapido.obelus.referralApp.ui.base;

import androidx.fragment.app.Fragment;

import bike.rapido.obelus.referralApp.base.BaseActivity;
import bike.rapido.obelus.referralApp.util.PrefsManager;
import bike.rapido.obelus.referralApp.viewmodel.ViewModelFactory;

import dagger.android.DispatchingAndroidInjector;

/**
 * Writes BaseActivity's injected members.
 */
public final class BaseActivityInjector {
    public static void injectFragmentInjector(BaseActivity<?, ?> instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    public static void injectViewModelFactory(BaseActivity<?, ?> instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectPrefsManager(BaseActivity<?, ?> instance, PrefsManager prefsManager) {
        // The PrefsManager is stored in the field named sharedPrefs.
        instance.sharedPrefs = prefsManager;
    }
}
