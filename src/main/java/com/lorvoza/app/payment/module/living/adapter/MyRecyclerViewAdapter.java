/*
 * Renders the living page as a list with several row types, where each LivingData entry's int type
 * picks a layout and holder in onCreateViewHolder (1 top, 2 banner, 3 today, 4 horizontal-more, 5
 * horizontal-single, 6 icon grid). setAdapterData must run before rows bind: it scans the entries,
 * stores each section's PageMainData in its own field by type string, then refreshes the list.
 * onBindViewHolder pairs each holder class with its stored section and fills the row only when
 * that section has items; gov and transport share holder five and are told apart by the entry's
 * type string. Content clicks check the item's login flag against BaseActivity.userId and either
 * open the login screen or pass the item to ActivityGoPageUtils.
 */
package com.lorvoza.app.payment.module.living.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.bean.PageClassData;
import com.lorvoza.app.payment.bean.PageMainData;
import com.lorvoza.app.payment.config.AppConstants;
import com.lorvoza.app.payment.module.home.adapter.ToolsDataAdapter;
import com.lorvoza.app.payment.module.living.LivingFragment;
import com.lorvoza.app.payment.module.living.entity.LivingData;
import com.lorvoza.app.payment.module.login.LoginPasswordActivity;
import com.lorvoza.app.payment.module.tickets.SeawaterActivity;
import com.lorvoza.app.payment.utils.ActivityGoPageUtils;
import com.lorvoza.app.payment.utils.NetworkUtils;
import com.lorvoza.app.payment.utils.ToastUtils;
import com.lorvoza.app.payment.utils.UIUtils;
import com.lorvoza.app.payment.widget.image.GlideRoundTransform;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MyRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 数据源
    private List<LivingData> list;
    private Context context;

    /**
     * One section per type string. Each stays null until setAdapterData meets its type; a later
     * call overwrites only the types it contains and leaves the rest as they were.
     */
    private PageMainData topData,bannerData,todayData,iconData,payData,govData,transportData;

    /**
     * Used only by the today button, which starts an activity for result through this fragment's
     * host activity.
     */
    private LivingFragment fragment;

    public MyRecyclerViewAdapter(List<LivingData> list, Context context, LivingFragment fragment) {
        this.list = list;
        this.context = context;
        this.fragment = fragment;
    }

    // 创建ViewHolder
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Stays null for any view type outside 1 to 6 and is returned unchanged.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 1: {
                // Inflating with the parent but attachToRoot false gives the row RecyclerView
                // layout params without adding it to the parent, which RecyclerView does itself.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_top, viewGroup, false);
                holder = new OneViewHolder(view);
                break;
            }
            case 2: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_banner, viewGroup, false);
                holder = new TwoViewHolder(view);
                break;
            }
            case 3: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_today, viewGroup, false);
                holder = new ThreeViewHolder(view);
                break;
            }
            case 4: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_horizontal_more, viewGroup, false);
                holder = new FourViewHolder(view);
                break;
            }
            case 5: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_horizontal_single, viewGroup, false);
                holder = new FiveViewHolder(view);
                break;
            }
            case 6: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_icon, viewGroup, false);
                holder = new SixViewHolder(view);
                break;
            }
            default:
                break;
        }
        return holder;
    }

    // 绑定ViewHolder
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // Each branch needs both the matching holder class and a non-empty section; when a section
        // is empty nothing is rebound, so a recycled row keeps whatever it showed before.
        if (viewHolder instanceof OneViewHolder && topData.getData().size() != 0) {
            initTopData((OneViewHolder) viewHolder);
        } else if (viewHolder instanceof TwoViewHolder && bannerData.getData().size() != 0) {
            initBannerData((TwoViewHolder) viewHolder);
        } else  if (viewHolder instanceof ThreeViewHolder && todayData.getData().size() != 0){
            initTodayData((ThreeViewHolder) viewHolder);
        } else if(viewHolder instanceof FourViewHolder && payData.getData().size() != 0) {
            initImageMore((FourViewHolder) viewHolder);
        } else if (viewHolder instanceof FiveViewHolder && ("gov".equals(list.get(position).pageMainData.getType()) ? govData : transportData).getData().size() != 0) {
            initImageSingle((FiveViewHolder) viewHolder,list.get(position).pageMainData.getType());
        } else if(viewHolder instanceof SixViewHolder && iconData.getData().size() != 0){
            initIconData((SixViewHolder) viewHolder);
        }
    }

    // 刷新数据
    public void setAdapterData(List<LivingData> list) {
        // Later entries overwrite earlier ones with the same type string, so the last "banner" in
        // the list wins; unknown type strings are skipped.
        for(int i = 0; i < list.size(); i++) {
            PageMainData pageMainData = list.get(i).pageMainData;
            switch(list.get(i).pageMainData.getType()) {
                case "top":
                    topData = pageMainData;
                    break;
                case "banner":
                    bannerData = pageMainData;
                    break;
                case "today":
                    todayData = pageMainData;
                    break;
                case "pay":
                    payData = pageMainData;
                    break;
                case "gov":
                    govData = pageMainData;
                    break;
                case "transport":
                    transportData = pageMainData;
                    break;
                case "icon":
                    iconData = pageMainData;
                    break;
                default :
                    break;
            }
        }
        // A full refresh, since any of the stored sections may have changed.
        notifyDataSetChanged();
    }

    /**
     * Only the first top item is shown; its click handling is installed once in OneViewHolder's
     * constructor.
     */
    private void initTopData(OneViewHolder holder) {
        ImageView mTopImage = holder.topImage;

        // DiskCacheStrategy.ALL keeps both the downloaded and the transformed image on disk.
        Glide.with(context)
                .load(topData.getData().get(0).getAppIconUrl())
                .transform(new GlideRoundTransform(context, AppConstants.RoundTransformDip))
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mTopImage);
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel: 10 dp at density 2.75 gives 27.5 +
     * 0.5 = 28. The density comes from the system resources, not from this adapter's context.
     */
    private int dpToPx(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) ((dp * density) + 0.5f);
    }

    /**
     * URLs are collected in item order so the banner's click position is also the index into
     * bannerData's items.
     */
    private void initBannerData(TwoViewHolder holder) {
        List<PageClassData> datas = bannerData.getData();

        List<String> image = new ArrayList<>();
        for(int i = 0; i <datas.size(); i++) {
            image.add(datas.get(i).getAppIconUrl());
        }

        holder.banner.setBannerStyle(1);
        holder.banner.setImageLoader(new MyLoader());
        holder.banner.setBannerAnimation(Transformer.Accordion);
        holder.banner.isAutoPlay(true); //设置是否自动轮播（不设置则默认自动）
        holder.banner.setDelayTime(3000);  //设置轮播时间
        holder.banner.setIndicatorGravity(6); //设置指示器位置（当banner模式中有指示器时）
        holder.banner.setOnBannerListener(position -> {
            // Reads bannerData when the tap happens, so a banner tapped after a newer
            // setAdapterData uses the newer section.
            PageClassData itemData = bannerData.getData().get(position);
            // An item flagged login == 1 opens the login screen (extra from = home) while userId
            // is empty; every other tap navigates straight to the item's target.
            if (itemData.getLogin() == 1 && TextUtils.isEmpty(BaseActivity.userId)) {
                Intent intent = new Intent(context, LoginPasswordActivity.class);
                intent.putExtra("from", "home");
                context.startActivity(intent);
            }else {
                ActivityGoPageUtils.goActivityPage(context,itemData);
            }
        });//轮播图点击事件
        holder.banner.setImages(image); //设置图片集合
        holder.banner.start(); //banner设置方法全部调用完毕时最后调用


    }

    private void initIconData(SixViewHolder holder) {
        RecyclerView recyclerView = holder.iconRecyclerView;
        // A new grid adapter is built on every bind. With 4 columns, 10 icons give rows of 4, 4
        // and 2.
        ToolsDataAdapter mToolsDataAdapter = new ToolsDataAdapter(iconData.getData());
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(mToolsDataAdapter);
        mToolsDataAdapter.setOnItemClickListener((view, position) -> {
            // Looks up iconData at tap time with the grid position, so it depends on the grid and
            // iconData still holding the same items.
            PageClassData itemData = iconData.getData().get(position);
            if (itemData.getLogin() == 1 && TextUtils.isEmpty(BaseActivity.userId)) {
                Intent intent = new Intent(context, LoginPasswordActivity.class);
                intent.putExtra("from", "home");
                context.startActivity(intent);
            }else {
                ActivityGoPageUtils.goActivityPage(context,itemData);
            }
        });
    }

    /**
     * Only the first today item is used; it supplies the image, title, description, price and
     * button text.
     */
    private void initTodayData(ThreeViewHolder holder) {
        ImageView mTodayImage = holder.todayImage;
        TextView mTodayTitle = holder.todayTitle;
        TextView mTodayLabel = holder.tadayLabel;
        TextView mTodayPrice = holder.todayPrice;
        TextView mTodayBtn = holder.todayBtn;
        PageClassData mTodayData = todayData.getData().get(0);
        // No disk cache strategy is set here, unlike the top and banner images.
        Glide.with(context)
                .load(mTodayData.getImgurl())
                .transform(new GlideRoundTransform(context, AppConstants.RoundTransformDip))
                .crossFade()
                .into(mTodayImage);
        mTodayTitle.setText(mTodayData.getName());
        mTodayLabel.setText(mTodayData.getDesc());
        mTodayPrice.setText(mTodayData.getPrice());
        mTodayBtn.setText(mTodayData.getButton());
    }

    /**
     * Sets the section title, then shows all pay items in a horizontal list through a
     * TypeImageAdapter that is recreated on every bind.
     */
    private void initImageMore(FourViewHolder holder) {

        holder.moreText.setText(payData.getName());
        RecyclerView mMoreRecyclerView = holder.moreRecyclerView;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mMoreRecyclerView.setLayoutManager(linearLayoutManager);
        TypeImageAdapter mTypeImageAdapter = new TypeImageAdapter(context, payData.getData());
        mMoreRecyclerView.setAdapter(mTypeImageAdapter);
        mTypeImageAdapter.notifyDataSetChanged();
    }

    /**
     * type chooses the section: "gov" reads govData, "transport" reads transportData. The row
     * shows the section name and the first item's icon.
     */
    private void initImageSingle(FiveViewHolder holder,String type) {
        PageMainData pageMainData = new PageMainData();

        ImageView mSingleImage = holder.singleImage;
        TextView mSingleText = holder.singleText;

        if (type.equals("gov")) {
            pageMainData = govData;
        }else if (type.equals("transport")) {
            pageMainData = transportData;
        }

        mSingleText.setText(pageMainData.getName());

        // The item is captured when the row binds, so a tap uses that item even if the section is
        // replaced before the next bind.
        PageClassData itemData = pageMainData.getData().get(0);

        Glide.with(context)
                .load(itemData.getAppIconUrl())
                .transform(new GlideRoundTransform(context, AppConstants.RoundTransformDip))
                .crossFade()
                .into(mSingleImage);
        mSingleImage.setOnClickListener(v -> {
            if (itemData.getLogin() == 1 && TextUtils.isEmpty(BaseActivity.userId)) {
                Intent intent = new Intent(context, LoginPasswordActivity.class);
                intent.putExtra("from", "home");
                context.startActivity(intent);
            }else {
                ActivityGoPageUtils.goActivityPage(context,itemData);
            }
        });
    }

    // 获取数据总数
    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's int type must be 1 to 6 to get a holder from onCreateViewHolder.
        return list.get(position).type;
    }

    /**
     * Whole-row callback, given the tapped view and the holder's adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * May stay null; every holder checks it before calling.
     */
    public OnItemClickListener mOnItemClickListener;


    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * The image tap always acts on the first top item, read from topData when the tap happens; a
     * tap on the rest of the row goes to mOnItemClickListener.
     */
    @NBSInstrumented
    class OneViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private ImageView topImage;
        public OneViewHolder(View itemView) {
            super(itemView);
            topImage = itemView.findViewById(R.id.view_top_image);
            topImage.setOnClickListener(v -> {
                if (topData.getData().get(0).getLogin() == 1 && TextUtils.isEmpty(BaseActivity.userId)) {
                    Intent intent = new Intent(context, LoginPasswordActivity.class);
                    intent.putExtra("from", "home");
                    context.startActivity(intent);
                }else {
                    ActivityGoPageUtils.goActivityPage(context, topData.getData().get(0));
                }
            });
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The instrumentation enter and exit calls bracket the forwarded callback.
            NBSActionInstrumentation.onClickEventEnter(v, this);
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    @NBSInstrumented
    class TwoViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener{
        private Banner banner;
        public TwoViewHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner);
        }

        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    @NBSInstrumented
    class ThreeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView todayImage;
        private TextView todayTitle;
        private TextView tadayLabel;
        private TextView todayPrice;
        private TextView todayBtn;
        public ThreeViewHolder(View itemView) {
            super(itemView);
            todayImage = itemView.findViewById(R.id.view_today_content_img);
            todayTitle = itemView.findViewById(R.id.view_today_content_title);
            tadayLabel = itemView.findViewById(R.id.view_today_content_label);
            todayPrice = itemView.findViewById(R.id.view_today_price);
            todayBtn = itemView.findViewById(R.id.view_today_btn);
            todayBtn.setOnClickListener(v1 -> {
                if (!NetworkUtils.isNetAvailable(context)) {
                    ToastUtils.showShort(context, UIUtils.getString(R.string.error_net));
                } else {
                    Intent intent = new Intent();
                    intent.setClass(context, SeawaterActivity.class);
                    // The activity is started from the fragment's host activity with request code
                    // 200, so the result goes to that activity's onActivityResult.
                    fragment.getActivity().startActivityForResult(intent, 200);
                }
            });
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
           NBSActionInstrumentation.onClickEventExit();
        }
    }

    @NBSInstrumented
    class FourViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener{
        private TextView moreText;
        private RecyclerView moreRecyclerView;
        public FourViewHolder(View itemView) {
            super(itemView);
            moreText = itemView.findViewById(R.id.view_horizontal_more_img_text);
            moreRecyclerView = itemView.findViewById(R.id.view_horizontal_more_recyclerView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    @NBSInstrumented
    class FiveViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener{
        private TextView singleText;
        private ImageView singleImage;
        public FiveViewHolder(View itemView) {
            super(itemView);
            singleText = itemView.findViewById(R.id.view_horizontal_single_img_text);
            singleImage = itemView.findViewById(R.id.view_single_image);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    @NBSInstrumented
    class SixViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RecyclerView iconRecyclerView;

        public SixViewHolder(View view) {
            super(view);
            iconRecyclerView = view.findViewById(R.id.living_tools_recycler_view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    /**
     * The banner library calls displayImage for each image; path is cast to String because
     * initBannerData passed a list of URL strings. The placeholder and error drawable cover slow
     * or failed loads, and dontAnimate skips the fade.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context)
                    .load((String) path)
                    .transform(new GlideRoundTransform(context, AppConstants.RoundTransformDip))
                    .crossFade()
                    .placeholder(R.drawable.drawer_shadow)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.drawer_shadow)
                    .dontAnimate()
                    .into(imageView);
        }
    }
}
