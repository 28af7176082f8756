/*
 * Dagger module that binds AnalyticsManager into the graph.
 */
package bike.rapido.obelus.referralApp.injection.modules

import android.app.Application
import bike.rapido.obelus.referralApp.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AnalyticsModule {
    /**
     * AnalyticsManager.getInstance is given the injected Application as its context.
     */
    @Provides
    @Singleton
    fun provideAnalyticsManager(context: Application): AnalyticsManager {
        // Because of @Singleton, the component keeps the first result, so this runs once per
        // component.
        return AnalyticsManager.getInstance(context)
    }
}
