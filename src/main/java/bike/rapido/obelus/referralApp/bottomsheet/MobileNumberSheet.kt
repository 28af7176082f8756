/*
 * Reads the typed phone number, checks it and asks the shared view model to send an OTP. Once a
 * non-empty OTP status arrives, it tells the host through OnboardingListener. onAttach captures
 * the host before any view exists, and onViewCreated wires the get-OTP and close buttons before it
 * starts observing. A get-OTP tap pushes an analytics event first and then validates; only a valid
 * number shows progress and calls sendOtp. Whichever of the status or error observers fires next
 * hides that progress.
 */
package bike.rapido.obelus.referralApp.bottomsheet

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import bike.rapido.obelus.R
import bike.rapido.obelus.binding.MobileNumberBinding
import bike.rapido.obelus.referralApp.analytics.AnalyticsManager
import bike.rapido.obelus.referralApp.base.BaseBottomSheet
import bike.rapido.obelus.referralApp.callback.OnboardingListener
import bike.rapido.obelus.referralApp.captaindetails.CaptainDetailsViewModel
import bike.rapido.obelus.referralApp.util.AppUtils
import bike.rapido.obelus.util.ViewUtils
import javax.inject.Inject

/**
 * Bottom sheet that takes the captain's phone number and requests an OTP. It shares
 * CaptainDetailsViewModel with the host activity.
 */
class MobileNumberSheet : BaseBottomSheet<MobileNumberBinding, CaptainDetailsViewModel>() {

    companion object

    /**
     * Set only in onAttach; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mListener: OnboardingListener

    /**
     * Read only in the get-OTP click handler, so injection must be done before the first tap.
     */
    @Inject
    lateinit var cleverTapSdkController: AnalyticsManager

    override val layoutId: Int
        get() = R.layout.bottomsheet_captain_mobile_verification

    /**
     * Scoped to the activity, so this sheet, the other sheets and the host all get the same view
     * model instance on every access.
     */
    override val viewModel: CaptainDetailsViewModel
        get() = ViewModelProvider(
            requireActivity(), viewModelFactory
        )[CaptainDetailsViewModel::class.java]

    /**
     * observeViewModel needs viewLifecycleOwner, which exists only once the view is created, so
     * observation starts here and not in onCreate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        observeViewModel()
    }


    /**
     * The host must implement OnboardingListener, because mListener is lateinit and used without a
     * check. Any other host fails here at attach time.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnboardingListener){
            mListener = context
        } else {
            throw RuntimeException(
                "$context must implement OnboardingListener"
            )
        }
    }

    // region Setup Views
    private fun setupViews() {
        val binding = viewDataBinding

        // Button Listeners
        ViewUtils.setDebouncedClickListener(binding.bGetOtp) {
            // The event logs the raw text before validation, so empty or invalid numbers are
            // logged too.
            val captainPhone = binding.evMobileNumber.text.toString()
            val properties = HashMap<String, Any>()
            properties["captain_phone_number"] = captainPhone
            cleverTapSdkController.pushEvent("enter_phone_number", properties)
            submitMobileNumber()
        }
        binding.ivClose.setOnClickListener(this::dismissOnClick)
    }

    private fun dismissOnClick(v: View?) {
        dismiss()
    }

    // endregion

    // region Private Functions
    private fun observeViewModel() {
        // Both start empty, so only a new OTP status or a new error reaches the observers below
        viewModel.setOtpStatus("")
        // The resets are needed because the view model is scoped to the activity and outlives this
        // sheet, and LiveData hands each new observer its latest value. Without them, a status
        // left from an earlier showing would call onOtpSent at once.
        viewModel.postError("")

        // OTP status observer
        viewModel.getOtpStatusLiveData().observe(viewLifecycleOwner) { message: String? ->
            hideProgress()

            // An empty message is the reset value set above, so it never opens the OTP sheet. Only
            // the status of a sent OTP hands the typed number to the host under "mobile".
            if(!TextUtils.isEmpty(message)){
                val bundle = Bundle().apply{
                    putString("mobile",viewDataBinding.evMobileNumber.text.toString())
                }
                mListener.onOtpSent(bundle)
            }
        }

        // Hide progress when a new error is encountered
        viewModel.errorMessage.observe(
            viewLifecycleOwner
        ) { hideProgress() }
    }

    
    private fun submitMobileNumber() {
        val captainMobile: String =
            viewDataBinding.evMobileNumber.text.toString()
        // Empty and invalid input get the same toast. Progress is shown only when a request is
        // sent, and the error observers hide it again.
        if (!TextUtils.isEmpty(captainMobile)) {
            // For example, text that is not empty but fails isValidPhone shows the toast without
            // showing progress, so no observer has to hide it.
            if (AppUtils.isValidPhone(captainMobile)) {
                showProgress()
                // The progress shown here is hidden only by the observers above, on a new OTP
                // status or error.
                viewModel.sendOtp(captainMobile, AppUtils.getDeviceInfo(requireContext()))
            } else {
                AppUtils.showShortToast(
                    requireContext(),
                    getString(R.string.please_enter_mobile_number)
                )
            }
        } else {
            AppUtils.showShortToast(
                requireContext(),
                getString(R.string.please_enter_mobile_number)
            )
        }
    }
    // endregion
}
