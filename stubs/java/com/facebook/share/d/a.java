package com.facebook.share.d;

import android.app.Activity;
import android.content.Intent;

import com.facebook.internal.a0;
import com.facebook.share.c.d_2;

/**
 * Part of the sharing-service stand-in: the share dialog. It starts the system's share sheet for
 * result, with the link and the quote as text.
 */
public final class a extends a0<d_2, com.facebook.share.a> {
    public static final int REQUEST_CODE = 0x5A4E;

    public a(Activity activity) {
        super(activity, REQUEST_CODE);
    }

    @Override
    protected Intent createIntent(d_2 content) {
        String text = content.getQuote() == null ? String.valueOf(content.getLink())
                : content.getQuote() + "\n" + content.getLink();
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        return Intent.createChooser(send, null);
    }

    @Override
    protected com.facebook.share.a createResult(Intent data) {
        return new com.facebook.share.a();
    }
}
