/*
 * A Volley image view that, when roundImage is set, clips its drawing to the largest circle
 * centred in the view before the superclass draws.
 */
package com.rennolio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * Volley's NetworkImageView that can draw its image clipped to a circle.
 */
public class NetworkImageView extends com.android.volley.toolbox.NetworkImageView {

    public boolean roundImage;
    public final Path clipPath = new Path();

    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRoundImage(boolean roundImage) {
        this.roundImage = roundImage;
        // Requests a redraw so that the new clipping takes effect at once.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (roundImage) {
            clipPath.reset();
            // For example, a 200×100 view gets a circle of radius 50 centred at (100, 50).
            clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }
}
