/*
 * Shows Integral records in a RecyclerView, one item_integral row each, through the
 * BaseRecyclerAdapter hooks. getDefaultView inflates a row and binds its TextViews through the
 * ViewHolder. onViewSetting then reads list entry pos and fills that holder with the title, the
 * integration amount and a shortened add time.
 */
package com.dratevik.qianjiazhike.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.bean.Integral;

import java.util.List;

public class IntegralAdapter extends BaseRecyclerAdapter<Integral> {

    public IntegralAdapter(Context context, List<Integral> list) {
        super(context, list);
    }

    @Override
    protected RecyclerView.ViewHolder getDefaultView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_integral, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onViewSetting(RecyclerView.ViewHolder holder, int pos) {
        Integral integral = list.get(pos);
        ViewHolder myHolder = (ViewHolder) holder;
        String title = integral.getMsgTitle();
        myHolder.tvProject.setText(title);

        int incOrDec = integral.getIntegration();
        // The amount is converted to a String first, because setText(int) would treat the number
        // as a string resource id.
        myHolder.tvIncDec.setText(String.valueOf(incOrDec));

        String addTime = integral.getAddTime();
        // A time shaped like "yyyy-MM-ddTHH:mm:ss" becomes "yyyy-MM-dd HH:mm", dropping the
        // seconds by keeping the first 16 characters; a shorter string throws
        // StringIndexOutOfBoundsException and a null one throws NullPointerException.
        addTime = addTime.replace("T", " ").substring(0,16);
        myHolder.tvDate.setText(addTime);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvProject)
        TextView tvProject;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvIncDec)
        TextView tvIncDec;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
