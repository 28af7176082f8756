/*
 * Builds the profile binding from an inflated constraint layout with no nested bindings.
 * mapBindings fills nine slots from the id table alone, and the constructor casts them into the
 * base fields, clears the root tag and marks the binding dirty. A rebind only resets the flag,
 * since there are no variables, observed fields or nested bindings to update.
 */
package bike.rapido.obelus.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bike.rapido.obelus.R;

public class ProfileBindingImpl extends ProfileBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        // null because this layout has no includes, so mapBindings needs only the id table.
        includedLayouts = null;
        // Each id maps to one slot from 1 to 8; iv_profile_pic lands in slot 3 and becomes
        // profilePic.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.view_top, 2);
        viewsWithIds.put(R.id.iv_profile_pic, 3);
        viewsWithIds.put(R.id.tv_user_name, 4);
        viewsWithIds.put(R.id.tv_status, 5);
        viewsWithIds.put(R.id.tv_take_picture, 6);
        viewsWithIds.put(R.id.tabLayout, 7);
        viewsWithIds.put(R.id.viewPager, 8);
    }
    // views
    private final ConstraintLayout rootLayout;

    public ProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root in slot 0 plus the eight views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }
    private ProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no local fields, which fits the absence of nested bindings.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (bike.rapido.obelus.view.LockableViewPager) bindings[8]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout's binding tag on the root layout now that its slot has been read.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Replaces the all-ones initializer value with 0x1; there are no nested bindings to
        // invalidate first.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so a rebind only resets the flag under the lock.
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flag can report pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is 1 << 0, the lowest bit, because the local field count is 0.
            dirtyFlags = 0x1L;
        }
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
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }
}
