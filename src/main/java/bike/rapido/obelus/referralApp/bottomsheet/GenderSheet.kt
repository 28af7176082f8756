/*
 * Shows a bottom sheet with three gender options. It takes its listener from the host context on
 * attach and clears it on detach. Each tap reports the matching Gender enum name, such as "MALE",
 * and then dismisses the sheet.
 */
package bike.rapido.obelus.referralApp.bottomsheet

import android.content.Context
import android.os.Bundle
import android.view.View
import bike.rapido.obelus.R
import bike.rapido.obelus.binding.GenderSheetBinding
import bike.rapido.obelus.referralApp.base.BaseBottomSheet
import bike.rapido.obelus.referralApp.captaindetails.CaptainDetailsViewModel
import bike.rapido.obelus.referralApp.retrofit.captainInfo.Gender

class GenderSheet : BaseBottomSheet<GenderSheetBinding, CaptainDetailsViewModel>() {

    private var listener: GenderListener? = null

    interface GenderListener {
        fun onGenderSelected(genderName: String)
    }

    override val layoutId: Int
        get() = R.layout.bottomsheet_gender_selection

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each handler is passed as a function reference, so it matches the click listener
        // signature and ignores the tapped view.
        viewDataBinding.tvMale.setOnClickListener(::onMaleClick)
        viewDataBinding.tvFemale.setOnClickListener(::onFemaleClick)
        viewDataBinding.tvOther.setOnClickListener(::onOtherClick)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement GenderListener gets no callback, and the sheet still
        // dismisses on a tap.
        if (context is GenderListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    // region Private Functions
    private fun onMaleClick(@Suppress("UNUSED_PARAMETER") view: View?) {
        // The listener is notified before dismiss(), while it is still attached.
        listener?.onGenderSelected(Gender.MALE.name)
        dismiss()
    }

    private fun onFemaleClick(@Suppress("UNUSED_PARAMETER") view: View?) {
        listener?.onGenderSelected(Gender.FEMALE.name)
        dismiss()
    }

    private fun onOtherClick(@Suppress("UNUSED_PARAMETER") view: View?) {
        listener?.onGenderSelected(Gender.OTHER.name)
        dismiss()
    }
}
