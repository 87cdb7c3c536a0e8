/*
 * Lists a player's bowling rows, reusing the batting screen. It inflates fragment_batting, renames
 * its heading to the bowling string and feeds the bowling list to PlayerBattingAdapter. The
 * arguments flow is the same as in BattingFragment: newInstance stores the player, onCreate reads
 * it, and onCreateView builds the list.
 */
package com.obtavik.cricket.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavik.cricket.R;
import com.obtavik.cricket.adapter.PlayerBattingAdapter;
import com.obtavik.cricket.model.BattingBowlingData;
import com.obtavik.cricket.model.PlayerData;

import java.util.ArrayList;

/**
 * A fragment listing a player's bowling statistics, reusing the batting layout.
 */
public class BowlingFragment extends Fragment {

    /**
     * This fragment's own player, kept in the arguments so that a restored fragment gets it back.
     */
    private PlayerData playerData;

    /**
     * Only instances built here carry "playerData"; any other instance has null arguments and
     * fails in onCreate.
     */
    static BowlingFragment newInstance(PlayerData playerData) {
        BowlingFragment fragment = new BowlingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("playerData", playerData);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Points at the rvBatting view, since the batting layout is reused.
     */
    private RecyclerView rvBowling;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playerData = (PlayerData) getArguments().getSerializable("playerData");
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflates the batting layout, so the ids used below are the batting ones.
        View root = inflater.inflate(R.layout.fragment_batting, container, false);
        findIds(root);
        return root;
    }

    private void findIds(View view) {
        rvBowling = view.findViewById(R.id.rvBatting);
        // The heading would read as batting unless it is replaced here, before the list is filled.
        TextView tvHeading = view.findViewById(R.id.tvHeading);
        tvHeading.setText(getString(R.string.bowling));
        setBowlingAdapter();
    }

    private void setBowlingAdapter() {
        // Takes the bowling list where BattingFragment takes the batting list; this is the only
        // data difference between the two screens.
        ArrayList<BattingBowlingData> bowling = playerData.getData().getBowling();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        DividerItemDecoration decoration = new DividerItemDecoration(rvBowling.getContext(), linearLayoutManager.getOrientation());
        rvBowling.addItemDecoration(decoration);
        rvBowling.setLayoutManager(linearLayoutManager);
        // Uses the batting adapter for bowling rows too, so both lists have the same row layout.
        rvBowling.setAdapter(new PlayerBattingAdapter(bowling, getActivity()));
    }
}
