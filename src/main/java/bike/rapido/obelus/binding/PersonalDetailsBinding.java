/*
 * Holds direct references to the views of a personal-details form: several text entry fields, two
 * nested labelled input bindings for first and last name, a remarks title with a BulletTextView
 * body, and a save button. The constructor only stores what PersonalDetailsBindingImpl passes in;
 * that subclass also sets the two nested labels during a rebind.
 */
package bike.rapido.obelus.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import bike.rapido.obelus.view.BulletTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PersonalDetailsBinding extends androidx.databinding.ViewDataBinding {
  public final Button btnSave;

  public final TextInputEditText evCity;

  public final TextInputEditText evDob;

  public final TextInputEditText evGender;

  public final TextInputEditText evMobileNumber;

  public final TextInputEditText evPanOrAadhaar;

  /**
   * Nested bindings of the same input layout; PersonalDetailsBindingImpl calls setLabel on each to
   * tell them apart.
   */
  public final FieldInputBinding includeFirstName;

  public final FieldInputBinding includeLastName;

  /**
   * The linear layout that holds both nested name inputs inside the scroll view.
   */
  public final LinearLayout layoutGroup;

  /**
   * tilDob is the only input layout exposed; the other entry fields are given without theirs.
   */
  public final TextInputLayout tilDob;

  public final BulletTextView tvRemarks;

  public final TextView tvRemarksTitle;

  protected PersonalDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, TextInputEditText evCity, TextInputEditText evDob,
      TextInputEditText evGender, TextInputEditText evMobileNumber, TextInputEditText evPanOrAadhaar,
      FieldInputBinding includeFirstName, FieldInputBinding includeLastName,
      LinearLayout layoutGroup, TextInputLayout tilDob, BulletTextView tvRemarks,
      TextView tvRemarksTitle) {
    // PersonalDetailsBindingImpl passes 2 here, one per nested name binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.evCity = evCity;
    this.evDob = evDob;
    this.evGender = evGender;
    this.evMobileNumber = evMobileNumber;
    this.evPanOrAadhaar = evPanOrAadhaar;
    this.includeFirstName = includeFirstName;
    this.includeLastName = includeLastName;
    this.layoutGroup = layoutGroup;
    this.tilDob = tilDob;
    this.tvRemarks = tvRemarks;
    this.tvRemarksTitle = tvRemarksTitle;
  }
}
