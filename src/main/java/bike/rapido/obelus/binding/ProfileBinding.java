/*
 * Holds direct references to the views of a profile header and its pages: a profile image, user
 * name, status and take-picture texts, a toolbar, a top view, a TabLayout and a LockableViewPager.
 * The constructor only stores the views a subclass passes in, and none is reassigned afterwards.
 */
package bike.rapido.obelus.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import bike.rapido.obelus.view.LockableViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class ProfileBinding extends androidx.databinding.ViewDataBinding {
  public final ImageView profilePic;

  public final TabLayout tabLayout;

  public final Toolbar toolbar;

  public final TextView tvStatus;

  public final TextView tvTakePicture;

  public final TextView tvUserName;

  /**
   * A LockableViewPager rather than a plain ViewPager; the type is kept here so callers can reach
   * whatever it adds.
   */
  public final LockableViewPager viewPager;

  public final View viewTop;

  protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView profilePic, TabLayout tabLayout, Toolbar toolbar, TextView tvStatus,
      TextView tvTakePicture, TextView tvUserName, LockableViewPager viewPager, View viewTop) {
    // ProfileBindingImpl passes 0, since this layout has no nested bindings.
    super(_bindingComponent, _root, _localFieldCount);
    this.profilePic = profilePic;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvStatus = tvStatus;
    this.tvTakePicture = tvTakePicture;
    this.tvUserName = tvUserName;
    this.viewPager = viewPager;
    this.viewTop = viewTop;
  }
}
