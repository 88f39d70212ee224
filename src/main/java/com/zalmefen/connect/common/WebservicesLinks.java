/*
 * Builds the server and web addresses the app requests, as static methods that return strings and
 * keep no state of their own. Most endpoint methods append a fixed path to getBaseAPIURL. That
 * method picks, in this order: the offline endpoint when both redirect flags are set, then a
 * prefix stored in preferences when the build allows prefix changes, then the production online
 * base plus bundle path from CLibController. Messaging, analytics and redemption history follow
 * the same stored-prefix-then-production rule, each with its own preference key. Nothing is
 * cached, so each call rereads preferences and flags, and a changed prefix or redirect state shows
 * up in the next URL built.
 */
package com.zalmefen.connect.common;

import android.text.TextUtils;

import com.zalmefen.connect.comunicationutils.EUtils;
import com.zalmefen.connect.utils.AppPreferences;
import com.zalmefen.connect.utils.CLibController;
import com.zalmefen.connect.wlutils.WLAppConfigurations;
import com.zalmefen.dohentertainer.AppClass;

import java.util.Locale;

/**
 * Holds only static methods, so callers use it without creating an instance.
 */
public class WebservicesLinks {

    /**
     * Private, and called only by getRackspaceEndPoint. That method adds the online bundle path
     * itself and does no prefix or redirect check of its own here.
     */
    private static String getOnlineBaseUrl(){

        String target =  "production";

        return CLibController.getInstance().getBaseUrlOnline(target) ;

    }

    public static String getAPIMessaging(){

        // A stored messaging prefix is a complete base. When it is used, it replaces the
        // production messaging URL outright rather than being joined to it.
        String messaging_prefix = AppPreferences.getValueForKey(AppClass.getContext(), "prefix_messaging");

        // Both conditions must hold. An enabled build with no stored value, or a stored value in a
        // build with the flag off, falls through to the production URL.
        if (BuildVariantsConstants.IS_PREFIX_CHANGE_ENABLED && !TextUtils.isEmpty(messaging_prefix)){
            return messaging_prefix;
        }

        String target =  "production";
        return CLibController.getInstance().getMessagingUrl(target);

    }

    /**
     * getAmazoonEndPoint appends the offline bundle path to this base, in the same way
     * getBaseAPIURL joins the online base and the online bundle path.
     */
    public static String getAmazoonUrlBase(){
        String target =  "production";
        return CLibController.getInstance().getBaseUrlOfline(target) ;
    }



    public static String getAnalyticsBaseUrl(){

        // Reads its own preference key, so the analytics base can be overridden apart from the
        // main API base.
        String analytics_prefix = AppPreferences.getValueForKey(AppClass.getContext(), "prefix_analytics");

        if (BuildVariantsConstants.IS_PREFIX_CHANGE_ENABLED && !TextUtils.isEmpty(analytics_prefix)){
            return analytics_prefix;
        }

        String target =  "production";
        return CLibController.getInstance().getAnalyticsUrl(target);

    }


    public static String getApiVersion(){
        return "v593";
    }

    /**
     * Base URL for the main API; a stored prefix or the Amazon redirection can override it.
     */
    public static String getBaseAPIURL() {

        // The redirect check runs first. When both flags are true, any stored prefix is ignored
        // and every endpoint built on this method goes to the offline endpoint.
        if (WLAppConfigurations.IS_HAS_AMAZON_REDIRECTION && EntertainerConstants.is_redirect_active){
            return getAmazoonEndPoint();
        }

        // getRackspaceEndPoint reads this same preference key, so one stored value overrides both.
        String prefix = AppPreferences.getValueForKey(AppClass.getContext(), "prefix");
        if (BuildVariantsConstants.IS_PREFIX_CHANGE_ENABLED && !TextUtils.isEmpty(prefix)){
            return prefix;
        }

        String target =  "production";
        // No separator is added between the base and the bundle path, or between this result and
        // the paths the endpoint methods append. Any slash must come from those parts themselves.
        return CLibController.getInstance().getBaseUrlOnline(target) + CLibController.getInstance().getBundleUrlOnline(target);
    }

    public static String getBaseAPIHistory(){

        // History and summary URLs are built on this base, not on getBaseAPIURL. The
        // prefix_redemption key overrides them, and the redirect flags have no effect on them.
        String prefix = AppPreferences.getValueForKey(AppClass.getContext(), "prefix_redemption");

        if (BuildVariantsConstants.IS_PREFIX_CHANGE_ENABLED && !TextUtils.isEmpty(prefix)){
            return prefix;
        }

        String target =  "production";

        return CLibController.getInstance().getRedemptionHistoryUrl(target);

    }


    /**
     * Each endpoint method calls getBaseAPIURL again, so the redirect and prefix checks run on
     * every call.
     */
    public static String getIsUserEsists(){
        return getBaseAPIURL() + "/users/exists";
    }

    public static String getSignupLink(){
        return getBaseAPIURL() + "/users";
    }

    public static String getLoginLink() {
        return getBaseAPIURL() + "/sessions";
    }

    public static String getLogoutUserApi() {
        return getBaseAPIURL() + "/session/logout";
    }

    /**
     * customerId is joined as given. A null becomes the text null in the path.
     */
    public static String getUpdateUserInfo(String customerId) {
        return  getBaseAPIURL() + "/users/" + customerId;
    }

    public static String getProfileInfo(String customerId) {
        return  getBaseAPIURL() + "/get_users/" + customerId;
    }

    public static String getValidationLink(){
        return getBaseAPIURL() + "/validates";
    }

    public static String getMerchantsAllLink(){
        return getBaseAPIURL() + "/merchants";
    }

    public static String getHomeInfoLink() {
        return getBaseAPIURL() + "/home";
    }

    public static String getResetPassword() {
        return getBaseAPIURL() + "/passwords";
    }

    public static String getAcceptRejectSharedOffers() {
        return getBaseAPIURL() + "/sharing/accept";
    }

    public static String getReceivedSharedOffers() {
        return getBaseAPIURL() + "/sharing/receivedoffers";
    }

    public static String getSentSharedOffers() {
        return getBaseAPIURL() + "/sharing/sendoffers";
    }

    public static String getPendingShareOffers(String customerID, String language, String session_token) {
        // Query values are inserted verbatim without URL encoding, so callers must pass values
        // that are already encoded for a query string. The app version name is always the last
        // parameter.
        return getBaseAPIURL() + "/sharing/pending?customer_id=" + customerID + "&language=" + language + "&session_token=" + session_token + "&app_version=" + EUtils.getVersionName();
    }

    public static String getSendShareOffers() {
        return getBaseAPIURL() + "/sharing/send";
    }

    public static String getMarchentlLink(String key){
        return getBaseAPIURL() + "/merchants/" + key;
    }

    public static String getOutletsAllLink(){
        return getBaseAPIURL() + "/outlets";
    }

    public static String getOfferEnglishInfo(){
        return getBaseAPIURL() + "/merchantname";
    }

    public static String getTutorialUrl(){
        return getBaseAPIURL() + "/app/tutorial";
    }

    public static String getServayQuestion(String LocationID,String language) {
        // Uses the same verbatim query building as the pending-shares URL: location id, then
        // language, then app version.
        return getBaseAPIURL() + "/question?location_id=" + LocationID + "&language=" + language + "&app_version=" + EUtils.getVersionName();
    }

    public static String getQuizAnwsers() {
        return  getBaseAPIURL() + "/player/answers";
    }

    public static String getFavouriteOutletsUpdate() {
        return getBaseAPIURL() + "/merchantnames";
    }

    public static String getAmazoonEndPoint(){
        String target = "production";
        // Called by getBaseAPIURL when redirection is active. On that path, a stored prefix does
        // not take precedence.
        return getAmazoonUrlBase() + CLibController.getInstance().getBundleUrlOffline(target);
    }

    public static String getApiRedemptionSummary(){
        // Built on getBaseAPIHistory, so the redemption prefix applies here and the redirect flags
        // do not.
        return getBaseAPIHistory() + "/user/redemption/summary";
    }

    public static String getRedeemOffer() {
        return getBaseAPIURL() + "/redemptions";
    }

    /**
     * getBuyBackOfferApi returns this same path on the same base.
     */
    public static String getSmilesPurchase() {
        return getBaseAPIURL() + "/smiles/purchase";
    }

    public static String getVIPValidate() {
        return getBaseAPIURL() + "/validate/key";
    }

    public static String getLicenseAgreement(){
        // The company code fills the path slot under an English-locale format. Then the system
        // language and the live-chat suffix are appended. For company code C and language en, the
        // result is the page path with C in place of %s, then ?language=en, then whatever
        // appendLiveChatWidgets returns.
        return String.format(Locale.ENGLISH, "https://www.offers-app.example/%s-End-User-License-Agreement",WLAppConfigurations.WL_COMPANY) + "?language="+ AppPreferences.getSystemLanguage(AppClass.getContext()) + EntertainerConstants.appendLiveChatWidgets();
    }

    public static String getFiltersEndPoint(){
        return getBaseAPIURL() + "/filters";
    }

    /**
     * language is appended unencoded as the only query parameter.
     */
    public static String getRedeemptionsSync(String language){
        return getBaseAPIURL() + "/redemptions/sync?language=" + language;
    }

    public static String getAnlyticsConfigLink(){
        return getBaseAPIURL() + "/configs";
    }

    public static String getCheersEndPoint(){
        return getBaseAPIURL() + "/configurations/cheers";
    }

    public static String getRackspaceEndPoint(){

        // Unlike getBaseAPIURL, this method has no redirect check. The URL stays on the stored
        // prefix or the online production base even while redirection is active.
        String prefix = AppPreferences.getValueForKey(AppClass.getContext(), "prefix");

        if (BuildVariantsConstants.IS_PREFIX_CHANGE_ENABLED && !TextUtils.isEmpty(prefix)){
            return prefix;
        }

        String target =  "production";

        // Without a prefix, this is the same concatenation as the fallback in getBaseAPIURL: the
        // online base followed directly by the online bundle path.
        return getOnlineBaseUrl() + CLibController.getInstance().getBundleUrlOnline(target) ;

    }

    public static String getCurrenciesApi() {
        return getBaseAPIURL() + "/currencies";
    }

    public static String getTermsLinks(){
        return String.format(Locale.ENGLISH, "https://www.offers-app.example/%s-New-Terms-of-Use-2",WLAppConfigurations.WL_COMPANY)+ "?language=" + AppPreferences.getSystemLanguage(AppClass.getContext()) + EntertainerConstants.appendLiveChatWidgets();
    }

    public static String getPrivacyPolicy(){
        // The language fills a second format slot here instead of being appended afterwards. The
        // resulting ?language= shape matches the other legal pages.
        return String.format(Locale.ENGLISH, "https://www.offers-app.example/%s-Privacy-Policy?language=%s",WLAppConfigurations.WL_COMPANY,AppPreferences.getSystemLanguage(AppClass.getContext())) + EntertainerConstants.appendLiveChatWidgets();
    }

    public static String getHelpLinks(){
        return String.format(Locale.ENGLISH, "https://www.offers-app.example/%s-FAQs",WLAppConfigurations.WL_COMPANY) + "?language="+ AppPreferences.getSystemLanguage(AppClass.getContext()) + EntertainerConstants.appendLiveChatWidgets();
    }

    public static String getRulesLinks(){
        return String.format(Locale.ENGLISH, "https://www.offers-app.example/%s-rules-of-use",WLAppConfigurations.WL_COMPANY)+ "?language=" + AppPreferences.getSystemLanguage(AppClass.getContext()) + EntertainerConstants.appendLiveChatWidgets();
    }

    public static String getSharePostRedemptionLink(){
        // Returns a template, not a usable URL. The caller must format it with three values, for
        // m, o and savings, in that order.
        return "https://www.offers-app.example/outlets/detail?m=%s&o=%s&savings=%s";
    }


    public static String getShareInviteLink(){
        // Template with one slot, for the m parameter.
        return "https://www.offers-app.example/outlets/detail?m=%s";
    }

    public static String getMarchentsLocations(){
        return getBaseAPIURL() + "/locations";
    }

    public static String getProducts(){
        return getBaseAPIURL() + "/products";
    }

    public static String getMyProducts(String userId){
        // userId fills the single path slot under an English-locale format, giving
        // /user/<id>/products after the base.
        return getBaseAPIURL() + String.format(Locale.ENGLISH,"/user/%s/products", userId);
    }

    public static String getProductDetail(){
        return getBaseAPIURL() + "/product/details";
    }

    public static String getAttributesAssetsLink(){
        // Template with one slot, for an icon name. The .png extension is already present.
        return "assets://attributes_icons/%s.png";
    }

    public static String getUpdateUserLanguage(){
        return getBaseAPIURL() + "/userlanguages";
    }

    public static String getGetAwayInfoLink(){
        return getBaseAPIURL() + "/kaligo/deeplink";
    }

    public static String getBuyBackOfferApi(){
        return getBaseAPIURL() + "/smiles/purchase";
    }

    public static String getCodeVerificationUrl(){
        return getBaseAPIURL() + "/user/verify/code";
    }

    public static  String getWalletLink(String customerId, String language){
        // cid and language fill the two slots. The platform parameter is then added twice, under
        // two names, both set to android.
        return String.format(Locale.ENGLISH, "https://www.offers-app.example/user-wallet?cid=%s&language=%s", customerId, language) + "&platform=android&__platform=android";
    }

    public static String getShareTopSavingLink(){
        return "https://www.offers-app.example/tryapp";
    }

    public static String getPurchasesOffers(String userId){
        return getBaseAPIURL() + "/users/" + userId +"/purchases";
    }

    public static String getUpdatePlayer(){
        return getBaseAPIURL() + "/user/profile";
    }

    public static String getUberEstiamteTime(String startLatitude , String startLongitude ,String server_token ){

        // The coordinates arrive as strings and are substituted unchanged. The server token
        // becomes a query parameter, so the finished URL carries it.
        String link  = "https://api.uber.com/v1/estimates/time?" +
                "start_latitude=%s" +
                "&start_longitude=%s" +
                "&server_token=%s";

        return String.format(Locale.ENGLISH, link ,startLatitude,startLongitude,server_token);


    }

    public static String getUberEstiamtePrice(String startLatitude , String startLongitude, Double endLatitude , Double endLongitude,String server_token){

        String link  = "https://api.uber.com/v1/estimates/price?" +
                "start_latitude=%s" +
                "&start_longitude=%s" +
                "&end_latitude=%s" +
                "&end_longitude=%s" +
                "&server_token=%s";

        // The end coordinates are Doubles turned into text by adding an empty string. For example,
        // 25.2 gives 25.2, and a null Double gives the word null rather than throwing.
        return String.format(Locale.ENGLISH, link ,startLatitude,startLongitude,endLatitude+"",endLongitude+"",server_token);

    }

    public static String getCareemEstiamteTime(String startLatitude , String startLongitude ){

        // This time estimate takes only the start coordinates and no token.
        String link  = "https://interface.careem.com/v1/estimates/time?" +
                "start_latitude=%s" +
                "&start_longitude=%s";

        return String.format(Locale.ENGLISH, link ,startLatitude,startLongitude);


    }

    public static String getCareemEstiamtePrice(String startLatitude , String startLongitude, Double endLatitude , Double endLongitude,String product_id){

        String link  = "https://interface.careem.com/v1/estimates/price?" +
                "start_latitude=%s" +
                "&start_longitude=%s" +
                "&end_latitude=%s" +
                "&end_longitude=%s" +
                "&booking_type=NOW&product_id=%s";

        // booking_type is fixed to NOW. product_id fills the last slot, after the two end
        // coordinates, which are converted the same way as in the other price estimate.
        return String.format(Locale.ENGLISH, link ,startLatitude,startLongitude,endLatitude+"",endLongitude+"",product_id);

    }

    public static String getGetRecentReviewsUrl(String id){
        // The key from getTRI fills the second slot, after the location id.
        String key = CLibController.getInstance().getTRI("");
        String link = "https://api.tripadvisor.com/api/partner/2.0/location/%s/reviews/?key=%s";
        return String.format(Locale.ENGLISH,link,id,key);
    }

    public static String getGetOutletTripAdvInfo(String id){
        String key = CLibController.getInstance().getTRI("");
        String link = "https://api.tripadvisor.com/api/partner/2.0/location/%s?key=%s";
        return String.format(Locale.ENGLISH,link,id,key);
    }

    public static String getRedemtionHistory(){
        // Shares the redemption base with the summary URL, so both move together when that prefix
        // changes.
        return getBaseAPIHistory() + "/user/redemption/history";
    }

    public static String getCuisines(){
        return getBaseAPIURL() + "/cuisines";
    }

    public static String getCountries(){
        return getBaseAPIURL() + "/country";
    }

    public static String getFriendsListLink() {
        return getBaseAPIURL() + "/user/friends/ranking";
    }

    public static String getUnFriends() {
        return getBaseAPIURL() + "/user/unfriend";
    }

    public static String getLevelShareUrl() {
        // Template with one slot, for a level identifier.
        return "https://www.offers-app.example/app/levels/%s";
    }

    public static String getBadgeShareUrl() {
        // Template with one slot, for a badge identifier.
        return "https://www.offers-app.example/app/badges/%s";
    }

    public static String getTabsUrl() {
        return getBaseAPIURL() + "/app/tabs";
    }

    public static String getClearDeviceToken(String customerId) {
        // This format uses the default locale. With a single String argument for %s, the output
        // does not depend on it.
        return  getBaseAPIURL() + String.format("/customerdevices/%s/deleteallbycustomerid",customerId);
    }

    public static String getNeighborhoods() {
        return  getBaseAPIURL() + "/neighborhoods";
    }

    public static String getMagentoAutoLoginToken(String customerId) {
        return  getBaseAPIURL() + "/users/" + customerId + "/magento_autologin_token";
    }

    public static String getResendEmailLink() {
        return  getBaseAPIURL() + "/resend_email";
    }

    public static String getPlayerProfile() {
        return  getBaseAPIURL() + "/get_user/profile";
    }

    public static String getHotalRulesLinks() {
        // Has the same shape as the other legal pages: company code in the path, then language,
        // then the live-chat suffix.
        return String.format(Locale.ENGLISH, "https://www.offers-app.example/%s-Hotel-Rules-Of-Use",WLAppConfigurations.WL_COMPANY)+ "?language=" + AppPreferences.getSystemLanguage(AppClass.getContext()) + EntertainerConstants.appendLiveChatWidgets();
    }

    public static String getSavings(String customerId) {
        return  getBaseAPIURL() + "/users/" + customerId + "/savings";
    }

    public static String getHotels(){
        return getBaseAPIURL() + "/hotels";
    }

    public static String getAppBoyFeeders(){
        return getBaseAPIURL() + "/feed/appboy";
    }

    public static String getMalls() {
        return getBaseAPIURL() + "/malls";
    }

    public static String getVerificationStateUpdateUrl(){
        return getBaseAPIURL() + "/user/update/demographic/state";
    }

    public static String getSendVerificationCodeUrl(){
        return getBaseAPIURL() + "/user/send/verification/code";
    }

    public static String getKeyValidationScreenContentInfo(){
        return getBaseAPIURL() + "/app/key/validation/config";
    }

    public static String getBookingRequestUrl(){
        return getBaseAPIURL() + "/hotel/enquiry";
    }
}
