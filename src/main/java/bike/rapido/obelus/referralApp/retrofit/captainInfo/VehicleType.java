/*
 * Five lowercase vehicle constants, including the catch-alls others and none.
 */
package bike.rapido.obelus.referralApp.retrofit.captainInfo;

public enum VehicleType {
    bike, auto, cab, others, none
}
