package com.facebook.internal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.facebook.b0;
import com.facebook.c0;
import com.facebook.e0;

/**
 * Part of the sharing-service stand-in: a dialog that starts an activity for result.
 * h(manager, callback) registers the callback; j(content) shows the dialog, and a missing target
 * fails the callback.
 */
public abstract class a0<CONTENT, RESULT> {
    private final Activity activity;
    private final int requestCode;
    private c0<RESULT> callback;

    protected a0(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    protected abstract Intent createIntent(CONTENT content);

    protected abstract RESULT createResult(Intent data);

    public final void h(b0 callbackManager, c0<RESULT> callback) {
        this.callback = callback;
        callbackManager.register(requestCode, callback, this::createResult);
    }

    public final void j(CONTENT content) {
        try {
            activity.startActivityForResult(createIntent(content), requestCode);
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.c(new e0(e.getMessage()));
            }
        }
    }
}
