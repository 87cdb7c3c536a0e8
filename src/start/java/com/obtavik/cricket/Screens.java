package com.obtavik.cricket;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cricketfeed.FeedServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric, its host here, against the feed replacement, and reads back
 * what its screens show. Used by StartApp and by the tests.
 */
public final class Screens {
    private Screens() {
    }

    /**
     * Starts the feed replacement and points the database replacement's root at it.
     */
    public static FeedServer startFeed() throws Exception {
        FeedServer feed = FeedServer.start();
        System.setProperty("firebase.database.root", feed.rootDocument());
        return feed;
    }

    /**
     * Starts the launcher activity as a launcher does, lets the 1000 ms splash pass, starts what it
     * started and waits until the home screen's tabs are built.
     */
    public static FragmentActivity launchToHome() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = start(launcher);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        if (!splash.isFinishing()) {
            throw new AssertionError("the splash did not finish");
        }
        FragmentActivity home = (FragmentActivity) start(shadowOf(splash).getNextStartedActivity());
        ViewPager pager = home.findViewById(R.id.view_pager);
        settle(() -> pager.getAdapter() != null);
        return home;
    }

    /**
     * Starts the activity an intent names, through its whole start-up.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper while requests finish on their own threads, until done holds.
     */
    public static void settle(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("the screen did not settle in 20 s");
    }

    /**
     * The fragment a FragmentPagerAdapter shows at a position, after bringing it into view. The
     * home screen's pages belong to HomeFragment, the other screens' to their activity.
     */
    public static Fragment page(FragmentActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        pager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.homeFragment);
        return (home != null ? home.getChildFragmentManager() : activity.getSupportFragmentManager())
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
    }

    /**
     * Every row of a list, bound by the list's own adapter, as the texts of its visible text views.
     */
    public static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            rows.add(texts(row(list, i)));
        }
        return rows;
    }

    /**
     * The row view at a position, bound by the list's own adapter as the list would bind it.
     */
    public static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * The texts of the visible text views under a view, in layout order, joined by " | ".
     */
    public static String texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return String.join(" | ", texts);
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * The home screen as text: each tab's title, then its visible headings with their match rows,
     * or its "no matches" label.
     */
    public static String describeHome(FragmentActivity home) {
        TabLayout tabs = home.findViewById(R.id.tabs);
        StringBuilder out = new StringBuilder();
        for (int t = 0; t < tabs.getTabCount(); t++) {
            View page = page(home, t).requireView();
            out.append("[").append(tabs.getTabAt(t).getText()).append("]\n");
            int[][] sections = {{R.id.tvLiveMatches, R.id.rvMatches}, {R.id.tvUpcomingMatches, R.id.rvUpcomingMatches},
                    {R.id.tvCompletedMatches, R.id.rvCompletedMatches}};
            for (int[] section : sections) {
                TextView heading = page.findViewById(section[0]);
                if (heading.getVisibility() == View.VISIBLE) {
                    out.append("  ").append(heading.getText()).append("\n");
                    for (String row : rows(page.findViewById(section[1]))) {
                        out.append("    ").append(row).append("\n");
                    }
                }
            }
            TextView none = page.findViewById(R.id.tvNoMatches);
            if (none.getVisibility() == View.VISIBLE) {
                out.append("  ").append(none.getText()).append("\n");
            }
        }
        return out.toString();
    }
}
