/*
 * Fills the rows of a bank card chooser from BankCardInfoBean elements, in the same way as the
 * bank card list: setList copies the data in and triggers a redraw, and getView inflates a row and
 * caches its views once, then binds the bank logo, a combined name-and-number label and a
 * selection mark. Elements are cast to BankCardInfoBean, so in practice the generic type must be
 * that class.
 */
package com.melnetec.sdk.android.yeahpay.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnetec.sdk.android.yeahpay.util.BankUtils;
import com.melnetec.sdk.android.yeahpay.util.ResourceUtil;
import com.melnetec.sdk.android.yeahpay.bean.BankCardInfoBean;

import java.util.ArrayList;

public class SelectPayWayAdapter<T> extends BaseAdapter{
    private LayoutInflater mInflater;
    private ArrayList<T> mList = new ArrayList<T>();
    private Context mContext;

    public SelectPayWayAdapter(Context context){
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount(){
        return this.mList.size();
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem(int position){
        return this.mList.get(position);
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position){

        return position;
    }

    /**
     * Hands out the live internal list rather than a copy.
     */
    public ArrayList getList(){
        return this.mList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup paramViewGroup){
        ViewHolder viewHolder = null;
        // Inflation and the four view lookups happen only for a fresh row; the resulting holder is
        // kept in the tag for reuse.
        if (convertView == null){
            convertView =
                    mInflater.inflate(
                            ResourceUtil.getLayoutId(mContext, "yp_dialog_select_pay_way_item"),
                            null);
            viewHolder = new ViewHolder();
            viewHolder.mRYBank =
                    (RelativeLayout) convertView.findViewById(ResourceUtil.getViewId(mContext, "ly_bank"));
            viewHolder.mTVBankInfo =
                    (TextView) convertView.findViewById(ResourceUtil.getViewId(mContext, "tv_bank_info"));
            viewHolder.mIVBankIcon =
                    (ImageView) convertView.findViewById(ResourceUtil.getViewId(mContext, "iv_bank_icon"));
            viewHolder.mIVSelect =
                    (ImageView) convertView.findViewById(ResourceUtil.getViewId(mContext, "im_select"));
            convertView.setTag(viewHolder);
        } else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (!TextUtils.isEmpty(((BankCardInfoBean) mList.get(position)).getBankCode())){
            viewHolder.mIVBankIcon.setImageResource(BankUtils.getBankLogoId(mContext,
                    ((BankCardInfoBean) mList.get(position)).getBankCode()));
        }

        // Both the name and the card number must be non-empty, and the label joins them around a
        // fixed literal; for example name "A" and number "1234" give "A 储蓄卡 (1234)".
        if (!TextUtils.isEmpty(((BankCardInfoBean) mList.get(position)).bankName)
                && !TextUtils.isEmpty(((BankCardInfoBean) mList.get(position)).cardNo)){
            viewHolder.mTVBankInfo.setText(((BankCardInfoBean) mList.get(position)).bankName
                    + " 储蓄卡 (" + ((BankCardInfoBean) mList.get(position)).cardNo + ")");
        }

        // currentCard "1" shows the selection mark and any other non-empty value hides it; an
        // empty value leaves the recycled row's previous visibility in place.
        if (!TextUtils.isEmpty(((BankCardInfoBean) mList.get(position)).currentCard)){
            if ("1".equals(((BankCardInfoBean) mList.get(position)).currentCard)){
                viewHolder.mIVSelect.setVisibility(View.VISIBLE);
            } else{
                viewHolder.mIVSelect.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    /**
     * Same contract as the other adapters: null keeps the old list, anything else replaces it by
     * copy, and a redraw is requested either way.
     */
    public void setList(ArrayList<T> list){
        if (list != null){
            this.mList.clear();
            this.mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Holds the four child views that were found when a row was inflated.
     */
    final class ViewHolder{
        public RelativeLayout mRYBank;
        public ImageView mIVBankIcon;
        public TextView mTVBankInfo;
        public ImageView mIVSelect;
    }
}
