/*
 * Shows one checkbox per Filter and writes each toggle straight into that Filter's isSelected, so
 * the caller reads choices back from the same list it passed in.
 */
package bike.rapido.obelus.referralApp.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import bike.rapido.obelus.R
import bike.rapido.obelus.referralApp.retrofit.response.Filter

/**
 * Lists the filters of a filter group; checking a row selects that filter object.
 */
class FilterAdapter(
    private val filters: List<Filter>,
    private val context: Context
) : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.list_filter, parent, false)
        return FilterViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val filter = filters[position]
        // A recycled holder still carries the previous row's listener; clearing it first stops the
        // isChecked assignment below from writing this row's state into that other Filter.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.text = filter.name
        holder.checkBox.isChecked = filter.isSelected
        holder.checkBox.setOnCheckedChangeListener { _, checked -> filter.isSelected = checked }
    }

    override fun getItemCount(): Int = filters.size

    inner class FilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The list_filter layout must contain a CheckBox with id cb_filter; the lookup runs once
         * per created holder.
         */
        val checkBox: CheckBox = view.findViewById(R.id.cb_filter)
    }
}
