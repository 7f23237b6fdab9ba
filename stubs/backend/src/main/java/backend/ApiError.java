// Part of the stand-in for the community backend (http://backend.example/api/v1/).
package backend;

/**
 * A refused request: the HTTP status and the message sent back as {"isSuccess":false,...}.
 */
final class ApiError extends RuntimeException {

    final int status;

    ApiError(int status, String message) {
        super(message);
        this.status = status;
    }
}
