// Part of the stand-in for the community backend (http://backend.example/api/v1/).
package backend;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

/**
 * The user a Firebase-style ID token names. The token has the JWT shape Firebase uses,
 * header.payload.signature, each part base64url; the payload's user_id (or sub) claim is the user,
 * and name, picture and email describe them. An exp claim in the past makes the token expired.
 * Signatures are not checked: no Firebase project stands behind this backend, and the app's
 * sign-in stand-in cannot sign them.
 */
final class IdToken {

    final String uid;
    final String name;
    final String picture;
    final String email;

    private IdToken(String uid, String name, String picture, String email) {
        this.uid = uid;
        this.name = name;
        this.picture = picture;
        this.email = email;
    }

    /**
     * Throws ApiError 401 for anything that is not a usable, unexpired token.
     */
    static IdToken decode(String token, long nowSeconds) {
        if (token == null) {
            throw new ApiError(401, "You must login first");
        }
        String[] parts = token.split("\\.");
        if (parts.length != 3) {
            throw new ApiError(401, "Invalid ID token");
        }
        Map<?, ?> claims;
        try {
            String payload = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
            claims = (Map<?, ?>) Json.parse(payload);
        } catch (RuntimeException e) {
            throw new ApiError(401, "Invalid ID token");
        }
        Object uid = claims.get("user_id") != null ? claims.get("user_id") : claims.get("sub");
        if (!(uid instanceof String) || ((String) uid).isEmpty()) {
            throw new ApiError(401, "ID token names no user");
        }
        Object exp = claims.get("exp");
        if (exp instanceof Number && ((Number) exp).longValue() < nowSeconds) {
            throw new ApiError(401, "ID token expired");
        }
        return new IdToken((String) uid, string(claims.get("name")), string(claims.get("picture")),
                string(claims.get("email")));
    }

    private static String string(Object value) {
        return value instanceof String ? (String) value : null;
    }
}
