/*
 * Gives the gender sheet's three option views as final fields, taken from one mapBindings pass
 * over the inflated root. viewsWithIds puts the male, female and other views at slots 1 to 3. The
 * private constructor casts them, clears the root's tag, stores the binding on the root and
 * requests the first rebind.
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
 * Binding of bottomsheet_gender_selection: the three gender options.
 */
public class GenderSheetBinding extends NoVariableBinding {

    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.tv_male, 1);
        viewsWithIds.put(R.id.tv_female, 2);
        viewsWithIds.put(R.id.tv_other, 3);
    }

    @NonNull
    public final TextView tvMale;

    @NonNull
    public final TextView tvFemale;

    @NonNull
    public final TextView tvOther;

    public GenderSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 4: the root at slot 0 and the three options after it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }

    private GenderSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvMale = (TextView) bindings[1];
        this.tvFemale = (TextView) bindings[2];
        this.tvOther = (TextView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
