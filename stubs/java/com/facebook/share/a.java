package com.facebook.share;

/** Part of the sharing-service stand-in: the result of a share that was done. */
public final class a {
}
