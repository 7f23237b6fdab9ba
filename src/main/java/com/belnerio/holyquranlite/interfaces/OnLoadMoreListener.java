/*
 * Callback invoked when more items should be loaded.
 */
package com.belnerio.holyquranlite.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
