/*
 * Base for data-bound bottom sheets. Dagger injection runs in onAttach, and a failure is printed
 * and sent to Crashlytics. onCreateView inflates the layout named by layoutId into
 * viewDataBinding, and onViewCreated flushes pending bindings so the views show bound values at
 * once. A host that is a BaseActivity is kept in activityListener from onAttach until onDetach.
 * Subclasses that need a view model override viewModel, which is null by default.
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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.android.support.AndroidSupportInjection

abstract class BaseBottomSheet<T : ViewDataBinding, V : BaseViewModel> : BottomSheetDialogFragment() {
    lateinit var viewDataBinding: T
    private var rootView: View? = null
    private var progressDialog: ProgressDialog?=null
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @get:LayoutRes
    abstract val layoutId: Int

    /**
     * The sheet's view model, for sheets that use one.
     */
    open val viewModel: V?
        get() = null
    private var activityListener: BaseActivity<*, *>? = null


    /**
     * requireActivity throws if the sheet is not attached, and only the latest dialog is kept for
     * hideProgress to cancel.
     */
    fun showProgress(message:String=getString(R.string.please_wait)) {
        progressDialog = AppUtils.createProgressDialog(requireActivity(), message)
        AppUtils.showDialog(progressDialog)
    }

    fun hideProgress() {
        progressDialog?.cancel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        viewDataBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        rootView = viewDataBinding.root
        return rootView
    }

    override fun onDetach() {
        activityListener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewDataBinding.executePendingBindings()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            AndroidSupportInjection.inject(this)
        }catch (e:Exception){
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }


        // activityListener is set only for a BaseActivity host, and onDetach() resets it to null.
        if (context is BaseActivity<*, *>) {
            activityListener = context
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sheet adds no options-menu items to its host.
        setHasOptionsMenu(false)
    }

}
