package com.belnerio.holyquranlite.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.GridView;

/**
 * A GridView that asks for the next page when the user scrolls to its last row. A GridView has no
 * footer, so no spinner is shown. The owner calls onLoadMoreComplete when the load ends (also when
 * there is nothing more to load). Only a scroll the user makes starts a load.
 */
public class LoadMoreGridView extends GridView implements AbsListView.OnScrollListener {

    private OnScrollListener onScrollListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loadingMore;
    private int scrollState = SCROLL_STATE_IDLE;

    public LoadMoreGridView(Context context) {
        super(context);
        super.setOnScrollListener(this);
    }

    public LoadMoreGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    public LoadMoreGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnScrollListener(this);
    }

    /**
     * The grid listens to its own scrolling; a listener set here is called after it.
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

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (onScrollListener != null) {
            onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        if (onLoadMoreListener != null && !loadingMore && totalItemCount > 0
                && firstVisibleItem + visibleItemCount >= totalItemCount
                && scrollState != SCROLL_STATE_IDLE) {
            loadingMore = true;
            onLoadMoreListener.onLoadMore();
        }
    }

    /**
     * Ends the current load, so the next scroll to the end may ask again.
     */
    public void onLoadMoreComplete() {
        loadingMore = false;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
