package com.s.m;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** The pin form of a signing certificate: its SHA-256, base64url without padding. */
public final class SignatureHasher {
    private SignatureHasher() {}

    public static String hashSignature(byte[] signature) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(signature);
            return Base64.encodeToString(digest, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
