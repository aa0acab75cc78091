/*
 * LinearLayout that tracks the selected child tab by index, starting at -1 for none. Moving to a
 * new position unselects the old TabView, selects the new one and returns true. Passing the
 * current position does nothing and returns false.
 */
package com.brarivio.pay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class TabViewContainer extends LinearLayout {
    private int selectedPosition = -1;

    private Context context;

    public TabViewContainer(Context context) {
        super(context);
        this.context = context;
    }

    public TabViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public TabViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public boolean setSelectedPosition(int position){
        boolean isSetSuccess = false;
        if (position != selectedPosition){
            // getChildAt returns null for -1 or an out-of-range index, so on the first selection,
            // or with a bad index, that side is skipped.
            View oldView = getChildAt(selectedPosition);
            if (oldView != null && oldView instanceof TabView){
                ((TabView )oldView).setUnSelected();
            }
            View newView = getChildAt(position);
            // A child that is not a TabView is not marked, but its index is still taken.
            if (newView != null && newView instanceof TabView){
                ((TabView) newView).setSelected();
            }

            // The index is stored even when no TabView sits there. For example,
            // setSelectedPosition(9) with three children returns true, and getSelectedPosition
            // then returns 9.
            this.selectedPosition = position;
            isSetSuccess = true;
        }
        return isSetSuccess;
    }
}
