/*
 * Single shared counter that callers raise and lower, logging each change under the jsonParserTag
 * tag.
 */
package bike.rapido.obelus.referralApp.retrofit;

import bike.rapido.obelus.referralApp.util.AppUtils;

public class RequestCounter {
    int count = 0;
    static RequestCounter instance;

    private RequestCounter() {

    }

    public static RequestCounter getInstance() {
        if (instance == null) {
            instance = new RequestCounter();
        }
        return instance;
    }

    public void increment() {
        count++;
        AppUtils.logTagged("jsonParserTag", "count in increment = " + count);
    }

    /**
     * Logs the value before changing it and never goes below zero, so a decrement at 0 logs 0 and
     * leaves it at 0.
     */
    public void decrement() {
        AppUtils.logTagged("jsonParserTag", "count in decrement = " + count);
        if (count > 0) count--;
    }
}
