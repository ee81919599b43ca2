package com.facebook;

/** Part of the sharing-service stand-in: the error a share ends with. */
public class e0 extends RuntimeException {
    public e0(String message) {
        super(message);
    }
}
