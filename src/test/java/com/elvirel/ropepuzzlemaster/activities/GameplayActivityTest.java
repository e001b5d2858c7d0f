/*
 * Drives GameplayActivity under Robolectric and judges it by its outward effects. These are the
 * URL last loaded into the WebView (including the javascript: calls it makes back into the page),
 * toasts, dialogs, view visibility, started intents, and the "Ads" log lines written whenever a
 * full-screen ad shows. Each test sets GlobalClass values or connectivity before launch(), because
 * the activity reads them during setup. Page-side calls go straight to the bridge object
 * registered as "JSInterface". Delayed work on the main looper runs only when a test advances the
 * clock with idleFor.
 */
package com.elvirel.ropepuzzlemaster.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxAdView;
import com.elvirel.ropepuzzlemaster.R;
import com.elvirel.ropepuzzlemaster.util.GlobalClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;

@RunWith(RobolectricTestRunner.class)
public class GameplayActivityTest {

    private static final String GAME_URL = "file:///android_asset/index.html";

    /**
     * The same Application instance the activity receives, so setters called here change what the
     * activity reads. Robolectric builds a fresh one for each test, so changes do not carry over.
     */
    private final GlobalClass settings = (GlobalClass) RuntimeEnvironment.getApplication();
    private ActivityController<GameplayActivity> controller;
    private GameplayActivity activity;

    private GameplayActivity launch() {
        // setup() runs the activity through create, start and resume. Idling the looper then runs
        // the tasks already due, but delayed ones, such as the banner about ten seconds later,
        // still wait for idleFor.
        controller = Robolectric.buildActivity(GameplayActivity.class).setup();
        activity = controller.get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private void goOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) settings.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, NetworkStatus reports offline from then on, including for
        // calls made after launch.
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    private void idleFor(long millis) {
        // Moves the looper clock forward and runs every task that falls due within that window, in
        // time order.
        shadowMainLooper().idleFor(Duration.ofMillis(millis));
    }

    private WebView webView() {
        return activity.findViewById(R.id.webView);
    }

    private String lastLoadedUrl() {
        return shadowOf(webView()).getLastLoadedUrl();
    }

    private GameplayActivity.JavaScriptInterface page() {
        // The object the activity exposed to the page; tests call its methods directly instead of
        // running JavaScript.
        return (GameplayActivity.JavaScriptInterface) shadowOf(webView()).getJavascriptInterface("JSInterface");
    }

    private WebViewClient client() {
        return shadowOf(webView()).getWebViewClient();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private List<String> adsShown() {
        List<String> shown = new ArrayList<>();
        // Each shown full-screen ad writes one log line under the "Ads" tag, so this list is the
        // display order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            shown.add(item.msg);
        }
        return shown;
    }

    private String lastAdShown() {
        List<String> shown = adsShown();
        // Returns null when nothing was shown, so a comparison fails with a clear message instead
        // of throwing on an empty list.
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    private AlertDialog dialogTitled(String title) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // getLatestAlertDialog returns the newest dialog, so checking the title guards against
        // clicking a stale one.
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    private void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Runs the handlers the click posted before the test checks anything.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void launchLoadsTheGameWithItsBridge() {
        launch();
        assertEquals(GAME_URL, lastLoadedUrl());
        assertNotNull(page());
        assertTrue(webView().getSettings().getJavaScriptEnabled());
    }

    @Test
    public void launchOfflineSaysSoAndLoadsNothing() {
        goOffline();
        launch();
        assertEquals("No Internet connection available ", text(R.id.gameplayloading));
        assertEquals(View.GONE, activity.findViewById(R.id.web_progressBar).getVisibility());
        assertNull(lastLoadedUrl());
    }

    @Test
    public void loadingProgressShowsThenHidesTheLoadingScreen() throws Exception {
        launch();
        GameplayActivity.JavaScriptInterface page = page();
        // The bridge is called from a thread other than main, as it would be from the page, so the
        // label changes only once the posted update runs on the main looper. 37.5 is shown as
        // "Loading 38 %", which shows the value is rounded rather than truncated.
        FutureTask<Void> fromTheBridgeThread = new FutureTask<>(() -> page.startProcess("37.5"), null);
        new Thread(fromTheBridgeThread).start();
        fromTheBridgeThread.get();
        ShadowLooper.idleMainLooper();
        assertEquals("Loading 38 %", text(R.id.gameplayloading));
        // Reaching 100 hides the whole loading screen after a short delay, within 100 ms here. The
        // progress bar goes GONE while the other loading views become INVISIBLE.
        page().startProcess("100");
        idleFor(100);
        for (int id : new int[] {R.id.gameplaybackground, R.id.gameplayicon, R.id.gameplayname, R.id.gameplayonegametxt, R.id.gameplayloading}) {
            assertEquals(View.INVISIBLE, activity.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, activity.findViewById(R.id.web_progressBar).getVisibility());
    }

    /**
     * Relaunches with a single banner code, finishes loading, and waits 10.1 s for the banner. The
     * game's bottom margin must then equal 50 dp in pixels: 50 px at density 1.0, or 100 px at
     * 2.0. Each call replaces activity and controller.
     */
    private ViewGroup bannerContainer(String banner, int containerId) {
        settings.setBannerstr(banner);
        launch();
        page().startProcess("100");
        idleFor(10100);
        int fiftyDp = Math.round(50 * activity.getResources().getDisplayMetrics().density);
        assertEquals(banner, fiftyDp, ((ViewGroup.MarginLayoutParams) webView().getLayoutParams()).bottomMargin);
        return activity.findViewById(containerId);
    }

    @Test
    public void bannerOfThePickedNetworkPushesTheGameUp() {
        assertEquals(1, bannerContainer("g", R.id.googlebannerAdLayout).getChildCount());
        assertEquals(1, bannerContainer("u", R.id.unitybannerAdLayout).getChildCount());
        assertEquals(1, bannerContainer("v", R.id.vunglebannerAdLayout).getChildCount());
        assertEquals(1, bannerContainer("i", R.id.ironbannerAdLayout).getChildCount());
        // The MAX banner does not go in a layout container; it is added to the content root as its
        // second child, after the activity's own layout.
        ViewGroup content = bannerContainer("a", android.R.id.content);
        assertEquals(2, content.getChildCount());
        assertTrue(content.getChildAt(1) instanceof MaxAdView);
    }

    @Test
    public void bannerOfASwitchedOffNetworkFallsBackToUnity() {
        // With gbshow off, code "g" puts the banner in the Unity container and leaves the Google
        // container empty.
        settings.setGbshow("false");
        assertEquals(1, bannerContainer("g", R.id.unitybannerAdLayout).getChildCount());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.googlebannerAdLayout)).getChildCount());
    }

    @Test
    public void interstitialsTurnThroughTheNetworksWithTheCount() {
        launch();
        // Waits three seconds first so the interstitials finish loading before the first call.
        idleFor(3000);
        for (int call = 0; call < 6; call++) {
            page().AdsCall("");
            idleFor(1000);
        }
        // Six calls run AdMob, Unity, IronSource, MAX, Vungle in that order, and the sixth gives
        // Unity again rather than AdMob.
        assertEquals(List.of(
                "AdMob interstitial shown: YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID",
                "Unity fullscreen shown: interstitial",
                "IronSource interstitial shown: DefaultInterstitial",
                "MAX interstitial shown: YOUR_MAX_INTERSTITIAL_AD_UNIT_ID",
                "Vungle fullscreen shown: YOUR_VUNGLE_INTERSTITIAL_PLACEMENT_ID",
                "Unity fullscreen shown: interstitial"), adsShown());
    }

    @Test
    public void interstitialFallsThroughToTheNextNetworkWhenOneIsOff() {
        // With iishow off, the second call's ad is expected to come from Unity.
        settings.setIishow("false");
        launch();
        idleFor(3000);
        page().AdsCall("");
        page().AdsCall("");
        idleFor(1000);
        assertEquals("Unity fullscreen shown: interstitial", lastAdShown());
    }

    @Test
    public void failedMaxLoadIsRetriedWithGrowingDelaysUpToAMinute() {
        launch();
        idleFor(3000);
        // Each failed load schedules a retry; the delay is measured as the next task's due time
        // minus now. The delay doubles from 2000 ms (2000, 4000 … 64000) and stays at 64000 ms
        // from the sixth failure on.
        long[] delays = new long[7];
        for (int attempt = 0; attempt < delays.length; attempt++) {
            activity.onAdLoadFailed("unit", null);
            delays[attempt] = shadowMainLooper().getLastScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
        }
        assertEquals("[2000, 4000, 8000, 16000, 32000, 64000, 64000]", Arrays.toString(delays));
        // With aishow off and the MAX banner showing, a failure on the banner unit reloads that
        // banner after 2 s. Each load adds one bar, so the banner view then holds two children.
        settings.setAishow("false");
        ViewGroup content = bannerContainer("a", android.R.id.content);
        activity.onAdLoadFailed("YOUR_MAX_BANNER_AD_UNIT_ID", null);
        idleFor(2000);
        assertEquals(2, ((ViewGroup) content.getChildAt(1)).getChildCount());
    }

    @Test
    public void rewardedVideoPlaysAndRewardsThePage() {
        launch();
        // Rewarded video plays through Unity and, when finished, calls RewardedFinishcall in the
        // page.
        page().RewardedAdsCall("");
        ShadowLooper.idleMainLooper();
        assertEquals("Unity fullscreen shown: rewarded", lastAdShown());
        assertEquals("javascript:(function() { var head = RewardedFinishcall(); })()", lastLoadedUrl());
    }

    @Test
    public void rewardedVideoWithUnityOffSaysNoneIsReady() {
        settings.setUishow("false");
        launch();
        page().RewardedAdsCall("");
        // With uishow off, no other network is tried for rewarded video; a toast appears instead.
        assertEquals("No Rewarded Video Now", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void connectionCheckTellsThePage() {
        launch();
        page().Checkconnection("");
        // The answer reaches the page through a posted javascript: call, so the looper must be
        // advanced before checking it.
        idleFor(100);
        assertEquals("javascript:(function() { var head = connectioncheck(true); })()", lastLoadedUrl());
        goOffline();
        page().Checkconnection("");
        idleFor(100);
        assertEquals("javascript:(function() { var head = connectioncheck(false); })()", lastLoadedUrl());
    }

    @Test
    public void resetClearsTheGameAndRestarts() {
        launch();
        page().Reset("");
        // Confirming a reset clears the page's storage, reloads it, then finishes this activity
        // and starts a new GameplayActivity.
        click(dialogTitled("Reset Game..!!!"), DialogInterface.BUTTON_POSITIVE);
        assertEquals("javascript:(function() { var head = resetStorage(); var head = location.reload(); })()", lastLoadedUrl());
        assertTrue(activity.isFinishing());
        assertEquals(GameplayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resetOfflineOrRefusedKeepsTheGame() {
        launch();
        page().Reset("");
        click(dialogTitled("Reset Game..!!!"), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        // Offline, even a confirmed reset only shows a toast, and the activity stays.
        goOffline();
        page().Reset("");
        click(dialogTitled("Reset Game..!!!"), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Internet not available", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void rateUsOpensTheUrl() {
        launch();
        page().Rateus("market://details?id=x");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=x", intent.getDataString());
    }

    @Test
    public void noAdsToastsItsText() {
        launch();
        page().Noads("text");
        assertEquals("text", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pageErrorShowsRefreshThatReloadsTheGame() {
        launch();
        // A host-lookup error shows a toast and reveals the refresh button. Loading about:blank
        // first means the final check proves the refresh loaded the game URL again.
        client().onReceivedError(webView(), WebViewClient.ERROR_HOST_LOOKUP, "offline", GAME_URL);
        assertEquals("No Internet connection available", ShadowToast.getTextOfLatestToast());
        View refresh = activity.findViewById(R.id.refresh_button);
        assertEquals(View.VISIBLE, refresh.getVisibility());
        webView().loadUrl("about:blank");
        refresh.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(GAME_URL, lastLoadedUrl());
    }

    @Test
    public void refreshOfflineSaysSo() {
        launch();
        goOffline();
        activity.findViewById(R.id.refresh_button).performClick();
        assertEquals("No Internet connection available", ShadowToast.getTextOfLatestToast());
        // The loading label keeps a trailing space that the toast text does not have.
        assertEquals("No Internet connection available ", text(R.id.gameplayloading));
    }

    @Test
    public void exitConfirmedFinishesWithAnInterstitial() {
        launch();
        activity.onBackPressed();
        // A confirmed exit shows a Unity interstitial as the activity finishes.
        click(dialogTitled("Confirm Exit This Game..!!!"), DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertEquals("Unity fullscreen shown: interstitial", lastAdShown());
    }

    @Test
    public void exitRefusedStays() {
        launch();
        activity.onBackPressed();
        click(dialogTitled("Confirm Exit This Game..!!!"), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pageStaysInTheGameAndAdHostsGetNothing() {
        launch();
        // Returning true keeps every navigation inside the game. An ad host gets the empty
        // text/plain response, while the game URL and a look-alike host get null, which lets the
        // WebView load them normally.
        assertTrue(client().shouldOverrideUrlLoading(webView(), "https://example.com/"));
        WebResourceResponse blocked = client().shouldInterceptRequest(webView(), "https://pagead2.googlesyndication.com/ad.js");
        assertNotNull(blocked);
        assertEquals("text/plain", blocked.getMimeType());
        assertNull(client().shouldInterceptRequest(webView(), GAME_URL));
        assertNull(client().shouldInterceptRequest(webView(), "https://notdoubleclick.net/"));
    }

    @Test
    public void pauseMutesAndResumeUnmutes() {
        launch();
        // Pausing mutes the page through a javascript: call and pauses the WebView; resuming sets
        // the volume back to 1.
        controller.pause();
        assertEquals("javascript:(function() { var head = createjs.Sound.setVolume(0); })()", lastLoadedUrl());
        assertTrue(shadowOf(webView()).wasOnPauseCalled());
        controller.resume();
        assertEquals("javascript:(function() { var head = createjs.Sound.setVolume(1); })()", lastLoadedUrl());
        assertTrue(shadowOf(webView()).wasOnResumeCalled());
    }

    @Test
    public void recreateRestoresTheGameWithoutLoadingItAgain() {
        launch();
        // A history entry gives the saved state something to restore. Afterwards the last loaded
        // URL is only the unmute call from resume, which shows the game was not loaded again.
        shadowOf(webView()).pushEntryToHistory(GAME_URL);
        activity = controller.recreate().get();
        ShadowLooper.idleMainLooper();
        assertEquals(GAME_URL, webView().copyBackForwardList().getCurrentItem().getUrl());
        assertEquals("javascript:(function() { var head = createjs.Sound.setVolume(1); })()", lastLoadedUrl());
    }

    @Test
    public void tabletIsALargeScreen() {
        // Default qualifiers are not a large screen; the "large" qualifier makes checkIsTablet
        // true.
        assertFalse(GameplayActivity.checkIsTablet(settings));
        RuntimeEnvironment.setQualifiers("large");
        assertTrue(GameplayActivity.checkIsTablet(settings));
    }
}
