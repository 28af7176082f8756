/*
 * Bottom sheet that lists the filters of one FilterGroup through FilterAdapter. On apply it passes
 * the selected keys as one comma-separated string to CaptainDetails.fetchStatuses. The adapter is
 * given the same filter list that applyFilters reads isSelected from. Clear all unticks every
 * filter and then applies, which sends an empty string.
 */
package bike.rapido.obelus.referralApp.filters

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bike.rapido.obelus.R
import bike.rapido.obelus.referralApp.Activities.CaptainDetails
import bike.rapido.obelus.referralApp.Adapters.FilterAdapter
import bike.rapido.obelus.referralApp.retrofit.response.FilterGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ReferralFilterSheet constructor(private val availableFilters: FilterGroup) : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.bottomsheet_referrals_filter, container, false)

        val filtersRV = view.findViewById<RecyclerView>(R.id.rv_filters)
        filtersRV.layoutManager = LinearLayoutManager(requireContext())
        filtersRV.adapter = FilterAdapter(availableFilters.filters, requireContext())

        val apply = view.findViewById<Button>(R.id.b_apply)
        apply.setOnClickListener { applyFilters() }

        val clearAll = view.findViewById<TextView>(R.id.tv_clear_all)
        clearAll.setOnClickListener { clearFilters() }


        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }



    private fun applyFilters() {
        var selectedKeys = ""

        // each selected key is put in front of the ones collected so far, followed by a comma
        for (f in availableFilters.filters){
            if (f.isSelected){
                // Prepending reverses the order. With filters a, b and c where a and c are
                // selected, the string becomes "a," and then "c,a,", and the call gets "c,a".
                selectedKeys = "${f.key},$selectedKeys"
            }
        }

        val activity = requireActivity()
        // Any other host gets no call, and the sheet still dismisses.
        if (activity is CaptainDetails){
            // drop the trailing comma before passing the keys on
            activity.fetchStatuses(if (!TextUtils.isEmpty(selectedKeys)) selectedKeys.substring(0, selectedKeys.length - 1) else "", true)
        }
        dismiss()
    }

    /**
     * Deselection happens before applyFilters, so the host receives an empty key string.
     */
    private fun clearFilters(){
        for (f in availableFilters.filters){
            f.isSelected = false
        }
        applyFilters()
    }
}
