/*
 * Supplies the two pages of a match screen, a scorecard and an info page, both built from the same
 * ScoreCardData, and sets the hosting activity's title when the adapter is constructed.
 */
package com.obtavik.cricket.adapter;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.gms.ads.InterstitialAd;
import com.obtavik.cricket.R;
import com.obtavik.cricket.fragment.LiveMatchInfoFragment;
import com.obtavik.cricket.fragment.ScoreCardFragment;
import com.obtavik.cricket.model.ScoreCardData;
import com.obtavik.cricket.utility.ADsmanager;

public class MatchDetailsViewPagerAdapter extends FragmentPagerAdapter {

    @StringRes
    private static final int[] TAB_TITLES = new int[]{R.string.scorecard,  R.string.info};
    private final Context mContext;
    private  ScoreCardData scoreCardData;

    public MatchDetailsViewPagerAdapter(Activity context, FragmentManager fm, ScoreCardData scoreCardData, String title) {
        // With this behavior only the page on screen is resumed, and neighbouring pages stay at
        // most started.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.scoreCardData = scoreCardData;
        context.setTitle(title);
        mContext = context;

    }

    @Override
    public Fragment getItem(int position) {
        // Runs on every page creation, and FragmentPagerAdapter calls getItem only when the
        // fragment for that position is not already held by the FragmentManager.
        ADsmanager.GetInterstitialAd(mContext, new InterstitialAd(mContext));
        if(position ==0){
            return ScoreCardFragment.newInstance(position,scoreCardData);
        }
        // Any position other than 0, which with two pages means 1, gives the info page.
        return LiveMatchInfoFragment.newInstance(position,scoreCardData);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return mContext.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        return TAB_TITLES.length;
    }
}
