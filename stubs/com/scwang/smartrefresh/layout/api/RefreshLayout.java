// Stand-in for SmartRefreshLayout 1.x's interface com.scwang.smartrefresh.layout.api.RefreshLayout (the served 2.x needs the old support library).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishLoadMore(int delayed);

    boolean isRefreshing();
}
