/*
 * Keeps final references to the widgets of a bank details form. These are text inputs for full
 * name, account number, account number re-entry, IFSC code and OTP, the TextInputLayout around
 * each input, the get-OTP and submit buttons, an error text and a ConstraintLayout. A subclass
 * finds these views and passes them all to the protected constructor. That constructor first hands
 * the binding component, root and local field count to ViewDataBinding, then stores each view.
 * Screens read the public fields directly, and none can be reassigned once construction ends.
 */
package bike.rapido.obelus.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract: dirty tracking and executeBindings come from a subclass such as
 * BankDetailsBindingImpl.
 */
public abstract class BankDetailsBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnGetOtp;

    @NonNull
    public final AppCompatButton btnSubmit;

    @NonNull
    public final TextInputEditText evAccountNumber;

    @NonNull
    public final TextInputEditText evBankOtp;

    @NonNull
    public final TextInputEditText evFullName;

    @NonNull
    public final TextInputEditText evReenterAccountNumber;

    @NonNull
    public final TextInputEditText evIfscCode;

    @NonNull
    public final ConstraintLayout llMain;

    @NonNull
    public final TextInputLayout tlEvAccountNumber;

    @NonNull
    public final TextInputLayout tlEvFullName;

    @NonNull
    public final TextInputLayout tlEvIfscCode;

    @NonNull
    public final TextInputLayout tlEvOtp;

    @NonNull
    public final TextInputLayout tlEvReenterAccountNumber;

    @NonNull
    public final AppCompatTextView tvErrorMsg;

    /**
     * Parameter order differs from field order: evIfscCode comes before evReenterAccountNumber
     * here, so a caller must pass views in this parameter order or the two TextInputEditText
     * fields would silently swap.
     */
    protected BankDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton btnGetOtp, AppCompatButton btnSubmit, TextInputEditText evAccountNumber,
        TextInputEditText evBankOtp, TextInputEditText evFullName,
        TextInputEditText evIfscCode, TextInputEditText evReenterAccountNumber,
        ConstraintLayout llMain, TextInputLayout tlEvAccountNumber,
        TextInputLayout tlEvFullName, TextInputLayout tlEvIfscCode, TextInputLayout tlEvOtp,
        TextInputLayout tlEvReenterAccountNumber, AppCompatTextView tvErrorMsg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGetOtp = btnGetOtp;
        this.btnSubmit = btnSubmit;
        this.evAccountNumber = evAccountNumber;
        this.evBankOtp = evBankOtp;
        this.evFullName = evFullName;
        this.evReenterAccountNumber = evReenterAccountNumber;
        this.evIfscCode = evIfscCode;
        this.llMain = llMain;
        this.tlEvAccountNumber = tlEvAccountNumber;
        this.tlEvFullName = tlEvFullName;
        this.tlEvIfscCode = tlEvIfscCode;
        this.tlEvOtp = tlEvOtp;
        this.tlEvReenterAccountNumber = tlEvReenterAccountNumber;
        this.tvErrorMsg = tvErrorMsg;
    }
}
