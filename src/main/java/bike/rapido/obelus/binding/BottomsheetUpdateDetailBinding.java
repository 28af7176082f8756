/*
 * Exposes the detail sheet's input layout, its edit text and the submit button as final fields,
 * filled from one mapBindings pass. viewsWithIds maps each view id to its slot. The private
 * constructor reads slots 1 to 3, then clears the root's tag, stores the binding on the root and
 * requests a first rebind.
 */
package bike.rapido.obelus.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import bike.rapido.obelus.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of bottomsheet_update_detail: one text field and its submit button.
 */
public class BottomsheetUpdateDetailBinding extends NoVariableBinding {

    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.til_detail, 1);
        viewsWithIds.put(R.id.et_detail, 2);
        viewsWithIds.put(R.id.b_submit, 3);
    }

    @NonNull
    public final TextInputLayout tilDetail;

    @NonNull
    public final TextInputEditText etDetail;

    @NonNull
    public final AppCompatButton bSubmit;

    public BottomsheetUpdateDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 4 covers the root at slot 0 plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }

    private BottomsheetUpdateDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view's type in the layout, or construction throws
        // ClassCastException.
        this.tilDetail = (TextInputLayout) bindings[1];
        this.etDetail = (TextInputEditText) bindings[2];
        this.bSubmit = (AppCompatButton) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
