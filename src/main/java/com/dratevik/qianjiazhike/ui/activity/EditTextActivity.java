/*
 * Generic one-field editor opened for a result: the caller passes a title, starting text, hint and
 * type number, and gets back the entered text plus the same type number when the user saves.
 * initData reads the extras and configures the field, while initView focuses it and pops up the
 * keyboard after a short delay. Saving with empty text shows a toast and keeps the screen open.
 */
package com.dratevik.qianjiazhike.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.base.BaseActivity;
import com.dratevik.qianjiazhike.utils.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 文本编辑页面
 */

public class EditTextActivity extends BaseActivity {
    /**
     * Result extra holding the saved text; TYPE is sent back alongside it so a caller that opens
     * this screen for several fields can tell which one the result belongs to.
     */
    public static final String EDITCONTENT = "content";
    public static final int EDITCODE = 138;
    public static final String TYPE = "text_type";

    private static final String TITLE = "title";
    private static final String CONTEND = "contend";
    private static final String HINT = "hint";

    @BindView(R.id.edInput)
    EditText edInput;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    private int textType;

    public static void onEditInput(Activity context, String title, String contend, String hint, int type) {
        Intent intent = new Intent(context, EditTextActivity.class);
        intent
                .putExtra(TITLE, title)
                .putExtra(CONTEND, contend)
                .putExtra(HINT, hint)
                .putExtra(TYPE, type);
        context.startActivityForResult(intent, EDITCODE);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_edit_text;
    }

    @Override
    protected void initView() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        edInput.setFocusable(true);
        edInput.setFocusableInTouchMode(true);
        edInput.requestFocus();
        //获取焦点自动弹出软键盘
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                timer.cancel();
            }
        }, 100);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String title = intent.getStringExtra(TITLE);
        String contend = intent.getStringExtra(CONTEND);
        String hint = intent.getStringExtra(HINT);
        // A missing type extra defaults to 0.
        textType = intent.getIntExtra(TYPE, 0);

        getSupportActionBar().setTitle(title);
        // Only type 2 changes the input type, to plain digits; every other value keeps the input
        // type set by the layout.
        switch (textType) {
            case 2:
                edInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
        }

        tvHint.setText(TextUtils.isEmpty(hint) ? "" : hint);
        edInput.setText(TextUtils.isEmpty(contend) ? "" : contend);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // 返回输入内容
            case R.id.action_save:
                String content = edInput.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showToast(mActivity, "不能为空");
                    break;
                }
                // The result code is EDITCODE (138), the same number used as the request code in
                // onEditInput.
                Intent intent = new Intent();
                intent.putExtra(EDITCONTENT, content).putExtra(TYPE, textType);
                setResult(EDITCODE, intent);
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
