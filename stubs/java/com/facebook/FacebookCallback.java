package com.facebook;

/** Part of the sharing-service stand-in: a dialog's callback. */
public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
