/*
 * Sets the application's package-private androidInjector field from outside, which works because
 * both classes share a package.
 */
package bike.rapido.obelus.referralApp;

import dagger.android.DispatchingAndroidInjector;

public final class RapidoManagerInjector {

    public static void injectAndroidInjector(RapidoManager app, DispatchingAndroidInjector<Object> androidInjector) {
        app.androidInjector = androidInjector;
    }

}
