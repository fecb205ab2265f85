/*
 * Shows each ShareDigList.DataSetBean entry as a row holding only a round avatar image. Tapping
 * the avatar opens FriendDetailActivity for that member. BaseRecyclerAdapter supplies the context
 * and list fields; rows are inflated from item_zan_recycler in getDefaultView and filled in
 * onViewSetting.
 */
package com.dratevik.qianjiazhike.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.bean.ShareDigList;
import com.dratevik.qianjiazhike.ui.activity.FriendDetailActivity;
import com.dratevik.qianjiazhike.utils.ImageLoaderUtil;

import java.util.List;

public class ShareDigAdapter extends BaseRecyclerAdapter<ShareDigList.DataSetBean> {
    public ShareDigAdapter(Context context, List<ShareDigList.DataSetBean> list) {
        super(context, list);
    }

    @Override
    protected RecyclerView.ViewHolder getDefaultView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_zan_recycler, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onViewSetting(RecyclerView.ViewHolder holder, int pos) {
        // A fixed resize query suffix is appended to the avatar URL before it is loaded as a
        // circle image. The click lambda below reads list.get(pos) when the avatar is tapped, not
        // when the row is bound, so it passes whatever item sits at pos at that moment.
        ImageLoaderUtil.loadCircleImage(context,list.get(pos).getMemberAvatar() + "?imageView2/2/w/150/h/150",
                ((ViewHolder) holder).imageView);
        ((ViewHolder) holder).imageView.setOnClickListener(v -> FriendDetailActivity.onToFriendDetail(context,String.valueOf(list.get(pos).getMID()),
                list.get(pos).getMemberName()));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The layout must contain an ImageView with id imageZanIcon; the cast in onViewSetting
            // assumes every holder is this ViewHolder.
            imageView =  itemView.findViewById(R.id.imageZanIcon);
        }
    }
}
