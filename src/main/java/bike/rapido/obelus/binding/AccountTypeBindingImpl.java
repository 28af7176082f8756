/*
 * Builds the account-type binding from an inflated tree whose root is a constraint layout that
 * directly holds the two nested forms. mapBindings fills seven slots from the static tables, and
 * the constructor casts them into base fields, registers both nested bindings and marks the whole
 * tree dirty. Rebinding resets this binding's own flag and then runs the bank form binding before
 * the other one; nothing here holds variables of its own.
 */
package bike.rapido.obelus.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bike.rapido.obelus.R;

public class AccountTypeBindingImpl extends AccountTypeBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        // Seven slots: 0 is the root constraint layout, 1 and 2 are the includes, and 3 to 6 are
        // the views found by id.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        // Index 0 means both includes are direct children of the root; layout_add_bank_account
        // fills slot 1 and layout_add_upi_account fills slot 2.
        includedLayouts.setIncludes(0
            , new String[] {"layout_add_bank_account", "layout_add_upi_account"}
            , new int[] {1, 2}
            , new int[] {R.layout.layout_add_bank_account,
                R.layout.layout_add_upi_account});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_optional_step_msg, 3);
        viewsWithIds.put(R.id.rg_account_type, 4);
        viewsWithIds.put(R.id.rb_add_upi_account, 5);
        viewsWithIds.put(R.id.rb_add_bank_account, 6);
    }
    // views
    private final ConstraintLayout rootLayout;

    public AccountTypeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and returns 7 entries arranged by the tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }
    private AccountTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not the slot order: rbAddBankAccount
        // takes slot 6 and rbAddUpiAccount takes slot 5.
        super(bindingComponent, root, 2
            , (bike.rapido.obelus.binding.BankDetailsBinding) bindings[1]
            , (bike.rapido.obelus.binding.AddUpiAccountBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Both nested bindings must be registered before invalidateAll at the end, which calls
        // invalidateAll on each of them.
        setContainedBinding(this.addUpiAccount);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout's binding tag on the root layout now that its slot has been read.
        this.rootLayout.setTag(null);
        setContainedBinding(this.addBankAccount);
        // Tags the root view with this binding so it can later be looked up from the view.
        setRootTag(root);
        // The dirtyFlags initializer has already run by now, so this call replaces the all-ones
        // value with 0x4.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Resets the flag under the lock; the nested forms are rebound outside it.
        synchronized(this) {
                this.dirtyFlags = 0;
        }
        // Bank form first, then the other form; each call runs only the work that nested binding
        // still has pending.
        ViewDataBinding.executeBindingsOn(this.addBankAccount);
        ViewDataBinding.executeBindingsOn(this.addUpiAccount);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding or either nested form is dirty, checked in that order.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (addBankAccount.hasPendingBindings()) {
            return true;
        }
        if (addUpiAccount.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is 1 << 2, one bit above the two slots counted by the local field count.
            dirtyFlags = 0x4L;
        }
        addBankAccount.invalidateAll();
        addUpiAccount.invalidateAll();
        // Queues a rebind instead of running executeBindings at once.
        requestRebind();
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never leads to a rebind.
        return false;
    }
}
