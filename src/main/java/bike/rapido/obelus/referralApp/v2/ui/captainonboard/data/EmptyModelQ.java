/*
 * Has no members at all, so its JSON form is just {}.
 */
package bike.rapido.obelus.referralApp.v2.ui.captainonboard.data;

public class EmptyModelQ {
}
