package com.elvirel.ropepuzzlemaster.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.elvirel.ropepuzzlemaster.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class GameplayActivityTest {

    private GameplayActivity launch() {
        GameplayActivity activity = Robolectric.buildActivity(GameplayActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private ShadowWebView webView(GameplayActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webView));
    }

    @Test
    public void launchLoadsTheGameWithItsBridge() {
        ShadowWebView webView = webView(launch());
        assertEquals("file:///android_asset/index.html", webView.getLastLoadedUrl());
        assertNotNull(webView.getJavascriptInterface("JSInterface"));
    }

    @Test
    public void launchOfflineSaysSoAndLoadsNothing() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        GameplayActivity activity = launch();
        assertEquals("No Internet connection available ", ((TextView) activity.findViewById(R.id.gameplayloading)).getText().toString());
        assertNull(webView(activity).getLastLoadedUrl());
    }
}
