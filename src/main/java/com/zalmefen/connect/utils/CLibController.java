/*
 * A lazily made singleton whose getters build each host from a fixed subdomain plus DOMAIN, giving
 * separate hosts for the main api, the offline api, messaging, analytics and redemption history.
 * The path prefixes of the main and the offline api come from their own bundle getters and are
 * joined to the host by the caller.
 */
package com.zalmefen.connect.utils;

/**
 * Controller of the app's hosts and keys. The native library that holds them is not part of this
 * build: this plain Java controller gives the hosts of the offers-app.example domain for every
 * target, and an empty TripAdvisor key.
 */
public class CLibController {
    private static final String DOMAIN = ".offers-app.example";
    private static CLibController instance;

    /**
     * synchronized so that concurrent first calls share one instance.
     */
    public static synchronized CLibController getInstance() {
        if (instance == null) {
            instance = new CLibController();
        }
        return instance;
    }

    public String getBaseUrlOnline(final String target) {
        return "https://api" + DOMAIN;
    }

    public String getBundleUrlOnline(final String target) {
        return "/api/v1";
    }

    public String getBaseUrlOfline(final String target) {
        return "https://offline" + DOMAIN;
    }

    public String getBundleUrlOffline(final String target) {
        return "/offline/v1";
    }

    public String getMessagingUrl(final String target) {
        return "https://messaging" + DOMAIN;
    }

    public String getAnalyticsUrl(final String target) {
        return "https://analytics" + DOMAIN;
    }

    public String getRedemptionHistoryUrl(final String target) {
        return "https://redemptions" + DOMAIN;
    }

    /**
     * @return TripAdvisor key, empty in this build
     */
    public String getTRI(final String target) {
        return "";
    }
}
