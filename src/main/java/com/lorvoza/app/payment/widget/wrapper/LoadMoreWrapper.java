/*
 * Adapter decorator. The item count and view types are those of the wrapped adapter plus one extra
 * position at the end, which gets TYPE_FOOTER and its own holder. All other create and bind calls
 * are forwarded unchanged, because wrapped positions equal outer positions. Callers switch the
 * footer's look with setLoadState.
 */
package com.lorvoza.app.payment.widget.wrapper;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvoza.app.payment.R;

/**
 * Wraps a list adapter and adds a footer row below its rows that shows the load-more state:
 * LOADING shows a spinner and "正在加载...", LOADING_COMPLETE leaves the row empty, LOADING_END
 * tells that nothing more comes.
 */
public class LoadMoreWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int LOADING = 1;
    public static final int LOADING_COMPLETE = 2;
    public static final int LOADING_END = 3;
    /**
     * The wrapped adapter must not use this value as a view type, or its rows would get footer
     * holders.
     */
    private static final int TYPE_FOOTER = Integer.MAX_VALUE;

    private final RecyclerView.Adapter adapter;
    private int loadState = LOADING_COMPLETE;

    public LoadMoreWrapper(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // Rebinds every row, not only the footer.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The slot just past the wrapped rows; when the wrapped list is empty, position 0 is the
        // footer.
        return position == adapter.getItemCount() ? TYPE_FOOTER : adapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new FootViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_load_more_footer, parent, false));
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FootViewHolder) {
            FootViewHolder footer = (FootViewHolder) holder;
            footer.progress.setVisibility(loadState == LOADING ? View.VISIBLE : View.GONE);
            // INVISIBLE rather than GONE keeps the row's height while nothing is shown.
            footer.text.setVisibility(loadState == LOADING_COMPLETE ? View.INVISIBLE : View.VISIBLE);
            // Any state other than LOADING, including LOADING_END, sets the end text; under
            // LOADING_COMPLETE the line above hides it.
            footer.text.setText(loadState == LOADING ? "正在加载..." : "没有更多了");
        } else {
            adapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount() + 1;
    }

    private static class FootViewHolder extends RecyclerView.ViewHolder {
        final ProgressBar progress;
        final TextView text;

        FootViewHolder(View itemView) {
            super(itemView);
            progress = (ProgressBar) itemView.findViewById(R.id.footer_progress);
            text = (TextView) itemView.findViewById(R.id.footer_text);
        }
    }
}
