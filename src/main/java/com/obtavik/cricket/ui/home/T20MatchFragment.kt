/*
 * Shows one tab's cricket matches in three horizontal rows (live, upcoming and finished), each
 * with a header that is hidden when its row is empty. newInstance filters the lists by tab title
 * and stores them in the fragment arguments. onCreate reads them back, and onCreateView inflates
 * fragment_t20, looks up the views and fills the rows in a fixed order. Every row reports clicks
 * to this fragment, which opens the match details screen or the tournament schedule for the tapped
 * match.
 */
package com.obtavik.cricket.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obtavik.cricket.R
import com.obtavik.cricket.activity.MatchDetailsActivity
import com.obtavik.cricket.activity.TournamentsSchedule
import com.obtavik.cricket.adapter.CountryAdapter
import com.obtavik.cricket.model.MatchData

class T20MatchFragment : Fragment(),CountryAdapter.BtnClickListener {
    private var tabTitle: String = ""
    // Matches already filtered for the tab, kept in the arguments so that a restored fragment gets
    // them back
    private var liveMatches: ArrayList<MatchData> = ArrayList()
    private var upcomingMatches: ArrayList<MatchData> = ArrayList()
    private var recentMatches: ArrayList<MatchData> = ArrayList()

    private var divAd: LinearLayout? = null
    private var rvMatches: RecyclerView? = null
    private var rvUpcomingMatches: RecyclerView? = null
    private var rvCompletedMatches: RecyclerView? = null

    private var tvLiveMatches: TextView? = null
    private var tvUpcomingMatches: TextView? = null
    private var tvCompletedMatches: TextView? = null
    private var tvNoMatches: TextView? = null


    companion object {

        private const val ARG_TAB_TITLE = "tabTitle"

        /**
         * Create the fragment only through this method, because onCreate casts each stored list to
         * a non-null type and would throw if a key were missing. The Bundle is attached before the
         * lists are added, which works because the fragment holds that same Bundle object.
         */
        @JvmStatic fun newInstance(
            liveMatches: ArrayList<MatchData>,
            upcomingMatches: ArrayList<MatchData>,
            recentMatches: ArrayList<MatchData>,
            tabTitle: String,
        ): T20MatchFragment {
            val fragment = T20MatchFragment()
            val args = Bundle()
            args.putString(ARG_TAB_TITLE, tabTitle)
            fragment.arguments = args

            args.putSerializable("liveMatches", MatchData.getMatchesByTabType(liveMatches,tabTitle))
            args.putSerializable("upcomingMatches", MatchData.getMatchesByTabType(upcomingMatches,tabTitle))
            args.putSerializable("recentMatches", MatchData.getMatchesByTabType(recentMatches,tabTitle))

            return fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // toString on the nullable result turns an absent title into the text "null" rather
            // than leaving it null.
            tabTitle = it.getString(ARG_TAB_TITLE).toString()
            // These unchecked casts rely on newInstance having stored an ArrayList of MatchData
            // under each key.
            liveMatches = it.getSerializable("liveMatches") as ArrayList<MatchData>
            upcomingMatches = it.getSerializable("upcomingMatches") as ArrayList<MatchData>
            recentMatches = it.getSerializable("recentMatches") as ArrayList<MatchData>
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_t20, container, false)
        // Views must be found before the rows are filled, since the setup methods reach them only
        // through nullable fields and quietly do nothing while those are null.
        findIDs(root)
        manageMatchesAdapter()
        return root
    }

    private fun findIDs(root: View) {

        divAd = root.findViewById(R.id.divAd)
        rvMatches = root.findViewById(R.id.rvMatches)
        rvUpcomingMatches = root.findViewById(R.id.rvUpcomingMatches)
        rvCompletedMatches = root.findViewById(R.id.rvCompletedMatches)

        tvLiveMatches = root.findViewById(R.id.tvLiveMatches)
        tvUpcomingMatches = root.findViewById(R.id.tvUpcomingMatches)
        tvCompletedMatches = root.findViewById(R.id.tvCompletedMatches)
        tvNoMatches = root.findViewById(R.id.tvNoMatches)
    }

    /**
     * The position is ignored, and the tapped match is put into the intent under "matchData" for
     * MatchDetailsActivity.
     */
    override fun onBtnClick(position: Int, matchData: MatchData) {
        startActivity(
            Intent(
                activity, MatchDetailsActivity::class.java
            ).putExtra(
                "matchData", matchData
            )
        )
    }

    /**
     * Uses the same extra key as onBtnClick but opens the tournament schedule.
     */
    override fun onMoreMatches(position: Int, matchData: MatchData) {
        startActivity(
            Intent(
                activity, TournamentsSchedule::class.java
            ).putExtra(
                "matchData", matchData
            )
        )
    }

    /**
     * Finished matches are set up last because that branch reads the header visibility set by the
     * two calls above, so moving it earlier would stop the no-matches text from ever showing.
     */
    private fun manageMatchesAdapter() {
        setUpMatchAdapter()
        setupUpcomingMatchesAdapter()
        setFinishedMatchesAdapter()
    }

    private fun setUpMatchAdapter() {
        // An empty list only hides the header, and this RecyclerView gets no layout manager or
        // adapter.
        if (liveMatches.isEmpty()) {
            tvLiveMatches?.visibility = View.GONE
        } else {
            // Horizontal. With reverseLayout true, position 0 sits at the end
            // edge, and scrollToPosition(0) brings it into view.
            rvMatches?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, true)
            // activity is null only while the fragment is detached, in which case the adapter is
            // null and the row stays blank. Passing this routes every click in the row to
            // onBtnClick and onMoreMatches.
            val countryAdapter = activity?.let {
                CountryAdapter(
                    liveMatches,
                    it,
                    this,
                    true
                )
            }
            rvMatches?.adapter = countryAdapter
            rvMatches?.scrollToPosition(0)
        }
    }

    private fun setupUpcomingMatchesAdapter() {
        if (upcomingMatches.isEmpty()) {
            tvUpcomingMatches?.visibility = View.GONE
        } else {
            rvUpcomingMatches?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, true)
            val countryAdapter = activity?.let {
                CountryAdapter(
                    upcomingMatches,
                    it,
                    this,
                    true
                )
            }
            rvUpcomingMatches?.adapter = countryAdapter
            rvUpcomingMatches?.scrollToPosition(0)
        }
    }

    private fun setFinishedMatchesAdapter() {
        if (recentMatches.isEmpty()) {
            tvCompletedMatches?.visibility = View.GONE
            // The two nested ifs act as one AND, so the no-matches text appears only when all
            // three lists are empty. With live empty, two upcoming matches and finished empty,
            // tvUpcomingMatches stays visible and tvNoMatches is left unchanged.
            if (tvLiveMatches?.visibility == View.GONE)if (tvUpcomingMatches?.visibility == View.GONE)tvNoMatches?.visibility = View.VISIBLE
        } else {
            rvCompletedMatches?.layoutManager = LinearLayoutManager(
                activity,
                LinearLayoutManager.HORIZONTAL,
                true
            )
            val countryAdapter = activity?.let {
                CountryAdapter(
                    recentMatches,
                    it,
                    this,
                    true
                )
            }
            rvCompletedMatches?.adapter = countryAdapter
            rvCompletedMatches?.scrollToPosition(0)
        }
    }
}
