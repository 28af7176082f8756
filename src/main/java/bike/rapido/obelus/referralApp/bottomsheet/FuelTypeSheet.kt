/*
 * Shows a bottom sheet of fuel choices that depend on the vehicle type held by the activity-scoped
 * CaptainDetailsViewModel. When the sheet is attached, it takes a listener from the host context.
 * When a choice is tapped, it sends that FuelType's enum name to the listener and closes the
 * sheet.
 */
package bike.rapido.obelus.referralApp.bottomsheet

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import bike.rapido.obelus.R
import bike.rapido.obelus.binding.FuelTypeBinding
import bike.rapido.obelus.referralApp.base.BaseBottomSheet
import bike.rapido.obelus.referralApp.captaindetails.CaptainDetailsViewModel
import bike.rapido.obelus.referralApp.retrofit.captainInfo.FuelType
import bike.rapido.obelus.referralApp.retrofit.captainInfo.VehicleType
import java.util.Locale

class FuelTypeSheet() : BaseBottomSheet<FuelTypeBinding, CaptainDetailsViewModel>() {

    interface FuelTypeListener {
        fun onFuelTypeSelected(fuelType: String)
    }

    override val layoutId: Int
        get() = R.layout.bottomsheet_fuel_type_selection

    /**
     * Because the ViewModel is scoped to the activity, this getter returns the same instance the
     * host uses, so it sees the vehicle type the host set.
     */
    override val viewModel: CaptainDetailsViewModel
        get() = ViewModelProvider(requireActivity(), viewModelFactory)[CaptainDetailsViewModel::class.java]

    private var listener: FuelTypeListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewDataBinding
        // The observer runs again on every vehicle type emission, resetting the labels, visibility
        // and click handlers each time.
        viewModel.getVehicleTypeLiveData().observe(viewLifecycleOwner) { vehicleType ->

            binding.tvElectric.text = FuelType.electric.name.uppercase(Locale.getDefault())
            binding.tvElectric.setOnClickListener {
                listener?.onFuelTypeSelected(FuelType.electric.name)
                dismiss()
            }

            binding.tvCng.text = FuelType.cng.name.uppercase(Locale.getDefault())
            // For a bike, the CNG option is hidden; for any other type, it is shown and clickable.
            if (vehicleType == VehicleType.bike) {
                binding.tvCng.visibility = View.GONE
            } else {
                binding.tvCng.visibility = View.VISIBLE
                binding.tvCng.setOnClickListener {
                    listener?.onFuelTypeSelected(FuelType.cng.name)
                    dismiss()
                }
            }

            if (vehicleType == VehicleType.bike) {
                binding.tvPetrol.text = FuelType.petrol.name.uppercase(Locale.getDefault())
                binding.tvPetrol.setOnClickListener {
                    listener?.onFuelTypeSelected(FuelType.petrol.name)
                    dismiss()
                }
            } else {
                // For example, "petrol_diesel" becomes "PETROL_DIESEL" and then "PETROL/DIESEL".
                // The listener still receives the raw name "petrol_diesel".
                binding.tvPetrol.text =
                    FuelType.petrol_diesel.name.uppercase(Locale.getDefault()).replace("_", "/")
                binding.tvPetrol.setOnClickListener {
                    listener?.onFuelTypeSelected(FuelType.petrol_diesel.name)
                    dismiss()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Callbacks are sent only if the host context implements the interface. Otherwise a tap
        // just dismisses the sheet.
        if (context is FuelTypeListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }
}
