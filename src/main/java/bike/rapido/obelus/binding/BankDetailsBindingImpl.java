/*
 * Builds the bank details binding over a view tree that is already inflated, and tracks one dirty
 * flag for it. The public constructor has ViewDataBinding.mapBindings fill a 15-slot array by
 * finding the ids listed in sViewsWithIds. The private constructor then casts those slots into the
 * parent's fields and keeps slot 0 as the NestedScrollView root. No variables or observables are
 * accepted, so a rebind writes to no view: invalidateAll raises the flag and schedules work, and
 * executeBindings only lowers it.
 */
package bike.rapido.obelus.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bike.rapido.obelus.R;

public class BankDetailsBindingImpl extends BankDetailsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the array from mapBindings; slot 0 is reserved for the
     * root, so indexes run from 1 to 14.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_main, 1);
        sViewsWithIds.put(R.id.tl_ev_full_name, 2);
        sViewsWithIds.put(R.id.ev_full_name, 3);
        sViewsWithIds.put(R.id.tl_ev_account_number, 4);
        sViewsWithIds.put(R.id.ev_account_number, 5);
        sViewsWithIds.put(R.id.tl_ev_reenter_account_number, 6);
        sViewsWithIds.put(R.id.ev_reenter_account_number, 7);
        sViewsWithIds.put(R.id.tl_ev_ifsc_code, 8);
        sViewsWithIds.put(R.id.ev_ifsc_code, 9);
        sViewsWithIds.put(R.id.tl_ev_otp, 10);
        sViewsWithIds.put(R.id.ev_bank_otp, 11);
        sViewsWithIds.put(R.id.btn_get_otp, 12);
        sViewsWithIds.put(R.id.tv_error_msg, 13);
        sViewsWithIds.put(R.id.btn_submit, 14);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView nestedScrollRoot;

    public BankDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the highest index in sViewsWithIds is 14, plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private BankDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot its id was given in sViewsWithIds, e.g. slot 12 (btn_get_otp)
        // becomes btnGetOtp and slot 9 (ev_ifsc_code) becomes evIfscCode; an index out of step
        // with the table binds the wrong view or throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        this.nestedScrollRoot = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's tag, after which setRootTag records this binding on the root view.
        this.nestedScrollRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Nothing is bound, so running bindings only marks the binding clean; the lock
                // pairs with the one in invalidateAll.
                mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The field starts at -1 and the constructor's call sets it to 1; setting it before
            // requestRebind means hasPendingBindings stays true until executeBindings clears it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = -1;

    /**
     * Rejects every variable id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * With a local field count of 0 no observable is registered, so this never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
