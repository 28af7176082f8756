/*
 * Base for data-bound fragments. onCreate injects the fields through Dagger and then builds the
 * view model by calling the subclass's createViewModel. onCreateView inflates the layout named by
 * layoutId into viewDataBinding, and onViewCreated flushes pending bindings. The host is held in
 * activityListener only when it is a BaseActivity, and only from onAttach until onDetach.
 * showProgress and hideProgress share one dialog field for a loading indicator.
 */
package bike.rapido.obelus.referralApp.base

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import bike.rapido.obelus.R
import bike.rapido.obelus.referralApp.util.AppUtils
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.DaggerFragment

/**
 * Unlike the sheet, this fragment injects in onCreate, not in onAttach.
 */
abstract class BaseFragment<T : ViewDataBinding, V : BaseViewModel> : DaggerFragment() {
    lateinit var viewDataBinding: T
    /**
     * Set in onCreate; reading it before then throws, as it does for any unset lateinit.
     */
    private lateinit var viewModel: V
    private var rootView: View? = null
    private var progressDialog: ProgressDialog?=null
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private var activityListener: BaseActivity<*, *>? = null


    @get:LayoutRes
    abstract val layoutId: Int

    abstract fun createViewModel(): V




    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        viewDataBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        rootView = viewDataBinding.root
        return rootView
    }

    override fun onDetach() {
        activityListener = null
        super.onDetach()
    }

    fun hideProgress() {
        progressDialog?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewDataBinding.executePendingBindings()
    }

    fun showProgress() {
        // Always shows the please_wait text; requireActivity throws when the fragment is not
        // attached.
        progressDialog = AppUtils.createProgressDialog(requireActivity(), getString(R.string.please_wait))
        AppUtils.showDialog(progressDialog)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity<*, *>) {
            activityListener = context
        }
    }

    /**
     * Injection comes before super.onCreate and before createViewModel, so createViewModel can use
     * injected fields. A failed injection is only printed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            AndroidSupportInjection.inject(this)
        }catch (e:Exception){
            e.printStackTrace()
        }
        super.onCreate(savedInstanceState)
        // Each onCreate call replaces the stored view model with a fresh createViewModel() result.
        viewModel = createViewModel()
        // The fragment adds no options-menu items.
        setHasOptionsMenu(false)
    }

}
