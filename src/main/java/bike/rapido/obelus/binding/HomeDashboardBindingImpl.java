/*
 * Binds the home dashboard over an inflated view tree, with one dirty flag as its only state.
 * mapBindings fills a 17-slot array from the id table, and the private constructor casts each slot
 * into a parent field. Slot 0, the root, goes straight into rootLayout, so no separate root field
 * is kept. No variables or observables are accepted, so a rebind only clears the flag.
 */
package bike.rapido.obelus.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bike.rapido.obelus.R;

public class HomeDashboardBindingImpl extends HomeDashboardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Indexes 1 to 16 follow the table's order; slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.ll_separation, 1);
        sViewsWithIds.put(R.id.home_date_selection_cv, 2);
        sViewsWithIds.put(R.id.ll_start_date, 3);
        sViewsWithIds.put(R.id.home_start_date, 4);
        sViewsWithIds.put(R.id.imageView4, 5);
        sViewsWithIds.put(R.id.view4376j4, 6);
        sViewsWithIds.put(R.id.ll_end_date, 7);
        sViewsWithIds.put(R.id.home_end_date, 8);
        sViewsWithIds.put(R.id.imageView4v, 9);
        sViewsWithIds.put(R.id.registrations_info, 10);
        sViewsWithIds.put(R.id.activations_info, 11);
        sViewsWithIds.put(R.id.rides_taken_info, 12);
        sViewsWithIds.put(R.id.textView4, 13);
        sViewsWithIds.put(R.id.ll_invite, 14);
        sViewsWithIds.put(R.id.managerReferralCode, 15);
        sViewsWithIds.put(R.id.iv_share, 16);
    }

    public HomeDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the highest table index is 16, plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private HomeDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three InfoCardView panels read neighbouring slots (activationsInfo 11, registrationsInfo
        // 10, ridesTakenInfo 12). Because they share a type, a swapped index would bind the wrong
        // panel without any cast error.
        super(bindingComponent, root, 0
            , (bike.rapido.obelus.view.InfoCardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[15]
            , (bike.rapido.obelus.view.InfoCardView) bindings[10]
            , (bike.rapido.obelus.view.InfoCardView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[6]
            );
        // The root is reachable only through rootLayout, so its tag is cleared via that field
        // before setRootTag records this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Raises the dirty flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Nothing is bound; the flag is reset under the lock shared with invalidateAll.
                mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Set before requestRebind so the scheduled executeBindings finds it raised.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
