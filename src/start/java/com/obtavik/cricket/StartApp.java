package com.obtavik.cricket;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cricketfeed.FeedServer;

/**
 * The app's start here: the feed replacement comes up, Robolectric starts the launcher activity,
 * and the home screen is printed once it settles. Run with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        FeedServer feed = Screens.startFeed();
        try {
            FragmentActivity home = Screens.launchToHome();
            System.out.println("\n" + home.getClass().getSimpleName() + " (" + home.getTitle() + ")");
            System.out.print(Screens.describeHome(home));
        } finally {
            feed.stop();
        }
    }
}
