/*
 * Shows a cricket match scorecard: one expandable card per innings with batting and bowling rows,
 * a header with both teams' flags, short names and joined scores, the match result, plus banner
 * and interstitial ads. newInstance stores the ScoreCardData in the companion object, and
 * onCreateView binds the views through findIds before building from that stored data.
 * manageBattingScoreCard walks the team entries in list order, hands each innings to
 * manageBowlingScoreCard to append its card, and collects scores per teamId for
 * setUpInningWiseScore. Swipe-to-refresh reruns the same build from the same stored data.
 */
package com.obtavik.cricket.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.google.android.gms.ads.InterstitialAd
import com.obtavik.cricket.R
import com.obtavik.cricket.model.ScoreCardData
import com.obtavik.cricket.model.TeamWiseScoreCardData
import com.obtavik.cricket.ui.custom.AvatarPlaceholder
import com.obtavik.cricket.ui.custom.AvatarView
import com.obtavik.cricket.ui.custom.TeamWiseScoreCard
import com.obtavik.cricket.utility.ADsmanager
import com.obtavik.cricket.utility.ManageServiceURL

class ScoreCardFragment : Fragment() {

    /**
     * Maps each teamId to all of that team's innings scores joined with " & ". It is replaced at
     * the start of every build so a refresh does not append to earlier scores.
     */
    private var teamwiseScoreHashMap: HashMap<String, String> = HashMap()

    private var divAd: LinearLayout? = null
    private var imgCountry1: AvatarView? = null
    private var imgCountry2: AvatarView? = null
    private var tvCountryName1: TextView? = null
    private var tvCountryName2: TextView? = null
    private lateinit var laySwipeRefresh: SwipeRefreshLayout
    private var layInningsScoreCard: LinearLayout? = null
    private var tvResult: TextView? = null
    private var tvScore1: TextView? = null
    private var tvScore2: TextView? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_scorecard, container, false)

        // Must run before the build and the refresh listener, because laySwipeRefresh is lateinit
        // and every build step reads these views.
        findIds(root)

        //INITIALIZE ADS
        ADsmanager.BannerDone(activity, divAd)
        ADsmanager.GetInterstitialAd(activity, InterstitialAd(activity))

        //LOAD DATA
        scoreCardData?.let { manageBattingScoreCard(it) }

        //RELOAD DATA ON SWIPE DOWN
        laySwipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                laySwipeRefresh.isRefreshing = true
                scoreCardData?.let { manageBattingScoreCard(it) }
            }
        })

        return root
    }

    private fun findIds(root: View) {
        divAd = root.findViewById(R.id.divAd)

        imgCountry1 = root.findViewById(R.id.imgCountry1)
        imgCountry2 = root.findViewById(R.id.imgCountry2)

        tvCountryName1 = root.findViewById(R.id.tvCountryName1)
        tvCountryName2 = root.findViewById(R.id.tvCountryName2)

        layInningsScoreCard = root.findViewById(R.id.layInningsScoreCard)
        tvResult = root.findViewById(R.id.tvResult)
        tvScore1 = root.findViewById(R.id.tvScore1)
        tvScore2 = root.findViewById(R.id.tvScore2)
        laySwipeRefresh = root.findViewById(R.id.laySwipeRefresh)
    }

    /**
     * Rebuilds the whole scorecard; each entry in teams is one innings, so a team can appear more
     * than once.
     */
    private fun manageBattingScoreCard(scoreCardData: ScoreCardData) {

        // Clears earlier cards so a refresh replaces them instead of stacking duplicates.
        layInningsScoreCard?.removeAllViews()
        teamwiseScoreHashMap = HashMap()

        for (m in 0 until scoreCardData.scorecard.teams.size) {

            val battingRows = ArrayList<TeamWiseScoreCardData>()

            val data = scoreCardData.scorecard.teams[m]
            val batsman = data.batsman
            val name = data.name

            // The !! throws if a team entry has no batsman list.
            for (z in batsman!!.indices) {
                val batting = batsman[z]

                // Rows whose id prints as "0" are skipped; comparing the string form works
                // whatever type id has.
                if (batting.id.toString() != "0") {
                    battingRows.add(TeamWiseScoreCardData(batting.name, batting.balls, batting.runs,
                            batting.fours, batting.sixes, batting.strikeRate, batting.id, batting.out))
                }
            }

            // Cards are appended in the same order as teams, before this innings' score is
            // recorded.
            manageBowlingScoreCard(data, ScoreCardData(battingRows, name))

            // A team batting twice gets both innings scores joined
            if (teamwiseScoreHashMap.containsKey(data.teamId)) {
                // Example: teamId "X" with scores "150/10" and then "120/3" ends as "150/10 &
                // 120/3".
                teamwiseScoreHashMap[data.teamId] = teamwiseScoreHashMap[data.teamId] + " & " + data.score
            } else {
                teamwiseScoreHashMap[data.teamId] = data.score
            }
        }

        setUpInningWiseScore(scoreCardData)
    }

    /**
     * Slot 1 always gets teams[0], since the first pass takes it. Later entries of the same team
     * are ignored. Each entry of any other team overwrites slot 2 with that team's joined string,
     * so the text ends the same. With only one team, slot 2 keeps its earlier text.
     */
    private fun setUpInningWiseScore(scoreCardData: ScoreCardData) {

        var isFlagSet = false

        for (m in 0 until scoreCardData.scorecard.teams.size) {
            val data = scoreCardData.scorecard.teams[m]

            // The first team in the list fills slot 1 and the other team fills slot 2, each with
            // all of its scores joined: innings A, B, A show A in slot 1 and B in slot 2.
            if (!isFlagSet) {
                isFlagSet = true
                loadImageUsingGlideTeamFlag(activity, data, imgCountry1, tvCountryName1)
                tvScore1?.text = teamwiseScoreHashMap[scoreCardData.scorecard.teams[m].teamId]
            } else if (data.teamId != scoreCardData.scorecard.teams[0].teamId) {
                loadImageUsingGlideTeamFlag(activity, data, imgCountry2, tvCountryName2)
                tvScore2?.text = teamwiseScoreHashMap[scoreCardData.scorecard.teams[m].teamId]
            }
        }

        tvResult?.text = scoreCardData.scorecard.match.result
        // Ends the indicator that onRefresh started; on the first load it is already off.
        laySwipeRefresh.isRefreshing = false
    }

    /**
     * Bowling fields fill the constructor slots that batting rows use for balls, runs, fours,
     * sixes and strike rate, with true in the slot where batting passes out.
     */
    private fun manageBowlingScoreCard(teamWiseScoreCardData: TeamWiseScoreCardData, battingData: ScoreCardData) {

        val bowlingRows = ArrayList<TeamWiseScoreCardData>()
        val bowler = teamWiseScoreCardData.bowler

        for (r in bowler!!.indices) {
            val bowling = bowler[r]

            if (bowling.id.toString() != "0") {
                bowlingRows.add(TeamWiseScoreCardData(bowling.name, bowling.runs, bowling.overs, bowling.madin,
                        bowling.wickets, bowling.eco, bowling.id, true))
            }
        }

        // Reads the companion data rather than a parameter; if that data is null, null != "" holds
        // and the card is still added.
        if (scoreCardData?.scorecard?.match?.toss1 != "") {
            layInningsScoreCard?.addView(TeamWiseScoreCard(
                    activity, battingData, ScoreCardData(bowlingRows, ""), teamWiseScoreCardData))

            // Rewires every card after each addition, so the newest card ends up expanded and the
            // earlier ones collapsed.
            manageInningClick()
        }

        //SHOW INTERSTITIAL ADS
        ADsmanager.ShowInterstitialAd(activity)
    }

    private fun manageInningClick() {
        val count = layInningsScoreCard!!.childCount

        for (i in 0..count) {

            val scoreCard = layInningsScoreCard?.getChildAt(i)

            if (scoreCard is TeamWiseScoreCard) {
                scoreCard.setPosition(i)

                // Only the latest innings starts expanded
                if (i == count - 1) {
                    scoreCard.manageVisibility()
                } else {
                    scoreCard.visibilityGone()
                }
                // Each listener captures its card's index i; when a click reports a position, this
                // card expands only if i equals it and collapses otherwise.
                scoreCard.setOnInningClick(
                        object : TeamWiseScoreCard.OnInningClick {
                            override fun onInningClick(clickedPosition: Int) {

                                if (i == clickedPosition) {
                                    scoreCard.manageVisibility()
                                } else {
                                    scoreCard.visibilityGone()
                                }
                            }
                        })
            }
        }
    }


    /**
     * Puts the team's short name in the text view, then loads the flag from a URL built from
     * teamId. An AvatarPlaceholder made from the short name shows until the image arrives. The !!
     * calls throw if the context or the flag view is null.
     */
    private fun loadImageUsingGlideTeamFlag(context: Context?, teamData: TeamWiseScoreCardData, flagView: ImageView?, countryName: TextView?) {

        val avatar = AvatarPlaceholder(teamData.smallname, 30)
        countryName?.text = teamData.smallname
        Glide.with(context!!)
                .load(ManageServiceURL.getTeamWiseFlag(teamData.teamId))
                .centerInside()
                .placeholder(avatar)
                .into(flagView!!)
    }

    companion object {

        private const val ARG_SECTION_NUMBER = "section_number"
        /**
         * Lives in the companion, so every instance shares the last value passed to newInstance.
         * It is not written into the arguments bundle.
         */
        private var scoreCardData: ScoreCardData? = null

        @JvmStatic
        fun newInstance(index: Int, scoreCardData1: ScoreCardData): ScoreCardFragment {

            val fragment = ScoreCardFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_SECTION_NUMBER, index)
            // Overwrites the shared data for every existing instance, including on their next
            // refresh.
            scoreCardData = scoreCardData1
            fragment.arguments = bundle

            return fragment
        }
    }

}
