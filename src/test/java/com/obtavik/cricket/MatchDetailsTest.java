/*
 * Opens the match details screen under Robolectric, either by tapping a home row or by starting it
 * with a MatchData extra read from JSON. It then checks the scorecard and info tabs. FeedRule
 * starts a fresh feed for each test and points the service address at it, so a test may change
 * ManageServiceURL.Service_Url without affecting the next one. The checks cover scores joined
 * across innings, flags replacing placeholders, expanding innings cards, pull to refresh, and
 * missing or failing scorecards.
 */
package com.obtavik.cricket;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obtavik.cricket.activity.MatchDetailsActivity;
import com.obtavik.cricket.model.MatchData;
import com.obtavik.cricket.ui.custom.AvatarView;
import com.obtavik.cricket.utility.ManageServiceURL;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MatchDetailsTest {
    /**
     * As a rule, the feed is started before each test and stopped after it, even when the test
     * fails.
     */
    @Rule
    public FeedRule feed = new FeedRule();

    /**
     * Taps the Test tab's completed match on the home screen and starts what the tap started.
     */
    private FragmentActivity openDrawnTestFromHome() {
        // Page 2 is the Test tab, and row 0 of its completed list is the drawn match.
        FragmentActivity home = Screens.launchToHome();
        View page = Screens.page(home, 2).requireView();
        // The list's own adapter binds the row, so the row's layout carries the click listener
        // that starts the details activity.
        Screens.row(page.findViewById(R.id.rvCompletedMatches), 0).findViewById(R.id.layMatches).performClick();
        // Robolectric only records the started intent, so the test starts that activity itself.
        FragmentActivity details = Screens.start(shadowOf(home).getNextStartedActivity());
        ViewPager pager = details.findViewById(R.id.view_pager);
        // Waiting for the adapter means waiting until the pager is filled.
        Screens.settle(() -> pager.getAdapter() != null);
        return details;
    }

    private FragmentActivity openDetails(String matchJson) {
        // The extra is a MatchData read from JSON, so each test sets only the fields it needs,
        // such as id and team names.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchDetailsActivity.class)
                .putExtra("matchData", MatchData.fromJson(matchJson));
        FragmentActivity details = Screens.start(intent);
        // Waits for the loading dialog to close, which the tests expect also on failure or when no
        // scorecard comes back.
        Screens.settle(() -> !ShadowDialog.getLatestDialog().isShowing());
        return details;
    }

    @Test
    public void aTappedMatchOpensItsDetailsTitledWithBothTeams() {
        FragmentActivity details = openDrawnTestFromHome();

        // The title joins team1 and team2 with vs.
        assertEquals("Eastvale vs Westmere", details.getTitle().toString());
        TabLayout tabs = details.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Scorecard", tabs.getTabAt(0).getText().toString());
        assertEquals("Info", tabs.getTabAt(1).getText().toString());
    }

    @Test
    public void scorecardJoinsInningsLeavesOutIdZeroAndTogglesCards() {
        View card = Screens.page(openDrawnTestFromHome(), 0).requireView();

        assertEquals("EAS", ((TextView) card.findViewById(R.id.tvCountryName1)).getText().toString());
        assertEquals("WES", ((TextView) card.findViewById(R.id.tvCountryName2)).getText().toString());
        // A team's innings scores join with an ampersand in innings order: Eastvale's 210, then
        // 150/3.
        assertEquals("210 & 150/3", ((TextView) card.findViewById(R.id.tvScore1)).getText().toString());
        assertEquals("180 & 95/4", ((TextView) card.findViewById(R.id.tvScore2)).getText().toString());
        assertEquals("Match drawn", ((TextView) card.findViewById(R.id.tvResult)).getText().toString());
        // The flag of team 103 arrives from the feed replacement in place of the initials.
        AvatarView flag = card.findViewById(R.id.imgCountry1);
        // The placeholder is not a BitmapDrawable, so this holds only once the loaded flag has
        // replaced it.
        Screens.settle(() -> flag.getDrawable() instanceof BitmapDrawable);
        // The pixel colour shows which team's flag was loaded.
        assertEquals(0xFFF0B414, ((BitmapDrawable) flag.getDrawable()).getBitmap().getPixel(1, 1));

        LinearLayout innings = card.findViewById(R.id.layInningsScoreCard);
        assertEquals(4, innings.getChildCount());
        View first = innings.getChildAt(0);
        assertEquals("Eastvale 1st innings | 210 (68.2)", Screens.texts(first.findViewById(R.id.layTeam)));
        // Exactly three batting rows must show for this innings.
        assertEquals(Arrays.asList("Arun Mehra | 88 | 160 | 11 | 1 | 55.00 | c Rowe b Quill",
                        "Ben Tallis | 54 | 120 | 6 | 0 | 45.00 | lbw b Fenn",
                        "Cal Dorsey | 40 | 72 | 4 | 1 | 55.56 | not out"),
                Screens.rows(first.findViewById(R.id.rvScorecard)));
        assertEquals(Arrays.asList("Ivo Quill | 22.2 | 5 | 61 | 4 | 2.75", "Jon Fenn | 20 | 3 | 70 | 3 | 3.50"),
                Screens.rows(first.findViewById(R.id.rvBowler)));

        // Only the latest innings starts expanded; a tap on a header toggles that card.
        for (int i = 0; i < 4; i++) {
            // Index 3 is the last innings card, and it is the only one expanded at first.
            assertEquals(i == 3 ? View.VISIBLE : View.GONE, innings.getChildAt(i).findViewById(R.id.scorecard).getVisibility());
        }
        first.findViewById(R.id.layTeam).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.scorecard).getVisibility());
        first.findViewById(R.id.layTeam).performClick();
        assertEquals(View.GONE, first.findViewById(R.id.scorecard).getVisibility());

        SwipeRefreshLayout refresh = card.findViewById(R.id.laySwipeRefresh);
        // The refresh listener is read from the layout's private field and called directly, as a
        // pull would call it.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        // Four cards remain, not eight, so a refresh replaces the cards instead of adding more.
        // The spinner must also stop.
        assertEquals(4, innings.getChildCount());
        assertEquals("210 & 150/3", ((TextView) card.findViewById(R.id.tvScore1)).getText().toString());
        assertTrue(!refresh.isRefreshing());
    }

    @Test
    public void scorecardWithInningsABAKeepsTheOtherTeamInSlotTwo() {
        // Match 2008's innings run Eastvale, Westmere, Eastvale, so both Eastvale innings join in
        // slot one.
        View card = Screens.page(openDetails("{\"id\": \"2008\", \"team1\": \"Eastvale\", \"team2\": \"Westmere\"}"), 0)
                .requireView();

        assertEquals("EAS", ((TextView) card.findViewById(R.id.tvCountryName1)).getText().toString());
        assertEquals("300 & 2/0", ((TextView) card.findViewById(R.id.tvScore1)).getText().toString());
        assertEquals("WES", ((TextView) card.findViewById(R.id.tvCountryName2)).getText().toString());
        // Westmere's single innings has no ampersand.
        assertEquals("162", ((TextView) card.findViewById(R.id.tvScore2)).getText().toString());
        // Team 104's own flag arrives in slot 2.
        AvatarView flag = card.findViewById(R.id.imgCountry2);
        Screens.settle(() -> flag.getDrawable() instanceof BitmapDrawable);
        assertEquals(0xFF148C5A, ((BitmapDrawable) flag.getDrawable()).getBitmap().getPixel(1, 1));
        // Three innings give three cards.
        assertEquals(3, ((LinearLayout) card.findViewById(R.id.layInningsScoreCard)).getChildCount());
    }

    @Test
    public void infoTabShowsTheEightMatchRows() {
        LinearLayout info = Screens.page(openDrawnTestFromHome(), 1).requireView().findViewById(R.id.layInfo);

        // Each child of layInfo is one row, read as label | value.
        String[] rows = new String[info.getChildCount()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = Screens.texts(info.getChildAt(i));
        }
        // There are eight rows in this fixed order, from match through referee.
        assertEquals(Arrays.asList("Match | 1st Test, Eastvale vs Westmere", "Series | Westmere tour of Eastvale 2026",
                "Date | 10 Dec 2026, 10:00", "Toss | Eastvale won the toss and chose to bat",
                "Venue | Harbour Oval, Eastvale", "Umpires | P. Grant, S. Hale", "3rd Umpire | T. Ivers",
                "Referee | R. Moss"), Arrays.asList(rows));
    }

    @Test
    public void noScorecardShowsNoTabsAndAFailureShowsAToast() {
        // Match 2002 has no scorecard in the feed, so no adapter or tabs appear, and no toast is
        // shown.
        FragmentActivity details = openDetails("{\"id\": \"2002\", \"team1\": \"Northland\", \"team2\": \"Southport\"}");
        assertNull(((ViewPager) details.findViewById(R.id.view_pager)).getAdapter());
        assertEquals(0, ((TabLayout) details.findViewById(R.id.tabs)).getTabCount());
        assertNull(ShadowToast.getLatestToast());

        // Pointing the service address at an unserved path makes the scorecard request fail.
        // FeedRule sets the address again before the next test.
        ManageServiceURL.Service_Url = feed.baseUrl() + "missing/";
        openDetails("{\"id\": \"2009\"}");
        // A failed scorecard request shows the same toast text as a failed home request.
        assertEquals("Unable to process", ShadowToast.getTextOfLatestToast());
    }
}
