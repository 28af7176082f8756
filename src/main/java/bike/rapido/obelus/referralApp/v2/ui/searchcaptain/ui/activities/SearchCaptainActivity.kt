/*
 * Lets a user look up a captain by phone number, view the returned onboarding details and start
 * onboarding through an OTP sheet. A search click checks the number, logs an analytics event and
 * asks the view model to search. The captain observer then fills the result views and decides
 * whether the onboard button shows. An onboard click submits the stored number, a non-empty
 * otpStatus opens the OTP sheet, and onCaptainVerified moves on to the details screen. The shared
 * mobileNumber field links these steps, so the search must run before onboarding or the OTP sheet
 * can use a number.
 */
package bike.rapido.obelus.referralApp.v2.ui.searchcaptain.ui.activities

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import bike.rapido.obelus.R
import bike.rapido.obelus.binding.CaptainSearchBinding
import bike.rapido.obelus.referralApp.analytics.AnalyticsManager
import bike.rapido.obelus.referralApp.base.BaseActivity
import bike.rapido.obelus.referralApp.callback.OnboardingListener
import bike.rapido.obelus.referralApp.adapter.CaptainDetailsAdapter
import bike.rapido.obelus.referralApp.bottomsheet.OtpVerificationSheet
import bike.rapido.obelus.referralApp.captaindetails.CaptainSearchViewModel
import bike.rapido.obelus.referralApp.util.AppUtils
import bike.rapido.obelus.referralApp.v2.ui.captainonboard.ui.activities.CaptainDetailsActivity
import bike.rapido.obelus.util.ActivityUtils
import bike.rapido.obelus.util.ViewUtils
import java.util.HashMap

class SearchCaptainActivity: BaseActivity<CaptainSearchBinding, CaptainSearchViewModel>(),
OnboardingListener {
    /**
     * One sheet is built on first use and reused for every OTP send, which is why onOtpSent checks
     * isAdded before showing it.
     */
    private val otpSheet by lazy {
        OtpVerificationSheet()
    }

    /**
     * Set on every search click before validation, so it may hold an invalid number. The onboard
     * click and the OTP bundle read this value, not the text field, which is cleared once a result
     * arrives.
     */
    private var mobileNumber = ""

    override fun getLayoutId(): Int = R.layout.activity_search_captain

    override fun getViewModelClass(): Class<CaptainSearchViewModel> =
        CaptainSearchViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        setupOnboardButton()
        observeViewModel()
    }

    private fun setupViews() {
        viewDataBinding.ivBack.setOnClickListener { onBackPressed() }

        // Starts hidden; only a result with onboarding information and allowOnboarding == true
        // makes it visible.
        viewDataBinding.bOnboardCaptain.visibility = View.GONE

        // The callback runs on each change of the loading flag and reads its current value, so
        // progress follows the view model's loading state.
        viewModel.loading.addOnPropertyChangedCallback(
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    if (!viewModel.loading.get()) {
                        hideProgress()
                    } else {
                        showProgress()
                    }
                }
            },
        )
    }

    private fun setupOnboardButton() {
        viewDataBinding.bSearch.setOnClickListener {
            mobileNumber = viewDataBinding.evMobileNumber.text.toString()

            // An empty field fails the first check, so isValidPhone only runs on non-empty input;
            // both failures show the same long toast.
            if (mobileNumber.isNotEmpty() && AppUtils.isValidPhone(mobileNumber)) {
                val params =
                    HashMap<String, Any>()
                params["searched_phone_number"] = mobileNumber
                val analyticsManager = AnalyticsManager.getInstance(this)
                analyticsManager.pushEvent("search_phone_number", params)
                ActivityUtils.hideKeyboard(this)
                viewModel.searchCaptainByMobile(mobileNumber)
            } else {
                Toast
                    .makeText(
                        this,
                        R.string.please_enter_mobile_number,
                        Toast.LENGTH_LONG,
                    ).show()
            }
        }

        // Sends the onboarding request for the number stored by the last search click.
        ViewUtils.setDebouncedClickListener(viewDataBinding.bOnboardCaptain) {
            onboardCaptain()
        }
    }

    private fun onboardCaptain() {
        // Checked again because a later search click may have stored a different or invalid number
        // after the button became visible. Both failing branches show the same short toast.
        if (!TextUtils.isEmpty(mobileNumber)) {
            if (AppUtils.isValidPhone(mobileNumber)) {
                viewModel.submitCaptainInfo(
                    mobileNumber,
                    AppUtils.getDeviceInfo(this),
                )
            } else {
                AppUtils.showShortToast(this, getString(R.string.please_enter_mobile_number))
            }
        } else {
            AppUtils.showShortToast(this, getString(R.string.please_enter_mobile_number))
        }
    }

    private fun observeViewModel() {
        viewModel.captain.observe(
            this,
            { output ->
                viewDataBinding.tvPhone.text = viewDataBinding.evMobileNumber.text.toString()
                // The typed text is copied into tvPhone before the field is cleared, so
                // the result still shows which number was searched.
                viewDataBinding.evMobileNumber.setText("")
                viewDataBinding.searchContainer.visibility = View.VISIBLE

                // Non-empty onboardingInformation picks the details layout; null or an empty list
                // picks the error layout and hides the onboard button.
                val infoList = output.onboardingInformation
                if (!infoList.isNullOrEmpty()) {
                    viewDataBinding.groupError.visibility = View.GONE

                    viewDataBinding.rvCaptainDetails.visibility = View.VISIBLE
                    viewDataBinding.groupCaptainInfo.visibility = View.VISIBLE
                    viewDataBinding.rvCaptainDetails.apply {
                        layoutManager = LinearLayoutManager(this@SearchCaptainActivity)
                        adapter = CaptainDetailsAdapter(infoList)
                    }

                    // A null flag counts as false, so the button is hidden.
                    if (output.allowOnboarding == true) {
                        viewDataBinding.bOnboardCaptain.visibility = View.VISIBLE
                    } else {
                        viewDataBinding.bOnboardCaptain.visibility = View.GONE
                    }
                } else {
                    viewDataBinding.groupError.visibility = View.VISIBLE
                    viewDataBinding.rvCaptainDetails.visibility = View.GONE
                    viewDataBinding.groupCaptainInfo.visibility = View.GONE

                    // When error is null or empty, tvError keeps whatever text it already had,
                    // such as the message from an earlier search.
                    if (!output.error.isNullOrEmpty()) {
                        viewDataBinding.tvError.text = output.error
                    }

                    viewDataBinding.bOnboardCaptain.visibility = View.GONE
                }

                val basicInfo = output.basicInformation
                // Checked apart from the onboarding list, so a name can show next to the error
                // layout. INVISIBLE keeps the views' space in the layout, unlike GONE.
                if (basicInfo?.name != null) {
                    viewDataBinding.tvName.visibility = View.VISIBLE
                    viewDataBinding.tvName.text = basicInfo.name
                    viewDataBinding.tvNameTitle.visibility = View.VISIBLE
                } else {
                    viewDataBinding.tvName.visibility = View.INVISIBLE
                    viewDataBinding.tvNameTitle.visibility = View.INVISIBLE
                }
            },
        )

        viewModel.otpStatus.observe(
            this,
            {
                hideProgress()
                // A non-empty otpStatus opens the OTP sheet and passes the searched number
                // under "mobile". An empty value only hides progress.
                if (!TextUtils.isEmpty(it)) {
                    val bundle = Bundle()
                    bundle.putString("mobile", mobileNumber)
                    onOtpSent(bundle)
                }
            },
        )

        viewModel.errorMessage.observe(
            this,
            {
                hideProgress()
                // Null or empty messages fall back to the generic string, so the user always sees
                // a toast.
                if (it.isNullOrEmpty()) {
                    Toast
                        .makeText(
                            this,
                            getString(R.string.something_went_wrong),
                            Toast.LENGTH_SHORT,
                        ).show()
                } else {
                    Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                }
            },
        )
    }

    override fun onCaptainVerified(
        id: String,
        firstName: String,
    ) {
        // finish removes the search screen, so Back from the details screen does not return here.
        startActivity(CaptainDetailsActivity.createIntent(this, id, firstName))
        finish()
    }

    override fun onOtpSent(bundle: Bundle) {
        // The arguments are replaced on each call. With isCancelable false, back presses and
        // outside taps cannot dismiss the sheet. The isAdded check stops the same fragment
        // instance from being shown twice.
        otpSheet.apply {
            arguments = bundle
            isCancelable = false
            if (!isAdded) {
                // The fragment manager comes from the activity, not from the sheet
                show(this@SearchCaptainActivity.supportFragmentManager, tag)
            }
        }
    }
}
