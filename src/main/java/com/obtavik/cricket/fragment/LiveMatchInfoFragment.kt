/*
 * Fills a match-info screen with labelled rows taken from a score card. newInstance puts the
 * section index into the fragment's arguments and stores the score card in a companion field,
 * which all instances share. onCreateView inflates the layout, finds the row container, then
 * appends eight rows in a fixed order. findIds must run before addInfoToLay, because a null
 * container turns every addView into a no-op.
 */
package com.obtavik.cricket.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.obtavik.cricket.R
import com.obtavik.cricket.model.ScoreCardData
import com.obtavik.cricket.ui.custom.CustomInfoLay

class LiveMatchInfoFragment : Fragment() {

    /**
     * Holds the rows; stays null until findIds assigns it.
     */
    private var layInfo: LinearLayout? = null

    companion object {

        /**
         * Whichever call to newInstance came last decides the score card that any instance reads
         * when it builds its view.
         */
        @JvmStatic
        fun newInstance(index: Int, scoreCardData1: ScoreCardData): LiveMatchInfoFragment {
            val fragment = LiveMatchInfoFragment()
            val args = Bundle()
            args.putInt(ARG_SECTION_NUMBER, index)
            fragment.arguments = args
            scoreCardData = scoreCardData1
            return fragment
        }

        // Shared across instances; set by newInstance and read when the view is built
        private var scoreCardData: ScoreCardData? = null
        private const val ARG_SECTION_NUMBER = "section_number"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false for attachToRoot leaves attaching the view to the fragment manager.
        val rootView = inflater.inflate(R.layout.fragment_match_detail, container, false)
        findIds(rootView)
        addInfoToLay()
        return rootView
    }

    /**
     * Each row pairs a label with a value from the stored score card. The safe calls pass null as
     * the value when the card or a nested field is missing. The order of the addView calls is the
     * order shown on screen.
     */
    private fun addInfoToLay() {
        layInfo?.addView(
            CustomInfoLay(
                activity,
                ScoreCardData("Match", scoreCardData?.scorecard?.match?.discription)
            )
        )
        layInfo?.addView(
            CustomInfoLay(
                activity,
                ScoreCardData("Series", scoreCardData?.scorecard?.tournament?.name)
            )
        )
        // The date goes into the row as stored, with no formatting here.
        layInfo?.addView(
            CustomInfoLay(
                activity,
                ScoreCardData("Date", scoreCardData?.scorecard?.match?.dateTime)
            )
        )


        layInfo?.addView(
            CustomInfoLay(
                activity,
                ScoreCardData("Toss", scoreCardData?.scorecard?.match?.toss)
            )
        )

        layInfo?.addView(
            CustomInfoLay(
                activity,
                ScoreCardData("Venue", scoreCardData?.scorecard?.match?.location)
            )
        )

        layInfo?.addView(
            CustomInfoLay(
                activity,
                ScoreCardData("Umpires", scoreCardData?.scorecard?.match?.umpires)
            )
        )
        layInfo?.addView(
            CustomInfoLay(
                activity,
                ScoreCardData("3rd Umpire", scoreCardData?.scorecard?.match?.tvUmpire)
            )
        )
        layInfo?.addView(
            CustomInfoLay(
                activity,
                ScoreCardData("Referee", scoreCardData?.scorecard?.match?.referee)
            )
        )
    }

    private fun findIds(rootView: View) {
        // The type argument of findViewById is inferred as LinearLayout from the field's type.
        layInfo = rootView.findViewById(R.id.layInfo)
    }

}
