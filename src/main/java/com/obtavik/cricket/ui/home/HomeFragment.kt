/*
 * Loads the home screen's match lists and shows them in a tabbed pager. A Firebase listener on the
 * database root stores the service and flag URLs in ManageServiceURL. It then starts three web
 * requests that run one after another, each from the previous one's success callback: live, then
 * upcoming, then recent. The pager adapter is built only after the third succeeds, so any failure
 * stops the chain, hides the progress and shows the response text as a toast.
 */
package com.obtavik.cricket.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.obtavik.cricket.R
import com.obtavik.cricket.activity.MatchDetailsActivity
import com.obtavik.cricket.activity.TournamentsSchedule
import com.obtavik.cricket.adapter.CountryAdapter
import com.obtavik.cricket.model.MatchData
import com.obtavik.cricket.utility.Common
import com.obtavik.cricket.utility.Enumration
import com.obtavik.cricket.utility.ManageServiceURL
import com.obtavik.cricket.utility.WSAPICall

class HomeFragment : Fragment(), CountryAdapter.BtnClickListener {

    /**
     * A successful response other than "None" replaces a list whole, and nothing clears it, so
     * when a root change re-runs the chain a "None" answer keeps the previous run's matches.
     */
    private var liveMatches = ArrayList<MatchData>()
    private var recentMatches = ArrayList<MatchData>()
    private var upcomingMatches = ArrayList<MatchData>()

    private lateinit var viewPager: ViewPager
    private lateinit var tabs: TabLayout
    private lateinit var divAd: LinearLayout
    /**
     * Kept so that onDestroyView can detach exactly this listener instance.
     */
    private var rootListener: ValueEventListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_home, container, false)

        viewPager = root.findViewById(R.id.view_pager)
        tabs = root.findViewById(R.id.tabs)

        divAd = root.findViewById(R.id.divAd)
        getURLFromFirebase()
        return root
    }

    private fun getURLFromFirebase() {
        // Shown only here, before the listener is attached; re-runs caused by later root changes
        // reach DismissProgress without showing it again.
        Common.DisplayProgress(activity)
        val firebaseDatabase = FirebaseDatabase.getInstance()
        // The whole database root is read as one MatchData. The listener stays attached until the
        // view is destroyed, so every change at the root meanwhile re-runs the full fetch chain and
        // rebuilds the pager.
        val rootReference = firebaseDatabase.reference
        // Read the service and flag URLs from the database
        rootListener = rootReference.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val rootData = dataSnapshot.getValue(MatchData::class.java)
                // If the root is empty, rootData is null and both URLs are set to null.
                ManageServiceURL.Service_Url = rootData?.serverUrl
                ManageServiceURL.TEAM_FLAG_PIC = rootData?.flagUrl
                // Starts the request chain only after both URL fields are stored.
                getLiveMatches()
            }

            // No request is made here, so the lists and the pager keep what they already had.
            override fun onCancelled(databaseError: DatabaseError) {
                // Failed to read value
                Common.DismissProgress()
            }
        })
    }

    private fun getLiveMatches() {
        val matchesRequest = WSAPICall(activity, Enumration.RequestType.GET, false)
        matchesRequest.execute(ManageServiceURL.getLiveMatches())
        matchesRequest.setOnExecutResponse(object : WSAPICall.OnExecutResponse {
            override fun onSuccess(response: String) {
                // The literal text "None", in any case, means there are no matches; the list keeps
                // its current contents and the chain still moves on.
                if (!response.equals("None", ignoreCase = true)) {
                    liveMatches = MatchData.fromJson(response).schedule.matches!!
                }
                getUpcomingMatches()
            }

            // Stops the chain: upcoming and recent matches are not requested and the pager is not
            // rebuilt in this run.
            override fun onFailure(response: String) {
                Common.DismissProgress()
                Common.DisplayToast(activity, response)
            }
        })
    }

    private fun getUpcomingMatches() {
        val matchesRequest = WSAPICall(activity, Enumration.RequestType.GET, false)
        matchesRequest.execute(ManageServiceURL.getUpcomingMatches())
        matchesRequest.setOnExecutResponse(object : WSAPICall.OnExecutResponse {
            override fun onSuccess(response: String) {
                if (!response.equals("None", ignoreCase = true)) {
                    upcomingMatches = MatchData.fromJson(response).schedule.matches!!
                }
                getRecentMatches()
            }

            override fun onFailure(response: String) {
                Common.DismissProgress()
                Common.DisplayToast(activity, response)
            }
        })
    }


    private fun getRecentMatches() {
        val matchesRequest = WSAPICall(activity, Enumration.RequestType.GET, false)
        matchesRequest.execute(ManageServiceURL.getRecentMatches())
        matchesRequest.setOnExecutResponse(object : WSAPICall.OnExecutResponse {
            override fun onSuccess(response: String) {
                if (!response.equals("None", ignoreCase = true)) {
                    recentMatches = MatchData.fromJson(response).schedule.matches!!

                }
                // Last link of the chain; the pager is rebuilt only here, once all three lists are
                // settled.
                manageMatchesAdapter()

            }

            override fun onFailure(response: String) {
                Common.DismissProgress()
                Common.DisplayToast(activity, response)
            }
        })
    }

    private fun manageMatchesAdapter() {
        setupTabsWithPager()
    }

    private fun setupTabsWithPager() {
        Common.DismissProgress()
        // Each completed chain creates a new adapter from all three full lists and the ad
        // container, replacing the previous one.
        val sectionsPagerAdapter =
            RecentMatchesPagerAdapter(
                activity,
                childFragmentManager,
                liveMatches,
                upcomingMatches,
                recentMatches, divAd
            )


        viewPager.adapter = sectionsPagerAdapter
        // Tab selection is wired to the pager here, and because of the touch blocker below,
        // selecting a tab is how pages change.
        tabs.setupWithViewPager(viewPager)

        // Consume all touches so the pages can't be swiped
        viewPager.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
                return true
            }
        })
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the listener from the same root reference it was added to; without this, a later
        // root change would re-run the chain against a view that is gone.
        rootListener?.let { FirebaseDatabase.getInstance().reference.removeEventListener(it) }
    }

    /**
     * Opens match details with the chosen match as a serializable extra under "matchData", the
     * same key onMoreMatches uses.
     */
    override fun onBtnClick(position: Int, matchData: MatchData) {
        startActivity(
            Intent(activity, MatchDetailsActivity::class.java).putExtra(
                "matchData",
                matchData
            )
        )
    }

    override fun onMoreMatches(position: Int, matchData: MatchData) {
        startActivity(Intent(activity, TournamentsSchedule::class.java).putExtra("matchData", matchData))
    }
}
