/*
 * Holds direct references to the views of a document screen. The screen has two image pagers, each
 * with a TabLayout, several text entry fields with their input layouts, a constraint Group,
 * headings, divider views, and three nested single-image bindings. The constructor stores each
 * reference handed in by DocumentsBindingImpl, and none is reassigned afterwards.
 */
package bike.rapido.obelus.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DocumentsBinding extends androidx.databinding.ViewDataBinding {
  /**
   * This is the inner constraint layout; the scroll view wrapped around it is held privately by
   * DocumentsBindingImpl and is not exposed here.
   */
  public final ConstraintLayout rootLayout;

  public final TextInputEditText evDlExpiry;

  public final TextInputEditText evDlNumber;

  public final TextInputEditText evFuelType;

  public final TextInputEditText evRcNumber;

  public final TextInputEditText evVehicleOwnership;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to every view it references at
   * once.
   */
  public final Group grpCabsDocs;

  public final AppCompatImageView ivDocument;

  /**
   * Three nested bindings of the same single-image type; their inner views are reached through
   * them.
   */
  public final SingleDocImageBinding includeDlFront;

  public final SingleDocImageBinding includeRcFront;

  public final SingleDocImageBinding includeRcBack;

  /**
   * tlDlDots and tlRcDots are TabLayouts, unlike the other tl-prefixed fields, which are
   * TextInputLayouts.
   */
  public final TabLayout tlDlDots;

  public final TextInputLayout tlDlExpiry;

  public final TextInputLayout tlDlNumber;

  public final TextInputLayout tlFuelType;

  public final TabLayout tlRcDots;

  public final TextInputLayout tlRcNumber;

  public final TextInputLayout tlVehicleOwnership;

  public final TextView tvDl;

  public final TextView tvFitness;

  public final TextView tvInsurance;

  public final TextView tvPermit;

  public final TextView tvRc;

  /**
   * These four are plain Views with no content of their own, placed between the text headings.
   */
  public final View vDlRc;

  public final View vFitnessInsurance;

  public final View vPermitFitness;

  public final View vRcPermit;

  /**
   * Each pager pairs with the TabLayout of the same prefix, tlDlDots or tlRcDots.
   */
  public final ViewPager vpDl;

  public final ViewPager vpRc;

  protected DocumentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextInputEditText evDlExpiry, TextInputEditText evDlNumber,
      TextInputEditText evFuelType, TextInputEditText evRcNumber,
      TextInputEditText evVehicleOwnership, Group grpCabsDocs, AppCompatImageView ivDocument,
      SingleDocImageBinding includeDlFront, SingleDocImageBinding includeRcFront,
      SingleDocImageBinding includeRcBack, TabLayout tlDlDots, TextInputLayout tlDlExpiry,
      TextInputLayout tlDlNumber, TextInputLayout tlFuelType, TabLayout tlRcDots,
      TextInputLayout tlRcNumber, TextInputLayout tlVehicleOwnership, TextView tvDl, TextView tvFitness,
      TextView tvInsurance, TextView tvPermit, TextView tvRc, View vDlRc, View vFitnessInsurance,
      View vPermitFitness, View vRcPermit, ViewPager vpDl, ViewPager vpRc) {
    // DocumentsBindingImpl passes 3 here, one per nested image binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.evDlExpiry = evDlExpiry;
    this.evDlNumber = evDlNumber;
    this.evFuelType = evFuelType;
    this.evRcNumber = evRcNumber;
    this.evVehicleOwnership = evVehicleOwnership;
    this.grpCabsDocs = grpCabsDocs;
    this.ivDocument = ivDocument;
    this.includeDlFront = includeDlFront;
    this.includeRcFront = includeRcFront;
    this.includeRcBack = includeRcBack;
    this.tlDlDots = tlDlDots;
    this.tlDlExpiry = tlDlExpiry;
    this.tlDlNumber = tlDlNumber;
    this.tlFuelType = tlFuelType;
    this.tlRcDots = tlRcDots;
    this.tlRcNumber = tlRcNumber;
    this.tlVehicleOwnership = tlVehicleOwnership;
    this.tvDl = tvDl;
    this.tvFitness = tvFitness;
    this.tvInsurance = tvInsurance;
    this.tvPermit = tvPermit;
    this.tvRc = tvRc;
    this.vDlRc = vDlRc;
    this.vFitnessInsurance = vFitnessInsurance;
    this.vPermitFitness = vPermitFitness;
    this.vRcPermit = vRcPermit;
    this.vpDl = vpDl;
    this.vpRc = vpRc;
  }
}
