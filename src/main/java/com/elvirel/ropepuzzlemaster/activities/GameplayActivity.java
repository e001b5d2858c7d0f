/*
 * Runs one web-based game full screen in a WebView and places interstitial, rewarded and banner
 * ads from several ad SDKs around it. onCreate reads the game URL and ad flags from the shared
 * GlobalClass, loads the page, preloads interstitials and shows the first one after 3 seconds. The
 * page talks back through JavaScriptInterface. Its load progress hides the splash views and starts
 * a banner, and its ad, reward and reset requests come back into this activity. The activity
 * answers by injecting javascript: URLs that call page functions such as connectioncheck and
 * RewardedFinishcall. The adscnt field and GlobalClass's own counter rotate which network's
 * interstitial is tried first.
 */
package com.elvirel.ropepuzzlemaster.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.elvirel.ropepuzzlemaster.R;
import com.elvirel.ropepuzzlemaster.util.GlobalClass;
import com.elvirel.ropepuzzlemaster.util.NetworkStatus;
import com.elvirel.webviewmodel.UrlCheck;
import com.elvirel.webviewmodel.UrlWebView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Banners;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleBanner;
import com.vungle.warren.error.VungleException;

import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * The activity is also the AppLovin MAX listener, so the same callbacks below serve both the MAX
 * banner and the MAX interstitial.
 */
public class GameplayActivity extends AppCompatActivity implements MaxAdViewAdListener {

    WebView webView;
    /**
     * URL recorded by onPageFinished, and only while Current_page_finish is true; onPageStarted
     * clears it when a different URL starts loading.
     */
    private String Current_game_url = "";
    /**
     * Set by shouldOverrideUrlLoading when it lets one navigation through; cleared again in
     * onPageStarted.
     */
    private Boolean Current_page_finish = false;
    private String Game_str;
    /**
     * Only the value "Yes" lets shouldOverrideUrlLoading allow a navigation, and onCreate sets
     * "No".
     */
    private String Override_str;
    /**
     * Every banner branch in loadbannerads requires this to equal "Yes"; any other value means no
     * banner is loaded.
     */
    private String Current_gamebanneradshow;
    private String Current_gameadposition;
    private ImageView backgroundimageView;
    private ImageView gameplayiconimageView;
    private TextView gameplayonegameTextview;
    private TextView gameplaynameTextview;
    private TextView gameplayloadingTextview;
    private ProgressBar webspinner;
    private Button button;
    /**
     * Stays null until the AdMob load callback delivers an ad, and is set back to null when a load
     * fails; innrgameCallAdsfun tests it before showing.
     */
    private InterstitialAd mInterstitialAd;
    private RewardedInterstitialAd mRewardedInterstitialAd;
    private AdView AdmobBannerAdView;
    private FrameLayout AdmobadContainerView;
    /**
     * Pixel height of 50 dp, used as the WebView's bottom margin so a loaded banner does not cover
     * the game.
     */
    private int marginInDp;
    private AdView mBannerAdViewTop;
    private AdView mBannerAdViewBottom;
    private String GameName_str;
    private Boolean mIsWebViewAvailable = true;
    /**
     * A non-null value means the activity is being recreated, so loadWebsite skips loadUrl and
     * onRestoreInstanceState brings back the WebView state.
     */
    private Bundle current_savedInstanceState = null;
    private int rewardadscnt = 0;
    /**
     * Last progress percentage reported by the page through startProcess, rounded to an int.
     */
    private int loadprocess = 0;
    /**
     * Picks the interstitial priority order in innrgameCallAdsfun. It runs 1 to 5 and then wraps
     * back to 0, and it is separate from the counter kept in GlobalClass.
     */
    private int adscnt = 0;

    // Google Banner/Interstitial Ads
    private String Admobbanner = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
    private String Admobinterstitial = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";

    // Unity Ads
    private String UnitybannerAdPlacement = "banner";
    private String UnityinterstitialAdPlacement = "interstitial";
    /**
     * Compared with the placement id in onUnityAdsFinish to tell a finished rewarded ad from an
     * interstitial.
     */
    private String rewardedAdPlacement = "rewarded";

    // Vungle Ads
    private String VunglebannerAdPlacement = "YOUR_VUNGLE_BANNER_PLACEMENT_ID";
    private String VungleinterstitialAdPlacement = "YOUR_VUNGLE_INTERSTITIAL_PLACEMENT_ID";
    VungleBanner vungleBanner;
    /**
     * Holds the Vungle banner view; it is cleared before each new banner is added.
     */
    ViewGroup VunglebannerAdContainer;

    // Max Ads
    private String MaxbannerAdPlacement = "YOUR_MAX_BANNER_AD_UNIT_ID";
    private String MaxinterstitialAdPlacement = "YOUR_MAX_INTERSTITIAL_AD_UNIT_ID";
    private MaxInterstitialAd maxinterstitialAd;
    private MaxAdView maxadView;
    /**
     * Count of consecutive MAX load failures, shared by the banner and interstitial units;
     * onAdLoaded resets it to zero.
     */
    private int MaxretryAttempt;

    // IronSource Ads
    private String Ironsourceappkey = "YOUR_IRONSOURCE_APP_KEY";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, or every lookup returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gameplay);
        // Kept so that loadWebsite, which also runs later from the refresh button, can tell
        // whether the WebView is being restored.
        current_savedInstanceState = savedInstanceState;

        webspinner = findViewById(R.id.web_progressBar);
        backgroundimageView = findViewById(R.id.gameplaybackground);
        gameplayiconimageView = findViewById(R.id.gameplayicon);
        gameplayloadingTextview = findViewById(R.id.gameplayloading);
        gameplayonegameTextview = findViewById(R.id.gameplayonegametxt);
        gameplaynameTextview = findViewById(R.id.gameplayname);
        VunglebannerAdContainer = findViewById(R.id.vunglebannerAdLayout);
        final GlobalClass globalVariable = (GlobalClass) getApplicationContext();

        // Converts 50 dp to pixels using the screen density, e.g. a density of 2.0 gives 100 px
        // and 2.75 gives 137 px after the int cast.
        marginInDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                50, getResources().getDisplayMetrics());

        // Navigation bar colour and immersive mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // setSystemUiVisibility replaces the whole flag set, so the call below leaves only
            // hide-navigation and immersive-sticky in effect.
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary, getTheme()));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        // All per-game values come from the application object, so the activity that started this
        // one must fill them in before launching it.
        Game_str = globalVariable.getGameurl();
        Current_gamebanneradshow = globalVariable.getGamebanneradshow();
        Current_gameadposition = globalVariable.getGamebanneradposition();
        Override_str = "No";

        // Picks one banner network letter at random from a comma-separated list, e.g. "g,u,v"
        // gives each letter a one-in-three chance. An empty list string splits to a single empty
        // entry, which matches none of the letter branches in loadbannerads.
        String[] bannerArray = globalVariable.getBannerstr().split (",");
        Random rand = new Random();
        // The choice is stored globally, and loadbannerads reads it back later when the page
        // reports full load.
        globalVariable.setRandombanner(bannerArray[rand.nextInt(bannerArray.length)]);

        System.out.println("random");
        System.out.println(globalVariable.getRandombanner());

        // The page load starts before the interstitials are requested, so the game and the ads
        // load in parallel.
        loadWebsite();
        loadinterstitial();

        // After 3 seconds adscnt goes from 0 to 1, so the first interstitial tried is AdMob's when
        // it is enabled and loaded. The global counter is raised as well.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adscnt = adscnt +1;
                globalVariable.setAdscnt(globalVariable.getAdscnt() + 1);
                innrgameCallAdsfun();
            }
        }, 3000);
        // The refresh button stays hidden until a page error or a failed reload makes it visible.
        button = findViewById(R.id.refresh_button);
        button.setVisibility(View.GONE);
        button.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                reloadActivity();
            }
        });
    }

    /**
     * Masks the screen-size bits of the configuration and treats LARGE or XLARGE as a tablet.
     */
    public static boolean checkIsTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }


    /**
     * Without a network the WebView is never looked up, so webView stays null; the null checks in
     * onResume, onPause and the state methods depend on that.
     */
    private void loadWebsite() {

        if(NetworkStatus.isNetworkStatusAvialable(getApplicationContext())) {
            WebSettings webSettings;
            webView = findViewById(R.id.webView);
            JavaScriptInterface jsInterface = new JavaScriptInterface(this);
            webView.getSettings().setJavaScriptEnabled(true);
            // The page calls the bridge methods as JSInterface.method(...), and they run on a
            // WebView background thread, not the UI thread.
            webView.addJavascriptInterface(jsInterface, "JSInterface");
            webSettings = webView.getSettings();
            // These settings let pages loaded from file URLs read other file and network
            // resources.
            webSettings.setAllowFileAccessFromFileURLs(true);
            webSettings.setAllowUniversalAccessFromFileURLs(true);

            // The helper configures the WebView first; setWebViewClient afterwards replaces any
            // client the helper may set, so Browser_home is the one in effect.
            new UrlWebView.init(this).initializeWebView(webView);
            webView.setWebViewClient(new GameplayActivity.Browser_home());

            // On a recreated activity the saved WebView state is restored instead, so loading the
            // URL here as well would restart the game.
            if (current_savedInstanceState == null) {
                webView.post(new Runnable() {
                    public void run() {
                        webView.loadUrl(Game_str);
                    }
                });
            }
        }
        else{
            // Only the splash text changes here; the refresh button is made visible only by
            // reloadActivity or by onReceivedError.
            gameplayloadingTextview.setText("No Internet connection available ");
            webspinner.setVisibility(View.GONE);
        }
    }

    // MAX Ads Callbacks
    @Override
    public void onAdLoaded(final MaxAd maxAd)
    {
        // Reset retry attempt
        MaxretryAttempt = 0;
    }

    @Override
    public void onAdDisplayed(final MaxAd maxAd) {}

    /**
     * Hiding an interstitial consumes it, so a fresh MAX interstitial is requested at once for the
     * next show.
     */
    @Override
    public void onAdHidden(final MaxAd maxAd)
    {
        // Interstitial ad is hidden. Pre-load the next ad
        maxinterstitialAd.loadAd();
    }

    @Override
    public void onAdClicked(final MaxAd maxAd) {}

    /**
     * The retry delay grows as 2 to the power of the attempt count in seconds: attempt 1 waits 2
     * s, attempt 3 waits 8 s, and attempt 6 or later waits 64 s.
     */
    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error)
    {
        final int retryDelayMax = 6;
        // Retry with exponential backoff, capped at 64 seconds.
        MaxretryAttempt++;
        final long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( retryDelayMax, MaxretryAttempt ) ) );
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A failure from the banner unit reloads the banner; every other unit id is
                // treated as the interstitial.
                if (adUnitId.equals(MaxbannerAdPlacement)) {
                    maxadView.loadAd();
                } else {
                    maxinterstitialAd.loadAd();
                }
            }
        }, delayMillis);
    }

    /**
     * An ad that fails to display is used up, so another one is loaded.
     */
    @Override
    public void onAdDisplayFailed(final MaxAd maxAd, final MaxError error)
    {
        // Interstitial ad failed to display. Load the next ad
        maxinterstitialAd.loadAd();
    }

    @Override
    public void onAdExpanded(final MaxAd maxAd) {}

    @Override
    public void onAdCollapsed(final MaxAd maxAd) {}

    /**
     * Has no effect when the view's layout params are not MarginLayoutParams; requestLayout makes
     * the new margins take effect.
     */
    private void setMargins (View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * Sends connectioncheck(true) to the page when the device is offline and
     * connectioncheck(false) when it is online.
     */
    private void CheckconnectionCallfun() {

        // Both branches post to the WebView so the javascript: URL is loaded on the UI thread.
        if (!NetworkStatus.isNetworkStatusAvialable(getApplicationContext())) {

            webView.post(new Runnable() {
                public void run() {
                    webView.loadUrl("javascript:(function() { var head = connectioncheck(true); })()");
                }
            });

        } else {

            webView.post(new Runnable() {
                public void run() {
                    webView.loadUrl("javascript:(function() { var head = connectioncheck(false); })()");
                }
            });
        }
    }

    /**
     * When online, the activity restarts itself with the same intent, which reloads the game from
     * scratch.
     */
    private void tryagainReload() {
        if ( NetworkStatus.isNetworkStatusAvialable(getApplicationContext())) {
            finish();
            startActivity(getIntent());
        }
        else {
            // The dialog cannot be dismissed by back or outside taps, so the user has to press Try
            // Again, which checks the network again and repeats until it is back.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Internet not available, Next level not loading check your internet connectivity and try again");
            builder.setCancelable(false);

            builder.setPositiveButton(
                    "Try Again",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface di, int id) {
                            tryagainReload();
                            di.cancel();
                        }
                    });

            final AlertDialog alert = builder.create();
            alert.show();

            // The positive button is stretched to full width and centred vertically after show(),
            // since the button exists only once the dialog is shown.
            LinearLayout.LayoutParams positiveButtonLL = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            positiveButtonLL.gravity = Gravity.CENTER_VERTICAL;
            alert.getButton(DialogInterface.BUTTON_POSITIVE).setLayoutParams(positiveButtonLL);
        }
    }

    /**
     * At most one banner is loaded. The first branch whose network flag, random letter and game
     * flag all match wins, and the last branch loads a Unity banner whenever the Unity flag is
     * set, e.g. letter "g" with the AdMob flag off.
     */
    private void loadbannerads(){

        final GlobalClass globalVariable = (GlobalClass) getApplicationContext();
        if ((globalVariable.getGbshow().equals("true")) && (globalVariable.getRandombanner().equals("g")) && Current_gamebanneradshow.equals("Yes") && globalVariable.getMaingbads().equals("true")) {
            // AdMob also needs its main banner flag; the banner view is built 5 seconds later and
            // added to its own container.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The ad unit and size must both be set before loadAd, so setAdSize runs
                    // between adding the view and loading.
                    AdmobadContainerView = findViewById(R.id.googlebannerAdLayout);
                    AdmobBannerAdView = new AdView(GameplayActivity.this);
                    AdmobBannerAdView.setAdUnitId(Admobbanner);
                    AdmobadContainerView.addView(AdmobBannerAdView);
                    // Get an ad request with options.
                    AdRequest adRequest = new AdRequest.Builder().build();
                    AdSize adSize = getgooglebannerAdSize();
                    AdmobBannerAdView.setAdSize(adSize);
                    // Load an ad.
                    AdmobBannerAdView.loadAd(adRequest);

                    // Push the webview up
                    setMargins(webView, -10, -10, -10, marginInDp);
                }
            }, 5000);
        } else if (globalVariable.getUbshow().equals("true") && (globalVariable.getRandombanner().equals("u")) && Current_gamebanneradshow.equals("Yes")){
            // When the Unity SDK has not finished initialising, the banner load is put off to 10
            // seconds instead of 5 to give it time.
            if (UnityAds.isInitialized()){
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        UnityBanners.loadBanner(GameplayActivity.this, UnitybannerAdPlacement);
                    }
                }, 5000);

            }
            else{
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        UnityBanners.loadBanner(GameplayActivity.this, UnitybannerAdPlacement);
                    }
                }, 10000);

            }
            // The listener is registered at once, before either delayed load fires, so the loaded
            // callback cannot be missed.
            UnityBanners.setBannerListener(new IUnityBannerListener() {
                // The view is removed before it is added, so a banner already in the container is
                // not added twice; removing a view that is not a child has no effect.
                @Override
                public void onUnityBannerLoaded(String placementId, View view) {
                    ((ViewGroup) findViewById(R.id.unitybannerAdLayout)).removeView(view);
                    ((ViewGroup) findViewById(R.id.unitybannerAdLayout)).addView(view);

                    // Push the webview up
                    setMargins(webView, -10, -10, -10, marginInDp);
                }

                @Override
                public void onUnityBannerUnloaded(String placementId) {

                }

                @Override
                public void onUnityBannerShow(String placementId) {

                }

                @Override
                public void onUnityBannerClick(String placementId) {

                }

                @Override
                public void onUnityBannerHide(String placementId) {

                }

                @Override
                public void onUnityBannerError(String message) {

                }
            });
        } else if (globalVariable.getVbshow().equals("true") && (globalVariable.getRandombanner().equals("v")) && Current_gamebanneradshow.equals("Yes")){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The banner is requested only after 5 seconds and is shown only if Vungle
                    // still reports it as playable once loaded.
                    Banners.loadBanner(VunglebannerAdPlacement, AdConfig.AdSize.BANNER_SHORT, new LoadAdCallback() {
                        @Override
                        public void onAdLoad(String placementId) {
                            if (Banners.canPlayAd(VunglebannerAdPlacement, AdConfig.AdSize.BANNER_SHORT)) {
                                vungleBanner = Banners.getBanner(VunglebannerAdPlacement, AdConfig.AdSize.BANNER_SHORT, null);
                                VunglebannerAdContainer.removeAllViews();
                                VunglebannerAdContainer.addView(vungleBanner);

                                // Push the webview up
                                setMargins(webView, -10, -10, -10, marginInDp);
                            }
                        }

                        @Override
                        public void onError(String placementId, VungleException exception) {
                        }
                    });
                }
            }, 5000);
        } else if (globalVariable.getAbshow().equals("true") && (globalVariable.getRandombanner().equals("a")) && Current_gamebanneradshow.equals("Yes")) {

            // Unlike the other networks, the MAX banner is created and loaded at once, and its
            // failures retry through onAdLoadFailed.
            maxadView = new MaxAdView(MaxbannerAdPlacement, GameplayActivity.this);
            maxadView.setListener(GameplayActivity.this);

            // Get the banner height.
            int height = getResources().getDimensionPixelSize( R.dimen.banner_height );

            // The banner is pinned to the bottom of the activity's root content frame, not to a
            // container from the layout, with its height taken from a dimension resource.
            maxadView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
            ((ViewGroup) findViewById( android.R.id.content)).addView( maxadView);

            // Load the ad
            maxadView.loadAd();

            // Push the webview up
            setMargins(webView, -10, -10, -10, marginInDp);

        } else if (globalVariable.getIbshow().equals("true") && (globalVariable.getRandombanner().equals("i")) && Current_gamebanneradshow.equals("Yes")){
            // IronSource is initialised here for the banner unit only; loadinterstitial
            // initialises the interstitial unit separately.
            IronSource.init(this, Ironsourceappkey, IronSource.AD_UNIT.BANNER);
            final FrameLayout bannerContainer = findViewById(R.id.ironbannerAdLayout);
            final IronSourceBannerLayout banner = IronSource.createBanner(this, ISBannerSize.BANNER);
            // The banner goes in at index 0, so it sits below any other children of its container.
            bannerContainer.addView(banner, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            // The listener is set before loadBanner, so both success and failure callbacks are
            // received.
            banner.setBannerListener(new BannerListener() {
                @Override
                public void onBannerAdLoaded() {
                    banner.setVisibility(View.VISIBLE);
                    // Push the webview up
                    setMargins(webView, -10, -10, -10, marginInDp);
                }
                @Override
                public void onBannerAdLoadFailed(IronSourceError error) {
                    // The failure callback may arrive off the UI thread, so the container is
                    // cleared through runOnUiThread.
                    GameplayActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            bannerContainer.removeAllViews();
                        }
                    });
                }
                @Override
                public void onBannerAdClicked() {

                }

                @Override
                public void onBannerAdScreenPresented() {

                }

                @Override
                public void onBannerAdScreenDismissed() {

                }

                @Override
                public void onBannerAdLeftApplication() {

                }
            });
            IronSource.loadBanner(banner);
        } else if (globalVariable.getUbshow().equals("true") && Current_gamebanneradshow.equals("Yes")){
            // This fallback has the same flow as the Unity branch above, except both waits are 5
            // seconds.
            if (UnityAds.isInitialized()){
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        UnityBanners.loadBanner(GameplayActivity.this, UnitybannerAdPlacement);
                    }
                }, 5000);

            }
            else{
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        UnityBanners.loadBanner(GameplayActivity.this, UnitybannerAdPlacement);
                    }
                }, 5000);

            }
            UnityBanners.setBannerListener(new IUnityBannerListener() {
                @Override
                public void onUnityBannerLoaded(String placementId, View view) {
                    ((ViewGroup) findViewById(R.id.unitybannerAdLayout)).removeView(view);
                    ((ViewGroup) findViewById(R.id.unitybannerAdLayout)).addView(view);

                    // Push the webview up
                    setMargins(webView, -10, -10, -10, marginInDp);
                }

                @Override
                public void onUnityBannerUnloaded(String placementId) {

                }

                @Override
                public void onUnityBannerShow(String placementId) {

                }

                @Override
                public void onUnityBannerClick(String placementId) {

                }

                @Override
                public void onUnityBannerHide(String placementId) {

                }

                @Override
                public void onUnityBannerError(String message) {

                }
            });
        }
    }

    /**
     * Converts the screen width to dp for the adaptive banner, e.g. 1080 px at density 2.75 gives
     * 392 dp after the int cast.
     */
    private AdSize getgooglebannerAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Each enabled network is preloaded on its own, so more than one can be ready when
     * innrgameCallAdsfun or showAdsFinish chooses.
     */
    private void loadinterstitial(){

        final GlobalClass globalVariable = (GlobalClass) getApplicationContext();
        // AdMob interstitials also need the main interstitial flag, the same pair of flags
        // innrgameCallAdsfun checks before showing.
        if ((globalVariable.getGishow().equals("true")) && globalVariable.getMaingiads().equals("true")){
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, Admobinterstitial, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    // The mInterstitialAd reference will be null until
                    // an ad is loaded.
                    mInterstitialAd = interstitialAd;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    mInterstitialAd = null;
                }
            });
        }
        // One Unity listener handles both the interstitial and rewarded placements, and it
        // replaces any listener set earlier.
        if ((globalVariable.getUishow().equals("true"))){
            UnityAds.setListener(new IUnityAdsListener() {
                @Override
                public void onUnityAdsReady(String placementId) {

                }

                @Override
                public void onUnityAdsStart(String placementId) {
                }

                @Override
                public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                    // The page is rewarded only when the rewarded placement was watched to
                    // completion; a skipped ad calls nothing.
                    if (placementId.equals(rewardedAdPlacement) && finishState == UnityAds.FinishState.COMPLETED) {
                        webView.post(new Runnable() {
                            public void run() {
                                webView.loadUrl("javascript:(function() { var head = RewardedFinishcall(); })()");
                            }
                        });
                    }
                    // Reload whatever is no longer ready once an ad has finished.
                    if (!UnityAds.isReady(UnityinterstitialAdPlacement)) {
                        // After any Unity ad ends, the used placements are reloaded, and so is the
                        // Vungle interstitial whatever its flag says.
                        UnityAds.load(UnityinterstitialAdPlacement);
                    }
                    if (!UnityAds.isReady(rewardedAdPlacement)) {
                        UnityAds.load(rewardedAdPlacement);
                    }
                    if (!Vungle.canPlayAd(VungleinterstitialAdPlacement))
                    {
                        Vungle.loadAd(VungleinterstitialAdPlacement, null);
                    }
                }

                @Override
                public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                }
            });
            // When the SDK is not yet initialised, a single retry runs after 5 seconds and is not
            // repeated if that also finds it uninitialised.
            if (UnityAds.isInitialized()){
                if (!UnityAds.isReady(UnityinterstitialAdPlacement)) {
                    UnityAds.load(UnityinterstitialAdPlacement);
                }
                if (!UnityAds.isReady(rewardedAdPlacement)) {
                    UnityAds.load(rewardedAdPlacement);
                }
            }
            else{
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!UnityAds.isReady(UnityinterstitialAdPlacement)) {
                            UnityAds.load(UnityinterstitialAdPlacement);
                        }
                        if (!UnityAds.isReady(rewardedAdPlacement)) {
                            UnityAds.load(rewardedAdPlacement);
                        }
                    }
                }, 5000);
            }
        }
        if ((globalVariable.getVishow().equals("true"))){
            if (!Vungle.canPlayAd(VungleinterstitialAdPlacement))
            {
                Vungle.loadAd(VungleinterstitialAdPlacement, null);
            }
        }
        // maxinterstitialAd is created only here. Each later isReady call is guarded by the same
        // flag first, so the && short-circuit never reaches a null object.
        if ((globalVariable.getAishow().equals("true"))){
            maxinterstitialAd = new MaxInterstitialAd( MaxinterstitialAdPlacement, GameplayActivity.this);
            maxinterstitialAd.setListener(GameplayActivity.this);

            // Load the first ad
            maxinterstitialAd.loadAd();
        }
        if ((globalVariable.getIishow().equals("true"))){
            IronSource.init(this, Ironsourceappkey, IronSource.AD_UNIT.INTERSTITIAL);
            IronSource.setInterstitialListener(new InterstitialListener() {
                /**
                 Invoked when Interstitial Ad is ready to be shown after load function was called.
                 */
                @Override
                public void onInterstitialAdReady() {
                }
                /**
                 invoked when there is no Interstitial Ad available after calling load function.
                 */
                @Override
                public void onInterstitialAdLoadFailed(IronSourceError error) {
                }
                /**
                 Invoked when the Interstitial Ad Unit has opened, and user left the application screen.
                 This is the impression indication.
                 */
                @Override
                public void onInterstitialAdOpened() {
                }
                /**
                 Invoked when the ad is closed and the user is about to return to the application.
                 */
                @Override
                public void onInterstitialAdClosed() {
                    // A closed interstitial is used up, so the next one is loaded at once.
                    IronSource.loadInterstitial();
                }
                /**
                 Invoked when the ad was opened and closed successfully.
                 */
                @Override
                public void onInterstitialAdShowSucceeded() {
                }
                /**
                 Invoked when the ad was failed to show.
                 */
                @Override
                public void onInterstitialAdShowFailed(IronSourceError error) {
                }
                /**
                 Invoked when end user clicked on the interstitial ad.
                 */
                @Override
                public void onInterstitialAdClicked() {
                }
            });
            IronSource.loadInterstitial();
        }
    }
    /**
     * Tries Unity, then IronSource, then MAX, then Vungle, and shows the first ready one. The
     * global counter goes up first and wraps to 0 once it reaches 3.
     */
    private void showAdsFinish() {
        final GlobalClass globalVariable = (GlobalClass) getApplicationContext();
        globalVariable.setAdscnt(globalVariable.getAdscnt() + 1);
        // Each show is posted through runOnUiThread, which runs it directly when already on the UI
        // thread.
        if (globalVariable.getUishow().equals("true") && UnityAds.isReady(UnityinterstitialAdPlacement)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UnityAds.show(GameplayActivity.this, UnityinterstitialAdPlacement);
                }
            });
        } else {
            if (globalVariable.getIishow().equals("true") && IronSource.isInterstitialReady()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        IronSource.showInterstitial("DefaultInterstitial");
                    }
                });
            } else{
                if (globalVariable.getAishow().equals("true") && maxinterstitialAd.isReady()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            maxinterstitialAd.showAd();
                        }
                    });
                } else{
                    if (globalVariable.getVishow().equals("true") && Vungle.canPlayAd(VungleinterstitialAdPlacement)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Vungle.playAd(VungleinterstitialAdPlacement, null, null);
                            }
                        });
                    }
                }
            }
        }
        if (globalVariable.getAdscnt() >= 3) {
            globalVariable.setAdscnt(0);
        }
    }
    /**
     * adscnt picks the order of networks: 1 starts with AdMob, 2 with Unity, 3 with IronSource, 4
     * with MAX and 5 with Vungle. In each order the first enabled and ready network is shown, and
     * if none is ready nothing is shown.
     */
    private void innrgameCallAdsfun() {
        final GlobalClass globalVariable = (GlobalClass) getApplicationContext();
        if (adscnt == 1) {
            // Only the adscnt 1 order includes AdMob; every other count uses the other four
            // networks only.
            if (globalVariable.getGishow().equals("true") && (globalVariable.getMaingiads().equals("true")) && mInterstitialAd != null){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mInterstitialAd.show(GameplayActivity.this);
                    }
                });
            } else {
                if (globalVariable.getUishow().equals("true") && UnityAds.isReady(UnityinterstitialAdPlacement)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UnityAds.show(GameplayActivity.this, UnityinterstitialAdPlacement);
                        }
                    });
                } else {
                    if (globalVariable.getIishow().equals("true") && IronSource.isInterstitialReady()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                IronSource.showInterstitial("DefaultInterstitial");
                            }
                        });
                    } else {
                        if (globalVariable.getAishow().equals("true") && maxinterstitialAd.isReady()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    maxinterstitialAd.showAd();
                                }
                            });
                        } else {
                            if (globalVariable.getVishow().equals("true") && Vungle.canPlayAd(VungleinterstitialAdPlacement)) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Vungle.playAd(VungleinterstitialAdPlacement, null, null);
                                    }
                                });
                            }
                        }
                    }
                }
            }
        } else if (adscnt == 2) {
            // Order for 2: Unity, IronSource, MAX, Vungle.
            if (globalVariable.getUishow().equals("true") && UnityAds.isReady(UnityinterstitialAdPlacement)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UnityAds.show(GameplayActivity.this, UnityinterstitialAdPlacement);
                    }
                });
            } else{
                if (globalVariable.getIishow().equals("true") && IronSource.isInterstitialReady()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            IronSource.showInterstitial("DefaultInterstitial");
                        }
                    });
                } else{
                    if (globalVariable.getAishow().equals("true") && maxinterstitialAd.isReady()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                maxinterstitialAd.showAd();
                            }
                        });
                    } else{
                        if (globalVariable.getVishow().equals("true") && Vungle.canPlayAd(VungleinterstitialAdPlacement)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Vungle.playAd(VungleinterstitialAdPlacement, null, null);
                                }
                            });
                        }
                    }
                }
            }
        } else if (adscnt == 3) {
            // Order for 3: IronSource, Unity, MAX, Vungle.
            if (globalVariable.getIishow().equals("true") && IronSource.isInterstitialReady()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        IronSource.showInterstitial("DefaultInterstitial");
                    }
                });
            } else{
                if (globalVariable.getUishow().equals("true") && UnityAds.isReady(UnityinterstitialAdPlacement)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UnityAds.show(GameplayActivity.this, UnityinterstitialAdPlacement);
                        }
                    });
                } else{
                    if (globalVariable.getAishow().equals("true") && maxinterstitialAd.isReady()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                maxinterstitialAd.showAd();
                            }
                        });
                    } else{
                        if (globalVariable.getVishow().equals("true") && Vungle.canPlayAd(VungleinterstitialAdPlacement)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Vungle.playAd(VungleinterstitialAdPlacement, null, null);
                                }
                            });
                        }
                    }
                }
            }
        } else if (adscnt == 4) {
            // Order for 4: MAX, Unity, IronSource, Vungle.
            if (globalVariable.getAishow().equals("true") && maxinterstitialAd.isReady()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        maxinterstitialAd.showAd();
                    }
                });
            } else{
                if (globalVariable.getUishow().equals("true") && UnityAds.isReady(UnityinterstitialAdPlacement)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UnityAds.show(GameplayActivity.this, UnityinterstitialAdPlacement);
                        }
                    });
                } else{
                    if (globalVariable.getIishow().equals("true") && IronSource.isInterstitialReady()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                IronSource.showInterstitial("DefaultInterstitial");
                            }
                        });
                    } else{
                        if (globalVariable.getVishow().equals("true") && Vungle.canPlayAd(VungleinterstitialAdPlacement)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Vungle.playAd(VungleinterstitialAdPlacement, null, null);
                                }
                            });
                        }
                    }
                }
            }
        } else if (adscnt == 5) {
            // Order for 5: Vungle, Unity, IronSource, MAX.
            if (globalVariable.getVishow().equals("true") && Vungle.canPlayAd(VungleinterstitialAdPlacement)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Vungle.playAd(VungleinterstitialAdPlacement, null, null);
                    }
                });
            } else{
                if (globalVariable.getUishow().equals("true") && UnityAds.isReady(UnityinterstitialAdPlacement)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UnityAds.show(GameplayActivity.this, UnityinterstitialAdPlacement);
                        }
                    });
                } else{
                    if (globalVariable.getIishow().equals("true") && IronSource.isInterstitialReady()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                IronSource.showInterstitial("DefaultInterstitial");
                            }
                        });
                    } else{
                        if (globalVariable.getAishow().equals("true") && maxinterstitialAd.isReady()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    maxinterstitialAd.showAd();
                                }
                            });
                        }
                    }
                }
            }
        } else {
            // Any other count, such as 0 or above 5, resets to 0 and uses Unity, IronSource,
            // Vungle, then MAX.
            adscnt = 0;
            // Here the Unity flag alone picks this branch and readiness is checked inside the
            // runnable, so the later networks are not tried when Unity is enabled but not ready;
            // the Vungle branch works the same way.
            if (globalVariable.getUishow().equals("true")) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (UnityAds.isReady(UnityinterstitialAdPlacement)) {
                            UnityAds.show(GameplayActivity.this, UnityinterstitialAdPlacement);
                        }
                    }
                });
            } else if (globalVariable.getIishow().equals("true") && IronSource.isInterstitialReady()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        IronSource.showInterstitial("DefaultInterstitial");
                    }
                });
            } else {
                if (globalVariable.getVishow().equals("true")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (Vungle.canPlayAd(VungleinterstitialAdPlacement)) {
                                Vungle.playAd(VungleinterstitialAdPlacement, null, null);
                            }
                        }
                    });
                }else {
                    if (globalVariable.getAishow().equals("true") && maxinterstitialAd.isReady()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                maxinterstitialAd.showAd();
                            }
                        });
                    }
                }
            }
        }
        // After the fifth order the count returns to 0, so the next AdsCall raises it to 1 and the
        // cycle starts again with AdMob first.
        if (adscnt >= 5) {
            adscnt = 0;
        }
    }
    /**
     * Shows a blocking retry dialog only while offline; each Try Again press checks again and
     * opens a new dialog if the network is still missing.
     */
    private void tryagainShow() {
        if (!NetworkStatus.isNetworkStatusAvialable(getApplicationContext())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Internet not available, Check your internet connectivity and try again");
            builder.setCancelable(false);

            builder.setPositiveButton(
                    "Try Again",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface di, int id) {
                            tryagainShow();
                            di.cancel();
                        }
                    });

            final AlertDialog alert = builder.create();
            alert.show();

            LinearLayout.LayoutParams positiveButtonLL = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            positiveButtonLL.gravity = Gravity.CENTER_VERTICAL;
            alert.getButton(DialogInterface.BUTTON_POSITIVE).setLayoutParams(positiveButtonLL);
        }
    }

    public class JavaScriptInterface {

        /**
         * Read once when the bridge object is created in loadWebsite, and used by the rewarded-ad
         * checks.
         */
        final GlobalClass globalVariable = (GlobalClass) getApplicationContext();
        private Activity activity;

        public JavaScriptInterface(Activity activity) {
            this.activity = activity;
        }

        /**
         * Opens whatever URI string the page passes with ACTION_VIEW.
         */
        @JavascriptInterface
        public void Rateus(String value) {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(value));
            rateIntent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Clearing component and selector and adding the browsable category limit the intent
            // to apps that accept browsable links.
            rateIntent.setComponent(null);
            rateIntent.setSelector(null);
            startActivity(rateIntent);
        }
        /**
         * Float.parseFloat throws on text that is not a number, and rounding makes e.g. "99.6"
         * count as 100.
         */
        @JavascriptInterface
        public void startProcess(final String progress) {
            // Loading progress reported by the game page
            loadprocess     = Math.round( Float.parseFloat(progress));
            // The splash text shows e.g. "Loading 42 %" while the page keeps reporting.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    gameplayloadingTextview.setText("Loading " + loadprocess + " %");
                }
            });
            // Reaching 100 loads the banner and hides the splash views 100 ms later; every further
            // report of 100 repeats this.
            if(loadprocess == 100)
            {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadbannerads();
                            }
                        });
                        setinvisiblefun();
                    }
                }, 100);
            }
        }
        /**
         * Asks the player to confirm before game data is erased.
         */
        @JavascriptInterface
        public void Reset(String value) {
            AlertDialog.Builder builder = new AlertDialog.Builder(GameplayActivity.this);
            builder.setTitle("Reset Game..!!!");
            builder.setMessage("Are you sure,You want to erase game data");
            builder.setCancelable(true);

            builder.setNegativeButton(
                    "No",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface di, int id) {
                            di.cancel();
                        }
                    });

            builder.setPositiveButton(
                    "Yes",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Offline, the page storage is left alone and only a toast is shown.
                            if(!NetworkStatus.isNetworkStatusAvialable(getApplicationContext())) {
                                Toast.makeText(getBaseContext(), "Internet not available", Toast.LENGTH_LONG).show();
                            }
                            else {
                                // The page's resetStorage clears its saved data and the page
                                // reloads, then the activity restarts with its original intent.
                                webView.post(new Runnable() {
                                    public void run() {
                                        webView.loadUrl("javascript:(function() { var head = resetStorage(); var head = location.reload(); })()");
                                    }
                                });
                                finish();
                                startActivity(getIntent());
                            }
                        }
                    });

            AlertDialog alert = builder.create();
            alert.show();
        }

        /**
         * Each page request moves adscnt one step through its 1 to 5 cycle and shows an
         * interstitial one second later.
         */
        @JavascriptInterface
        public void AdsCall(String value) {
            adscnt = adscnt +1;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    innrgameCallAdsfun();
                }
            }, 1000);
        }

        /**
         * Replies connectioncheck(true) only when online, the Unity flag is set and the rewarded
         * placement is ready; here true tells the page a rewarded ad can be offered.
         */
        @JavascriptInterface
        public void Checkconnection(String value) {
            // The reply goes back after 100 ms as a javascript: URL posted to the WebView, never
            // as a return value.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (NetworkStatus.isNetworkStatusAvialable(getApplicationContext())) {

                        webView.post(new Runnable() {
                            public void run() {
                                if(UnityAds.isReady(rewardedAdPlacement) && globalVariable.getUishow().equals("true")){
                                    webView.loadUrl("javascript:(function() { var head = connectioncheck(true); })()");
                                } else {
                                    webView.loadUrl("javascript:(function() { var head = connectioncheck(false); })()");
                                }
                            }
                        });
                    } else {

                        webView.post(new Runnable() {
                            public void run() {
                                webView.loadUrl("javascript:(function() { var head = connectioncheck(false); })()");
                            }
                        });
                    }
                }
            }, 100);
        }

        /**
         * The reward itself arrives later through onUnityAdsFinish, which calls RewardedFinishcall
         * in the page.
         */
        @JavascriptInterface
        public void RewardedAdsCall(String value) {
            if(UnityAds.isReady(rewardedAdPlacement) && globalVariable.getUishow().equals("true")) {
                UnityAds.show(GameplayActivity.this, rewardedAdPlacement);
            } else {
                Toast.makeText(getBaseContext(), "No Rewarded Video Now", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Shows the page's text as a short toast.
         */
        @JavascriptInterface
        public void Noads(String value) {
            Toast.makeText(GameplayActivity.this, value, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // webView is null when the page was never loaded for lack of network.
        if (webView != null) {
            webView.saveState(outState);
        }
    }

    /**
     * Runs after onCreate, where loadWebsite skipped loadUrl because the bundle was non-null, so
     * the restored state is the page the user sees.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (webView != null) {
            webView.restoreState(savedInstanceState);
        }
    }

    /**
     * Back asks for confirmation instead of leaving at once.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Confirm Exit This Game..!!!");
        builder.setMessage("Are you sure,You want to exit");
        builder.setCancelable(true);

        builder.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface di, int id) {
                        di.cancel();
                        // The dialog can bring the system bars back, so immersive mode is applied
                        // again after No.
                        hideUIbuttons();
                    }
                });

        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // finishAffinity also closes the activities below this one in the task,
                        // and a final interstitial is attempted after the finish calls.
                        finish();
                        finishAffinity();
                        showAdsFinish();
                    }
                });

        builder.create().show();
    }

    /**
     * Decides which requests and navigations the game WebView performs, and tracks page start and
     * finish.
     */
    private class Browser_home extends WebViewClient {
        Browser_home() {
        }

        /**
         * May run on a background thread for every resource the page requests.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // When the helper flags a URL, the page gets an empty response, so that resource never
            // loads.
            if (UrlWebView.Urlloads(view,url)) {
                return UrlCheck.createEmptyResource();
            }

            return super.shouldInterceptRequest(view, url);
        }

        /**
         * Any load error shows a toast and the refresh button, which calls reloadActivity.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Toast.makeText(getBaseContext(), "No Internet connection available", Toast.LENGTH_LONG).show();
            button.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            // A start for a different URL than the recorded one clears the recorded URL and the
            // allow-once flag.
            if (!Current_game_url.equals("")){
                if (!url.equals(Current_game_url)) {
                    Current_page_finish = false;
                    Current_game_url = "";
                }
            }
            disablehtmlobject();
            webspinner.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The URL is recorded only when shouldOverrideUrlLoading had allowed a navigation, and
            // never when it is empty.
            if (Current_page_finish) {
                if (!url.equals("")) {
                    Current_game_url = url;
                }
            }
            disablehtmlobject();
        }

        /**
         * Returning true cancels the navigation in the WebView. With Override_str equal to "Yes",
         * the first navigation is allowed and marks Current_page_finish; every later one is
         * blocked until onPageStarted clears the flag.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            if (!Current_page_finish && (Override_str.equals("Yes")) ) {
                Current_page_finish = true;
            } else {
                disablehtmlobject();
                return true;
            }
            return false;
        }
    }

    /**
     * Page sound is turned back up through createjs before the WebView resumes, so the page must
     * define createjs.Sound.
     */
    @Override
    public void onResume() {
        if (webView != null) {
            webView.loadUrl("javascript:(function() { var head = createjs.Sound.setVolume(1); })()");
            webView.onResume();
        }
        super.onResume();

        // IronSource needs the activity's resume and pause events to manage its ads.
        IronSource.onResume(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary, getTheme()));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * The mute script is loaded before onPause is called on the WebView, and IronSource is told of
     * the pause.
     */
    @Override
    public void onPause() {
        if (webView != null) {
            webView.loadUrl("javascript:(function() { var head = createjs.Sound.setVolume(0); })()");
            webView.onPause();
        }
        super.onPause();

        IronSource.onPause(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary, getTheme()));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * With network this calls loadWebsite again, which reloads the game URL only when the activity
     * was not restored from saved state.
     */
    public void reloadActivity() {
        if(NetworkStatus.isNetworkStatusAvialable(getApplicationContext())) {
            loadWebsite();
        }
        else{
            Toast.makeText(getBaseContext(), "No Internet connection available", Toast.LENGTH_LONG).show();
            gameplayloadingTextview.setText("No Internet connection available ");
            button.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dialogs and ads can show the system bars, so navigation is hidden again each time the window
     * gets focus back.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            hideUIbuttons();
        }
    }

    /**
     * Same bar setup as onCreate, onResume and onPause; the second setSystemUiVisibility call
     * replaces the light-navigation flag set just before.
     */
    private void hideUIbuttons() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary, getTheme()));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private void disablehtmlobject() {
    }

    /**
     * Hides the splash image, icon, texts and spinner once the game has loaded; runOnUiThread
     * makes this work from any calling thread.
     */
    private void setinvisiblefun () {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                backgroundimageView.setVisibility(View.INVISIBLE);

                gameplayiconimageView.setVisibility(View.INVISIBLE);
                gameplayonegameTextview.setVisibility(View.INVISIBLE);
                gameplaynameTextview.setVisibility(View.INVISIBLE);
                gameplayloadingTextview.setVisibility(View.INVISIBLE);
                webspinner.setVisibility(View.GONE);

            }
        });
    }
}
