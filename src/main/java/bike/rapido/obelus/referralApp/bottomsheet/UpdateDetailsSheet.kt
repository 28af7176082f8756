package bike.rapido.obelus.referralApp.bottomsheet

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import bike.rapido.obelus.R
import bike.rapido.obelus.binding.BottomsheetUpdateDetailBinding
import bike.rapido.obelus.referralApp.captaindetails.CaptainDetailsViewModel
import bike.rapido.obelus.referralApp.base.BaseBottomSheet
import bike.rapido.obelus.referralApp.util.AppUtils
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.data.VehicleDetails
import com.google.android.material.bottomsheet.BottomSheetBehavior

class UpdateDetailsSheet : BaseBottomSheet<BottomsheetUpdateDetailBinding, CaptainDetailsViewModel>() {

    // region variable
    private var behavior: BottomSheetBehavior<FrameLayout>? = null
    // Set by this sheet's own submit, so the save result or error that the shared view model still
    // holds from an earlier sheet does not act on this one when it opens.
    private var submitted = false

    // region init and configure
    companion object {
        /**
         * useCase must be "rcNumberUpdate" or "dlNumberUpdate". Any other value leaves both flags
         * false, so neither update nor hint branch runs.
         */
        fun createArgs(useCase: String): Bundle {
            val args = Bundle()
            args.putString("useCase", useCase)
            return args
        }
    }

    // The view model is scoped to the activity, so this sheet shares the licence number and the
    // save and error results with the screen that opened it.
    override val viewModel: CaptainDetailsViewModel
        get() = ViewModelProvider(requireActivity(), viewModelFactory).get(CaptainDetailsViewModel::class.java)

    override val layoutId: Int
        get() = R.layout.bottomsheet_update_detail

    /**
     * Runs on every global layout pass. It finds the standard design_bottom_sheet container and
     * makes it hideable, so saveAndDismiss can close it by setting STATE_HIDDEN.
     */
    private fun makeBottomSheetHideable() {
        val dialog = dialog
        if (dialog != null) {
            val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                behavior = BottomSheetBehavior.from(bottomSheet)
                behavior?.isHideable = true
            }
        }
    }

    private fun saveAndDismiss() {
        hideProgress()
        // The RC number goes through updateRcNumber and the DL number through setLicenseNumber. The
        // context and isAdded checks skip both once the sheet is detached.
        if (isRcNumberUpdate) {
            if (context != null && isAdded) {
                viewModel.updateRcNumber(viewDataBinding.etDetail?.text.toString())
            }
        } else if (isDlNumberUpdate) {
            if (context != null && isAdded) {
                viewModel.setLicenseNumber(viewDataBinding.etDetail?.text.toString())
            }
        }
        // If the container was never found, behavior is null and this does nothing.
        behavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun validateAndSubmit() {
        val number = viewDataBinding.etDetail.text.toString()
        // Checks run in order: non-empty, then alphanumeric for DL, then minimum length for RC.
        // The first check that fails shows its toast and no request is sent.
        val isValueValid = number.length > 0
        if (isValueValid) {
            val isDlValid = !isDlNumberUpdate || AppUtils.isAlphanumeric(number)
            if (isDlValid) {
                val isRcValid = !isRcNumberUpdate || AppUtils.isAlphanumericMinLength(number)
                if (isRcValid) {
                    showProgress()
                    submitted = true

                    val updateVehicleDetailsRequest = VehicleDetails()

                    if (isRcNumberUpdate) {
                        updateVehicleDetailsRequest.setVehicleNumber(number)
                        viewModel?.updateVehicleDetails(
                            updateVehicleDetailsRequest,
                            updateVehicleDetailsRequest.vehicleNumberKeyName()
                        )
                    } else if (isDlNumberUpdate) {
                        updateVehicleDetailsRequest.setDlNumber(number)
                        viewModel?.updateVehicleDetails(
                            updateVehicleDetailsRequest,
                            updateVehicleDetailsRequest.dlNumberKeyName()
                        )
                    }
                } else AppUtils.showShortToast(requireContext(), getString(R.string.please_enter_valid_number))
            } else AppUtils.showShortToast(requireContext(), getString(R.string.please_enter_valid_dl_number))
        } else AppUtils.showShortToast(requireContext(), getString(R.string.please_enter_the_value))
        // The sheet stays open: a failed check leaves the number to correct, and a sent one is
        // closed by saveAndDismiss once it is saved.
    }

    private fun observeViewModel() {
        when {
            isRcNumberUpdate -> {
                viewDataBinding.tilDetail.hint = getString(R.string.enter_rc_details)
                viewDataBinding.etDetail.hint = getString(R.string.enter_rc_details)
            }
            isDlNumberUpdate -> {
                viewDataBinding.tilDetail.hint = getString(R.string.enter_dl_number)
                viewDataBinding.etDetail.hint = getString(R.string.enter_dl_number)
            }
        }
        viewDataBinding.bSubmit.setOnClickListener { onSubmitClicked(it) }

        // These observers end with the sheet's view, and act only on the result of its own submit.
        viewModel?.getSaveSuccess()?.observe(viewLifecycleOwner) { if (submitted) saveAndDismiss() }
        viewModel?.errorMessage?.observe(viewLifecycleOwner) {
            if (isAdded && submitted) {
                hideProgress()
                // Empty error text falls back to a generic message.
                if (TextUtils.isEmpty(it)) {
                    AppUtils.showShortToast(requireContext(), getString(R.string.something_went_wrong))
                } else AppUtils.showShortToast(requireContext(), it)
            }
        }

        viewDataBinding.etDetail.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.viewTreeObserver.addOnGlobalLayoutListener { makeBottomSheetHideable() }
        observeViewModel()
    }

    private fun onSubmitClicked(view: View) = validateAndSubmit()

    // region get
    private val isDlNumberUpdate: Boolean
        get() {
            val arguments = arguments
            // equals on a nullable String is Kotlin's null-safe equals, so a missing useCase gives
            // false.
            return if (arguments != null) arguments.getString("useCase")
                .equals("dlNumberUpdate") else false
        }

    private val isRcNumberUpdate: Boolean
        get() {
            val arguments = arguments
            return if (arguments != null) arguments.getString("useCase")
                .equals("rcNumberUpdate") else false
        }
}
