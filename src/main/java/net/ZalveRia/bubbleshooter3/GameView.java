package net.ZalveRia.bubbleshooter3;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * The game's surface. Drawing is the engine's stand-in renderer, so this view draws nothing; it
 * passes its size and touches to the start Activity.
 */
public class GameView extends View
{
    final MainActivity activity;

    public GameView(MainActivity activity)
    {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        activity.surfaceSizeChanged(w, h);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        activity.touch(event.getActionMasked(), event.getX(), event.getY());
        return true;
    }
}
