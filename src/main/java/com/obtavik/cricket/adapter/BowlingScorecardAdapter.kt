/*
 * Binds bowling rows into the same cell layout the batting adapter uses, one row per
 * TeamWiseScoreCardData entry. It reuses the batting columns for bowling figures and hides the
 * dismissal line.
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

class BowlingScorecardAdapter(private val scorecardData: ArrayList<TeamWiseScoreCardData>,
                              private val activity: Context) : RecyclerView.Adapter<BowlingScorecardAdapter.ViewHolderScoreCard>() {


    override fun getItemCount() = scorecardData.size

    private fun getItem(position: Int): TeamWiseScoreCardData {
        return scorecardData[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderScoreCard {
        val v = LayoutInflater.from(activity).inflate(R.layout.batemen_list_cell, parent, false)
        return ViewHolderScoreCard(v)
    }

    override fun onBindViewHolder(holder: ViewHolderScoreCard, position: Int) {
        val model = getItem(position)
        holder.tvName.text = model.name
        // The column views are named for batting. tvRun gets overs, tvBalls maidens, tvFours runs,
        // tvSixes wickets and tvSR economy, so a row with overs "4", madin "0", runs "32", wickets
        // "2" and eco "8.0" fills them in that order.
        holder.tvRun.text = model.overs
        holder.tvBalls.text = model.madin
        holder.tvFours.text = model.runs
        holder.tvSixes.text = model.wickets
        holder.tvSR.text = model.eco
        // GONE rather than INVISIBLE, so the unused dismissal line takes no space in the row.
        holder.tvNtvDismissalInfo.visibility = View.GONE
    }

    class ViewHolderScoreCard(v: View) : RecyclerView.ViewHolder(v) {
        val tvName: TextView = v.findViewById(R.id.tvName)
        val tvRun: TextView = v.findViewById(R.id.tvRun)
        val tvBalls: TextView = v.findViewById(R.id.tvBalls)
        val tvFours: TextView = v.findViewById(R.id.tvFours)
        val tvSixes: TextView = v.findViewById(R.id.tvSixes)
        val tvSR: TextView = v.findViewById(R.id.tvSR)
        val tvNtvDismissalInfo: TextView = v.findViewById(R.id.tvNtvDismissalInfo)
    }
}
