/*
 * Shows captain summaries in a RecyclerView, where counting and binding read only filteredList and
 * never the full captains list. The Filter builds a fresh list of matches, and publishResults
 * swaps it in as filteredList before asking the view to rebind every row. Each bound row carries
 * its own captain to captainListListener when its card is tapped.
 */
package bike.rapido.obelus.referralApp.Adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bike.rapido.obelus.R
import bike.rapido.obelus.referralApp.retrofit.response.CaptainSummary
import com.google.android.material.card.MaterialCardView

/**
 * Lists the given captains, narrowed by mobile number through getFilter. Taps on a row are
 * passed to captainListListener.
 */
class CaptainListAdapter(
        private val context: Context,
        private val captains: List<CaptainSummary>,
        private val activity: Activity,
        private val captainListListener: CaptainClickListener
) : RecyclerView.Adapter<CaptainListAdapter.CaptainViewHolder>(), Filterable
{
    // Starts as a copy holding every captain, so all rows show before any filter runs, and
    // captains itself is never changed here.
    private var filteredList: MutableList<CaptainSummary> = ArrayList(captains)

    companion object {}

    override fun onBindViewHolder(holder: CaptainViewHolder, position: Int) {

        val item: CaptainSummary =  filteredList[position]
        holder.nameText.setText(item.firstName)
        holder.mobileText.text = item.mobile
        // The listener is set again on each bind, so a recycled card reports the captain now at
        // its position, not the one it showed before.
        holder.detailCard.setOnClickListener {
            captainListListener.openCaptainDetails(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CaptainViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_club, parent, false)
        return CaptainViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return filteredList.size
    }


    override fun getItemViewType(position: Int): Int {
        // Odd positions such as 3 give type 1, and even positions such as 4 give type 0.
        return if (position % 2 == 1) 1 else 0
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

                // An empty query restores the full list, so clearing the search shows every
                // captain again.
                if (queryString.isEmpty()) {
                    matches.addAll(captains)
                } else {
                    matches.addAll(captains.filter {
                        // This is a plain substring test on mobile, so the query "98" keeps both
                        // "98123…" and "70981…".
                        it.mobile.contains(queryString)
                    })
                }
                filterResults.values = matches
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                filteredList = results?.values as ArrayList<CaptainSummary>
                // The whole list is rebound because the new list can differ from the old one in
                // both length and content.
                notifyDataSetChanged()
            }

        }
    }

    inner class CaptainViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameText: TextView = view.findViewById(R.id.captainNametv)
        val mobileText: TextView = view.findViewById(R.id.captainMobileNumber)
        val detailCard: MaterialCardView = view.findViewById(R.id.captain_detail_row)
    }
}
