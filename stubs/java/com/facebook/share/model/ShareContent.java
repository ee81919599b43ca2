package com.facebook.share.model;

import android.net.Uri;

/** Part of the sharing-service stand-in: content to share, a link with a quote. */
public class ShareContent {
    private final Uri contentUrl;
    private final String quote;

    protected ShareContent(Uri contentUrl, String quote) {
        this.contentUrl = contentUrl;
        this.quote = quote;
    }

    public Uri getContentUrl() {
        return contentUrl;
    }

    public String getQuote() {
        return quote;
    }

    public abstract static class Builder {
        protected Uri contentUrl;

        public Builder setContentUrl(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }
    }
}
