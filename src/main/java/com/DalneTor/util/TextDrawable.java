/*
 * Draws a filled oval with centred text on top. Callers go through builder(), then beginConfig, an
 * optional fontSize and bold, endConfig, and finally buildRound with the text and colour. The
 * interfaces only allow that order, since endConfig returns a type whose sole method is
 * buildRound. The constructor copies the builder's settings into the drawable's paints.
 */
package com.DalneTor.util;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

/** A round drawable of one colour with text (a member's initials) in its centre. */
public class TextDrawable extends ShapeDrawable {
    private final String text;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private TextDrawable(Builder builder) {
        super(new OvalShape());
        text = builder.text;
        // The shape's own paint fills the oval; textPaint is separate so the text and fill colours
        // can differ.
        getPaint().setColor(builder.color);
        // Text is drawn in opaque white whatever the fill colour.
        textPaint.setColor(0xffffffff);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(builder.fontSize);
        textPaint.setTypeface(builder.bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    public String getText() {
        return text;
    }

    @Override
    public void draw(Canvas canvas) {
        // The oval is filled first so the text is painted over it.
        super.draw(canvas);
        Rect r = getBounds();
        // Shifts the baseline to centre the glyphs vertically: ascent is negative, so with ascent
        // -28 and descent 8 the sum is -20 and y becomes centerY + 10.
        float y = r.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, r.centerX(), y, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Only the text paint changes; the oval's fill keeps its own alpha.
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        textPaint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // Translucent because the corners outside the oval stay empty.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        // A fixed 96-pixel size is used when a view sizes the drawable by its intrinsic
        // dimensions.
        return 96;
    }

    @Override
    public int getIntrinsicHeight() {
        return 96;
    }

    public static IConfigBuilder builder() {
        return new Builder();
    }

    public interface IConfigBuilder {
        IConfigBuilder beginConfig();

        IConfigBuilder fontSize(int size);

        IConfigBuilder bold();

        IBuilder endConfig();
    }

    public interface IBuilder {
        TextDrawable buildRound(String text, int color);
    }

    private static class Builder implements IConfigBuilder, IBuilder {
        private String text = "";
        private int color;
        /**
         * Defaults are empty text, font size 30 and regular weight.
         */
        private int fontSize = 30;
        private boolean bold;

        @Override
        public IConfigBuilder beginConfig() {
            return this;
        }

        @Override
        public IConfigBuilder fontSize(int size) {
            fontSize = size;
            return this;
        }

        @Override
        public IConfigBuilder bold() {
            bold = true;
            return this;
        }

        @Override
        public IBuilder endConfig() {
            return this;
        }

        @Override
        public TextDrawable buildRound(String text, int color) {
            this.text = text;
            this.color = color;
            return new TextDrawable(this);
        }
    }
}
