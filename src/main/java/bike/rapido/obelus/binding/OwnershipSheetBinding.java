/*
 * Gives the ownership sheet's self-owned and rented option views as final fields. One mapBindings
 * pass places them at slots 1 and 2 through viewsWithIds. The private constructor casts them,
 * clears the root LinearLayout's tag, stores the binding on the root and requests the first
 * rebind.
 */
package bike.rapido.obelus.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bike.rapido.obelus.R;

/**
 * Binding of bottomsheet_ownership_selection: the two ownership options.
 */
public class OwnershipSheetBinding extends NoVariableBinding {

    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.tv_self_owned, 1);
        viewsWithIds.put(R.id.tv_rented, 2);
    }

    @NonNull
    public final TextView tvSelfOwned;

    @NonNull
    public final TextView tvRented;

    public OwnershipSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, then the two options.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private OwnershipSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvSelfOwned = (TextView) bindings[1];
        this.tvRented = (TextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
