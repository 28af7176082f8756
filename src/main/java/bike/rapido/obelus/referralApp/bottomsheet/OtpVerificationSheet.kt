/*
 * Collects an OTP in a bottom sheet and has the activity-scoped CaptainDetailsViewModel verify it
 * against the mobile number from the sheet's arguments. onAttach stores the host activity as the
 * OnboardingListener, and the captain-details observer hands the verified captain's id and first
 * name to it. Submitting shows progress, which either the captain-details or the error LiveData
 * then hides.
 */
package bike.rapido.obelus.referralApp.bottomsheet

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import bike.rapido.obelus.R
import bike.rapido.obelus.binding.OtpBinding
import bike.rapido.obelus.referralApp.analytics.AnalyticsManager
import bike.rapido.obelus.referralApp.captaindetails.CaptainDetailsViewModel
import bike.rapido.obelus.referralApp.base.BaseBottomSheet
import bike.rapido.obelus.referralApp.callback.OnboardingListener
import bike.rapido.obelus.referralApp.util.AppUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.HashMap

class OtpVerificationSheet : BaseBottomSheet<OtpBinding, CaptainDetailsViewModel>() {

    // region variable
    private lateinit var mListener: OnboardingListener
    /**
     * Not assigned in this class; onVerifyClicked reads it, so it must be set before the first
     * non-empty submit or the lateinit access throws.
     */
    lateinit var cleverTapSdkController: AnalyticsManager

    // region init and configure
    companion object {}

    /**
     * Each read asks the activity's ViewModelProvider, which returns the same instance, so this
     * sheet shares results with the host screen.
     */
    override val viewModel: CaptainDetailsViewModel
        get() = ViewModelProvider(requireActivity(), viewModelFactory).get(CaptainDetailsViewModel::class.java)

    override val layoutId: Int
        get() = R.layout.bottomsheet_captain_mobile_otp_verification

    // region configure
    private fun bindClickListeners() {
        viewDataBinding.bSubmit.setOnClickListener { onVerifyClicked(it) }
        // The close icon clears the OTP status and dismisses.
        viewDataBinding.ivClose.setOnClickListener { onCloseClicked(it) }
        // Every emission ends the progress. Only a present profile triggers onCaptainVerified, with
        // the captain's first name (an empty string when it is null).
        viewModel.getCaptainDetailsLiveData().observe(viewLifecycleOwner) {
            hideProgress()
            try {
                if (it?.profile != null) {
                    var message = it.profile.firstName
                    if (message == null) message = ""
                    mListener.onCaptainVerified(it.profile.id, message)
                }

            } catch (e: Exception) {
                // An exception from the listener call is recorded and swallowed here, so it does
                // not escape the observer.
                FirebaseCrashlytics.getInstance().recordException(e)
                e.printStackTrace()
            }
        }
        // Errors only end the progress here; this sheet shows no error message.
        viewModel.errorMessage.observe(viewLifecycleOwner) { hideProgress() }
    }

    // region ui events
    private fun onVerifyClicked(view: View) {
        val otp = viewDataBinding.evOtp.text.toString()

        // Only a zero-length entry is refused; a whitespace-only OTP is still sent.
        if (TextUtils.isEmpty(otp)) {
            AppUtils.showShortToast(requireContext(), getString(R.string.please_enter_otp))
        } else {
            val params = HashMap<String, Any>()
            cleverTapSdkController.pushEvent("enter_cap_otp", params)

            showProgress(getString(R.string.verifiying_otp))
            val arguments = arguments
            if (arguments != null) {
                // With no arguments bundle nothing is sent and the progress stays shown; a missing
                // mobile key sends the default empty string.
                val captainMobile = arguments.getString("mobile", "")
                if (captainMobile != null) {
                    viewModel.verifyOtp(captainMobile, otp)
                }
            }
        }
    }

    // region ui events
    private fun onCloseClicked(view: View) {
        viewModel.setOtpStatus("")
        dismiss()
    }

    // region lifecycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers use viewLifecycleOwner, which exists only once the view is created, so
        // wiring waits until here.
        bindClickListeners()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws during attach if the activity lacks the listener, so mListener is set before any
        // observer can call it.
        if (context is OnboardingListener) {
            mListener = context
        } else throw RuntimeException(context.toString() + " must implement OnboardingListener")
    }

}
