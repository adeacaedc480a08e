/*
 * Sizes itself to a fixed number of rows and runs a repeating runnable that moves the list on row
 * by row. Both the measure and the scroll step need an adapter that implements ItemHeightProvider.
 * With any other adapter the list measures normally and the timer keeps ticking without moving it.
 * Attaching to a window starts the timer and detaching stops it.
 */
package drametix.bjkyzh.yxpt.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView that scrolls up by one row every few seconds and starts over once the last row is in
 * view. Its adapter, an ItemHeightProvider, gives the row height, and the view is as tall as
 * getImmovableCount() rows.
 */
public class AutoScrollListView extends ListView {
    private static final long INTERVAL = 3000;
    private static final int SCROLL_DURATION = 500;

    private ItemHeightProvider provider;

    private final Runnable scroller = new Runnable() {
        @Override
        public void run() {
            if (provider != null) {
                if (canScrollList(1)) {
                    // One step is a row plus its divider: a 60 px row with a 1 px divider moves 61
                    // px over 500 ms.
                    smoothScrollBy(provider.getListItemHeight(getContext()) + getDividerHeight(), SCROLL_DURATION);
                } else {
                    // At the end the list jumps straight back to the first row, without animation.
                    setSelection(0);
                }
            }
            // Reposted on every run, even with no provider, so an adapter set later starts
            // scrolling.
            postDelayed(this, INTERVAL);
        }
    };

    public AutoScrollListView(Context context) {
        super(context);
    }

    public AutoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        provider = adapter instanceof ItemHeightProvider ? (ItemHeightProvider) adapter : null;
        // Measurement depends on the provider, so a new adapter forces a new layout.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (provider != null) {
            int rows = provider.getImmovableCount();
            // Three rows of 60 px with 1 px dividers give 3*60 + 2*1 = 182 px, forced EXACTLY
            // whatever the parent asks.
            int height = provider.getListItemHeight(getContext()) * rows + getDividerHeight() * (rows - 1);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(scroller, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed before detaching so the runnable stops reposting itself.
        removeCallbacks(scroller);
        super.onDetachedFromWindow();
    }

    public interface ItemHeightProvider {
        int getListItemHeight(Context context);

        int getImmovableCount();
    }
}
