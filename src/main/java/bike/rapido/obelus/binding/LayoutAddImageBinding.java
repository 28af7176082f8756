/*
 * Binds the image-capture card by handing every mapped view to the CardHeaderBinding constructor
 * rather than to fields of its own. mapBindings fills seven slots: the root at 0 and the six views
 * of viewsWithIds at 1 to 6. The private constructor passes them on, clears the root's tag, stores
 * the binding on the root and requests a first rebind. The layout has no variables, so its own
 * dirty flag is the whole rebind state: invalidateAll sets it and executeBindings clears it.
 */
package bike.rapido.obelus.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import bike.rapido.obelus.R;

/**
 * Binding of layout_add_image, the card header with a picture to capture.
 */
public class LayoutAddImageBinding extends CardHeaderBinding {

    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.left_icon, 1);
        viewsWithIds.put(R.id.title_text, 2);
        viewsWithIds.put(R.id.right_icon, 3);
        viewsWithIds.put(R.id.divider_view, 4);
        viewsWithIds.put(R.id.iv_preview, 5);
        viewsWithIds.put(R.id.btn_capture, 6);
    }

    public LayoutAddImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewsWithIds));
    }

    private LayoutAddImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: slot 3 comes before
        // slot 2, so keep this list in step with that constructor.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1],
            (ImageView) bindings[3], (TextView) bindings[2], (View) bindings[4], (ImageView) bindings[5],
            (Button) bindings[6]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private long dirtyFlags = -1;
}
