/*
 * Lets a user add a payout account either as a bank account or as a UPI ID, using two forms in one
 * layout that a radio group switches between. On view creation, toggleEditModes reads the
 * verifying and submitting flags from the activity-scoped view model to decide whether each form
 * is editable, and then bindClickListeners wires up the Get OTP and Submit buttons. Get OTP asks
 * the view model for an OTP and, on success, starts a 60-second countdown on the button. Submit
 * sends the form through the view model; on success it locks the fields and sets a flag so that a
 * recreated view stays locked, and on failure it re-enables the fields and buttons.
 */
package bike.rapido.obelus.referralApp.captain.vehicle.details

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import bike.rapido.obelus.R
import bike.rapido.obelus.binding.AccountTypeBinding
import bike.rapido.obelus.referralApp.base.BaseFragment
import bike.rapido.obelus.referralApp.captaindetails.CaptainDetailsViewModel
import bike.rapido.obelus.referralApp.util.AppUtils
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.data.OtpRequestType
import bike.rapido.obelus.util.CountdownHelper
import bike.rapido.obelus.util.ViewUtils
import com.google.gson.JsonObject

class BankAccountFragment : BaseFragment<AccountTypeBinding, CaptainDetailsViewModel>() {
    override val layoutId: Int
        get() = R.layout.fragment_captain_bank_account_details

    override fun createViewModel(): CaptainDetailsViewModel {
        // ViewModelProvider scoped to the activity returns the same stored instance on every call,
        // so every createViewModel() call below shares one view model, and its flags outlive this
        // fragment's view.
        return ViewModelProvider(requireActivity(), viewModelFactory)
            .get(CaptainDetailsViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Edit modes are set before the listeners are bound, because toggleEditModes depends on
        // flags left by earlier successful submissions.
        toggleEditModes()
        bindClickListeners()
    }

    /**
     * Returns null when "data" is missing or not a JSON object, or has no "message", and the caller
     * then falls back to the default success string.
     */
    private fun extractMessage(data: JsonObject): String? {
        val dataObj = data["data"]
        try {
            // Read "message" from the nested "data" object
            return dataObj?.asJsonObject?.get("message")?.asString
        } catch (e: IllegalStateException) {
            // "data" is not a JSON object; no message available
        }
        return null
    }

    private fun submitBankAccount() {
        val bankAccount = viewDataBinding.addBankAccount
        val otp = bankAccount.evBankOtp.text.toString()
        val accountHolderName = bankAccount.evFullName.text.toString()
        val bankAccountNumber = bankAccount.evAccountNumber.text.toString()
        val reEnterBankAccountNumber = bankAccount.evReenterAccountNumber.text.toString()
        // When validation fails nothing is sent and the buttons keep their state;
        // validateAccountNumbers has already shown its toast by then.
        if (validateAccountNumbers()) {
            // Both buttons are disabled while the request is in flight, so a second tap cannot
            // send a duplicate.
            ViewUtils.setButtonState(bankAccount.btnGetOtp, false)
            ViewUtils.setButtonState(bankAccount.btnSubmit, false)
            //api
            createViewModel().verifyBankAccount(
                accountHolderName,
                bankAccountNumber,
                reEnterBankAccountNumber,
                otp,
                { data ->
                    val message = extractMessage(data)
                    // The callback may arrive after the fragment is detached, when requireContext
                    // would throw, so the toast is skipped in that case.
                    if (isAdded) {
                        AppUtils.showLongToast(
                            requireContext(),
                            message ?: getString(R.string.bank_account_success)
                        )
                    }
                    setBankFieldsFocusable(false)
                    bankAccount.evBankOtp.isFocusable = false
                    ViewUtils.setButtonState(bankAccount.btnGetOtp, null)
                    ViewUtils.setButtonState(bankAccount.btnSubmit, null)
                    // Recording success in the shared view model makes toggleEditModes take its
                    // locked branch when the view is built again.
                    createViewModel().setSubmitting(true)
                },
                { errMsg ->
                    if (isAdded) {
                        AppUtils.showLongToast(
                            requireContext(),
                            errMsg ?: getString(R.string.bank_account_failure)
                        )
                    }
                    // enable if failed
                    setBankFieldsFocusable(true)
                    ViewUtils.setButtonState(bankAccount.btnGetOtp, true)
                    ViewUtils.setButtonState(bankAccount.btnSubmit, true)
                    bankAccount.evBankOtp.isFocusable = true
                })
        }
    }

    /**
     * Unlike the bank path, no field check runs before the request; otherwise the disable and
     * re-enable pattern matches submitBankAccount.
     */
    private fun submitUpiAccount() {
        val upiAccount = viewDataBinding.addUpiAccount
        val upiId = upiAccount.evUpiId.text.toString()
        val upiName = upiAccount.evUpiName.text.toString()
        ViewUtils.setButtonState(upiAccount.btnGetOtp, false)
        ViewUtils.setButtonState(upiAccount.btnSubmit, false)
        //api
        createViewModel().verifyUpi(upiId, upiName, {
            if (isAdded) {
                AppUtils.showLongToast(requireContext(), getString(R.string.upi_success))
            }
            // set button to null if success
            setUpiFieldFocusable(false)
            ViewUtils.setButtonState(upiAccount.btnGetOtp, null)
            ViewUtils.setButtonState(upiAccount.btnSubmit, null)
            upiAccount.evUpiId.isFocusable = false
            // setVerifying(true) is the UPI counterpart of setSubmitting, and toggleEditModes
            // reads it back through isVerifying.
            createViewModel().setVerifying(true)
        },
            { errMsg ->
                if (isAdded) {
                    AppUtils.showLongToast(
                        requireContext(),
                        errMsg ?: getString(R.string.upi_failure)
                    )
                }
                // enable if failed
                setUpiFieldFocusable(true)
                ViewUtils.setButtonState(upiAccount.btnGetOtp, true)
                ViewUtils.setButtonState(upiAccount.btnSubmit, true)
                upiAccount.evUpiId.isFocusable = true
            }
        )
    }

    private fun toggleEditModes() {
        val bindings = viewDataBinding
        val isVerifying = createViewModel().isVerifying()
        val isSubmitting = createViewModel().isSubmitting()
        val upi = bindings.addUpiAccount
        // The UPI and bank sections are decided independently, so one can be locked while the
        // other is still editable.
        if (!isVerifying) {
            setUpiFieldFocusable(true)
            upi.evUpiId.apply {
                isFocusable = true
                // isFocusableInTouchMode is set again because setting isFocusable to false also
                // clears touch-mode focusability.
                isFocusableInTouchMode = true
                requestFocus()
            }
            // Text watchers are attached only in the editable branch; the locked branch instead
            // puts both buttons into the same null state used after a success.
            ViewUtils.watchTextFields(upi.btnGetOtp, upi.evUpiName)
            ViewUtils.watchTextFields(upi.btnSubmit, upi.evUpiName, upi.evUpiId)
        } else {
            setUpiFieldFocusable(false)
            upi.evUpiId.isFocusable = false
            ViewUtils.setButtonState(
                upi.btnGetOtp, null
            )
            ViewUtils.setButtonState(
                upi.btnSubmit, null
            )
        }
        val bank = bindings.addBankAccount
        if (!isSubmitting) {
            // edit until bank submitted
            setBankFieldsFocusable(true)
            // This request comes after setBankFieldsFocusable, so it is the last bank focus
            // request and may take the focus that the earlier fields asked for.
            bank.evBankOtp.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
            }
            ViewUtils.watchTextFields(
                bank.btnGetOtp,
                bank.evFullName,
                bank.evAccountNumber,
                bank.evIfscCode,
                bank.evReenterAccountNumber
            )
            ViewUtils.watchTextFields(
                bank.btnSubmit,
                bank.evFullName,
                bank.evAccountNumber,
                bank.evIfscCode,
                bank.evReenterAccountNumber,
                bank.evBankOtp
            )
        } else {
            // fields stay locked once submitted
            setBankFieldsFocusable(false)
            bank.evBankOtp.isFocusable = false
            ViewUtils.setButtonState(
                bank.btnGetOtp, null
            )
            ViewUtils.setButtonState(
                bank.btnSubmit, null
            )
        }
    }

    private fun bindClickListeners() {
        val bindings = viewDataBinding
        // Switches which form is visible; any id other than the two radio buttons leaves
        // visibility unchanged.
        bindings.rgAccountType.setOnCheckedChangeListener { radioGroup, checkedId ->
            when (checkedId) {
                R.id.rb_add_bank_account -> {
                    bindings.addBankAccount.root.visibility = View.VISIBLE
                    bindings.addUpiAccount.root.visibility = View.GONE
                }

                R.id.rb_add_upi_account -> {
                    bindings.addUpiAccount.root.visibility = View.VISIBLE
                    bindings.addBankAccount.root.visibility = View.GONE
                }
            }
        }
        val upi = bindings.addUpiAccount
        // After a successful OTP request the name field is locked while the code is pending; on
        // failure the error label appears and the field is unlocked again.
        bindGetOtpButton(upi.btnGetOtp, {
            upi.tvUpiErrorMsg.visibility = View.GONE
            setUpiFieldFocusable(false)
        }, {
            upi.tvUpiErrorMsg.visibility = View.VISIBLE
            setUpiFieldFocusable(true)
        })
        upi.btnSubmit.setOnClickListener {
            submitUpiAccount()
        }
        val bank = bindings.addBankAccount
        bindGetOtpButton(bank.btnGetOtp, {
            bank.tvErrorMsg.visibility = View.GONE
            setBankFieldsFocusable(false)
        }, {
            bank.tvErrorMsg.visibility = View.VISIBLE
            setBankFieldsFocusable(true)
        })
        bank.btnSubmit.setOnClickListener {
            submitBankAccount()
        }
    }

    /**
     * Shared by both forms; the two lambdas let each form update its own error label and fields
     * once the OTP request finishes.
     */
    private fun bindGetOtpButton(
        btnGetOtp: Button,
        actionOnSuccess: () -> Unit,
        actionOnError: () -> Unit
    ) {
        btnGetOtp.setOnClickListener {
            // The button text selects the request type. Before any countdown the text equals
            // get_otp, which gives GENERATE; after a countdown ends it reads
            // retry_view_button_label, so later taps send RESEND.
            val requestType = if (btnGetOtp.text == getString(R.string.get_otp)) {
                OtpRequestType.GENERATE
            } else {
                OtpRequestType.RESEND
            }
            // Validation runs only when the bank radio button is checked, so Get OTP on the UPI
            // form always goes straight to the request.
            if (viewDataBinding.rbAddBankAccount.isChecked && !validateAccountNumbers()) {
                return@setOnClickListener
            }
            createViewModel().requestAccountDetailsOtp(
                requestType,
                {
                    // The countdown starts only after a successful request, so the button stays
                    // tappable after a failure.
                    startOtpCountdown(btnGetOtp)
                    actionOnSuccess()
                },
                {
                    actionOnError()
                }
            )
        }
    }

    private fun startOtpCountdown(btnGetOtp: Button) {
        // Counts 60,000 ms in 1,000 ms ticks. Each tick shows the whole seconds left, padded to
        // two digits, and keeps the button grey and disabled. For example, 59,000 ms shows "00:59"
        // and 5,000 ms shows "00:05".
        CountdownHelper.startCountdown(
            60000L, 1000L,
            actionOnTick = { millisUntilFinished ->
                if (isAdded) {
                    val seconds = "%02d".format(millisUntilFinished / 1000)
                    btnGetOtp.text = "00:$seconds"
                    btnGetOtp.setTextColor(
                        ContextCompat.getColor(
                            btnGetOtp.context,
                            R.color.blackish_grey
                        )
                    )
                    btnGetOtp.setBackgroundResource(R.drawable.bg_rounded_btn_grey)
                    btnGetOtp.isEnabled = false
                }
            },
            actionOnFinish = {
                if (isAdded) {
                    // Changing the text here is what turns the next tap into a RESEND request in
                    // bindGetOtpButton.
                    btnGetOtp.text = getString(R.string.retry_view_button_label)
                    btnGetOtp.setTextColor(
                        ContextCompat.getColor(
                            btnGetOtp.context,
                            R.color.white
                        )
                    )
                    btnGetOtp.setBackgroundResource(R.drawable.bg_rounded_btn_teal)
                    btnGetOtp.isEnabled = true
                }
            }
        )
    }

    /**
     * Passing false only clears focusability. Passing true also restores touch-mode focus and
     * requests focus on each field in order, so the last field asked keeps focus unless a later
     * call takes it.
     */
    private fun setBankFieldsFocusable(focusable: Boolean) {
        val bank = viewDataBinding.addBankAccount
        bank.evFullName.apply {
            isFocusable = focusable
            if (focusable) {
                isFocusableInTouchMode = true
                requestFocus()
            }
        }

        bank.evAccountNumber.apply {
            isFocusable = focusable
            if (focusable) {
                isFocusableInTouchMode = true
                requestFocus()
            }
        }
        bank.evIfscCode.apply {
            isFocusable = focusable
            if (focusable) {
                isFocusableInTouchMode = true
                requestFocus()
            }
        }
        bank.evReenterAccountNumber.apply {
            isFocusable = focusable
            if (focusable) {
                isFocusableInTouchMode = true
                requestFocus()
            }
        }
    }

    /**
     * Covers only the name field; callers set the focusability of evUpiId themselves.
     */
    private fun setUpiFieldFocusable(focusable: Boolean) {
        val upi = viewDataBinding.addUpiAccount
        upi.evUpiName.apply {
            isFocusable = focusable
            if (focusable) {
                isFocusableInTouchMode = true
                requestFocus()
            }
        }
    }

    /**
     * Shows the mismatch toast and returns false when the two compared texts differ; both Submit
     * and the bank Get OTP stop when it returns false.
     */
    private fun validateAccountNumbers(): Boolean {
        val binding = viewDataBinding.addBankAccount
        val accountNumber = binding.evAccountNumber.text.toString()
        val reEnterAccountNumber = binding.evIfscCode.text.toString()
        if (accountNumber != reEnterAccountNumber) {
            AppUtils.showLongToast(requireContext(), getString(R.string.account_number_not_matching))
            return false
        }
        return true
    }
}
