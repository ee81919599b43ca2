package com.facebook;

/** Part of the sharing-service stand-in: the error a share ends with. */
public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
