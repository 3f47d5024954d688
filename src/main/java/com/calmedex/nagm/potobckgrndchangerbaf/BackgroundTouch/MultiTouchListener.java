package com.calmedex.nagm.potobckgrndchangerbaf.BackgroundTouch;

import android.view.MotionEvent;
import android.view.View;

/**
 * One finger drags the view it is set on; two fingers scale it by the change in their distance.
 */
public class MultiTouchListener implements View.OnTouchListener {

    private float lastX, lastY, startDistance, startScale;
    private boolean dragging;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw positions are on the screen, so they don't move with the view.
                lastX = event.getRawX();
                lastY = event.getRawY();
                dragging = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startDistance = distance(view, event);
                startScale = view.getScaleX();
                dragging = false;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    if (startDistance > 0) {
                        float scale = startScale * distance(view, event) / startDistance;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                } else {
                    // After a pinch, the first move only takes the remaining finger's position.
                    if (dragging) {
                        view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                        view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    }
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    dragging = true;
                }
                break;
        }
        return true;
    }

    /**
     * The pointers' distance in the parent's units: event positions are in the view's own, scaled
     * units.
     */
    private static float distance(View view, MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy) * view.getScaleX();
    }
}
