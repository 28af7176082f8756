/*
 * Four fuel constants in lowercase; valueOf needs an exact-case match.
 */
package bike.rapido.obelus.referralApp.retrofit.captainInfo;

public enum FuelType {
    petrol_diesel, petrol, electric, cng
}
