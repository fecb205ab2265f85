/*
 * Renders ranking entries in a RecyclerView with item_ranking rows. getDefaultView inflates a row
 * into a ViewHolder. onViewSetting writes the entry's rank, full name and count into it. The
 * adapter position, not the rank value, decides which rows get the highlighted number background,
 * so highlighting follows list order.
 */
package com.dratevik.qianjiazhike.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.bean.Ranking;

import java.util.List;

public class RankingAdapter extends BaseRecyclerAdapter<Ranking.DataSetBean> {

    public RankingAdapter(Context context, List<Ranking.DataSetBean> list) {
        super(context, list);
    }

    @Override
    protected RecyclerView.ViewHolder getDefaultView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ranking, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onViewSetting(RecyclerView.ViewHolder holder, int pos) {
        ViewHolder myHolder = (ViewHolder) holder;
        Ranking.DataSetBean dataSetBean = list.get(pos);
        // Only the first three positions get the no_bg background on the number; a recycled holder
        // loses it again.
        if (pos < 3) {
            myHolder.tvNumber.setBackgroundResource(R.drawable.no_bg);
        } else {
            // Resource id 0 removes any background, undoing the highlight set for the top three
            // positions.
            myHolder.tvNumber.setBackgroundResource(0);
        }

        int number = dataSetBean.getRank();
        String userName = dataSetBean.getFullName();
        int count = dataSetBean.getCount();
        // Both numbers go through String.valueOf because setText(int) would look them up as string
        // resource ids.
        myHolder.tvNumber.setText(String.valueOf(number));
        // TextUtils.isEmpty is true for null as well as "", so a missing or blank full name shows
        // "无名" (no name) instead.
        myHolder.tvUserName.setText(TextUtils.isEmpty(userName) ? "无名" : userName);
        myHolder.tvCount.setText(String.valueOf(count));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvNumber)
        TextView tvNumber;
        @BindView(R.id.tvUserName)
        TextView tvUserName;
        @BindView(R.id.tvCount)
        TextView tvCount;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
