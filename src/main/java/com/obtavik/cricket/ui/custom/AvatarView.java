package com.obtavik.cricket.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image view that shows a team flag or, until the flag arrives, an AvatarPlaceholder.
 */
public class AvatarView extends AppCompatImageView {
    public AvatarView(Context context) {
        super(context);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
