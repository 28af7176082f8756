/*
 * Builds the Aadhaar form binding from an inflated view tree and keeps its two nested image-card
 * bindings in step with it. The static tables tell mapBindings which array slot each view lands
 * in, and the private constructor casts those slots into the base fields, clears tags, registers
 * the nested bindings and marks everything dirty. A rebind then only resets this binding's flag
 * and forwards to the nested bindings, because setVariable accepts no variables and onFieldChange
 * reacts to nothing.
 */
package bike.rapido.obelus.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bike.rapido.obelus.R;

public class AadhaarFormBindingImpl extends AadhaarFormBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        // Eight slots: 0 is the root scroll view, 1 the inner linear layout, 2 and 3 the two
        // includes, and 4 to 7 the views found by id below.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        // Index 1 means both includes sit inside the linear layout; they fill slots 2 and 3 as
        // bindings of the same card layout.
        includedLayouts.setIncludes(1
            , new String[] {"layout_add_image", "layout_add_image"}
            , new int[] {2, 3}
            , new int[] {R.layout.layout_add_image,
                R.layout.layout_add_image});
        // These views are found by resource id rather than by a binding tag; each id maps to its
        // slot, so ev_aadhar_number ends up in slot 6.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 4);
        viewsWithIds.put(R.id.tl_aadhaar_number, 5);
        viewsWithIds.put(R.id.ev_aadhar_number, 6);
        viewsWithIds.put(R.id.b_save, 7);
    }
    // views
    private final LinearLayout rootLayout;

    public AadhaarFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and returns an array of 8 entries laid out by the two
        // tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }
    private AadhaarFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one per nested binding. Slot 3 feeds includeFirstImage
        // and slot 2 feeds includeSecondImage, so the argument order does not follow the slot
        // order.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.ScrollView) bindings[0]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (bike.rapido.obelus.binding.CardHeaderBinding) bindings[3]
            , (bike.rapido.obelus.binding.CardHeaderBinding) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        // Removes the binding tag the layout put on the view now that its slot has been read; the
        // scroll view's tag is cleared the same way.
        this.rootLayout.setTag(null);
        this.rootScroll.setTag(null);
        // Registers each nested binding as a child of this one, so settings applied here, such as
        // a lifecycle owner, reach it too.
        setContainedBinding(this.includeFirstImage);
        setContainedBinding(this.includeSecondImage);
        // Tags the root view with this binding so the binding can later be found from the view.
        setRootTag(root);
        // This must come last because invalidateAll calls into both nested fields, which are set
        // by now. The dirtyFlags initializer runs right after super returns, so its all-ones value
        // lasts only until this call sets 0x4.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The lock is held only while resetting the flag; the nested bindings run outside it.
        synchronized(this) {
                this.dirtyFlags = 0;
        }
        // No expression here depends on a variable, so a rebind only runs whatever work the nested
        // bindings still have pending.
        ViewDataBinding.executeBindingsOn(this.includeSecondImage);
        ViewDataBinding.executeBindingsOn(this.includeFirstImage);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or either nested one is dirty, and stops at the
            // first true.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includeSecondImage.hasPendingBindings()) {
            return true;
        }
        if (includeFirstImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is 1 << 2, the bit just above the two slots counted by the local field count.
            // Any non-zero value keeps hasPendingBindings true until executeBindings resets it.
            dirtyFlags = 0x4L;
        }
        includeSecondImage.invalidateAll();
        includeFirstImage.invalidateAll();
        // Schedules executeBindings instead of running it now, so several invalidations can fold
        // into one pass.
        requestRebind();
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field is tracked, so a change never asks for a rebind.
        return false;
    }
}
