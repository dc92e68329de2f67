/*
 * Draws one extra header view over a ListView; the list measures, lays out and draws it itself
 * instead of treating it as a row. The adapter must implement PinnedHeaderAdapter, and it decides
 * for each position whether the header shows, binding its content and alpha. onMeasure sizes the
 * header, onLayout places it and configures it for the first visible position, and dispatchDraw
 * paints it after the rows so it lies over them.
 */
package AllBusLibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list whose current section header stays pinned at the top, pushed up by the next section's
 * header. The adapter tells the state of each position and binds the pinned header.
 */
public class PinnedHeaderListView extends ListView {

    public interface PinnedHeaderAdapter {
        /**
         * 0: no pinned header, 1: pinned header shown, 2: the position is the last of its section,
         * so the header is pushed up by the next one.
         */
        int getPinnedHeaderState(int position);

        void bindPinnedHeader(View header, int position, int alpha);
    }

    /**
     * Set only through setAdapter; while it is null, configureHeaderView does nothing.
     */
    public PinnedHeaderAdapter adapter;
    public View headerView;
    /**
     * Written by configureHeaderView and read by dispatchDraw, so the header is drawn only after a
     * position has been configured as showing it.
     */
    public boolean headerVisible;
    public int headerWidth;
    public int headerHeight;
    public boolean transparencyChanges = true;

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPinnedHeaderView(View view) {
        headerView = view;
        // A pinned header would be drawn over the fading edge, so the edge is turned off.
        setFadingEdgeLength(0);
        requestLayout();
    }

    public void setEnableHeaderTransparencyChanges(boolean enable) {
        transparencyChanges = enable;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // Throws ClassCastException for an adapter that does not implement PinnedHeaderAdapter; a
        // null adapter passes the cast and leaves the header unconfigured.
        this.adapter = (PinnedHeaderAdapter) adapter;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            headerWidth = headerView.getMeasuredWidth();
            headerHeight = headerView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (headerView != null) {
            headerView.layout(0, 0, headerWidth, headerHeight);
            configureHeaderView(getFirstVisiblePosition());
        }
    }

    public void configureHeaderView(int position) {
        if (headerView == null || adapter == null) {
            return;
        }
        int state = adapter.getPinnedHeaderState(position);
        View firstChild = getChildAt(0);
        // State 2 needs the first row to measure the push, so with no rows the header is hidden
        // instead of placed.
        if (state == 0 || (state == 2 && firstChild == null)) {
            headerVisible = false;
            return;
        }
        int y = 0;
        int alpha = 255;
        if (state == 2 && firstChild.getBottom() < headerHeight) {
            // The next section's header pushes this one up by the overlap.
            y = firstChild.getBottom() - headerHeight;
            if (transparencyChanges) {
                // Alpha falls with the visible part of the header: with headerHeight 40 and the
                // first row ending at 30, y is -10 and alpha is 255 * 30 / 40 = 191 after integer
                // division.
                alpha = 255 * (headerHeight + y) / headerHeight;
            }
        }
        adapter.bindPinnedHeader(headerView, position, alpha);
        // Skipping layout when the top is already at y avoids a layout pass each time the same
        // position is configured.
        if (headerView.getTop() != y) {
            headerView.layout(0, y, headerWidth, headerHeight + y);
        }
        headerVisible = true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerVisible) {
            drawChild(canvas, headerView, getDrawingTime());
        }
    }
}
