/*
 * Loads and shows banner and interstitial ads, starting a load only when the private network check
 * passes. Each banner call builds a new banner inside a container the caller supplies.
 * Interstitials share one static instance across the process: GetInterstitialAd sets it up and
 * loads it, ShowInterstitialAd shows it if loaded and then calls set-up again, and closing a shown
 * ad triggers a reload.
 */
package com.obtavik.cricket.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.obtavik.cricket.R;

public class ADsmanager {

    /**
     * The one interstitial shared by all callers; null until the first GetInterstitialAd call, and
     * reset to null when set-up throws.
     */
    private static InterstitialAd sharedInterstitialAd = null;

    /**
     * Online, it clears the container, makes it visible and adds one full-width banner whose load
     * starts at once; offline, it hides the container.
     */
    public static  void BannerDone(Context context, LinearLayout linearLayout)
    {
        if(GetNetworkStatus(context)) {
            linearLayout.removeAllViews();
            linearLayout.setVisibility(View.VISIBLE);
            // A new AdView is made on every call; the removeAllViews above keeps the container
            // down to this one banner.
            AdView mAdView = new AdView(context);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(context.getString(R.string.banner_id));
            LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            mAdView.setLayoutParams(adParams);
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(new AdRequest.Builder().build());


            // Both handlers only call the default behaviour, so load success or failure changes
            // nothing here.
            mAdView.setAdListener(new AdListener(){
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                }
            });
            linearLayout.addView(mAdView);
        }
        else
        {
            // A later online call shows the container again.
            linearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The passed-in ad is adopted only when no shared instance exists yet; otherwise it is ignored
     * and the existing instance gets the unit id, a load if online, and a new listener. Offline,
     * no load starts, but the listener is still attached.
     */
    public static void GetInterstitialAd(final Context context,InterstitialAd interstitialAd) {
        try {
            if (sharedInterstitialAd == null)
                sharedInterstitialAd = interstitialAd;

            if (sharedInterstitialAd != null) {
                sharedInterstitialAd.setAdUnitId(context.getString(R.string.interstitial_id));
                if(GetNetworkStatus(context)) {
                    sharedInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
                // Set an AdListener.
                sharedInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                    }

                    // Reloading on close readies the next ad, so a later ShowInterstitialAd can
                    // find it loaded.
                    @Override
                    public void onAdClosed() {
                        if(GetNetworkStatus(context)) {
                            sharedInterstitialAd.loadAd(new AdRequest.Builder().build());
                        }
                    }
                });
            }
        }
        catch (Exception ex)
        {
            // Clearing the shared instance lets the recursive call adopt the fresh InterstitialAd
            // passed to it.
            sharedInterstitialAd = null;
            GetInterstitialAd(context,new InterstitialAd(context));
        }
    }

    /**
     * Every path ends in GetInterstitialAd; a call that finds no loaded ad shows nothing and only
     * starts a load, so the ad can appear on a later call.
     */
    public static void ShowInterstitialAd(Context context) {
        if (sharedInterstitialAd != null) {
            if (sharedInterstitialAd.isLoaded()) {
                sharedInterstitialAd.show();
                GetInterstitialAd(context, new InterstitialAd(context));
            } else
                GetInterstitialAd(context, new InterstitialAd(context));
        } else
            GetInterstitialAd(context, new InterstitialAd(context));
    }

    /**
     * Returns true only when the mobile or Wi-Fi network reports CONNECTED and the active network
     * also reports connected; a missing ConnectivityManager gives false.
     */
    private static boolean GetNetworkStatus(Context context)
    {
        boolean isMobileConn = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(cm!=null) {
            NetworkInfo active = cm.getActiveNetworkInfo();
            // A network type the device lacks, such as mobile on a Wi-Fi-only tablet, has no
            // NetworkInfo and counts as not connected. Any exception here yields false.
            try {
                NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if ((mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED) ||
                        (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED)) {
                    if(active != null && active.isConnected()) {
                        isMobileConn = true;
                    }
                }
                return isMobileConn;
            } catch (Exception ex) {
            }
        }
        return isMobileConn;
    }
}
