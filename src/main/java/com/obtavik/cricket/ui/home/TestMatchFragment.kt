/*
 * Lists one tab's cricket matches in three horizontal rows (live, upcoming and finished) and drops
 * the header of any row that has nothing to show. newInstance filters the lists by tab title into
 * the fragment arguments. onCreate restores them, and onCreateView inflates
 * fragment_recentmatches, binds the views and fills the rows in order. This fragment is the click
 * listener for every row, and it starts the match details screen or the tournament schedule with
 * the tapped match.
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

class TestMatchFragment : Fragment() , CountryAdapter.BtnClickListener {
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
         * This is the only safe way to build the fragment, as onCreate casts each list to a
         * non-null type and fails on an absent key. The lists are put after the Bundle is
         * assigned, which works because the fragment keeps a reference to that same Bundle.
         */
        @JvmStatic fun newInstance(
            liveMatches: ArrayList<MatchData>,
            upcomingMatches: ArrayList<MatchData>,
            recentMatches: ArrayList<MatchData>,
            tabTitle: String,
        ): TestMatchFragment {
            val fragment = TestMatchFragment()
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
            // Calling toString on a null result yields the text "null", so tabTitle is never null.
            tabTitle = it.getString(ARG_TAB_TITLE).toString()
            // Unchecked casts that depend on newInstance having saved an ArrayList of MatchData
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
        val root = inflater.inflate(R.layout.fragment_recentmatches, container, false)
        // Binding must come first, because the row setup touches the views only through nullable
        // fields and skips every call while they are null.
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
     * position is unused, and the match travels to MatchDetailsActivity as the "matchData" extra.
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
     * Sends the same "matchData" extra to the tournament schedule instead.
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
     * The finished row must run last, because its empty case checks whether the first two calls
     * already hid the live and upcoming headers before it shows the no-matches text.
     */
    private fun manageMatchesAdapter() {
        setUpMatchAdapter()
        setupUpcomingMatchesAdapter()
        setFinishedMatchesAdapter()
    }

    private fun setUpMatchAdapter() {
        // When the list is empty, only the header is hidden, and the RecyclerView is left without
        // a layout manager or adapter.
        if (liveMatches.isEmpty()) {
            tvLiveMatches?.visibility = View.GONE
        } else {
            // Horizontal. reverseLayout true puts the first match at the end edge, and
            // scrolling to 0 makes it visible.
            rvMatches?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, true)
            // With no attached activity the let block yields null, so the row gets no adapter and
            // shows nothing. this makes the fragment the listener for all clicks in the row.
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
            // The nested ifs require both earlier headers to be gone, so tvNoMatches is shown only
            // when all three lists are empty. With one live match and no others, tvLiveMatches
            // stays visible and the text stays hidden.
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
