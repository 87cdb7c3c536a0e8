/*
 * Shows the match schedule of the tournament that the passed match belongs to, and opens match
 * details or other schedules from it. onCreate binds the list, starts the schedule request and
 * loads an interstitial ad. A successful response is parsed into matches and handed to the list
 * adapter, whose callbacks come back to onBtnClick and onMoreMatches. The ad loaded here is shown
 * when a match is opened and when leaving with back.
 */
package com.obtavik.cricket.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.InterstitialAd
import com.obtavik.cricket.R
import com.obtavik.cricket.adapter.CountryAdapter
import com.obtavik.cricket.model.MatchData
import com.obtavik.cricket.utility.ADsmanager
import com.obtavik.cricket.utility.Common
import com.obtavik.cricket.utility.Enumration
import com.obtavik.cricket.utility.ManageServiceURL
import com.obtavik.cricket.utility.WSAPICall

class TournamentsSchedule : AppCompatActivity(), CountryAdapter.BtnClickListener {
    lateinit var rvTournamentsSchedule:RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tournament_schedule)
        Common.SetStatusBarColor(this)
        rvTournamentsSchedule = findViewById(R.id.rvTournamentsSchedule)

        getLiveMatches()
        ADsmanager.GetInterstitialAd(this,InterstitialAd(this))

    }

    private fun getLiveMatches() {
        val matchData = intent.getSerializableExtra("matchData") as MatchData
        // The action bar title becomes the tournament's name before the request returns.
        title = matchData.tournamentName
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val wsApiCall = WSAPICall(this, Enumration.RequestType.GET, true)
        wsApiCall.execute(ManageServiceURL.getScheduleFromTournamentId(matchData.tournamentId))
        wsApiCall.setOnExecutResponse(object : WSAPICall.OnExecutResponse {
            override fun onSuccess(response: String) {
                // A response equal to "None", ignoring case, leaves the list empty and shows no
                // message.
                if (!response.equals("None", true)) {
                   manageScheduleAdapter(response)
                }
            }

            override fun onFailure(response: String) {
                Common.DisplayToast(this@TournamentsSchedule, response)
            }

        })
    }

    private fun manageScheduleAdapter(response: String) {
        val matchData = MatchData.fromJson(response)
        val scheduleData = matchData.schedule
        val matchArrayList = scheduleData.matches
        // reverseLayout is true, so position 0 is drawn at the bottom, and scrollToPosition(0)
        // below brings that end into view.
        rvTournamentsSchedule.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, true)
        val matchAdapter = CountryAdapter(matchArrayList, this, this, false)
        rvTournamentsSchedule.adapter = matchAdapter
        rvTournamentsSchedule.scrollToPosition(0)

    }

    override fun onBtnClick(position: Int, matchData: MatchData) {
        ADsmanager.ShowInterstitialAd(this)
        startActivity(Intent(this@TournamentsSchedule, MatchDetailsActivity::class.java).putExtra("matchData", matchData))
    }

    override fun onMoreMatches(position: Int, matchData: MatchData) {
        // Opens a new instance of this same screen for the tapped match, which reloads the
        // schedule for that match's tournamentId.
        startActivity(Intent(this@TournamentsSchedule, TournamentsSchedule::class.java).putExtra("matchData", matchData))
    }

    override fun onBackPressed() {
        // The ad is asked to show only after the default back handling has run.
        super.onBackPressed()
        ADsmanager.ShowInterstitialAd(this)
    }
}
