/*
 * Lists the activities the user has registered for, one row per record, showing poster, title,
 * time range and address. getDefaultView inflates a single row layout, and onViewSetting fills it
 * from the shared list by position. Each row offers two actions: the ticket button opens the
 * ticket screen, and tapping the row opens the detail screen. Both actions are keyed by the record
 * id as a String.
 */
package com.dratevik.qianjiazhike.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.bean.ApplyActivateList;
import com.dratevik.qianjiazhike.ui.activity.ActivateInfoActivity;
import com.dratevik.qianjiazhike.ui.activity.TicketActivity;
import com.dratevik.qianjiazhike.utils.ImageLoaderUtil;

import java.util.List;

/**
 * @name 已报名的活动
 * @class name：com.dratevik.qianjiazhike.adapter
 */
public class ApplyActivateListAdapter extends BaseRecyclerAdapter<ApplyActivateList.DataSetBean> {
    public ApplyActivateListAdapter(Context context, List<ApplyActivateList.DataSetBean> list) {
        super(context, list);
    }

    @Override
    protected RecyclerView.ViewHolder getDefaultView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_applied_activate,parent,false);
        return new ViewHolder(view);
    }

    @Override
    protected void onViewSetting(RecyclerView.ViewHolder holder, int pos) {
        // The cast always succeeds because getDefaultView only ever creates this ViewHolder.
        ViewHolder myHolder = (ViewHolder) holder;
        //数据
        ApplyActivateList.DataSetBean dataSetBean = list.get(pos);
        int id = dataSetBean.getId();
        String poster = dataSetBean.getPoster();//活动图片
        // A poster starting with "http" (http: or https:) is used as it is. Anything else is
        // treated as a path and joined to the fixed image host. A null poster throws.
        if (poster.startsWith("http")){
            ImageLoaderUtil.loadImage(context,poster,myHolder.imagePoster);
        }else {
            ImageLoaderUtil.loadImage(context, "http://img.example"+poster, myHolder.imagePoster);
        }
        String title= dataSetBean.getTitle();//标题
        myHolder.tvTitle.setText(title);
        // "T" becomes a space and the first 16 characters are kept, so yyyy-MM-ddTHH:mm:ss becomes
        // yyyy-MM-dd HH:mm; a string shorter than 16 characters throws
        // StringIndexOutOfBoundsException.
        String startTime = dataSetBean.getStartTime().replace("T", " ").substring(0, 16);
        String endTime = dataSetBean.getEndTime().replace("T", " ").substring(0, 16);
        // Joined with "~", giving yyyy-MM-dd HH:mm~yyyy-MM-dd HH:mm.
        myHolder.tvDate.setText(startTime+"~"+endTime);//时间
        String address = dataSetBean.getAddress();
        myHolder.tvAddress.setText(address);
        // Listeners are set again on each bind, so a recycled row acts on the record it now shows.
        myHolder.btnToTicket.setOnClickListener(v->{
            // The id goes as a String, and OTHER_OPEN is passed as the last argument.
            TicketActivity.startTicketActivity(context, String.valueOf(id), TicketActivity.OTHER_OPEN);


        });
        //查看详情
        myHolder.linItem.setOnClickListener(v->{
            // Passes the poster view along with the id, in the same way as the management list's
            // detail action.
            ActivateInfoActivity.startDefaultInfoActivity(context,String.valueOf(id),myHolder.imagePoster);

        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imagePoster)
        ImageView imagePoster;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvAddress)
        TextView tvAddress;
        @BindView(R.id.btnToTicket)
        TextView btnToTicket;
        @BindView(R.id.linItem)
        LinearLayout linItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
