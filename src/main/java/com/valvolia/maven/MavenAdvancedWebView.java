package com.valvolia.maven;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView that sends its headers with every page it loads, and that hands a file chosen for a
 * page's file input back to the page.
 */
public class MavenAdvancedWebView extends WebView {
    public static final int REQUEST_CODE_FILE_PICKER = 0x4F1C;

    private final Map<String, String> httpHeaders = new HashMap<>();
    private ValueCallback<Uri[]> fileCallback;

    public MavenAdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                if (fileCallback != null) {
                    fileCallback.onReceiveValue(null);
                }
                fileCallback = filePathCallback;
                Intent chooser = new Intent(Intent.ACTION_GET_CONTENT)
                        .addCategory(Intent.CATEGORY_OPENABLE)
                        .setType("*/*");
                ((Activity) getContext()).startActivityForResult(chooser, REQUEST_CODE_FILE_PICKER);
                return true;
            }
        });
    }

    public void addHttpHeader(String name, String value) {
        httpHeaders.put(name, value);
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url, new HashMap<>(httpHeaders));
    }

    /** Gives the page that asked for a file the one chosen, or none when the choice was cancelled. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_FILE_PICKER || fileCallback == null) {
            return;
        }
        Uri chosen = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        fileCallback.onReceiveValue(chosen != null ? new Uri[]{chosen} : null);
        fileCallback = null;
    }
}
