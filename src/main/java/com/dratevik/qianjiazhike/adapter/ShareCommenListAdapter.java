/*
 * Shows comments on a share in a RecyclerView with item_share_comment rows. getDefaultView
 * inflates a row into a ViewHolder, and onViewSetting writes one comment's member name and content
 * into it. Tapping the name opens that member's friend detail page.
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
import com.dratevik.qianjiazhike.bean.ShareComment;
import com.dratevik.qianjiazhike.ui.activity.FriendDetailActivity;

import java.util.List;

public class ShareCommenListAdapter extends BaseRecyclerAdapter<ShareComment.DataSetBean> {

    public ShareCommenListAdapter(Context context, List<ShareComment.DataSetBean> list) {
        super(context, list);
    }

    @Override
    protected RecyclerView.ViewHolder getDefaultView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_share_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onViewSetting(RecyclerView.ViewHolder holder, int pos) {
        ViewHolder vHolder = (ViewHolder) holder;
        final ShareComment.DataSetBean dataSetBean = list.get(pos);
        final String name = dataSetBean.getMemberName();
        String content = dataSetBean.getContent();
        vHolder.tvContent.setText(content);
        // The colon is added only for display; the click handler below passes the bean's plain
        // member name.
        vHolder.tvName.setText(name + ":");
        // A fresh listener replaces the previous one on each bind, so a recycled row opens the
        // member it now shows; the member id is passed as a String.
        vHolder.tvName.setOnClickListener(v -> FriendDetailActivity.onToFriendDetail(context,
                String.valueOf(dataSetBean.getMemberId()), dataSetBean.getMemberName()));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvContent)
        TextView tvContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
