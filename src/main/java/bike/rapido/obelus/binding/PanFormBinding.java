/*
 * Holds direct references to the views of a scrolling form: a toolbar, one PAN number field with
 * its input layout, a save button and one nested image-card binding. The constructor only stores
 * what PanFormBindingImpl finds and passes in; the fields never change afterwards.
 */
package bike.rapido.obelus.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PanFormBinding extends androidx.databinding.ViewDataBinding {
  public final Button btnSave;

  public final TextInputEditText evPanNumber;

  public final ScrollView rootScroll;

  public final TextInputLayout tlPanNumber;

  public final Toolbar toolbar;

  /**
   * This is a nested binding, not a view; reach the card's own views through it.
   */
  public final CardHeaderBinding includeAddImage;

  protected PanFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, TextInputEditText evPanNumber, ScrollView rootScroll,
      TextInputLayout tlPanNumber, Toolbar toolbar, CardHeaderBinding includeAddImage) {
    // PanFormBindingImpl passes 1 here, matching its single nested binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.evPanNumber = evPanNumber;
    this.rootScroll = rootScroll;
    this.tlPanNumber = tlPanNumber;
    this.toolbar = toolbar;
    this.includeAddImage = includeAddImage;
  }
}
