/*
 * Lets the user caption a picked image and publish it, or share it to one of four targets. The
 * image path arrives as the "imageUri" extra, is previewed with Glide, and is read again when
 * sending or sharing. The send menu item may draw the banner or subtitle text onto the decoded
 * bitmap, turns it into Base64 through a callback, and only then asks PublishPresenter to publish.
 * The presenter answers through the GeneralProgressView callbacks. A success opens the friend wall
 * and closes this screen; an error shows a toast. onDestroy detaches the presenter and cancels
 * requests tagged with this activity.
 */
package com.dratevik.qianjiazhike.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.base.BaseActivity;
import com.dratevik.qianjiazhike.presenter.PublishPresenter;
import com.dratevik.qianjiazhike.ui.view.GeneralProgressView;
import com.dratevik.qianjiazhike.utils.BitmapUtils;
import com.dratevik.qianjiazhike.utils.LogUtil;
import com.dratevik.qianjiazhike.utils.PrefUtil;
import com.dratevik.qianjiazhike.utils.ToastUtil;
import com.dratevik.sharelibrary.ShareActionUtil;
import com.dratevik.sharelibrary.ShareFinishListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;

public class PublishedTextActivity extends BaseActivity implements GeneralProgressView<String> {

    @BindView(R.id.imagePoster)
    ImageView imagePoster;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.edContent)
    EditText edContent;
    @BindView(R.id.tvLabel)
    TextView tvLabel;
    @BindView(R.id.tvLabelContent)
    TextView tvLabelContent;
    @BindView(R.id.edBanner)
    EditText edBanner;
    @BindView(R.id.edSubtitle)
    EditText edSubtitle;
    @BindView(R.id.radioSubtitle)
    RadioButton radioSubtitle;
    @BindView(R.id.radioBanner)
    RadioButton radioBanner;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    private PublishPresenter presenter;
    private String imageUri;
    private Handler mHandler=new Handler();
    /**
     * Link attached to every share, the same for all four targets.
     */
    private static final String SHARE_URL="http://m.activity.example/ShareCircle/Index";
    private static final String TAG = PublishedTextActivity.class.getSimpleName();

    @Override
    protected int initLayoutId() {
        return R.layout.activity_publish_text;
    }

    @Override
    protected void initView() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("编辑");
        // Swaps which caption field is visible. Sending decides by the radio state, not by
        // visibility, so text left in the hidden field is ignored.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId)
                {
                    case R.id.radioSubtitle:
                        edBanner.setVisibility(View.GONE);
                        edSubtitle.setVisibility(View.VISIBLE);
                        break;
                    case R.id.radioBanner:
                        edBanner.setVisibility(View.VISIBLE);
                        edSubtitle.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The same string serves as a Glide load source here and as a plain file path in onClick
        // and when decoding for publishing.
        imageUri = getIntent().getStringExtra("imageUri");
        Glide.with(mActivity).load(imageUri).into(imagePoster);
        presenter = new PublishPresenter(this);
    }

    /**
     * The extra key must match the one read in initData, or the screen opens with a null path.
     */
    public static void startPublishedText(Context context, String imageUri)
    {
        Intent intent=new Intent(context,PublishedTextActivity.class);
        intent.putExtra("imageUri",imageUri);
        context.startActivity(intent);
    }

    @Override
    public void onLoadSuccess(String s) {
          ToastUtil.showToast(mActivity,s);
          FriendWallActivity.onStartFriendWall(mActivity);
          finish();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hindProgress() {
        dismissDialog();
    }

    @Override
    public void error(String err) {
        ToastUtil.showToast(mActivity,err);
    }

    /**
     * Every target gets the same link, title, image file and the current content text. Only the
     * SHARE_MEDIA value differs.
     */
    @OnClick({R.id.imWeiBo, R.id.imQZone, R.id.imWechat, R.id.imMoment})
    public void onClick(View view) {
        File f=new File(imageUri);
        switch (view.getId()) {
            case R.id.imWeiBo:
                ShareActionUtil.onShare(mActivity, SHARE_MEDIA.SINA,SHARE_URL,"智客行发分享圈",f,edContent.getText().toString(),new ShareFinishListener());
                break;
            case R.id.imQZone:
                ShareActionUtil.onShare(mActivity, SHARE_MEDIA.QZONE,SHARE_URL,"智客行发分享圈",f,edContent.getText().toString(),new ShareFinishListener());
                break;
            case R.id.imWechat:
                ShareActionUtil.onShare(mActivity, SHARE_MEDIA.WEIXIN,SHARE_URL,"智客行发分享圈",f,edContent.getText().toString(),new ShareFinishListener());
                break;
            case R.id.imMoment:
                ShareActionUtil.onShare(mActivity, SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_URL,"智客行发分享圈",f,edContent.getText().toString(),new ShareFinishListener());
                break;
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.send_menu,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            case R.id.action_send:
                final String content=edContent.getText().toString();
                // Empty content only shows a toast; the break then reaches the final return true,
                // so the click is consumed without sending.
                if (content.isEmpty())
                {
                    ToastUtil.showToast(mActivity,"内容不能为空");
                }else
                {
                    showLoadingDialog("正在提交数据...");
                    // Falls back to null when no ticket is stored, and that null is passed on to
                    // the presenter.
                    final String ticket = PrefUtil.getString(mActivity, "ticket", null);
                    final String banner = edBanner.getText().toString();
                    final String subTitle = edSubtitle.getText().toString();
                    Bitmap bitmap;
                    // The banner wins only if its radio is checked and its text is non-empty.
                    // Otherwise the subtitle is checked the same way. Example: banner checked with
                    // an empty field skips both overlays, because the radio group lets only one
                    // button be checked, and the original image is sent.
                    if (radioBanner.isChecked()&&!TextUtils.isEmpty(banner))
                    {
                        // Mode 2 is passed for a banner and mode 1 for a subtitle in the next
                        // branch.
                        bitmap = BitmapUtils.drawTextToBitmap(BitmapFactory.decodeFile(imageUri), banner, 2);
                        LogUtil.e(TAG, "填写了横幅");
                    }else if (radioSubtitle.isChecked()&&!TextUtils.isEmpty(subTitle))
                    {
                        bitmap=BitmapUtils.drawTextToBitmap(BitmapFactory.decodeFile(imageUri), subTitle, 1);
                        LogUtil.e(TAG, "填写了字幕");
                    }else
                    {
                        bitmap=BitmapFactory.decodeFile(imageUri);
                        LogUtil.e(TAG,"发布了原始图片");
                    }
                    // Publishing starts only after the Base64 conversion succeeds. On failure the
                    // loading dialog closes and the user is told.
                    BitmapUtils.bitmap2Base64(bitmap, new BitmapUtils.ImageToBase64Listener() {
                        @Override
                        public void onToSuccess(String data) {
                            // content and ticket were captured as final locals before the async
                            // call, so later edits to the text field do not change what is
                            // published.
                            presenter.onPublishData(mActivity, data, content,
                                    ticket, new String[]{"智客行"});
                        }

                        @Override
                        public void onToError(String msg) {
                            LogUtil.e(TAG, msg);
                            dismissDialog();
                            ToastUtil.showToast(mActivity, msg);
                        }
                    });
                    return super.onOptionsItemSelected(item);
                }
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onViewDestroy();
        OkGo.getInstance().cancelTag(mActivity);
    }
}
