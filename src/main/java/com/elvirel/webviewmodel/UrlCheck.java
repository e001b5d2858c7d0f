/*
 * Builds the zero-length text/plain response returned for intercepted ad requests, with a fresh
 * stream on every call.
 */
package com.elvirel.webviewmodel;

import android.webkit.WebResourceResponse;

import java.io.ByteArrayInputStream;

public class UrlCheck {

    // The answer given in place of a blocked request: an empty page.
    public static WebResourceResponse createEmptyResource() {
        return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream(new byte[0]));
    }
}
