package com.facebook;

/** Part of the sharing-service stand-in: a dialog's callback. */
public interface c0<RESULT> {
    /** Cancelled. */
    void a();

    /** Done, with its result. */
    void b(RESULT result);

    /** Failed. */
    void c(e0 error);
}
