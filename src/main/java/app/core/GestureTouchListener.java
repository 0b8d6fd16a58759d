/*
 * Sends each touch event on an attached view into one GestureDetector, whose callbacks go to a
 * SwipeGestureListener given this listener.
 */
package app.core;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public abstract class GestureTouchListener implements View.OnTouchListener {

    public final GestureDetector gestureDetector;

    public GestureTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new SwipeGestureListener(this)); // Cache a GestureDetector
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The detector's result decides whether the view consumes the event.
        return gestureDetector.onTouchEvent(motionEvent);
    }

}
