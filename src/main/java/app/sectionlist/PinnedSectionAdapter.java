/*
 * Base list adapter that forwards SectionIndexer calls to a replaceable sectionIndexer, falling
 * back to -1 or a single blank section while that is null. It also reports a header state to
 * PinnedHeaderListView and, on every scroll, asks the list view to reconfigure its header for the
 * first visible row.
 */
package app.sectionlist;

import AllBusLibrary.PinnedHeaderListView;

import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

public abstract class PinnedSectionAdapter extends BaseAdapter implements SectionIndexer,
        AbsListView.OnScrollListener,
        PinnedHeaderListView.PinnedHeaderAdapter {

    public SectionIndexer sectionIndexer;
    public boolean enabled = true;



    /**
     * Returns 0 with no indexer, no rows, enabled off or a negative position; 2 for the last row
     * before the next section starts; otherwise 1. With sections starting at 0 and 5, row 4 gives
     * 2 and row 3 gives 1. Rows of the last section give 1, because the next section index yields
     * -1.
     */
    @Override
    public int getPinnedHeaderState(int position) {
        if (sectionIndexer == null || getCount() == 0 || !enabled) {
            return 0;
        }
        if (position < 0) {
            return 0;
        }
        int nextSectionPosition = getPositionForSection(getSectionForPosition(position) + 1);
        if (nextSectionPosition != -1 && position == nextSectionPosition - 1) {
            return 2;
        }
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item gets a different id once filtering moves it.
        return position;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        SectionIndexer sectionIndexer = this.sectionIndexer;
        if (sectionIndexer == null) {
            return -1;
        }
        return sectionIndexer.getPositionForSection(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        SectionIndexer sectionIndexer = this.sectionIndexer;
        if (sectionIndexer == null) {
            return -1;
        }
        return sectionIndexer.getSectionForPosition(position);
    }

    @Override
    public Object[] getSections() {
        SectionIndexer sectionIndexer = this.sectionIndexer;
        if (sectionIndexer == null) {
            return new String[]{ " " };
        }
        return sectionIndexer.getSections();
    }

    /**
     * The view passed in must be a PinnedHeaderListView, or the cast throws.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }


}
