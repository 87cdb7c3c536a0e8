/*
 * Shows a list of MatchData as RecyclerView rows inflated from raw_recent_matches and reports taps
 * to a BtnClickListener. Each bind copies the match's result, type, tournament name and teams into
 * text views and loads both team flags through Common. It wires the row tap, and the more-matches
 * control only when isScheduleVisible is true, to the listener with that row's position and data.
 */
package com.obtavik.cricket.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obtavik.cricket.R
import com.obtavik.cricket.model.MatchData
import com.obtavik.cricket.ui.custom.AvatarView
import com.obtavik.cricket.utility.Common

import java.util.ArrayList

/**
 * isScheduleVisible is a var that is read only in onBindViewHolder, so changing it affects rows
 * only as they are next bound.
 */
class CountryAdapter(private val items : ArrayList<MatchData> , val context: Context, private val btnlistener: BtnClickListener,  var isScheduleVisible:Boolean) : RecyclerView.Adapter<CountryAdapter.ViewHolderRecent>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderRecent {
        val view = LayoutInflater.from(context).inflate(R.layout.raw_recent_matches, parent, false)
        return ViewHolderRecent(view)
    }

    override fun onBindViewHolder(holder: ViewHolderRecent, position: Int) {
        val matchData = items[position]
        holder.tvMatchStat.text = matchData.result
        holder.tvMatchType.text = matchData.type
        // Uses the second entry of name, so name needs at least two entries or this bind throws.
        holder.tvTournamentName.text = matchData.name[1]

        holder.tvTeam1.text = matchData.team1
        holder.tvTeam2.text = matchData.team2


        // A TextView runs a marquee ellipsis only while it is selected, so these three are
        // selected in case the layout asks for a marquee.
        holder.tvTournamentName.isSelected = true
        holder.tvTeam1.isSelected = true

        holder.tvTeam2.isSelected = true

        // Both branches are needed because holders are recycled: without GONE, a row first bound
        // with the control visible would keep it.
        if (isScheduleVisible) {
            holder.imgMoreMatches.visibility = View.VISIBLE

            holder.imgMoreMatches.setOnClickListener {
                btnlistener.onMoreMatches(position, matchData)
            }
        } else {
            holder.imgMoreMatches.visibility = View.GONE
        }

        Common.loadImageUsingGlideTeamFlag(context, matchData, holder.team1Flag, holder.team2Flag)


        // The click lambdas capture position and matchData at bind time, so the listener receives
        // the values from this row's last bind.
        holder.layMatches.setOnClickListener {
            btnlistener.onBtnClick(position, matchData)
        }


    }

    class ViewHolderRecent(view: View) : RecyclerView.ViewHolder(view) {
        val tvMatchType: TextView = view.findViewById(R.id.tvMatchType)

        val imgMoreMatches: TextView = view.findViewById(R.id.imgMoreMatches)
        val tvTournamentName: TextView = view.findViewById(R.id.tvTournamentName)
        val tvTeam1: TextView = view.findViewById(R.id.tvTeam1)
        val tvTeam2 : TextView = view.findViewById(R.id.tvTeam2)
        val layMatches: LinearLayout = view.findViewById(R.id.layMatches)
        val tvMatchStat : TextView = view.findViewById(R.id.tvMatchStat)
        val team1Flag: AvatarView = view.findViewById(R.id.team1Flag)
        val team2Flag:AvatarView = view.findViewById(R.id.team2Flag)
    }


    interface BtnClickListener {
        fun onBtnClick(pos: Int, matchData: MatchData)
        fun onMoreMatches(pos: Int, matchData: MatchData)
    }
}
