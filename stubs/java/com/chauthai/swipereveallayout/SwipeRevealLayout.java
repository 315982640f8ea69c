// Stand-in for the swipe-reveal row of com.chauthai.swipereveallayout (not served by Maven Central):
// the second child is the row, the first child lies behind its end edge and shows when the row is
// dragged toward the start. Only the members the app calls, plus what ViewBinderHelper needs.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {

    /** Told when a drag or a call opens or closes the row. */
    interface StateListener {
        void onStateChanged(SwipeRevealLayout layout, boolean open);
    }

    private boolean lockDrag;
    private boolean open;
    private float downX;
    private float startTranslation;
    private boolean dragging;
    private final int touchSlop;
    private StateListener stateListener;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** While locked, drags leave the row where it is. */
    public void setLockDrag(boolean lock) {
        lockDrag = lock;
    }

    public void open(boolean animation) {
        moveTo(true, animation);
    }

    public void close(boolean animation) {
        moveTo(false, animation);
    }

    void setStateListener(StateListener listener) {
        stateListener = listener;
    }

    private View mainView() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int revealWidth() {
        return getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
    }

    private void moveTo(boolean opened, boolean animation) {
        View main = mainView();
        if (main != null) {
            float target = opened ? -revealWidth() : 0;
            main.animate().cancel();
            if (animation) {
                main.animate().translationX(target).setDuration(200).start();
            } else {
                main.setTranslationX(target);
            }
        }
        boolean changed = open != opened;
        open = opened;
        if (changed && stateListener != null) {
            stateListener.onStateChanged(this, opened);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Widths are known only now, so an open row is placed again.
        View main = mainView();
        if (main != null && open) {
            main.setTranslationX(-revealWidth());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (lockDrag || mainView() == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                startTranslation = mainView().getTranslationX();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View main = mainView();
        if (lockDrag || main == null) {
            return super.onTouchEvent(event);
        }
        float delta = event.getX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                startTranslation = main.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                main.setTranslationX(Math.max(-revealWidth(), Math.min(0, startTranslation + delta)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Past half of the hidden view the row opens, otherwise it goes back.
                moveTo(-main.getTranslationX() > revealWidth() / 2f, true);
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
