/*
 * A scroll listener that calls onLoadMore when scrolling comes to rest with the last item fully
 * visible and the latest scroll step moving toward the end of the list. onScrolled records the
 * direction on each step, and onScrollStateChanged reads that flag when the state turns idle.
 */
package com.lorvoza.app.payment.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView 滑动到低部，底部加载更多
 *
 */

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener{
    /**
     * 滑动开关
     */
    private boolean isSlidingUpward = false;

    /**
     * 是否滑动到最后
     * @param recyclerView
     * @param newState
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The cast requires a LinearLayoutManager or a subclass such as GridLayoutManager; any
        // other layout manager throws ClassCastException.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        //当不滚动时
        if (newState == RecyclerView.SCROLL_STATE_IDLE ){
            //获取最后一个完全显示的ItemPosition
            int lastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            // Example: with 20 items, loading starts only when position 19 is completely visible.
            // With no items, both sides of the check below are -1.
            int totalItemCount = linearLayoutManager.getItemCount();

            // 判断是否滚动到底部，并且是向上滑动
            if (lastVisibleItem == (totalItemCount -1) && isSlidingUpward ){
                //加载更多功能的代码
                onLoadMore();
            }
        }
    }

    /**
     * 监听 dy
     * @param recyclerView
     * @param dx
     * @param dy
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only the latest step counts: dy > 0 means the content moved toward the end, and a final
        // step with dy of 0 or less clears the flag, so no load is triggered.
        isSlidingUpward = dy > 0;
    }

    /**
     * 加载更多，抽象
     */
    public abstract void onLoadMore();
}
