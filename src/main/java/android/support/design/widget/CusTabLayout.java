package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * TabLayout that can follow another tab bar: screens with a pinned and a floating copy of the
 * same tabs select here the tab that was selected there.
 */
public class CusTabLayout extends TabLayout {

    public CusTabLayout(Context context) {
        super(context);
    }

    public CusTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CusTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Selects this bar's tab at position (tab is the one selected in the other bar, or this bar's
     * own). Does nothing when that position is already selected, so two bars that follow each
     * other stop after one round.
     */
    public void syncSelectedTab(Tab tab, int position) {
        Tab own = getTabAt(position);
        if (own != null && getSelectedTabPosition() != position) {
            own.select();
        }
    }
}
