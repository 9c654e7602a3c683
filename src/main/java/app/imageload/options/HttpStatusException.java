/*
 * An IOException whose message joins a request description and a status code, e.g. "Request
 * failed" and 404 give "Request failed, status code: 404".
 */
package app.imageload.options;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class HttpStatusException extends IOException {

    public HttpStatusException(String resultRequest, int statusCode, @Nullable Throwable cause) {
        super(resultRequest + ", status code: " + statusCode, cause);
    }
}
