/*
 * Displays one tab's matches in three horizontal lists: live, upcoming and completed. newInstance
 * filters the caller's full lists by the tab title through MatchData.getMatchesByTabType and
 * stores the results in the fragment arguments. onCreate reads them back, and each onCreateView
 * inflates the layout, looks up the views and builds the three adapters. An empty list hides its
 * heading, and the no-matches message is shown only when all three lists are empty.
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

/**
 * Shows the live, upcoming and completed matches of one tab.
 */
class ODIMatchFragment : Fragment(), CountryAdapter.BtnClickListener {
    private var tvLiveMatches: TextView? = null
    private var tvCompletedMatches: TextView? = null
    private var tvUpcomingMatches: TextView? = null
    private var tvNoMatches: TextView? = null

    private var rvUpcomingMatches: RecyclerView? = null
    private var rvMatches: RecyclerView? = null
    private var rvCompletedMatches: RecyclerView? = null
    private var divAd: LinearLayout? = null

    /**
     * Read from the arguments; a missing title becomes the text "null" through toString.
     */
    private var tabTitle = ""
    // This tab's own lists, kept in the arguments so that a restored fragment gets them back
    private var liveMatches = ArrayList<MatchData>()
    private var upcomingMatches = ArrayList<MatchData>()
    private var recentMatches = ArrayList<MatchData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the three lists stay empty, so all headings are hidden and only the
        // no-matches text shows.
        arguments?.let {
            tabTitle = it.getString(ARG_TAB_TITLE).toString()
            // These unchecked casts expect the lists that newInstance stored under the same keys.
            liveMatches = it.getSerializable("liveMatches") as ArrayList<MatchData>
            upcomingMatches = it.getSerializable("upcomingMatches") as ArrayList<MatchData>
            recentMatches = it.getSerializable("recentMatches") as ArrayList<MatchData>
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val root = inflater.inflate(R.layout.fragment_recentmatches, container, false)

        findIDs(root)

        // Adapters are built each time the view is created, from this tab's own lists.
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

    override fun onBtnClick(position: Int, matchData: MatchData) {
        startActivity(Intent(activity, MatchDetailsActivity::class.java).putExtra("matchData", matchData))
    }

    override fun onMoreMatches(position: Int, matchData: MatchData) {
        startActivity(Intent(activity, TournamentsSchedule::class.java).putExtra("matchData", matchData))
    }

    /**
     * Order matters: setFinishedMatchesAdapter decides on the no-matches text from the heading
     * visibility that the first two calls left behind.
     */
    private fun manageMatchesAdapter() {
        setUpMatchAdapter()
        setupUpcomingMatchesAdapter()
        setFinishedMatchesAdapter()
    }

    private fun setUpMatchAdapter() {
        // Only the heading is hidden; the RecyclerView gets no adapter and so shows no items.
        if (liveMatches.isEmpty()) {
            if (tvLiveMatches != null) tvLiveMatches!!.visibility = View.GONE
        } else {
            // With reverseLayout true, position 0 sits at the far end (the right edge in a
            // left-to-right layout), and scrollToPosition(0) brings it into view.
            if (rvMatches != null) rvMatches!!.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, true)
            val adapter =
                activity?.let { CountryAdapter(liveMatches, it, this, true) }
            if (rvMatches != null) rvMatches!!.adapter = adapter
            if (rvMatches != null) rvMatches!!.scrollToPosition(0)
        }
    }

    private fun setupUpcomingMatchesAdapter() {
        if (upcomingMatches.isEmpty()) {
            if (tvUpcomingMatches != null) tvUpcomingMatches!!.visibility = View.GONE
        } else {
            if (rvUpcomingMatches != null) rvUpcomingMatches!!.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, true)
            val adapter =
                activity?.let { CountryAdapter(upcomingMatches, it, this, true) }
            if (rvUpcomingMatches != null) rvUpcomingMatches!!.adapter = adapter
            if (rvUpcomingMatches != null) rvUpcomingMatches!!.scrollToPosition(0)
        }
    }

    private fun setFinishedMatchesAdapter() {
        if (recentMatches.isEmpty()) {
            if (tvCompletedMatches != null) tvCompletedMatches!!.visibility = View.GONE
            // For example, with live and upcoming both empty their headings are already GONE, so
            // an empty completed list shows tvNoMatches. If either list has matches, the message
            // keeps the visibility the layout gives it.
            if (tvLiveMatches != null && tvLiveMatches!!.visibility == View.GONE
                && tvUpcomingMatches != null && tvUpcomingMatches!!.visibility == View.GONE)
                if (tvNoMatches != null) tvNoMatches!!.visibility = View.VISIBLE
        } else {
            if (rvCompletedMatches != null) rvCompletedMatches!!.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, true)
            val adapter =
                activity?.let { CountryAdapter(recentMatches, it, this, true) }
            if (rvCompletedMatches != null) rvCompletedMatches!!.adapter = adapter
            if (rvCompletedMatches != null) rvCompletedMatches!!.scrollToPosition(0)
        }
    }

    companion object {
        private const val ARG_TAB_TITLE = "tabTitle"
        @JvmStatic
        fun newInstance(
            liveMatches: ArrayList<MatchData>,
            upcomingMatches: ArrayList<MatchData>,
            recentMatches: ArrayList<MatchData>,
            tabTitle: String
        ): ODIMatchFragment {
            val fragment = ODIMatchFragment()
            val args = Bundle()

            args.putString(ARG_TAB_TITLE, tabTitle)
            // The Bundle is attached before it is filled; the puts below still reach the fragment
            // because arguments holds this same Bundle object.
            fragment.arguments = args
            // Each list is filtered by the tab title before it is stored, so the fragment only
            // ever holds this tab's matches.
            args.putSerializable("liveMatches", MatchData.getMatchesByTabType(liveMatches, tabTitle))
            args.putSerializable("upcomingMatches", MatchData.getMatchesByTabType(upcomingMatches, tabTitle))
            args.putSerializable("recentMatches", MatchData.getMatchesByTabType(recentMatches, tabTitle))
            return fragment
        }
    }
}
