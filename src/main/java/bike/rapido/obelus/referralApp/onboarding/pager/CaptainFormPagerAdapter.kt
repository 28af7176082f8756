/*
 * Supplies the captain onboarding form to a ViewPager, mapping each position to a form fragment
 * and a matching tab title; pageCount defaults to 3.
 */
package bike.rapido.obelus.referralApp.onboarding.pager

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import bike.rapido.obelus.R
import bike.rapido.obelus.referralApp.captaindetails.CaptainDetailsViewModel
import bike.rapido.obelus.referralApp.base.BaseFragment
import bike.rapido.obelus.referralApp.captain.vehicle.details.BankAccountFragment
import bike.rapido.obelus.referralApp.captain.vehicle.details.CaptainInfoFragment
import bike.rapido.obelus.referralApp.captain.vehicle.details.VehicleDetailsFragment

/**
 * The manager is asserted non-null, so passing null throws NullPointerException on construction.
 */
class CaptainFormPagerAdapter(
    private val context: Context,
    fm: FragmentManager?,
    private val pageCount: Int = 3
) : FragmentPagerAdapter(fm!!) {

    /**
     * With pageCount above 3, each extra position falls to BankAccountFragment and the bank
     * details title.
     */
    override fun getCount(): Int = pageCount

    /**
     * FragmentPagerAdapter calls this only when no fragment exists yet for the position, so each
     * call creates a new one.
     */
    override fun getItem(position: Int): BaseFragment<out ViewDataBinding, out CaptainDetailsViewModel> =
        when (position) {
            0 -> CaptainInfoFragment()
            1 -> VehicleDetailsFragment()
            else -> BankAccountFragment()
        }

    override fun getPageTitle(position: Int): String {
        return when (position) {
            0 -> context.getString(R.string.basic_info)
            1 -> context.getString(R.string.vehicle_info)
            else -> context.getString(R.string.bank_details)
        }
    }

}
