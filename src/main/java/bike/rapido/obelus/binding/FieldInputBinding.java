/*
 * Shows one variable, label, as the hint of the mapped TextInputLayout. setLabel and invalidateAll
 * each set a bit in dirtyFlags and request a rebind. executeBindings then applies the hint when
 * either bit is set.
 */
package bike.rapido.obelus.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bike.rapido.obelus.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of rapido_tab_input_layout: a labelled text field.
 */
public class FieldInputBinding extends ViewDataBinding {

    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.text_input_layout, 1);
        viewsWithIds.put(R.id.et_value_input, 2);
    }

    @NonNull
    public final TextInputLayout textInputLayout;

    @NonNull
    public final TextInputEditText etValueInput;

    @Nullable
    private String label;

    public FieldInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private FieldInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.textInputLayout = (TextInputLayout) bindings[1];
        this.etValueInput = (TextInputEditText) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The text shown as the field's hint.
     */
    public void setLabel(@Nullable String label) {
        this.label = label;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step leaves any later setLabel bit for
            // the next pass.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // 0x1 comes from setLabel and 0x2 from invalidateAll. For example, setLabel("Name") leaves
        // 0x1 and the hint becomes Name, while an invalidateAll before any setLabel passes the
        // null label to setHint.
        if ((flags & 0x3L) != 0) {
            textInputLayout.setHint(label);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every variable id, so the label reaches the binding only through setLabel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Java runs this initializer after super() and before the constructor body, whose
     * invalidateAll then replaces -1 with 0x2.
     */
    private long dirtyFlags = -1;
}
