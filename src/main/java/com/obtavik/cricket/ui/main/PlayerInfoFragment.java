/*
 * Shows a player's profile. newInstance stores a section number and the PlayerData in the
 * arguments, and onCreate reads the player back. onCreateView inflates fragment_player_info, finds
 * its views and then copies the player's fields into them; the views must be found before setData
 * runs.
 */
package com.obtavik.cricket.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obtavik.cricket.R;
import com.obtavik.cricket.model.PlayerData;
import com.obtavik.cricket.utility.Common;

/**
 * A fragment showing a player's profile details.
 */

public class PlayerInfoFragment extends Fragment {

    /**
     * The fragment argument representing the section number for this
     * fragment.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";

    /**
     * The view references are filled by findIds and written only by setData.
     */
    private ImageView imgProfile;
    private TextView tvTeamName, tvProfileName, tvBowlingStyle, tvBattingStyle;
    private TextView tvRole, tvFullName, tvBorn, tvInfo;
    /**
     * This fragment's own player, kept in the arguments so that a restored fragment gets it back.
     */
    private PlayerData playerData;

    /**
     * This is the only place that puts a player into the arguments, so a fragment made by its
     * constructor alone has null arguments and onCreate throws.
     */
    static PlayerInfoFragment newInstance(int sectionNumber, PlayerData playerData) {
        PlayerInfoFragment fragment = new PlayerInfoFragment();
        Bundle bundle = new Bundle();
        // The section number and the player go into the arguments Bundle, which the framework
        // keeps across recreation.
        bundle.putInt(ARG_SECTION_NUMBER, sectionNumber);
        // The key must match the one read in onCreate; a different key would give a null player,
        // which setData skips.
        bundle.putSerializable("playerData", playerData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null result leaves playerData null, and setData then leaves every view at its layout
        // default.
        playerData = (PlayerData) getArguments().getSerializable("playerData");
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_player_info, container, false);
        // Must run before setData, because setData writes through the references found here.
        findIds(root);
        setData();
        return root;
    }

    private void setData() {
        // When the player is null, no image is loaded and no text is set.
        if (playerData != null) {
            // Passes the activity, the player's image URL and the target view to
            // Common.loadProfilePicUsingGlide.
            Common.loadProfilePicUsingGlide(getActivity(), playerData.getImageURL(), imgProfile);
            tvTeamName.setText(playerData.getCountry());
            tvProfileName.setText(playerData.getFullName());
            tvBowlingStyle.setText(playerData.getBowlingStyle());
            tvBattingStyle.setText(playerData.getBattingStyle());
            tvRole.setText(playerData.getPlayingRole());
            // Shows the same full name as the profile heading above, once more in the details
            // section.
            tvFullName.setText(playerData.getFullName());
            tvBorn.setText(playerData.getBorn());
            tvInfo.setText(playerData.getProfile());
        }

    }

    private void findIds(View view) {
        imgProfile = view.findViewById(R.id.imgProfile);
        tvTeamName = view.findViewById(R.id.tvTeamName);
        tvInfo = view.findViewById(R.id.tvInfo);
        tvProfileName = view.findViewById(R.id.tvProfileName);
        tvBowlingStyle = view.findViewById(R.id.tvBowlingStyle);
        tvBattingStyle = view.findViewById(R.id.tvBattingStyle);
        tvRole = view.findViewById(R.id.tvRole);
        tvFullName = view.findViewById(R.id.tvFullName);
        tvBorn = view.findViewById(R.id.tvBorn);
    }
}
