/*
 * Persists one app-wide set of flags, ad-placement settings, purchase state and price strings in a
 * single private SharedPreferences file, reached through one cached AppPrefs object. Callers get
 * that object from getInstance or getPrefInstance, which build it once from the first Context and
 * return it afterwards. Most methods touch exactly one fixed string key: setters either write
 * through an editor and apply(), or hand prefs, the key and the value to
 * EventNameBuilder.putBoolean, AnalyticsUtils.putString or w_2.l. Getters read with getBoolean,
 * getString or getInt and a built-in default. A setter and its getter agree only because they
 * spell the key string identically.
 */
package app.prefs;

import helpers.EventNameBuilder;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.w_2;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;

import utils.AnalyticsUtils;

/**
 * Final, so it cannot be subclassed, and all reads and writes go through the one prefs handle held
 * in each object.
 */
public final class AppPrefs {

    /**
     * Public and non-final, so any code can read or replace it; getInstance only builds a new
     * object while this is null.
     */
    public static AppPrefs instance;
    /**
     * Stays null when the constructor got a null Context, and then every getter and setter here
     * throws NullPointerException on first use.
     */
    public SharedPreferences prefs;

    /**
     * Public, so callers may bypass getInstance. Any second object still opens the same named
     * file, because getSharedPreferences returns one shared object per name within a process.
     */
    public AppPrefs(Context context) {
        if (context != null) {
            // The file name is the app_name string resource with "spot" appended, and MODE_PRIVATE
            // keeps it to this app. Changing either part points the app at a different, empty
            // file, and every getter then falls back to its default.
            prefs = context.getSharedPreferences(context.getString(R.string.app_name) + "spot", Context.MODE_PRIVATE);
        }
    }

    /**
     * Only the Context of the first call is used. Later calls ignore their argument, so a first
     * call with a null Context leaves the cached object with a null prefs for the rest of the
     * process.
     */
    public static AppPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new AppPrefs(context);
        }
        return instance;
    }

    /**
     * Another name for getInstance; both return the same cached object.
     */
    public static AppPrefs getPrefInstance(Context context) {
        return getInstance(context);
    }

    /**
     * Returns the live handle, not a copy, so edits made through it land in the same file as this
     * class's own writes; it is null in the null-Context case.
     */
    public final SharedPreferences getSharedPreferences() {
        return prefs;
    }

    /**
     * Reads the "isAppPurchased" key through isAppPurchased, false when unset. setAppPurchased
     * writes that same key, so both paths see one value.
     */
    public final boolean isPurchased() {
        return isAppPurchased();
    }

    /**
     * True until something stores false under "SavedNavigation", the key setSavedNavigation
     * writes.
     */
    public final boolean getSavedNavigation() {
        return prefs.getBoolean("SavedNavigation", true);
    }

    //SplashLanguageAndOnboards
    //SplashLanguage
    public final String getLanguages() {
        // Falls back to "en" while no value is stored under "Languages".
        return prefs.getString("Languages", "en");
    }

    public final void setLanguageFirstTime(boolean n) {
        // Boolean settings here are passed as prefs, key and value to EventNameBuilder.putBoolean
        // rather than through an editor built in this class, and the key string is what any reader
        // must match.
        EventNameBuilder.putBoolean(prefs, "LanguageFirstTime", n);
    }

    /**
     * The parameter is a boxed Boolean. Passing null unboxes inside putBoolean's argument list and
     * throws NullPointerException, so nothing is applied.
     */
    public final void setLanguageNavigation(Boolean val) {
        // apply() updates the in-memory map at once and writes to disk in the background, so a
        // getter called right after already sees the new value.
        prefs.edit().putBoolean("LanguageNavigation", val).apply();
    }

    public final void setLanguageButtonControl(int type) {
        // Int settings are passed as prefs, key and value to w_2.l. The getInt readers in this
        // class, such as getPremiumBeforeInt and getLineSpeed, read back through the same key
        // strings.
        w_2.l(prefs, "LanguageButtonControl", type);
    }

    //Navigations
    public final void setCameraNavigation(Boolean val) {
        // Same boxed-Boolean rule as setLanguageNavigation: a null argument throws before apply
        // runs.
        prefs.edit().putBoolean("CameraNavigation", val).apply();
    }

    public final void setOnboardingNavigation(Boolean val) {
        prefs.edit().putBoolean("OnboardingNavigation", val).apply();
    }

    public final void setSettingsNavigation(Boolean val) {
        prefs.edit().putBoolean("SettingsNavigation", val).apply();
    }

    public final void setOnboardNavigation(Boolean val) {
        prefs.edit().putBoolean("OnboardNavigation", val).apply();
    }

    public final boolean getOnboardNavigation() {
        // True when nothing is stored, so the onboarding navigation flag starts out set.
        return prefs.getBoolean("OnboardNavigation", true);
    }

    public final void setPlayerNavigation(Boolean val) {
        prefs.edit().putBoolean("PlayerNavigation", val).apply();
    }

    public final void setSavedNavigation(Boolean val) {
        prefs.edit().putBoolean("SavedNavigation", val).apply();
    }

    public final void setTrendingNavigation(Boolean val) {
        prefs.edit().putBoolean("TrendingNavigation", val).apply();
    }

    /** Set when the dashboard's premium overlay leads to trending (NavigationCallback). */
    public final void setTrendingOpened(boolean val) {
        // Uses a lowercase key, "trendingOpened", which is a different entry from
        // "TrendingNavigation"; key lookup is case-sensitive.
        prefs.edit().putBoolean("trendingOpened", val).apply();
    }

    public final void setFilterNavigation(Boolean val) {
        prefs.edit().putBoolean("FilterNavigation", val).apply();
    }

    public final void setSplashNavigation(Boolean val) {
        // The key starts lowercase ("splashNavigation"), unlike its neighbours, and
        // getSplashNavigation reads the exact same spelling.
        prefs.edit().putBoolean("splashNavigation", val).apply();
    }

    public final boolean getSplashNavigation() {
        // Defaults to true when the key is absent, matching the other navigation getters.
        return prefs.getBoolean("splashNavigation", true);
    }

    public final void setPreviewNavigation(Boolean val) {
        prefs.edit().putBoolean("PreviewNavigation", val).apply();
    }

    public final void setPremiumNavigation(Boolean val) {
        prefs.edit().putBoolean("PremiumNavigation", val).apply();
    }

    //splash
    public final void setSplashNative(String n) {
        // String settings go to AnalyticsUtils.putString with prefs, key and value.
        // getSplashNative reads the same "splashNative" key back.
        AnalyticsUtils.putString(prefs, "splashNative", n);
    }

    public final String getSplashNative() {
        // Returns the empty string while the key is unset.
        return prefs.getString("splashNative", "");
    }

    /**
     * How the premium screen after the splash closes: 0 straight to trending, 1 on to the next
     * screen, 2 through the splash interstitial first. No remote-config key stores it.
     */
    public final int getSplashAdType() {
        // With no stored value this returns 2; for example, a fresh file yields 2. If the key ever
        // holds a non-int, getInt throws ClassCastException.
        return prefs.getInt("SplashAdType", 2);
    }

    public final void setSplashNativeClick(boolean n) {
        // The stored key is "setSplashNativeClick", setter prefix included, so any reader has to
        // use that spelling.
        EventNameBuilder.putBoolean(prefs, "setSplashNativeClick", n);
    }

    public final void setSplashNativeCTA(int n) {
        w_2.l(prefs, "SplashNativeCTA", n);
    }

    public final void setSplashNativeButtonSize(int n) {
        w_2.l(prefs, "SplashNativeButtonSize", n);
    }

    public final void setSplashNativeLarge(boolean n) {
        EventNameBuilder.putBoolean(prefs, "setSplashNativeLarge", n);
    }

    public final String getSplashIntValue() {
        // Reads "splashInt", the key setSplashInt writes, even though the getter's name ends in
        // Value.
        return prefs.getString("splashInt", "");
    }

    public final void setSplashInt(String n) {
        AnalyticsUtils.putString(prefs, "splashInt", n);
    }

    public final void setSplashContinueButton(boolean val) {
        EventNameBuilder.putBoolean(prefs, "setSplashContinueButton", val);
    }

    public final void setSplashContinueCTA(int type) {
        w_2.l(prefs, "SplashContinueCTA", type);
    }

    public final void setIsLanguageScreenShowAllTimeAfterSplash(boolean val) {
        // The key carries a "get" prefix although the method is a setter; it must stay spelled
        // that way for anything reading it.
        EventNameBuilder.putBoolean(prefs, "getIsLanguageScreenShowAllTimeAfterSplash", val);
    }

    public final void setIsPremiumShowAllTimeAfterSplash(boolean val) {
        // Writes "getIsPremiumShowAllTimeAfterSplash", the key isPremiumShowAllTimeAfterSplash
        // reads back.
        EventNameBuilder.putBoolean(prefs, "getIsPremiumShowAllTimeAfterSplash", val);
    }

    public final void setIsPremiumShowFirstTimeAfterSplash(boolean val) {
        // Pairs with isPremiumShowFirstTimeAfterSplash through
        // "IsPremiumShowFirstTimeAfterSplash", which has no set/get prefix.
        EventNameBuilder.putBoolean(prefs, "IsPremiumShowFirstTimeAfterSplash", val);
    }

    public final boolean isPremiumShowAllTimeAfterSplash() {
        // False until a true value is stored under the shared key.
        return prefs.getBoolean("getIsPremiumShowAllTimeAfterSplash", false);
    }

    public final boolean isPremiumShowFirstTimeAfterSplash() {
        // Unlike the onboarding first-time flags, this one defaults to false.
        return prefs.getBoolean("IsPremiumShowFirstTimeAfterSplash", false);
    }

    public final boolean isUserFirstTime() {
        // Reads "IsUserFirstTime" with a default of true, so the result stays true until false is
        // stored under that key.
        return prefs.getBoolean("IsUserFirstTime", true);
    }
    //SplashLanguageAndOnboards end

    //Language screen
    public final void setIsLanguageAdmobNativeClick(boolean val) {
        // Language-screen native ad settings follow. Each method writes one key of its own, and
        // strings, booleans and ints go through their respective helpers.
        EventNameBuilder.putBoolean(prefs, "setIsLanguageAdmobNativeClick", val);
    }

    public final void setLanguageNative(String updatedAds) {
        // The argument is a String despite its name; it is stored under "languageNative".
        AnalyticsUtils.putString(prefs, "languageNative", updatedAds);
    }

    public final void setLanguageNativeLarge(boolean updatedAds) {
        EventNameBuilder.putBoolean(prefs, "setLanguageNativeLarge", updatedAds);
    }

    public final void setLanguageNativeCtaTop(boolean updatedAds) {
        EventNameBuilder.putBoolean(prefs, "setLanguageNativeCtaTop", updatedAds);
    }

    public final void setLanguageAdType(int type) {
        // The key is "setLanguageAdType" with the setter prefix included.
        w_2.l(prefs, "setLanguageAdType", type);
    }

    public final void setLanguageNativeCTA(int type) {
        w_2.l(prefs, "LanguageNativeCTA", type);
    }

    public final void setLanguageNativeButtonSize(int type) {
        w_2.l(prefs, "setLanguageNativeButtonSize", type);
    }

    public final void setLanguageBanner(String type) {
        // Stored as a string under "languageBanner".
        AnalyticsUtils.putString(prefs, "languageBanner", type);
    }//end of languageNativeAds


    //OnBoards Native Ads
    public final void setOnBoardNative(String ad) {
        // First onboarding page's native ad string. Pages two to five each use their own
        // "OnBoardNative…" keys further down.
        AnalyticsUtils.putString(prefs, "OnBoardNative", ad);
    }

    public final void setOnBoardNativeClick(boolean ad) {
        EventNameBuilder.putBoolean(prefs, "setOnBoardNativeClick", ad);
    }

    public final void setOnBoardNativeCTA(int position) {
        // The int is passed under "setOnBoardNativeCTA"; the later pages use the keys with Two to
        // Five suffixes.
        w_2.l(prefs, "setOnBoardNativeCTA", position);
    }

    public final void setOnBoardNativeButtonSize(int size) {
        w_2.l(prefs, "setOnBoardNativeButtonSize", size);
    }

    public final boolean isOnBoardAllTime() {
        // Reads "setOnBoardAllTime", the key setOnBoardAllTime writes, and returns true when it is
        // absent.
        return prefs.getBoolean("setOnBoardAllTime", true);
    }

    public final boolean isOnBoardFirstTime() {
        // Pairs with setOnBoardFirstTime through "setOnBoardFirstTime", also true by default.
        return prefs.getBoolean("setOnBoardFirstTime", true);
    }

    public final void setAppOpenAd(String val) {
        // The app-open ad value is stored as a string under "appOpenAd".
        AnalyticsUtils.putString(prefs, "appOpenAd", val);
    }

    public final void setOnBoardNativeLarge(boolean val) {
        EventNameBuilder.putBoolean(prefs, "setOnBoardNativeLarge", val);
    }

    public final void setOnBoardNativeLargeTwo(boolean val) {
        EventNameBuilder.putBoolean(prefs, "setOnBoardNativeLargeTwo", val);
    }

    public final void setOnBoardNativeLargeThree(boolean val) {
        EventNameBuilder.putBoolean(prefs, "setOnBoardNativeLargeThree", val);
    }

    public final void setOnBoardNativeLoadControl(boolean val) {
        // Key "OnBoardNativeLoadControl" has no setter prefix, unlike the other onboarding
        // booleans.
        EventNameBuilder.putBoolean(prefs, "OnBoardNativeLoadControl", val);
    }

    public final void setOnBoardNativeOneCtaTop(boolean val) {
        EventNameBuilder.putBoolean(prefs, "setOnBoardNativeOneCtaTop", val);
    }

    public final void setOnBoardNextBtnControl(Boolean val) {
        // Boxed Boolean again: a null argument throws NullPointerException before the edit is
        // applied.
        prefs.edit().putBoolean("OnBoardNextBtnControl", val).apply();
    }

    public final void setOnBoardSwipeControl(boolean up) {
        // The flag arrives as the parameter named up and is stored under "setOnBoardSwipeControl".
        EventNameBuilder.putBoolean(prefs, "setOnBoardSwipeControl", up);
    }

    public final Boolean getOnBoardNextBtnControl() {
        // Unboxes nothing: getBoolean returns a primitive that is boxed on return, so the result
        // is never null and defaults to true.
        return prefs.getBoolean("OnBoardNextBtnControl", true);
    }

    public final void setOnBoardNativeCTATwo(int type) {
        // Second onboarding page CTA. The pages three, four and five setters below follow the same
        // key pattern.
        w_2.l(prefs, "setOnBoardNativeCTATwo", type);
    }
    //third

    public final void setOnBoardNativeCTAThree(int type) {
        w_2.l(prefs, "setOnBoardNativeCTAThree", type);
    }
    //four

    public final void setOnBoardNativeCTAFour(int type) {
        w_2.l(prefs, "setOnBoardNativeCTAFour", type);
    }
    //five

    public final void setOnBoardNativeCTAFive(int type) {
        w_2.l(prefs, "setOnBoardNativeCTAFive", type);
    }

    public final void setOnBoardNativeThree(String num) {
        // The page-three native ad string goes under "OnBoardNativeThree", without a prefix.
        AnalyticsUtils.putString(prefs, "OnBoardNativeThree", num);
    }

    public final void setOnBoardNativeThreeClick(boolean n) {
        EventNameBuilder.putBoolean(prefs, "setOnBoardNativeThreeClick", n);
    }

    public final void setOnBoardNativeThreeCtaTop(boolean n) {
        EventNameBuilder.putBoolean(prefs, "setOnBoardNativeThreeCtaTop", n);
    }

    public final void setOnBoardNativeFour(String num) {
        AnalyticsUtils.putString(prefs, "OnBoardNativeFour", num);
    }

    public final void setOnBoardNativeFourClick(boolean n) {
        EventNameBuilder.putBoolean(prefs, "setOnBoardNativeFourClick", n);
    }

    public final void setOnBoardNativeFive(String img) {
        AnalyticsUtils.putString(prefs, "OnBoardNativeFive", img);
    }

    public final void setOnBoardNativeFiveClick(boolean n) {
        EventNameBuilder.putBoolean(prefs, "setOnBoardNativeFiveClick", n);
    }

    public final void setOnBoardNativeTwoButtonSize(int sizeTwo) {
        // Button sizes for pages two to five each get a separate int key.
        w_2.l(prefs, "setOnBoardNativeTwoButtonSize", sizeTwo);
    }

    public final void setOnBoardNativeThreeButtonSize(int sizeThree) {
        w_2.l(prefs, "setOnBoardNativeThreeButtonSize", sizeThree);
    }

    public final void setOnBoardNativeFourButtonSize(int sizeFour) {
        w_2.l(prefs, "setOnBoardNativeFourButtonSize", sizeFour);
    }

    public final void setOnBoardNativeFiveButtonSize(int sizeFive) {
        w_2.l(prefs, "setOnBoardNativeFiveButtonSize", sizeFive);
    }

    public final void setOnBoardNativeFullOne(boolean fullOne) {
        // The full-screen flags for pages one and two are separate keys, "setOnBoardNativeFullOne"
        // and "setOnBoardNativeFullTwo".
        EventNameBuilder.putBoolean(prefs, "setOnBoardNativeFullOne", fullOne);
    }

    public final void setOnBoardNativeFullTwo(boolean FullTwo) {
        EventNameBuilder.putBoolean(prefs, "setOnBoardNativeFullTwo", FullTwo);
    }

    //second
    public final void setOnBoardNativeTwo(String num) {
        // The page-two native ad string sits apart from the other page settings but follows the
        // same "OnBoardNative…" naming.
        AnalyticsUtils.putString(prefs, "OnBoardNativeTwo", num);
    }

    public final void setOnBoardNativeTwoClick(boolean n) {
        EventNameBuilder.putBoolean(prefs, "setOnBoardNativeTwoClick", n);
    }

    public final void setOnBoardNativeTwoCtaTop(boolean n) {
        EventNameBuilder.putBoolean(prefs, "setOnBoardNativeTwoCtaTop", n);
    }
    //OnBoard NativeAds end

    //OnBoarding Ads
    public final void setOnBoardingAllTime(boolean val) {
        EventNameBuilder.putBoolean(prefs, "setOnBoardingAllTime", val);
    }

    public final void setOnBoardingFirstTime(boolean val) {
        // Likewise kept apart from "setOnBoardFirstTime".
        EventNameBuilder.putBoolean(prefs, "setOnBoardingFirstTime", val);
    }

    public final void setOnBoardingBanner(String ad) {
        // The onboarding banner and native strings use keys without a setter prefix.
        AnalyticsUtils.putString(prefs, "OnBoardingBanner", ad);
    }

    public final void setOnBoardingNative(String ad) {
        AnalyticsUtils.putString(prefs, "OnBoardingNative", ad);
    }

    public final void setOnBoardingNativeButtonSize(int size) {
        // The int size is passed with the key "setOnBoardingNativeButtonSize" to w_2.l.
        w_2.l(prefs, "setOnBoardingNativeButtonSize", size);
    }

    public final void setOnBoardingNativeCTA(int type) {
        w_2.l(prefs, "setOnBoardingNativeCTA", type);
    }

    public final void setOnBoardingNativeClick(boolean val) {
        EventNameBuilder.putBoolean(prefs, "setOnBoardingNativeClick", val);
    }

    public final void setOnBoardingNativeLarge(boolean val) {
        EventNameBuilder.putBoolean(prefs, "setOnBoardingNativeLarge", val);
    }
    //OnBoarding Ads end


    //Camera Native Ads
    public final void setCameraNative(String ad) {
        // Camera-screen native ad settings; the counter, CTA and size are ints and the ad value is
        // a string.
        AnalyticsUtils.putString(prefs, "CameraNative", ad);
    }

    public final void setCameraNativeClick(boolean val) {
        EventNameBuilder.putBoolean(prefs, "setCameraNativeClick", val);
    }

    public final void setCameraNativeCTA(int type) {
        w_2.l(prefs, "CameraNativeCTA", type);
    }

    public final void setCameraNativeButtonSize(int type) {
        w_2.l(prefs, "CameraNativeButtonSize", type);
    }

    public final void setCameraNativeLarge(boolean val) {
        EventNameBuilder.putBoolean(prefs, "setCameraNativeLarge", val);
    }

    public final void setCameraNativeCounter(int counter) {
        // The counter value is passed unchanged under "CameraNativeCounter". Nothing here
        // increments it.
        w_2.l(prefs, "CameraNativeCounter", counter);
    }

    public final void setCameraBanner(String banner) {
        AnalyticsUtils.putString(prefs, "CameraBanner", banner);
    }

    public final void setCameraFilterType(String filterType) {
        // getCameraFilterType reads the same "CameraFilterType" key.
        AnalyticsUtils.putString(prefs, "CameraFilterType", filterType);
    }

    public final boolean isCapturingVideo() {
        // Reads "is_capturing_video_oo" with a default of false.
        return prefs.getBoolean("is_capturing_video_oo", false);
    }

    public final String getCameraFilterType() {
        // Falls back to "FILTER_VERTICAL" until a filter type is stored.
        return prefs.getString("CameraFilterType", "FILTER_VERTICAL");
    }

    public final void setRewardId(String rewardId) {
        // Stored as a string under "RewardId".
        AnalyticsUtils.putString(prefs, "RewardId", rewardId);
    }
    //Camera Native Ads End


    //Saved Native Ads
    public final void setSavedNative(String ad) {
        // Saved-screen native ads, then the saved player and saved list placements, each with
        // separate keys.
        AnalyticsUtils.putString(prefs, "SavedNative", ad);
    }

    public final void setSavedNativeClick(boolean val) {
        EventNameBuilder.putBoolean(prefs, "setSavedNativeClick", val);
    }

    public final void setSavedNativeCounter(int counter) {
        w_2.l(prefs, "SavedNativeCounter", counter);
    }

    public final void setSavedNativeCTA(int type) {
        w_2.l(prefs, "SavedNativeCTA", type);
    }

    public final void setSavedNativeButtonSize(int type) {
        w_2.l(prefs, "SavedNativeButtonSize", type);
    }

    public final void setSavedNativeLarge(boolean val) {
        EventNameBuilder.putBoolean(prefs, "setSavedNativeLarge", val);
    }

    public final void setSavedPlayerBanner(String banner) {
        AnalyticsUtils.putString(prefs, "SavedPlayerBanner", banner);
    }

    public final void setSavedPlayerNative(String native1) {
        AnalyticsUtils.putString(prefs, "SavedPlayerNative", native1);
    }

    public final void setSavedPlayerNativeClick(boolean val) {
        EventNameBuilder.putBoolean(prefs, "setSavedPlayerNativeClick", val);
    }

    public final void setSavedPlayerNativeCounter(int counter) {
        w_2.l(prefs, "SavedPlayerNativeCounter", counter);
    }

    public final void setSavedPlayerNativeCTA(int textStyle) {
        // The parameter is named textStyle but is stored under the CTA key.
        w_2.l(prefs, "SavedPlayerNativeCTA", textStyle);
    }

    public final void setSavedPlayerNativeButtonSize(int textStyle) {
        w_2.l(prefs, "SavedPlayerNativeButtonSize", textStyle);
    }

    public final void setSavedPlayerNativeLarge(boolean val) {
        EventNameBuilder.putBoolean(prefs, "setSavedPlayerNativeLarge", val);
    }

    public final void setSavedPlayerNativeTop(boolean val) {
        EventNameBuilder.putBoolean(prefs, "setSavedPlayerNativeTop", val);
    }

    public final void setSavedRecyclerViewNative(String val) {
        AnalyticsUtils.putString(prefs, "SavedRecyclerViewNative", val);
    }

    public final void setSavedRecyclerNativeShow(boolean val) {
        EventNameBuilder.putBoolean(prefs, "setSavedRecyclerNativeShow", val);
    }

    public final void setSavedRecyclerViewNativeClick(boolean val) {
        EventNameBuilder.putBoolean(prefs, "setSavedRecyclerViewNativeClick", val);
    }

    public final void setSavedRecyclerViewNativeCTA(int size) {
        // The parameter is named size but is stored under the CTA key
        // "SavedRecyclerViewNativeCTA".
        w_2.l(prefs, "SavedRecyclerViewNativeCTA", size);
    }

    public final void setSavedPlayerNativeLargeTop(boolean val) {
        EventNameBuilder.putBoolean(prefs, "setSavedPlayerNativeLargeTop", val);
    }

    public final void setSavedRecyclerViewNativeButtonSize(int size) {
        w_2.l(prefs, "SavedRecyclerViewNativeButtonSize", size);
    }

    public final void setSavedRecyclerViewNativeLarge(boolean val) {
        EventNameBuilder.putBoolean(prefs, "setSavedRecyclerViewNativeLarge", val);
    }
    //Saved Native Ads End


    //Trending Native Ads
    public final void setTrendingNative(String ad) {
        // Trending-screen native ads, followed by the trending player and a second trending
        // placement ("TrendingTwo…").
        AnalyticsUtils.putString(prefs, "TrendingNative", ad);
    }

    public final void setTrendingNativeClick(boolean val) {
        EventNameBuilder.putBoolean(prefs, "setTrendingNativeClick", val);
    }

    public final void setTrendingNativeCTA(int type) {
        w_2.l(prefs, "TrendingNativeCTA", type);
    }

    public final void setTrendingNativeButtonSize(int type) {
        w_2.l(prefs, "TrendingNativeButtonSize", type);
    }

    public final void setTrendingNativeLarge(boolean val) {
        EventNameBuilder.putBoolean(prefs, "setTrendingNativeLarge", val);
    }

    public final void setTrendingNativeShow(boolean val) {
        EventNameBuilder.putBoolean(prefs, "setTrendingNativeShow", val);
    }

    public final void setTrendingPlayerAdType(int type) {
        // The trending player ad-type int goes under "TrendingPlayerAdType".
        w_2.l(prefs, "TrendingPlayerAdType", type);
    }

    public final void setTrendingPlayerBanner(String val) {
        AnalyticsUtils.putString(prefs, "TrendingPlayerBanner", val);
    }

    public final void setTrendingPlayerNative(String val) {
        AnalyticsUtils.putString(prefs, "TrendingPlayerNative", val);
    }

    public final void setTrendingPlayerNativeClick(boolean val) {
        EventNameBuilder.putBoolean(prefs, "setTrendingPlayerNativeClick", val);
    }

    public final void setTrendingPlayerNativeCTA(int type) {
        w_2.l(prefs, "TrendingPlayerNativeCTA", type);
    }

    public final void setTrendingPlayerNativeButtonSize(int type) {
        w_2.l(prefs, "TrendingPlayerNativeButtonSize", type);
    }

    public final void setTrendingPlayerNativeLarge(boolean val) {
        EventNameBuilder.putBoolean(prefs, "setTrendingPlayerNativeLarge", val);
    }

    public final void setTrendingPlayerNativeCounter(int counter) {
        w_2.l(prefs, "TrendingPlayerNativeCounter", counter);
    }

    public final void setTrendingTwoNative(String ad) {
        AnalyticsUtils.putString(prefs, "TrendingTwoNative", ad);
    }

    public final void setTrendingTwoNativeClick(boolean val) {
        EventNameBuilder.putBoolean(prefs, "setTrendingTwoNativeClick", val);
    }

    public final void setTrendingTwoNativeCTA(int type) {
        w_2.l(prefs, "TrendingTwoNativeCTA", type);
    }

    public final void setTrendingTwoNativeButtonSize(int type) {
        w_2.l(prefs, "TrendingTwoNativeButtonSize", type);
    }

    public final void setTrendingTwoNativeLarge(boolean val) {
        EventNameBuilder.putBoolean(prefs, "setTrendingTwoNativeLarge", val);
    }

    public final void setTrendingTwoNativeCounter(int counter) {
        w_2.l(prefs, "TrendingTwoNativeCounter", counter);
    }

    public final void setSavedPlayerAdType(int type) {
        // The saved player ad type is written here among the trending settings, under
        // "SavedPlayerAdType".
        w_2.l(prefs, "SavedPlayerAdType", type);
    }
    //Trending Native Ads End

    //RecyclerView Native Ads
    public final void setRecyclerNative(String ad) {
        // List-placement native ad string under "RecyclerNative".
        AnalyticsUtils.putString(prefs, "RecyclerNative", ad);
    }

    public final void setFilterMiddleNative(String ad) {
        AnalyticsUtils.putString(prefs, "FilterMiddleNative", ad);
    }

    public final void setRecyclerNativeShow(boolean val) {
        EventNameBuilder.putBoolean(prefs, "setRecyclerNativeShow", val);
    }

    public final void setRecyclerViewNativeClick(boolean val) {
        EventNameBuilder.putBoolean(prefs, "setRecyclerViewNativeClick", val);
    }

    //Filter Middle Native Ads Start
    public final void setFilterMiddleNativeClick(boolean val) {
        EventNameBuilder.putBoolean(prefs, "setFilterMiddleNativeClick", val);
    }

    public final void setFilterMiddleNativeCounter(int counter) {
        // The counter is passed unchanged under "FilterMiddleNativeCounter".
        w_2.l(prefs, "FilterMiddleNativeCounter", counter);
    }

    public final void setFilterMiddleNativeCTA(int type) {
        w_2.l(prefs, "FilterMiddleNativeCTA", type);
    }

    public final void setFilterMiddleNativeButtonSize(int type) {
        w_2.l(prefs, "FilterMiddleNativeButtonSize", type);
    }

    public final void setFilterMiddleNativeLarge(boolean val) {
        EventNameBuilder.putBoolean(prefs, "setFilterMiddleNativeLarge", val);
    }
    //Filter Middle Native Ads End

    //Filter Native Ads
    public final void setFilterNative(String ad) {
        // Filter-screen native settings use keys beginning "FilterNative" or "setFilterNative".
        AnalyticsUtils.putString(prefs, "FilterNative", ad);
    }

    public final void setFilterNativeClick(boolean val) {
        EventNameBuilder.putBoolean(prefs, "setFilterNativeClick", val);
    }

    public final void setFilterNativeCTA(int text) {
        w_2.l(prefs, "FilterNativeCTA", text);
    }

    public final void setFilterNativeButtonSize(int text) {
        w_2.l(prefs, "FilterNativeButtonSize", text);
    }

    public final void setFilterNativeLarge(boolean val) {
        EventNameBuilder.putBoolean(prefs, "setFilterNativeLarge", val);
    }

    public final void setFilterNativeCounter(int counter) {
        w_2.l(prefs, "FilterNativeCounter", counter);
    }
    //Filter Native Ads End


    //Filter Pop up Native Ads Start
    public final void setFilterPopupNative(String ad) {
        // Every filter popup key starts with "get" even though these are setters, and readers must
        // use those exact strings.
        AnalyticsUtils.putString(prefs, "getFilterPopupNative", ad);
    }

    public final void setFilterPopupNativeClick(boolean val) {
        EventNameBuilder.putBoolean(prefs, "getFilterPopupNativeClick", val);
    }

    public final void setFilterPopupNativeCTA(int text) {
        w_2.l(prefs, "getFilterPopupNativeCTA", text);
    }

    public final void setFilterPopupNativeButtonSize(int text) {
        w_2.l(prefs, "getFilterPopupNativeButtonSize", text);
    }

    public final void setFilterPopupNativeLarge(boolean val) {
        EventNameBuilder.putBoolean(prefs, "getFilterPopupNativeLarge", val);
    }
    //Filter Pop up Native Ads End

    public final void setFilterPopupNativeCounter(int counter) {
        // Still a filter popup setting, written under "getFilterPopupNativeCounter".
        w_2.l(prefs, "getFilterPopupNativeCounter", counter);
    }

    //Save Filter
    public final void setFilterReward(boolean val) {
        // Save-filter settings: a reward flag, a purchase-dialog flag and that dialog's int
        // counter.
        EventNameBuilder.putBoolean(prefs, "setFilterReward", val);
    }

    public final void setShowSavePurchaseDialog(boolean val) {
        EventNameBuilder.putBoolean(prefs, "setShowSavePurchaseDialog", val);
    }

    public final void setSavePurchaseDialogCounter(int counter) {
        w_2.l(prefs, "SavePurchaseDialogCounter", counter);
    }
    //Save Filter End

    public final void setFilterPopupFirstTime(boolean n) {
        // The first-time and second-time popup flags are two independent keys.
        EventNameBuilder.putBoolean(prefs, "FilterPopupFirstTime", n);
    }//FirstTime Filter

    public final void setFilterPopupSecondTime(boolean n) {
        EventNameBuilder.putBoolean(prefs, "FilterPopupSecondTime", n);
    }

    public final void setFilterPopupContinueBtnControl(boolean n) {
        // Stored under "getFilterPopupContinueBtnControl".
        EventNameBuilder.putBoolean(prefs, "getFilterPopupContinueBtnControl", n);
    }

    public final void setFilterPopupBanner(String n) {
        AnalyticsUtils.putString(prefs, "getFilterPopupBanner", n);
    }

    public final void setFilterPopupAdType(int n) {
        // The popup ad type is an int under "getFilterPopupAdType".
        w_2.l(prefs, "getFilterPopupAdType", n);
    }
    //RecyclerView Native Ads

    public final void setRecyclerViewNativePosition(int n) {
        // The list-placement and saved-list positions are two separate int keys.
        w_2.l(prefs, "setRecyclerViewNativePosition", n);
    }

    public final void setSavedRecyclerViewNativePosition(int n) {
        w_2.l(prefs, "setSavedRecyclerViewNativePosition", n);
    }

    public final void setOnBoardAllTime(boolean val) {
        // Writes "setOnBoardAllTime", the key isOnBoardAllTime reads with a default of true.
        EventNameBuilder.putBoolean(prefs, "setOnBoardAllTime", val);
    }

    public final void setOnBoardFirstTime(boolean val) {
        // Writes "setOnBoardFirstTime", read by isOnBoardFirstTime.
        EventNameBuilder.putBoolean(prefs, "setOnBoardFirstTime", val);
    }

    public final void setCameraAdType(int val) {
        // Camera and select-audio ad types are separate int keys.
        w_2.l(prefs, "CameraAdType", val);
    }

    public final void setSelectAudioAdType(int val) {
        w_2.l(prefs, "SelectAudioAdType", val);
    }

    public final void setPremiumTrialDays(String trial) {
        // The trial length is kept as a String, not an int.
        AnalyticsUtils.putString(prefs, "PremiumTrialDays", trial);
    }

    public final String getPremiumTrialDays() {
        // Returns the string "3" until another value is stored.
        return prefs.getString("PremiumTrialDays", "3");
    }

    public final void setMonthlyOffer(String offer) {
        AnalyticsUtils.putString(prefs, "set_monthly_offer", offer);
    }

    public final void setMonthlyPrice(String price) {
        AnalyticsUtils.putString(prefs, "monthly_p", price);
    }

    public final void setMonthlyDiscountedPrice(String oldPrice) {
        // Writes "getMonthlyDiscounted_p", which getMonthlyDiscountedPrice reads.
        AnalyticsUtils.putString(prefs, "getMonthlyDiscounted_p", oldPrice);
    }

    public final String getMonthlyDiscountedPrice() {
        // Falls back to "$20" when no discounted monthly price is stored.
        return prefs.getString("getMonthlyDiscounted_p", "$20");
    }

    public final void setMonthlyDialogPrice(String dialog) {
        AnalyticsUtils.putString(prefs, "getMonthlyDialogPrice", dialog);
    }

    public final String getWeeklyDiscountedPrice() {
        // The key is spelled "getWeaklyDiscounted_p" here and in setWeeklyDiscountedPrice; both
        // must keep that spelling. The default is "$10".
        return prefs.getString("getWeaklyDiscounted_p", "$10");
    }

    public final String getLifetimePrice() {
        // Returns "$30" while "lifetime_p" is unset.
        return prefs.getString("lifetime_p", "$30");
    }

    public final String getWeeklyTrialPrice() {
        // Shares "set_weekly_trial_price" with setWeeklyTrialPrice and defaults to "$20".
        return prefs.getString("set_weekly_trial_price", "$20");
    }

    public final void setWeeklyOffer(String offer) {
        AnalyticsUtils.putString(prefs, "weekly_offer", offer);
    }

    public final void setWeeklyPrice(String price) {
        AnalyticsUtils.putString(prefs, "weekly_p", price);
    }

    public final void setWeeklyDiscountedPrice(String oldPrice) {
        AnalyticsUtils.putString(prefs, "getWeaklyDiscounted_p", oldPrice);
    }

    public final void setWeeklyTrialPrice(String price) {
        AnalyticsUtils.putString(prefs, "set_weekly_trial_price", price);
    }

    public final void setWeeklyTrialDiscountPrice(String discountPrice) {
        // The trial discount price has its own key, "set_weekly_trial_discount_p".
        AnalyticsUtils.putString(prefs, "set_weekly_trial_discount_p", discountPrice);
    }

    public final void setWeeklyDialogPrice(String dialog) {
        AnalyticsUtils.putString(prefs, "getWeeklyDialogPrice", dialog);
    }

    public final void setPremiumBeforeInt(int premiumBeforeInt) {
        // The int is passed under "PremiumBeforeInt", which getPremiumBeforeInt reads.
        w_2.l(prefs, "PremiumBeforeInt", premiumBeforeInt);
    }

    public final int getPremiumBeforeInt() {
        // Returns 2 when unset, and getInt throws ClassCastException if a non-int value is stored.
        return prefs.getInt("PremiumBeforeInt", 2);
    }

    public final void setDashboardBanner(String dialog) {
        AnalyticsUtils.putString(prefs, "dashboardBanner", dialog);
    }

    public final void setDashboardBannerOrCollapsing(boolean dashboardBanner) {
        EventNameBuilder.putBoolean(prefs, "DashboardBannerOrCollapsing", dashboardBanner);
    }

    public final void setOtherPremiumType(int type) {
        // The other-screen and splash premium types are two separate int keys.
        w_2.l(prefs, "OtherPremiumType", type);
    }

    public final void setSplashPremiumType(int type) {
        w_2.l(prefs, "SplashPremiumType", type);
    }

    public final void setSelectAudioLocked(boolean selectAudio) {
        EventNameBuilder.putBoolean(prefs, "setSelectAudioLocked", selectAudio);
    }

    public final void setLineSpeed(int speed) {
        // getLineSpeed reads the same "lineSpeed" key back.
        w_2.l(prefs, "lineSpeed", speed);
    }

    public final int getLineSpeed() {
        // Returns 0 when no speed has been stored.
        return prefs.getInt("lineSpeed", 0);
    }

    public final void setMonthlyPurchase(boolean n) {
        // The monthly, weekly, lifetime and weekly-trial flags each have their own key and default
        // to false in their getters.
        EventNameBuilder.putBoolean(prefs, "MonthlyPurchase", n);
    }

    public final boolean isMonthlyPurchase() {
        return prefs.getBoolean("MonthlyPurchase", false);
    }

    public final void setWeeklyPurchase(boolean n) {
        EventNameBuilder.putBoolean(prefs, "WeeklyPurchase", n);
    }

    public final boolean isWeeklyPurchase() {
        return prefs.getBoolean("WeeklyPurchase", false);
    }

    public final void setLifetimePurchase(boolean n) {
        EventNameBuilder.putBoolean(prefs, "LifetimePurchase", n);
    }

    public final boolean isLifetimePurchase() {
        return prefs.getBoolean("LifetimePurchase", false);
    }

    public final boolean isLifeTimeDialogPurchase() {
        // Reads "LifeTimeDialogPurchase" with a default of false.
        return prefs.getBoolean("LifeTimeDialogPurchase", false);
    }

    public final void setWeeklyTrialPurchase(boolean n) {
        EventNameBuilder.putBoolean(prefs, "WeeklyTrialPurchase", n);
    }

    public final boolean isWeeklyTrialPurchase() {
        return prefs.getBoolean("WeeklyTrialPurchase", false);
    }

    public final void setAppPurchased(boolean n) {
        // This is the key isAppPurchased and isPurchased read.
        EventNameBuilder.putBoolean(prefs, "isAppPurchased", n);
    }

    public final boolean isAppPurchased() {
        return prefs.getBoolean("isAppPurchased", false);
    }

    public final void setBoardSkipBtnControl(boolean setBoardSkipBtnControl) {
        // The skip-button flag is stored under "getOnBoardSkipButton".
        EventNameBuilder.putBoolean(prefs, "getOnBoardSkipButton", setBoardSkipBtnControl);
    }

    public final void setSelectAudioNativeCTA(int text) {
        // Select-audio native ad settings, each under its own key.
        w_2.l(prefs, "SelectAudioNativeCTA", text);
    }

    public final void setSelectAudioNativeButtonSize(int text) {
        w_2.l(prefs, "SelectAudioNativeButtonSize", text);
    }

    public final void setSelectAudioNativeLarge(boolean val) {
        EventNameBuilder.putBoolean(prefs, "setSelectAudioNativeLarge", val);
    }

    public final void setSelectAudioNative(String ad) {
        AnalyticsUtils.putString(prefs, "SelectAudioNative", ad);
    }

    public final void setSelectAudioNativeClick(boolean val) {
        EventNameBuilder.putBoolean(prefs, "setSelectAudioNativeClick", val);
    }

    public final void setSelectAudioNativeCounter(int counter) {
        w_2.l(prefs, "SelectAudioNativeCounter", counter);
    }

    public final void setLanguageNativeCounter(int counter) {
        // Stored under "getLanguageAdCounter", not a key that matches the method name.
        w_2.l(prefs, "getLanguageAdCounter", counter);
    }

    public final void setSelectAudioBanner(String ad) {
        AnalyticsUtils.putString(prefs, "SelectAudioBanner", ad);
    }


    public final void setOnBoardBanner(String num) {
        // Each onboarding banner string has its own key: "OnBoardBanner", "OnBoardBannerTwo" and
        // "OnBoardBannerThree".
        AnalyticsUtils.putString(prefs, "OnBoardBanner", num);
    }

    public final void setOnBoardBannerTwo(String num) {
        AnalyticsUtils.putString(prefs, "OnBoardBannerTwo", num);
    }

    public final void setOnBoardBannerThree(String num) {
        AnalyticsUtils.putString(prefs, "OnBoardBannerThree", num);
    }

    public final void setExitNative(String ad) {
        // Exit-screen native ad settings follow the same pattern as the other placements.
        AnalyticsUtils.putString(prefs, "ExitNative", ad);
    }

    public final void setExitNativeClick(boolean val) {
        EventNameBuilder.putBoolean(prefs, "setExitNativeClick", val);
    }

    public final void setExitNativeCTA(int text) {
        w_2.l(prefs, "ExitNativeCTA", text);
    }

    public final void setExitNativeButtonSize(int text) {
        w_2.l(prefs, "ExitNativeButtonSize", text);
    }

    public final void setExitNativeLarge(boolean val) {
        EventNameBuilder.putBoolean(prefs, "setExitNativeLarge", val);
    }

    public final void setExitNativeCounter(int counter) {
        w_2.l(prefs, "ExitNativeCounter", counter);
    }

    public final void setSelectAudioBottomAdType(int type) {
        // The bottom placement on the select-audio screen keeps its own ad type, banner, native
        // and layout keys.
        w_2.l(prefs, "SelectAudioBottomAdType", type);
    }

    public final void setSelectAudioBottomBanner(String dialog) {
        AnalyticsUtils.putString(prefs, "SelectAudioBottomBanner", dialog);
    }

    public final void setSelectAudioBottomNative(String ad) {
        AnalyticsUtils.putString(prefs, "SelectAudioBottomNative", ad);
    }

    public final void setSelectAudioBottomNativeClick(boolean val) {
        EventNameBuilder.putBoolean(prefs, "setSelectAudioBottomNativeClick", val);
    }

    public final void setSelectAudioBottomNativeCTA(int text) {
        w_2.l(prefs, "SelectAudioBottomNativeCTA", text);
    }

    public final void setSelectAudioBottomNativeButtonSize(int text) {
        w_2.l(prefs, "SelectAudioBottomNativeButtonSize", text);
    }

    public final void setSelectAudioBottomNativeLarge(boolean val) {
        EventNameBuilder.putBoolean(prefs, "setSelectAudioBottomNativeLarge", val);
    }

    public final void setSelectAudioBottomNativeCounter(int counter) {
        w_2.l(prefs, "SelectAudioBottomNativeCounter", counter);
    }

    public final void setWholeAppInterstitial(String dialog) {
        // getWholeAppInterstitial reads this key back, returning the empty string when it is
        // unset.
        AnalyticsUtils.putString(prefs, "WholeAppInterstitial", dialog);
    }

    public final String getWholeAppInterstitial() {
        return prefs.getString("WholeAppInterstitial", "");
    }

    public final void setTimeBaseAdTimer(int time) {
        // The timer and timer value are two separate int keys.
        w_2.l(prefs, "setTimeBaseAdTimer", time);
    }

    public final void setTimeBaseAdTimerValue(int timerVal) {
        w_2.l(prefs, "setTimeBaseAdTimerValue", timerVal);
    }

    public final void setOnBoardAdType(int adType) {
        // The onboard ad types for the default, onboarding, page-three and page-two screens are
        // four separate int keys.
        w_2.l(prefs, "setOnBoardAdType", adType);
    }

    public final void setOnBoardingAdType(int adType) {
        w_2.l(prefs, "setOnBoardingAdType", adType);
    }

    public final void setOnBoardThreeAdType(int adType) {
        w_2.l(prefs, "setOnBoardThreeAdType", adType);
    }

    public final void setOnBoardTwoAdType(int adType) {
        w_2.l(prefs, "setOnBoardTwoAdType", adType);
    }
}
