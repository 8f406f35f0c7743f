package com.mellevia.ws.adapter;

import android.os.Build;
import android.util.SparseArray;
import android.view.View;

/**
 * The RecycleBin facilitates reuse of views across layouts. The RecycleBin has
 * two levels of storage: ActiveViews and ScrapViews. ActiveViews are those
 * views which were onscreen at the start of a layout. By construction, they are
 * displaying current information. At the end of layout, all views in
 * ActiveViews are demoted to ScrapViews. ScrapViews are old views that could
 * potentially be used by the adapter to avoid allocating views unnecessarily.
 */
public class RecycleBin {

    /**
     * One pile per view type. Each pile is keyed by the adapter position the view last showed, so
     * one position holds at most one view per pile.
     */
    private SparseArray<View>[] scrapViews;

    private int viewTypeCount;

    private View[] mActiveViews = new View[0];
    private int[] mActiveViewTypes = new int[0];

    private SparseArray<View> currentScrapViews;

    /**
     * Sets the type count
     *
     * @param viewTypeCount number of view types, at least 1
     */
    @SuppressWarnings("unchecked")
    public void setViewTypeCount(int viewTypeCount) {
        // Must be called before any other method; until then the piles are null.
        if (viewTypeCount < 1) {
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        }
        // noinspection unchecked
        SparseArray<View>[] scrapViews = new SparseArray[viewTypeCount];
        for (int i = 0; i < viewTypeCount; i++) {
            scrapViews[i] = new SparseArray<>();
        }
        this.viewTypeCount = viewTypeCount;
        // With a single type, currentScrapViews is the same pile as scrapViews[0], so the fast
        // paths and pruning see one store.
        currentScrapViews = scrapViews[0];
        this.scrapViews = scrapViews;
    }


    /**
     * Negative types, such as the -1 written into cleared slots, are never scrapped. Any
     * nonnegative type passes, and in multi-type mode a type of viewTypeCount or above throws
     * ArrayIndexOutOfBoundsException.
     */
    protected boolean isValidViewType(int viewType) {
        return viewType >= 0;
    }

    /**
     * @return A view from the ScrapViews collection. These are unordered.
     */
    View getScrapView(int position, int type) {
        // With multiple types, an out-of-range type returns null instead of throwing.
        if (viewTypeCount == 1) {
            return retrieveFromScrap(currentScrapViews, position);
        } else if (type >= 0 && type < scrapViews.length) {
            return retrieveFromScrap(scrapViews[type], position);
        }
        return null;
    }

    /**
     * Put a view into the ScapViews list. These views are unordered.
     *
     * @param scrap    The view to add
     * @param position The view's position within its parent
     * @param viewType The view's type
     */
    void addScrapView(View scrap, int position, int viewType) {
        if (viewTypeCount == 1) {
            // An existing view at the same position is replaced.
            currentScrapViews.put(position, scrap);
        } else {
            scrapViews[viewType].put(position, scrap);
        }

        // The accessibility delegate exists only from API 14; clearing it keeps the scrapped view
        // from carrying its old handler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            scrap.setAccessibilityDelegate(null);
        }
    }

    /**
     * Moves all active views into the scrap heap of their view type.
     */
    void scrapActiveViews() {
        final View[] activeViews = mActiveViews;
        final int[] activeViewTypes = mActiveViewTypes;
        final boolean multipleScraps = viewTypeCount > 1;
        SparseArray<View> scrapViews = currentScrapViews;

        for (int i = activeViews.length - 1; i >= 0; i--) {
            View victim = activeViews[i];
            if (victim != null) {
                int whichScrap = activeViewTypes[i];
                // The slot is cleared and its type set to -1, so a repeated call moves nothing.
                activeViews[i] = null;
                activeViewTypes[i] = -1;

                if (isValidViewType(whichScrap)) {
                    if (multipleScraps) {
                        scrapViews = this.scrapViews[whichScrap];
                    }
                    scrapViews.put(i, victim);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        victim.setAccessibilityDelegate(null);
                    }
                }
            }
        }

        pruneScrapViews();
    }

    /**
     * Makes sure that the size of each scrap heap does not exceed the size of mActiveViews.
     */
    private void pruneScrapViews() {
        final int maxViews = mActiveViews.length;
        final int viewTypeCount = this.viewTypeCount;
        final SparseArray<View>[] scrapViews = this.scrapViews;
        for (int i = 0; i < viewTypeCount; ++i) {
            final SparseArray<View> scrapPile = scrapViews[i];
            int size = scrapPile.size();
            // The pile is capped at mActiveViews.length; SparseArray keys are sorted, so the
            // highest positions go first. For example, 5 views with a cap of 3 remove the two
            // highest keys. If extras is 0 or less, nothing is removed.
            final int extras = size - maxViews;
            size--;
            for (int j = 0; j < extras; j++) {
                scrapPile.remove(scrapPile.keyAt(size--));
            }
        }
    }


    /**
     * Helper for {@link RecycleBin#getScrapView(int, int)}.
     * Takes the view stored for the specified position, or else the last one.
     *
     * @param scrapViews Scrap views, indexed by adapter position
     * @param position   Adapter position
     * @return View with the specified position, or {@code null} if none exists
     */
    static View retrieveFromScrap(SparseArray<View> scrapViews, int position) {
        // An exact position match is preferred; otherwise the view with the highest position is
        // taken. Each view is removed before it is returned, so it is handed out once. An empty
        // pile gives null.
        final int size = scrapViews.size();
        if (size > 0) {
            // See if we still have a view for this position.
            for (int i = 0; i < size; i++) {
                final int fromPosition = scrapViews.keyAt(i);
                final View view = scrapViews.get(fromPosition);
                if (fromPosition == position) {
                    scrapViews.remove(fromPosition);
                    return view;
                }
            }

            // Otherwise just return the last one.
            final int index = size - 1;
            final View r = scrapViews.valueAt(index);
            scrapViews.remove(scrapViews.keyAt(index));
            return r;
        }
        return null;
    }
}
