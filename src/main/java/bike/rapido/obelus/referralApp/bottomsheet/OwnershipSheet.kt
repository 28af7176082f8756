/*
 * Shows a bottom sheet with two ownership options. The labels are built from the Ownership enum
 * names, and the listener comes from the host context on attach. A tap reports the raw enum name
 * and closes the sheet.
 */
package bike.rapido.obelus.referralApp.bottomsheet

import android.content.Context
import android.os.Bundle
import android.view.View
import bike.rapido.obelus.R
import bike.rapido.obelus.binding.OwnershipSheetBinding
import bike.rapido.obelus.referralApp.base.BaseBottomSheet
import bike.rapido.obelus.referralApp.captaindetails.CaptainDetailsViewModel
import bike.rapido.obelus.referralApp.retrofit.captainInfo.Ownership
import java.util.Locale

class OwnershipSheet : BaseBottomSheet<OwnershipSheetBinding, CaptainDetailsViewModel>() {

    private var listener: OwnershipListener? = null

    interface OwnershipListener {
        fun onOwnershipSelected(ownership: String)
    }

    override val layoutId: Int
        get() = R.layout.bottomsheet_ownership_selection

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // For example, "self_owned" is uppercased to "SELF_OWNED", then the underscore is replaced
        // to give "SELF OWNED". Only the label changes.
        viewDataBinding.tvSelfOwned.text =
            Ownership.self_owned.name.uppercase(Locale.getDefault()).replace("_", " ")
        viewDataBinding.tvSelfOwned.setOnClickListener(::onSelfOwnedClick)
        viewDataBinding.tvRented.text = Ownership.rented.name.uppercase(Locale.getDefault())
        viewDataBinding.tvRented.setOnClickListener(::onRentedClick)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Callbacks go only to a host that implements OwnershipListener. Any other host just sees
        // the sheet close.
        if (context is OwnershipListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    // region Private Functions
    private fun onSelfOwnedClick(@Suppress("UNUSED_PARAMETER") view: View?) {
        // The listener receives the lowercase enum name "self_owned", not the formatted label.
        listener?.onOwnershipSelected(Ownership.self_owned.name)
        dismiss()
    }

    private fun onRentedClick(@Suppress("UNUSED_PARAMETER") view: View?) {
        listener?.onOwnershipSelected(Ownership.rented.name)
        dismiss()
    }
}
