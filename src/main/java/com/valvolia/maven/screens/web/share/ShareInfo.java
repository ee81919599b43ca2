package com.valvolia.maven.screens.web.share;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ShareInfo {
    private String link;
    private String message;

    /** The bits of mask name the arguments that take their default, null: 1 the link, 2 the message. */
    public ShareInfo(String link, String message, int mask, DefaultConstructorMarker marker) {
        this.link = (mask & 1) != 0 ? null : link;
        this.message = (mask & 2) != 0 ? null : message;
    }

    public final String getLink() {
        return link;
    }

    public final void setLink(String link) {
        this.link = link;
    }

    public final String getMessage() {
        return message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }
}
