/*
 * Builds the app's object graph with Dagger. A builder takes the Application, and the resulting
 * component creates the shared services once and hands them to screens when they ask to be
 * injected: the API, analytics, preferences, HTTP client and view model factory. RapidoManager
 * receives a dispatching injector keyed by eight classes. When an activity, CaptainDetails or an
 * app-level sheet is injected, that injector finds its factory, builds a component for that one
 * instance and sets its fields. Each of the five activity components carries its own fifteen-entry
 * map, so fragments and sheets inside it resolve the same way. Every nested component reads the
 * shared providers from the one app component, so initialize must have run before any injection.
 */
package bike.rapido.obelus.referralApp.inject.component;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import bike.rapido.obelus.referralApp.Activities.CaptainDetails;
import bike.rapido.obelus.referralApp.Activities.CaptainDetailsApiInjector;
import bike.rapido.obelus.referralApp.Activities.MainScreen;
import bike.rapido.obelus.referralApp.Activities.MainScreenInjector;
import bike.rapido.obelus.referralApp.RapidoManager;
import bike.rapido.obelus.referralApp.RapidoManagerInjector;
import bike.rapido.obelus.referralApp.analytics.AnalyticsManager;
import bike.rapido.obelus.referralApp.builder.CaptainDetailsActivityComponent;
import bike.rapido.obelus.referralApp.builder.CaptainDetailsComponent;
import bike.rapido.obelus.referralApp.builder.CaptainPanUpdateActivityComponent;
import bike.rapido.obelus.referralApp.builder.CaptanAadharUpdateActivityComponent;
import bike.rapido.obelus.referralApp.builder.MainScreenComponent;
import bike.rapido.obelus.referralApp.builder.SearchCaptainActivityComponent;
import bike.rapido.obelus.referralApp.builder.fragment.BankAccountFragmentComponent;
import bike.rapido.obelus.referralApp.builder.fragment.CaptainInfoFragmentComponent;
import bike.rapido.obelus.referralApp.builder.fragment.FuelTypeSheetComponent;
import bike.rapido.obelus.referralApp.builder.fragment.GenderSheetComponent;
import bike.rapido.obelus.referralApp.builder.fragment.OwnershipSheetComponent;
import bike.rapido.obelus.referralApp.builder.fragment.UpdateDetailsSheetComponent;
import bike.rapido.obelus.referralApp.builder.fragment.VehicleDetailsFragmentComponent;
import bike.rapido.obelus.referralApp.injection.modules.AnalyticsModule;
import bike.rapido.obelus.referralApp.inject.module.AnalyticsModuleAnalyticsManagerFactory;
import bike.rapido.obelus.referralApp.injection.modules.NetworkModule;
import bike.rapido.obelus.referralApp.inject.module.NetworkModuleHttpClientFactory;
import bike.rapido.obelus.referralApp.inject.module.NetworkModuleRapidoManagerApiFactory;
import bike.rapido.obelus.referralApp.injection.modules.PrefsProvider;
import bike.rapido.obelus.referralApp.inject.module.PrefsProviderPrefsManagerFactory;
import bike.rapido.obelus.referralApp.retrofit.RapidoManagerApi;
import bike.rapido.obelus.referralApp.ui.base.BaseActivityInjector;
import bike.rapido.obelus.referralApp.ui.base.BaseFragmentInjector;
import bike.rapido.obelus.referralApp.ui.base.BaseSheetInjector;
import bike.rapido.obelus.referralApp.captainonboard.api.CaptainOnboardRepository;
import bike.rapido.obelus.referralApp.ui.onboard.data.CaptainOnboardRepositoryFactory;
import bike.rapido.obelus.referralApp.captain.vehicle.details.BankAccountFragment;
import bike.rapido.obelus.referralApp.captain.vehicle.details.CaptainInfoFragment;
import bike.rapido.obelus.referralApp.ui.onboard.view.fragment.CaptainInfoFragmentInjector;
import bike.rapido.obelus.referralApp.captain.vehicle.details.VehicleDetailsFragment;
import bike.rapido.obelus.referralApp.ui.onboard.view.fragment.VehicleDetailsFragmentInjector;
import bike.rapido.obelus.referralApp.bottomsheet.FuelTypeSheet;
import bike.rapido.obelus.referralApp.bottomsheet.GenderSheet;
import bike.rapido.obelus.referralApp.bottomsheet.OtpVerificationSheet;
import bike.rapido.obelus.referralApp.bottomsheet.MobileNumberSheet;
import bike.rapido.obelus.referralApp.bottomsheet.OwnershipSheet;
import bike.rapido.obelus.referralApp.ui.onboard.view.sheet.PanUpdateSheetInjector;
import bike.rapido.obelus.referralApp.ui.onboard.view.sheet.RegisterSheetInjector;
import bike.rapido.obelus.referralApp.bottomsheet.UpdateDetailsSheet;
import bike.rapido.obelus.referralApp.captainsearch.repository.CaptainOnboardingRepository;
import bike.rapido.obelus.referralApp.ui.search.data.CaptainSearchRepositoryFactory;
import bike.rapido.obelus.referralApp.util.PrefsManager;
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.ui.activities.CaptainDetailsActivity;
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.ui.activities.CaptainDetailsActivityInjector;
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.ui.activities.CaptainPanUpdateActivity;
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.ui.activities.CaptainPanUpdateActivityInjector;
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.ui.activities.CaptanAadharUpdateActivity;
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.ui.activities.CaptanAadharUpdateActivityInjector;
import bike.rapido.obelus.referralApp.v2.ui.searchcaptain.ui.activities.SearchCaptainActivity;
import bike.rapido.obelus.referralApp.captaindetails.CaptainDetailsViewModel;
import bike.rapido.obelus.referralApp.viewmodel.CaptainDetailsViewModelFactory;
import bike.rapido.obelus.referralApp.captaindetails.CaptainSearchViewModel;
import bike.rapido.obelus.referralApp.viewmodel.CaptainSearchViewModelFactory;
import bike.rapido.obelus.referralApp.viewmodel.ViewModelFactory;
import bike.rapido.obelus.referralApp.viewmodel.ViewModelFactoryFactory;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import onboarding.builder.PanUpdateSheetComponent;
import onboarding.builder.RegisterSheetComponent;

/**
 * Static entry point to the graph. builder() returns a new Builder on each call, so two build()
 * calls give two unrelated components. Each of those components has its own cached API, analytics,
 * prefs, HTTP client and view model factory, and nothing is shared between them.
 */
public final class ComponentFactory {
  /**
   * Callers must call application(...) on the returned builder before build(), or build() throws.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Mutable holder for the single required input. The three modules cannot be set from outside:
   * build() always creates them with their no-argument constructors, so they cannot be swapped
   * through this builder.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public AppComponent build() {
      // Throws IllegalStateException naming Application when application(...) was never called. A
      // missing input is therefore reported here, not later as a null inside a provider.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Creates a new set of module objects on each build. initialize turns these four arguments
      // into every provider the graph holds, and no other input ever enters it.
      return new AppComponentImpl(new PrefsProvider(), new NetworkModule(), new AnalyticsModule(), application);
    }

    @Override
    public Builder application(Application application) {
      // Rejects a null Application at once with NullPointerException. A second call replaces the
      // first value; build() uses whichever value is held when it runs.
      this.application = Preconditions.checkNotNull(application);
      // Returning the builder allows builder().application(app).build() as one chain.
      return this;
    }
  }

  /**
   * Root of the graph. The nested component classes are static, so each receives this instance
   * explicitly and reads its private provider fields directly. Those fields are written only in
   * initialize, which the constructor runs before any nested component can exist.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Named self-reference for the anonymous Provider classes in initialize. Inside them a bare
     * this would mean the Provider, not the component.
     */
    private final AppComponentImpl appComponent = this;

    /**
     * Wraps the Application given to the builder and returns that same object on every get. The
     * API and analytics factories are built on it.
     */
    private Provider<Application> applicationProvider;

    /**
     * Cached with DoubleCheck. The first get builds the API, and every later get, on any thread,
     * returns that same object. Both repositories and CaptainDetails therefore work against one
     * instance.
     */
    private Provider<RapidoManagerApi> rapidoManagerApiProvider;

    /**
     * Feeds only captainDetailsViewModelProvider. The provider has no caching wrapper, so whether
     * a repository is reused depends on its factory, not on this component.
     */
    private Provider<CaptainOnboardRepository> captainOnboardRepositoryProvider;

    /**
     * This field supplies the AnalyticsManager built from AnalyticsModule. Every
     * injectAnalyticsManager call in this file, and CaptainDetailsViewModel, read from it.
     */
    private Provider<AnalyticsManager> analyticsManagerProvider;

    /**
     * Reached only through viewModelMapProvider, under the key CaptainDetailsViewModel.class. It
     * has no DoubleCheck, so this component does not cache the result of a repeated get.
     */
    private Provider<CaptainDetailsViewModel> captainDetailsViewModelProvider;

    /**
     * Built from the shared API provider and consumed only by captainSearchViewModelProvider. It
     * is also left uncached here.
     */
    private Provider<CaptainOnboardingRepository> captainSearchRepositoryProvider;

    /**
     * The second and last entry of the view model map, keyed by CaptainSearchViewModel.class. Like
     * the details view model, it has no caching wrapper.
     */
    private Provider<CaptainSearchViewModel> captainSearchViewModelProvider;

    /**
     * The map's values are providers, not view models, so handing the map out builds nothing. A
     * view model is created only when its class key is looked up and get is called on the provider
     * found there.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;

    /**
     * One ViewModelFactory per graph. DoubleCheck makes every activity, fragment and sheet
     * injected below receive the same instance, and that instance is built from the two-entry map
     * provider.
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Cached PrefsManager. It goes to the four activities injected through BaseActivityInjector,
     * and to MainScreen through injectPreferences.
     */
    private Provider<PrefsManager> prefsManagerProvider;

    /**
     * Cached OkHttpClient. Only CaptainDetailsActivity and VehicleDetailsFragment receive it, the
     * fragment in whichever of the five activity components it is injected.
     */
    private Provider<OkHttpClient> httpClientProvider;

    /**
     * This field and the next seven hold the app-level injector factory providers. Each get builds
     * a fresh, uncached factory that holds this component. All eight appear in the app map and
     * again at the head of each activity map, keyed by the class they inject.
     */
    private Provider<CaptainDetailsActivityComponent.Factory> captainDetailsActivitySubcomponentFactory;

    /**
     * Factory source for MainScreen. Its component gives MainScreen a fragment injector but no
     * activity-level AndroidInjector.
     */
    private Provider<MainScreenComponent.Factory> mainScreenSubcomponentFactory;

    /**
     * Factory source for CaptanAadharUpdateActivity. That activity's component sets the analytics
     * manager but not the HTTP client.
     */
    private Provider<CaptanAadharUpdateActivityComponent.Factory> aadharUpdateSubcomponentFactory;

    /**
     * Factory source for CaptainPanUpdateActivity. The OtpVerificationSheet entry uses
     * panUpdateInjectorFactory instead, not this one.
     */
    private Provider<CaptainPanUpdateActivityComponent.Factory> panUpdateSubcomponentFactory;

    /**
     * Factory source for CaptainDetails. Its component sets only the API and builds no nested map.
     */
    private Provider<CaptainDetailsComponent.Factory> captainDetailsSubcomponentFactory;

    /**
     * Factory source for SearchCaptainActivity, the only activity injected through
     * BaseActivityInjector that gets no analytics manager.
     */
    private Provider<SearchCaptainActivityComponent.Factory> searchCaptainSubcomponentFactory;

    /**
     * Factory source for MobileNumberSheet. It is registered under that class in all six injector
     * maps: the app map and the five activity maps.
     */
    private Provider<RegisterSheetComponent.Factory> registerSubcomponentFactory;

    /**
     * Factory source for OtpVerificationSheet, which is also present under that class in all six
     * maps.
     */
    private Provider<PanUpdateSheetComponent.Factory> panUpdateInjectorFactory;

    /**
     * Does no work beyond initialize. Once initialize returns, every provider field is non-null
     * and the component is ready for inject.
     */
    private AppComponentImpl(PrefsProvider prefsProviderParam, NetworkModule networkModuleParam,
        AnalyticsModule analyticsModuleParam, Application applicationParam) {

      initialize(prefsProviderParam, networkModuleParam, analyticsModuleParam, applicationParam);
    }

    /**
     * Builds a new DispatchingAndroidInjector on every call, from the eight-entry app map and an
     * empty string-keyed map. Its inject looks up the instance's class in the map, gets a factory
     * from that provider, creates a component for the instance and injects it. A class with no
     * entry makes inject throw IllegalArgumentException.
     */
    private DispatchingAndroidInjector<Object> dispatchingActivityInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), ImmutableMap.of());
    }

    /**
     * Order rule: each factory captures the provider objects passed to it, so a provider must be
     * assigned before any line that passes it on; reordering would hand a factory a null. The
     * eight injector factory providers come first, but they only dereference appComponent when get
     * is called. The unchecked warnings come from the raw Provider casts used to fit typed
     * providers into maps.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PrefsProvider prefsProviderParam,
        final NetworkModule networkModuleParam, final AnalyticsModule analyticsModuleParam,
        final Application applicationParam) {
      // Each get creates a new CaptainDetailsSubcomponentFactory that holds only appComponent.
      // Because nothing is cached, two activity instances never share factory state.
      this.captainDetailsActivitySubcomponentFactory = new Provider<CaptainDetailsActivityComponent.Factory>() {
        @Override
        public CaptainDetailsActivityComponent.Factory get() {
          return new CaptainDetailsSubcomponentFactory(appComponent);
        }
      };
      // Same pattern for MainScreen: each get returns a new factory bound to this component.
      this.mainScreenSubcomponentFactory = new Provider<MainScreenComponent.Factory>() {
        @Override
        public MainScreenComponent.Factory get() {
          return new MainScreenSubcomponentFactory(appComponent);
        }
      };
      // Each get returns a new AadharUpdateSubcomponentFactory for CaptanAadharUpdateActivity.
      this.aadharUpdateSubcomponentFactory = new Provider<CaptanAadharUpdateActivityComponent.Factory>() {
        @Override
        public CaptanAadharUpdateActivityComponent.Factory get() {
          return new AadharUpdateSubcomponentFactory(appComponent);
        }
      };
      // Creates a PanUpdateSubcomponentFactory for CaptainPanUpdateActivity. The similarly named
      // PanUpdateInjectorFactory further down serves a sheet, not this activity.
      this.panUpdateSubcomponentFactory = new Provider<CaptainPanUpdateActivityComponent.Factory>() {
        @Override
        public CaptainPanUpdateActivityComponent.Factory get() {
          return new PanUpdateSubcomponentFactory(appComponent);
        }
      };
      // Returns a CaptainDetailsInjectorFactory, whose components only set the API on a
      // CaptainDetails instance.
      this.captainDetailsSubcomponentFactory = new Provider<CaptainDetailsComponent.Factory>() {
        @Override
        public CaptainDetailsComponent.Factory get() {
          return new CaptainDetailsInjectorFactory(appComponent);
        }
      };
      // Creates a SearchCaptainSubcomponentFactory. As with the others, nothing is cached between
      // gets.
      this.searchCaptainSubcomponentFactory = new Provider<SearchCaptainActivityComponent.Factory>() {
        @Override
        public SearchCaptainActivityComponent.Factory get() {
          return new SearchCaptainSubcomponentFactory(appComponent);
        }
      };
      // MobileNumberSheet and OtpVerificationSheet are registered at app level rather than under an
      // activity. Their components therefore hold only the app component.
      this.registerSubcomponentFactory = new Provider<RegisterSheetComponent.Factory>() {
        @Override
        public RegisterSheetComponent.Factory get() {
          return new RegisterInjectorFactory(appComponent);
        }
      };
      // Returns a PanUpdateInjectorFactory, whose components give an OtpVerificationSheet the view
      // model factory and the analytics manager.
      this.panUpdateInjectorFactory = new Provider<PanUpdateSheetComponent.Factory>() {
        @Override
        public PanUpdateSheetComponent.Factory get() {
          return new PanUpdateInjectorFactory(appComponent);
        }
      };
      // Must precede the API and analytics lines below, which capture this provider. It returns
      // applicationParam on every get, and the builder has already rejected null.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      // Needs applicationProvider, which is assigned just above. DoubleCheck builds the API once,
      // on the first get, then returns it to both repository factories and to CaptainDetails.
      this.rapidoManagerApiProvider = DoubleCheck.provider(
          NetworkModuleRapidoManagerApiFactory.create(networkModuleParam, applicationProvider));
      // Not wrapped by DoubleCheck.provider, unlike the API provider it is built from. The view model
      // provider receives it as is.
      this.captainOnboardRepositoryProvider = CaptainOnboardRepositoryFactory.create(rapidoManagerApiProvider);
      // AnalyticsModule and applicationProvider both have to exist before this line. The
      // module is a constructor argument; the provider was assigned just above.
      this.analyticsManagerProvider = DoubleCheck.provider(
          AnalyticsModuleAnalyticsManagerFactory.create(analyticsModuleParam, applicationProvider));
      // Both inputs are assigned above and captured here as provider objects. No DoubleCheck wraps
      // the result, so this component adds no caching to the details view model.
      this.captainDetailsViewModelProvider = CaptainDetailsViewModelFactory.create(captainOnboardRepositoryProvider,
          analyticsManagerProvider);
      // Second consumer of the cached API provider. The repository it produces is itself uncached
      // here.
      this.captainSearchRepositoryProvider = CaptainSearchRepositoryFactory.create(rapidoManagerApiProvider);
      // Must come after the repository line above, whose provider it captures. It supplies the
      // other entry of the view model map.
      this.captainSearchViewModelProvider = CaptainSearchViewModelFactory.create(captainSearchRepositoryProvider);
      // View model providers keyed by view model class, consumed by the shared factory.
      this.viewModelMapProvider = MapProviderFactory
          .<Class<? extends ViewModel>, ViewModel>builder(2)
          .put(CaptainDetailsViewModel.class, (Provider) captainDetailsViewModelProvider)
          .put(CaptainSearchViewModel.class, (Provider) captainSearchViewModelProvider)
          .build();
      // Wraps the map provider rather than a built map, and DoubleCheck keeps one factory for the
      // whole graph. The builder(2) call above only sizes the map for its two entries; a new view
      // model needs one more put there.
      this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoryFactory.create(viewModelMapProvider));
      // Depends only on PrefsProvider, so its position in this sequence does not matter.
      // DoubleCheck gives the graph a single PrefsManager.
      this.prefsManagerProvider = DoubleCheck.provider(PrefsProviderPrefsManagerFactory.create(prefsProviderParam));
      // Built from NetworkModule alone. The API provider above is not given this client; each
      // comes from its own module factory.
      this.httpClientProvider = DoubleCheck.provider(NetworkModuleHttpClientFactory.create(networkModuleParam));
    }

    /**
     * Called with the RapidoManager instance. Afterwards that instance holds the dispatching
     * injector that activities, CaptainDetails and the app-level sheets resolve through.
     */
    @Override
    public void inject(RapidoManager rapidoManager) {
      injectRapidoManager(rapidoManager);
    }

    /**
     * Sets the instance's AndroidInjector field to a new dispatching injector over the eight-entry
     * app map, then returns the same instance it was given.
     */
    private RapidoManager injectRapidoManager(RapidoManager instance) {
      RapidoManagerInjector.injectAndroidInjector(instance, dispatchingActivityInjector());
      return instance;
    }

    // Injector factories keyed by the class they inject.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorMap() {
      // ImmutableMap.Builder throws on a null value, and build() throws IllegalArgumentException
      // on a repeated key. This must therefore run only after initialize, and each class may
      // appear once. A fresh map is built on every call; the raw casts fit typed factory providers
      // into the wildcard value type.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builder()
      .put(CaptainDetailsActivity.class, (Provider) captainDetailsActivitySubcomponentFactory)
      .put(MainScreen.class, (Provider) mainScreenSubcomponentFactory)
      .put(CaptanAadharUpdateActivity.class, (Provider) aadharUpdateSubcomponentFactory)
      .put(CaptainPanUpdateActivity.class, (Provider) panUpdateSubcomponentFactory)
      .put(CaptainDetails.class, (Provider) captainDetailsSubcomponentFactory)
      .put(SearchCaptainActivity.class, (Provider) searchCaptainSubcomponentFactory)
      .put(MobileNumberSheet.class, (Provider) registerSubcomponentFactory)
      .put(OtpVerificationSheet.class, (Provider) panUpdateInjectorFactory)
      .build();
    }

    /**
     * One of these is created on each get of captainDetailsActivitySubcomponentFactory. Its create
     * makes a separate subcomponent for each CaptainDetailsActivity instance it is given.
     */
    private static final class CaptainDetailsSubcomponentFactory implements CaptainDetailsActivityComponent.Factory {
      private final AppComponentImpl appComponent;

      private CaptainDetailsSubcomponentFactory(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CaptainDetailsActivityComponent create(CaptainDetailsActivity activity) {
        // A null activity throws NullPointerException here rather than failing later inside
        // injection.
        Preconditions.checkNotNull(activity);
        return new CaptainDetailsSubcomponent(appComponent, activity);
      }
    }

    /**
     * Component for one CaptainDetailsActivity. It owns seven providers of fragment and sheet
     * factories, each of which binds new components to this subcomponent. It joins them with the
     * app's eight in a fifteen-entry map used for the activity and everything nested in it.
     */
    private static final class CaptainDetailsSubcomponent implements CaptainDetailsActivityComponent {
      private final AppComponentImpl appComponent;

      /**
       * Self-reference for the anonymous Providers in initialize, which must pass this
       * subcomponent, not themselves, to the factories they build.
       */
      private final CaptainDetailsSubcomponent captainDetailsSubcomponent = this;

      /**
       * First of the seven per-activity factory providers. They are set in initialize and read by
       * activityInjectorMap, and each get builds a new factory.
       */
      private Provider<CaptainInfoFragmentComponent.Factory> captainInfoFragmentFactoryProvider;

      private Provider<VehicleDetailsFragmentComponent.Factory> vehicleDetailsFragmentFactoryProvider;

      private Provider<BankAccountFragmentComponent.Factory> bankAccountFragmentFactoryProvider;

      private Provider<UpdateDetailsSheetComponent.Factory> updateDetailsSheetFactoryProvider;

      private Provider<GenderSheetComponent.Factory> genderSheetFactoryProvider;

      private Provider<OwnershipSheetComponent.Factory> ownershipSheetFactoryProvider;

      private Provider<FuelTypeSheetComponent.Factory> fuelTypeSheetFactoryProvider;

      private CaptainDetailsSubcomponent(AppComponentImpl appComponent,
          CaptainDetailsActivity captainDetailsActivityParam) {
        // Assigned before initialize, so the Providers created there already see it whenever their
        // get runs.
        this.appComponent = appComponent;

        initialize(captainDetailsActivityParam);
      }

      /**
       * Uses the same fifteen-entry map as dispatchingInjector but is typed for androidx Fragment,
       * and it is set as the activity's fragment injector. Each call builds a new injector and a
       * new map.
       */
      private DispatchingAndroidInjector<Fragment> fragmentInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), ImmutableMap.of());
      }

      /**
       * Untyped injector over the fifteen entries. The activity gets one, and each nested fragment
       * component asks for another, so fragments resolve through the same keys as their activity.
       */
      private DispatchingAndroidInjector<Object> dispatchingInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), ImmutableMap.of());
      }

      /**
       * Builds the seven per-activity providers without invoking any of them. Each get, later on,
       * creates a factory bound to this subcomponent, which is how a fragment's component reaches
       * this activity's map.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final CaptainDetailsActivity captainDetailsActivityParam) {
        // Each get returns a new CaptainInfoFragmentComponentFactory carrying both the app
        // component and this activity's subcomponent.
        this.captainInfoFragmentFactoryProvider = new Provider<CaptainInfoFragmentComponent.Factory>() {
          @Override
          public CaptainInfoFragmentComponent.Factory get() {
            return new CaptainInfoFragmentComponentFactory(appComponent, captainDetailsSubcomponent);
          }
        };
        // Same for VehicleDetailsFragment, whose components also need the app's HTTP client.
        this.vehicleDetailsFragmentFactoryProvider = new Provider<VehicleDetailsFragmentComponent.Factory>() {
          @Override
          public VehicleDetailsFragmentComponent.Factory get() {
            return new VehicleDetailsFragmentComponentFactory(appComponent, captainDetailsSubcomponent);
          }
        };
        // Same for BankAccountFragment, whose components set only two members.
        this.bankAccountFragmentFactoryProvider = new Provider<BankAccountFragmentComponent.Factory>() {
          @Override
          public BankAccountFragmentComponent.Factory get() {
            return new BankAccountFragmentComponentFactory(appComponent, captainDetailsSubcomponent);
          }
        };
        // First of four sheet providers. Every sheet component created through them sets only the
        // view model factory.
        this.updateDetailsSheetFactoryProvider = new Provider<UpdateDetailsSheetComponent.Factory>() {
          @Override
          public UpdateDetailsSheetComponent.Factory get() {
            return new UpdateDetailsSheetComponentFactory(appComponent, captainDetailsSubcomponent);
          }
        };
        // GenderSheet factory bound to this activity. It appears under GenderSheet.class in this
        // activity's map only.
        this.genderSheetFactoryProvider = new Provider<GenderSheetComponent.Factory>() {
          @Override
          public GenderSheetComponent.Factory get() {
            return new GenderSheetComponentFactory(appComponent, captainDetailsSubcomponent);
          }
        };
        // OwnershipSheet factory bound to this activity, created anew on each get.
        this.ownershipSheetFactoryProvider = new Provider<OwnershipSheetComponent.Factory>() {
          @Override
          public OwnershipSheetComponent.Factory get() {
            return new OwnershipSheetComponentFactory(appComponent, captainDetailsSubcomponent);
          }
        };
        // FuelTypeSheet factory, the last of the seven entries this activity adds to its map.
        this.fuelTypeSheetFactoryProvider = new Provider<FuelTypeSheetComponent.Factory>() {
          @Override
          public FuelTypeSheetComponent.Factory get() {
            return new FuelTypeSheetComponentFactory(appComponent, captainDetailsSubcomponent);
          }
        };
      }

      /**
       * Reached through the app dispatcher: CaptainDetailsActivity.class led to this
       * subcomponent's factory, which built this object for that one activity instance.
       */
      @Override
      public void inject(CaptainDetailsActivity activity) {
        injectCaptainDetailsActivity(activity);
      }

      /**
       * Sets six members in order. The first two are new dispatching injectors over this
       * activity's map, one general and one for fragments. The other four come from cached app
       * providers, so every screen shares the same view model factory, prefs, client and analytics
       * objects.
       */
      private CaptainDetailsActivity injectCaptainDetailsActivity(
          CaptainDetailsActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingInjector());
        BaseActivityInjector.injectFragmentInjector(instance, fragmentInjector());
        BaseActivityInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
        BaseActivityInjector.injectPrefsManager(instance, appComponent.prefsManagerProvider.get());
        CaptainDetailsActivityInjector.injectHttpClient(instance, appComponent.httpClientProvider.get());
        CaptainDetailsActivityInjector.injectAnalyticsManager(instance, appComponent.analyticsManagerProvider.get());
        return instance;
      }

      /**
       * Fifteen entries: the app's eight factory providers, read from appComponent, then this
       * activity's seven. For example, a GenderSheet in this activity finds
       * genderSheetFactoryProvider. Its get returns a GenderSheetComponentFactory bound to this
       * subcomponent, and that factory's create gives the sheet its component.
       */
      private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorMap() {
        return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builder()
        .put(CaptainDetailsActivity.class, (Provider) appComponent.captainDetailsActivitySubcomponentFactory)
        .put(MainScreen.class, (Provider) appComponent.mainScreenSubcomponentFactory)
        .put(CaptanAadharUpdateActivity.class, (Provider) appComponent.aadharUpdateSubcomponentFactory)
        .put(CaptainPanUpdateActivity.class, (Provider) appComponent.panUpdateSubcomponentFactory)
        .put(CaptainDetails.class, (Provider) appComponent.captainDetailsSubcomponentFactory)
        .put(SearchCaptainActivity.class, (Provider) appComponent.searchCaptainSubcomponentFactory)
        .put(MobileNumberSheet.class, (Provider) appComponent.registerSubcomponentFactory)
        .put(OtpVerificationSheet.class, (Provider) appComponent.panUpdateInjectorFactory)
        .put(CaptainInfoFragment.class, (Provider) captainInfoFragmentFactoryProvider)
        .put(VehicleDetailsFragment.class, (Provider) vehicleDetailsFragmentFactoryProvider)
        .put(BankAccountFragment.class, (Provider) bankAccountFragmentFactoryProvider)
        .put(UpdateDetailsSheet.class, (Provider) updateDetailsSheetFactoryProvider)
        .put(GenderSheet.class, (Provider) genderSheetFactoryProvider)
        .put(OwnershipSheet.class, (Provider) ownershipSheetFactoryProvider)
        .put(FuelTypeSheet.class, (Provider) fuelTypeSheetFactoryProvider)
        .build();
      }

      /**
       * Holds both parents: the app component for shared providers and the activity subcomponent
       * for its dispatching injector.
       */
      private static final class CaptainInfoFragmentComponentFactory implements CaptainInfoFragmentComponent.Factory {
        private final AppComponentImpl appComponent;

        private final CaptainDetailsSubcomponent captainDetailsSubcomponent;

        private CaptainInfoFragmentComponentFactory(AppComponentImpl appComponent,
            CaptainDetailsSubcomponent captainDetailsSubcomponent) {
          this.appComponent = appComponent;
          this.captainDetailsSubcomponent = captainDetailsSubcomponent;
        }

        @Override
        public CaptainInfoFragmentComponent create(CaptainInfoFragment fragment) {
          // A null fragment fails here with NullPointerException before any component is built.
          Preconditions.checkNotNull(fragment);
          return new CaptainInfoFragmentComponentImpl(appComponent, captainDetailsSubcomponent, fragment);
        }
      }

      /**
       * One component per CaptainInfoFragment instance. It keeps only references and builds
       * nothing until inject is called.
       */
      private static final class CaptainInfoFragmentComponentImpl implements CaptainInfoFragmentComponent {
        private final AppComponentImpl appComponent;

        private final CaptainDetailsSubcomponent captainDetailsSubcomponent;

        private final CaptainInfoFragmentComponentImpl captainInfoFragmentComponentImpl = this;

        private CaptainInfoFragmentComponentImpl(AppComponentImpl appComponent,
            CaptainDetailsSubcomponent captainDetailsSubcomponent,
            CaptainInfoFragment fragmentParam) {
          this.appComponent = appComponent;
          this.captainDetailsSubcomponent = captainDetailsSubcomponent;
        }

        @Override
        public void inject(CaptainInfoFragment fragment) {
          injectCaptainInfoFragment(fragment);
        }

        /**
         * Sets three members. First comes a dispatching injector over the parent activity's
         * fifteen-entry map, so this fragment's children resolve through the same keys. Then come
         * the cached view model factory and analytics manager.
         */
        private CaptainInfoFragment injectCaptainInfoFragment(CaptainInfoFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, captainDetailsSubcomponent.dispatchingInjector());
          BaseFragmentInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
          CaptainInfoFragmentInjector.injectAnalyticsManager(instance, appComponent.analyticsManagerProvider.get());
          return instance;
        }
      }

      /**
       * Factory for VehicleDetailsFragment components inside a CaptainDetailsActivity.
       */
      private static final class VehicleDetailsFragmentComponentFactory implements VehicleDetailsFragmentComponent.Factory {
        private final AppComponentImpl appComponent;

        private final CaptainDetailsSubcomponent captainDetailsSubcomponent;

        private VehicleDetailsFragmentComponentFactory(AppComponentImpl appComponent,
            CaptainDetailsSubcomponent captainDetailsSubcomponent) {
          this.appComponent = appComponent;
          this.captainDetailsSubcomponent = captainDetailsSubcomponent;
        }

        @Override
        public VehicleDetailsFragmentComponent create(VehicleDetailsFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new VehicleDetailsFragmentComponentImpl(appComponent, captainDetailsSubcomponent, fragment);
        }
      }

      /**
       * Per-fragment component with the same shape as the CaptainInfo one, plus access to the HTTP
       * client.
       */
      private static final class VehicleDetailsFragmentComponentImpl implements VehicleDetailsFragmentComponent {
        private final AppComponentImpl appComponent;

        private final CaptainDetailsSubcomponent captainDetailsSubcomponent;

        private final VehicleDetailsFragmentComponentImpl vehicleDetailsFragmentComponentImpl = this;

        private VehicleDetailsFragmentComponentImpl(AppComponentImpl appComponent,
            CaptainDetailsSubcomponent captainDetailsSubcomponent, VehicleDetailsFragment fragmentParam) {
          this.appComponent = appComponent;
          this.captainDetailsSubcomponent = captainDetailsSubcomponent;
        }

        @Override
        public void inject(VehicleDetailsFragment fragment) {
          injectVehicleDetailsFragment(fragment);
        }

        /**
         * Sets four members: the parent dispatching injector, the view model factory, then the
         * HTTP client and analytics. VehicleDetailsFragment is the only fragment type given the
         * client.
         */
        private VehicleDetailsFragment injectVehicleDetailsFragment(VehicleDetailsFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, captainDetailsSubcomponent.dispatchingInjector());
          BaseFragmentInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
          VehicleDetailsFragmentInjector.injectHttpClient(instance, appComponent.httpClientProvider.get());
          VehicleDetailsFragmentInjector.injectAnalyticsManager(instance, appComponent.analyticsManagerProvider.get());
          return instance;
        }
      }

      /**
       * Factory for BankAccountFragment components inside this activity.
       */
      private static final class BankAccountFragmentComponentFactory implements BankAccountFragmentComponent.Factory {
        private final AppComponentImpl appComponent;

        private final CaptainDetailsSubcomponent captainDetailsSubcomponent;

        private BankAccountFragmentComponentFactory(AppComponentImpl appComponent,
            CaptainDetailsSubcomponent captainDetailsSubcomponent) {
          this.appComponent = appComponent;
          this.captainDetailsSubcomponent = captainDetailsSubcomponent;
        }

        @Override
        public BankAccountFragmentComponent create(BankAccountFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new BankAccountFragmentComponentImpl(appComponent, captainDetailsSubcomponent, fragment);
        }
      }

      private static final class BankAccountFragmentComponentImpl implements BankAccountFragmentComponent {
        private final AppComponentImpl appComponent;

        private final CaptainDetailsSubcomponent captainDetailsSubcomponent;

        private final BankAccountFragmentComponentImpl bankAccountFragmentComponentImpl = this;

        private BankAccountFragmentComponentImpl(AppComponentImpl appComponent,
            CaptainDetailsSubcomponent captainDetailsSubcomponent, BankAccountFragment fragmentParam) {
          this.appComponent = appComponent;
          this.captainDetailsSubcomponent = captainDetailsSubcomponent;
        }

        @Override
        public void inject(BankAccountFragment fragment) {
          injectBankAccountFragment(fragment);
        }

        /**
         * Sets only two members: the parent activity's dispatching injector and the cached view
         * model factory.
         */
        private BankAccountFragment injectBankAccountFragment(BankAccountFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, captainDetailsSubcomponent.dispatchingInjector());
          BaseFragmentInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
          return instance;
        }
      }

      /**
       * Factory for UpdateDetailsSheet components bound to this activity.
       */
      private static final class UpdateDetailsSheetComponentFactory implements UpdateDetailsSheetComponent.Factory {
        private final AppComponentImpl appComponent;

        private final CaptainDetailsSubcomponent captainDetailsSubcomponent;

        private UpdateDetailsSheetComponentFactory(AppComponentImpl appComponent,
            CaptainDetailsSubcomponent captainDetailsSubcomponent) {
          this.appComponent = appComponent;
          this.captainDetailsSubcomponent = captainDetailsSubcomponent;
        }

        @Override
        public UpdateDetailsSheetComponent create(UpdateDetailsSheet sheet) {
          Preconditions.checkNotNull(sheet);
          return new UpdateDetailsSheetComponentImpl(appComponent, captainDetailsSubcomponent, sheet);
        }
      }

      /**
       * Sheet component whose inject reads only the app component's view model factory.
       */
      private static final class UpdateDetailsSheetComponentImpl implements UpdateDetailsSheetComponent {
        private final AppComponentImpl appComponent;

        private final CaptainDetailsSubcomponent captainDetailsSubcomponent;

        private final UpdateDetailsSheetComponentImpl updateDetailsSheetComponentImpl = this;

        private UpdateDetailsSheetComponentImpl(AppComponentImpl appComponent,
            CaptainDetailsSubcomponent captainDetailsSubcomponent, UpdateDetailsSheet bottomSheetParam) {
          this.appComponent = appComponent;
          this.captainDetailsSubcomponent = captainDetailsSubcomponent;
        }

        @Override
        public void inject(UpdateDetailsSheet sheet) {
          injectUpdateDetailsSheet(sheet);
        }

        /**
         * Sets only the view model factory. Unlike the three fragments, the sheet is given no
         * AndroidInjector.
         */
        private UpdateDetailsSheet injectUpdateDetailsSheet(UpdateDetailsSheet instance) {
          BaseSheetInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
          return instance;
        }
      }

      /**
       * Factory for GenderSheet components inside this activity.
       */
      private static final class GenderSheetComponentFactory implements GenderSheetComponent.Factory {
        private final AppComponentImpl appComponent;

        private final CaptainDetailsSubcomponent captainDetailsSubcomponent;

        private GenderSheetComponentFactory(AppComponentImpl appComponent,
            CaptainDetailsSubcomponent captainDetailsSubcomponent) {
          this.appComponent = appComponent;
          this.captainDetailsSubcomponent = captainDetailsSubcomponent;
        }

        @Override
        public GenderSheetComponent create(GenderSheet sheet) {
          Preconditions.checkNotNull(sheet);
          return new GenderSheetComponentImpl(appComponent, captainDetailsSubcomponent, sheet);
        }
      }

      private static final class GenderSheetComponentImpl implements GenderSheetComponent {
        private final AppComponentImpl appComponent;

        private final CaptainDetailsSubcomponent captainDetailsSubcomponent;

        private final GenderSheetComponentImpl genderSheetComponentImpl = this;

        private GenderSheetComponentImpl(AppComponentImpl appComponent,
            CaptainDetailsSubcomponent captainDetailsSubcomponent, GenderSheet bottomSheetParam) {
          this.appComponent = appComponent;
          this.captainDetailsSubcomponent = captainDetailsSubcomponent;
        }

        @Override
        public void inject(GenderSheet sheet) {
          injectGenderSheet(sheet);
        }

        /**
         * Only the shared view model factory, as for every sheet in this activity.
         */
        private GenderSheet injectGenderSheet(GenderSheet instance) {
          BaseSheetInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
          return instance;
        }
      }

      /**
       * Factory for OwnershipSheet components inside this activity.
       */
      private static final class OwnershipSheetComponentFactory implements OwnershipSheetComponent.Factory {
        private final AppComponentImpl appComponent;

        private final CaptainDetailsSubcomponent captainDetailsSubcomponent;

        private OwnershipSheetComponentFactory(AppComponentImpl appComponent,
            CaptainDetailsSubcomponent captainDetailsSubcomponent) {
          this.appComponent = appComponent;
          this.captainDetailsSubcomponent = captainDetailsSubcomponent;
        }

        @Override
        public OwnershipSheetComponent create(OwnershipSheet sheet) {
          Preconditions.checkNotNull(sheet);
          return new OwnershipSheetComponentImpl(appComponent, captainDetailsSubcomponent, sheet);
        }
      }

      private static final class OwnershipSheetComponentImpl implements OwnershipSheetComponent {
        private final AppComponentImpl appComponent;

        private final CaptainDetailsSubcomponent captainDetailsSubcomponent;

        private final OwnershipSheetComponentImpl ownershipSheetComponentImpl = this;

        private OwnershipSheetComponentImpl(AppComponentImpl appComponent,
            CaptainDetailsSubcomponent captainDetailsSubcomponent, OwnershipSheet bottomSheetParam) {
          this.appComponent = appComponent;
          this.captainDetailsSubcomponent = captainDetailsSubcomponent;
        }

        @Override
        public void inject(OwnershipSheet sheet) {
          injectOwnershipSheet(sheet);
        }

        /**
         * Same single member as the other sheets: the cached view model factory.
         */
        private OwnershipSheet injectOwnershipSheet(OwnershipSheet instance) {
          BaseSheetInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
          return instance;
        }
      }

      /**
       * Factory for FuelTypeSheet components inside this activity.
       */
      private static final class FuelTypeSheetComponentFactory implements FuelTypeSheetComponent.Factory {
        private final AppComponentImpl appComponent;

        private final CaptainDetailsSubcomponent captainDetailsSubcomponent;

        private FuelTypeSheetComponentFactory(AppComponentImpl appComponent,
            CaptainDetailsSubcomponent captainDetailsSubcomponent) {
          this.appComponent = appComponent;
          this.captainDetailsSubcomponent = captainDetailsSubcomponent;
        }

        @Override
        public FuelTypeSheetComponent create(FuelTypeSheet sheet) {
          Preconditions.checkNotNull(sheet);
          return new FuelTypeSheetComponentImpl(appComponent, captainDetailsSubcomponent, sheet);
        }
      }

      private static final class FuelTypeSheetComponentImpl implements FuelTypeSheetComponent {
        private final AppComponentImpl appComponent;

        private final CaptainDetailsSubcomponent captainDetailsSubcomponent;

        private final FuelTypeSheetComponentImpl fuelTypeSheetComponentImpl = this;

        private FuelTypeSheetComponentImpl(AppComponentImpl appComponent,
            CaptainDetailsSubcomponent captainDetailsSubcomponent, FuelTypeSheet bottomSheetParam) {
          this.appComponent = appComponent;
          this.captainDetailsSubcomponent = captainDetailsSubcomponent;
        }

        @Override
        public void inject(FuelTypeSheet sheet) {
          injectFuelTypeSheet(sheet);
        }

        /**
         * The sheet ends up with the same ViewModelFactory instance as its host activity, because
         * both read the one cached provider.
         */
        private FuelTypeSheet injectFuelTypeSheet(FuelTypeSheet instance) {
          BaseSheetInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
          return instance;
        }
      }
    }

    /**
     * Builds one MainScreenSubcomponent per MainScreen. It is reached from the app map under
     * MainScreen.class.
     */
    private static final class MainScreenSubcomponentFactory implements MainScreenComponent.Factory {
      private final AppComponentImpl appComponent;

      private MainScreenSubcomponentFactory(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public MainScreenComponent create(MainScreen screen) {
        // A null screen throws NullPointerException here.
        Preconditions.checkNotNull(screen);
        return new MainScreenSubcomponent(appComponent, screen);
      }
    }

    /**
     * Component for one MainScreen, with the same seven nested factory providers and fifteen-entry
     * map as the other activity components. Its own injection differs: no activity-level
     * AndroidInjector is set.
     */
    private static final class MainScreenSubcomponent implements MainScreenComponent {
      private final AppComponentImpl appComponent;

      /**
       * Self-reference passed by the anonymous Providers in initialize to the factories they
       * create.
       */
      private final MainScreenSubcomponent mainScreenSubcomponent = this;

      private Provider<CaptainInfoFragmentComponent.Factory> captainInfoFragmentFactoryProvider;

      private Provider<VehicleDetailsFragmentComponent.Factory> vehicleDetailsFragmentFactoryProvider;

      private Provider<BankAccountFragmentComponent.Factory> bankAccountFragmentFactoryProvider;

      private Provider<UpdateDetailsSheetComponent.Factory> updateDetailsSheetFactoryProvider;

      private Provider<GenderSheetComponent.Factory> genderSheetFactoryProvider;

      private Provider<OwnershipSheetComponent.Factory> ownershipSheetFactoryProvider;

      private Provider<FuelTypeSheetComponent.Factory> fuelTypeSheetFactoryProvider;

      /**
       * Stores the app component first, because the Providers created in initialize read it on
       * get.
       */
      private MainScreenSubcomponent(AppComponentImpl appComponent, MainScreen mainScreenParam) {
        this.appComponent = appComponent;

        initialize(mainScreenParam);
      }

      /**
       * Set as MainScreen's fragment injector through MainScreenInjector. A new injector and map
       * are built on each call.
       */
      private DispatchingAndroidInjector<Fragment> fragmentInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), ImmutableMap.of());
      }

      /**
       * Used only by the nested fragment components here, since injectMainScreen sets no
       * AndroidInjector on MainScreen itself.
       */
      private DispatchingAndroidInjector<Object> dispatchingInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), ImmutableMap.of());
      }

      /**
       * Same seven providers as the other activity components, but bound to MainScreen's
       * subcomponent.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final MainScreen mainScreenParam) {
        // Each get returns a CaptainInfo factory that carries MainScreen's subcomponent for the
        // fragment's dispatching injector.
        this.captainInfoFragmentFactoryProvider = new Provider<CaptainInfoFragmentComponent.Factory>() {
          @Override
          public CaptainInfoFragmentComponent.Factory get() {
            return new CaptainInfoFragmentComponentFactory(appComponent, mainScreenSubcomponent);
          }
        };
        // VehicleDetailsFragment factory for fragments hosted by MainScreen.
        this.vehicleDetailsFragmentFactoryProvider = new Provider<VehicleDetailsFragmentComponent.Factory>() {
          @Override
          public VehicleDetailsFragmentComponent.Factory get() {
            return new VehicleDetailsFragmentComponentFactory(appComponent, mainScreenSubcomponent);
          }
        };
        this.bankAccountFragmentFactoryProvider = new Provider<BankAccountFragmentComponent.Factory>() {
          @Override
          public BankAccountFragmentComponent.Factory get() {
            return new BankAccountFragmentComponentFactory(appComponent, mainScreenSubcomponent);
          }
        };
        // First of the four sheet providers for MainScreen; each of them sets only the view model
        // factory.
        this.updateDetailsSheetFactoryProvider = new Provider<UpdateDetailsSheetComponent.Factory>() {
          @Override
          public UpdateDetailsSheetComponent.Factory get() {
            return new UpdateDetailsSheetComponentFactory(appComponent, mainScreenSubcomponent);
          }
        };
        this.genderSheetFactoryProvider = new Provider<GenderSheetComponent.Factory>() {
          @Override
          public GenderSheetComponent.Factory get() {
            return new GenderSheetComponentFactory(appComponent, mainScreenSubcomponent);
          }
        };
        this.ownershipSheetFactoryProvider = new Provider<OwnershipSheetComponent.Factory>() {
          @Override
          public OwnershipSheetComponent.Factory get() {
            return new OwnershipSheetComponentFactory(appComponent, mainScreenSubcomponent);
          }
        };
        this.fuelTypeSheetFactoryProvider = new Provider<FuelTypeSheetComponent.Factory>() {
          @Override
          public FuelTypeSheetComponent.Factory get() {
            return new FuelTypeSheetComponentFactory(appComponent, mainScreenSubcomponent);
          }
        };
      }

      /**
       * Reached through the app dispatcher under MainScreen.class.
       */
      @Override
      public void inject(MainScreen screen) {
        injectMainScreen(screen);
      }

      /**
       * Sets three members, all through MainScreenInjector rather than BaseActivityInjector: the
       * fragment injector, the cached view model factory, and the cached PrefsManager as its
       * preferences. MainScreen receives no analytics manager and no HTTP client.
       */
      private MainScreen injectMainScreen(MainScreen instance) {
        MainScreenInjector.injectFragmentInjector(instance, fragmentInjector());
        MainScreenInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
        MainScreenInjector.injectPreferences(instance, appComponent.prefsManagerProvider.get());
        return instance;
      }

      /**
       * Same fifteen keys as every activity map. Here the seven per-activity values bind nested
       * components to MainScreen's subcomponent.
       */
      private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorMap() {
        return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builder()
        .put(CaptainDetailsActivity.class, (Provider) appComponent.captainDetailsActivitySubcomponentFactory)
        .put(MainScreen.class, (Provider) appComponent.mainScreenSubcomponentFactory)
        .put(CaptanAadharUpdateActivity.class, (Provider) appComponent.aadharUpdateSubcomponentFactory)
        .put(CaptainPanUpdateActivity.class, (Provider) appComponent.panUpdateSubcomponentFactory)
        .put(CaptainDetails.class, (Provider) appComponent.captainDetailsSubcomponentFactory)
        .put(SearchCaptainActivity.class, (Provider) appComponent.searchCaptainSubcomponentFactory)
        .put(MobileNumberSheet.class, (Provider) appComponent.registerSubcomponentFactory)
        .put(OtpVerificationSheet.class, (Provider) appComponent.panUpdateInjectorFactory)
        .put(CaptainInfoFragment.class, (Provider) captainInfoFragmentFactoryProvider)
        .put(VehicleDetailsFragment.class, (Provider) vehicleDetailsFragmentFactoryProvider)
        .put(BankAccountFragment.class, (Provider) bankAccountFragmentFactoryProvider)
        .put(UpdateDetailsSheet.class, (Provider) updateDetailsSheetFactoryProvider)
        .put(GenderSheet.class, (Provider) genderSheetFactoryProvider)
        .put(OwnershipSheet.class, (Provider) ownershipSheetFactoryProvider)
        .put(FuelTypeSheet.class, (Provider) fuelTypeSheetFactoryProvider)
        .build();
      }

      /**
       * Factory for CaptainInfoFragment components hosted by MainScreen.
       */
      private static final class CaptainInfoFragmentComponentFactory implements CaptainInfoFragmentComponent.Factory {
        private final AppComponentImpl appComponent;

        private final MainScreenSubcomponent mainScreenSubcomponent;

        private CaptainInfoFragmentComponentFactory(AppComponentImpl appComponent,
            MainScreenSubcomponent mainScreenSubcomponent) {
          this.appComponent = appComponent;
          this.mainScreenSubcomponent = mainScreenSubcomponent;
        }

        @Override
        public CaptainInfoFragmentComponent create(CaptainInfoFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new CaptainInfoFragmentComponentImpl(appComponent, mainScreenSubcomponent, fragment);
        }
      }

      /**
       * Per-fragment component; it keeps the app and MainScreen references and nothing else.
       */
      private static final class CaptainInfoFragmentComponentImpl implements CaptainInfoFragmentComponent {
        private final AppComponentImpl appComponent;

        private final MainScreenSubcomponent mainScreenSubcomponent;

        private final CaptainInfoFragmentComponentImpl captainInfoFragmentComponentImpl = this;

        private CaptainInfoFragmentComponentImpl(AppComponentImpl appComponent,
            MainScreenSubcomponent mainScreenSubcomponent, CaptainInfoFragment fragmentParam) {
          this.appComponent = appComponent;
          this.mainScreenSubcomponent = mainScreenSubcomponent;
        }

        @Override
        public void inject(CaptainInfoFragment fragment) {
          injectCaptainInfoFragment(fragment);
        }

        private CaptainInfoFragment injectCaptainInfoFragment(CaptainInfoFragment instance) {
          // Uses MainScreen's dispatching injector, so this fragment's children resolve through
          // the same fifteen keys as MainScreen's fragments.
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainScreenSubcomponent.dispatchingInjector());
          BaseFragmentInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
          CaptainInfoFragmentInjector.injectAnalyticsManager(instance, appComponent.analyticsManagerProvider.get());
          return instance;
        }
      }

      /**
       * Factory for VehicleDetailsFragment components hosted by MainScreen.
       */
      private static final class VehicleDetailsFragmentComponentFactory implements VehicleDetailsFragmentComponent.Factory {
        private final AppComponentImpl appComponent;

        private final MainScreenSubcomponent mainScreenSubcomponent;

        private VehicleDetailsFragmentComponentFactory(AppComponentImpl appComponent,
            MainScreenSubcomponent mainScreenSubcomponent) {
          this.appComponent = appComponent;
          this.mainScreenSubcomponent = mainScreenSubcomponent;
        }

        @Override
        public VehicleDetailsFragmentComponent create(VehicleDetailsFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new VehicleDetailsFragmentComponentImpl(appComponent, mainScreenSubcomponent, fragment);
        }
      }

      private static final class VehicleDetailsFragmentComponentImpl implements VehicleDetailsFragmentComponent {
        private final AppComponentImpl appComponent;

        private final MainScreenSubcomponent mainScreenSubcomponent;

        private final VehicleDetailsFragmentComponentImpl vehicleDetailsFragmentComponentImpl = this;

        private VehicleDetailsFragmentComponentImpl(AppComponentImpl appComponent,
            MainScreenSubcomponent mainScreenSubcomponent, VehicleDetailsFragment fragmentParam) {
          this.appComponent = appComponent;
          this.mainScreenSubcomponent = mainScreenSubcomponent;
        }

        @Override
        public void inject(VehicleDetailsFragment fragment) {
          injectVehicleDetailsFragment(fragment);
        }

        /**
         * Sets four members, including the cached HTTP client, even though MainScreen itself never
         * receives that client.
         */
        private VehicleDetailsFragment injectVehicleDetailsFragment(VehicleDetailsFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainScreenSubcomponent.dispatchingInjector());
          BaseFragmentInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
          VehicleDetailsFragmentInjector.injectHttpClient(instance, appComponent.httpClientProvider.get());
          VehicleDetailsFragmentInjector.injectAnalyticsManager(instance, appComponent.analyticsManagerProvider.get());
          return instance;
        }
      }

      /**
       * Factory for BankAccountFragment components hosted by MainScreen.
       */
      private static final class BankAccountFragmentComponentFactory implements BankAccountFragmentComponent.Factory {
        private final AppComponentImpl appComponent;

        private final MainScreenSubcomponent mainScreenSubcomponent;

        private BankAccountFragmentComponentFactory(AppComponentImpl appComponent,
            MainScreenSubcomponent mainScreenSubcomponent) {
          this.appComponent = appComponent;
          this.mainScreenSubcomponent = mainScreenSubcomponent;
        }

        @Override
        public BankAccountFragmentComponent create(BankAccountFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new BankAccountFragmentComponentImpl(appComponent, mainScreenSubcomponent, fragment);
        }
      }

      private static final class BankAccountFragmentComponentImpl implements BankAccountFragmentComponent {
        private final AppComponentImpl appComponent;

        private final MainScreenSubcomponent mainScreenSubcomponent;

        private final BankAccountFragmentComponentImpl bankAccountFragmentComponentImpl = this;

        private BankAccountFragmentComponentImpl(AppComponentImpl appComponent,
            MainScreenSubcomponent mainScreenSubcomponent, BankAccountFragment fragmentParam) {
          this.appComponent = appComponent;
          this.mainScreenSubcomponent = mainScreenSubcomponent;
        }

        @Override
        public void inject(BankAccountFragment fragment) {
          injectBankAccountFragment(fragment);
        }

        /**
         * Sets two members: MainScreen's dispatching injector and the shared view model factory.
         */
        private BankAccountFragment injectBankAccountFragment(BankAccountFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainScreenSubcomponent.dispatchingInjector());
          BaseFragmentInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
          return instance;
        }
      }

      /**
       * Factory for UpdateDetailsSheet components hosted by MainScreen.
       */
      private static final class UpdateDetailsSheetComponentFactory implements UpdateDetailsSheetComponent.Factory {
        private final AppComponentImpl appComponent;

        private final MainScreenSubcomponent mainScreenSubcomponent;

        private UpdateDetailsSheetComponentFactory(AppComponentImpl appComponent,
            MainScreenSubcomponent mainScreenSubcomponent) {
          this.appComponent = appComponent;
          this.mainScreenSubcomponent = mainScreenSubcomponent;
        }

        @Override
        public UpdateDetailsSheetComponent create(UpdateDetailsSheet sheet) {
          Preconditions.checkNotNull(sheet);
          return new UpdateDetailsSheetComponentImpl(appComponent, mainScreenSubcomponent, sheet);
        }
      }

      private static final class UpdateDetailsSheetComponentImpl implements UpdateDetailsSheetComponent {
        private final AppComponentImpl appComponent;

        private final MainScreenSubcomponent mainScreenSubcomponent;

        private final UpdateDetailsSheetComponentImpl updateDetailsSheetComponentImpl = this;

        private UpdateDetailsSheetComponentImpl(AppComponentImpl appComponent,
            MainScreenSubcomponent mainScreenSubcomponent, UpdateDetailsSheet bottomSheetParam) {
          this.appComponent = appComponent;
          this.mainScreenSubcomponent = mainScreenSubcomponent;
        }

        @Override
        public void inject(UpdateDetailsSheet sheet) {
          injectUpdateDetailsSheet(sheet);
        }

        /**
         * Sets only the view model factory; the sheet gets no AndroidInjector.
         */
        private UpdateDetailsSheet injectUpdateDetailsSheet(UpdateDetailsSheet instance) {
          BaseSheetInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
          return instance;
        }
      }

      /**
       * Factory for GenderSheet components hosted by MainScreen.
       */
      private static final class GenderSheetComponentFactory implements GenderSheetComponent.Factory {
        private final AppComponentImpl appComponent;

        private final MainScreenSubcomponent mainScreenSubcomponent;

        private GenderSheetComponentFactory(AppComponentImpl appComponent,
            MainScreenSubcomponent mainScreenSubcomponent) {
          this.appComponent = appComponent;
          this.mainScreenSubcomponent = mainScreenSubcomponent;
        }

        @Override
        public GenderSheetComponent create(GenderSheet sheet) {
          Preconditions.checkNotNull(sheet);
          return new GenderSheetComponentImpl(appComponent, mainScreenSubcomponent, sheet);
        }
      }

      private static final class GenderSheetComponentImpl implements GenderSheetComponent {
        private final AppComponentImpl appComponent;

        private final MainScreenSubcomponent mainScreenSubcomponent;

        private final GenderSheetComponentImpl genderSheetComponentImpl = this;

        private GenderSheetComponentImpl(AppComponentImpl appComponent,
            MainScreenSubcomponent mainScreenSubcomponent, GenderSheet bottomSheetParam) {
          this.appComponent = appComponent;
          this.mainScreenSubcomponent = mainScreenSubcomponent;
        }

        @Override
        public void inject(GenderSheet sheet) {
          injectGenderSheet(sheet);
        }

        /**
         * Same single member as every sheet here: the cached view model factory.
         */
        private GenderSheet injectGenderSheet(GenderSheet instance) {
          BaseSheetInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
          return instance;
        }
      }

      /**
       * Factory for OwnershipSheet components hosted by MainScreen.
       */
      private static final class OwnershipSheetComponentFactory implements OwnershipSheetComponent.Factory {
        private final AppComponentImpl appComponent;

        private final MainScreenSubcomponent mainScreenSubcomponent;

        private OwnershipSheetComponentFactory(AppComponentImpl appComponent,
            MainScreenSubcomponent mainScreenSubcomponent) {
          this.appComponent = appComponent;
          this.mainScreenSubcomponent = mainScreenSubcomponent;
        }

        @Override
        public OwnershipSheetComponent create(OwnershipSheet sheet) {
          Preconditions.checkNotNull(sheet);
          return new OwnershipSheetComponentImpl(appComponent, mainScreenSubcomponent, sheet);
        }
      }

      private static final class OwnershipSheetComponentImpl implements OwnershipSheetComponent {
        private final AppComponentImpl appComponent;

        private final MainScreenSubcomponent mainScreenSubcomponent;

        private final OwnershipSheetComponentImpl ownershipSheetComponentImpl = this;

        private OwnershipSheetComponentImpl(AppComponentImpl appComponent,
            MainScreenSubcomponent mainScreenSubcomponent, OwnershipSheet bottomSheetParam) {
          this.appComponent = appComponent;
          this.mainScreenSubcomponent = mainScreenSubcomponent;
        }

        @Override
        public void inject(OwnershipSheet sheet) {
          injectOwnershipSheet(sheet);
        }

        /**
         * The view model factory comes from the app provider, not from MainScreen.
         */
        private OwnershipSheet injectOwnershipSheet(OwnershipSheet instance) {
          BaseSheetInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
          return instance;
        }
      }

      /**
       * Factory for FuelTypeSheet components hosted by MainScreen.
       */
      private static final class FuelTypeSheetComponentFactory implements FuelTypeSheetComponent.Factory {
        private final AppComponentImpl appComponent;

        private final MainScreenSubcomponent mainScreenSubcomponent;

        private FuelTypeSheetComponentFactory(AppComponentImpl appComponent,
            MainScreenSubcomponent mainScreenSubcomponent) {
          this.appComponent = appComponent;
          this.mainScreenSubcomponent = mainScreenSubcomponent;
        }

        @Override
        public FuelTypeSheetComponent create(FuelTypeSheet sheet) {
          Preconditions.checkNotNull(sheet);
          return new FuelTypeSheetComponentImpl(appComponent, mainScreenSubcomponent, sheet);
        }
      }

      private static final class FuelTypeSheetComponentImpl implements FuelTypeSheetComponent {
        private final AppComponentImpl appComponent;

        private final MainScreenSubcomponent mainScreenSubcomponent;

        private final FuelTypeSheetComponentImpl fuelTypeSheetComponentImpl = this;

        private FuelTypeSheetComponentImpl(AppComponentImpl appComponent,
            MainScreenSubcomponent mainScreenSubcomponent, FuelTypeSheet bottomSheetParam) {
          this.appComponent = appComponent;
          this.mainScreenSubcomponent = mainScreenSubcomponent;
        }

        @Override
        public void inject(FuelTypeSheet sheet) {
          injectFuelTypeSheet(sheet);
        }

        /**
         * The last sheet injection under MainScreen, again setting only the view model factory.
         */
        private FuelTypeSheet injectFuelTypeSheet(FuelTypeSheet instance) {
          BaseSheetInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
          return instance;
        }
      }
    }

    /**
     * Builds one PanUpdateSubcomponent per CaptainPanUpdateActivity. It is reached from the app
     * map under CaptainPanUpdateActivity.class.
     */
    private static final class PanUpdateSubcomponentFactory implements CaptainPanUpdateActivityComponent.Factory {
      private final AppComponentImpl appComponent;

      private PanUpdateSubcomponentFactory(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CaptainPanUpdateActivityComponent create(CaptainPanUpdateActivity activity) {
        // A null activity throws NullPointerException here.
        Preconditions.checkNotNull(activity);
        return new PanUpdateSubcomponent(appComponent, activity);
      }
    }

    /**
     * Component for one CaptainPanUpdateActivity. It has the same seven nested factory providers
     * and fifteen-entry map as the other activity components, bound to itself.
     */
    private static final class PanUpdateSubcomponent implements CaptainPanUpdateActivityComponent {
      private final AppComponentImpl appComponent;

      /**
       * Self-reference handed by the anonymous Providers in initialize to the factories they
       * create.
       */
      private final PanUpdateSubcomponent panUpdateSubcomponent = this;

      /**
       * First of the seven per-activity providers, filled in initialize and read by
       * activityInjectorMap.
       */
      private Provider<CaptainInfoFragmentComponent.Factory> captainInfoFragmentFactoryProvider;

      private Provider<VehicleDetailsFragmentComponent.Factory> vehicleDetailsFragmentFactoryProvider;

      private Provider<BankAccountFragmentComponent.Factory> bankAccountFragmentFactoryProvider;

      private Provider<UpdateDetailsSheetComponent.Factory> updateDetailsSheetFactoryProvider;

      private Provider<GenderSheetComponent.Factory> genderSheetFactoryProvider;

      private Provider<OwnershipSheetComponent.Factory> ownershipSheetFactoryProvider;

      private Provider<FuelTypeSheetComponent.Factory> fuelTypeSheetFactoryProvider;

      /**
       * Stores appComponent before initialize, so the Providers built there see it when called.
       */
      private PanUpdateSubcomponent(AppComponentImpl appComponent,
          CaptainPanUpdateActivity captainPanUpdateActivityParam) {
        this.appComponent = appComponent;

        initialize(captainPanUpdateActivityParam);
      }

      /**
       * Typed for Fragment and set as this activity's fragment injector. Each call builds a new
       * injector over a new map.
       */
      private DispatchingAndroidInjector<Fragment> fragmentInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), ImmutableMap.of());
      }

      /**
       * Used both as the activity's own AndroidInjector and by each nested fragment component.
       */
      private DispatchingAndroidInjector<Object> dispatchingInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), ImmutableMap.of());
      }

      /**
       * Builds the seven providers bound to this subcomponent. None of them is called here.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final CaptainPanUpdateActivity captainPanUpdateActivityParam) {
        // Each get returns a new CaptainInfo factory tied to this activity's subcomponent.
        this.captainInfoFragmentFactoryProvider = new Provider<CaptainInfoFragmentComponent.Factory>() {
          @Override
          public CaptainInfoFragmentComponent.Factory get() {
            return new CaptainInfoFragmentComponentFactory(appComponent, panUpdateSubcomponent);
          }
        };
        this.vehicleDetailsFragmentFactoryProvider = new Provider<VehicleDetailsFragmentComponent.Factory>() {
          @Override
          public VehicleDetailsFragmentComponent.Factory get() {
            return new VehicleDetailsFragmentComponentFactory(appComponent, panUpdateSubcomponent);
          }
        };
        this.bankAccountFragmentFactoryProvider = new Provider<BankAccountFragmentComponent.Factory>() {
          @Override
          public BankAccountFragmentComponent.Factory get() {
            return new BankAccountFragmentComponentFactory(appComponent, panUpdateSubcomponent);
          }
        };
        this.updateDetailsSheetFactoryProvider = new Provider<UpdateDetailsSheetComponent.Factory>() {
          @Override
          public UpdateDetailsSheetComponent.Factory get() {
            return new UpdateDetailsSheetComponentFactory(appComponent, panUpdateSubcomponent);
          }
        };
        this.genderSheetFactoryProvider = new Provider<GenderSheetComponent.Factory>() {
          @Override
          public GenderSheetComponent.Factory get() {
            return new GenderSheetComponentFactory(appComponent, panUpdateSubcomponent);
          }
        };
        this.ownershipSheetFactoryProvider = new Provider<OwnershipSheetComponent.Factory>() {
          @Override
          public OwnershipSheetComponent.Factory get() {
            return new OwnershipSheetComponentFactory(appComponent, panUpdateSubcomponent);
          }
        };
        this.fuelTypeSheetFactoryProvider = new Provider<FuelTypeSheetComponent.Factory>() {
          @Override
          public FuelTypeSheetComponent.Factory get() {
            return new FuelTypeSheetComponentFactory(appComponent, panUpdateSubcomponent);
          }
        };
      }

      /**
       * Reached through the app dispatcher under CaptainPanUpdateActivity.class.
       */
      @Override
      public void inject(CaptainPanUpdateActivity activity) {
        injectPanUpdateActivity(activity);
      }

      /**
       * Sets five members: two dispatching injectors over this activity's map, then the cached
       * view model factory, PrefsManager and analytics manager. Unlike CaptainDetailsActivity,
       * this activity gets no HTTP client.
       */
      private CaptainPanUpdateActivity injectPanUpdateActivity(CaptainPanUpdateActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingInjector());
        BaseActivityInjector.injectFragmentInjector(instance, fragmentInjector());
        BaseActivityInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
        BaseActivityInjector.injectPrefsManager(instance, appComponent.prefsManagerProvider.get());
        CaptainPanUpdateActivityInjector.injectAnalyticsManager(instance, appComponent.analyticsManagerProvider.get());
        return instance;
      }

      /**
       * Fifteen entries, as in every activity map. For example, an OtpVerificationSheet here finds
       * appComponent.panUpdateInjectorFactory. That provider returns a PanUpdateInjectorFactory,
       * whose create builds a PanUpdateInjector that sets two members on the sheet.
       */
      private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorMap() {
        return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builder()
        .put(CaptainDetailsActivity.class, (Provider) appComponent.captainDetailsActivitySubcomponentFactory)
        .put(MainScreen.class, (Provider) appComponent.mainScreenSubcomponentFactory)
        .put(CaptanAadharUpdateActivity.class, (Provider) appComponent.aadharUpdateSubcomponentFactory)
        .put(CaptainPanUpdateActivity.class, (Provider) appComponent.panUpdateSubcomponentFactory)
        .put(CaptainDetails.class, (Provider) appComponent.captainDetailsSubcomponentFactory)
        .put(SearchCaptainActivity.class, (Provider) appComponent.searchCaptainSubcomponentFactory)
        .put(MobileNumberSheet.class, (Provider) appComponent.registerSubcomponentFactory)
        .put(OtpVerificationSheet.class, (Provider) appComponent.panUpdateInjectorFactory)
        .put(CaptainInfoFragment.class, (Provider) captainInfoFragmentFactoryProvider)
        .put(VehicleDetailsFragment.class, (Provider) vehicleDetailsFragmentFactoryProvider)
        .put(BankAccountFragment.class, (Provider) bankAccountFragmentFactoryProvider)
        .put(UpdateDetailsSheet.class, (Provider) updateDetailsSheetFactoryProvider)
        .put(GenderSheet.class, (Provider) genderSheetFactoryProvider)
        .put(OwnershipSheet.class, (Provider) ownershipSheetFactoryProvider)
        .put(FuelTypeSheet.class, (Provider) fuelTypeSheetFactoryProvider)
        .build();
      }

      /**
       * Factory for CaptainInfoFragment components inside the PAN activity.
       */
      private static final class CaptainInfoFragmentComponentFactory implements CaptainInfoFragmentComponent.Factory {
        private final AppComponentImpl appComponent;

        private final PanUpdateSubcomponent panUpdateSubcomponent;

        private CaptainInfoFragmentComponentFactory(AppComponentImpl appComponent,
            PanUpdateSubcomponent panUpdateSubcomponent) {
          this.appComponent = appComponent;
          this.panUpdateSubcomponent = panUpdateSubcomponent;
        }

        @Override
        public CaptainInfoFragmentComponent create(CaptainInfoFragment fragment) {
          // Rejects a null fragment with NullPointerException.
          Preconditions.checkNotNull(fragment);
          return new CaptainInfoFragmentComponentImpl(appComponent, panUpdateSubcomponent, fragment);
        }
      }

      /**
       * Per-fragment component holding the app and PAN activity references.
       */
      private static final class CaptainInfoFragmentComponentImpl implements CaptainInfoFragmentComponent {
        private final AppComponentImpl appComponent;

        private final PanUpdateSubcomponent panUpdateSubcomponent;

        private final CaptainInfoFragmentComponentImpl captainInfoFragmentComponentImpl = this;

        private CaptainInfoFragmentComponentImpl(AppComponentImpl appComponent,
            PanUpdateSubcomponent panUpdateSubcomponent, CaptainInfoFragment fragmentParam) {
          this.appComponent = appComponent;
          this.panUpdateSubcomponent = panUpdateSubcomponent;
        }

        @Override
        public void inject(CaptainInfoFragment fragment) {
          injectCaptainInfoFragment(fragment);
        }

        /**
         * The dispatching injector comes from the PAN activity's subcomponent, so keys resolve
         * against its map.
         */
        private CaptainInfoFragment injectCaptainInfoFragment(CaptainInfoFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, panUpdateSubcomponent.dispatchingInjector());
          BaseFragmentInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
          CaptainInfoFragmentInjector.injectAnalyticsManager(instance, appComponent.analyticsManagerProvider.get());
          return instance;
        }
      }

      /**
       * Factory for VehicleDetailsFragment components inside the PAN activity.
       */
      private static final class VehicleDetailsFragmentComponentFactory implements VehicleDetailsFragmentComponent.Factory {
        private final AppComponentImpl appComponent;

        private final PanUpdateSubcomponent panUpdateSubcomponent;

        private VehicleDetailsFragmentComponentFactory(AppComponentImpl appComponent,
            PanUpdateSubcomponent panUpdateSubcomponent) {
          this.appComponent = appComponent;
          this.panUpdateSubcomponent = panUpdateSubcomponent;
        }

        @Override
        public VehicleDetailsFragmentComponent create(VehicleDetailsFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new VehicleDetailsFragmentComponentImpl(appComponent, panUpdateSubcomponent, fragment);
        }
      }

      /**
       * Per-fragment component for VehicleDetailsFragment in this activity.
       */
      private static final class VehicleDetailsFragmentComponentImpl implements VehicleDetailsFragmentComponent {
        private final AppComponentImpl appComponent;

        private final PanUpdateSubcomponent panUpdateSubcomponent;

        private final VehicleDetailsFragmentComponentImpl vehicleDetailsFragmentComponentImpl = this;

        private VehicleDetailsFragmentComponentImpl(AppComponentImpl appComponent,
            PanUpdateSubcomponent panUpdateSubcomponent, VehicleDetailsFragment fragmentParam) {
          this.appComponent = appComponent;
          this.panUpdateSubcomponent = panUpdateSubcomponent;
        }

        @Override
        public void inject(VehicleDetailsFragment fragment) {
          injectVehicleDetailsFragment(fragment);
        }

        /**
         * Sets four members, the HTTP client among them, although the host activity does not
         * receive that client.
         */
        private VehicleDetailsFragment injectVehicleDetailsFragment(VehicleDetailsFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, panUpdateSubcomponent.dispatchingInjector());
          BaseFragmentInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
          VehicleDetailsFragmentInjector.injectHttpClient(instance, appComponent.httpClientProvider.get());
          VehicleDetailsFragmentInjector.injectAnalyticsManager(instance, appComponent.analyticsManagerProvider.get());
          return instance;
        }
      }

      /**
       * Factory for BankAccountFragment components inside the PAN activity.
       */
      private static final class BankAccountFragmentComponentFactory implements BankAccountFragmentComponent.Factory {
        private final AppComponentImpl appComponent;

        private final PanUpdateSubcomponent panUpdateSubcomponent;

        private BankAccountFragmentComponentFactory(AppComponentImpl appComponent,
            PanUpdateSubcomponent panUpdateSubcomponent) {
          this.appComponent = appComponent;
          this.panUpdateSubcomponent = panUpdateSubcomponent;
        }

        @Override
        public BankAccountFragmentComponent create(BankAccountFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new BankAccountFragmentComponentImpl(appComponent, panUpdateSubcomponent, fragment);
        }
      }

      private static final class BankAccountFragmentComponentImpl implements BankAccountFragmentComponent {
        private final AppComponentImpl appComponent;

        private final PanUpdateSubcomponent panUpdateSubcomponent;

        private final BankAccountFragmentComponentImpl bankAccountFragmentComponentImpl = this;

        private BankAccountFragmentComponentImpl(AppComponentImpl appComponent,
            PanUpdateSubcomponent panUpdateSubcomponent, BankAccountFragment fragmentParam) {
          this.appComponent = appComponent;
          this.panUpdateSubcomponent = panUpdateSubcomponent;
        }

        @Override
        public void inject(BankAccountFragment fragment) {
          injectBankAccountFragment(fragment);
        }

        /**
         * Sets only the parent dispatching injector and the cached view model factory.
         */
        private BankAccountFragment injectBankAccountFragment(BankAccountFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, panUpdateSubcomponent.dispatchingInjector());
          BaseFragmentInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
          return instance;
        }
      }

      /**
       * Factory for UpdateDetailsSheet components inside the PAN activity.
       */
      private static final class UpdateDetailsSheetComponentFactory implements UpdateDetailsSheetComponent.Factory {
        private final AppComponentImpl appComponent;

        private final PanUpdateSubcomponent panUpdateSubcomponent;

        private UpdateDetailsSheetComponentFactory(AppComponentImpl appComponent,
            PanUpdateSubcomponent panUpdateSubcomponent) {
          this.appComponent = appComponent;
          this.panUpdateSubcomponent = panUpdateSubcomponent;
        }

        @Override
        public UpdateDetailsSheetComponent create(UpdateDetailsSheet sheet) {
          Preconditions.checkNotNull(sheet);
          return new UpdateDetailsSheetComponentImpl(appComponent, panUpdateSubcomponent, sheet);
        }
      }

      private static final class UpdateDetailsSheetComponentImpl implements UpdateDetailsSheetComponent {
        private final AppComponentImpl appComponent;

        private final PanUpdateSubcomponent panUpdateSubcomponent;

        private final UpdateDetailsSheetComponentImpl updateDetailsSheetComponentImpl = this;

        private UpdateDetailsSheetComponentImpl(AppComponentImpl appComponent,
            PanUpdateSubcomponent panUpdateSubcomponent, UpdateDetailsSheet bottomSheetParam) {
          this.appComponent = appComponent;
          this.panUpdateSubcomponent = panUpdateSubcomponent;
        }

        @Override
        public void inject(UpdateDetailsSheet sheet) {
          injectUpdateDetailsSheet(sheet);
        }

        /**
         * Sets only the view model factory, with no AndroidInjector.
         */
        private UpdateDetailsSheet injectUpdateDetailsSheet(UpdateDetailsSheet instance) {
          BaseSheetInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
          return instance;
        }
      }

      /**
       * Factory for GenderSheet components inside the PAN activity.
       */
      private static final class GenderSheetComponentFactory implements GenderSheetComponent.Factory {
        private final AppComponentImpl appComponent;

        private final PanUpdateSubcomponent panUpdateSubcomponent;

        private GenderSheetComponentFactory(AppComponentImpl appComponent,
            PanUpdateSubcomponent panUpdateSubcomponent) {
          this.appComponent = appComponent;
          this.panUpdateSubcomponent = panUpdateSubcomponent;
        }

        @Override
        public GenderSheetComponent create(GenderSheet sheet) {
          Preconditions.checkNotNull(sheet);
          return new GenderSheetComponentImpl(appComponent, panUpdateSubcomponent, sheet);
        }
      }

      private static final class GenderSheetComponentImpl implements GenderSheetComponent {
        private final AppComponentImpl appComponent;

        private final PanUpdateSubcomponent panUpdateSubcomponent;

        private final GenderSheetComponentImpl genderSheetComponentImpl = this;

        private GenderSheetComponentImpl(AppComponentImpl appComponent,
            PanUpdateSubcomponent panUpdateSubcomponent, GenderSheet bottomSheetParam) {
          this.appComponent = appComponent;
          this.panUpdateSubcomponent = panUpdateSubcomponent;
        }

        @Override
        public void inject(GenderSheet sheet) {
          injectGenderSheet(sheet);
        }

        /**
         * Same single-member injection as every sheet under an activity.
         */
        private GenderSheet injectGenderSheet(GenderSheet instance) {
          BaseSheetInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
          return instance;
        }
      }

      /**
       * Factory for OwnershipSheet components inside the PAN activity.
       */
      private static final class OwnershipSheetComponentFactory implements OwnershipSheetComponent.Factory {
        private final AppComponentImpl appComponent;

        private final PanUpdateSubcomponent panUpdateSubcomponent;

        private OwnershipSheetComponentFactory(AppComponentImpl appComponent,
            PanUpdateSubcomponent panUpdateSubcomponent) {
          this.appComponent = appComponent;
          this.panUpdateSubcomponent = panUpdateSubcomponent;
        }

        @Override
        public OwnershipSheetComponent create(OwnershipSheet sheet) {
          Preconditions.checkNotNull(sheet);
          return new OwnershipSheetComponentImpl(appComponent, panUpdateSubcomponent, sheet);
        }
      }

      private static final class OwnershipSheetComponentImpl implements OwnershipSheetComponent {
        private final AppComponentImpl appComponent;

        private final PanUpdateSubcomponent panUpdateSubcomponent;

        private final OwnershipSheetComponentImpl ownershipSheetComponentImpl = this;

        private OwnershipSheetComponentImpl(AppComponentImpl appComponent,
            PanUpdateSubcomponent panUpdateSubcomponent, OwnershipSheet bottomSheetParam) {
          this.appComponent = appComponent;
          this.panUpdateSubcomponent = panUpdateSubcomponent;
        }

        @Override
        public void inject(OwnershipSheet sheet) {
          injectOwnershipSheet(sheet);
        }

        /**
         * Sets the view model factory from the app's cached provider.
         */
        private OwnershipSheet injectOwnershipSheet(OwnershipSheet instance) {
          BaseSheetInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
          return instance;
        }
      }

      /**
       * Factory for FuelTypeSheet components inside the PAN activity.
       */
      private static final class FuelTypeSheetComponentFactory implements FuelTypeSheetComponent.Factory {
        private final AppComponentImpl appComponent;

        private final PanUpdateSubcomponent panUpdateSubcomponent;

        private FuelTypeSheetComponentFactory(AppComponentImpl appComponent,
            PanUpdateSubcomponent panUpdateSubcomponent) {
          this.appComponent = appComponent;
          this.panUpdateSubcomponent = panUpdateSubcomponent;
        }

        @Override
        public FuelTypeSheetComponent create(FuelTypeSheet sheet) {
          Preconditions.checkNotNull(sheet);
          return new FuelTypeSheetComponentImpl(appComponent, panUpdateSubcomponent, sheet);
        }
      }

      private static final class FuelTypeSheetComponentImpl implements FuelTypeSheetComponent {
        private final AppComponentImpl appComponent;

        private final PanUpdateSubcomponent panUpdateSubcomponent;

        private final FuelTypeSheetComponentImpl fuelTypeSheetComponentImpl = this;

        private FuelTypeSheetComponentImpl(AppComponentImpl appComponent,
            PanUpdateSubcomponent panUpdateSubcomponent, FuelTypeSheet bottomSheetParam) {
          this.appComponent = appComponent;
          this.panUpdateSubcomponent = panUpdateSubcomponent;
        }

        @Override
        public void inject(FuelTypeSheet sheet) {
          injectFuelTypeSheet(sheet);
        }

        /**
         * The last sheet injection under the PAN activity, setting only the view model factory.
         */
        private FuelTypeSheet injectFuelTypeSheet(FuelTypeSheet instance) {
          BaseSheetInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
          return instance;
        }
      }
    }

    /**
     * Builds one AadharUpdateSubcomponent per CaptanAadharUpdateActivity. It is reached from the
     * app map under that class.
     */
    private static final class AadharUpdateSubcomponentFactory implements CaptanAadharUpdateActivityComponent.Factory {
      private final AppComponentImpl appComponent;

      private AadharUpdateSubcomponentFactory(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CaptanAadharUpdateActivityComponent create(CaptanAadharUpdateActivity activity) {
        // A null activity throws NullPointerException here.
        Preconditions.checkNotNull(activity);
        return new AadharUpdateSubcomponent(appComponent, activity);
      }
    }

    /**
     * Component for one CaptanAadharUpdateActivity, with the same seven nested providers and
     * fifteen-entry map pattern as the other activity components.
     */
    private static final class AadharUpdateSubcomponent implements CaptanAadharUpdateActivityComponent {
      private final AppComponentImpl appComponent;

      /**
       * Self-reference passed by the Providers in initialize into each nested factory.
       */
      private final AadharUpdateSubcomponent aadharUpdateSubcomponent = this;

      /**
       * First of the seven providers set in initialize and read by activityInjectorMap.
       */
      private Provider<CaptainInfoFragmentComponent.Factory> captainInfoFragmentFactoryProvider;

      private Provider<VehicleDetailsFragmentComponent.Factory> vehicleDetailsFragmentFactoryProvider;

      private Provider<BankAccountFragmentComponent.Factory> bankAccountFragmentFactoryProvider;

      private Provider<UpdateDetailsSheetComponent.Factory> updateDetailsSheetFactoryProvider;

      private Provider<GenderSheetComponent.Factory> genderSheetFactoryProvider;

      private Provider<OwnershipSheetComponent.Factory> ownershipSheetFactoryProvider;

      private Provider<FuelTypeSheetComponent.Factory> fuelTypeSheetFactoryProvider;

      /**
       * Stores appComponent before initialize, for the Providers created there.
       */
      private AadharUpdateSubcomponent(AppComponentImpl appComponent,
          CaptanAadharUpdateActivity captanAadharUpdateActivityParam) {
        this.appComponent = appComponent;

        initialize(captanAadharUpdateActivityParam);
      }

      /**
       * Set as this activity's fragment injector; a new map is built on each call.
       */
      private DispatchingAndroidInjector<Fragment> fragmentInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), ImmutableMap.of());
      }

      /**
       * Serves the activity itself and each nested fragment component.
       */
      private DispatchingAndroidInjector<Object> dispatchingInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), ImmutableMap.of());
      }

      /**
       * Builds the seven providers bound to the Aadhar subcomponent, calling none of them yet.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final CaptanAadharUpdateActivity captanAadharUpdateActivityParam) {
        // Each get returns a CaptainInfo factory carrying this subcomponent.
        this.captainInfoFragmentFactoryProvider = new Provider<CaptainInfoFragmentComponent.Factory>() {
          @Override
          public CaptainInfoFragmentComponent.Factory get() {
            return new CaptainInfoFragmentComponentFactory(appComponent, aadharUpdateSubcomponent);
          }
        };
        this.vehicleDetailsFragmentFactoryProvider = new Provider<VehicleDetailsFragmentComponent.Factory>() {
          @Override
          public VehicleDetailsFragmentComponent.Factory get() {
            return new VehicleDetailsFragmentComponentFactory(appComponent, aadharUpdateSubcomponent);
          }
        };
        this.bankAccountFragmentFactoryProvider = new Provider<BankAccountFragmentComponent.Factory>() {
          @Override
          public BankAccountFragmentComponent.Factory get() {
            return new BankAccountFragmentComponentFactory(appComponent, aadharUpdateSubcomponent);
          }
        };
        this.updateDetailsSheetFactoryProvider = new Provider<UpdateDetailsSheetComponent.Factory>() {
          @Override
          public UpdateDetailsSheetComponent.Factory get() {
            return new UpdateDetailsSheetComponentFactory(appComponent, aadharUpdateSubcomponent);
          }
        };
        this.genderSheetFactoryProvider = new Provider<GenderSheetComponent.Factory>() {
          @Override
          public GenderSheetComponent.Factory get() {
            return new GenderSheetComponentFactory(appComponent, aadharUpdateSubcomponent);
          }
        };
        this.ownershipSheetFactoryProvider = new Provider<OwnershipSheetComponent.Factory>() {
          @Override
          public OwnershipSheetComponent.Factory get() {
            return new OwnershipSheetComponentFactory(appComponent, aadharUpdateSubcomponent);
          }
        };
        this.fuelTypeSheetFactoryProvider = new Provider<FuelTypeSheetComponent.Factory>() {
          @Override
          public FuelTypeSheetComponent.Factory get() {
            return new FuelTypeSheetComponentFactory(appComponent, aadharUpdateSubcomponent);
          }
        };
      }

      /**
       * Reached through the app dispatcher under CaptanAadharUpdateActivity.class.
       */
      @Override
      public void inject(CaptanAadharUpdateActivity activity) {
        injectAadharUpdateActivity(activity);
      }

      /**
       * Sets the same five members as the PAN activity, with its own activity-specific injector
       * for analytics. It gets no HTTP client.
       */
      private CaptanAadharUpdateActivity injectAadharUpdateActivity(
          CaptanAadharUpdateActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingInjector());
        BaseActivityInjector.injectFragmentInjector(instance, fragmentInjector());
        BaseActivityInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
        BaseActivityInjector.injectPrefsManager(instance, appComponent.prefsManagerProvider.get());
        CaptanAadharUpdateActivityInjector.injectAnalyticsManager(instance, appComponent.analyticsManagerProvider.get());
        return instance;
      }

      /**
       * Same fifteen keys; the last seven values bind nested components to this activity's
       * subcomponent.
       */
      private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorMap() {
        return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builder()
        .put(CaptainDetailsActivity.class, (Provider) appComponent.captainDetailsActivitySubcomponentFactory)
        .put(MainScreen.class, (Provider) appComponent.mainScreenSubcomponentFactory)
        .put(CaptanAadharUpdateActivity.class, (Provider) appComponent.aadharUpdateSubcomponentFactory)
        .put(CaptainPanUpdateActivity.class, (Provider) appComponent.panUpdateSubcomponentFactory)
        .put(CaptainDetails.class, (Provider) appComponent.captainDetailsSubcomponentFactory)
        .put(SearchCaptainActivity.class, (Provider) appComponent.searchCaptainSubcomponentFactory)
        .put(MobileNumberSheet.class, (Provider) appComponent.registerSubcomponentFactory)
        .put(OtpVerificationSheet.class, (Provider) appComponent.panUpdateInjectorFactory)
        .put(CaptainInfoFragment.class, (Provider) captainInfoFragmentFactoryProvider)
        .put(VehicleDetailsFragment.class, (Provider) vehicleDetailsFragmentFactoryProvider)
        .put(BankAccountFragment.class, (Provider) bankAccountFragmentFactoryProvider)
        .put(UpdateDetailsSheet.class, (Provider) updateDetailsSheetFactoryProvider)
        .put(GenderSheet.class, (Provider) genderSheetFactoryProvider)
        .put(OwnershipSheet.class, (Provider) ownershipSheetFactoryProvider)
        .put(FuelTypeSheet.class, (Provider) fuelTypeSheetFactoryProvider)
        .build();
      }

      /**
       * Factory for CaptainInfoFragment components inside the Aadhar activity.
       */
      private static final class CaptainInfoFragmentComponentFactory implements CaptainInfoFragmentComponent.Factory {
        private final AppComponentImpl appComponent;

        private final AadharUpdateSubcomponent aadharUpdateSubcomponent;

        private CaptainInfoFragmentComponentFactory(AppComponentImpl appComponent,
            AadharUpdateSubcomponent aadharUpdateSubcomponent) {
          this.appComponent = appComponent;
          this.aadharUpdateSubcomponent = aadharUpdateSubcomponent;
        }

        @Override
        public CaptainInfoFragmentComponent create(CaptainInfoFragment fragment) {
          // Rejects a null fragment with NullPointerException.
          Preconditions.checkNotNull(fragment);
          return new CaptainInfoFragmentComponentImpl(appComponent, aadharUpdateSubcomponent, fragment);
        }
      }

      /**
       * Per-fragment component holding the app and Aadhar activity references.
       */
      private static final class CaptainInfoFragmentComponentImpl implements CaptainInfoFragmentComponent {
        private final AppComponentImpl appComponent;

        private final AadharUpdateSubcomponent aadharUpdateSubcomponent;

        private final CaptainInfoFragmentComponentImpl captainInfoFragmentComponentImpl = this;

        private CaptainInfoFragmentComponentImpl(AppComponentImpl appComponent,
            AadharUpdateSubcomponent aadharUpdateSubcomponent, CaptainInfoFragment fragmentParam) {
          this.appComponent = appComponent;
          this.aadharUpdateSubcomponent = aadharUpdateSubcomponent;
        }

        @Override
        public void inject(CaptainInfoFragment fragment) {
          injectCaptainInfoFragment(fragment);
        }

        /**
         * Sets three members, with the dispatching injector taken from the Aadhar subcomponent.
         */
        private CaptainInfoFragment injectCaptainInfoFragment(CaptainInfoFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, aadharUpdateSubcomponent.dispatchingInjector());
          BaseFragmentInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
          CaptainInfoFragmentInjector.injectAnalyticsManager(instance, appComponent.analyticsManagerProvider.get());
          return instance;
        }
      }

      /**
       * Factory for VehicleDetailsFragment components inside the Aadhar activity.
       */
      private static final class VehicleDetailsFragmentComponentFactory implements VehicleDetailsFragmentComponent.Factory {
        private final AppComponentImpl appComponent;

        private final AadharUpdateSubcomponent aadharUpdateSubcomponent;

        private VehicleDetailsFragmentComponentFactory(AppComponentImpl appComponent,
            AadharUpdateSubcomponent aadharUpdateSubcomponent) {
          this.appComponent = appComponent;
          this.aadharUpdateSubcomponent = aadharUpdateSubcomponent;
        }

        @Override
        public VehicleDetailsFragmentComponent create(VehicleDetailsFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new VehicleDetailsFragmentComponentImpl(appComponent, aadharUpdateSubcomponent, fragment);
        }
      }

      /**
       * Per-fragment component for VehicleDetailsFragment in this activity.
       */
      private static final class VehicleDetailsFragmentComponentImpl implements VehicleDetailsFragmentComponent {
        private final AppComponentImpl appComponent;

        private final AadharUpdateSubcomponent aadharUpdateSubcomponent;

        private final VehicleDetailsFragmentComponentImpl vehicleDetailsFragmentComponentImpl = this;

        private VehicleDetailsFragmentComponentImpl(AppComponentImpl appComponent,
            AadharUpdateSubcomponent aadharUpdateSubcomponent, VehicleDetailsFragment fragmentParam) {
          this.appComponent = appComponent;
          this.aadharUpdateSubcomponent = aadharUpdateSubcomponent;
        }

        @Override
        public void inject(VehicleDetailsFragment fragment) {
          injectVehicleDetailsFragment(fragment);
        }

        /**
         * Sets four members, including the cached HTTP client and analytics manager.
         */
        private VehicleDetailsFragment injectVehicleDetailsFragment(VehicleDetailsFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, aadharUpdateSubcomponent.dispatchingInjector());
          BaseFragmentInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
          VehicleDetailsFragmentInjector.injectHttpClient(instance, appComponent.httpClientProvider.get());
          VehicleDetailsFragmentInjector.injectAnalyticsManager(instance, appComponent.analyticsManagerProvider.get());
          return instance;
        }
      }

      /**
       * Factory for BankAccountFragment components inside the Aadhar activity.
       */
      private static final class BankAccountFragmentComponentFactory implements BankAccountFragmentComponent.Factory {
        private final AppComponentImpl appComponent;

        private final AadharUpdateSubcomponent aadharUpdateSubcomponent;

        private BankAccountFragmentComponentFactory(AppComponentImpl appComponent,
            AadharUpdateSubcomponent aadharUpdateSubcomponent) {
          this.appComponent = appComponent;
          this.aadharUpdateSubcomponent = aadharUpdateSubcomponent;
        }

        @Override
        public BankAccountFragmentComponent create(BankAccountFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new BankAccountFragmentComponentImpl(appComponent, aadharUpdateSubcomponent, fragment);
        }
      }

      private static final class BankAccountFragmentComponentImpl implements BankAccountFragmentComponent {
        private final AppComponentImpl appComponent;

        private final AadharUpdateSubcomponent aadharUpdateSubcomponent;

        private final BankAccountFragmentComponentImpl bankAccountFragmentComponentImpl = this;

        private BankAccountFragmentComponentImpl(AppComponentImpl appComponent,
            AadharUpdateSubcomponent aadharUpdateSubcomponent, BankAccountFragment fragmentParam) {
          this.appComponent = appComponent;
          this.aadharUpdateSubcomponent = aadharUpdateSubcomponent;
        }

        @Override
        public void inject(BankAccountFragment fragment) {
          injectBankAccountFragment(fragment);
        }

        /**
         * Sets two members: the parent dispatching injector and the shared view model factory.
         */
        private BankAccountFragment injectBankAccountFragment(BankAccountFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, aadharUpdateSubcomponent.dispatchingInjector());
          BaseFragmentInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
          return instance;
        }
      }

      /**
       * Factory for UpdateDetailsSheet components inside the Aadhar activity.
       */
      private static final class UpdateDetailsSheetComponentFactory implements UpdateDetailsSheetComponent.Factory {
        private final AppComponentImpl appComponent;

        private final AadharUpdateSubcomponent aadharUpdateSubcomponent;

        private UpdateDetailsSheetComponentFactory(AppComponentImpl appComponent,
            AadharUpdateSubcomponent aadharUpdateSubcomponent) {
          this.appComponent = appComponent;
          this.aadharUpdateSubcomponent = aadharUpdateSubcomponent;
        }

        @Override
        public UpdateDetailsSheetComponent create(UpdateDetailsSheet sheet) {
          Preconditions.checkNotNull(sheet);
          return new UpdateDetailsSheetComponentImpl(appComponent, aadharUpdateSubcomponent, sheet);
        }
      }

      private static final class UpdateDetailsSheetComponentImpl implements UpdateDetailsSheetComponent {
        private final AppComponentImpl appComponent;

        private final AadharUpdateSubcomponent aadharUpdateSubcomponent;

        private final UpdateDetailsSheetComponentImpl updateDetailsSheetComponentImpl = this;

        private UpdateDetailsSheetComponentImpl(AppComponentImpl appComponent,
            AadharUpdateSubcomponent aadharUpdateSubcomponent, UpdateDetailsSheet bottomSheetParam) {
          this.appComponent = appComponent;
          this.aadharUpdateSubcomponent = aadharUpdateSubcomponent;
        }

        @Override
        public void inject(UpdateDetailsSheet sheet) {
          injectUpdateDetailsSheet(sheet);
        }

        /**
         * Sets only the view model factory; the sheet gets no AndroidInjector.
         */
        private UpdateDetailsSheet injectUpdateDetailsSheet(UpdateDetailsSheet instance) {
          BaseSheetInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
          return instance;
        }
      }

      /**
       * Factory for GenderSheet components inside the Aadhar activity.
       */
      private static final class GenderSheetComponentFactory implements GenderSheetComponent.Factory {
        private final AppComponentImpl appComponent;

        private final AadharUpdateSubcomponent aadharUpdateSubcomponent;

        private GenderSheetComponentFactory(AppComponentImpl appComponent,
            AadharUpdateSubcomponent aadharUpdateSubcomponent) {
          this.appComponent = appComponent;
          this.aadharUpdateSubcomponent = aadharUpdateSubcomponent;
        }

        @Override
        public GenderSheetComponent create(GenderSheet sheet) {
          Preconditions.checkNotNull(sheet);
          return new GenderSheetComponentImpl(appComponent, aadharUpdateSubcomponent, sheet);
        }
      }

      private static final class GenderSheetComponentImpl implements GenderSheetComponent {
        private final AppComponentImpl appComponent;

        private final AadharUpdateSubcomponent aadharUpdateSubcomponent;

        private final GenderSheetComponentImpl genderSheetComponentImpl = this;

        private GenderSheetComponentImpl(AppComponentImpl appComponent,
            AadharUpdateSubcomponent aadharUpdateSubcomponent, GenderSheet bottomSheetParam) {
          this.appComponent = appComponent;
          this.aadharUpdateSubcomponent = aadharUpdateSubcomponent;
        }

        @Override
        public void inject(GenderSheet sheet) {
          injectGenderSheet(sheet);
        }

        /**
         * Same single-member injection as the other sheets.
         */
        private GenderSheet injectGenderSheet(GenderSheet instance) {
          BaseSheetInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
          return instance;
        }
      }

      /**
       * Factory for OwnershipSheet components inside the Aadhar activity.
       */
      private static final class OwnershipSheetComponentFactory implements OwnershipSheetComponent.Factory {
        private final AppComponentImpl appComponent;

        private final AadharUpdateSubcomponent aadharUpdateSubcomponent;

        private OwnershipSheetComponentFactory(AppComponentImpl appComponent,
            AadharUpdateSubcomponent aadharUpdateSubcomponent) {
          this.appComponent = appComponent;
          this.aadharUpdateSubcomponent = aadharUpdateSubcomponent;
        }

        @Override
        public OwnershipSheetComponent create(OwnershipSheet sheet) {
          Preconditions.checkNotNull(sheet);
          return new OwnershipSheetComponentImpl(appComponent, aadharUpdateSubcomponent, sheet);
        }
      }

      private static final class OwnershipSheetComponentImpl implements OwnershipSheetComponent {
        private final AppComponentImpl appComponent;

        private final AadharUpdateSubcomponent aadharUpdateSubcomponent;

        private final OwnershipSheetComponentImpl ownershipSheetComponentImpl = this;

        private OwnershipSheetComponentImpl(AppComponentImpl appComponent,
            AadharUpdateSubcomponent aadharUpdateSubcomponent, OwnershipSheet bottomSheetParam) {
          this.appComponent = appComponent;
          this.aadharUpdateSubcomponent = aadharUpdateSubcomponent;
        }

        @Override
        public void inject(OwnershipSheet sheet) {
          injectOwnershipSheet(sheet);
        }

        /**
         * Sets the view model factory from the app's cached provider.
         */
        private OwnershipSheet injectOwnershipSheet(OwnershipSheet instance) {
          BaseSheetInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
          return instance;
        }
      }

      /**
       * Factory for FuelTypeSheet components inside the Aadhar activity.
       */
      private static final class FuelTypeSheetComponentFactory implements FuelTypeSheetComponent.Factory {
        private final AppComponentImpl appComponent;

        private final AadharUpdateSubcomponent aadharUpdateSubcomponent;

        private FuelTypeSheetComponentFactory(AppComponentImpl appComponent,
            AadharUpdateSubcomponent aadharUpdateSubcomponent) {
          this.appComponent = appComponent;
          this.aadharUpdateSubcomponent = aadharUpdateSubcomponent;
        }

        @Override
        public FuelTypeSheetComponent create(FuelTypeSheet sheet) {
          Preconditions.checkNotNull(sheet);
          return new FuelTypeSheetComponentImpl(appComponent, aadharUpdateSubcomponent, sheet);
        }
      }

      private static final class FuelTypeSheetComponentImpl implements FuelTypeSheetComponent {
        private final AppComponentImpl appComponent;

        private final AadharUpdateSubcomponent aadharUpdateSubcomponent;

        private final FuelTypeSheetComponentImpl fuelTypeSheetComponentImpl = this;

        private FuelTypeSheetComponentImpl(AppComponentImpl appComponent,
            AadharUpdateSubcomponent aadharUpdateSubcomponent, FuelTypeSheet bottomSheetParam) {
          this.appComponent = appComponent;
          this.aadharUpdateSubcomponent = aadharUpdateSubcomponent;
        }

        @Override
        public void inject(FuelTypeSheet sheet) {
          injectFuelTypeSheet(sheet);
        }

        /**
         * The last sheet injection for this activity.
         */
        private FuelTypeSheet injectFuelTypeSheet(FuelTypeSheet instance) {
          BaseSheetInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
          return instance;
        }
      }
    }

    /**
     * Sits at app level, so the MobileNumberSheet component is not tied to any activity and holds only
     * the app component.
     */
    private static final class RegisterInjectorFactory implements RegisterSheetComponent.Factory {
      private final AppComponentImpl appComponent;

      private RegisterInjectorFactory(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public RegisterSheetComponent create(MobileNumberSheet sheet) {
        // A null sheet is rejected here. Each create yields a separate RegisterInjector for that
        // one sheet.
        Preconditions.checkNotNull(sheet);
        return new RegisterInjector(appComponent, sheet);
      }
    }

    /**
     * Component for one MobileNumberSheet. It is built from the app map or any activity map under
     * MobileNumberSheet.class, since all six hold the same app-level provider.
     */
    private static final class RegisterInjector implements RegisterSheetComponent {
      private final AppComponentImpl appComponent;

      private final RegisterInjector registerInjector = this;

      private RegisterInjector(AppComponentImpl appComponent, MobileNumberSheet registerSheetParam) {
        this.appComponent = appComponent;
      }

      @Override
      public void inject(MobileNumberSheet sheet) {
        injectRegister(sheet);
      }

      /**
       * MobileNumberSheet receives the shared view model factory and the analytics manager. There is
       * no dispatching injector, since it is not an activity-nested fragment.
       */
      private MobileNumberSheet injectRegister(MobileNumberSheet instance) {
        BaseSheetInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
        RegisterSheetInjector.injectAnalyticsManager(instance, appComponent.analyticsManagerProvider.get());
        return instance;
      }
    }

    /**
     * Creates one PanUpdateInjector per OtpVerificationSheet. It is listed under
     * OtpVerificationSheet.class in the app map and in all five activity maps.
     */
    private static final class PanUpdateInjectorFactory implements PanUpdateSheetComponent.Factory {
      private final AppComponentImpl appComponent;

      private PanUpdateInjectorFactory(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PanUpdateSheetComponent create(OtpVerificationSheet sheet) {
        // A null sheet throws NullPointerException here.
        Preconditions.checkNotNull(sheet);
        return new PanUpdateInjector(appComponent, sheet);
      }
    }

    /**
     * Component for one OtpVerificationSheet, holding only the app component.
     */
    private static final class PanUpdateInjector implements PanUpdateSheetComponent {
      private final AppComponentImpl appComponent;

      private final PanUpdateInjector panUpdateInjector = this;

      private PanUpdateInjector(AppComponentImpl appComponent, OtpVerificationSheet panSheetParam) {
        this.appComponent = appComponent;
      }

      @Override
      public void inject(OtpVerificationSheet sheet) {
        injectPanSheet(sheet);
      }

      /**
       * Same members as MobileNumberSheet: view model factory, then analytics manager.
       */
      private OtpVerificationSheet injectPanSheet(OtpVerificationSheet instance) {
        BaseSheetInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
        PanUpdateSheetInjector.injectAnalyticsManager(instance, appComponent.analyticsManagerProvider.get());
        return instance;
      }
    }

    /**
     * Builds one CaptainDetailsInjector per CaptainDetails instance, from the provider registered
     * under CaptainDetails.class.
     */
    private static final class CaptainDetailsInjectorFactory implements CaptainDetailsComponent.Factory {
      private final AppComponentImpl appComponent;

      private CaptainDetailsInjectorFactory(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CaptainDetailsComponent create(CaptainDetails details) {
        // A null instance throws NullPointerException here.
        Preconditions.checkNotNull(details);
        return new CaptainDetailsInjector(appComponent, details);
      }
    }

    /**
     * Component for one CaptainDetails. Unlike the activity components, it has no nested map and
     * no dispatching injector.
     */
    private static final class CaptainDetailsInjector implements CaptainDetailsComponent {
      private final AppComponentImpl appComponent;

      private final CaptainDetailsInjector captainDetailsInjector = this;

      private CaptainDetailsInjector(AppComponentImpl appComponent, CaptainDetails captainDetailsParam) {
        this.appComponent = appComponent;
      }

      @Override
      public void inject(CaptainDetails details) {
        injectCaptainDetails(details);
      }

      /**
       * Sets a single member, the API.
       */
      private CaptainDetails injectCaptainDetails(CaptainDetails instance) {
        // Comes from the same cached provider the two repository factories were built with, so
        // CaptainDetails shares that API object.
        CaptainDetailsApiInjector.injectApi(instance, appComponent.rapidoManagerApiProvider.get());
        return instance;
      }
    }

    /**
     * Builds one SearchCaptainSubcomponent per SearchCaptainActivity. It is reached from the app
     * map under SearchCaptainActivity.class.
     */
    private static final class SearchCaptainSubcomponentFactory implements SearchCaptainActivityComponent.Factory {
      private final AppComponentImpl appComponent;

      private SearchCaptainSubcomponentFactory(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SearchCaptainActivityComponent create(SearchCaptainActivity activity) {
        // A null activity throws NullPointerException here.
        Preconditions.checkNotNull(activity);
        return new SearchCaptainSubcomponent(appComponent, activity);
      }
    }

    /**
     * Component for one SearchCaptainActivity, with the same seven nested providers and
     * fifteen-entry map as the other activity components.
     */
    private static final class SearchCaptainSubcomponent implements SearchCaptainActivityComponent {
      private final AppComponentImpl appComponent;

      /**
       * Self-reference for the anonymous Providers in initialize.
       */
      private final SearchCaptainSubcomponent searchCaptainSubcomponent = this;

      /**
       * First of the seven providers set in initialize and read by activityInjectorMap.
       */
      private Provider<CaptainInfoFragmentComponent.Factory> captainInfoFragmentFactoryProvider;

      private Provider<VehicleDetailsFragmentComponent.Factory> vehicleDetailsFragmentFactoryProvider;

      private Provider<BankAccountFragmentComponent.Factory> bankAccountFragmentFactoryProvider;

      private Provider<UpdateDetailsSheetComponent.Factory> updateDetailsSheetFactoryProvider;

      private Provider<GenderSheetComponent.Factory> genderSheetFactoryProvider;

      private Provider<OwnershipSheetComponent.Factory> ownershipSheetFactoryProvider;

      private Provider<FuelTypeSheetComponent.Factory> fuelTypeSheetFactoryProvider;

      /**
       * Stores appComponent before initialize, for the Providers created there.
       */
      private SearchCaptainSubcomponent(AppComponentImpl appComponent,
          SearchCaptainActivity searchCaptainActivityParam) {
        this.appComponent = appComponent;

        initialize(searchCaptainActivityParam);
      }

      /**
       * Set as this activity's fragment injector; each call rebuilds the map.
       */
      private DispatchingAndroidInjector<Fragment> fragmentInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), ImmutableMap.of());
      }

      /**
       * Used both by the activity and by every nested fragment component.
       */
      private DispatchingAndroidInjector<Object> dispatchingInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), ImmutableMap.of());
      }

      /**
       * Builds the seven providers bound to the search subcomponent, calling none of them yet.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final SearchCaptainActivity searchCaptainActivityParam) {
        // Each get returns a CaptainInfo factory carrying this subcomponent.
        this.captainInfoFragmentFactoryProvider = new Provider<CaptainInfoFragmentComponent.Factory>() {
          @Override
          public CaptainInfoFragmentComponent.Factory get() {
            return new CaptainInfoFragmentComponentFactory(appComponent, searchCaptainSubcomponent);
          }
        };
        this.vehicleDetailsFragmentFactoryProvider = new Provider<VehicleDetailsFragmentComponent.Factory>() {
          @Override
          public VehicleDetailsFragmentComponent.Factory get() {
            return new VehicleDetailsFragmentComponentFactory(appComponent, searchCaptainSubcomponent);
          }
        };
        this.bankAccountFragmentFactoryProvider = new Provider<BankAccountFragmentComponent.Factory>() {
          @Override
          public BankAccountFragmentComponent.Factory get() {
            return new BankAccountFragmentComponentFactory(appComponent, searchCaptainSubcomponent);
          }
        };
        this.updateDetailsSheetFactoryProvider = new Provider<UpdateDetailsSheetComponent.Factory>() {
          @Override
          public UpdateDetailsSheetComponent.Factory get() {
            return new UpdateDetailsSheetComponentFactory(appComponent, searchCaptainSubcomponent);
          }
        };
        this.genderSheetFactoryProvider = new Provider<GenderSheetComponent.Factory>() {
          @Override
          public GenderSheetComponent.Factory get() {
            return new GenderSheetComponentFactory(appComponent, searchCaptainSubcomponent);
          }
        };
        this.ownershipSheetFactoryProvider = new Provider<OwnershipSheetComponent.Factory>() {
          @Override
          public OwnershipSheetComponent.Factory get() {
            return new OwnershipSheetComponentFactory(appComponent, searchCaptainSubcomponent);
          }
        };
        this.fuelTypeSheetFactoryProvider = new Provider<FuelTypeSheetComponent.Factory>() {
          @Override
          public FuelTypeSheetComponent.Factory get() {
            return new FuelTypeSheetComponentFactory(appComponent, searchCaptainSubcomponent);
          }
        };
      }

      /**
       * Reached through the app dispatcher under SearchCaptainActivity.class.
       */
      @Override
      public void inject(SearchCaptainActivity activity) {
        injectSearchCaptain(activity);
      }

      /**
       * Sets four members: two dispatching injectors, then the cached view model factory and
       * PrefsManager. No analytics manager or HTTP client is set on this activity.
       */
      private SearchCaptainActivity injectSearchCaptain(SearchCaptainActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingInjector());
        BaseActivityInjector.injectFragmentInjector(instance, fragmentInjector());
        BaseActivityInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
        BaseActivityInjector.injectPrefsManager(instance, appComponent.prefsManagerProvider.get());
        return instance;
      }

      /**
       * Fifteen entries, as in every activity map. For example, a VehicleDetailsFragment here
       * finds vehicleDetailsFragmentFactoryProvider. Its get returns a factory bound to this
       * subcomponent, and create builds a component that sets four members, including the HTTP
       * client this activity never receives.
       */
      private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorMap() {
        return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builder()
        .put(CaptainDetailsActivity.class, (Provider) appComponent.captainDetailsActivitySubcomponentFactory)
        .put(MainScreen.class, (Provider) appComponent.mainScreenSubcomponentFactory)
        .put(CaptanAadharUpdateActivity.class, (Provider) appComponent.aadharUpdateSubcomponentFactory)
        .put(CaptainPanUpdateActivity.class, (Provider) appComponent.panUpdateSubcomponentFactory)
        .put(CaptainDetails.class, (Provider) appComponent.captainDetailsSubcomponentFactory)
        .put(SearchCaptainActivity.class, (Provider) appComponent.searchCaptainSubcomponentFactory)
        .put(MobileNumberSheet.class, (Provider) appComponent.registerSubcomponentFactory)
        .put(OtpVerificationSheet.class, (Provider) appComponent.panUpdateInjectorFactory)
        .put(CaptainInfoFragment.class, (Provider) captainInfoFragmentFactoryProvider)
        .put(VehicleDetailsFragment.class, (Provider) vehicleDetailsFragmentFactoryProvider)
        .put(BankAccountFragment.class, (Provider) bankAccountFragmentFactoryProvider)
        .put(UpdateDetailsSheet.class, (Provider) updateDetailsSheetFactoryProvider)
        .put(GenderSheet.class, (Provider) genderSheetFactoryProvider)
        .put(OwnershipSheet.class, (Provider) ownershipSheetFactoryProvider)
        .put(FuelTypeSheet.class, (Provider) fuelTypeSheetFactoryProvider)
        .build();
      }

      /**
       * Factory for CaptainInfoFragment components inside the search activity.
       */
      private static final class CaptainInfoFragmentComponentFactory implements CaptainInfoFragmentComponent.Factory {
        private final AppComponentImpl appComponent;

        private final SearchCaptainSubcomponent searchCaptainSubcomponent;

        private CaptainInfoFragmentComponentFactory(AppComponentImpl appComponent,
            SearchCaptainSubcomponent searchCaptainSubcomponent) {
          this.appComponent = appComponent;
          this.searchCaptainSubcomponent = searchCaptainSubcomponent;
        }

        @Override
        public CaptainInfoFragmentComponent create(CaptainInfoFragment fragment) {
          // Rejects a null fragment with NullPointerException.
          Preconditions.checkNotNull(fragment);
          return new CaptainInfoFragmentComponentImpl(appComponent, searchCaptainSubcomponent, fragment);
        }
      }

      /**
       * Per-fragment component holding the app and search activity references.
       */
      private static final class CaptainInfoFragmentComponentImpl implements CaptainInfoFragmentComponent {
        private final AppComponentImpl appComponent;

        private final SearchCaptainSubcomponent searchCaptainSubcomponent;

        private final CaptainInfoFragmentComponentImpl captainInfoFragmentComponentImpl = this;

        private CaptainInfoFragmentComponentImpl(AppComponentImpl appComponent,
            SearchCaptainSubcomponent searchCaptainSubcomponent, CaptainInfoFragment fragmentParam) {
          this.appComponent = appComponent;
          this.searchCaptainSubcomponent = searchCaptainSubcomponent;
        }

        @Override
        public void inject(CaptainInfoFragment fragment) {
          injectCaptainInfoFragment(fragment);
        }

        /**
         * Sets three members; the analytics manager is set here even though the host search
         * activity does not receive one.
         */
        private CaptainInfoFragment injectCaptainInfoFragment(CaptainInfoFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, searchCaptainSubcomponent.dispatchingInjector());
          BaseFragmentInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
          CaptainInfoFragmentInjector.injectAnalyticsManager(instance, appComponent.analyticsManagerProvider.get());
          return instance;
        }
      }

      /**
       * Factory for VehicleDetailsFragment components inside the search activity.
       */
      private static final class VehicleDetailsFragmentComponentFactory implements VehicleDetailsFragmentComponent.Factory {
        private final AppComponentImpl appComponent;

        private final SearchCaptainSubcomponent searchCaptainSubcomponent;

        private VehicleDetailsFragmentComponentFactory(AppComponentImpl appComponent,
            SearchCaptainSubcomponent searchCaptainSubcomponent) {
          this.appComponent = appComponent;
          this.searchCaptainSubcomponent = searchCaptainSubcomponent;
        }

        @Override
        public VehicleDetailsFragmentComponent create(VehicleDetailsFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new VehicleDetailsFragmentComponentImpl(appComponent, searchCaptainSubcomponent, fragment);
        }
      }

      /**
       * Per-fragment component for VehicleDetailsFragment in this activity.
       */
      private static final class VehicleDetailsFragmentComponentImpl implements VehicleDetailsFragmentComponent {
        private final AppComponentImpl appComponent;

        private final SearchCaptainSubcomponent searchCaptainSubcomponent;

        private final VehicleDetailsFragmentComponentImpl vehicleDetailsFragmentComponentImpl = this;

        private VehicleDetailsFragmentComponentImpl(AppComponentImpl appComponent,
            SearchCaptainSubcomponent searchCaptainSubcomponent, VehicleDetailsFragment fragmentParam) {
          this.appComponent = appComponent;
          this.searchCaptainSubcomponent = searchCaptainSubcomponent;
        }

        @Override
        public void inject(VehicleDetailsFragment fragment) {
          injectVehicleDetailsFragment(fragment);
        }

        /**
         * Sets four members, with the dispatching injector taken from the search subcomponent.
         */
        private VehicleDetailsFragment injectVehicleDetailsFragment(VehicleDetailsFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, searchCaptainSubcomponent.dispatchingInjector());
          BaseFragmentInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
          VehicleDetailsFragmentInjector.injectHttpClient(instance, appComponent.httpClientProvider.get());
          VehicleDetailsFragmentInjector.injectAnalyticsManager(instance, appComponent.analyticsManagerProvider.get());
          return instance;
        }
      }

      /**
       * Factory for BankAccountFragment components inside the search activity.
       */
      private static final class BankAccountFragmentComponentFactory implements BankAccountFragmentComponent.Factory {
        private final AppComponentImpl appComponent;

        private final SearchCaptainSubcomponent searchCaptainSubcomponent;

        private BankAccountFragmentComponentFactory(AppComponentImpl appComponent,
            SearchCaptainSubcomponent searchCaptainSubcomponent) {
          this.appComponent = appComponent;
          this.searchCaptainSubcomponent = searchCaptainSubcomponent;
        }

        @Override
        public BankAccountFragmentComponent create(BankAccountFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new BankAccountFragmentComponentImpl(appComponent, searchCaptainSubcomponent, fragment);
        }
      }

      private static final class BankAccountFragmentComponentImpl implements BankAccountFragmentComponent {
        private final AppComponentImpl appComponent;

        private final SearchCaptainSubcomponent searchCaptainSubcomponent;

        private final BankAccountFragmentComponentImpl bankAccountFragmentComponentImpl = this;

        private BankAccountFragmentComponentImpl(AppComponentImpl appComponent,
            SearchCaptainSubcomponent searchCaptainSubcomponent, BankAccountFragment fragmentParam) {
          this.appComponent = appComponent;
          this.searchCaptainSubcomponent = searchCaptainSubcomponent;
        }

        @Override
        public void inject(BankAccountFragment fragment) {
          injectBankAccountFragment(fragment);
        }

        /**
         * Sets two members: the parent dispatching injector and the shared view model factory.
         */
        private BankAccountFragment injectBankAccountFragment(BankAccountFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, searchCaptainSubcomponent.dispatchingInjector());
          BaseFragmentInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
          return instance;
        }
      }

      /**
       * Factory for UpdateDetailsSheet components inside the search activity.
       */
      private static final class UpdateDetailsSheetComponentFactory implements UpdateDetailsSheetComponent.Factory {
        private final AppComponentImpl appComponent;

        private final SearchCaptainSubcomponent searchCaptainSubcomponent;

        private UpdateDetailsSheetComponentFactory(AppComponentImpl appComponent,
            SearchCaptainSubcomponent searchCaptainSubcomponent) {
          this.appComponent = appComponent;
          this.searchCaptainSubcomponent = searchCaptainSubcomponent;
        }

        @Override
        public UpdateDetailsSheetComponent create(UpdateDetailsSheet sheet) {
          Preconditions.checkNotNull(sheet);
          return new UpdateDetailsSheetComponentImpl(appComponent, searchCaptainSubcomponent, sheet);
        }
      }

      private static final class UpdateDetailsSheetComponentImpl implements UpdateDetailsSheetComponent {
        private final AppComponentImpl appComponent;

        private final SearchCaptainSubcomponent searchCaptainSubcomponent;

        private final UpdateDetailsSheetComponentImpl updateDetailsSheetComponentImpl = this;

        private UpdateDetailsSheetComponentImpl(AppComponentImpl appComponent,
            SearchCaptainSubcomponent searchCaptainSubcomponent, UpdateDetailsSheet bottomSheetParam) {
          this.appComponent = appComponent;
          this.searchCaptainSubcomponent = searchCaptainSubcomponent;
        }

        @Override
        public void inject(UpdateDetailsSheet sheet) {
          injectUpdateDetailsSheet(sheet);
        }

        /**
         * Sets only the view model factory, with no AndroidInjector.
         */
        private UpdateDetailsSheet injectUpdateDetailsSheet(UpdateDetailsSheet instance) {
          BaseSheetInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
          return instance;
        }
      }

      /**
       * Factory for GenderSheet components inside the search activity.
       */
      private static final class GenderSheetComponentFactory implements GenderSheetComponent.Factory {
        private final AppComponentImpl appComponent;

        private final SearchCaptainSubcomponent searchCaptainSubcomponent;

        private GenderSheetComponentFactory(AppComponentImpl appComponent,
            SearchCaptainSubcomponent searchCaptainSubcomponent) {
          this.appComponent = appComponent;
          this.searchCaptainSubcomponent = searchCaptainSubcomponent;
        }

        @Override
        public GenderSheetComponent create(GenderSheet sheet) {
          Preconditions.checkNotNull(sheet);
          return new GenderSheetComponentImpl(appComponent, searchCaptainSubcomponent, sheet);
        }
      }

      private static final class GenderSheetComponentImpl implements GenderSheetComponent {
        private final AppComponentImpl appComponent;

        private final SearchCaptainSubcomponent searchCaptainSubcomponent;

        private final GenderSheetComponentImpl genderSheetComponentImpl = this;

        private GenderSheetComponentImpl(AppComponentImpl appComponent,
            SearchCaptainSubcomponent searchCaptainSubcomponent, GenderSheet bottomSheetParam) {
          this.appComponent = appComponent;
          this.searchCaptainSubcomponent = searchCaptainSubcomponent;
        }

        @Override
        public void inject(GenderSheet sheet) {
          injectGenderSheet(sheet);
        }

        /**
         * Same single-member injection as every sheet.
         */
        private GenderSheet injectGenderSheet(GenderSheet instance) {
          BaseSheetInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
          return instance;
        }
      }

      /**
       * Factory for OwnershipSheet components inside the search activity.
       */
      private static final class OwnershipSheetComponentFactory implements OwnershipSheetComponent.Factory {
        private final AppComponentImpl appComponent;

        private final SearchCaptainSubcomponent searchCaptainSubcomponent;

        private OwnershipSheetComponentFactory(AppComponentImpl appComponent,
            SearchCaptainSubcomponent searchCaptainSubcomponent) {
          this.appComponent = appComponent;
          this.searchCaptainSubcomponent = searchCaptainSubcomponent;
        }

        @Override
        public OwnershipSheetComponent create(OwnershipSheet sheet) {
          Preconditions.checkNotNull(sheet);
          return new OwnershipSheetComponentImpl(appComponent, searchCaptainSubcomponent, sheet);
        }
      }

      private static final class OwnershipSheetComponentImpl implements OwnershipSheetComponent {
        private final AppComponentImpl appComponent;

        private final SearchCaptainSubcomponent searchCaptainSubcomponent;

        private final OwnershipSheetComponentImpl ownershipSheetComponentImpl = this;

        private OwnershipSheetComponentImpl(AppComponentImpl appComponent,
            SearchCaptainSubcomponent searchCaptainSubcomponent, OwnershipSheet bottomSheetParam) {
          this.appComponent = appComponent;
          this.searchCaptainSubcomponent = searchCaptainSubcomponent;
        }

        @Override
        public void inject(OwnershipSheet sheet) {
          injectOwnershipSheet(sheet);
        }

        /**
         * Sets the view model factory from the app's cached provider.
         */
        private OwnershipSheet injectOwnershipSheet(OwnershipSheet instance) {
          BaseSheetInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
          return instance;
        }
      }

      /**
       * Factory for FuelTypeSheet components inside the search activity.
       */
      private static final class FuelTypeSheetComponentFactory implements FuelTypeSheetComponent.Factory {
        private final AppComponentImpl appComponent;

        private final SearchCaptainSubcomponent searchCaptainSubcomponent;

        private FuelTypeSheetComponentFactory(AppComponentImpl appComponent,
            SearchCaptainSubcomponent searchCaptainSubcomponent) {
          this.appComponent = appComponent;
          this.searchCaptainSubcomponent = searchCaptainSubcomponent;
        }

        @Override
        public FuelTypeSheetComponent create(FuelTypeSheet sheet) {
          Preconditions.checkNotNull(sheet);
          return new FuelTypeSheetComponentImpl(appComponent, searchCaptainSubcomponent, sheet);
        }
      }

      private static final class FuelTypeSheetComponentImpl implements FuelTypeSheetComponent {
        private final AppComponentImpl appComponent;

        private final SearchCaptainSubcomponent searchCaptainSubcomponent;

        private final FuelTypeSheetComponentImpl fuelTypeSheetComponentImpl = this;

        private FuelTypeSheetComponentImpl(AppComponentImpl appComponent,
            SearchCaptainSubcomponent searchCaptainSubcomponent, FuelTypeSheet bottomSheetParam) {
          this.appComponent = appComponent;
          this.searchCaptainSubcomponent = searchCaptainSubcomponent;
        }

        @Override
        public void inject(FuelTypeSheet sheet) {
          injectFuelTypeSheet(sheet);
        }

        /**
         * The last sheet injection in the graph. Like the others, it sets only the shared view
         * model factory.
         */
        private FuelTypeSheet injectFuelTypeSheet(FuelTypeSheet instance) {
          BaseSheetInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
          return instance;
        }
      }
    }
  }
}
