package com.obtavik.cricket;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.obtavik.cricket.activity.MatchDetailsActivity;
import com.obtavik.cricket.activity.TournamentsSchedule;
import com.obtavik.cricket.model.MatchData;
import com.obtavik.cricket.utility.ADsmanager;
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
public class TournamentsScheduleTest {
    @Rule
    public FeedRule feed = new FeedRule();

    /**
     * The shared interstitial, counting the loads it is asked for.
     */
    static class CountingAd extends InterstitialAd {
        int loads;

        CountingAd() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public void loadAd(AdRequest adRequest) {
            loads++;
        }
    }

    @Test
    public void moreOpensTheTournamentsMatchesAndATapOpensItsDetails() {
        FragmentActivity home = Screens.launchToHome();
        View page = Screens.page(home, 0).requireView();
        Screens.row(page.findViewById(R.id.rvMatches), 0).findViewById(R.id.imgMoreMatches).performClick();
        Intent more = shadowOf(home).getNextStartedActivity();
        assertEquals(TournamentsSchedule.class.getName(), more.getComponent().getClassName());
        FragmentActivity schedule = Screens.start(more);
        RecyclerView list = schedule.findViewById(R.id.rvTournamentsSchedule);
        Screens.settle(() -> list.getAdapter() != null);

        assertEquals("Northland tour of Southport 2026", schedule.getTitle().toString());
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).getReverseLayout());
        assertEquals(Arrays.asList(
                "ODI | Northland tour of Southport 2026 | Northland | Southport | Southport need 112 runs in 96 balls",
                "ODI | Northland tour of Southport 2026 | Northland | Southport | Starts 20 Dec, 09:30",
                "ODI | Northland tour of Southport 2026 | Northland | Southport | Northland won by 5 wickets",
                "Test | Northland tour of Southport 2026 | Southport | Northland | Starts 27 Dec, 10:00"),
                Screens.rows(list));

        CountingAd ad = new CountingAd();
        ReflectionHelpers.setStaticField(ADsmanager.class, "sharedInterstitialAd", ad);
        Screens.row(list, 2).findViewById(R.id.layMatches).performClick();
        Intent details = shadowOf(schedule).getNextStartedActivity();
        assertEquals(MatchDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("2003", ((MatchData) details.getSerializableExtra("matchData")).getId());
        assertEquals(1, ad.loads);

        schedule.onBackPressed();
        assertTrue(schedule.isFinishing());
        assertEquals(2, ad.loads);
    }

    @Test
    public void noneLeavesTheListEmptyAndAFailureShowsAToast() {
        RecyclerView list = openSchedule("{\"tournamentName\": \"Nowhere Cup\", \"tournamentId\": \"999\"}")
                .findViewById(R.id.rvTournamentsSchedule);
        assertNull(list.getAdapter());
        assertNull(ShadowToast.getLatestToast());

        ManageServiceURL.Service_Url = feed.baseUrl() + "missing/";
        openSchedule("{\"tournamentName\": \"Nowhere Cup\", \"tournamentId\": \"501\"}");
        assertEquals("Unable to process", ShadowToast.getTextOfLatestToast());
    }

    private FragmentActivity openSchedule(String matchJson) {
        FragmentActivity schedule = Screens.start(new Intent(RuntimeEnvironment.getApplication(), TournamentsSchedule.class)
                .putExtra("matchData", MatchData.fromJson(matchJson)));
        Screens.settle(() -> !ShadowDialog.getLatestDialog().isShowing());
        return schedule;
    }
}
