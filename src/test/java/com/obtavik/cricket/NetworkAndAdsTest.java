package com.obtavik.cricket;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.obtavik.cricket.utility.ADsmanager;
import com.obtavik.cricket.utility.Enumration.RequestType;
import com.obtavik.cricket.utility.WSAPICall;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NetworkAndAdsTest {
    private HttpServer server;
    private String url;
    private String lastMethod;
    private String lastBody;
    private Activity activity;
    private final List<String> delivered = new ArrayList<>();

    /**
     * Answers /STATUS/BODY with that status and body, and remembers each request's method and body.
     */
    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            lastMethod = exchange.getRequestMethod();
            lastBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String[] parts = exchange.getRequestURI().getPath().split("/", 3);
            byte[] body = parts[2].replace("_", " ").replace("~", "\n").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(Integer.parseInt(parts[1]), body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        url = "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private WSAPICall.OnExecutResponse recorder(String name) {
        return new WSAPICall.OnExecutResponse() {
            @Override
            public void onFailure(String str) {
                delivered.add(name + " failure: " + str);
            }

            @Override
            public void onSuccess(String str) {
                delivered.add(name + " success: " + str);
            }
        };
    }

    private void call(RequestType type, String path, WSAPICall.OnExecutResponse listener) {
        WSAPICall call = new WSAPICall(activity, type, true);
        call.execute(url + path);
        call.setOnExecutResponse(listener);
        Screens.settle(() -> call.getStatus() == android.os.AsyncTask.Status.FINISHED);
    }

    private void goOffline() {
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void getPostAndPutDeliverTheirAnswers() {
        call(RequestType.GET, "200/hello", recorder("get"));
        assertEquals("GET", lastMethod);
        call(RequestType.POST, "200/posted", recorder("post"));
        assertEquals("POST {\"apikey\":\"YOUR_API_KEY\"}", lastMethod + " " + lastBody);
        call(RequestType.PUT, "400/bad~request", recorder("put"));
        assertEquals("PUT {}", lastMethod + " " + lastBody);

        assertEquals(Arrays.asList("get success: hello", "post success: posted", "put success: bad\nrequest\n"), delivered);
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void emptyAndErrorResultsReachOnFailure() {
        call(RequestType.GET, "404/gone", recorder("get"));
        call(RequestType.POST, "500/broken", recorder("post"));
        call(RequestType.GET, "200/Error:_no_feed", recorder("error"));

        assertEquals(Arrays.asList("get failure: Unable to process", "post failure: Unable to process",
                "error failure: Error: no feed"), delivered);
    }

    @Test
    public void unauthorizedParksTheListenerForTheNextRequestOnce() {
        call(RequestType.GET, "200/UNAUTHORIZED:_", recorder("parked"));
        assertTrue(delivered.isEmpty());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        call(RequestType.GET, "200/renewed", null);
        call(RequestType.GET, "200/again", null);
        assertEquals(Arrays.asList("parked success: renewed"), delivered);
    }

    @Test
    public void offlineShowsTheInternetToastAndRunsAsGet() {
        goOffline();
        call(RequestType.POST, "200/offline", recorder("offline"));

        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals("GET", lastMethod);
        assertEquals(Arrays.asList("offline success: offline"), delivered);
    }

    @Test
    public void bannerFillsTheContainerOnceOnlineAndHidesItOffline() {
        LinearLayout container = new LinearLayout(activity);
        ADsmanager.BannerDone(activity, container);
        ADsmanager.BannerDone(activity, container);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);

        // A Wi-Fi-only device has no mobile network at all.
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI,
                0, true, NetworkInfo.State.CONNECTED);
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        network.setActiveNetworkInfo(wifi);
        LinearLayout wifiOnly = new LinearLayout(activity);
        ADsmanager.BannerDone(activity, wifiOnly);
        assertTrue(wifiOnly.getChildAt(0) instanceof AdView);

        goOffline();
        LinearLayout offline = new LinearLayout(activity);
        ADsmanager.BannerDone(activity, offline);
        assertEquals(View.GONE, offline.getVisibility());
        assertEquals(0, offline.getChildCount());
    }

    static class CountingAd extends InterstitialAd {
        final boolean loaded;
        int loads;
        int shows;

        CountingAd(Context context, boolean loaded) {
            super(context);
            this.loaded = loaded;
        }

        @Override
        public void loadAd(AdRequest adRequest) {
            loads++;
        }

        @Override
        public boolean isLoaded() {
            return loaded;
        }

        @Override
        public void show() {
            shows++;
        }
    }

    @Test
    public void oneSharedInterstitialIsLoadedAndShownOnlyWhenLoaded() {
        ReflectionHelpers.setStaticField(ADsmanager.class, "sharedInterstitialAd", null);
        CountingAd shared = new CountingAd(activity, false);
        ADsmanager.GetInterstitialAd(activity, shared);
        CountingAd ignored = new CountingAd(activity, false);
        ADsmanager.GetInterstitialAd(activity, ignored);
        ADsmanager.ShowInterstitialAd(activity);
        assertEquals("3 loads, 0 shows, other ad 0 loads", shared.loads + " loads, " + shared.shows + " shows, other ad "
                + ignored.loads + " loads");

        CountingAd loaded = new CountingAd(activity, true);
        ReflectionHelpers.setStaticField(ADsmanager.class, "sharedInterstitialAd", loaded);
        ADsmanager.ShowInterstitialAd(activity);
        assertEquals("1 loads, 1 shows", loaded.loads + " loads, " + loaded.shows + " shows");

        goOffline();
        ADsmanager.ShowInterstitialAd(activity);
        assertEquals(1, loaded.loads);
    }
}
