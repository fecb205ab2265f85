/*
 * Shows one event's detail screen, signs the user up, and handles comments, favourites, sharing
 * and replay. The flow starts in initData, which reads the activity id and login ticket and asks
 * ActivateInfoPresenter for the event; the result comes back through loadDataSuccess. That method
 * loads the HTML body into the WebView, fills the header texts, starts the countdown and requests
 * the first page of comments. When the page has fully loaded, the sign-up avatar list is fetched.
 * The clicks then drive the collect, comment, sign-up, replay and share requests, and their
 * callbacks update the shared flags and counters.
 */
package com.dratevik.qianjiazhike.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.adapter.ActivateApplyListAdapter;
import com.dratevik.qianjiazhike.adapter.ActivateInfoCommentAdapter;
import com.dratevik.qianjiazhike.base.BaseActivity;
import com.dratevik.qianjiazhike.bean.ActivateApplyData;
import com.dratevik.qianjiazhike.bean.ActivateInfoComments;
import com.dratevik.qianjiazhike.bean.ActivityInfo;
import com.dratevik.qianjiazhike.presenter.ActivateApplyCountPresenter;
import com.dratevik.qianjiazhike.presenter.ActivateInfoCommentPresenter;
import com.dratevik.qianjiazhike.presenter.ActivateInfoPresenter;
import com.dratevik.qianjiazhike.presenter.ActivatePublishCommentPresenter;
import com.dratevik.qianjiazhike.presenter.CollectActivatePresenter;
import com.dratevik.qianjiazhike.presenter.JoinActivatePresenter;
import com.dratevik.qianjiazhike.ui.video.HistoryVideoActivity;
import com.dratevik.qianjiazhike.ui.view.CollectView;
import com.dratevik.qianjiazhike.ui.view.GeneralBaseView;
import com.dratevik.qianjiazhike.ui.view.GeneralProgressView;
import com.dratevik.qianjiazhike.ui.view.JoinActivateView;
import com.dratevik.qianjiazhike.utils.CountdownUtil;
import com.dratevik.qianjiazhike.utils.HtmltoStringUtil;
import com.dratevik.qianjiazhike.utils.ImageLoaderUtil;
import com.dratevik.qianjiazhike.utils.PrefUtil;
import com.dratevik.qianjiazhike.utils.ToastUtil;
import com.dratevik.qianjiazhike.widget.ListViewScrollListener;
import com.dratevik.qianjiazhike.widget.ShowImageWebView;
import com.dratevik.qianjiazhike.widget.TimeTextView;
import com.dratevik.sharelibrary.ShareActionUtil;
import com.dratevik.sharelibrary.ShareFinishListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * The comment ListView carries the whole detail layout as its header, so the page scrolls as one
 * list. This activity also serves as the view for the main info request.
 */
public class ActivateInfoActivity extends BaseActivity implements GeneralBaseView<ActivityInfo>
        , View.OnClickListener {

    /**
     * Intent extra key under which the activity id is passed in and read back in initData.
     */
    private static final String ID = "Activity_Id";

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.linearCollect)
    LinearLayout linearCollect;
    @BindView(R.id.linearComment)
    LinearLayout linearComment;
    @BindView(R.id.linearSignUp)
    RelativeLayout linearSignUp;
    @BindView(R.id.linearLiveVideo)
    LinearLayout linearLiveVideo;
    @BindView(R.id.listViewComment)
    ListView listViewComment;
    @BindView(R.id.webProgressBar)
    ProgressBar webProgressBar;
    @BindView(R.id.tvCollect)
    TextView tvCollect;
    @BindView(R.id.tvComment)
    TextView tvComment;
    @BindView(R.id.tvLiveVideo)
    TextView tvLiveVideo;
    @BindView(R.id.tvSignUp)
    TextView tvSignUp;
    @BindView(R.id.proApplyLoading)
    ProgressBar proApplyLoading;

    private ImageView imagePoster;
    private TextView tvActivityDate;
    private TextView tvAddress;
    private TextView tvApplyCount;
    private TextView tvRemark;
    private ShowImageWebView webContent;
    private TextView tvCommentCount;
    private TimeTextView timeTextView;

    //头部布局
    private View contentView;
    //尾部布局
    private View footerView;
    private List<ActivateInfoComments> commentList;
    private ActivateInfoCommentAdapter commentAdapter;

    private ActivateInfoPresenter contentPresenter;
    private ActivateInfoCommentPresenter commentPresenter;
    private ActivatePublishCommentPresenter publishCommentPresenter;
    private CollectActivatePresenter collectActivatePresenter;
    private ActivateApplyCountPresenter applyListPresenter;

    //活动报名人列表
    private List<ActivateApplyData> applyList;
    private ActivateApplyListAdapter applyListAdapter;

    //分享需要用到的
    private String posterUrl, shareContent;

    /**
     * Next comment page to request. It starts at 1 and moves on only after a full page.
     */
    private int commentPage = 1;
    /**
     * Guards against overlapping loads: cleared before each bottom-scroll request and set again
     * only when a full page arrives, so a short page ends paging for good.
     */
    private boolean commentListBottom = false;
    private int commentCount;//评论总数

    private String activityId;
    //登陆票据
    private String ticket;

    //当前用户是否报名、是否收藏，活动是否有直播
    private boolean isSign = false;
    private boolean isCollect = false;
    private boolean isLive = false;

    // H5 直播视频 URL
    private String html5_content;
    // 分享标题
    private String title;

    /**
     * 开始当前的activity
     *
     * @param context 上下文
     */
    public static void startDefaultInfoActivity(Context context, String activity_id, View view) {
        // Only the activity id travels in the intent. The view argument is not used.
        Intent intent = new Intent(context, ActivateInfoActivity.class);
        intent.putExtra(ID, activity_id);
        context.startActivity(intent);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_activity_info;
    }

    @SuppressLint("InflateParams")
    @Override
    protected void initView() {
        setSupportActionBar(mToolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just called with
        // the bound toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("活动详情");

        linearCollect.setOnClickListener(this);
        linearComment.setOnClickListener(this);
        linearSignUp.setOnClickListener(this);
        linearLiveVideo.setOnClickListener(this);

        // The footer is inflated once and then added or removed by the comment presenter's
        // progress callbacks, so a single instance is reused for every page load.
        footerView = LayoutInflater.from(mActivity).inflate(R.layout.footer_load_view, listViewComment, false);
        contentView = LayoutInflater.from(mActivity).inflate(R.layout.activity_activity_info_content,
                listViewComment, false);
        // The detail layout is added as a header here. On platform versions before KitKat,
        // ListView accepts headers only before its adapter is set, and initData sets that adapter
        // later.
        listViewComment.addHeaderView(contentView);

        initContentView();
        initWebView();
        initListView();
    }

    private void initListView() {
        listViewComment.setOnScrollListener(new ListViewScrollListener() {
            @Override
            public void onScrollBottom() {
                if (commentListBottom) {
                    commentListBottom = false;
                    commentPresenter.onLoadCommentData(mActivity, activityId, String.valueOf(commentPage));
                }
            }
        });
    }

    private void initContentView() {
        // These views live in the inflated header rather than the activity layout, so they must be
        // looked up on contentView.
        imagePoster = contentView.findViewById(R.id.imagePoster);
        timeTextView = contentView.findViewById(R.id.timeTextView);
        tvActivityDate = contentView.findViewById(R.id.tvActivityDate);
        tvAddress = contentView.findViewById(R.id.tvAddress);
        tvCommentCount = contentView.findViewById(R.id.tvCommentCount);
        tvApplyCount = contentView.findViewById(R.id.tvApplyCount);
        tvRemark = contentView.findViewById(R.id.tvRemark);
        //报名人头像
        RecyclerView mRecyclerViewAvatar = contentView.findViewById(R.id.mRecyclerViewAvatar);
        applyList = new ArrayList<>();
        // The adapter shares applyList, which is filled in place in initApplyListPresenter.
        applyListAdapter = new ActivateApplyListAdapter(applyList);
        mRecyclerViewAvatar.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL,
                false));
        mRecyclerViewAvatar.setAdapter(applyListAdapter);

        webContent = contentView.findViewById(R.id.webContent);

        // The four share buttons sit in the header and route to this activity's onClick, which
        // maps each one to a share platform.
        contentView.findViewById(R.id.wechatShare).setOnClickListener(this);
        contentView.findViewById(R.id.momentsShare).setOnClickListener(this);
        contentView.findViewById(R.id.sinWbShare).setOnClickListener(this);
        contentView.findViewById(R.id.qZoneShare).setOnClickListener(this);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        webContent.setHorizontalScrollBarEnabled(false);
        webContent.setVerticalScrollBarEnabled(false);

        WebSettings settings = webContent.getSettings();
        // A wide viewport together with overview mode scales the page to the WebView's width
        // instead of showing it at desktop width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //支持javascript脚本的运行
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        //自动加载图片
        settings.setLoadsImagesAutomatically(true);
        //设置默认缩放方式尺寸是普通
        settings.setTextZoom(100);

        // TEXT_AUTOSIZING only exists from KitKat on, so older devices fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        webContent.setWebViewClient(new WebViewClient() {

            // 页面内的链接交给系统打开
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after firing the intent keeps the WebView on the loaded event
                // body, whether or not an app accepted the link.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // e.g. a relative link resolved against the page's own base: nothing opens it
                    e.printStackTrace();
                }
                return true;
            }

            // 网页加载完毕回调
            @SuppressLint("SetJavaScriptEnabled")
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The callback can arrive while the activity is being torn down, so both the
                // callback's view and the field are checked before use.
                if (null != view) {
                    if (webContent != null) {
                        webContent.parseHTML(view);
                        webContent.setImageClickListener();
                        // The script runs after load so it reaches every img already in the DOM. A
                        // width of 100% with auto height makes each picture fit the column and
                        // keep its aspect ratio.
                        webContent.loadUrl("javascript:(function(){" +
                                "var objs = document.getElementsByTagName('img'); " +
                                "for(var i=0;i<objs.length;i++)  " +
                                "{" +
                                "var img = objs[i]; " +
                                "      " +
                                "img.style.width = '100%'; " +
                                "      " +
                                "img.style.height = 'auto'; " +
                                "  " +
                                "}" +
                                "})()");
                    }
                }
            }
        });

        //加载进度
        webContent.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (null != webProgressBar) {
                    webProgressBar.setProgress(newProgress);
                    // At 100 the bar is hidden and the first page of sign-up avatars is requested.
                    // If 100 is reported again, the request repeats, and the isEmpty check in
                    // initApplyListPresenter keeps the avatars from being added twice.
                    if (newProgress == 100) {
                        webProgressBar.setVisibility(View.GONE);
                        applyListPresenter.onGetActivateApplyList(mActivity, activityId, "1");
                    }
                }
            }

        });
    }

    @Override
    protected void initData() {
        activityId = getIntent().getStringExtra(ID);
        // An empty-string default means "not logged in". The comment and sign-up clicks and the
        // sign-up label all test for emptiness.
        ticket = PrefUtil.getString(mActivity, "ticket", "");

        commentList = new ArrayList<>();
        // The adapter holds commentList itself. Later loads and new comments mutate that list and
        // then call notifyDataSetChanged.
        commentAdapter = new ActivateInfoCommentAdapter(mActivity, commentList, activityId);
        listViewComment.setAdapter(commentAdapter);

        contentPresenter = new ActivateInfoPresenter(this);
        // The result arrives asynchronously in this activity's loadDataSuccess or error, and
        // everything else on the page is triggered from there.
        contentPresenter.onLoadInfoData(mActivity, ticket, activityId);

        initCommentPresenter();
        initApplyListPresenter();
    }

    private void initCommentPresenter() {
        // Comment pages arrive here both for the first page, requested in loadDataSuccess, and for
        // later pages, requested on scroll to bottom.
        commentPresenter = new ActivateInfoCommentPresenter(new GeneralProgressView<List<ActivateInfoComments>>() {
            @Override
            public void onLoadSuccess(List<ActivateInfoComments> list) {
                // A page counts as full at exactly 10 items, and only then does the page number
                // move on and scrolling to the bottom load the next page.
                if (list.size() == 10) {
                    commentPage += 1;
                    commentListBottom = true;
                }

                // An empty page leaves the list untouched. Because its size is not 10, it also
                // leaves paging switched off.
                if (!list.isEmpty()) {
                    commentList.addAll(list);
                    commentAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void showProgress() {
                // The footer is added only when no footer is attached, so back-to-back
                // showProgress calls don't stack copies of it.
                if (listViewComment.getFooterViewsCount() == 0) {
                    listViewComment.addFooterView(footerView);
                }
            }

            @Override
            public void hindProgress() {
                if (listViewComment.getFooterViewsCount() > 0) {
                    listViewComment.removeFooterView(footerView);
                }
            }

            @Override
            public void error(String err) {
                ToastUtil.showToast(mActivity, err);
            }
        });
    }

    private void initApplyListPresenter() {
        applyListPresenter = new ActivateApplyCountPresenter(new GeneralBaseView<List<ActivateApplyData>>() {
            @Override
            public void error(String err) {
                ToastUtil.showToast(mActivity, err);
            }

            @Override
            public void loadDataSuccess(List<ActivateApplyData> list) {
                // Avatars are taken only when the list is still empty, so a repeated fetch does
                // not append duplicates. Only page 1 is ever requested.
                if (applyList.isEmpty()) {
                    applyList.addAll(list);
                    applyListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void loadDataSuccess(ActivityInfo bean) {
        String content = bean.getContent();
        // The body is an HTML string rather than a URL. The page-finished and progress callbacks
        // set in initWebView fire for this load.
        webContent.loadDataWithBaseURL("x-data://base", content,
                "text/html", "utf-8", null);
        shareContent = HtmltoStringUtil.htmlToStr(content);
        // Share text is the body stripped of markup and shortened for the share card. For example,
        // a 150-character text is cut to its first 100 characters.
        if (shareContent.length() >= 110) {
            shareContent = shareContent.substring(0, 100);
        }

        posterUrl = bean.getPosterUrl();
        title = bean.getTitle();

        isLive = bean.isLive();
        // The replay URL is stored only for live events. Otherwise the button is disabled, and
        // onClick still checks isLive and the URL before opening a player.
        if (isLive) {
            html5_content = bean.getLiveHistoryUrl();
            linearLiveVideo.setBackgroundColor(mActivity.getResources().getColor(R.color.colorPrimary));
        } else {
            linearLiveVideo.setEnabled(false);
            linearLiveVideo.setBackgroundColor(mActivity.getResources().getColor(R.color.colorLime));
        }

        ImageLoaderUtil.loadPoster(mActivity, posterUrl, imagePoster);

        //活动时间 yyyy-MM-dd HH:mm
        String startTime = bean.getStartTime().substring(0, 16).replace("T", " ");
        String endTime = bean.getEndTime().substring(0, 16).replace("T", " ");
        tvActivityDate.setText(startTime + "~" + endTime);
        tvAddress.setText(bean.getAddress());
        tvApplyCount.setText(bean.getApplyCount() + "人");
        tvRemark.setText(bean.getRemark());

        //评论多少
        commentCount = bean.getCommentCount();
        tvComment.setText("评论(" + commentCount + ")");
        tvCommentCount.setText("共有" + commentCount + "条评论");

        //更换报名显示的文件
        if (!TextUtils.isEmpty(ticket)) {
            //用户是否报名
            isSign = bean.isUserIsSign();
            if (isSign) {
                tvSignUp.setText("查看票据");
            } else {
                tvSignUp.setText("立即报名");
            }
        } else {
            tvSignUp.setText("立即报名");
        }

        //用户是否收藏
        isCollect = bean.isUserIsCollect();
        if (isCollect) {
            tvCollect.setText("已收藏");
        } else {
            tvCollect.setText("收藏");
        }

        //倒计时
        String startT = bean.getStartTime().replace("T", " ");
        String endT = bean.getEndTime().replace("T", " ");
        countDown(startT, endT);

        // The first comment page is requested only after the info has loaded. At this point
        // commentPage is still 1.
        commentPresenter.onLoadCommentData(mActivity, activityId, String.valueOf(commentPage));
    }

    private void countDown(String startT, String endT) {
        CountdownUtil.getCountDownTime(startT, endT, new CountdownUtil.CountDownTimeListenter() {
            @Override
            public void onCountdown(long[] times) {
                // Each tick passes new times. run is started only once, so later callbacks update
                // the display without restarting it.
                timeTextView.setTimes(times);
                if (!timeTextView.isRun()) {
                    timeTextView.run();
                }
            }

            @Override
            public void onGetOn(String message) {
                // When CountdownUtil reports a message instead of times, that message replaces the
                // countdown text.
                timeTextView.setText(message);
            }
        });
    }

    @Override
    public void error(String err) {
        ToastUtil.showToast(mActivity, err);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linearCollect:
                collectActivate();
                break;
            case R.id.linearComment:
                // Commenting needs a login ticket. Without one, a prompt is shown instead of the
                // input dialog.
                if (TextUtils.isEmpty(ticket)) {
                    ToastUtil.showToast(mActivity, mActivity.getResources().getString(R.string.please_login));
                } else {
                    initEditDialog();
                }
                break;
            case R.id.linearLiveVideo:
                // Both the live flag and a non-empty replay URL are needed. The URL is only set
                // for live events in loadDataSuccess.
                if (isLive && !TextUtils.isEmpty(html5_content)) {
                    HistoryVideoActivity.playerHistoryVideo(mActivity, html5_content);
                } else {
                    ToastUtil.showToast(mActivity, "没有当前活动的相关视频");
                }
                break;
            case R.id.linearSignUp:
                if (TextUtils.isEmpty(ticket)) {
                    ToastUtil.showToast(mActivity, mActivity.getResources().getString(R.string.please_login));
                } else {
                    // A user already signed up opens the ticket screen. Otherwise the sign-up form
                    // is shown, and on success isSign flips so the next tap opens the ticket.
                    if (isSign) {
                        TicketActivity.startTicketActivity(mActivity, activityId, TicketActivity.DEFALT_OPEN);
                    } else {
                        // The form is inflated without a parent because it becomes the dialog's
                        // content view.
                        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_join_activate, null, false);
                        initJoinActivateEdit(view);
                    }
                }
                break;
            case R.id.wechatShare:
                shareActivate(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.momentsShare:
                shareActivate(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.sinWbShare:
                shareActivate(SHARE_MEDIA.SINA);
                break;
            case R.id.qZoneShare:
                shareActivate(SHARE_MEDIA.QZONE);
                break;
            default:
        }
    }

    private void shareActivate(SHARE_MEDIA platform) {
        // Title, poster and share text are filled in loadDataSuccess. Until that has run they are
        // null.
        ShareActionUtil.onShare(mActivity, platform
                , "http://m.activity.example/Activity/Detail/" + activityId
                , title, posterUrl, shareContent, new ShareFinishListener());
    }

    private void initJoinActivateEdit(View view) {
        // A new presenter is created for each form opened. Its callbacks restore the sign-up
        // button that the submit handler hides.
        final JoinActivatePresenter joinActivatePresenter = new JoinActivatePresenter(new JoinActivateView() {
            @Override
            public void onJoinActivateSuccess() {
                ToastUtil.showToast(mActivity, "报名成功");
                tvSignUp.setText("查看票据");
                isSign = true;
                proApplyLoading.setVisibility(View.GONE);
                tvSignUp.setVisibility(View.VISIBLE);
                linearSignUp.setClickable(true);
            }

            @Override
            public void error(String err) {
                ToastUtil.showToast(mActivity, err);
                proApplyLoading.setVisibility(View.GONE);
                tvSignUp.setVisibility(View.VISIBLE);
                linearSignUp.setClickable(true);
            }
        });

        //姓名
        String name = PrefUtil.getString(mActivity, "nick", "");
        // The form is prefilled from the stored profile values, with empty strings when none are
        // saved.
        String company = PrefUtil.getString(mActivity, "Company", "");
        String position = PrefUtil.getString(mActivity, "Position", "");

        final Dialog dialog = new Dialog(mActivity, R.style.CustomDatePickerDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);

        //点击空白的区域是否退出
        dialog.setCanceledOnTouchOutside(true);

        //设置dialog宽度
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // Matching the parent width overrides the dialog style's default width, so the form spans
        // the screen.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        final EditText edName = view.findViewById(R.id.edName);
        final EditText edCompany = view.findViewById(R.id.edCompany);
        final EditText edPosition = view.findViewById(R.id.edPosition);
        final EditText edRemark = view.findViewById(R.id.edRemark);
        edName.setText(name);
        edCompany.setText(company);
        edPosition.setText(position);

        view.findViewById(R.id.btnCommit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strName = edName.getText().toString();
                String strCompany = edCompany.getText().toString();
                String strPosition = edPosition.getText().toString();
                String strRemark = edRemark.getText().toString();

                // The fields are sent as typed. Empty name, company or position values are not
                // rejected here.
                joinActivatePresenter.onJoinActivate(mActivity, ticket, activityId, strName,
                        strCompany, strPosition, strRemark);

                // While the request is in flight, the label is swapped for the spinner and the
                // button is made unclickable to block a second submission. Both success and error
                // restore it.
                proApplyLoading.setVisibility(View.VISIBLE);
                tvSignUp.setVisibility(View.GONE);
                linearSignUp.setClickable(false);

                dialog.dismiss();
            }
        });

        view.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private void initEditDialog() {
        final Dialog dialog = new Dialog(mActivity, R.style.CustomDatePickerDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_put_comment);

        // 点击空白的区域是否退出
        dialog.setCanceledOnTouchOutside(true);

        //设置dialog宽度
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The comment box is anchored to the bottom edge at full width, unlike the sign-up form,
        // which is centred.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        dialog.show();

        // The views are looked up on the dialog because its content was set from a layout id
        // rather than an inflated view.
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        final Button btnCommit = dialog.findViewById(R.id.btnCommit);
        final EditText edContent = dialog.findViewById(R.id.edContent);
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = edContent.getText().toString();
                // Only zero-length input is rejected. TextUtils.isEmpty does not trim, so
                // whitespace-only text is still published.
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showToast(mActivity, "评论内容不能为空");
                } else {
                    publishComment(content);
                    dialog.dismiss();
                }
            }
        });
    }

    private void publishComment(String content) {
        // A successful publish returns the stored comment, which is shown at once without
        // reloading the comment pages.
        GeneralBaseView<ActivateInfoComments> baseView = new GeneralBaseView<ActivateInfoComments>() {
            @Override
            public void loadDataSuccess(ActivateInfoComments comments) {
                // The new comment goes to the top. Both counters then show the server's total plus
                // this comment.
                commentList.add(0, comments);
                commentCount++;
                tvComment.setText("评论(" + commentCount + ")");
                tvCommentCount.setText("共有" + commentCount + "条评论");
                commentAdapter.notifyDataSetChanged();
            }

            @Override
            public void error(String err) {
                ToastUtil.showToast(mActivity, err);
            }
        };

        // The presenter is built once with the first callback object. On later calls, the newly
        // built baseView is not used, and the first callback, which does the same work, handles
        // results.
        if (publishCommentPresenter == null) {
            publishCommentPresenter = new ActivatePublishCommentPresenter(baseView);
        }
        publishCommentPresenter.onPublishComment(mActivity, activityId, "0", ticket, content);
    }

    /**
     * 收藏活动
     */
    private void collectActivate() {
        // The presenter is created on the first tap and reused, and its callbacks keep isCollect
        // in step with the label.
        if (collectActivatePresenter == null) {
            collectActivatePresenter = new CollectActivatePresenter(new CollectView() {
                @Override
                public void onCollectSuccess() {
                    ToastUtil.showToast(mActivity, "收藏成功");
                    isCollect = true;
                    tvCollect.setText("已收藏");
                }

                @Override
                public void onRemoveCollectSuccess() {
                    ToastUtil.showToast(mActivity, "取消收藏成功");
                    isCollect = false;
                    tvCollect.setText("收藏");
                }

                @Override
                public void error(String err) {
                    ToastUtil.showToast(mActivity, err);
                }
            });
        }

        // The current flag decides the direction. A collected event is removed, otherwise it is
        // added, and the callback then flips the flag.
        if (isCollect) {
            collectActivatePresenter.removeCollect(mActivity, activityId, ticket);
        } else {
            collectActivatePresenter.addCollect(mActivity, activityId, ticket);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Every menu item is reported as handled. Only the home arrow has an action, which goes
        // back.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This cancels every OkGo request tagged with mActivity, so late responses don't reach
        // views that are being destroyed.
        OkGo.getInstance().cancelTag(mActivity);
        // Each presenter that was created is told its view is gone. The collect presenter may
        // never exist if the favourite button was not tapped.
        if (contentPresenter != null) {
            contentPresenter.onViewDestroy();
        }
        if (contentPresenter != null) {
            commentPresenter.onViewDestroy();
        }
        if (applyListPresenter != null) {
            applyListPresenter.onViewDestroy();
        }
        if (collectActivatePresenter != null) {
            collectActivatePresenter.onViewDestroy();
        }
    }

}
