/*
 * Turns a list of BattingBowlingData into raw_batting_player rows, one per entry. Each row shows a
 * statistic's name beside its Test, ODI, T20, first-class and List A values. onCreateViewHolder
 * inflates the row and caches its six text views, and onBindViewHolder looks up the entry by
 * position and copies its fields into them.
 */
package com.obtavik.cricket.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obtavik.cricket.R
import com.obtavik.cricket.model.BattingBowlingData

import java.util.ArrayList

class PlayerBattingAdapter(private val scorecardData: ArrayList<BattingBowlingData>, private val activity: Context) :
    RecyclerView.Adapter<PlayerBattingAdapter.ViewHolderScoreCard>() {



    override fun getItemCount(): Int {
        return scorecardData.size
    }

    /**
     * There is no bounds check here, because RecyclerView only asks for positions below
     * getItemCount.
     */
    private fun getItem(position: Int): BattingBowlingData {
        return scorecardData[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerBattingAdapter.ViewHolderScoreCard {
        val view = LayoutInflater.from(activity).inflate(R.layout.raw_batting_player, parent, false)

        return PlayerBattingAdapter.ViewHolderScoreCard(view)
    }

    /**
     * Every text view is overwritten on each bind, so a recycled row never shows values left over
     * from an earlier player statistic.
     */
    override fun onBindViewHolder(holder: PlayerBattingAdapter.ViewHolderScoreCard, position: Int) {


        val statRow = getItem(position)
        holder.tvName.text = statRow.statName
        holder.tvTest.text = statRow.testStat
        holder.tvODI.text = statRow.odiStat
        holder.tvT20s.text = statRow.t20Stat
        holder.tvFirstClass.text = statRow.firstClassStat
        holder.tvListA.text = statRow.listAStat


    }

    class ViewHolderScoreCard(view: View) : RecyclerView.ViewHolder(view) {
        val tvFirstClass: TextView = view.findViewById(R.id.tvFirstClass)
        val tvListA: TextView = view.findViewById(R.id.tvListA)
        val tvT20s: TextView = view.findViewById(R.id.tvT20s)
        val tvODI: TextView = view.findViewById(R.id.tvODI)
        val tvTest: TextView = view.findViewById(R.id.tvTest)
        val tvName: TextView = view.findViewById(R.id.tvName)

    }
}
