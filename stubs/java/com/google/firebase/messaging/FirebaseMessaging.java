package com.google.firebase.messaging;

import java.util.UUID;

import d.d.a.c.h.i_2;

/**
 * Stand-in for the push service's client, which can't be had here: it issues this install's push
 * token, a random one, on first use, and keeps it for as long as the process lives.
 */
public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private String token;

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging f() {
        return INSTANCE;
    }

    /** A task of the device's push token. */
    public synchronized i_2<String> i() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return new i_2<>(token);
    }
}
