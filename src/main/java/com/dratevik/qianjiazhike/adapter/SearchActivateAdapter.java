/*
 * Binds activity search results into item_activite_list rows through BaseQuickAdapter, which calls
 * convert for each item with a reusable holder. convert fills the address, title, applicant count
 * and a date range, and loads the poster image. It also makes the whole row open
 * ActivateInfoActivity for that item's id, passing the poster view along.
 */
package com.dratevik.qianjiazhike.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.bean.SearchActivateDataBean;
import com.dratevik.qianjiazhike.ui.activity.ActivateInfoActivity;
import com.dratevik.qianjiazhike.utils.ImageLoaderUtil;

import java.util.List;

public class SearchActivateAdapter extends BaseQuickAdapter<SearchActivateDataBean.DataSetBean, BaseViewHolder > {

    public SearchActivateAdapter(List<SearchActivateDataBean.DataSetBean> data) {
        super(R.layout.item_activite_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchActivateDataBean.DataSetBean item) {
        String address = item.getAddress();
        String title = item.getTitle();
        // substring(5, 10) keeps characters 5 to 9. A "yyyy-MM-ddTHH:mm:ss" start and end
        // therefore give "MM-dd/MM-dd", and a time shorter than 10 characters throws.
        String activeTime = item.getStartTime().substring(5, 10) + "/" +
                item.getEndTime().substring(5, 10);
        String applyCount = String.valueOf(item.getApplyHeadCount());
        helper.setText(R.id.tvAddress, address)
                .setText(R.id.tvTitle, title)
                .setText(R.id.tvApplyCount, applyCount)
                .setText(R.id.tvDate, activeTime);

        ImageView imPoster = helper.getView(R.id.imagePoster);
        ImageLoaderUtil.loadImage(mContext, item.getPosterUrl(), imPoster);
        // The listener is set on every convert, so a reused row always opens the item it currently
        // shows.
        helper.getView(R.id.activate_item).setOnClickListener(v -> {
            ActivateInfoActivity.startDefaultInfoActivity(mContext, String.valueOf(item.getId()), imPoster);
        });
    }
}
