/*
 * Converts failed HTTP calls into ApiException2 values by reading the JSON error body and
 * dispatching on its "status" field to one builder per code. toApiError is the only public entry
 * and is reached through the shared instance. When a builder finds no matching detail it returns
 * null, and the original throwable is then returned unchanged. JSON parse errors are printed and
 * also fall back to the original throwable.
 */
package app.error;

import okhttp3.ResponseBody;

import app.model.ErrorType;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

public final class ErrorMapper {
    public static final ErrorMapper instance;

    /**
     * Only an HttpException whose response carries an error body is inspected; any other
     * throwable, and one without a body, comes back as it was passed in.
     */
    public final Throwable toApiError(Throwable throwable) {
        try {
            String body = null;
            if (throwable instanceof HttpException) {
                Response<?> response = ((HttpException) throwable).response();
                if (response != null) {
                    ResponseBody errorBody = response.errorBody();
                    if (errorBody != null) {
                        // ResponseBody.string reads the whole body and closes it; an IOException
                        // from the read reaches the outer catch and is rethrown.
                        body = errorBody.string();
                    }
                }
            }

            ApiException2 apiError = null;
            if (body != null) {
                try {
                    JSONObject json = new JSONObject(body);
                    // getInt throws when "status" is missing or is not a number, which lands in
                    // the catch below and leaves apiError null.
                    int status = json.getInt("status");
                    // Codes not listed here, such as 500, leave apiError null.
                    if (status == 400) {
                        apiError = this.unauthorizedError();
                    } else if (status == 401) {
                        apiError = this.unauthorizedLoginError(json);
                    } else if (status == 404) {
                        apiError = this.notFoundError();
                    } else if (status == 406) {
                        apiError = this.usernameTakenError();
                    } else if (status == 422) {
                        apiError = this.validationError(json);
                    } else if (status == 429) {
                        // Example: {"status":429,"detail":"rate.key"} becomes status 429, key
                        // rate.key and description Too many requests.
                        apiError = this.tooManyRequestsError(json);
                    } else if (status == 502) {
                        // 502 maps to a connection failure that carries status 0.
                        apiError = this.noInternetError();
                    }
                } catch (Exception e) {
                    String message = "error while parsing json: " + body;
                    System.out.println(message);
                }
            }

            return apiError != null ? apiError : throwable;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception from reading the body without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked, so the same object is thrown unchanged; the
        // RuntimeException return type only lets the caller write throw before the call.
        throw (T) thrown;
    }

    private final ApiException2 unauthorizedError() {
        return new ApiException2(401, "api.error.401.user-not-logged-in", "User is not logged in", ErrorType.BASIC);
    }

    /**
     * Only two exact detail texts are recognised, both typed AUTH, and any other text gives null;
     * a missing detail makes getString throw, which toApiError's catch handles.
     */
    private final ApiException2 unauthorizedLoginError(JSONObject json) throws JSONException {
        String detail = json.getString("detail");
        return "Invalid username and password combination".equals(detail) ? new ApiException2(401, "api.error.401.invalid-username-password-combination", "Invalid username and password combination", ErrorType.AUTH) : ("User is not logged in".equals(detail) ? new ApiException2(401, "api.error.401.user-not-logged-in", "User is not logged in", ErrorType.AUTH) : null);
    }

    private final ApiException2 usernameTakenError() {
        return new ApiException2(406, "api.error.406.username-already-taken", "This username is already taken", ErrorType.BASIC);
    }

    private final ApiException2 notFoundError() {
        return new ApiException2(404, "api.error.404.not-found", "Requested entity was not found", ErrorType.BASIC);
    }

    private final ApiException2 tooManyRequestsError(JSONObject json) throws JSONException {
        ApiException2 result;
        // Without a detail there is no translation key, so null is returned and the caller keeps
        // the original throwable.
        if (json.has("detail")) {
            String detail = json.getString("detail");
            result = new ApiException2(429, detail, "Too many requests", ErrorType.BASIC);
        } else {
            result = null;
        }

        return result;
    }

    private final ApiException2 noInternetError() {
        return new ApiException2(0, "drarorio.error.no-internet", "Failed to connect to server", ErrorType.BASIC);
    }

    private final ApiException2 validationError(JSONObject json) throws JSONException {
        ApiException2 result;
        String description;
        // validation_messages takes precedence over detail and yields a fixed key and description.
        if (json.has("validation_messages")) {
            json.get("validation_messages");
            result = new ApiException2(422, "api.error.validation-failed", "Failed Validation", ErrorType.VALIDATION);
        } else if (json.has("detail")) {
            String detail = json.getString("detail");
            // optString with a null fallback returns null when error_translatable is absent, which
            // selects the default description; for example {"status":422,"detail":"k"} gives key k
            // with that default text.
            String translatable = json.optString("error_translatable", null);
            description = translatable;
            if (translatable == null) {
                description = "One or more supplied fields are invalid";
            }

            result = new ApiException2(422, detail, description, ErrorType.VALIDATION);
        } else {
            result = null;
        }

        return result;
    }

    private ErrorMapper() {
    }

    static {
        // Single shared instance; the private constructor stops other code from creating more.
        instance = new ErrorMapper();
    }
}
