/*
 * Holds direct references to the views of a scrolling form: a toolbar, one number entry field with
 * its input layout, a save button and two nested image-card bindings. The constructor only stores
 * what a subclass such as AadhaarFormBindingImpl finds and passes in, so every field is set once
 * and never changes afterwards.
 */
package bike.rapido.obelus.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AadhaarFormBinding extends androidx.databinding.ViewDataBinding {
  public final Button btnSave;

  public final TextInputEditText evAadhaarNumber;

  public final ScrollView rootScroll;

  public final TextInputLayout tlAadhaarNumber;

  public final Toolbar toolbar;

  /**
   * These two are nested bindings rather than views; reach each card's own views through them, and
   * note that the subclass rebinds them whenever this binding rebinds.
   */
  public final CardHeaderBinding includeFirstImage;

  public final CardHeaderBinding includeSecondImage;

  protected AadhaarFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, TextInputEditText evAadhaarNumber, ScrollView rootScroll,
      TextInputLayout tlAadhaarNumber, Toolbar toolbar, CardHeaderBinding includeFirstImage,
      CardHeaderBinding includeSecondImage) {
    // _localFieldCount goes straight to ViewDataBinding; AadhaarFormBindingImpl passes 2, one per
    // nested card binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.evAadhaarNumber = evAadhaarNumber;
    this.rootScroll = rootScroll;
    this.tlAadhaarNumber = tlAadhaarNumber;
    this.toolbar = toolbar;
    this.includeFirstImage = includeFirstImage;
    this.includeSecondImage = includeSecondImage;
  }
}
