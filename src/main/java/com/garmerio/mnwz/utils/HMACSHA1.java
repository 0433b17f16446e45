/*
 * Computes an HMAC-SHA1 of the UTF-8 request text under a fixed key and returns it as lowercase
 * hex, so the 20-byte MAC becomes 40 characters. Any JCE failure is rethrown unchecked.
 */
package com.garmerio.mnwz.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

//请求签名
public class HMACSHA1 {
    private static final String ALGORITHM = "HmacSHA1";
    private static final String SECRET = "YOUR_SIGN_KEY";

    public static String sign(String data) {
        try {
            Mac mac = Mac.getInstance(ALGORITHM);
            mac.init(new SecretKeySpec(SECRET.getBytes(StandardCharsets.UTF_8), ALGORITHM));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) {
                // b & 0xff stops negative bytes from sign-extending, so each byte prints as
                // exactly two hex digits.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
