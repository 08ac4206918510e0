/*
 * Shows a list of HotsInfo entries as image tiles in a RecyclerView and passes taps to an optional
 * listener. Each item inflates item_xi_hai_an into a RecyclerViewHolder. onBindViewHolder then
 * picks a bundled image from the entry's app id and sets the tap handler. The adapter keeps the
 * caller's list itself, not a copy. getItemCount reads that list's size on every call.
 */
package com.lorvoza.app.payment.module.home.xi_hai;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.AppApplication;
import com.lorvoza.app.payment.module.home.entity.HotsInfo;

import java.util.List;

public class XiHaiAnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<HotsInfo> dataList;
    /**
     * Stays null until setOnItemClickListener is called; until then, taps do nothing.
     */
    OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public XiHaiAnAdapter(List<HotsInfo> dataList) {
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot as false lets the RecyclerView add the view itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_xi_hai_an, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;
        // A String switch throws NullPointerException on a null app id. Ids 1001 to 1004 load their
        // image, any other id default_img.
        switch (dataList.get(position).getAppId()) {
            case "1001":
                // If Glide cannot load the bundled image, error shows default_img in its place.
                Glide.with(AppApplication.getContext())
                        .load(R.mipmap.xha_water)
                        .error(R.mipmap.default_img)
                        .into(recyclerViewHolder.ivImage);
                break;
            case "1002":
                Glide.with(AppApplication.getContext())
                        .load(R.mipmap.xha_heating)
                        .error(R.mipmap.default_img)
                        .into(recyclerViewHolder.ivImage);
                break;
            case "1003":
                Glide.with(AppApplication.getContext())
                        .load(R.mipmap.xha_travel)
                        .error(R.mipmap.default_img)
                        .into(recyclerViewHolder.ivImage);
                break;
            case "1004":
                Glide.with(AppApplication.getContext())
                        .load(R.mipmap.xha_book)
                        .error(R.mipmap.default_img)
                        .into(recyclerViewHolder.ivImage);
                break;
            default:
                Glide.with(AppApplication.getContext()).load(R.mipmap.default_img).into(recyclerViewHolder.ivImage);
        }
        // Each bind sets a new listener, replacing the one left from the holder's previous item. A
        // recycled holder therefore reports the position it was last bound to.
        recyclerViewHolder.root.setOnClickListener((View view)->{
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the adapter was built with a null list.
        return dataList.size();
    }

    private class RecyclerViewHolder extends RecyclerView.ViewHolder {

        ImageView ivImage;
        View root;

        /**
         * item_img is looked up once per holder, so binds reuse it. root is kept as the view that
         * takes taps.
         */
        RecyclerViewHolder(View root) {
            super(root);
            this.ivImage = (ImageView) root.findViewById(R.id.item_img);
            this.root=root;
        }
    }
}
