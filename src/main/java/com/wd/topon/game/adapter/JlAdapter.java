/*
 * RecyclerView adapter that shows a list of JlBean entries. Each row is inflated from item_syjl
 * and binds three text views: the balance as a coin gain, the creation time and the message. The
 * list passed to the constructor is stored as is, not copied, and getItemCount reads its size
 * directly.
 */
package com.wd.topon.game.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wd.topon.R;
import com.wd.topon.models.JlBean;

import java.util.List;

public class JlAdapter extends RecyclerView.Adapter<JlAdapter.BXViewHolder> {
    private List<JlBean.DataDTO.ListDTO> list;
    private Context context;

    public JlAdapter(List<JlBean.DataDTO.ListDTO> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public BXViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving RecyclerView to attach it.
        return new BXViewHolder(LayoutInflater.from(context).inflate(R.layout.item_syjl, parent, false));
    }

    @Override
    public void onBindViewHolder(BXViewHolder holder, int position) {
        JlBean.DataDTO.ListDTO bean = list.get(position);
        // The balance gets a plus sign and coin suffix, so a balance of 50 shows as +50金币.
        holder.tv_price.setText("+" + bean.getBalance() + "金币");
        holder.tv_time.setText(bean.getCreate_time());
        holder.tv_type.setText(bean.getMessage());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class BXViewHolder extends RecyclerView.ViewHolder {
        TextView tv_type, tv_price, tv_time;


        public BXViewHolder(View itemView) {
            super(itemView);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_type = itemView.findViewById(R.id.tv_type);
        }
    }
}
