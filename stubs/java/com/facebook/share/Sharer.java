package com.facebook.share;

/** Part of the sharing-service stand-in: a sharer, whose Result is that of a share that was done. */
public interface Sharer {
    final class Result {
    }
}
