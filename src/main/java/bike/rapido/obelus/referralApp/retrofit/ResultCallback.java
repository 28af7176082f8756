/*
 * ApiRequest calls it with (body, null) on a 2xx reply and (null, info) otherwise.
 */
package bike.rapido.obelus.referralApp.retrofit;

@FunctionalInterface
public interface ResultCallback<K> {
    void onResult(K result, InfoWrapper infoWrapper);
}
