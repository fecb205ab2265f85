/*
 * List adapter for an activity's top-level comments. Each row shows the author, content, date,
 * like and reply counts, and a nested list of replies. Row buttons send a like or a reply through
 * two presenters, which report back to this adapter as its view. Those callbacks carry no row
 * index, so the shared position field records the row last clicked, and the callbacks edit that
 * row's data in commentList and refresh. Actions need a login ticket read from preferences when
 * the adapter is built.
 */
package com.dratevik.qianjiazhike.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.bean.ActivateInfoComments;
import com.dratevik.qianjiazhike.presenter.ActivateCommentDigPresenter;
import com.dratevik.qianjiazhike.presenter.ActivatePublishCommentPresenter;
import com.dratevik.qianjiazhike.ui.view.DigView;
import com.dratevik.qianjiazhike.ui.view.GeneralBaseView;
import com.dratevik.qianjiazhike.utils.DensityUtil;
import com.dratevik.qianjiazhike.utils.ImageLoaderUtil;
import com.dratevik.qianjiazhike.utils.PrefUtil;
import com.dratevik.qianjiazhike.utils.ToastUtil;
import com.dratevik.qianjiazhike.widget.NoScrollListView;

import java.util.List;

/**
 * 评论列表适配器
 */

public class ActivateInfoCommentAdapter extends BaseAdapter implements GeneralBaseView<ActivateInfoComments>, DigView {

    /**
     * The adapter holds the caller's list object directly, and the callbacks below mutate its
     * entries in place.
     */
    private List<ActivateInfoComments> commentList;
    private Context context;
    private LayoutInflater inflater;
    private String activateId;
    private ActivatePublishCommentPresenter commentPresenter;
    /**
     * Index of the row whose like or reply button was tapped last. loadDataSuccess and
     * onDigSuccess apply their results to this row.
     */
    private int position;
    private ActivateCommentDigPresenter digPresenter;
    /**
     * Read once in the constructor. An empty value means no login, and both row buttons then show
     * a toast instead of acting.
     */
    private String ticket;
    /**
     * Bound to the looper of the thread that constructs the adapter, normally the UI thread, and
     * used to defer showing the keyboard.
     */
    private Handler handler = new Handler();

    public ActivateInfoCommentAdapter(Context context, List<ActivateInfoComments> commentList, String activateId) {
        this.context = context;
        this.commentList = commentList;
        this.activateId = activateId;
        this.inflater = LayoutInflater.from(context);
        // Passing this makes the adapter the view for both presenters, so their results arrive in
        // loadDataSuccess, onDigSuccess or error.
        commentPresenter = new ActivatePublishCommentPresenter(this);
        digPresenter = new ActivateCommentDigPresenter(this);
        ticket = PrefUtil.getString(context, "ticket", "");
    }

    @Override
    public int getCount() {
        return commentList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vHolder;
        // Rows are inflated only when the list has no recycled view. Otherwise the holder stored
        // in the tag is reused, and settingData rebinds every field.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_activity_info_commnet, parent, false);
            vHolder = new ViewHolder(convertView);
            convertView.setTag(vHolder);
        } else {
            vHolder = (ViewHolder) convertView.getTag();
        }
        final ActivateInfoComments activateInfoComments = commentList.get(position);
        settingData(vHolder, activateInfoComments, position);
        return convertView;
    }

    private void settingData(ViewHolder vHolder, final ActivateInfoComments activateInfoComments, final int pos) {
        //设置基础数据
        vHolder.tvName.setText(activateInfoComments.getUserName());
        ImageLoaderUtil.loadCircleImage(context, activateInfoComments.getAvator(), vHolder.imagePoster);
        vHolder.tvContent.setText(activateInfoComments.getContent());
        vHolder.tvCommentCount.setText("(" + activateInfoComments.getCommentCount() + ")");
        vHolder.tvDig.setText("(" + activateInfoComments.getUpCount() + ")");
        // Turns a timestamp such as yyyy-MM-ddTHH:mm:ss into yyyy-MM-dd HH:mm by swapping the T
        // for a space and keeping 16 characters. A date shorter than 16 characters throws.
        String t = activateInfoComments.getDate().replace("T", " ");
        String date = t.substring(0, 16);
        vHolder.tvDate.setText(date);
        //设置回复的内容数据
        ChildCommentAdapter adapter = new ChildCommentAdapter(activateInfoComments.getSubComments());
        vHolder.replyListView.setAdapter(adapter);

        //点赞事件
        vHolder.imageDig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recorded before the login check, so even a rejected tap changes which row the
                // next callback updates.
                position = pos;
                if (TextUtils.isEmpty(ticket)) {
                    ToastUtil.showToast(context, context.getResources().getString(R.string.please_login));
                } else {
                    int id = activateInfoComments.getId();
                    // The comment id goes as a string. On success the presenter calls
                    // onDigSuccess, which bumps the count locally.
                    digPresenter.onToCommentDig(context, String.valueOf(id), ticket);
                }
            }
        });
        //点击弹窗添加评论
        vHolder.imageComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position = pos;
                if (TextUtils.isEmpty(ticket)) {
                    ToastUtil.showToast(context, context.getResources().getString(R.string.please_login));
                } else {
                    // The popup is shown first, and then the keyboard is toggled so the user can
                    // type straight into it.
                    showPopup(vHolder.imageComment, activateInfoComments);
                    popupInputMethodWindow();
                }
            }
        });

    }

    /**
     * 显示评论弹窗
     *
     * @param parent
     */
    private void showPopup(View parent, final ActivateInfoComments activateInfoComments) {
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.dialog_put_child_comment, null);
        // 创建一个PopupWindow
        // 参数1：contentView 指定PopupWindow的内容
        // 参数2：width 指定PopupWindow的width
        // 参数3：height 指定PopupWindow的height
        final PopupWindow popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dipTopx(context, 75), true);
        popWindow.setFocusable(true);// 获取焦点
        popWindow.setOutsideTouchable(false);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        // ADJUST_RESIZE lets the window shrink when the keyboard opens, so the bottom-anchored
        // input stays above it.
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//解决遮挡问题
        // Anchored to the bottom of the window that contains parent, with no offset.
        popWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);//设置弹框在底部
        //输入控件
        final EditText editPublish = (EditText) view.findViewById(R.id.editPublish);
        //发表评论按钮
        Button btnPublish = (Button) view.findViewById(R.id.btnPublish);
        btnPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String edit = editPublish.getText().toString();
                // Blank input only shows a toast and leaves the popup open for editing.
                if (TextUtils.isEmpty(edit)) {
                    ToastUtil.showToast(context, "评论内容不能为空");
                } else {
                    int id = activateInfoComments.getId();
                    // This comment's id is sent as the parent of the reply, together with the
                    // activity id. The popup closes at once, and the saved reply comes back
                    // through loadDataSuccess.
                    commentPresenter.onPublishComment(context, activateId, String.valueOf(id), ticket, edit);
                    popWindow.dismiss();
                }
            }
        });
    }

    private void popupInputMethodWindow() {
        // Posting with zero delay runs the toggle after the current click has finished and the
        // popup is on screen. toggleSoftInput shows the keyboard if it is hidden.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 0);
    }

    //发表评论回调操作
    @Override
    public void loadDataSuccess(ActivateInfoComments data) {
        // Skips the update if position no longer indexes a row. For example, with 3 comments,
        // position 2 passes and position 3 is ignored.
        if (commentList.size() - 1 >= position) {
            String avator = data.getAvator();
            String date = data.getDate();
            String quoteUserName = data.getQuoteUserName();
            String userName = data.getUserName();
            String content = data.getContent();
            // Only the display fields are copied from the returned comment into a reply entry.
            ActivateInfoComments.SubCommentsBean subCommentsBean = new ActivateInfoComments.SubCommentsBean();
            subCommentsBean.setAvator(avator);
            subCommentsBean.setDate(date);
            subCommentsBean.setQuoteUserName(quoteUserName);
            subCommentsBean.setUserName(userName);
            subCommentsBean.setContent(content);
            // Inserting at index 0 puts the newest reply first in that row's nested list.
            commentList.get(position).getSubComments().add(0, subCommentsBean);
            notifyDataSetChanged();
        }
    }

    @Override
    public void error(String err) {
        ToastUtil.showToast(context, err);
    }

    @Override
    public void onDigSuccess() {
        // The like count is raised by exactly one locally, with no reload from the server.
        int upCount = commentList.get(position).getUpCount();
        commentList.get(position).setUpCount(upCount + 1);
        notifyDataSetChanged();
    }


    /**
     * 子评论内容适配器
     */
    private class ChildCommentAdapter extends BaseAdapter {

        /**
         * The same list object held by the parent comment, so insertions made by loadDataSuccess
         * show up here.
         */
        private List<ActivateInfoComments.SubCommentsBean> list;

        ChildCommentAdapter(List<ActivateInfoComments.SubCommentsBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Rows are still recycled through convertView below, as in the outer adapter.
         */
        @SuppressLint("ViewHolder")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ChildViewHolder viewHolder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_activate_info_commten_reply, parent, false);
                viewHolder = new ChildViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ChildViewHolder) convertView.getTag();
            }

            ActivateInfoComments.SubCommentsBean subCommentsBean = list.get(position);
            settingChildData(viewHolder, subCommentsBean);
            return convertView;
        }

        private void settingChildData(ChildViewHolder viewHolder, ActivateInfoComments.SubCommentsBean subCommentsBean) {
            ImageLoaderUtil.loadCircleImage(context, subCommentsBean.getAvator(), viewHolder.imageReplayAvatar);
            viewHolder.tvReplyName.setText(subCommentsBean.getUserName());//回复自己
            viewHolder.tvAuthorName.setText(subCommentsBean.getQuoteUserName());//原文作者
            viewHolder.tvReplayContent.setText(subCommentsBean.getContent());//评论内容
            String date = subCommentsBean.getDate();
            // Same formatting as the outer rows: the T becomes a space and 16 characters are kept,
            // which throws for shorter dates.
            String time = date.replace("T", " ").substring(0, 16);
            viewHolder.tvReplyDate.setText(time);
        }


        /**
         * Looks up its views by hand with findViewById, while the outer ViewHolder relies on
         * ButterKnife.
         */
        class ChildViewHolder {
            ImageView imageReplayAvatar;
            TextView tvReplyName;
            TextView tvAuthorName;
            TextView tvReplyDate;
            TextView tvReplayContent;

            ChildViewHolder(View view) {
                imageReplayAvatar = (ImageView) view.findViewById(R.id.imageReplayAvatar);
                tvReplyName = (TextView) view.findViewById(R.id.tvReplyName);
                tvAuthorName = (TextView) view.findViewById(R.id.tvAuthorName);
                tvReplyDate = (TextView) view.findViewById(R.id.tvReplyDate);
                tvReplayContent = (TextView) view.findViewById(R.id.tvReplayContent);
            }
        }

    }


    static class ViewHolder {
        @BindView(R.id.imagePoster)
        ImageView imagePoster;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.imageDig)
        ImageView imageDig;
        @BindView(R.id.tvDig)
        TextView tvDig;
        @BindView(R.id.imageComment)
        ImageView imageComment;
        @BindView(R.id.tvCommentCount)
        TextView tvCommentCount;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.replyListView)
        NoScrollListView replyListView;

        /**
         * ButterKnife.bind fills the annotated fields through
         * ActivateInfoCommentAdapter$ViewHolder_ViewBinding, and throws if any bound id is missing
         * from the row layout.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
