/*
 * Shows one section's items as image cards in a horizontal list. The constructor works out a
 * full-width size once. Each bind sizes the image: a single item spans that width, while several
 * items use the fixed x475 width, both at height y246. The label view shows only on the last card.
 * Image taps check the item's login flag before opening the login screen or the item's target.
 */
package com.lorvoza.app.payment.module.living.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.bean.PageClassData;
import com.lorvoza.app.payment.config.AppConstants;
import com.lorvoza.app.payment.module.login.LoginPasswordActivity;
import com.lorvoza.app.payment.utils.ActivityGoPageUtils;
import com.lorvoza.app.payment.utils.DensityUtil;
import com.lorvoza.app.payment.widget.image.GlideRoundTransform;

import java.util.List;

public class TypeImageAdapter extends RecyclerView.Adapter<TypeImageAdapter.TypeImageHolder> {

    private Context mContext;
    private List<PageClassData> mDataList;
    private LayoutInflater inflater;
    /**
     * Screen width minus the x43 margin on both sides: a 1080 px screen with a 40 px margin gives
     * 1000 px.
     */
    int width;


    public TypeImageAdapter(Context mContext, List<PageClassData> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        this.inflater = LayoutInflater.from(mContext);
        width = DensityUtil.getScreenDispaly(mContext)[0] - mContext.getResources().getDimensionPixelSize(R.dimen.x43)*2;

    }

    @Override
    public TypeImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent means the root's layout_* attributes are not applied when inflating;
        // RecyclerView gives the row default params instead.
        return new TypeImageHolder(inflater.inflate(R.layout.view_horizontal_more_item,null));
    }

    @Override
    public void onBindViewHolder(TypeImageHolder holder, int position) {
        PageClassData typeImageData = mDataList.get(position);

        // The one-item case fills the computed width so a lone card spans the row instead of
        // sitting at the x475 card width.
        if (mDataList != null && mDataList.size() == 1) {

            ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
            params.height = mContext.getResources().getDimensionPixelSize(R.dimen.y246);
            params.width = width;
            holder.imageView.setLayoutParams(params);
        }else {
            ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
            params.height = mContext.getResources().getDimensionPixelSize(R.dimen.y246);
            params.width = mContext.getResources().getDimensionPixelSize(R.dimen.x475);
            holder.imageView.setLayoutParams(params);
        }

        Glide.with(mContext)
                .load(typeImageData.getAppIconUrl())
                .transform(new GlideRoundTransform(mContext, AppConstants.RoundTransformDip))
                .crossFade()
                .into(holder.imageView);
        // Visibility is set in both branches because holders are reused, and a reused holder would
        // otherwise keep the label from a previous last position.
        if (position == mDataList.size() - 1) {
            holder.tvView.setVisibility(View.VISIBLE);
        }else {
            holder.tvView.setVisibility(View.GONE);
        }
        holder.imageView.setOnClickListener(v -> {
            // Uses the position captured at bind time to index the list.
            PageClassData itemData = mDataList.get(position);
            if (itemData.getLogin() == 1 && TextUtils.isEmpty(BaseActivity.userId)) {
                Intent intent = new Intent(mContext, LoginPasswordActivity.class);
                intent.putExtra("from","home");
                mContext.startActivity(intent);
            }else {
                ActivityGoPageUtils.goActivityPage(mContext,itemData);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as no items.
        return mDataList == null ? 0 : mDataList.size();
    }

    public class TypeImageHolder extends RecyclerView.ViewHolder{
        // ----创建成员------------
        @BindView(R.id.view_horizontal_more_item_img)
        ImageView imageView;
        @BindView(R.id.view_hor)
        TextView tvView;

        public TypeImageHolder(View itemView) {
            super(itemView);
            // ButterKnife finds the generated binding class and fills imageView and tvView.
            ButterKnife.bind(this,itemView);
        }
    }
}
