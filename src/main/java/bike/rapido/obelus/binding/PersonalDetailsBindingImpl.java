/*
 * Builds the personal-details binding from an inflated scroll view and fills in the two nested
 * name inputs. mapBindings fills thirteen slots from the static tables, and the constructor casts
 * them into the base fields, clears tags, registers the nested inputs and marks everything dirty.
 * Unlike its siblings, executeBindings does real work: on a full invalidation it loads the
 * first-name and last-name labels from string resources and hands them to the nested bindings
 * before running them.
 */
package bike.rapido.obelus.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bike.rapido.obelus.R;

public class PersonalDetailsBindingImpl extends PersonalDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        // Thirteen slots: 0 is the scroll view, 1 the linear layout, 2 and 3 the includes, and 4
        // to 12 the views found by id.
        includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        // Both includes use the same layout and sit inside the linear layout in slot 1; the labels
        // set later are what tell them apart.
        includedLayouts.setIncludes(1
            , new String[] {"rapido_tab_input_layout", "rapido_tab_input_layout"}
            , new int[] {2, 3}
            , new int[] {R.layout.rapido_tab_input_layout,
                R.layout.rapido_tab_input_layout});
        // Each id maps to one slot; ev_pan_or_aadhaar takes slot 12, after the save button in slot
        // 11.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ev_gender, 4);
        viewsWithIds.put(R.id.ev_mobile_number, 5);
        viewsWithIds.put(R.id.tl_dob, 6);
        viewsWithIds.put(R.id.ev_dob, 7);
        viewsWithIds.put(R.id.ev_city, 8);
        viewsWithIds.put(R.id.tv_remarks_title, 9);
        viewsWithIds.put(R.id.tv_remarks, 10);
        viewsWithIds.put(R.id.b_save, 11);
        viewsWithIds.put(R.id.ev_pan_or_aadhaar, 12);
    }
    // views
    private final ScrollView rootScroll;

    public PersonalDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the tree once and returns 13 entries arranged by the tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds));
    }
    private PersonalDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the nested bindings. includeFirstName takes slot 2 and includeLastName slot
        // 3, matching the include order.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (bike.rapido.obelus.binding.FieldInputBinding) bindings[2]
            , (bike.rapido.obelus.binding.FieldInputBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (bike.rapido.obelus.view.BulletTextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // layoutGroup was set by super, so its tag can be cleared before rootScroll is read from
        // slot 0.
        this.layoutGroup.setTag(null);
        this.rootScroll = (android.widget.ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        // Both nested inputs must be registered before invalidateAll, which calls into each of
        // them.
        setContainedBinding(this.includeFirstName);
        setContainedBinding(this.includeLastName);
        setRootTag(root);
        // This replaces the all-ones initializer value with 0x4, so the first rebind sets the
        // labels.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Copies the flags under the lock and resets them, so the checks below work on a stable
        // snapshot while new invalidations can still mark the binding dirty.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full invalidation sets 0x4. After invalidateAll, 0x4 & 0x4 is non-zero and both
        // labels are reloaded; a later pass with no flags set skips this and leaves the labels as
        // they are.
        if ((dirtyFlags & 0x4L) != 0) {
            this.includeFirstName.setLabel(getRoot().getResources()
            .getString(R.string.first_name));
                this.includeLastName.setLabel(getRoot().getResources()
            .getString(R.string.last_name));
        }
        // The labels are handed over first, then both nested bindings run in this same pass.
        ViewDataBinding.executeBindingsOn(this.includeFirstName);
        ViewDataBinding.executeBindingsOn(this.includeLastName);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding or either nested input is dirty, checked in that order.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includeFirstName.hasPendingBindings()) {
            return true;
        }
        if (includeLastName.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is 1 << 2, the bit just above the two slots counted by the local field count,
            // and it is the bit executeBindings tests before setting the labels.
            dirtyFlags = 0x4L;
        }
        includeFirstName.invalidateAll();
        includeLastName.invalidateAll();
        // Queues a rebind rather than running executeBindings now.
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
