/*
 * Turns an inflated UPI form into five typed view fields in a single tree walk. The public
 * constructor calls mapBindings, which puts the root at slot 0 and each view listed in
 * viewsWithIds at its mapped slot. The private constructor then casts those slots into the final
 * fields. It clears the root's tag, stores this binding on the root and requests the first rebind,
 * which only clears the dirty flag because the layout has no variables.
 */
package bike.rapido.obelus.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import bike.rapido.obelus.R;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding of layout_add_upi_account: the UPI id form.
 */
public class AddUpiAccountBinding extends NoVariableBinding {

    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.ev_upi_name, 1);
        viewsWithIds.put(R.id.ev_upi_id, 2);
        viewsWithIds.put(R.id.btn_get_otp, 3);
        viewsWithIds.put(R.id.tv_upi_error_msg, 4);
        viewsWithIds.put(R.id.btn_submit, 5);
    }

    @NonNull
    public final TextInputEditText evUpiName;

    @NonNull
    public final TextInputEditText evUpiId;

    @NonNull
    public final AppCompatButton btnGetOtp;

    @NonNull
    public final TextView tvUpiErrorMsg;

    @NonNull
    public final AppCompatButton btnSubmit;

    public AddUpiAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: slot 0 for the root and 1 to 5 for the views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewsWithIds));
    }

    private AddUpiAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.evUpiName = (TextInputEditText) bindings[1];
        this.evUpiId = (TextInputEditText) bindings[2];
        this.btnGetOtp = (AppCompatButton) bindings[3];
        this.tvUpiErrorMsg = (TextView) bindings[4];
        this.btnSubmit = (AppCompatButton) bindings[5];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
