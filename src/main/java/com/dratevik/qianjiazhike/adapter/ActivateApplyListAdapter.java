/*
 * Shows the users who joined an activity, one row each with their name and a circle-cropped avatar
 * loaded from the item's URL.
 */
package com.dratevik.qianjiazhike.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.bean.ActivateApplyData;
import com.dratevik.qianjiazhike.utils.ImageLoaderUtil;

import java.util.List;

/**
 * 活动详情页面的参加活动用户列表
 */

public class ActivateApplyListAdapter extends BaseQuickAdapter<ActivateApplyData, BaseViewHolder>{

    public ActivateApplyListAdapter(List<ActivateApplyData> data) {
        super(R.layout.item_apply_activate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivateApplyData item) {
         helper.setText(R.id.tvName,item.getName());
         ImageView imageView = helper.getView(R.id.imageAvatar);
         // The image loader fetches into the recycled ImageView, so every bind overwrites whatever
         // avatar the row showed before.
         ImageLoaderUtil.loadCircleImage(mContext,item.getAvator(),imageView);
    }
}
