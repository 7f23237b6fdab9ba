package com.belnerio.holyquranlite.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.belnerio.holyquranlite.R;

/**
 * A ListView that asks for the next page when the user scrolls to its last row. A footer with a
 * spinner shows while the page loads; the owner calls onLoadMoreComplete when the load ends (also
 * when there is nothing more to load). Only a scroll the user makes starts a load, so laying out a
 * short list never does.
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    private OnScrollListener onScrollListener;
    private OnLoadMoreListener onLoadMoreListener;
    private View footerProgress;
    private boolean loadingMore;
    private int scrollState = SCROLL_STATE_IDLE;

    public LoadMoreListView(Context context) {
        super(context);
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        View footer = LayoutInflater.from(context).inflate(R.layout.load_more_footer, this, false);
        footerProgress = footer.findViewById(R.id.load_more_progressBar);
        footerProgress.setVisibility(View.GONE);
        addFooterView(footer, null, false);
        super.setOnScrollListener(this);
    }

    /**
     * The list listens to its own scrolling; a listener set here is called after it.
     */
    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
        if (onScrollListener != null) {
            onScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    /**
     * totalItemCount includes the footer, so the last data row is visible when the visible rows
     * reach it. A list without data rows asks for nothing.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (onScrollListener != null) {
            onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        boolean hasRows = totalItemCount > getFooterViewsCount() + getHeaderViewsCount();
        boolean atEnd = firstVisibleItem + visibleItemCount >= totalItemCount;
        if (onLoadMoreListener != null && !loadingMore && hasRows && atEnd
                && scrollState != SCROLL_STATE_IDLE) {
            loadingMore = true;
            footerProgress.setVisibility(View.VISIBLE);
            onLoadMoreListener.onLoadMore();
        }
    }

    /**
     * Ends the current load: hides the footer spinner and lets the next scroll to the end ask again.
     */
    public void onLoadMoreComplete() {
        loadingMore = false;
        footerProgress.setVisibility(View.GONE);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
