/*
 * Holds final references to the views of a home dashboard. These are three InfoCardView panels, a
 * date selection card with start and end date texts inside LinearLayouts, and several image views.
 * They also include an invite row with a referral code text and share icon, and a
 * SwipeRefreshLayout. A subclass finds the views and passes them to the protected constructor,
 * which sets up ViewDataBinding before storing each one.
 */
package bike.rapido.obelus.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bike.rapido.obelus.view.InfoCardView;

/**
 * Abstract: the binding work lives in a subclass such as HomeDashboardBindingImpl.
 */
public abstract class HomeDashboardBinding extends ViewDataBinding {

    @NonNull
    public final InfoCardView activationsInfo;

    @NonNull
    public final CardView homeDateSelectionCv;

    @NonNull
    public final TextView homeEndDate;

    @NonNull
    public final TextView homeStartDate;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView imageView4v;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final LinearLayout llEndDate;

    @NonNull
    public final LinearLayout llInvite;

    @NonNull
    public final LinearLayout llSeparation;

    @NonNull
    public final LinearLayout llStartDate;

    @NonNull
    public final SwipeRefreshLayout rootLayout;

    @NonNull
    public final TextView managerReferralCode;

    @NonNull
    public final InfoCardView registrationsInfo;

    @NonNull
    public final InfoCardView ridesTakenInfo;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final View view4376j4;

    /**
     * rootLayout receives the tree's root view in HomeDashboardBindingImpl, so this field is both
     * a named view and the binding's root. The 17 view parameters must arrive in this declaration
     * order.
     */
    protected HomeDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        InfoCardView activationsInfo, CardView homeDateSelectionCv, TextView homeEndDate,
        TextView homeStartDate, ImageView imageView4, ImageView imageView4v, ImageView ivShare,
        LinearLayout llEndDate, LinearLayout llInvite, LinearLayout llSeparation,
        LinearLayout llStartDate, SwipeRefreshLayout rootLayout, TextView managerReferralCode,
        InfoCardView registrationsInfo, InfoCardView ridesTakenInfo, TextView textView4,
        View view4376j4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activationsInfo = activationsInfo;
        this.homeDateSelectionCv = homeDateSelectionCv;
        this.homeEndDate = homeEndDate;
        this.homeStartDate = homeStartDate;
        this.imageView4 = imageView4;
        this.imageView4v = imageView4v;
        this.ivShare = ivShare;
        this.llEndDate = llEndDate;
        this.llInvite = llInvite;
        this.llSeparation = llSeparation;
        this.llStartDate = llStartDate;
        this.rootLayout = rootLayout;
        this.managerReferralCode = managerReferralCode;
        this.registrationsInfo = registrationsInfo;
        this.ridesTakenInfo = ridesTakenInfo;
        this.textView4 = textView4;
        this.view4376j4 = view4376j4;
    }
}
