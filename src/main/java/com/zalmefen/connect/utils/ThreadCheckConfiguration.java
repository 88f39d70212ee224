/*
 * Fetches the remote app configuration on a background thread and applies it. The whole config
 * item and a set of feature flags go into preferences, the returned customer profile is processed,
 * and pending shared offers open a dialog. Progress reaches the listener through a Handler built
 * when the object is constructed, so the listener callbacks run on that constructing thread's
 * looper. run posts the start message before the request, and the response callback posts the done
 * message after applying the data, whether or not that succeeded.
 */
package com.zalmefen.connect.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.engagement.EngagementSdk;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.comunicationutils.ApisRequestManager;
import com.zalmefen.connect.comunicationutils.VolleyRequestListener;
import com.zalmefen.connect.dialoges.DialogSharedOffersDisplay;
import com.zalmefen.connect.models.ModelConfigApiResult;
import com.zalmefen.connect.models.ModelUserProfileResponce;
import com.zalmefen.connect.wlutils.WLAppConfigurations;
import com.zalmefen.dohentertainer.AppClass;

import java.util.List;

/**
 * class to execute configuration api
 */
public class ThreadCheckConfiguration extends Thread {
    private Context context;
    private OnThreadHandlerListener listener;
    /**
     * Held across calls so showOffers does not open a second offers dialog while the previous one
     * is still showing.
     */
    private DialogSharedOffersDisplay dialog;
    /**
     * Created in the field initializer, so it binds to the looper of the thread that constructs
     * this object, not to the worker thread started by run; constructing on a thread without a
     * looper makes this Handler constructor throw.
     */
    private Handler handler = new Handler(new ConfigCallback());

    /**
     * Constructor to pass context and callback for thread
     *
     * @param context context passed to the listener
     * @param listener thread progress callback
     */
    public ThreadCheckConfiguration(final Context context, final OnThreadHandlerListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * override method for thread calling
     */
    @Override
    public void run() {
        // The message with what 0 makes ConfigCallback call onProcessStarted before the request is
        // issued.
        handler.sendEmptyMessage(0);
        fetchConfiguration();
    }

    /**
     * private method to hit configuraion api
     */
    private void fetchConfiguration() {
        ELog.logError("hitCheckCongiguration");
        // The listener overrides only requestCompleted, which is the one place the done message
        // (what 1) is posted.
        ApisRequestManager.hitCheckCongiguration(new VolleyRequestListener() {
            @Override
            public void requestCompleted(final Object volleyResponce) {
                try {
                    // A response of another type throws ClassCastException here, which the catch
                    // below swallows, so nothing is stored but the done message still goes out.
                    ModelConfigApiResult apiResult = (ModelConfigApiResult) volleyResponce;
                    if (apiResult != null && apiResult.getData() != null) {
                        if (apiResult.getData().getConfig() != null) {
                            // The full config item is stored first; the keys below are then
                            // written one by one from the same object.
                            saveConfigItem(apiResult.getData().getConfig());

                            if (apiResult.getData().getConfig().getCartUrl() != null) {
                                // The cart link is written only when present; otherwise the
                                // previously stored value is left as it was.
                                AppPreferences.setValueForKey(AppClass.getContext(), "key_cart_link", apiResult.getData().getConfig().getCartUrl());
                            }



                                    // Each flag below follows the same rule: the server string
                                    // when non-null, else the WLAppConfigurations default turned
                                    // into text by Boolean.toString, so a missing live chat flag
                                    // stores "false".
                                    if (apiResult.getData().getConfig().getLiveChatEnabled() != null) {
                                        AppPreferences.setValueForKey(AppClass.getContext(), "is_live_chat_enabled", apiResult.getData().getConfig().getLiveChatEnabled());
                                    }else {
                                        AppPreferences.setValueForKey(AppClass.getContext(), "is_live_chat_enabled", WLAppConfigurations.DEFAULT_LIVE_CHAT_ENABLED.toString());
                                    }

                            if (apiResult.getData().getConfig().getGetawaysEnable() != null) {
                                AppPreferences.setValueForKey(AppClass.getContext(), "is_getaways_enable", apiResult.getData().getConfig().getGetawaysEnable());
                            } else {
                                AppPreferences.setValueForKey(AppClass.getContext(), "is_getaways_enable", WLAppConfigurations.IS_GETAWAYS_ENABLED.toString());
                            }
                            if (apiResult.getData().getConfig().getIsSp() != null) {
                                AppPreferences.setValueForKey(AppClass.getContext(), "is_ssl_pining_enable", apiResult.getData().getConfig().getIsSp());
                            } else {
                                AppPreferences.setValueForKey(AppClass.getContext(), "is_ssl_pining_enable", WLAppConfigurations.IS_SSL_PINNING.toString());
                            }
                            if (apiResult.getData().getConfig().getDemographicsEnabled() != null) {
                                AppPreferences.setValueForKey(AppClass.getContext(), "demographics_is_active", apiResult.getData().getConfig().getDemographicsEnabled());
                            } else {
                                AppPreferences.setValueForKey(AppClass.getContext(), "demographics_is_active", WLAppConfigurations.DEFAULT_DEMOGRAPHICS_ENABLED.toString());
                            }

                            if (apiResult.getData().getConfig().getDemographicsFormCancelable() != null) {
                                AppPreferences.setValueForKey(AppClass.getContext(), "demographics_form_cancelable", apiResult.getData().getConfig().getDemographicsFormCancelable());
                            } else {
                                AppPreferences.setValueForKey(AppClass.getContext(), "demographics_form_cancelable", WLAppConfigurations.DEFAULT_DEMOGRAPHICS_CANCALL_ENABLED.toString());
                            }

                            if (apiResult.getData().getConfig().getDemographicsScreenLocations() != null) {
                                AppPreferences.setValueForKey(AppClass.getContext(), "demographics_screen_locations", apiResult.getData().getConfig().getDemographicsScreenLocations());
                            } else {
                                // Unlike the flags, a missing value here has no default: null is
                                // passed for this key.
                                AppPreferences.setValueForKey(AppClass.getContext(), "demographics_screen_locations", null);
                            }

                            if (apiResult.getData().getConfig().getIsCaptchaVerification() != null) {
                                AppPreferences.setValueForKey(AppClass.getContext(), "is_captcha_verification_enable", apiResult.getData().getConfig().getIsCaptchaVerification());
                            } else {
                                AppPreferences.setValueForKey(AppClass.getContext(), "is_captcha_verification_enable", WLAppConfigurations.DEFAULT_CAPTCHA_VERIFICATION_ENABLED.toString());
                            }

                        }
                        // The profile and offers are handled even when the config part is null,
                        // since these checks sit outside the config block.
                        if (apiResult.getData().getCustomer() != null) {
                            saveUserProfile(apiResult.getData().getCustomer());
                        }
                        if (apiResult.getData().getOffer_pinging_pending() != null) {
                            // Passed on only when non-null; showOffers still rejects an empty
                            // list.
                            showOffers(apiResult.getData().getOffer_pinging_pending());
                        }
                    }

                } catch (final Exception exception) {
                    // Any failure while applying the response is printed and swallowed, so the
                    // listener is still told the process is done.
                    exception.printStackTrace();
                }
                // Posted after the try/catch, so onProcessDone fires on success and on failure
                // alike.
                handler.sendEmptyMessage(1);
            }
        });
    }

    /**
     * private method to display shared offers dialog
     *
     * @param entryObjectList list of shared offers
     */
    private void showOffers(final List<ModelConfigApiResult.ModelEntryObject> entryObjectList) {
        // All must hold: no offers dialog currently showing, a non-empty list, and an
        // EngagementSdk singleton with a context and an active activity that is not finishing;
        // otherwise the offers are dropped without a dialog.
        if ((dialog == null || !dialog.isShowing()) && entryObjectList != null && entryObjectList.size() > 0
                && EngagementSdk.getSingletonInstance() != null && EngagementSdk.getSingletonInstance().getContext() != null
                && EngagementSdk.getSingletonInstance().getActiveActivity() != null
                && !EngagementSdk.getSingletonInstance().getActiveActivity().isFinishing()) {
            // The dialog is attached to the SDK's active activity rather than to the context given
            // to the constructor.
            dialog = new DialogSharedOffersDisplay(EngagementSdk.getSingletonInstance().getActiveActivity(), entryObjectList);
            dialog.show();
        }
    }

    /**
     * Maps handler messages to listener calls; every message is consumed by returning true.
     */
    private class ConfigCallback implements Handler.Callback {
        /**
         * private hnadler method for message handling
         *
         * @param msg msg object which will holding data to handle
         * @return boolean True if no further handling is desired
         */
        @Override
        public boolean handleMessage(final Message msg) {
            // This branch needs a profile in msg.obj; the messages posted in this class are empty,
            // so they go to the what-based branches below.
            if (msg.obj != null && msg.obj instanceof ModelUserProfileResponce.ModelUserProfile) {
                // Uses the constructor's context, unlike saveUserProfile, which passes the
                // application context.
                LoginUserInfo.processCompleteInfo((ModelUserProfileResponce.ModelUserProfile) msg.obj, context);
                if (listener != null) {
                    listener.onProcessDone(context);
                }
            } else if (msg.what == 0 && listener != null) {
                // what 0 means started; any other what, including 1, falls to the done branch.
                listener.onProcessStarted(context);
            } else {
                if (listener != null) {
                    listener.onProcessDone(context);
                }
            }
            return true;
        }
    }

    /**
     * private method to save complete config item in preferences.
     *
     * @param item config item object
     */
    private void saveConfigItem(final ModelConfigApiResult.ModelConfigItem item) {
        if (item != null) {
            // A null item is skipped, so nothing is written for an absent config.
            AppConfigPreferences.setUserConfigValues(AppClass.getContext(), item);
        }
    }

    /**
     * private method to process the user profile
     * @param profile user profile model
     */
    private void saveUserProfile(final ModelUserProfileResponce.ModelUserProfile profile) {
        if (profile != null) {
            // Runs on whatever thread delivers requestCompleted, with the application context
            // rather than the constructor's.
            LoginUserInfo.processCompleteInfo(profile, AppClass.getContext());
        }
    }
}
