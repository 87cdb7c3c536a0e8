/*
 * Drives the home screen under Robolectric against the feed replacement. It covers the launch
 * path, how the tabs split matches by type, empty and failed responses, restoring saved state, and
 * closing the screen while requests are still running. Each test starts its own feed. The shared
 * teardown stops that feed and clears feed.data, so a custom data folder does not carry over into
 * the next test.
 */
package com.obtavik.cricket;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obtavik.cricket.activity.MainActivity;
import com.obtavik.cricket.ui.custom.AvatarPlaceholder;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import cricketfeed.FeedServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Each test must set this before anything else, because stopFeed calls stop on it without a
     * check.
     */
    private FeedServer feed;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void stopFeed() {
        feed.stop();
        // Later tests then read the default feed data again.
        System.clearProperty("feed.data");
    }

    /**
     * Fixed qualifiers give the layout a real screen size, so the height and visibility checks
     * below measure laid-out views.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void launchReachesHomeWithEachTabShowingOnlyItsOwnMatches() throws Exception {
        feed = Screens.startFeed();
        FragmentActivity home = Screens.launchToHome();

        assertEquals(MainActivity.class, home.getClass());
        // getLatestDialog returns the loading dialog the launch showed, and that dialog must be
        // closed by now.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // At 720 x 1280 px the pager gets the room under the tabs, and the ODI tab's rows show.
        RecyclerView live = Screens.page(home, 0).requireView().findViewById(R.id.rvMatches);
        assertTrue(((View) home.findViewById(R.id.view_pager)).getHeight() > 800);
        // getGlobalVisibleRect is true only when part of the row is on screen, so the first live
        // row must be laid out and visible.
        assertTrue(live.getChildCount() > 0 && live.getChildAt(0).getGlobalVisibleRect(new Rect()));
        // The T20 leagues tab also lists the T20I match, because the filter compares only the
        // start of the type with the tab's first word.
        assertEquals("[ODI]\n"
                + "  Live\n"
                + "    ODI | Northland tour of Southport 2026 | Northland | Southport | Southport need 112 runs in 96 balls | More\n"
                + "  Upcoming\n"
                + "    ODI | Northland tour of Southport 2026 | Northland | Southport | Starts 20 Dec, 09:30 | More\n"
                + "  Completed\n"
                + "    ODI | Northland tour of Southport 2026 | Northland | Southport | Northland won by 5 wickets | More\n"
                + "[T20 leagues]\n"
                + "  Live\n"
                + "    T20 | Coastal T20 League 2026 | Highcliff Hawks | Riverside Rangers | Hawks chose to bat | More\n"
                + "  Upcoming\n"
                + "    T20 | Coastal T20 League 2026 | Riverside Rangers | Highcliff Hawks | Starts 22 Dec, 19:00 | More\n"
                + "  Completed\n"
                + "    T20 | Coastal T20 League 2026 | Highcliff Hawks | Riverside Rangers | Rangers won by 8 runs | More\n"
                + "    T20I | Westmere tour of Eastvale 2026 | Eastvale | Westmere | Westmere won by 4 wickets | More\n"
                + "[Test]\n"
                + "  Live\n"
                + "    Test | Westmere tour of Eastvale 2026 | Eastvale | Westmere | Day 2: Westmere trail by 140 runs | More\n"
                + "  Upcoming\n"
                + "    Test | Northland tour of Southport 2026 | Southport | Northland | Starts 27 Dec, 10:00 | More\n"
                + "  Completed\n"
                + "    Test | Westmere tour of Eastvale 2026 | Eastvale | Westmere | Match drawn | More\n",
                Screens.describeHome(home));
    }

    @Test
    public void noneBodiesLeaveListsEmptyHideTheirHeadingsAndAllEmptyShowsTheLabel() throws Exception {
        // Only one completed ODI match: live and upcoming answer None.
        Path data = folder.getRoot().toPath();
        // The one match in this file has status recent and is expected under Completed.
        Files.writeString(data.resolve("matches.json"), "[{\"id\": \"1\", \"status\": \"recent\", \"type\": \"ODI\","
                + " \"team1\": \"A\", \"team2\": \"B\", \"teamId1\": \"1\", \"teamId2\": \"2\", \"result\": \"A won\","
                + " \"name\": [\"A vs B\", \"Cup\"], \"tournamentName\": \"Cup\", \"tournamentId\": \"9\"}]");
        // This is set before the feed starts, so this feed serves the folder's file.
        System.setProperty("feed.data", data.toString());
        feed = Screens.startFeed();

        FragmentActivity home = Screens.launchToHome();
        // A tab with no rows shows only the No matches label, because describeHome skips hidden
        // headings.
        assertEquals("[ODI]\n  Completed\n    ODI | Cup | A | B | A won | More\n"
                        + "[T20 leagues]\n  No matches\n[Test]\n  No matches\n",
                Screens.describeHome(home));
        // No flag is served for these teams, so each row keeps its initials placeholder.
        View row = Screens.row(Screens.page(home, 0).requireView().findViewById(R.id.rvCompletedMatches), 0);
        // A condition that holds at once still idles the main looper twice. That lets any image
        // work posted for this row run before the check.
        Screens.settle(() -> true);
        assertTrue(((ImageView) row.findViewById(R.id.team1Flag)).getDrawable() instanceof AvatarPlaceholder);
    }

    @Test
    public void aFailedRequestShowsAToastAndEndsTheChain() throws Exception {
        feed = Screens.startFeed();
        // Overriding the root after startFeed sends serverUrl to a path the feed does not serve,
        // so the first match request fails.
        System.setProperty("firebase.database.root", "{\"serverUrl\": \"" + feed.baseUrl() + "missing/\"}");
        // The activity is built directly, without the splash, so only MainActivity's own loading
        // is under test.
        FragmentActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        Screens.settle(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Unable to process", ShadowToast.getTextOfLatestToast());
        // The dialog is closed on failure too, and the pager gets no adapter because the chain
        // stopped at the failed request.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(((ViewPager) home.findViewById(R.id.view_pager)).getAdapter());
    }

    @Test
    public void aRestoredHomeKeepsEachTabsOwnMatches() throws Exception {
        feed = Screens.startFeed();
        // setup runs create through resume, and the home screen loads from the full feed.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.settle(() -> ((ViewPager) first.get().findViewById(R.id.view_pager)).getAdapter() != null);
        Bundle saved = new Bundle();
        // The saved bundle holds the pager's fragment state from before the activity is destroyed.
        first.pause().stop().saveInstanceState(saved).destroy();

        // Another home built from a feed with no matches stands for a new process, where nothing
        // has filled the tabs when the system restores the first one.
        Files.writeString(folder.getRoot().toPath().resolve("matches.json"), "[]");
        System.setProperty("feed.data", folder.getRoot().toString());
        FeedServer empty = Screens.startFeed();
        FragmentActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle(() -> ((ViewPager) other.findViewById(R.id.view_pager)).getAdapter() != null);
        // Only the empty feed is stopped here; the field still holds the full feed for stopFeed.
        empty.stop();

        // The root goes back to the full feed, because startFeed for the empty feed replaced it.
        System.setProperty("firebase.database.root", feed.rootDocument());
        // setup(saved) restores the fragments from the bundle. The checks below require the ODI
        // page to keep only the ODI live match and the T20 page only the T20 one.
        FragmentActivity restored = Robolectric.buildActivity(MainActivity.class).setup(saved).get();
        Screens.settle(() -> ((ViewPager) restored.findViewById(R.id.view_pager)).getAdapter() != null);
        assertEquals(Arrays.asList("ODI | Northland tour of Southport 2026 | Northland | Southport"
                        + " | Southport need 112 runs in 96 balls | More"),
                Screens.rows(Screens.page(restored, 0).requireView().findViewById(R.id.rvMatches)));
        assertEquals(Arrays.asList("T20 | Coastal T20 League 2026 | Highcliff Hawks | Riverside Rangers"
                        + " | Hawks chose to bat | More"),
                Screens.rows(Screens.page(restored, 1).requireView().findViewById(R.id.rvMatches)));
    }

    @Test
    public void closingHomeWhileItLoadsRunsNothingOnTheClosedScreen() throws Exception {
        feed = Screens.startFeed();
        // Closed before the database answers, then closed while the match requests run.
        Robolectric.buildActivity(MainActivity.class).create().start().resume().pause().stop().destroy();
        // Lets anything posted for the first closed screen run.
        Screens.settle(() -> true);
        // This screen is set up fully, so its match requests start, and it is then closed while
        // they run.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        // Two seconds of settling give requests on other threads time to answer. The check then
        // expects no toast from any answer that arrives after the close.
        long answered = System.currentTimeMillis() + 2000;
        Screens.settle(() -> System.currentTimeMillis() > answered);
        assertNull(ShadowToast.getLatestToast());
    }
}
