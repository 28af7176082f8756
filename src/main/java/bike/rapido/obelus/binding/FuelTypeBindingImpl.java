/*
 * Binds the three fuel type TextViews under a LinearLayout root. mapBindings fills a 4-slot array
 * from the id table, and the private constructor casts slots 1 to 3 into the parent's fields. Slot
 * 0 is kept as the root. No variables or observables are accepted, so binding only toggles a dirty
 * flag.
 */
package bike.rapido.obelus.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bike.rapido.obelus.R;

public class FuelTypeBindingImpl extends FuelTypeBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The table numbers the views petrol 1, electric 2, cng 3; slot 0 is the root.
        sViewsWithIds.put(R.id.tv_petrol, 1);
        sViewsWithIds.put(R.id.tv_electric, 2);
        sViewsWithIds.put(R.id.tv_cng, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout linearLayoutRoot;

    public FuelTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FuelTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent lists its TextViews in the order tvCng, tvElectric, tvPetrol, so slots are
        // read in reverse: 3, 2, 1. Swapping any two indexes would go unnoticed, since all three
        // are TextView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.linearLayoutRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on it.
        this.linearLayoutRoot.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // There is nothing to bind; only the flag is cleared.
                mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True while invalidateAll's flag has not yet been cleared by executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Raised before requestRebind so the scheduled pass sees pending work.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
