/*
 * Gives layouts without variables one shared rebind cycle. invalidateAll sets a single dirty bit
 * and asks for a rebind, executeBindings zeroes it, and hasPendingBindings reports whether it is
 * still set, each under a lock on this. setVariable and onFieldChange return false, so no variable
 * or observed field can be bound.
 */
package bike.rapido.obelus.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a layout with no variables: a rebind has nothing to set and only clears the dirty
 * flag.
 */
public abstract class NoVariableBinding extends ViewDataBinding {

    protected NoVariableBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * -1 holds only until invalidateAll sets 0x1.
     */
    private long dirtyFlags = -1;
}
