/*
 * Application-wide Dagger graph with singleton-scoped bindings from the prefs, analytics and
 * network modules. AndroidInjectionModule supplies the per-activity and per-fragment injectors.
 * The graph is built with the Application instance and used to inject RapidoManager.
 */
package bike.rapido.obelus.referralApp.inject.component

import android.app.Application
import bike.rapido.obelus.referralApp.RapidoManager
import bike.rapido.obelus.referralApp.injection.modules.AnalyticsModule
import bike.rapido.obelus.referralApp.injection.modules.NetworkModule
import bike.rapido.obelus.referralApp.injection.modules.PrefsProvider
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import javax.inject.Singleton

@Singleton
@Component(modules = [AndroidInjectionModule::class, PrefsProvider::class, AnalyticsModule::class, NetworkModule::class])
interface AppComponent {
    fun inject(app : RapidoManager)
    @Component.Builder
    interface Builder {
        // The Application bound here is the one AnalyticsModule and NetworkModule receive as their
        // parameter.
        @BindsInstance
        fun application(application : Application) : Builder
        fun build() : AppComponent
    }
}
