/*
 * Backs a list of bank cards: setList copies the caller's ArrayList into the adapter's own list
 * and asks the attached view to redraw, and getView then turns each element into one row. Although
 * the class is generic, getView casts every element to BankCardInfoBean, so the list must hold
 * only that type. A row's child views are looked up once, when its layout is inflated, and kept in
 * a ViewHolder stored as the row's tag, so recycled rows skip the lookups. Bank code, name, card
 * number and card type each fill their part of a row only when non-empty.
 */
package com.melnetec.sdk.android.yeahpay.ui.adapter;

import android.annotation.SuppressLint;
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

public class BankCardListAdapter<T> extends BaseAdapter{
    private LayoutInflater mInflater;
    /**
     * Owned by the adapter and never replaced; setList only clears and refills it, so getList
     * returns the same object every time.
     */
    private ArrayList<T> mList = new ArrayList<T>();
    private Context mContext;

    public BankCardListAdapter(Context context){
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

        // The position doubles as the id, so an id names a different card after setList reorders
        // the data.
        return position;
    }

    /**
     * Returns the internal list itself rather than a copy, so edits made through it reach the
     * adapter without notifyDataSetChanged being called.
     */
    public ArrayList getList(){
        return this.mList;
    }

    /**
     * The NewApi suppression covers the setBackground calls below.
     */
    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup paramViewGroup){
        ViewHolder viewHolder = null;
        // A null convertView means no recycled row is available, so the item layout is inflated
        // and its children are found once and cached in a ViewHolder kept as the view's tag.
        if (convertView == null){
            convertView =
                    this.mInflater.inflate(
                            ResourceUtil.getLayoutId(this.mContext, "yp_activity_bankcard_list_layout_item"),
                            null);
            viewHolder = new ViewHolder();
            viewHolder.mRYBank =
                    (RelativeLayout) convertView.findViewById(ResourceUtil.getViewId(this.mContext, "ly_bank"));
            viewHolder.mTVBankName =
                    (TextView) convertView.findViewById(ResourceUtil.getViewId(this.mContext, "tv_bank_name"));
            viewHolder.mTVBankCode =
                    (TextView) convertView.findViewById(ResourceUtil.getViewId(this.mContext, "tv_bank_code"));
            viewHolder.mTVBankType =
                    (TextView) convertView.findViewById(ResourceUtil.getViewId(this.mContext, "tv_bank_type"));
            viewHolder.mIVBankIcon =
                    (ImageView) convertView.findViewById(ResourceUtil.getViewId(this.mContext, "iv_bank_icon"));
            viewHolder.mIVBankIconBG =
                    (ImageView) convertView.findViewById(ResourceUtil.getViewId(this.mContext, "iv_bank_bg"));
            convertView.setTag(viewHolder);
        } else{
            // A recycled row already carries the holder that was created when it was inflated.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The background, logo and logo backdrop all derive from the bank code; with an empty code
        // none of them is set on this row.
        if (!TextUtils.isEmpty(((BankCardInfoBean) mList.get(position)).getBankCode())){
            // BankUtils maps the code to a background name, which picks one of four drawables; for
            // example a code that maps to "bandCardBGRed" gets yp_bank_card_list_item_red_bg,
            // while a name matching none of the four leaves the background as it was.
            if (BankUtils.getBankCardBgName(((BankCardInfoBean) mList.get(position)).getBankCode()).equals(
                    "bandCardBGRed")){
                viewHolder.mRYBank.setBackground(mContext.getResources().getDrawable(
                        ResourceUtil.getDrawableId(mContext, "yp_bank_card_list_item_red_bg")));
            } else if (BankUtils.getBankCardBgName(((BankCardInfoBean) mList.get(position)).getBankCode()).equals(
                    "bandCardBGBule")){
                viewHolder.mRYBank.setBackground(mContext.getResources().getDrawable(
                        ResourceUtil.getDrawableId(mContext, "yp_bank_card_list_item_blue_bg")));
            } else if (BankUtils.getBankCardBgName(((BankCardInfoBean) mList.get(position)).getBankCode()).equals(
                    "bandCardBGGreen")){
                viewHolder.mRYBank.setBackground(mContext.getResources().getDrawable(
                        ResourceUtil.getDrawableId(mContext, "yp_bank_card_list_item_green_bg")));
            } else if (BankUtils.getBankCardBgName(((BankCardInfoBean) mList.get(position)).getBankCode()).equals(
                    "bandCardBGOrange")){
                viewHolder.mRYBank.setBackground(mContext.getResources().getDrawable(
                        ResourceUtil.getDrawableId(mContext, "yp_bank_card_list_item_orange_bg")));
            }
            viewHolder.mIVBankIcon.setImageResource(BankUtils.getBankLogoId(mContext,
                    ((BankCardInfoBean) mList.get(position)).getBankCode()));
            viewHolder.mIVBankIconBG.setImageResource(BankUtils.getBankBgId(mContext,
                    ((BankCardInfoBean) mList.get(position)).getBankCode()));
        }

        if (!TextUtils.isEmpty(((BankCardInfoBean) mList.get(position)).getBankName())){
            viewHolder.mTVBankName.setText(((BankCardInfoBean) mList.get(position)).getBankName());
        }

        if (!TextUtils.isEmpty(((BankCardInfoBean) mList.get(position)).getCardNo())){
            viewHolder.mTVBankCode.setText(((BankCardInfoBean) mList.get(position)).getCardNo());
        }

        // Card type "1" shows the string resource yp_act_add_bankcard_string8 and "2" shows
        // yp_act_add_bankcard_string13; any other non-empty value leaves the label unchanged.
        if (!TextUtils.isEmpty(((BankCardInfoBean) mList.get(position)).getCardType())){
            if ("1".equals(((BankCardInfoBean) mList.get(position)).getCardType())){
                viewHolder.mTVBankType.setText(ResourceUtil.getString(mContext,
                        "yp_act_add_bankcard_string8"));
            } else if ("2".equals(((BankCardInfoBean) mList.get(position)).getCardType())){
                viewHolder.mTVBankType.setText(ResourceUtil.getString(mContext,
                        "yp_act_add_bankcard_string13"));
            }
            
        }

        return convertView;
    }

    /**
     * A null list keeps the current contents but still triggers a redraw; otherwise the elements
     * are copied, so later edits to the caller's list do not reach the adapter.
     */
    public void setList(ArrayList<T> list){
        if (list != null){
            this.mList.clear();
            this.mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Caches the six child views of one inflated row so getView can rebind them without searching
     * the layout again.
     */
    final class ViewHolder{
        public RelativeLayout mRYBank;
        public ImageView mIVBankIconBG;
        public ImageView mIVBankIcon;
        public TextView mTVBankName;
        public TextView mTVBankCode;
        public TextView mTVBankType;
    }
}
