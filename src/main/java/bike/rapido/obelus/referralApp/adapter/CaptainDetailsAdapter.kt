/*
 * Shows each onboarding item as a row with its key, its value (or "-" when empty), a status icon
 * chosen from the value, and the value text tinted with the item's color. onBindViewHolder does
 * all the per-row work. onCreateViewHolder inflates one layout, and the holder looks up its three
 * views once, so rebinding a recycled row only resets them.
 */
package bike.rapido.obelus.referralApp.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bike.rapido.obelus.R
import bike.rapido.obelus.referralApp.captainsearch.model.OnboardingItem

/**
 * An Adapter to show captain basic document information
 * from the captain's onboarding information.
 */
class CaptainDetailsAdapter(private val captainDetails: List<OnboardingItem>) :
    RecyclerView.Adapter<CaptainDetailsAdapter.CaptainDetailViewHolder>() {

    companion object {
        private const val EVEN_NUMBER = 0
    }

    override fun getItemCount() = captainDetails.size

    /**
     * To get different views
     **/
    override fun getItemViewType(position: Int): Int {
        // Position 4 gives 4 % 2 = 0, so type 0; position 3 gives 1, so type 1.
        return if (position % 2 != 1)
            CaptainDetailsAdapter.EVEN_NUMBER
        else
            CaptainDetailsAdapter.EVEN_NUMBER + 1
    }

    override fun onBindViewHolder(holder: CaptainDetailViewHolder, position: Int) {
        holder.docTypeText.text = captainDetails[position].key
        if (android.text.TextUtils.isEmpty(captainDetails[position].value))
            holder.statusText.text = "-"
        else
            holder.statusText.text = captainDetails[position].value

        val value = captainDetails[position].value
        // Matches ignore case, so "Not Activated" or an empty value shows the warning icon; these
        // cases are checked before "Rejected".
        if (TextUtils.isEmpty(value) || value.equals("-", ignoreCase = true) || value.equals(
                "not added", ignoreCase = true
            ) || value.equals("not activated", ignoreCase = true)
        ) {
            holder.statusIcon.setImageResource(R.drawable.ic_warning)
        } else {
            // Any other non-empty value, for example "Approved", gets the tick.
            if (!value.isNullOrEmpty() && value.equals("Rejected", ignoreCase = true)) {
                holder.statusIcon.setImageResource(R.drawable.ic_rejected)
            }else{
                holder.statusIcon.setImageResource(R.drawable.ic_tick)
            }
        }
        // A null or unparseable color makes parseColor throw; the error is only printed, and the
        // text keeps whatever color the recycled view last had.
        try {
            holder.statusText.setTextColor(Color.parseColor(captainDetails[position].color))
        } catch (exception : Exception) {
            exception.printStackTrace()
        }

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CaptainDetailViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        val view = layoutInflater.inflate(R.layout.list_captain_details, viewGroup, false)
        return CaptainDetailViewHolder(view)
    }

    inner class CaptainDetailViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        var statusIcon: ImageView = view.findViewById(R.id.iv_status)
        var statusText: TextView = view.findViewById(R.id.tv_status)
        var docTypeText: TextView = view.findViewById(R.id.tv_doc_type)
    }
}
