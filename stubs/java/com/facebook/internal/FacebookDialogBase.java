package com.facebook.internal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

/**
 * Part of the sharing-service stand-in: a dialog that starts an activity for result.
 * registerCallback(manager, callback) registers the callback; show(content) shows the dialog, and
 * a missing target fails the callback.
 */
public abstract class FacebookDialogBase<CONTENT, RESULT> {
    private final Activity activity;
    private final int requestCode;
    private FacebookCallback<RESULT> callback;

    protected FacebookDialogBase(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    protected abstract Intent createIntent(CONTENT content);

    protected abstract RESULT createResult(Intent data);

    public final void registerCallback(CallbackManager callbackManager, FacebookCallback<RESULT> callback) {
        this.callback = callback;
        callbackManager.register(requestCode, callback, this::createResult);
    }

    public final void show(CONTENT content) {
        try {
            activity.startActivityForResult(createIntent(content), requestCode);
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onError(new FacebookException(e.getMessage()));
            }
        }
    }
}
