/*
 * Draws a placeholder avatar: a filled rectangle over the whole bounds with up to two upper-case
 * initials centred on it. The initials are fixed at construction. The text size is worked out
 * again on each draw from the current bounds, so the same instance scales when it is resized.
 * Alpha applies to both paints, but a colour filter applies only to the text.
 */
package com.obtavik.cricket.ui.custom;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws the initials of a name, white on a plain solid background, sized to textSizePercent of
 * the drawable's height.
 */
public class AvatarPlaceholder extends Drawable {
    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String initials;
    private final int textSizePercent;

    public AvatarPlaceholder(String name, int textSizePercent) {
        this.initials = getInitials(name);
        this.textSizePercent = textSizePercent;
        backgroundPaint.setColor(Color.rgb(0x37, 0x47, 0x4F));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The first letter of the first two words: "North Islands" gives "NI", "Eastvale" gives "E".
     */
    private static String getInitials(String name) {
        StringBuilder initials = new StringBuilder();
        // A null name becomes empty, which yields no initials. Trimming first keeps a leading
        // space from making the first word empty.
        for (String word : (name == null ? "" : name).trim().split("\\s+")) {
            if (!word.isEmpty() && initials.length() < 2) {
                initials.append(Character.toUpperCase(word.charAt(0)));
            }
        }
        return initials.toString();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.drawRect(bounds, backgroundPaint);
        // For example, bounds 96 px tall at 40 percent give a text size of 38.4 px.
        textPaint.setTextSize(bounds.height() * textSizePercent / 100f);
        // Ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // and centres the glyphs on the middle line.
        float baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(initials, bounds.exactCenterX(), baseline, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        backgroundPaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        textPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // The background rectangle covers the whole bounds.
        return PixelFormat.OPAQUE;
    }
}
