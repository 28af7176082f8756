/*
 * Holds final references to a mobile number screen's get-OTP button, number input, the
 * TextInputLayout wrapping it and a close icon. A subclass passes these to the protected
 * constructor, which sets up ViewDataBinding first.
 */
package bike.rapido.obelus.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class MobileNumberBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton bGetOtp;

    @NonNull
    public final EditText evMobileNumber;

    @NonNull
    public final TextInputLayout evMobileNumberLayout;

    @NonNull
    public final ImageView ivClose;

    protected MobileNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton bGetOtp, EditText evMobileNumber, TextInputLayout evMobileNumberLayout,
        ImageView ivClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bGetOtp = bGetOtp;
        this.evMobileNumber = evMobileNumber;
        this.evMobileNumberLayout = evMobileNumberLayout;
        this.ivClose = ivClose;
    }
}
