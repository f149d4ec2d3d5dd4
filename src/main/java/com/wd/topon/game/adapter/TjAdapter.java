/*
 * RecyclerView adapter for a list of TjBean.DataDTO entries. Each row is inflated from item_tjlb
 * and shows the balance as a coin gain, the creation time and the son_id with an "ID:" prefix. The
 * list given to the constructor is stored by reference, and getItemCount reads its size directly.
 */
package com.wd.topon.game.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wd.topon.R;
import com.wd.topon.models.TjBean;

import java.util.List;

public class TjAdapter extends RecyclerView.Adapter<TjAdapter.BXViewHolder> {
    private List<TjBean.DataDTO> list;
    private Context context;

    public TjAdapter(List<TjBean.DataDTO> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public BXViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BXViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tjlb, parent, false));
    }

    @Override
    public void onBindViewHolder(BXViewHolder holder, int position) {
        TjBean.DataDTO bean = list.get(position);
        // The balance is prefixed with a plus sign and suffixed with the coin unit, so 20 shows as
        // +20金币.
        holder.tv_price.setText("+" + bean.getBalance() + "金币");
        holder.tv_time.setText(bean.getCreate_time());
        // A son_id of 1001 shows as ID:1001.
        holder.tv_id.setText("ID:" + bean.getSon_id());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class BXViewHolder extends RecyclerView.ViewHolder {
        TextView tv_id, tv_price, tv_time;

        public BXViewHolder(View itemView) {
            super(itemView);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_id = itemView.findViewById(R.id.tv_id);
        }
    }
}
