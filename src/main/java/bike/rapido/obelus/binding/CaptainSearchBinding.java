/*
 * Keeps final references to the widgets of a captain search screen. These are a mobile number
 * input with a search button, two constraint Groups for error and captain info, and error, back,
 * app and profile images. It also holds name and phone titles with their values, a registration
 * details text, a RecyclerView, a divider and an onboard button. A subclass locates these views
 * and passes them to the protected constructor, which calls ViewDataBinding's constructor before
 * assigning each field. The two Group fields let a screen show or hide a whole set of views with
 * one visibility change.
 */
package bike.rapido.obelus.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract: dirty tracking and executeBindings are supplied by a subclass such as
 * CaptainSearchBindingImpl.
 */
public abstract class CaptainSearchBinding extends ViewDataBinding {

    @NonNull
    public final Button bOnboardCaptain;

    @NonNull
    public final Button bSearch;

    @NonNull
    public final EditText evMobileNumber;

    @NonNull
    public final Group groupCaptainInfo;

    @NonNull
    public final Group groupError;

    @NonNull
    public final ImageView ivAppIcon;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivError;

    @NonNull
    public final ImageView ivProfilePic;

    @NonNull
    public final RecyclerView rvCaptainDetails;

    @NonNull
    public final ConstraintLayout searchContainer;

    @NonNull
    public final TextView tvContactInfo;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNameTitle;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvPhoneTitle;

    @NonNull
    public final TextView tvRegistrationDetails;

    @NonNull
    public final View viewDivider;

    /**
     * The 19 view parameters follow the field declaration order, so the subclass must pass them in
     * exactly this sequence. viewDivider is typed as plain View and accepts any view class.
     */
    protected CaptainSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button bOnboardCaptain, Button bSearch, EditText evMobileNumber, Group groupCaptainInfo,
        Group groupError, ImageView ivAppIcon, ImageView ivBack, ImageView ivError,
        ImageView ivProfilePic, RecyclerView rvCaptainDetails, ConstraintLayout searchContainer,
        TextView tvContactInfo, TextView tvError, TextView tvName, TextView tvNameTitle,
        TextView tvPhone, TextView tvPhoneTitle, TextView tvRegistrationDetails, View viewDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bOnboardCaptain = bOnboardCaptain;
        this.bSearch = bSearch;
        this.evMobileNumber = evMobileNumber;
        this.groupCaptainInfo = groupCaptainInfo;
        this.groupError = groupError;
        this.ivAppIcon = ivAppIcon;
        this.ivBack = ivBack;
        this.ivError = ivError;
        this.ivProfilePic = ivProfilePic;
        this.rvCaptainDetails = rvCaptainDetails;
        this.searchContainer = searchContainer;
        this.tvContactInfo = tvContactInfo;
        this.tvError = tvError;
        this.tvName = tvName;
        this.tvNameTitle = tvNameTitle;
        this.tvPhone = tvPhone;
        this.tvPhoneTitle = tvPhoneTitle;
        this.tvRegistrationDetails = tvRegistrationDetails;
        this.viewDivider = viewDivider;
    }
}
