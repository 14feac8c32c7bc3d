/*
 * Builds an uppercase hex SHA-256 checksum of form fields: entries sorted by key are joined as
 * key=value with "~" between them, the device id is appended right after the last value, and the
 * hex string is padded to 64 characters.
 */
package app.payment.response;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public final class ChecksumUtils implements PaymentConstants {

    public static String computeChecksum(final String deviceId, final HashMap<String, String> formData) {
        // An empty map returns an empty string without hashing, so the device id alone is never
        // hashed.
        if (formData.isEmpty()) {
            return "";
        }

        final StringBuilder sb = new StringBuilder();
        try {
            for (final Map.Entry<String, String> entry : new TreeMap<>(formData).entrySet()) { //so keys are sorted
                sb.append(entry.getKey()).append("=").append(entry.getValue()).append("~"); //append with ~
            }

            String fullStr = sb.toString();
            // The trailing "~" is replaced by the device id. For example, {b=2, a=1} with device D
            // hashes "a=1~b=2D".
            if (sb.length() > 0) {
                fullStr = fullStr.substring(0, fullStr.length() - 1) + deviceId;
            } else {
                fullStr = deviceId;
            }

            final MessageDigest md = MessageDigest.getInstance("SHA-256");
            final byte[] data = md.digest(fullStr.getBytes(StandardCharsets.UTF_8));

            // Signum 1 keeps a digest whose first byte has its high bit set from turning negative,
            // which would add a minus sign.
            final BigInteger bi = new BigInteger(1, data); //positive
            final StringBuilder checksum = new StringBuilder(bi.toString(16));
            // toString drops leading zero nibbles, so padding restores the full 64 hex digits of
            // the 32-byte digest.
            while (checksum.length() < 64) {
                checksum.insert(0, '0');
            }

            return checksum.toString().toUpperCase();
        } catch (Exception ignore) {
        }

        // Reached when hashing throws, for example if SHA-256 is unavailable; callers then get an
        // empty checksum.
        return "";
    }


}
