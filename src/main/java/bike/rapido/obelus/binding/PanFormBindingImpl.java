/*
 * Builds the PAN form binding from an inflated scroll view holding one nested image card.
 * mapBindings fills seven slots from the static tables, and the constructor casts them into the
 * base fields, clears tags, registers the nested card and marks everything dirty. A rebind resets
 * this binding's flag and forwards to the card, since setVariable accepts no variables and
 * onFieldChange reacts to nothing.
 */
package bike.rapido.obelus.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bike.rapido.obelus.R;

public class PanFormBindingImpl extends PanFormBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        // Seven slots: 0 is the scroll view, 1 the linear layout, 2 the include, and 3 to 6 the
        // views found by id.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        // The single include sits inside the linear layout in slot 1 and fills slot 2.
        includedLayouts.setIncludes(1
            , new String[] {"layout_add_image"}
            , new int[] {2}
            , new int[] {R.layout.layout_add_image});
        // These views are found by resource id; each id maps to one slot, 3 to 6.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 3);
        viewsWithIds.put(R.id.tl_pan_number, 4);
        viewsWithIds.put(R.id.ev_pan_number, 5);
        viewsWithIds.put(R.id.b_save, 6);
    }
    // views
    private final LinearLayout rootLayout;

    public PanFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the tree once and returns 7 entries arranged by the tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }
    private PanFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the one nested binding; the toolbar comes from slot 3 and the save button
        // from slot 6.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.ScrollView) bindings[0]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (bike.rapido.obelus.binding.CardHeaderBinding) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        // Removes the layout's binding tags from both the inner layout and the scroll view now
        // that their slots have been read.
        this.rootLayout.setTag(null);
        this.rootScroll.setTag(null);
        // Registers the card as a child binding so settings applied here reach it too.
        setContainedBinding(this.includeAddImage);
        setRootTag(root);
        // This must stay last because it calls invalidateAll on the card; it replaces the all-ones
        // initializer value with 0x2.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
        // With no expressions of its own, a rebind only runs the card's pending work.
        ViewDataBinding.executeBindingsOn(this.includeAddImage);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding's flag or the card is dirty.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includeAddImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is 1 << 1, the bit just above the one slot counted by the local field count.
            dirtyFlags = 0x2L;
        }
        includeAddImage.invalidateAll();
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
        // No observed fields exist, so a change never triggers a rebind.
        return false;
    }
}
