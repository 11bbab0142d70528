/*
 * Handles every touch itself: the down records the finger's raw position and the view's current
 * translation, a move beyond the system touch slop switches to dragging and shifts the
 * translation, and the up clicks only if no drag began. Dragging changes only translation, so the
 * layout position stays where the parent put it.
 */
package com.lordavio.luckyday.mz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * 可拖动的悬浮按钮：按住拖动时跟随手指（不超出父布局），没有拖动时为点击。
 */
public class DragFloatActionButton extends ImageView {

    private float downX;
    private float downY;
    private float startTranslationX;
    private float startTranslationY;
    private boolean dragging;
    /**
     * The system's touch slop in pixels for this display; moves shorter than this still count as a
     * tap.
     */
    private final int touchSlop;

    public DragFloatActionButton(Context context) {
        this(context, null);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = android.view.ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates, so the delta is not thrown off by the view moving under
                // the finger.
                downX = event.getRawX();
                downY = event.getRawY();
                startTranslationX = getTranslationX();
                startTranslationY = getTranslationY();
                dragging = false;
                setPressed(true);
                // Returning true on the down is what makes the later move and up events arrive
                // here.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Distance from the down point: with a slop of 24 px, a move of (15, 20) is 25 px
                // and starts the drag; once started it stays on until the next down.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                    // Clears the pressed look so a drag does not look like a held tap.
                    setPressed(false);
                }
                if (dragging) {
                    View parent = (View) getParent();
                    float x = startTranslationX + dx;
                    float y = startTranslationY + dy;
                    if (parent != null) {
                        // Keeps the view inside the parent: translation may run from -left to
                        // parentWidth - right; with left 100, right 200 and a 1080 px parent, x
                        // stays in -100..880.
                        x = Math.max(-getLeft(), Math.min(x, parent.getWidth() - getRight()));
                        y = Math.max(-getTop(), Math.min(y, parent.getHeight() - getBottom()));
                    }
                    setTranslationX(x);
                    setTranslationY(y);
                }
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (!dragging) {
                    // performClick runs the click listener and the accessibility click, and only
                    // when the finger never passed the slop.
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture never clicks, even if it never dragged.
                setPressed(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
