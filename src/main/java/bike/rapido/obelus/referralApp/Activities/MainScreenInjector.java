/*
 * Gives MainScreen its fragment injector, view-model factory and preference manager by writing its
 * fields directly, one static method per field. Those fields must therefore stay visible within
 * this package, and each call simply overwrites the previous value.
 */
package bike.rapido.obelus.referralApp.Activities;

import androidx.fragment.app.Fragment;

import bike.rapido.obelus.referralApp.util.PrefsManager;
import bike.rapido.obelus.referralApp.viewmodel.ViewModelFactory;

import dagger.android.DispatchingAndroidInjector;

public final class MainScreenInjector {
   public static void injectFragmentInjector(MainScreen screen, DispatchingAndroidInjector<Fragment> fragmentInjector) {
      screen.fragmentInjector = fragmentInjector;
   }

   public static void injectViewModelFactory(MainScreen screen, ViewModelFactory factory) {
      screen.viewModelFactory = factory;
   }

   public static void injectPreferences(MainScreen screen, PrefsManager preferences) {
      screen.prefs = preferences;
   }
}
