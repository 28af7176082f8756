/*
 * Builds the document screen binding from an inflated scroll view whose constraint layout holds
 * three nested image bindings and many views found by id. The static tables tell mapBindings how
 * to fill thirty slots, and the private constructor casts them into the base fields, clears tags,
 * registers the nested bindings and marks everything dirty. Rebinding resets this binding's flag
 * and runs the three nested bindings in declaration order, because setVariable accepts no
 * variables and no field is observed.
 */
package bike.rapido.obelus.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bike.rapido.obelus.R;

public class DocumentsBindingImpl extends DocumentsBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        // Thirty slots: 0 is the scroll view, 1 the constraint layout, 2 to 4 the includes, and 5
        // to 29 the views found by id.
        includedLayouts = new ViewDataBinding.IncludedLayouts(30);
        // Index 1 means all three includes sit inside the constraint layout and fill slots 2, 3
        // and 4, each as a single-image binding.
        includedLayouts.setIncludes(1
            , new String[] {"layout_single_doc_image", "layout_single_doc_image", "layout_single_doc_image"}
            , new int[] {2, 3, 4}
            , new int[] {R.layout.layout_single_doc_image,
                R.layout.layout_single_doc_image,
                R.layout.layout_single_doc_image});
        // These views are found by resource id; each id maps to one slot, in order from 5 up to
        // 29.
        viewsWithIds = new SparseIntArray();
        // The view with id iv lands in slot 5 and becomes ivDocument.
        viewsWithIds.put(R.id.iv, 5);
        viewsWithIds.put(R.id.tv_dl, 6);
        viewsWithIds.put(R.id.vp_dl, 7);
        viewsWithIds.put(R.id.tl_dl_dots, 8);
        viewsWithIds.put(R.id.tl_dl_number, 9);
        viewsWithIds.put(R.id.ev_dl_number, 10);
        viewsWithIds.put(R.id.tl_dl_expiry, 11);
        viewsWithIds.put(R.id.ev_dl_expiry, 12);
        viewsWithIds.put(R.id.v_dl_rc, 13);
        viewsWithIds.put(R.id.tv_rc, 14);
        viewsWithIds.put(R.id.vp_rc, 15);
        viewsWithIds.put(R.id.tl_rc_dots, 16);
        viewsWithIds.put(R.id.tl_vehicle_ownership, 17);
        viewsWithIds.put(R.id.ev_vehicle_ownership, 18);
        viewsWithIds.put(R.id.tl_fuel_type, 19);
        viewsWithIds.put(R.id.ev_fuel_type, 20);
        viewsWithIds.put(R.id.tl_rc_number, 21);
        viewsWithIds.put(R.id.ev_rc_number, 22);
        viewsWithIds.put(R.id.grp_cabs_docs, 23);
        viewsWithIds.put(R.id.v_rc_permit, 24);
        viewsWithIds.put(R.id.tv_permit, 25);
        viewsWithIds.put(R.id.v_permit_fitness, 26);
        viewsWithIds.put(R.id.tv_fitness, 27);
        viewsWithIds.put(R.id.v_fitness_insurance, 28);
        viewsWithIds.put(R.id.tv_insurance, 29);
    }
    // views
    private final ScrollView rootScroll;

    public DocumentsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the tree once and returns 30 entries arranged by the tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, includedLayouts, viewsWithIds));
    }
    private DocumentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 counts the nested bindings. Arguments follow the base constructor's order, not the
        // slots, so evDlExpiry reads slot 12 while evDlNumber reads slot 10; check both lists when
        // adding a view.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (bike.rapido.obelus.binding.SingleDocImageBinding) bindings[2]
            , (bike.rapido.obelus.binding.SingleDocImageBinding) bindings[3]
            , (bike.rapido.obelus.binding.SingleDocImageBinding) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.tabs.TabLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[24]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[15]
            );
        // rootLayout is already set by super, so its tag can be cleared here, before rootScroll is
        // even assigned.
        this.rootLayout.setTag(null);
        // Registers each nested binding as a child, so settings applied to this binding reach them
        // as well.
        setContainedBinding(this.includeDlFront);
        setContainedBinding(this.includeRcFront);
        setContainedBinding(this.includeRcBack);
        // The scroll view stays private and is read from slot 0 only after the super call has
        // finished.
        this.rootScroll = (android.widget.ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        setRootTag(root);
        // This must stay last because it calls into all three nested bindings; it replaces the
        // all-ones initializer value with 0x8.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The lock guards only the flag reset; the nested bindings run outside it.
        synchronized(this) {
                this.dirtyFlags = 0;
        }
        // Runs the nested bindings in the same order as their include slots 2, 3 and 4; each
        // executes only its own pending work.
        ViewDataBinding.executeBindingsOn(this.includeDlFront);
        ViewDataBinding.executeBindingsOn(this.includeRcFront);
        ViewDataBinding.executeBindingsOn(this.includeRcBack);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or any of the three nested ones is dirty; the checks stop at the
        // first true.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includeDlFront.hasPendingBindings()) {
            return true;
        }
        if (includeRcFront.hasPendingBindings()) {
            return true;
        }
        if (includeRcBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is 1 << 3, the bit just above the three slots counted by the local field count.
            dirtyFlags = 0x8L;
        }
        includeDlFront.invalidateAll();
        includeRcFront.invalidateAll();
        includeRcBack.invalidateAll();
        // Queues a single rebind after all three nested bindings have been invalidated.
        requestRebind();
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a change never triggers a rebind.
        return false;
    }
}
