/*
 * Shows a list of activity records in one of four status layouts, chosen once for the whole
 * adapter, and fills in each record's poster, title and date range. getDefaultView turns the
 * constructor's type into a matching holder. onViewSetting then branches on the holder's class, so
 * the type values and the holder classes must stay in step. Draft rows open the publish screen in
 * draft mode, running and ended rows open the detail screen and the name list, and pending rows
 * only display data.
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

import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.bean.ActivateManageData;
import com.dratevik.qianjiazhike.ui.activity.ActivateInfoActivity;
import com.dratevik.qianjiazhike.ui.activity.ActivatePublishActivity;
import com.dratevik.qianjiazhike.ui.activity.NameListActivity;
import com.dratevik.qianjiazhike.utils.ImageLoaderUtil;

import java.util.List;

public class ActivateManageAdapter extends BaseRecyclerAdapter<ActivateManageData> {

    /**
     * Status code fixed for the adapter's lifetime (1 draft, 2 pending review, 3 running, 4
     * ended); the constructor always overwrites the 0 default.
     */
    private int type = 0;

    public ActivateManageAdapter(Context context, List<ActivateManageData> list, int type) {
        super(context, list);
        this.type = type;
    }

    @Override
    protected RecyclerView.ViewHolder getDefaultView(ViewGroup parent) {

        RecyclerView.ViewHolder holder = null;
        View view;

        // Every row uses the same layout because type never changes after construction; any value
        // outside 1 to 4 leaves holder null.
        switch (type) {
            //草稿
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.item_draft, parent, false);
                holder = new DraftHolder(view);
                break;

            //待审核
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.item_audit, parent, false);
                holder = new AuditHolder(view);
                break;

            //进行中
            case 3:
                view = LayoutInflater.from(context).inflate(R.layout.item_running, parent, false);
                holder = new RunningHolder(view);
                break;

            //已结束
            case 4:
                view = LayoutInflater.from(context).inflate(R.layout.item_over, parent, false);
                holder = new OverHolder(view);
                break;
            default:
                break;
        }

        // May return null for an unknown type; onViewSetting guards against that, so such rows
        // bind nothing.
        return holder;
    }

    @Override
    protected void onViewSetting(RecyclerView.ViewHolder holder, int pos) {

        // Skips rows whose holder is null, which happens only when type is outside 1 to 4.
        if (holder == null)
            return;

        ActivateManageData activateManageData = list.get(pos);

        int id = activateManageData.getId();
        String posterUrl = activateManageData.getPosterUrl();
        String title = activateManageData.getTitle();
        // Keeps only the text before the first "T", so a value shaped like yyyy-MM-ddTHH:mm:ss
        // shows as yyyy-MM-dd; a value without "T" is kept whole, and a null value throws
        // NullPointerException.
        String startTime = activateManageData.getStartTime().split("T")[0];
        String endTime = activateManageData.getEndTime().split("T")[0];

        if (holder instanceof DraftHolder) {

            DraftHolder vHolder = (DraftHolder) holder;
            ImageLoaderUtil.loadImage(context, posterUrl, vHolder.imagePoster);
            vHolder.tvTitle.setText(title);
            // The range is shown as start/end, for example yyyy-MM-dd/yyyy-MM-dd; the same format
            // is used in all four branches.
            vHolder.tvData.setText(startTime + "/" + endTime);

            //编辑草稿
            vHolder.linearDraft.setOnClickListener(v -> {
                ActivatePublishActivity.onPublishActivate(context, ActivatePublishActivity.DRAFT, id);
            });

        } else if (holder instanceof AuditHolder) {

            // No click listeners are set for pending-review rows; they only show poster, title and
            // dates.
            AuditHolder auditHolder = (AuditHolder) holder;
            ImageLoaderUtil.loadImage(context, posterUrl, auditHolder.imagePoster);
            auditHolder.tvTitle.setText(title);
            auditHolder.tvDate.setText(startTime + "/" + endTime);

        } else if (holder instanceof RunningHolder) {

            RunningHolder runningHolder = (RunningHolder) holder;
            ImageLoaderUtil.loadImage(context, posterUrl, runningHolder.imagePoster);
            runningHolder.tvTitle.setText(title);
            runningHolder.tvTime.setText(startTime + "/" + endTime);

            //详情
            runningHolder.linear.setOnClickListener(v -> {
                ActivateInfoActivity.startDefaultInfoActivity(context, String.valueOf(id), runningHolder.imagePoster);
            });

            //名单
            runningHolder.btnListName.setOnClickListener(v -> {
                NameListActivity.onToNameList(context, String.valueOf(id), activateManageData.getTitle());
            });

        } else if (holder instanceof OverHolder) {

            OverHolder overHolder = (OverHolder) holder;
            ImageLoaderUtil.loadImage(context, posterUrl, overHolder.imagePoster);
            overHolder.tvTitle.setText(title);
            overHolder.tvTime.setText(startTime + "/" + endTime);

            //详情
            overHolder.linear.setOnClickListener(v -> {
                ActivateInfoActivity.startDefaultInfoActivity(context, String.valueOf(id), overHolder.imagePoster);
            });

            //名单
            overHolder.tvNameList.setOnClickListener(v -> {
                NameListActivity.onToNameList(context, String.valueOf(id), activateManageData.getTitle());
            });
        }
    }

    /**
     * 草稿
     */
    private static class DraftHolder extends RecyclerView.ViewHolder {

        ImageView imagePoster;
        TextView tvTitle;
        TextView tvData;
        TextView tvEdit;
        LinearLayout linearDraft;

        /**
         * Looks up each view once when the row is created so later binds reuse the references;
         * findViewById returns null for an id missing from item_draft.
         */
        DraftHolder(View view) {
            super(view);

            imagePoster = view.findViewById(R.id.imagePoster);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvData = view.findViewById(R.id.tvData);
            tvEdit = view.findViewById(R.id.tvEdit);
            linearDraft = view.findViewById(R.id.linearDraft);
        }
    }

    /**
     * 待审核
     */
    private static class AuditHolder extends RecyclerView.ViewHolder {

        ImageView imagePoster;
        TextView tvTitle, tvDate, tvAudit;

        AuditHolder(View view) {
            super(view);

            imagePoster = view.findViewById(R.id.imagePoster);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvDate = view.findViewById(R.id.tvDate);
            tvAudit = view.findViewById(R.id.tvAudit);

        }
    }

    /**
     * 进行中
     */
    static class RunningHolder extends RecyclerView.ViewHolder {

        ImageView imagePoster;
        TextView tvTitle, tvTime, btnListName, tvSignCode, tvEdit;
        LinearLayout linear;

        /**
         * Shares tvTime and linear with OverHolder, but here the name-list control is btnListName,
         * whereas OverHolder uses tvNameList.
         */
        RunningHolder(View view) {
            super(view);

            imagePoster = view.findViewById(R.id.imagePoster);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvTime = view.findViewById(R.id.tvTime);
            btnListName = view.findViewById(R.id.btnListName);
            tvSignCode = view.findViewById(R.id.tvSignCode);
            tvEdit = view.findViewById(R.id.tvEdit);
            linear = view.findViewById(R.id.linear);
        }
    }

    /**
     * 已结束
     */
    static class OverHolder extends RecyclerView.ViewHolder {

        ImageView imagePoster;
        TextView tvTitle, tvTime, tvNameList;
        LinearLayout linear;

        /**
         * Resolves views from item_over; onViewSetting uses linear for details and tvNameList for
         * the name list.
         */
        OverHolder(View view) {
            super(view);

            imagePoster = view.findViewById(R.id.imagePoster);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvTime = view.findViewById(R.id.tvTime);
            tvNameList = view.findViewById(R.id.tvNameList);
            linear = view.findViewById(R.id.linear);
        }
    }

}
