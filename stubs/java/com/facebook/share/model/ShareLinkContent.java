package com.facebook.share.model;

import android.net.Uri;

/** Part of the sharing-service stand-in: a link to share, with its quote. */
public final class ShareLinkContent extends ShareContent {
    private ShareLinkContent(Uri contentUrl, String quote) {
        super(contentUrl, quote);
    }

    public static final class Builder extends ShareContent.Builder {
        private String quote;

        public Builder setQuote(String quote) {
            this.quote = quote;
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent(contentUrl, quote);
        }
    }
}
