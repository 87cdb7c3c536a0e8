/*
 * Lists a player's batting rows. newInstance puts the PlayerData into the arguments, onCreate
 * reads it back, and onCreateView inflates fragment_batting and fills the RecyclerView. Because
 * onCreate runs before onCreateView, playerData is set by the time the adapter is built.
 */
package com.obtavik.cricket.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
 * A fragment listing a player's batting statistics.
 */
public class BattingFragment extends Fragment {

    /**
     * This fragment's own player, kept in the arguments so that a restored fragment gets it back.
     */
    private PlayerData playerData;
    /**
     * Found again every time the view is created, since findIds runs from onCreateView.
     */
    private RecyclerView rvBatting;

    /**
     * The fragment must be created through this method: otherwise getArguments returns null and
     * onCreate throws.
     */
    static BattingFragment newInstance(PlayerData playerData) {
        BattingFragment fragment = new BattingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("playerData", playerData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "playerData" entry yields null, and setBattingAdapter would then throw.
        playerData = (PlayerData) getArguments().getSerializable("playerData");
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_batting, container, false);
        findIds(root);
        return root;
    }

    private void findIds(View view) {
        rvBatting = view.findViewById(R.id.rvBatting);
        // Builds the adapter while finding views, so a recreated view gets a new adapter and one
        // divider.
        setBattingAdapter();
    }

    private void setBattingAdapter() {
        ArrayList<BattingBowlingData> batting = playerData.getData().getBatting();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        // The divider follows the layout manager's vertical orientation, so a line is drawn
        // between rows.
        DividerItemDecoration decoration = new DividerItemDecoration(rvBatting.getContext(), linearLayoutManager.getOrientation());
        rvBatting.addItemDecoration(decoration);
        rvBatting.setLayoutManager(linearLayoutManager);
        rvBatting.setAdapter(new PlayerBattingAdapter(batting, getActivity()));
    }
}
