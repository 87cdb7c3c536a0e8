/*
 * Supplies three match tabs: position 0 is ODI, 1 is T20 leagues and 2 is Test. Every tab's
 * fragment gets the same three match lists plus its tab title. Creating any page's fragment also
 * calls ADsmanager.BannerDone with divAd. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the
 * visible page's fragment reaches RESUMED; the others stop at STARTED.
 */
package com.obtavik.cricket.ui.home;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obtavik.cricket.R;
import com.obtavik.cricket.model.MatchData;
import com.obtavik.cricket.utility.ADsmanager;

import java.util.ArrayList;

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public class RecentMatchesPagerAdapter extends FragmentPagerAdapter {

    /**
     * The order of this array fixes the position-to-tab mapping used by getItem, getPageTitle and
     * getCount.
     */
    @StringRes
    private static final int[] TAB_TITLES = new int[]{R.string.odi, R.string.t20leagues, R.string.test};
    private LinearLayout divAd;
    private final Context mContext;
    /**
     * The same three list references are handed to every page fragment's newInstance.
     */
    private ArrayList<MatchData> liveMatches, recentMatches, upcomingMatches;


    public RecentMatchesPagerAdapter(Context context, FragmentManager fm, ArrayList<MatchData> liveMatches,
                                     ArrayList<MatchData> upcomingMatches,
                                     ArrayList<MatchData> recentMatches, LinearLayout divAd) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mContext = context;
        this.liveMatches = liveMatches;
        this.upcomingMatches = upcomingMatches;
        this.recentMatches = recentMatches;
        this.divAd = divAd;

    }

    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.
        ADsmanager.BannerDone(mContext, divAd);
        // FragmentPagerAdapter calls getItem only when no fragment exists yet for a position, so
        // the banner call above runs once per created page, not on every swipe.
        Fragment fragment = null;
        // Position 0, and any position other than 1 or 2, falls through to the ODI fragment.
        if (position == 1) {
            fragment = T20MatchFragment.newInstance(liveMatches, upcomingMatches, recentMatches, mContext.getResources().getString(TAB_TITLES[position]));
        } else if (position == 2) {
            fragment = TestMatchFragment.newInstance(liveMatches, upcomingMatches, recentMatches, mContext.getResources().getString(TAB_TITLES[position]));
        } else {
            fragment = ODIMatchFragment.newInstance(liveMatches, upcomingMatches, recentMatches, mContext.getResources().getString(TAB_TITLES[position]));
        }
        return fragment;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // The position must be 0 to 2; any other value throws ArrayIndexOutOfBoundsException.
        return mContext.getResources().getString(TAB_TITLES[position]);
    }

    /**
     * One page per entry of TAB_TITLES.
     */
    @Override
    public int getCount() {
        return TAB_TITLES.length;
    }
}
