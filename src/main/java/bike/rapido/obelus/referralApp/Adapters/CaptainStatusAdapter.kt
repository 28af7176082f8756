package bike.rapido.obelus.referralApp.Adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import bike.rapido.obelus.R
import bike.rapido.obelus.referralApp.retrofit.response.CaptainSummary

/**
 * Shows each captain's document and account checks as tick or cross icons, with pings and ltr
 * values, narrowed by mobile number through getFilter.
 */
class CaptainStatusAdapter(
        private val context: Context,
        private val captains: List<CaptainSummary>,
        private val activity: Activity,
        private val captainListListener: CaptainClickListener
) : RecyclerView.Adapter<CaptainStatusAdapter.CaptainStatusViewHolder>(), Filterable
{
    // Starts as a copy of all captains. Counting and binding read only this list, never the full one.
    private var filteredList: MutableList<CaptainSummary> = ArrayList(captains)

    companion object {
        private const val VIEW_TYPE_EVEN = 0
        private const val VIEW_TYPE_ODD = 1
    }

    override fun onBindViewHolder(holder: CaptainStatusViewHolder, position: Int) {
        val item: CaptainSummary = filteredList[position]
        // A recycled row is reset first, so a captain without statuses, pings or ltr shows crosses
        // and na rather than the previous captain's values. A missing flag also shows a cross.
        listOf(holder.drivingLicenseIcon, holder.panAadharIcon, holder.profilePicIcon, holder.rcIcon,
            holder.loggedInIcon, holder.verifiedIcon, holder.activatedIcon).forEach { it.setImageResource(R.drawable.ic_clear_red_24dp) }
        holder.pingsText.setText(R.string.na)
        holder.ltrText.setText(R.string.na)
        item.statuses?.let { s ->
            if (s.license == true) {
                holder.drivingLicenseIcon.setImageResource(R.drawable.ic_check_green_24dp)
            } else {
                holder.drivingLicenseIcon.setImageResource(R.drawable.ic_clear_red_24dp)
            }
            if (s.panAadhar == true) {
                holder.panAadharIcon.setImageResource(R.drawable.ic_check_green_24dp)
            } else {
                holder.panAadharIcon.setImageResource(R.drawable.ic_clear_red_24dp)
            }
            if (s.profilePic == true) {
                holder.profilePicIcon.setImageResource(R.drawable.ic_check_green_24dp)
            } else {
                holder.profilePicIcon.setImageResource(R.drawable.ic_clear_red_24dp)
            }
            if (s.vehicleRegistration == true) {
                holder.rcIcon.setImageResource(R.drawable.ic_check_green_24dp)
            } else {
                holder.rcIcon.setImageResource(R.drawable.ic_clear_red_24dp)
            }
            if (s.loggedIn == true) {
                holder.loggedInIcon.setImageResource(R.drawable.ic_check_green_24dp)
            } else {
                holder.loggedInIcon.setImageResource(R.drawable.ic_clear_red_24dp)
            }
            if (s.verified == true) {
                holder.verifiedIcon.setImageResource(R.drawable.ic_check_green_24dp)
            }  else {
                holder.verifiedIcon.setImageResource(R.drawable.ic_clear_red_24dp)
            }
            if (s.activated == true) {
                holder.activatedIcon.setImageResource(R.drawable.ic_check_green_24dp)
            } else {
                holder.activatedIcon.setImageResource(R.drawable.ic_clear_red_24dp)
            }
            // A negative count shows the na string instead of a number, so -1 shows na and 0 shows
            // "0". A null count keeps the na set above.
            item.totalPings?.let { pings ->
                if(pings >= 0)
                    holder.pingsText.text = pings.toString()
                else
                    holder.pingsText.setText(R.string.na)
            }
            // Same rule as pings: a negative value or a null value shows na.
            item.lifetimeRides?.let { ltr ->
                if(ltr >= 0)
                    holder.ltrText.text = ltr.toString()
                else
                    holder.ltrText.setText(R.string.na)
            }
        }
        // This is set outside the statuses block, so every row is clickable even when statuses is
        // null.
        holder.mainLayout.setOnClickListener {
            captainListListener.openCaptainDetails(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CaptainStatusViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_captain_status, parent, false)
        return CaptainStatusViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return filteredList.size
    }


    override fun getItemViewType(position: Int): Int {
        // Alternates 0 and 1 by position parity. onCreateViewHolder inflates list_captain_status
        // for both types.
        return if (position % 2 == 1) VIEW_TYPE_ODD else VIEW_TYPE_EVEN
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            // The same results object is reused for every filtering pass
            private val filterResults = FilterResults()

            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val queryString = constraint.toString()

                // This runs on a worker thread, so it fills a new list and leaves the one that the
                // adapter reads untouched until publishResults swaps it in on the main thread.
                val matches = ArrayList<CaptainSummary>()

                // An empty query brings back every captain. Otherwise matching is a substring test
                // on mobile, e.g. "543" keeps "9876543210".
                if (queryString.isEmpty()) {
                    matches.addAll(captains)
                } else {
                    matches.addAll(captains.filter {
                        it.mobile.contains(queryString)
                    })
                }
                filterResults.values = matches
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                filteredList = results?.values as ArrayList<CaptainSummary>
                notifyDataSetChanged()
            }

        }
    }

    inner class CaptainStatusViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val drivingLicenseIcon: ImageView = view.findViewById(R.id.iv_dl)
        val rcIcon: ImageView = view.findViewById(R.id.iv_rc)
        val profilePicIcon: ImageView = view.findViewById(R.id.iv_pp)
        val activatedIcon: ImageView = view.findViewById(R.id.iv_activated)
        val verifiedIcon: ImageView = view.findViewById(R.id.iv_verified)
        val loggedInIcon: ImageView = view.findViewById(R.id.iv_logged_in)
        val panAadharIcon: ImageView = view.findViewById(R.id.iv_pan_aadhar)
        val mainLayout: ConstraintLayout = view.findViewById(R.id.ll_main)
        val ltrText: TextView = view.findViewById(R.id.tv_ltr_value)
        val pingsText: TextView = view.findViewById(R.id.tv_pings_value)
    }
}
