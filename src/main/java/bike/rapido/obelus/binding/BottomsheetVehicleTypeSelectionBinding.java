/*
 * Binds a sheet layout in which only the root is mapped, so it exposes no view fields.
 * viewsWithIds stays empty, and mapBindings fills a one-slot array that holds the root
 * LinearLayout.
 */
package bike.rapido.obelus.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bike.rapido.obelus.R;

/**
 * Binding of bottomsheet_vehicle_type_selection, which has no views with ids.
 */
public class BottomsheetVehicleTypeSelectionBinding extends NoVariableBinding {

    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
    }

    public BottomsheetVehicleTypeSelectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, viewsWithIds));
    }

    private BottomsheetVehicleTypeSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        // Storing the binding on the root lets DataBindingUtil.getBinding return it from that
        // view.
        setRootTag(root);
        invalidateAll();
    }
}
