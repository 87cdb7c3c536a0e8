package com.obtavik.cricket.ui.main;

import android.content.Context;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obtavik.cricket.R;
import com.obtavik.cricket.model.PlayerData;

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public class PlayerDetailsViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Five titles are declared, but getCount limits the pages to the first three, so only indices
     * 0 to 2 are read.
     */
    @StringRes
    private static final int[] TAB_TITLES = new int[]{R.string.Info, R.string.Batting, R.string.Bowling, R.string.Career, R.string.News};
    private final Context mContext;
    private PlayerData playerData;

    public PlayerDetailsViewPagerAdapter(Context context, FragmentManager fm, PlayerData playerData) {
        super(fm);
        mContext = context;
        this.playerData = playerData;
    }

    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.
        if (position == 0) {
            // The section number is one-based: page 0 passes 1.
            return PlayerInfoFragment.newInstance(position + 1, playerData);
        } else if (position == 1) {
            // Each page keeps the player in its own arguments.
            return BattingFragment.newInstance(playerData);
        } else if (position == 2) {
            return BowlingFragment.newInstance(playerData);
        } else {
            // Any position other than 0, 1 and 2 also gets an info page.
            return PlayerInfoFragment.newInstance(position + 1, playerData);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mContext.getResources().getString(TAB_TITLES[position]);
    }

    /**
     * Must stay at or below TAB_TITLES.length. Keeping it at 3 bounds getItem to the first three
     * branches.
     */
    @Override
    public int getCount() {
        // Show 3 total pages.
        return 3;
    }
}
