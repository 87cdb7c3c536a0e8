/*
 * Binds a list of batting rows to the batsman cell layout, one row per TeamWiseScoreCardData
 * entry. Each bind copies the row's name, runs, balls, fours, sixes, strike rate and dismissal
 * text into the holder's views exactly as they are, with no formatting.
 */
package com.obtavik.cricket.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obtavik.cricket.R
import com.obtavik.cricket.model.TeamWiseScoreCardData

import java.util.ArrayList

class BattingScorecardAdapter(private val scorecardData: ArrayList<TeamWiseScoreCardData>,
                              private val activity: Context) : RecyclerView.Adapter<BattingScorecardAdapter.ViewHolderScoreCard>() {


    /**
     * The row count follows the list size, so an empty list shows no rows.
     */
    override fun getItemCount() = scorecardData.size

    private fun getItem(position: Int): TeamWiseScoreCardData {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return scorecardData[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderScoreCard {
        val v = LayoutInflater.from(activity).inflate(R.layout.batemen_list_cell, parent, false)
        return ViewHolderScoreCard(v)
    }

    override fun onBindViewHolder(holder: ViewHolderScoreCard, position: Int) {
        val model = getItem(position)
        holder.tvName.text = model.name
        holder.tvRun.text = model.runs
        holder.tvBalls.text = model.balls
        holder.tvFours.text = model.fours
        holder.tvSixes.text = model.sixes
        holder.tvSR.text = model.strikeRate
        holder.tvNtvDismissalInfo.text = model.out
    }

    /**
     * Looks up every view once when the holder is created, so each bind only sets text.
     */
    class ViewHolderScoreCard(v: View) : RecyclerView.ViewHolder(v) {
        val tvNtvDismissalInfo: TextView = v.findViewById(R.id.tvNtvDismissalInfo)
        val tvName: TextView = v.findViewById(R.id.tvName)
        val tvRun: TextView = v.findViewById(R.id.tvRun)
        val tvBalls: TextView = v.findViewById(R.id.tvBalls)
        val tvFours: TextView = v.findViewById(R.id.tvFours)
        val tvSixes: TextView = v.findViewById(R.id.tvSixes)
        val tvSR: TextView = v.findViewById(R.id.tvSR)
    }
}
