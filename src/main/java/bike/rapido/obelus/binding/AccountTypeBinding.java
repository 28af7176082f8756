/*
 * Holds direct references to an account-type choice screen: a radio group with two radio buttons,
 * an optional-step message, and two nested form bindings of types BankDetailsBinding and
 * AddUpiAccountBinding. The constructor only stores the views a subclass passes in, and none of
 * them is reassigned later.
 */
package bike.rapido.obelus.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class AccountTypeBinding extends androidx.databinding.ViewDataBinding {
  /**
   * These two are nested bindings, not views; reach the inner form fields through them.
   */
  public final BankDetailsBinding addBankAccount;

  public final AddUpiAccountBinding addUpiAccount;

  public final AppCompatRadioButton rbAddBankAccount;

  public final AppCompatRadioButton rbAddUpiAccount;

  public final RadioGroup rgAccountType;

  public final AppCompatTextView tvOptionalStepMsg;

  protected AccountTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BankDetailsBinding addBankAccount, AddUpiAccountBinding addUpiAccount,
      AppCompatRadioButton rbAddBankAccount, AppCompatRadioButton rbAddUpiAccount,
      RadioGroup rgAccountType, AppCompatTextView tvOptionalStepMsg) {
    // AccountTypeBindingImpl passes 2 here, one per nested form binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.addBankAccount = addBankAccount;
    this.addUpiAccount = addUpiAccount;
    this.rbAddBankAccount = rbAddBankAccount;
    this.rbAddUpiAccount = rbAddUpiAccount;
    this.rgAccountType = rgAccountType;
    this.tvOptionalStepMsg = tvOptionalStepMsg;
  }
}
