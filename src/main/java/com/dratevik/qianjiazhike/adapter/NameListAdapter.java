/*
 * Lists name-list entries in a RecyclerView using item_namelist_manage rows. getDefaultView
 * inflates a row and binds a NameListHolder. onViewSetting copies one DataSetBean into that
 * holder: its name, its phone, its tag, and its check-in flag turned into a text label. The tag is
 * shown in the position view.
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
import com.dratevik.qianjiazhike.bean.NameList;

import java.util.List;

public class NameListAdapter extends BaseRecyclerAdapter<NameList.DataSetBean> {

    public NameListAdapter(Context context, List<NameList.DataSetBean> list) {
        super(context, list);
    }

    @Override
    protected RecyclerView.ViewHolder getDefaultView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_namelist_manage, parent, false);
        return new NameListHolder(view);
    }

    @Override
    protected void onViewSetting(RecyclerView.ViewHolder holder, final int pos) {
        NameListHolder vHolder = (NameListHolder) holder;

        NameList.DataSetBean dataSetBean = list.get(pos);
        String name = dataSetBean.getName();
        String phone = dataSetBean.getPhone();
        // The tag, not a separate position field, is what fills tvPosition below.
        String post = dataSetBean.getTag();
        // 签到状态
        boolean checkInStatus = dataSetBean.isCheckIn();

        vHolder.tvName.setText(name);
        vHolder.tvPhone.setText(phone);
        vHolder.tvPosition.setText(post);
        // Both branches set the text, so a recycled holder never keeps the label of its previous
        // entry. True shows "已签到" (checked in) and false shows "未签到" (not checked in).
        if (checkInStatus) {
            vHolder.tvSign.setText("已签到");
        } else {
            vHolder.tvSign.setText("未签到");
        }
    }

    static class NameListHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvPosition)
        TextView tvPosition;
        @BindView(R.id.tvPhone)
        TextView tvPhone;
        @BindView(R.id.tvSign)
        TextView tvSign;

        NameListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
