package com.facebook.share.c;

import android.net.Uri;

/** Part of the sharing-service stand-in: a link to share, with its quote; a is its builder. */
public final class f_2 extends d_2 {
    private f_2(Uri link, String quote) {
        super(link, quote);
    }

    public static final class a extends d_2.a {
        private String quote;

        /** Sets the quote. */
        public a p(String quote) {
            this.quote = quote;
            return this;
        }

        /** Builds the content. */
        public f_2 n() {
            return new f_2(link, quote);
        }
    }
}
