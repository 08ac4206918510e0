/*
 * Backs a payment-method list that mixes two row kinds, told apart by each PayTypesBean's
 * getIsAddCard value, and each kind inflates its own layout. getViewTypeCount and getItemViewType
 * tell the list about the two kinds, so getView is only handed a recycled row of the same kind,
 * and the matching holder is read back from that row's tag. Binding then dims disabled entries,
 * picks the icon and label from the bank code, card id and card type, and toggles the selection
 * mark. Data arrives through setList, which copies it and requests a redraw.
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
import com.melnetec.sdk.android.yeahpay.bean.PayTypesBean;

import java.util.ArrayList;

public class SelectPayWayForPayAdapter<T> extends BaseAdapter{
    /**
     * 两种item类型：支付方式项和添加银行卡的底部项
     */
    private static final int TYPE_ITEM_COUNT = 2;
    /**
     * These are the values of getIsAddCard that getView switches on.
     */
    public static final int ITEM_A = 0;
    public static final int ITEM_B = 1;

    private LayoutInflater mInflater;
    /**
     * Elements are cast to PayTypesBean in both getItemViewType and getView.
     */
    private ArrayList<T> mList = new ArrayList<T>();

    public SelectPayWayForPayAdapter(Context context){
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

    @Override
    public int getViewTypeCount(){
        return TYPE_ITEM_COUNT;
    }

    @Override
    public int getItemViewType(int position){
        // Returns getIsAddCard directly, so any value other than 0 or 1 breaks the Adapter rule
        // that view types must lie below getViewTypeCount.
        return ((PayTypesBean) this.mList.get(position)).getIsAddCard();
    }

    public ArrayList getList(){
        return this.mList;
    }

    /**
     * type=0为支付方式项，type=1为添加银行卡的底部项
     */
    @Override
    public View getView(int position, View convertView, ViewGroup paramViewGroup){
        // The type is read before the recycled row is used because it decides which holder class
        // the tag must hold.
        int type = getItemViewType(position);
        ViewHolder viewHolder = null;
        ViewHolder2 viewHolder2 = null;
        // Each kind inflates its own layout and caches its views once; a recycled convertView
        // always comes from the same kind, so the cast in the else branch matches what was stored.
        if (convertView == null){
            switch (type){
                case ITEM_A:
                    viewHolder = new ViewHolder();
                    convertView =
                            mInflater.inflate(
                                    ResourceUtil.getLayoutId(mContext,
                                            "yp_dialog_select_pay_way_item"), null);
                    viewHolder.mRYBank =
                            (RelativeLayout) convertView.findViewById(ResourceUtil.getViewId(mContext,
                                    "ly_bank"));
                    viewHolder.mTVBankInfo =
                            (TextView) convertView.findViewById(ResourceUtil.getViewId(mContext,
                                    "tv_bank_info"));
                    viewHolder.mTVUnuser =
                            (TextView) convertView
                                    .findViewById(ResourceUtil.getViewId(mContext, "tv_unuser"));
                    viewHolder.mIVBankIcon =
                            (ImageView) convertView.findViewById(ResourceUtil.getViewId(mContext,
                                    "iv_bank_icon"));
                    viewHolder.mIVSelect =
                            (ImageView) convertView.findViewById(ResourceUtil.getViewId(mContext,
                                    "im_select"));
                    convertView.setTag(viewHolder);
                    break;
                case ITEM_B:
                    viewHolder2 = new ViewHolder2();
                    convertView =
                            mInflater
                                    .inflate(
                                            ResourceUtil.getLayoutId(mContext,
                                                    "yp_dialog_select_pay_way_for_pay_footer_layout"),
                                            null);
                    // The footer row needs only its container; nothing in it is bound per
                    // position.
                    viewHolder2.mRYAddBank =
                            (RelativeLayout) convertView.findViewById(ResourceUtil.getViewId(mContext,
                                    "ly_bank"));
                    convertView.setTag(viewHolder2);
                    break;
            }
        } else{
            switch (type){
                case ITEM_A:
                    viewHolder = (ViewHolder) convertView.getTag();
                    break;
                case ITEM_B:
                    viewHolder2 = (ViewHolder2) convertView.getTag();
                    break;
            }

        }

        // Only rows with getIsAddCard 0 are bound here; footer rows keep their inflated layout
        // unchanged.
        if (((PayTypesBean) mList.get(position)).getIsAddCard() == 0){
            // getIsEnabled "0" marks the entry disabled: the icon drops to 35% opacity, the label
            // turns yp_text_grey, and the disabled message is shown when one is present. Any other
            // value, including empty, restores full opacity and the yp_text_back color and hides
            // the message.
            if (!TextUtils.isEmpty(((PayTypesBean) mList.get(position)).getIsEnabled())
                    && "0".equals(((PayTypesBean) mList.get(position)).getIsEnabled())){
                if (!TextUtils.isEmpty(((PayTypesBean) mList.get(position)).getDisabledMsg())){
                    viewHolder.mTVUnuser.setVisibility(View.VISIBLE);
                    viewHolder.mTVUnuser.setText(((PayTypesBean) mList.get(position)).getDisabledMsg());
                } else{
                    viewHolder.mTVUnuser.setVisibility(View.GONE);
                }
                viewHolder.mIVBankIcon.setAlpha((float) 0.35);
                viewHolder.mTVBankInfo.setTextColor(mContext.getResources().getColor(ResourceUtil.getColorId(mContext,
                        "yp_text_grey")));
            } else{
                viewHolder.mTVUnuser.setVisibility(View.GONE);
                viewHolder.mIVBankIcon.setAlpha((float) 1);
                // This logo from getBankCardId is only a first pick; the bank-code block below
                // replaces it whenever getBankCode is non-empty.
                viewHolder.mIVBankIcon.setImageResource(BankUtils.getBankLogoId(mContext,
                        ((PayTypesBean) mList.get(position)).getBankCardId()));
                viewHolder.mTVBankInfo.setTextColor(mContext.getResources().getColor(ResourceUtil.getColorId(mContext,
                        "yp_text_back")));
            }

            if (!TextUtils.isEmpty(((PayTypesBean) mList.get(position)).getBankCode())){
                // A card id of "account" gets the yp_account drawable instead of a bank logo.
                if ("account"
                        .equals(((PayTypesBean) mList.get(position)).getBankCardId())){
                    viewHolder.mIVBankIcon.setImageResource(ResourceUtil.getDrawableId(mContext,
                            "yp_account"));
                } else{
                    viewHolder.mIVBankIcon.setImageResource(BankUtils.getBankLogoId(mContext,
                            ((PayTypesBean) mList.get(position)).getBankCode()));
                }
            }
            // The label needs both a bank name and a bank code. "account" entries show the name
            // and tail number, for example "N ( 1234 )". Card entries also need a non-empty pay
            // type and a card type of "1" or "2", which chooses string8 or string13 as the middle
            // word, for example "N <string8> (1234)".
            if (!TextUtils.isEmpty(((PayTypesBean) mList.get(position)).getBankName())
                    && !TextUtils.isEmpty(((PayTypesBean) mList.get(position)).getBankCode())){
                if ("account"
                        .equals(((PayTypesBean) mList.get(position)).getBankCardId())){
                    viewHolder.mTVBankInfo
                            .setText(((PayTypesBean) mList.get(position)).getBankName()
                                    + " ( " + ((PayTypesBean) mList.get(position)).getTailCardNo()
                                    + " )");
                } else{
                    if (!TextUtils.isEmpty(((PayTypesBean) mList.get(position)).getPayType())){
                        if ("1".equals(((PayTypesBean) mList.get(position))
                                .getBankCardType())){
                            viewHolder.mTVBankInfo.setText(((PayTypesBean) mList.get(position))
                                    .getBankName()
                                    + " "
                                    + ResourceUtil.getString(mContext, "yp_act_add_bankcard_string8")
                                    + " "
                                    + "("
                                    + ((PayTypesBean) mList.get(position)).getTailCardNo()
                                    + ")");
                        } else if ("2".equals(((PayTypesBean) mList.get(position))
                                .getBankCardType())){
                            viewHolder.mTVBankInfo.setText(((PayTypesBean) mList.get(position))
                                    .getBankName()
                                    + " "
                                    + ResourceUtil.getString(mContext, "yp_act_add_bankcard_string13")
                                    + " "
                                    + "("
                                    + ((PayTypesBean) mList.get(position)).getTailCardNo()
                                    + ")");
                        }
                    }
                }
            }

            // currentCard "1" shows the check mark, other non-empty values hide it, and an empty
            // value leaves it as the recycled row had it.
            if (!TextUtils.isEmpty(((PayTypesBean) mList.get(position)).currentCard)){
                if ("1".equals(((PayTypesBean) mList.get(position)).currentCard)){
                    viewHolder.mIVSelect.setVisibility(View.VISIBLE);
                } else{
                    viewHolder.mIVSelect.setVisibility(View.GONE);
                }
            }
        }

        return convertView;
    }

    /**
     * Null leaves the contents unchanged yet still notifies; otherwise the items are copied into
     * mList.
     */
    public void setList(ArrayList<T> list){
        if (list != null){
            this.mList.clear();
            this.mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Views of a payment-method row, found once when the row is inflated.
     */
    final class ViewHolder{
        public RelativeLayout mRYBank;
        public ImageView mIVBankIcon;
        public TextView mTVBankInfo;
        public TextView mTVUnuser;
        public ImageView mIVSelect;
    }

    /**
     * Holder for the footer row, holding only its container.
     */
    public class ViewHolder2{
        public RelativeLayout mRYAddBank;
    }

    /**
     * Set in the constructor and used for every layout, view, drawable, color and string lookup.
     */
    private Context mContext;
}
