/*
 * Holds final references to an OTP screen's submit button, OTP input, the TextInputLayout wrapping
 * it and a close icon. A subclass passes these to the protected constructor after the
 * ViewDataBinding setup.
 */
package bike.rapido.obelus.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class OtpBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton bSubmit;

    @NonNull
    public final EditText evOtp;

    @NonNull
    public final TextInputLayout evOtpLayout;

    @NonNull
    public final ImageView ivClose;

    protected OtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton bSubmit, EditText evOtp, TextInputLayout evOtpLayout, ImageView ivClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bSubmit = bSubmit;
        this.evOtp = evOtp;
        this.evOtpLayout = evOtpLayout;
        this.ivClose = ivClose;
    }
}
