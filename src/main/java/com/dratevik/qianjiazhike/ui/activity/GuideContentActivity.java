/*
 * Shows one topic of the user guide, picked by a 1-based index passed in the launch intent. The
 * title comes from the guide_title string array and the body from CONTENTS, both read at index
 * minus one.
 */
package com.dratevik.qianjiazhike.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.base.BaseActivity;

/**
 * One topic of the user guide: 1 publish, 2 manage, 3 search, 4 ticket, 5 sign-in.
 */
public class GuideContentActivity extends BaseActivity {

    private static final String INDEX = "index";
    /**
     * Order matches the 1-based topic index: index 1 reads element 0 (publish), index 5 reads
     * element 4 (sign-in).
     */
    private static final int[] CONTENTS = {R.string.guide_publish, R.string.guide_manage, R.string.guide_search,
            R.string.guide_ticket, R.string.guide_sign};

    public static void onGuideCount(Context context, int index) {
        Intent intent = new Intent(context, GuideContentActivity.class);
        intent.putExtra(INDEX, index);
        context.startActivity(intent);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_guide_content;
    }

    @Override
    protected void initView() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.mToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void initData() {
        // A missing extra defaults to 1, the first topic; an index outside 1 to 5 lands outside
        // CONTENTS.
        int index = getIntent().getIntExtra(INDEX, 1);
        getSupportActionBar().setTitle(getResources().getStringArray(R.array.guide_title)[index - 1]);
        ((TextView) findViewById(R.id.tvGuideContent)).setText(CONTENTS[index - 1]);
    }
}
