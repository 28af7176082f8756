/*
 * Three uppercase gender constants; ordinal() follows declaration order from zero.
 */
package bike.rapido.obelus.referralApp.retrofit.captainInfo;

public enum Gender {
    MALE, FEMALE, OTHER
}
