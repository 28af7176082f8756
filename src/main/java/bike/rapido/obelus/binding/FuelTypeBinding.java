/*
 * Holds final references to the tvCng, tvElectric and tvPetrol TextViews, which a subclass passes
 * to the protected constructor after the ViewDataBinding setup.
 */
package bike.rapido.obelus.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FuelTypeBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvCng;

    @NonNull
    public final TextView tvElectric;

    @NonNull
    public final TextView tvPetrol;

    protected FuelTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvCng, TextView tvElectric, TextView tvPetrol) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCng = tvCng;
        this.tvElectric = tvElectric;
        this.tvPetrol = tvPetrol;
    }
}
