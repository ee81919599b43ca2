package com.facebook;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Part of the sharing-service stand-in: the callback manager. a(requestCode, resultCode, data)
 * routes an activity's result to the callback registered for that request code: RESULT_OK to its
 * b(result), RESULT_CANCELED to its a().
 */
public final class b0 {
    private final Map<Integer, Registration<?>> registrations = new HashMap<>();

    private b0() {
    }

    public <RESULT> void register(int requestCode, c0<RESULT> callback, Function<Intent, RESULT> result) {
        registrations.put(requestCode, new Registration<>(callback, result));
    }

    public boolean a(int requestCode, int resultCode, Intent data) {
        Registration<?> registration = registrations.get(requestCode);
        if (registration == null) {
            return false;
        }
        registration.deliver(resultCode, data);
        return true;
    }

    private static final class Registration<RESULT> {
        private final c0<RESULT> callback;
        private final Function<Intent, RESULT> result;

        Registration(c0<RESULT> callback, Function<Intent, RESULT> result) {
            this.callback = callback;
            this.result = result;
        }

        void deliver(int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                callback.b(result.apply(data));
            } else if (resultCode == Activity.RESULT_CANCELED) {
                callback.a();
            }
        }
    }

    public static final class a {
        private a() {
        }

        /** Makes a callback manager. */
        public static b0 a() {
            return new b0();
        }
    }
}
