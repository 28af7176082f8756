/*
 * Keeps final references to a header card's views: a root ConstraintLayout, left and right icons,
 * a title, a divider, a preview image and a capture button. The protected constructor passes the
 * binding component, root and local field count to ViewDataBinding, then assigns the seven fields.
 * A subclass must supply the views in parameter order.
 */
package bike.rapido.obelus.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardHeaderBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ImageView ivPreview;

    @NonNull
    public final Button btnCapture;

    protected CardHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, ImageView leftIcon, ImageView rightIcon, TextView titleText,
        View dividerView, ImageView ivPreview, Button btnCapture) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.ivPreview = ivPreview;
        this.btnCapture = btnCapture;
    }
}
