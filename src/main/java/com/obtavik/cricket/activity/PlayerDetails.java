/*
 * Loads one player's statistics from a web service and shows them in a tabbed pager. onCreate sets
 * the layout and status bar colour, then getPlayerInfo sends a GET whose URL is built from the
 * "pid" intent extra. On success the JSON response goes to parsePlayerInfo, which parses it into a
 * PlayerData, builds the pager and sets the title. On failure the message is shown as a toast.
 */
package com.obtavik.cricket.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obtavik.cricket.R;
import com.obtavik.cricket.model.PlayerData;
import com.obtavik.cricket.ui.main.PlayerDetailsViewPagerAdapter;
import com.obtavik.cricket.utility.Common;
import com.obtavik.cricket.utility.Enumration;
import com.obtavik.cricket.utility.ManageServiceURL;
import com.obtavik.cricket.utility.WSAPICall;

public class PlayerDetails extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_details);
        Common.SetStatusBarColor(this);
        getPlayerInfo();
    }

    private void getPlayerInfo() {
        WSAPICall wsapiCall = new WSAPICall(this, Enumration.RequestType.GET, true);
        // getIntExtra yields 0 when the caller passed no "pid", so the request is still sent, with
        // id 0.
        wsapiCall.execute(ManageServiceURL.getPlayerStats(String.valueOf(getIntent().getIntExtra("pid", 0))));
        wsapiCall.setOnExecutResponse(new WSAPICall.OnExecutResponse() {
            @Override
            public void onSuccess(String response) {
                parsePlayerInfo(response);
            }

            @Override
            public void onFailure(String message) {
                Common.DisplayToast(PlayerDetails.this, message);
            }
        });
    }

    private void parsePlayerInfo(String response) {
        PlayerData playerData = PlayerData.fromJson(response);
        setupViewPager(playerData);
        TextView textView=findViewById(R.id.title);
        textView.setText(playerData.getName());
    }


    private void setupViewPager(PlayerData playerData) {
        PlayerDetailsViewPagerAdapter sectionsPagerAdapter = new PlayerDetailsViewPagerAdapter(this, getSupportFragmentManager(), playerData);
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(sectionsPagerAdapter);
        TabLayout tabs = findViewById(R.id.tabs);
        // setupWithViewPager creates one tab per adapter page and takes each tab's label from the
        // adapter's page titles.
        tabs.setupWithViewPager(viewPager);
    }
}
