package com.obtavik.cricket;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obtavik.cricket.activity.PlayerDetails;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class PlayerDetailsTest {
    @Rule
    public FeedRule feed = new FeedRule();

    /**
     * Starts the screen as the system does, by its component and the int extra "pid".
     */
    private FragmentActivity open(int pid) {
        FragmentActivity player = Screens.start(intent(pid));
        Screens.settle(() -> !ShadowDialog.getLatestDialog().isShowing());
        return player;
    }

    private static Intent intent(int pid) {
        return new Intent().setClassName(RuntimeEnvironment.getApplication(), PlayerDetails.class.getName())
                .putExtra("pid", pid);
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePlayersInfoBattingAndBowlingTabs() {
        FragmentActivity player = open(1001);

        assertEquals("Arun Mehra", text(player.getWindow().getDecorView(), R.id.title));
        TabLayout tabs = player.findViewById(R.id.tabs);
        assertEquals("Info Batting Bowling", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " "
                + tabs.getTabAt(2).getText());

        View info = Screens.page(player, 0).requireView();
        assertNotNull(((ImageView) info.findViewById(R.id.imgProfile)).getDrawable());
        assertEquals("Arun Kumar Mehra | Eastvale | Arun Kumar Mehra | 3 March 1996, Harbour Town | Top-order batter"
                        + " | Right-hand bat | Right-arm offbreak | An opening batter.Captain since 2025.",
                String.join(" | ", text(info, R.id.tvProfileName), text(info, R.id.tvTeamName),
                        text(info, R.id.tvFullName), text(info, R.id.tvBorn), text(info, R.id.tvRole),
                        text(info, R.id.tvBattingStyle), text(info, R.id.tvBowlingStyle), text(info, R.id.tvInfo)));

        List<String> batting = Screens.rows(Screens.page(player, 1).requireView().findViewById(R.id.rvBatting));
        assertEquals(12, batting.size());
        assertEquals("Matches | 24 | 40 | 15 | 60 | 70", batting.get(0));
        assertEquals("100s | 5 | 3 | 0 | 11 | 5", batting.get(11));

        View bowlingPage = Screens.page(player, 2).requireView();
        assertEquals("Bowling", text(bowlingPage, R.id.tvHeading));
        List<String> bowling = Screens.rows(bowlingPage.findViewById(R.id.rvBatting));
        assertEquals(13, bowling.size());
        assertEquals("Wickets | 6 | 8 | 1 | 21 | 18", bowling.get(4));
        assertEquals("10w | 0 | 0 | 0 | 0 | 0", bowling.get(12));
    }

    @Test
    public void missingFormatsAndValuesShowADashAndAnUnknownIdAToast() {
        FragmentActivity player = open(1002);
        View info = Screens.page(player, 0).requireView();
        assertEquals("- | -", text(info, R.id.tvBorn) + " | " + text(info, R.id.tvBowlingStyle));
        assertEquals("Matches | 9 | - | - | 30 | -",
                Screens.rows(Screens.page(player, 1).requireView().findViewById(R.id.rvBatting)).get(0));
        assertEquals("10w | - | - | - | 1 | -",
                Screens.rows(Screens.page(player, 2).requireView().findViewById(R.id.rvBatting)).get(12));
        assertNull(ShadowToast.getLatestToast());

        player = open(9999);
        assertEquals("Unable to process", ShadowToast.getTextOfLatestToast());
        assertNull(((ViewPager) player.findViewById(R.id.view_pager)).getAdapter());
    }

    @Test
    public void aRestoredScreenKeepsItsOwnPlayerAfterAnotherWasOpened() {
        ActivityController<PlayerDetails> first = Robolectric.buildActivity(PlayerDetails.class, intent(1001)).setup();
        Screens.settle(() -> !ShadowDialog.getLatestDialog().isShowing());
        Bundle saved = new Bundle();
        first.pause().stop().saveInstanceState(saved).destroy();
        open(1002);

        FragmentActivity restored = Robolectric.buildActivity(PlayerDetails.class, intent(1001)).setup(saved).get();
        Screens.settle(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Arun Kumar Mehra", text(Screens.page(restored, 0).requireView(), R.id.tvProfileName));
        assertEquals("Matches | 24 | 40 | 15 | 60 | 70",
                Screens.rows(Screens.page(restored, 1).requireView().findViewById(R.id.rvBatting)).get(0));
    }
}
