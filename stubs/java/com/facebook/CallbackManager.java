/*
 * Unlike the SDK's, where CallbackManager is an interface offering only onActivityResult, this
 * final class also takes register calls directly and keeps one callback per request code.
 */
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Part of the sharing-service stand-in: the callback manager. onActivityResult routes an
 * activity's result to the callback registered for that request code: RESULT_OK to its
 * onSuccess(result), RESULT_CANCELED to its onCancel().
 */
public final class CallbackManager {
    private final Map<Integer, Registration<?>> registrations = new HashMap<>();

    private CallbackManager() {
    }

    public <RESULT> void register(int requestCode, FacebookCallback<RESULT> callback, Function<Intent, RESULT> result) {
        registrations.put(requestCode, new Registration<>(callback, result));
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Registration<?> registration = registrations.get(requestCode);
        if (registration == null) {
            return false;
        }
        registration.deliver(resultCode, data);
        return true;
    }

    private static final class Registration<RESULT> {
        private final FacebookCallback<RESULT> callback;
        private final Function<Intent, RESULT> result;

        Registration(FacebookCallback<RESULT> callback, Function<Intent, RESULT> result) {
            this.callback = callback;
            this.result = result;
        }

        void deliver(int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                callback.onSuccess(result.apply(data));
            } else if (resultCode == Activity.RESULT_CANCELED) {
                callback.onCancel();
            }
        }
    }

    public static final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
