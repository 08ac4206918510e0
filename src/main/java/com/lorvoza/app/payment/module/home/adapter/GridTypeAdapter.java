/*
 * Grid adapter that shows a new price, a struck-through old price and, for the first three rows
 * only, a fixed picture for each TypeEntity in the list. It inflates from the application context
 * rather than a caller's, and reads the list on every call, so changes show after
 * notifyDataSetChanged.
 */
package com.lorvoza.app.payment.module.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.AppApplication;
import com.lorvoza.app.payment.module.home.entity.TypeEntity;

import java.util.List;

/**
 * 首页适配器
 */
public class GridTypeAdapter extends BaseAdapter {

  /**
   * Type集合
   */
  private List<TypeEntity> list;
  /**
   * 首页
   */
  private int index = 0;
  /**
   * 上下文
   */
  private Context context = AppApplication.getContext();
  /**
   * Built at field initialisation from the application context, so no Activity context is needed
   * or held.
   */
  LayoutInflater inflater = LayoutInflater.from(context);

  /**
   * Keeps the given list itself, not a copy; it must not be null, since getCount calls size on it.
   */
  public GridTypeAdapter(List<TypeEntity> list) {
    this.list = list;
  }

  public void setindex(int index) {
    this.index = index;
  }

  @Override
  public int getCount() {
    //返回数量
    return list.size();
  }

  @Override
  public Object getItem(int position) {
    //条目
    return list.get(position);
  }

  @Override
  public long getItemId(int position) {
    //条目
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    //视图管理
    if (convertView == null) {
      // Inflated with no parent, so the layout root's params are not applied; the child views are
      // looked up again on every call because no holder is cached.
      convertView = inflater.inflate(R.layout.home_adapter_grid, null);
    }
      TextView tv_price_new = (TextView) convertView
              .findViewById(R.id.tv_price_new);
      TextView tv_price_old = (TextView) convertView
              .findViewById(R.id.tv_price_old);
      // setFlags replaces all the paint's flags, leaving only strike-through and anti-alias set;
      // doing it on every call keeps recycled rows looking the same.
      tv_price_old.getPaint().setFlags(
              Paint.STRIKE_THRU_TEXT_FLAG
                      | Paint.ANTI_ALIAS_FLAG);

      ImageView iv_image = (ImageView) convertView
              .findViewById(R.id.iv_image);
      TypeEntity entity = list.get(position);
      tv_price_new.setText(entity.getPriceNew());
      tv_price_old.setText(entity.getPriceOld());
      // Only positions 0, 1 and 2 get a picture; any later row shows none, as the layout does by
      // default.
      switch (position) {
        case 0:
          Glide.with(AppApplication.getContext()).load(R.mipmap.home_grid_class1).into(iv_image);
          break;
        case 1:
          Glide.with(AppApplication.getContext()).load(R.mipmap.home_grid_class2).into(iv_image);
          break;
        case 2:
          Glide.with(AppApplication.getContext()).load(R.mipmap.home_grid_class3).into(iv_image);
          break;
        default:
          // Clearing cancels any earlier load into a recycled view, so a row past position 2 does
          // not keep a picture from the row it was before.
          Glide.clear(iv_image);
      }
    return convertView;
  }

}
