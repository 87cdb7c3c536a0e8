/*
 * Builds one key/value row by inflating raw_info_match into itself and copying a ScoreCardData
 * pair into it. The key goes into tvKey and the value into tvValue. All of this happens once, in
 * the two-argument constructor.
 */
package com.obtavik.cricket.ui.custom;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtavik.cricket.R;
import com.obtavik.cricket.model.ScoreCardData;

public class CustomInfoLay extends LinearLayout {
    private TextView tvValue, tvKey;
    ScoreCardData matchInfo;
    private Context context;

    /**
     * Inflates nothing and leaves every field null, so the row stays empty.
     */
    public CustomInfoLay(Context context) {
        super(context);
    }

    public CustomInfoLay(Context context, ScoreCardData matchInfo) {
        super(context);
        this.context = context;
        this.matchInfo = matchInfo;
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the layout as children and returns this, so findIds
        // searches the row itself.
        findIds(inflate(context, R.layout.raw_info_match, this));
        setValues();
    }

    private void findIds(View view) {
        tvValue = view.findViewById(R.id.tvValue);
        tvKey = view.findViewById(R.id.tvKey);
    }

    /**
     * Requires a non-null matchInfo.
     */
    private void setValues() {
        tvKey.setText(matchInfo.getKeyName());
        tvValue.setText(matchInfo.getKeyValue());
    }
}
