/*
 * Binds a list of ticket entries to list rows, each showing the ticket's name, its sale price
 * prefixed with ¥, a row of orange tag labels and a buy button. Rows are recycled through a
 * ViewHolder kept in each row view's tag. Buy-button taps are forwarded, with the row position, to
 * a listener that may be set at any time.
 */
package com.lorvoza.app.payment.module.tickets.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.module.tickets.entity.Tickets;
import com.lorvoza.app.payment.widget.myview.TagsLayout;

import java.util.List;

public class TicketsDataAdapter extends BaseAdapter{
	private Context context;
	private LayoutInflater inflater;
	private List<Tickets> list;
	/**
	 * Stays null until setOnButtonClickListener is called, and taps are ignored while it is null.
	 */
	TicketsDataAdapter.OnButtonClickListener mOnButtonClickListener;

	/**
	 * Holds the four child views looked up once per inflated row, so a recycled row skips the
	 * findViewById calls.
	 */
	class ViewHolder{
		TextView tvTitle;
		TextView tvPrice;
		Button tvBuyTicket;
		TagsLayout tagsLayout;
	}

	public TicketsDataAdapter(Context context,List<Tickets> list) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.list=list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so an item's id changes if the list is reordered.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		View contentView = convertView;

		// A row is inflated only when the list passes no recycled view; otherwise the holder
		// stored by setTag below is reused.
		if(convertView==null){

			holder = new ViewHolder();
			contentView = inflater.inflate(R.layout.tickets_item_list, null);
			holder.tvTitle = (TextView) contentView.findViewById(R.id.item_tickets_title);
			holder.tvPrice = (TextView) contentView.findViewById(R.id.item_tickets_price);
			holder.tvBuyTicket=(Button) contentView.findViewById(R.id.item_tickets_buy);
			holder.tagsLayout=(TagsLayout)contentView.findViewById(R.id.tags_layout);
			contentView.setTag(holder);
		}else{

			holder = (ViewHolder) contentView.getTag();
		}
		// Both branches clear the tag row because a recycled row still holds the previous item's
		// labels; a row reused for an item with null tags therefore ends up empty rather than
		// showing three old labels.
		if(null != list.get(position).getTags()){
			holder.tagsLayout.removeAllViews();
			// One params object is shared by every label added in the loop.
			ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
			for(int i=0;i<list.get(position).getTags().size();i++){
				TextView tv = new TextView(context);
				tv.setText(list.get(position).getTags().get(i));
				tv.setTextColor(context.getResources().getColor(R.color.orange));
				tv.setBackgroundResource(R.drawable.seawater_tab_bg);
				holder.tagsLayout.addView(tv, params);
			}
		}else{
			holder.tagsLayout.removeAllViews();
		}
		holder.tvPrice.setText("¥"+list.get(position).getSalePrice());
		holder.tvTitle.setText(list.get(position).getName());
		// The click listener is replaced on every bind, so a recycled button reports the current
		// position rather than the one it was first built for, and mOnButtonClickListener is read
		// at click time.
		holder.tvBuyTicket.setOnClickListener(v ->{
			if(mOnButtonClickListener!=null){
				mOnButtonClickListener.onButtonClick(v,position);
			}
		});
		return contentView;
	}
	public interface OnButtonClickListener{
		void onButtonClick(View v, int position);
	}
	public void setOnButtonClickListener(TicketsDataAdapter.OnButtonClickListener onButtonClickListener) {
		mOnButtonClickListener = onButtonClickListener;
	}
}
