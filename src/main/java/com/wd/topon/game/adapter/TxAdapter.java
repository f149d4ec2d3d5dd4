/*
 * RecyclerView adapter for withdrawal records held as TxItemBean. Each row from item_txlb shows
 * the converted amount, creation time, zfb_number, an optional note and a status label. Every row
 * gets the same click action, which hands BaseApp.QQ_NUMBER to Utils.numCopy. The list is stored
 * as passed in, and getItemCount reads its size directly.
 */
package com.wd.topon.game.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wd.topon.BaseApp;
import com.wd.topon.R;
import com.wd.topon.models.TxItemBean;
import com.wd.topon.utils.DoubleUtil;
import com.wd.topon.utils.Utils;

import java.util.List;

public class TxAdapter extends RecyclerView.Adapter<TxAdapter.BXViewHolder> {
    private List<TxItemBean> list;
    private Context context;

    public TxAdapter(List<TxItemBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public BXViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BXViewHolder(LayoutInflater.from(context).inflate(R.layout.item_txlb, parent, false));
    }

    @Override
    public void onBindViewHolder(BXViewHolder holder, int position) {
        TxItemBean bean = list.get(position);
        // The amount arrives as a string and is parsed with Double.parseDouble, which throws on a
        // null or non-numeric value. The result is passed with 10000.0 to DoubleUtil.div and
        // followed by 元.
        holder.tv_price.setText(DoubleUtil.div(Double.parseDouble(bean.getAmount()), 10000.0) + "元");
        holder.tv_time.setText(bean.getCreated_at());
        holder.tv_tel.setText(bean.getZfb_number());
        // Both branches set visibility because holders are recycled; without the GONE branch, a
        // row reused from one that had a note would keep showing the old note.
        if (!TextUtils.isEmpty(bean.getMessage())) {
            holder.tv_bz.setText(bean.getMessage());
            holder.tv_bz.setVisibility(View.VISIBLE);
        } else {
            holder.tv_bz.setVisibility(View.GONE);
        }
        // Only codes 0 to 3 have labels. Any other value leaves tv_status untouched, so a recycled
        // holder keeps the previous row's text.
        switch (bean.getStatus()) {
            case 0:
                holder.tv_status.setText("正在审核");
                break;
            case 1:
                holder.tv_status.setText("已打款");
                break;
            case 2:
                holder.tv_status.setText("审核失败");
                break;
            case 3:
                holder.tv_status.setText("数据异常");
                break;
        }
        // A new listener is set on each bind and replaces the old one. It ignores bean, so every
        // row copies the same value.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.numCopy(BaseApp.QQ_NUMBER, context);

            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class BXViewHolder extends RecyclerView.ViewHolder {
        TextView tv_tel, tv_status, tv_qq, tv_price, tv_time, tv_bz;


        public BXViewHolder(View itemView) {
            super(itemView);

            tv_tel = itemView.findViewById(R.id.tv_tel);
            tv_bz = itemView.findViewById(R.id.tv_bz);
            tv_qq = itemView.findViewById(R.id.tv_qq);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }
}
