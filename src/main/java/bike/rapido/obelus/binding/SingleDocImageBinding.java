/*
 * Exposes a document tile's label, placeholder image and main image as final fields from one
 * mapBindings pass. viewsWithIds sets their slots at 1 to 3. Unlike the LinearLayout-rooted
 * bindings here, the root at slot 0 is cast to ConstraintLayout before its tag is cleared. The
 * binding is then stored on the root and a first rebind is requested.
 */
package bike.rapido.obelus.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import bike.rapido.obelus.R;

/**
 * Binding of layout_single_doc_image: one document picture tile.
 */
public class SingleDocImageBinding extends NoVariableBinding {

    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.label, 1);
        viewsWithIds.put(R.id.placeholder, 2);
        viewsWithIds.put(R.id.iv_main, 3);
    }

    @NonNull
    public final TextView label;

    @NonNull
    public final ImageView placeholder;

    @NonNull
    public final ImageView ivMain;

    public SingleDocImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }

    private SingleDocImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.label = (TextView) bindings[1];
        this.placeholder = (ImageView) bindings[2];
        this.ivMain = (ImageView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
