package nudge.payment.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

public class BottomSheetListView extends ListView {

    public BottomSheetListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        // Claims every touch, so rows never receive touch events and all gestures reach
        // onTouchEvent below.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Only while the list is away from its top; at the top the parent keeps its drag.
        if(canScrollVertically(this)){
            // Disallow the touch request for parent scroll on touch of child view
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        return super.onTouchEvent(event);
    }


    /**
     * Tests whether the list has children and is scrolled away from its very top.
     *
     * @param listView the list to inspect
     * @return true if the list can still be scrolled
     */
    public boolean canScrollVertically(AbsListView listView) {

        boolean canScroll = false;

        if (listView != null && listView.getChildCount() > 0) {
            boolean isInTopY = listView.getFirstVisiblePosition() != 0
                    || listView.getChildAt(0).getTop() != 0;
            boolean isInBottomY =  isInTopY && (listView.getLastVisiblePosition() == listView.getChildCount());
            // isInBottomY requires isInTopY, so this equals isInTopY.
            canScroll = (isInTopY || isInBottomY);
        }

        return canScroll;
    }

}
