/*
 * Binds each activity in a list to a card showing its address, title, applicant count, a start/end
 * date range and a poster image. Tapping a card opens the detail screen for that activity's id.
 */
package com.dratevik.qianjiazhike.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.bean.ActivateListData;
import com.dratevik.qianjiazhike.ui.activity.ActivateInfoActivity;
import com.dratevik.qianjiazhike.utils.ImageLoaderUtil;

import java.util.List;

/**
 * 活动列表
 */

public class ActivateAdapter extends BaseQuickAdapter<ActivateListData, BaseViewHolder> {

    public ActivateAdapter(List<ActivateListData> data) {
        super(R.layout.item_activite_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ActivateListData item) {

        // Keeps characters 5 to 9 of each time string, which is the month-day part of a value
        // shaped yyyy-MM-dd..., and joins start and end with a slash. Any string shorter than 10
        // characters throws StringIndexOutOfBoundsException.
        String time = item.getStartTime().substring(5, 10) + "/" + item.getEndTime().substring(5, 10);

        helper.setText(R.id.tvAddress, item.getAddress())
                .setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvApplyCount, String.valueOf(item.getApplyHeadCount()))
                .setText(R.id.tvDate, time);
        //海报
        ImageView imPoster = helper.getView(R.id.imagePoster);
        ImageLoaderUtil.loadImage(mContext, item.getPosterUrl(), imPoster);

        // The listener captures this row's item and poster view, and passes the id as a string
        // together with that ImageView.
        helper.getView(R.id.activate_item).setOnClickListener(v -> {
            //传入活动资源id跳转到活动详情页
            ActivateInfoActivity.startDefaultInfoActivity(mContext, String.valueOf(item.getId()), imPoster);
        });

    }
}
