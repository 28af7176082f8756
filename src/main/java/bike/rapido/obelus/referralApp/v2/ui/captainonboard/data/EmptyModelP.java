/*
 * Declares no fields or methods, so Gson serializes an instance as {}.
 */
package bike.rapido.obelus.referralApp.v2.ui.captainonboard.data;

public class EmptyModelP {
}
