/*
 * RecyclerView holder that caches child views by id, so repeated lookups skip the layout search.
 */
package com.lorvoza.app.payment.base.recycler;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class SuperViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views=new SparseArray<>();
    public SuperViewHolder(View itemView) {
        super(itemView);
    }

    public <T extends View> T getView(int id){
        View view=views.get(id);
        // A missing id stores null, but get still returns null, so that id is searched again on
        // every call.
        if (view==null){
            view=itemView.findViewById(id);
            views.put(id,view);
        }
        return (T) view;
    }
}
