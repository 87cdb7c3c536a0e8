/*
 * Draws one expandable inning card. The header shows the batting title and "score (overs)", and
 * the body holds the batting and bowling RecyclerViews. The constructor runs initView, which
 * inflates team_wise_scorecard, finds the views and then fills them; filling must come after
 * finding. Tapping layTeam does not toggle the card itself but reports inningPosition to the
 * OnInningClick listener. The owner then decides which cards to open with manageVisibility or
 * close with visibilityGone.
 */
package com.obtavik.cricket.ui.custom;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavik.cricket.R;
import com.obtavik.cricket.adapter.BattingScorecardAdapter;
import com.obtavik.cricket.adapter.BowlingScorecardAdapter;
import com.obtavik.cricket.model.ScoreCardData;
import com.obtavik.cricket.model.TeamWiseScoreCardData;

public class TeamWiseScoreCard extends LinearLayout implements View.OnClickListener {
    private Context context;
    /**
     * Stays 0 until setPosition is called, so every card reports 0 unless its owner numbers it.
     */
    private int inningPosition = 0;
    /// Views
    private ConstraintLayout scoreCardBody;
    private RecyclerView rvScorecard, rvBowler;
    private LinearLayout layTeam;
    private TextView tvCountryName, tvInningScore;
    private ImageView imgDropDown;
    private ConstraintLayout scoreCardHeader;
    /// Data
    private ScoreCardData battingScoreCard, bowlingScoreCard;
    TeamWiseScoreCardData teamWiseScoreCardData;
    /// Interfaces
    OnInningClick onInningClick = new OnInningClick() {
        @Override
        public void onInningClick(int teamPosition) {

        }
    };

    /**
     * Finds no views, so the visibility and colour methods work only on cards built with the
     * four-argument constructor.
     */
    public TeamWiseScoreCard(Context context) {
        super(context);
    }

    public TeamWiseScoreCard(Context context, ScoreCardData battingScoreCard
            , ScoreCardData bowlingScoreCard, TeamWiseScoreCardData teamWiseScoreCardData
    ) {
        super(context);
        this.context = context;
        this.battingScoreCard = battingScoreCard;
        this.bowlingScoreCard = bowlingScoreCard;
        this.teamWiseScoreCardData = teamWiseScoreCardData;
        initView();
    }

    public void setOnInningClick(OnInningClick onInningClick) {
        this.onInningClick = onInningClick;
    }

    public interface OnInningClick {
        void onInningClick(int teamPosition);
    }

    /**
     * Collapses whatever the current state is, giving the same look as the collapse branch of
     * manageVisibility.
     */
    public void visibilityGone() {
        scoreCardBody.setVisibility(GONE);
        imgDropDown.setImageResource(R.drawable.ic_dropdown_black);
        expandCollapseBackgroundColor(true);
    }

    /**
     * Toggles on the body's current visibility. A visible body collapses with the dropdown icon
     * and a white header; otherwise the body expands with the expand icon and an accent header.
     */
    public void manageVisibility() {
        if (scoreCardBody.getVisibility() == VISIBLE) {
            imgDropDown.setImageResource(R.drawable.ic_dropdown_black);
            scoreCardBody.setVisibility(GONE);
            expandCollapseBackgroundColor(true);
        } else {
            imgDropDown.setImageResource(R.drawable.ic_expand_white);
            scoreCardBody.setVisibility(VISIBLE);
            expandCollapseBackgroundColor(false);
        }
    }

    /**
     * With true the header is white with black text, as for a collapsed card; with false it takes
     * the accent colour with white text, as for an expanded card.
     */
    public void expandCollapseBackgroundColor(boolean isSimple) {
        if (isSimple) {
            scoreCardHeader.setBackgroundColor(getResources().getColor(R.color.white));
            tvCountryName.setTextColor(getResources().getColor(R.color.black));
            tvInningScore.setTextColor(getResources().getColor(R.color.black));
        } else {
            scoreCardHeader.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            tvCountryName.setTextColor(getResources().getColor(R.color.white));
            tvInningScore.setTextColor(getResources().getColor(R.color.white));

        }
    }

    /**
     * Sets the value that onClick passes to the listener.
     */
    public void setPosition(int position) {
        this.inningPosition = position;
    }

    private void initView() {
        findIds(inflate(context, R.layout.team_wise_scorecard, this));
        setValues();
    }


    private void findIds(View view) {
        // Uses R.id.scorecard for the body, while the header below uses R.id.scoreCard; the two
        // ids differ only in letter case.
        scoreCardBody = view.findViewById(R.id.scorecard);
        tvCountryName = view.findViewById(R.id.tvCountryName);
        rvScorecard = view.findViewById(R.id.rvScorecard);
        rvBowler = view.findViewById(R.id.rvBowler);
        layTeam = view.findViewById(R.id.layTeam);
        imgDropDown = view.findViewById(R.id.imgDropDown);
        scoreCardHeader = view.findViewById(R.id.scoreCard);
        tvInningScore = view.findViewById(R.id.tvInningScore);
    }

    private void setValues() {
        tvCountryName.setText(battingScoreCard.getTitle());
        // For example, score "245/6" with overs "50.0" shows "245/6 (50.0)"; a null part is
        // printed as "null".
        tvInningScore.setText(teamWiseScoreCardData.getScore() + " (" + teamWiseScoreCardData.getOvers() + ")");
        setUpBattingAdapter();
        setUpBowlingAdapter();
        // Only the layTeam row is clickable; taps on the body lists do not reach onClick.
        layTeam.setOnClickListener(this);
    }

    private void setUpBattingAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        rvScorecard.setLayoutManager(layoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        // Each call adds one more divider, so these setups must run once per card, as they do from
        // the constructor.
        rvScorecard.addItemDecoration(decoration);
        // Batting rows come from the batting ScoreCardData's list, and bowling rows, below, from
        // the bowling ScoreCardData's list.
        rvScorecard.setAdapter(new BattingScorecardAdapter(battingScoreCard.getTeamWiseScoreCardData(), context));
    }

    private void setUpBowlingAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        rvBowler.setLayoutManager(layoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        rvBowler.addItemDecoration(decoration);
        rvBowler.setAdapter(new BowlingScorecardAdapter(bowlingScoreCard.getTeamWiseScoreCardData(), context));
    }

    @Override
    public void onClick(View view) {
        onInningClick.onInningClick(inningPosition);
    }
}
