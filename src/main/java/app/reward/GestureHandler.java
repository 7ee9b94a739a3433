/*
 * Turns raw touch events into drag offsets, pinch scale factors and flings, and reports them to a
 * MarkerInterface2 listener. onTouchEvent follows one active pointer, its last position and a
 * VelocityTracker that lives from ACTION_DOWN until ACTION_UP or ACTION_CANCEL. Pinch callbacks
 * come from the ScaleGestureDetector built in the constructor. A drag starts only once movement
 * passes the system touch slop, and a fling is reported on lift only after a drag and only when
 * the velocity reaches the system minimum.
 */
package app.reward;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class GestureHandler {

    public final ScaleGestureDetector scaleDetector;

    /**
     * Exists only between ACTION_DOWN and the following ACTION_UP or ACTION_CANCEL; it is null
     * otherwise, which is why every use checks for null.
     */
    public VelocityTracker velocityTracker;
    /**
     * Stays false after a down until the pointer has moved at least touchSlop from the last
     * recorded position, so small jitters never reach the listener.
     */
    public boolean dragging;

    public int activePointerId = INVALID_POINTER_ID;
    /**
     * Index of the active pointer in the current event, recomputed from activePointerId at the end
     * of every onTouchEvent call, since indices can shift between events while ids do not.
     */
    public int activePointerIndex = 0;

    public float lastX;
    public float lastY;

    public final float touchSlop;
    public final float minFlingVelocity;

    private static final int INVALID_POINTER_ID = -1;

    public MarkerInterface2 listener;

    /**
     * If the indexed lookup throws, for example when the active pointer is not in this event, it
     * falls back to the event's first pointer.
     */
    public final float getActiveX(MotionEvent motionEvent) {
        try {
            return motionEvent.getX(activePointerIndex);
        } catch (Exception e) {
            return motionEvent.getX();
        }
    }

    public final float getActiveY(MotionEvent motionEvent) {
        try {
            return motionEvent.getY(activePointerIndex);
        } catch (Exception e) {
            return motionEvent.getY();
        }
    }

    public boolean isScaleInProgress() {
        return scaleDetector.isInProgress();
    }

    public GestureHandler(Context context, MarkerInterface2 twilightSurfaceView) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
        listener = twilightSurfaceView;

        // Scale factors from the detector are relative to the previous scale event, so the
        // listener receives small step factors such as 1.02 rather than a running total.
        final ScaleGestureDetector.OnScaleGestureListener mScaleListener
                = new ScaleGestureDetector.OnScaleGestureListener() {

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();

                // Returning false here tells the detector the event was not handled, so a bad
                // factor is neither reported nor taken as the new baseline.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
                    return false;
                }

                if (scaleFactor >= 0) {

                    listener.onScale(scaleFactor,
                            detector.getFocusX(), detector.getFocusY());
                }

                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Returning true lets the detector go on to deliver onScale calls for this
                // gesture.
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
            }
        };

        scaleDetector = new ScaleGestureDetector(context, mScaleListener);
    }


    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                // A new gesture always starts with the first pointer as the active one.
                activePointerId = event.getPointerId(0);
                velocityTracker = VelocityTracker.obtain();
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                }

                // Records the start position; MOVE measures its offsets from here until a drag
                // begins.
                lastX = getActiveX(event);
                lastY = getActiveY(event);
                dragging = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final float activeX = getActiveX(event);
                final float activeY = getActiveY(event);
                // Before a drag starts lastX/lastY are not updated, so these offsets add up from
                // the down point; with touchSlop 8, a move to (+6, +6) gives sqrt(72) ≈ 8.49,
                // which starts the drag.
                final float offsetX = activeX - lastX;
                final float offsetY = activeY - lastY;

                if (!dragging) {
                    // Use Pythagoras to see if drag length is larger than
                    // touch slop
                    dragging = Math.sqrt((offsetX * offsetX) + (offsetY * offsetY)) >= touchSlop;
                }

                if (dragging) {
                    // The first drag step passes the whole offset, slop distance included, so the
                    // content catches up with the finger instead of lagging behind it.
                    listener.onDrag(offsetX, offsetY);


                    // Only while dragging do later offsets become step-by-step deltas between move
                    // events.
                    lastX = activeX;
                    lastY = activeY;

                    // Movements made before the drag began are not added to the tracker, so the
                    // fling velocity reflects only the drag itself.
                    if (velocityTracker != null) {
                        velocityTracker.addMovement(event);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                activePointerId = INVALID_POINTER_ID;
                // Recycle Velocity Tracker
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }

                break;
            }

            case MotionEvent.ACTION_UP: {
                activePointerId = INVALID_POINTER_ID;
                if (dragging) {
                    if (velocityTracker != null) {
                        // The lift point is added to the tracker so the velocity includes the last
                        // stretch of movement.
                        lastX = getActiveX(event);
                        lastY = getActiveY(event);

                        // Compute velocity in pixels per second
                        velocityTracker.addMovement(event);
                        // Units of 1000 ms give pixels per second, the same units as
                        // minFlingVelocity.
                        velocityTracker.computeCurrentVelocity(1000);

                        final float vX = velocityTracker.getXVelocity(),
                                vY = velocityTracker.getYVelocity();

                        // If the velocity reaches minFlingVelocity, perform a fling
                        if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                            listener.fling(vX, vY);
                        }
                    }
                }

                // Recycle Velocity Tracker
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                // The index of the pointer that went up is stored in the upper bits of the action
                // value, so it is masked and shifted out.
                final int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
                        >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // When the active pointer lifts, another pointer takes over: index 1 if index
                    // 0 lifted, otherwise index 0. Resetting lastX/lastY to it keeps the next move
                    // from jumping by the gap between the two fingers.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = event.getPointerId(newPointerIndex);
                    lastX = event.getX(newPointerIndex);
                    lastY = event.getY(newPointerIndex);
                }
                break;
            }
        }

        // After up or cancel the id is INVALID_POINTER_ID, so it looks up pointer id 0 instead.
        // findPointerIndex returns -1 when the id is absent, and the getActive helpers then fall
        // back to the first pointer.
        activePointerIndex = event.findPointerIndex(activePointerId != INVALID_POINTER_ID ? activePointerId : 0);
        return true;
    }
}
