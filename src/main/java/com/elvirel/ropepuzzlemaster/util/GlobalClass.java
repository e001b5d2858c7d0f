/*
 * Keeps the game and ad settings on the Application object, so any code holding the Application
 * sees one shared set of values for the life of the process. Each value is a plain field with a
 * getter and a setter. Nothing saves them, so they return to these defaults each time the process
 * starts. The tests change them through the setters before starting the activity, which shows the
 * activity reads them while it sets itself up.
 */
package com.elvirel.ropepuzzlemaster.util;

import android.app.Application;

// The app's settings, read by the game screen.
public class GlobalClass extends Application {

    /**
     * Matches the URL the tests expect the game screen to load first. The tests also show that an
     * offline launch loads nothing at all, even though this is a local asset URL.
     */
    private String gameurl = "file:///android_asset/index.html";
    /**
     * Uses "Yes" rather than the "true"/"false" form of the switches below, so values cannot be
     * copied between the two groups.
     */
    private String gamebanneradshow = "Yes";
    private String gamebanneradposition = "bottom";
    /**
     * Comma-separated one-letter codes. The tests set a single code and expect g, u, v, i and a to
     * put the banner in the Google, Unity, Vungle, IronSource and MAX containers respectively.
     */
    private String bannerstr = "g,u,v,a,i";
    /**
     * Starts null, so getRandombanner returns null until something sets it.
     */
    private String randombanner;
    /**
     * A plain counter with no bounds; the setter accepts any int, including negatives.
     */
    private int adscnt = 0;

    // Ad switches: "true" or "false".
    private String gbshow = "true";
    /**
     * The tests turn a network off by setting its field to "false" (gbshow, iishow, aishow,
     * uishow). Because the type is String, the setters accept any text, not only these two values.
     */
    private String maingbads = "true";
    private String gishow = "true";
    private String maingiads = "true";
    private String ubshow = "true";
    private String uishow = "true";
    private String vbshow = "true";
    private String vishow = "true";
    private String abshow = "true";
    private String aishow = "true";
    private String ibshow = "true";
    private String iishow = "true";

    public String getGameurl() {
        return gameurl;
    }

    public void setGameurl(String gameurl) {
        this.gameurl = gameurl;
    }

    public String getGamebanneradshow() {
        return gamebanneradshow;
    }

    public void setGamebanneradshow(String gamebanneradshow) {
        this.gamebanneradshow = gamebanneradshow;
    }

    public String getGamebanneradposition() {
        return gamebanneradposition;
    }

    public void setGamebanneradposition(String gamebanneradposition) {
        this.gamebanneradposition = gamebanneradposition;
    }

    public String getBannerstr() {
        return bannerstr;
    }

    public void setBannerstr(String bannerstr) {
        this.bannerstr = bannerstr;
    }

    public String getRandombanner() {
        return randombanner;
    }

    public void setRandombanner(String randombanner) {
        this.randombanner = randombanner;
    }

    public int getAdscnt() {
        return adscnt;
    }

    public void setAdscnt(int adscnt) {
        this.adscnt = adscnt;
    }

    public String getGbshow() {
        return gbshow;
    }

    public void setGbshow(String gbshow) {
        this.gbshow = gbshow;
    }

    public String getMaingbads() {
        return maingbads;
    }

    public void setMaingbads(String maingbads) {
        this.maingbads = maingbads;
    }

    public String getGishow() {
        return gishow;
    }

    public void setGishow(String gishow) {
        this.gishow = gishow;
    }

    public String getMaingiads() {
        return maingiads;
    }

    public void setMaingiads(String maingiads) {
        this.maingiads = maingiads;
    }

    public String getUbshow() {
        return ubshow;
    }

    public void setUbshow(String ubshow) {
        this.ubshow = ubshow;
    }

    public String getUishow() {
        return uishow;
    }

    public void setUishow(String uishow) {
        this.uishow = uishow;
    }

    public String getVbshow() {
        return vbshow;
    }

    public void setVbshow(String vbshow) {
        this.vbshow = vbshow;
    }

    public String getVishow() {
        return vishow;
    }

    public void setVishow(String vishow) {
        this.vishow = vishow;
    }

    public String getAbshow() {
        return abshow;
    }

    public void setAbshow(String abshow) {
        this.abshow = abshow;
    }

    public String getAishow() {
        return aishow;
    }

    public void setAishow(String aishow) {
        this.aishow = aishow;
    }

    public String getIbshow() {
        return ibshow;
    }

    public void setIbshow(String ibshow) {
        this.ibshow = ibshow;
    }

    public String getIishow() {
        return iishow;
    }

    public void setIishow(String iishow) {
        this.iishow = iishow;
    }
}
