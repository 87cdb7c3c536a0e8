/*
 * Loads one match's full scorecard from the web service and shows it as tabbed pages. onCreate
 * sets the layout first. getScoreCard then reads the match passed in the intent and sends a GET
 * request for its id. On success it hands the JSON to parseScoreCard, which builds the pager
 * adapter and links the tabs to it.
 */
package com.obtavik.cricket.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.obtavik.cricket.R
import com.obtavik.cricket.adapter.MatchDetailsViewPagerAdapter
import com.obtavik.cricket.model.MatchData
import com.obtavik.cricket.model.ScoreCardData
import com.obtavik.cricket.utility.Common
import com.obtavik.cricket.utility.Enumration
import com.obtavik.cricket.utility.ManageServiceURL
import com.obtavik.cricket.utility.WSAPICall

class MatchDetailsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_match_detail)

        Common.SetStatusBarColor(this)
        getScoreCard()
    }

    private fun getScoreCard() {
        // The "matchData" extra must be present, because the cast throws if it is missing.
        val matchData = intent.getSerializableExtra("matchData") as MatchData
        val wsApiCall = WSAPICall(this, Enumration.RequestType.GET, true)
        wsApiCall.execute(ManageServiceURL.getFullScoreCard(matchData.id))
        wsApiCall.setOnExecutResponse(object : WSAPICall.OnExecutResponse {
            override fun onSuccess(response: String) {
                // A body equal to "None" in any letter case is ignored, so the pager stays empty
                // and no message appears.
                if (!response.equals("None", true)) {
                    // With team1 "A" and team2 "B" the title passed on is "A vs B".
                    parseScoreCard(response, matchData.team1 + " vs " + matchData.team2)
                }
            }

            override fun onFailure(response: String) {
                Common.DisplayToast(this@MatchDetailsActivity, response)
            }

        })
    }

    private fun parseScoreCard(response: String, title: String) {
        val scoreCardData: ScoreCardData = ScoreCardData.fromJson(response)
        val adapter = MatchDetailsViewPagerAdapter(this, supportFragmentManager, scoreCardData, title)
        val viewPager: ViewPager = findViewById(R.id.view_pager)
        viewPager.adapter = adapter
        val tabs: TabLayout = findViewById(R.id.tabs)
        // setupWithViewPager creates one tab per adapter page and takes the tab titles from the
        // adapter.
        tabs.setupWithViewPager(viewPager)
    }
}
