/*
 * Plain JUnit checks, with no Android runtime, of the document number validators, of a name rule
 * built by Gson, and of how ErrorHandler maps failures to user messages. messagesFor collects
 * every message that ErrorHandler emits, so an empty list means it emitted none.
 */
package bike.rapido.obelus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bike.rapido.obelus.referralApp.base.ErrorHandler;
import bike.rapido.obelus.referralApp.retrofit.captainInfo.Validations;
import bike.rapido.obelus.referralApp.util.DocumentValidator;

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;

import retrofit2.Response;

/**
 * The document number checks and the error messages that the captain screens rest on.
 */
public class RulesTest {

    @Test
    public void aadhaarNeedsTwelveDigitsAndItsCheckDigit() {
        // Spaces between digit groups are accepted; changing only the last digit fails, and so do
        // a non-ASCII digit and an eleven-digit number.
        assertTrue(DocumentValidator.INSTANCE.isValidAadhaar("9876 5432 1012"));
        assertFalse(DocumentValidator.INSTANCE.isValidAadhaar("987654321013"));
        assertFalse(DocumentValidator.INSTANCE.isValidAadhaar("9876543210１2"));
        assertFalse(DocumentValidator.INSTANCE.isValidAadhaar("98765432101"));
    }

    @Test
    public void panFollowsAPersonsPattern() {
        // Lower case and an inner space are accepted; of the rejected inputs, the first has a
        // different fourth letter and the second has a digit where the final letter belongs.
        assertTrue(DocumentValidator.INSTANCE.isValidPan("abcpd 1234e"));
        assertFalse(DocumentValidator.INSTANCE.isValidPan("ABCDE1234F"));
        assertFalse(DocumentValidator.INSTANCE.isValidPan("ABCPD12345"));
    }

    @Test
    public void aNameRuleWithoutARegexChecksOnlyTheLength() {
        // Gson builds the rule from JSON that sets only maxLengthOfName, so no regex is present;
        // four letters pass the limit of 5 and eight letters do not.
        Validations.NameValidationConfigs rule = new Gson().fromJson("{\"maxLengthOfName\":5}", Validations.NameValidationConfigs.class);
        assertTrue(rule.isValidInput("Ravi"));
        assertFalse(rule.isValidInput("Ravindra"));
    }

    private static List<String> messagesFor(Throwable failure) {
        List<String> messages = new ArrayList<>();
        // The callback must return a value, so it returns null; each call appends one message.
        new ErrorHandler().handleError(failure, message -> {
            messages.add(message);
            return null;
        });
        return messages;
    }

    private static HttpException http(int code, String body) {
        // Wraps a Retrofit error response with the given status and JSON body in the HttpException
        // that the handler inspects.
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.parse("application/json"), body)));
    }

    @Test
    public void errorHandlerTurnsFailuresIntoMessages() {
        // 429 and 503 map to fixed messages whatever the body holds. For 400, a displayMessage
        // inside an error object wins over message, and a string error is shown as it is. An
        // unparsable body falls back to a generic message and an unknown host gives the
        // connectivity message. Any other exception shows its own message, and one without a
        // message produces no call.
        assertEquals(List.of("You have reached max api limit. please try again after some time"), messagesFor(http(429, "{\"error\":\"x\"}")));
        assertEquals(List.of("Internal Server Error"), messagesFor(http(503, "{}")));
        assertEquals(List.of("Account already added"), messagesFor(http(400, "{\"error\":{\"displayMessage\":\"Account already added\",\"message\":\"dup\"}}")));
        assertEquals(List.of("Invalid IFSC"), messagesFor(http(400, "{\"error\":\"Invalid IFSC\"}")));
        assertEquals(List.of("Something went wrong"), messagesFor(http(500, "<html>down</html>")));
        assertEquals(List.of("Unable to proceed. Please check your internet connection and try again"), messagesFor(new UnknownHostException("captain.service.example")));
        assertEquals(List.of("boom"), messagesFor(new IllegalStateException("boom")));
        assertEquals(List.of(), messagesFor(new IllegalStateException()));
    }
}
