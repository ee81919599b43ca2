package com.facebook.share.c;

import android.net.Uri;

/** Part of the sharing-service stand-in: content to share, a link with a quote; a is its builder. */
public class d_2 {
    private final Uri link;
    private final String quote;

    protected d_2(Uri link, String quote) {
        this.link = link;
        this.quote = quote;
    }

    public Uri getLink() {
        return link;
    }

    public String getQuote() {
        return quote;
    }

    public abstract static class a {
        protected Uri link;

        /** Sets the link. */
        public a h(Uri link) {
            this.link = link;
            return this;
        }
    }
}
