// Stand-in for the laser distance meter SDK's command validator (the SDK is not served): a
// command's value must be a JSON object that holds each parameter that is given.
package validation;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonValidator {
    public static boolean isValid(String value, String parameter1, String parameter2) {
        try {
            JSONObject json = new JSONObject(value);
            return (parameter1 == null || json.has(parameter1)) && (parameter2 == null || json.has(parameter2));
        } catch (JSONException e) {
            return false;
        }
    }
}
