/*
 * Turns text into a fixed-length hex string by hashing its UTF-8 bytes with SHA-256.
 */
package com.meizu.comm.core;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StringHasher {

    /**
     * The SHA-256 digest of the text as 64 lower-case hex digits.
     */
    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            // Signum 1 makes the digest read as positive, and %064x pads with zeros, so a digest
            // starting with a zero byte still gives 64 digits.
            return String.format("%064x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
