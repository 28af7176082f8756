/*
 * Two lowercase ownership constants; name() returns them exactly as written.
 */
package bike.rapido.obelus.referralApp.retrofit.captainInfo;

public enum Ownership {
    self_owned, rented
}
