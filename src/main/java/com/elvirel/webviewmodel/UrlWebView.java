/*
 * Blocks requests to listed ad hosts and prepares a WebView for the game. The host list is one
 * static set shared by every instance in the process. Until init.initializeWebView has read the
 * asset file, the set is empty and Urlloads answers false for every URL. Urlloads then checks the
 * URL's host and each parent domain in turn.
 */
package com.elvirel.webviewmodel;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;

public class UrlWebView {

    // Ad and tracking hosts, one a line in assets.
    private static final String AD_HOSTS_FILE = "adhosts.txt";
    private static final Set<String> adHosts = new HashSet<>();

    // True when the url's host, or a domain above it, is an ad host.
    public static boolean Urlloads(WebView view, String url) {
        // A URL with no host gives null, or an empty string that the blank-line skip keeps out of
        // the set, so such URLs, file: pages among them, are never blocked.
        String host = Uri.parse(url).getHost();
        while (host != null) {
            if (adHosts.contains(host)) {
                return true;
            }
            // Drops one leading label per pass: "a.ads.example.com" is tried, then
            // "ads.example.com", "example.com", "com", and then the loop ends. A look-alike such
            // as "notdoubleclick.net" never becomes "doubleclick.net", because cuts fall only at
            // dots.
            int dot = host.indexOf('.');
            host = dot < 0 ? null : host.substring(dot + 1);
        }
        return false;
    }

    public static class init {
        private final Context context;

        public init(Context context) {
            this.context = context;
        }

        public void initializeWebView(WebView webView) {
            // The game keeps its progress in localStorage.
            webView.getSettings().setDomStorageEnabled(true);
            // Loads the list once per process; a file with no host lines would leave the set empty
            // and be read again on every call.
            if (adHosts.isEmpty()) {
                loadAdHosts();
            }
        }

        private void loadAdHosts() {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(AD_HOSTS_FILE)))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Trimming lets padded lines still match exact hosts, and blank lines are
                    // never added.
                    line = line.trim();
                    if (!line.isEmpty()) {
                        adHosts.add(line);
                    }
                }
            } catch (IOException e) {
                // A missing or unreadable asset comes out of initializeWebView as an unchecked
                // exception rather than as an empty list.
                throw new IllegalStateException("Cannot read " + AD_HOSTS_FILE, e);
            }
        }
    }
}
