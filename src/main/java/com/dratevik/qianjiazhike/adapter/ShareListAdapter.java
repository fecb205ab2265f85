/*
 * Fills each row of the share list with one share item and wires the row's buttons: the avatar,
 * poster, text and time, plus an optional block naming who first shared the post and who last
 * forwarded it. Login state comes from the stored ticket and member ID, which are read once when
 * the adapter is built. An empty ticket blocks like, follow, forward-to-wall and reply, and a
 * matching member ID hides like and follow on the member's own posts. Like and follow send the
 * opposite of the current flag and, on success, flip the flag locally and trigger a rebind. Every
 * bind also requests the share's like and comment lists for two nested RecyclerViews, and forward
 * and reply open a bottom input popup and raise the keyboard.
 */
package com.dratevik.qianjiazhike.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.support.v7.view.menu.MenuPopupHelper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.bean.FriendWall;
import com.dratevik.qianjiazhike.bean.ShareComment;
import com.dratevik.qianjiazhike.bean.ShareDigList;
import com.dratevik.qianjiazhike.model.BaseModelListener;
import com.dratevik.qianjiazhike.model.ForwardModel;
import com.dratevik.qianjiazhike.presenter.ShareCommentListPresenter;
import com.dratevik.qianjiazhike.presenter.ShareDigListPresenter;
import com.dratevik.qianjiazhike.presenter.ShareListOperatePresenter;
import com.dratevik.qianjiazhike.presenter.SharePublishCommentPresenter;
import com.dratevik.qianjiazhike.ui.activity.FriendDetailActivity;
import com.dratevik.qianjiazhike.ui.activity.ShowImageActivity;
import com.dratevik.qianjiazhike.ui.view.GeneralBaseView;
import com.dratevik.qianjiazhike.utils.DensityUtil;
import com.dratevik.qianjiazhike.utils.ImageLoaderUtil;
import com.dratevik.qianjiazhike.utils.LogUtil;
import com.dratevik.qianjiazhike.utils.PrefUtil;
import com.dratevik.qianjiazhike.utils.ToastUtil;
import com.dratevik.sharelibrary.ShareActionUtil;
import com.dratevik.sharelibrary.ShareFinishListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.reflect.Field;
import java.util.List;

/**
 * getDefaultView and onViewSetting override hooks of BaseRecyclerAdapter, which supplies the
 * context and list fields used throughout this class.
 */
public class ShareListAdapter extends BaseRecyclerAdapter<FriendWall.DataSetBean> {
    /**
     * Link passed as the target of every WeChat, Weibo and Qzone share made from the forward menu.
     */
    private static final String SHARE_URL = "http://m.share.example/ShareCircle/Index";
    private static final String TAG = ShareListAdapter.class.getSimpleName();
    /**
     * Signed-in member's ID, or 0 when none is stored. It is compared with each item's MID to
     * detect the member's own posts.
     */
    private int memberID;
    /**
     * Login ticket, where empty means not logged in. Like, follow, forward and reply check it
     * before sending anything, and it is passed to each of those requests.
     */
    private String ticket;
    /**
     * A no-argument Handler binds to the looper of the thread that builds the adapter. It is used
     * only to defer the keyboard toggle.
     */
    private Handler handler = new Handler();

    /**
     * Both values are read only here, so a login or logout after the adapter is built does not
     * change this adapter's behaviour.
     */
    public ShareListAdapter(Context context, List<FriendWall.DataSetBean> list) {
        super(context, list);
        ticket = PrefUtil.getString(context, "ticket", "");
        memberID = PrefUtil.getInteger(context, "ID", 0);
    }

    @Override
    protected RecyclerView.ViewHolder getDefaultView(ViewGroup mParent) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params, while RecyclerView keeps control of attaching it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_share, mParent, false);
        return new ViewHolder(view);
    }

    /**
     * Runs on every bind, including the rebinds that notifyItemChanged and notifyDataSetChanged
     * cause below. Each call therefore resets every visibility and icon and replaces every
     * listener, so nothing carries over from the row a recycled holder showed before.
     */
    @Override
    protected void onViewSetting(RecyclerView.ViewHolder holder, final int pos) {
        // pos indexes the adapter's list directly, and the click callbacks below keep both this
        // item and this pos.
        final FriendWall.DataSetBean dataSetBean = list.get(pos);
        final ViewHolder myHolder = (ViewHolder) holder;
        // the row this holder shows now; a late like or comment list for another row is dropped
        myHolder.itemView.setTag(dataSetBean);

        ImageLoaderUtil.loadCircleImage(context, dataSetBean.getMemberAvatar(), myHolder.imageHead);
        // At least one image path is required, since get(0) on an empty list throws
        // IndexOutOfBoundsException. The same first path is reused for the full-screen viewer and
        // for every share call.
        ImageLoaderUtil.loadShareImage(context, dataSetBean.getImgPaths().get(0), myHolder.imagePoster);
        myHolder.tvTitle.setText(dataSetBean.getContent());
        myHolder.tvFrendName.setText(dataSetBean.getMemberNick());
        myHolder.tvTime.setText(dataSetBean.getTimeStr());

        /**
         跳转朋友墙的详情界面，需要的参数mid
         */
        myHolder.imageHead.setOnClickListener(v -> FriendDetailActivity.onToFriendDetail(context, String.valueOf(dataSetBean.getMID()),dataSetBean.getMemberNick()));

        /**
         设置作者推荐
         */
        int firstSharedMid = dataSetBean.getFirstSharedMid();
        // A nonzero first-share member ID shows the recommendation block; a value of 0 hides the
        // whole block, including the last-forward line.
        if (firstSharedMid != 0){
            String firstSharedContent = dataSetBean.getFirstSharedContent();
            String firstSharedMemberNick = dataSetBean.getFirstSharedMemberNick();

            String lastForwardContent = dataSetBean.getLastForwardContent();
            String lastForwardMemberNick = dataSetBean.getLastForwardMemberNick();
            int lastForwardMid = dataSetBean.getLastForwardMid();

            // Only the visibility of the last-forward line depends on lastForwardMid. Its texts
            // and click listener are still set while it is hidden.
            if (lastForwardMid == 0){
                myHolder.linearLastComment.setVisibility(View.GONE);
            }else {
                myHolder.linearLastComment.setVisibility(View.VISIBLE);
            }

            myHolder.linearComment.setVisibility(View.VISIBLE);

            // String concatenation turns a null nick or content into the text "null" rather than
            // an empty line. The same holds for the other appended strings here.
            myHolder.tvFirstShareAuthor.setText(firstSharedMemberNick+"");
            myHolder.tvFirstAuthorCommet.setText(firstSharedContent+"");
            myHolder.tvFirstShareAuthor.setOnClickListener(v -> {
                //详情传送的是mid
                FriendDetailActivity.onToFriendDetail(context,String.valueOf(firstSharedMid),firstSharedMemberNick+"");
            });

            myHolder.tvLastShareAuthor.setText(lastForwardMemberNick+"");
            myHolder.tvLastAuthorCommet.setText(lastForwardContent+"");
            myHolder.tvLastShareAuthor.setOnClickListener(v -> {
                //详情传送的是mid
                FriendDetailActivity.onToFriendDetail(context,String.valueOf(lastForwardMid),lastForwardMemberNick+"");
            });
        }else {
            myHolder.linearComment.setVisibility(View.GONE);
        }

        // The icon mirrors the local isZan flag, which the like callback flips after a successful
        // request.
        if (dataSetBean.isIsZan()) {
            myHolder.imageDig.setImageResource(R.mipmap.dig_after);
        } else {
            myHolder.imageDig.setImageResource(R.mipmap.dig_before);
        }

        // The follow icon likewise mirrors isFriend, which the follow callback changes for every
        // row by the same author.
        if (dataSetBean.isIsFriend()) {
            myHolder.imageGuanZhu.setImageResource(R.mipmap.delete_friend);

        } else {
            myHolder.imageGuanZhu.setImageResource(R.mipmap.add_friend);

        }

        //自己的帖子去掉点赞和关注
        if (memberID == dataSetBean.getMID()) {
            // This is the member's own post, because the stored member ID equals the author's MID,
            // so the like and follow buttons are hidden. With no stored ID (0), they are hidden
            // only on items whose MID is also 0.
            myHolder.imageGuanZhu.setVisibility(View.GONE);
            myHolder.imageDig.setVisibility(View.GONE);
        } else {
            myHolder.imageGuanZhu.setVisibility(View.VISIBLE);
            myHolder.imageDig.setVisibility(View.VISIBLE);
        }

        //图片点击监听
        myHolder.imagePoster.setOnClickListener(v -> ShowImageActivity.startShowImage(context, dataSetBean.getImgPaths().get(0), myHolder.imagePoster));

        /**
         帖子赞的点击监听
         */
        myHolder.imageDig.setOnClickListener(v -> {
            int sharedID = dataSetBean.getSharedID();

            // A new presenter is made on each click. Its callbacks capture this bind's dataSetBean
            // and pos, not whatever the holder shows when the reply arrives.
            ShareListOperatePresenter digPresenter = new ShareListOperatePresenter(new GeneralBaseView<String>() {
                @Override
                public void loadDataSuccess(String s) {
                    //取反
                    dataSetBean.setIsZan(!dataSetBean.isIsZan());
                    // Rebinding this position redraws the like icon and also reruns the like and
                    // comment list requests for the row.
                    notifyItemChanged(pos);
                    LogUtil.e(TAG,dataSetBean.getContent());
                }

                @Override
                public void error(String err) {
                    ToastUtil.showToast(context, err);
                }
            });
            // Without a ticket no request is sent and the icon stays unchanged.
            if (!TextUtils.isEmpty(ticket)) {
                // This sends the wanted state, the opposite of the current flag. The last argument
                // is DIG_OPERATE here and FRIEND_OPERATE for the follow button.
                digPresenter.onOperate(context, ticket, String.valueOf(sharedID), !dataSetBean.isIsZan(), ShareListOperatePresenter.DIG_OPERATE);
            } else {
                ToastUtil.showToast(context, "请先登录后再操作");
            }
        });

        /**
         关注好友
         */
        myHolder.imageGuanZhu.setOnClickListener(v -> {
            // The follow request targets the post's author, identified by the author's MID, not by
            // the share's ID.
            int mid = dataSetBean.getMID();

            ShareListOperatePresenter friendOperatePresenter = new ShareListOperatePresenter(new GeneralBaseView<String>() {
                @Override
                public void loadDataSuccess(String s) {
                    int md = dataSetBean.getMID();
                    // Read once before the loop so that every matching row gets the same new
                    // value. For example, if rows 0 and 3 both have MID 42 and isFriend is false,
                    // both become true.
                    boolean isFriend = dataSetBean.isIsFriend();

                    //更新同一用户所有帖子的好友状态
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getMID() == md){
                            list.get(i).setIsFriend(!isFriend);
                            LogUtil.e(TAG,"刷新了第:--->"+i);
                        }
                    }
                    // Several rows may have changed, so the whole list is rebound. This also
                    // restarts the like and comment requests for every row that is bound again.
                    notifyDataSetChanged();
                }

                @Override
                public void error(String err) {
                    ToastUtil.showToast(context, err);
                }
            });
            if (!TextUtils.isEmpty(ticket)) {
                friendOperatePresenter.onOperate(context, ticket, String.valueOf(mid), !dataSetBean.isIsFriend(), ShareListOperatePresenter.FRIEND_OPERATE);
            } else {
                ToastUtil.showToast(context, "请先登录后在操作");
            }
        });

        /**
         赞recyclerView
         */
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 6, GridLayoutManager.VERTICAL, false);
        // Likes appear in a 6-column vertical grid. A fresh layout manager is set on every bind,
        // replacing the one left on a recycled holder.
        myHolder.recyclerViewZan.setLayoutManager(gridLayoutManager);
        // Unfreezing lets the nested list lay out and scroll again if it had been frozen.
        myHolder.recyclerViewZan.setLayoutFrozen(false);
        //加载赞列表
        ShareDigListPresenter shareDigListPresenter = new ShareDigListPresenter(new GeneralBaseView<ShareDigList>() {
            @Override
            public void loadDataSuccess(ShareDigList shareDigListBean) {
                if (myHolder.itemView.getTag() != dataSetBean) return;
                ShareDigAdapter shareDigAdapter = new ShareDigAdapter(context, shareDigListBean.getDataSet());
                myHolder.recyclerViewZan.setAdapter(shareDigAdapter);
            }

            @Override
            public void error(String err) {
                ToastUtil.showToast(context, err);
            }
        });
        // Each bind starts new requests for this share's likes and comments. Each result replaces
        // the nested list's adapter when it arrives, if the holder still shows this share.
        shareDigListPresenter.onLoadShareDigList(context, String.valueOf(dataSetBean.getSharedID()), "0");

        /**
         评论recyclerView
         */
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Comments appear in a vertical list, and the layout manager is replaced on every bind
        // just as the grid is for likes.
        myHolder.recyclerComment.setLayoutManager(linearLayoutManager);
        myHolder.recyclerComment.setLayoutFrozen(false);
        //加载评论列表

        ShareCommentListPresenter commentListPresenter = new ShareCommentListPresenter(new GeneralBaseView<List<ShareComment.DataSetBean>>() {
            @Override
            public void loadDataSuccess(List<ShareComment.DataSetBean> dataSetBeen) {
                if (myHolder.itemView.getTag() != dataSetBean) return;
                ShareCommenListAdapter adapter = new ShareCommenListAdapter(context, dataSetBeen);
                myHolder.recyclerComment.setAdapter(adapter);
            }

            @Override
            public void error(String err) {
                ToastUtil.showToast(context, err);
            }
        });
        commentListPresenter.onLoadCommentList(context, String.valueOf(dataSetBean.getSharedID()), "0");

        /**
         * linear监听
         */
        myHolder.linShareItem.setOnClickListener(v -> {

        });

        /**
         转发
         */
        myHolder.imageZhuanFa.setOnClickListener(v -> {

            // The menu is anchored to the tapped forward icon, and its items come from
            // R.menu.share_menu.
            PopupMenu menu = new PopupMenu(context, v);
            menu.inflate(R.menu.share_menu);
            menu.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.action_friendWall:
                            if (!TextUtils.isEmpty(ticket)) {
                                // Forwarding to the wall needs login: it opens the bottom input
                                // popup for this share's ID, then queues the keyboard toggle.
                                showDialog(v, String.valueOf(dataSetBean.getSharedID()));
                                popupInputMethodWindow();
                            } else {
                                ToastUtil.showToast(context, "请登录后再操作!");
                            }
                        break;
                    // The casts in these cases require the adapter's context to be an Activity;
                    // any other Context type throws ClassCastException when the item is tapped.
                    case R.id.action_wechat:
                        //分享微信好友
                        ShareActionUtil.onShare((Activity) context, SHARE_MEDIA.WEIXIN, SHARE_URL, "智客行", dataSetBean.getImgPaths().get(0), dataSetBean.getContent(), new ShareFinishListener());

                        break;
                    case R.id.action_weibo:
                        //分享微博
                        ShareActionUtil.onShare((Activity) context,SHARE_MEDIA.SINA, SHARE_URL, "智客行", dataSetBean.getImgPaths().get(0), dataSetBean.getContent(), new ShareFinishListener());

                        break;
                    case R.id.action_qzone:
                        //分享QQ空间
                        ShareActionUtil.onShare((Activity) context,SHARE_MEDIA.QZONE, SHARE_URL, "智客行", dataSetBean.getImgPaths().get(0), dataSetBean.getContent(), new ShareFinishListener());
                        break;
                }
                // Returning true marks every click as handled, including ids that match no case.
                return true;
            });
            //通过反射强制显示菜单图标
            try {
                // Reads PopupMenu's private mPopup field to reach its MenuPopupHelper, so that
                // icons can be forced to show beside the item titles.
                Field field = menu.getClass().getDeclaredField("mPopup");
                field.setAccessible(true);
                MenuPopupHelper helper = (MenuPopupHelper) field.get(menu);
                helper.setForceShowIcon(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Called after the listener and the reflection step, so both apply to the menu as
            // shown.
            menu.show();
        });

        /**
         回复
         */
        myHolder.imageHuiFu.setOnClickListener(v -> {
            // Reply needs login. With a ticket it opens the comment popup for this share and
            // passes pos, so that a successful publish can rebind this row.
            if (TextUtils.isEmpty(ticket)) {
                ToastUtil.showToast(context, "登录后才能发表评论");
            } else {
                showPopup(v, dataSetBean.getSharedID(), pos);
                popupInputMethodWindow();
            }
        });
    }

    /**
     * 转发窗口
     */
    private void showDialog(View v, String id) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_put_child_comment, null);
        // The popup spans the full width and is 75 dp tall, converted to pixels. The true argument
        // makes it focusable so that the EditText can take typed input.
        PopupWindow popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dipTopx(context, 75), true);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(false);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        // ADJUST_RESIZE asks the window to resize for the soft keyboard, so that the input row
        // stays visible above it.
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //显示在屏幕最下面
        popWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        // Views are looked up in the inflated popup layout, not in the row, so each call gets its
        // own EditText and Button.
        EditText editPublish = (EditText) view.findViewById(R.id.editPublish);
        Button btnPublish = (Button) view.findViewById(R.id.btnPublish);
        ForwardModel model = new ForwardModel();
        // Empty text only shows a toast. Otherwise the ticket, share ID and text go to
        // ForwardModel, and the message returned on success is shown as a toast. The popup is not
        // dismissed in either case.
        btnPublish.setOnClickListener(v1 -> {
            String edit = editPublish.getText().toString();
            if (TextUtils.isEmpty(edit)) {
                ToastUtil.showToast(context, "转发评论不能为空");
            } else {
                model.onForwardModel(context, ticket, id, edit, new BaseModelListener<String>() {
                    @Override
                    public void onSuccess(String s) {
                        ToastUtil.showToast(context, s);
                    }

                    @Override
                    public void onError(String err) {
                        ToastUtil.showToast(context, err);
                    }
                });
            }
        });

    }

    /**
     * 评论窗口
     */
    private void showPopup(View v, final int id, final int pos) {
        // Uses the same layout and window setup as showDialog; only the action behind the button
        // differs.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_put_child_comment, null);
        PopupWindow popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dipTopx(context, 75), true);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(false);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //显示在屏幕最下面
        popWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        EditText editPublish = (EditText) view.findViewById(R.id.editPublish);
        Button btnPublish = (Button) view.findViewById(R.id.btnPublish);
        // Success rebinds the row at pos, which reloads its comment list so the new comment
        // appears. The returned comment object is not used.
        SharePublishCommentPresenter sharePublishCommentPresenter = new SharePublishCommentPresenter(new GeneralBaseView<ShareComment.DataSetBean>() {
            @Override
            public void loadDataSuccess(ShareComment.DataSetBean dataSetBean) {
                notifyItemChanged(pos);
            }

            @Override
            public void error(String err) {
                ToastUtil.showToast(context, err);
            }
        });
        // Empty text shows a toast and keeps the popup open. Otherwise the comment is sent and the
        // popup closes at once, before the result arrives, so a failure appears only as a toast.
        btnPublish.setOnClickListener(v1 -> {
            String edit = editPublish.getText().toString();
            if (TextUtils.isEmpty(edit)) {
                ToastUtil.showToast(context, "评论内容不能为空");
            } else {
                sharePublishCommentPresenter.onPublishComment(context, ticket, edit, String.valueOf(id));
                popWindow.dismiss();
            }
        });
    }

    private void popupInputMethodWindow() {
        // Posting with zero delay runs the toggle after the current click handling returns, by
        // which time the popup is already showing.
        handler.postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput flips the keyboard state, so it shows the keyboard when it is
            // hidden. HIDE_NOT_ALWAYS is the flag that applies if it was already showing.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }, 0);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iconButton)
        RelativeLayout iconButton;
        @BindView(R.id.imageHead)
        ImageView imageHead;
        @BindView(R.id.tvFrendName)
        TextView tvFrendName;
        @BindView(R.id.imageGuanZhu)
        ImageView imageGuanZhu;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvLastShareAuthor)
        TextView tvLastShareAuthor;
        @BindView(R.id.tvLastAuthorCommet)
        TextView tvLastAuthorCommet;
        @BindView(R.id.linearLastComment)
        LinearLayout linearLastComment;
        @BindView(R.id.tvFirstShareAuthor)
        TextView tvFirstShareAuthor;
        @BindView(R.id.tvFirstAuthorCommet)
        TextView tvFirstAuthorCommet;
        @BindView(R.id.linearComment)
        LinearLayout linearComment;
        @BindView(R.id.imagePoster)
        ImageView imagePoster;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.imageDig)
        ImageView imageDig;
        @BindView(R.id.imageHuiFu)
        ImageView imageHuiFu;
        @BindView(R.id.imageZhuanFa)
        ImageView imageZhuanFa;
        @BindView(R.id.linearBtn)
        LinearLayout linearBtn;
        @BindView(R.id.recyclerViewZan)
        RecyclerView recyclerViewZan;
        @BindView(R.id.recyclerComment)
        RecyclerView recyclerComment;
        @BindView(R.id.linShareItem)
        LinearLayout linShareItem;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView. A missing or mistyped view throws here,
            // once per created holder, not on each bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
