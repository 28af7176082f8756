/*
 * Binds PrefsManager for injection, as in BaseActivity.sharedPrefs, using what
 * PrefsManager.getInstance returns, cached once per component.
 */
package bike.rapido.obelus.referralApp.injection.modules

import bike.rapido.obelus.referralApp.util.PrefsManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class PrefsProvider {
    @Provides
    @Singleton
    fun providePrefs(): PrefsManager {
        return PrefsManager.getInstance()
    }
}
