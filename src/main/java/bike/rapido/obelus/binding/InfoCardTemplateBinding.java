/*
 * Holds final references to an info card's two TextViews, its CardView root and a plain View.
 * Static inflate methods create the layout and its binding in one call. The three-argument form
 * supplies the default binding component and delegates to the four-argument form.
 */
package bike.rapido.obelus.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bike.rapido.obelus.R;

public abstract class InfoCardTemplateBinding extends ViewDataBinding {

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView infoValue;

    @NonNull
    public final CardView cardRoot;

    @NonNull
    public final View view;

    protected InfoCardTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView infoText, TextView infoValue, CardView cardRoot, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoText = infoText;
        this.infoValue = infoValue;
        this.cardRoot = cardRoot;
        this.view = view;
    }

    /**
     * Uses DataBindingUtil's default component so callers need not pass one.
     */
    @NonNull
    public static InfoCardTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static InfoCardTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.info_card_template into root and returns the binding created for it.
        // The new view is attached to root only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.info_card_template, root, attachToRoot, component);
    }
}
