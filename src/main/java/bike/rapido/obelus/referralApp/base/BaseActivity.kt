/*
 * Base for data-bound screens that get their dependencies from Dagger. onCreate injects the
 * fields, sends a user without a manager login to PhoneNumberScreen, then inflates the layout
 * named by getLayoutId through data binding and creates the view model. The view model comes from
 * ViewModelProvider with the injected factory, so it is scoped to this activity and kept across
 * configuration changes. Its type is the class returned by getViewModelClass. Subclasses call
 * showProgress and hideProgress around work, and onDestroy disposes the model's subscriptions.
 */
package bike.rapido.obelus.referralApp.base

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import bike.rapido.obelus.R
import bike.rapido.obelus.referralApp.Activities.PhoneNumberScreen
import bike.rapido.obelus.referralApp.util.AppUtils
import bike.rapido.obelus.referralApp.util.PrefsManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.android.AndroidInjection
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

abstract class BaseActivity<T : ViewDataBinding, V : BaseViewModel> : DaggerAppCompatActivity() {

    lateinit var viewDataBinding: T
    private var createdViewModel: V? = null
    @Inject
    lateinit var sharedPrefs: PrefsManager
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var progressDialog: ProgressDialog?=null

    /**
     * Created on first read and cached in createdViewModel, so later reads return the same
     * instance; viewModelFactory must already be injected before that first read.
     */
    val viewModel: V
        get() {
            createdViewModel = createdViewModel ?: run {
                ViewModelProvider(this, viewModelFactory).get(getViewModelClass())
            }
            return createdViewModel!!
        }

    abstract fun getLayoutId(): Int

    abstract fun getViewModelClass(): Class<V>

    private fun initBinding() {
        viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        viewDataBinding.executePendingBindings()
    }

    /**
     * Only the latest dialog is kept in progressDialog, so hideProgress cancels the one from the
     * most recent call.
     */
    fun showProgress(loaderText:String=getString(R.string.please_wait)) {
        progressDialog = AppUtils.createProgressDialog(this, loaderText)
        AppUtils.showDialog(progressDialog)
    }

    fun hideProgress() {
        progressDialog?.cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, as AndroidInjection expects; a failure is only
        // reported to Crashlytics.
        try {
            AndroidInjection.inject(this)
        }catch (e:Exception){
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        // without a logged-in manager, send the user to the phone number screen
        if(!sharedPrefs.isManagerLogin()){
            startActivity(Intent(this, PhoneNumberScreen::class.java))
            // finish() only schedules closing, so the rest of onCreate still runs and the binding
            // and view model are set up anyway.
            finish()
        }

        super.onCreate(savedInstanceState)
        initBinding()
        // Read only to create the view model now, after the binding exists.
        viewModel
    }

    /**
     * If the view model was never requested, reading viewModel creates it here. Its subscriptions are
     * then disposed before super.onDestroy.
     */
    override fun onDestroy() {
        if (viewModel != null) {
            viewModel!!.dispose()
        }
        super.onDestroy()
    }

}
