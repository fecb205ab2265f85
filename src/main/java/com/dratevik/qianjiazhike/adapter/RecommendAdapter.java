/*
 * Builds pages for a rolling view pager of recommended items; each page is an item_recommend view
 * with a circular image, a title and a TimeTextView countdown. getView inflates a fresh page and
 * formats the entry's start and end times. It then hands both times to CountdownUtil. The callback
 * either starts the countdown, colored by days left, or shows a fixed text. Each callback also
 * reports a day value for that page to the GetDayChangeListener, using -1 when no countdown is
 * shown.
 */
package com.dratevik.qianjiazhike.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.rollviewpager.adapter.DynamicPagerAdapter;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.bean.RecommendData;
import com.dratevik.qianjiazhike.utils.CountdownUtil;
import com.dratevik.qianjiazhike.utils.MyUtils;
import com.dratevik.qianjiazhike.utils.transform.CircleTransform;
import com.dratevik.qianjiazhike.widget.TimeTextView;

import java.util.List;

public class RecommendAdapter extends DynamicPagerAdapter {

    private final static String TAG = RecommendAdapter.class.getSimpleName();
    private Context context;
    private LayoutInflater inflater;
    private List<RecommendData.DataSetBean> list;
    /**
     * Receives a day value per page position from the countdown callbacks; it is called without a
     * null check, so it must be non-null.
     */
    private GetDayChangeListener listener;

    public RecommendAdapter(Context context, List<RecommendData.DataSetBean> list, GetDayChangeListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        View view = inflater.inflate(R.layout.item_recommend, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        final TimeTextView tvDate = (TimeTextView) view.findViewById(R.id.tvDate);

        // Glide requests a 0.3-scale thumbnail and crops through CircleTransform; the same
        // circular mipmap shows while loading and when the load fails.
        Glide.with(context)
                .load(list.get(position).getImgUrl())
                .transform(new CircleTransform(context))
                .thumbnail(0.3f)
                .placeholder(R.mipmap.qj_smart_circle_300_300) // 占位图
                .error(R.mipmap.qj_smart_circle_300_300)
                .into(imageView);

        tvTitle.setText(list.get(position).getTitle());
        String startTime = list.get(position).getStartTime();
        String endTime = list.get(position).getEndTime();

        // 对startTime, endTime做Format
        startTime = MyUtils.getReplaceFormat(startTime, "T", " ");
        endTime = MyUtils.getReplaceFormat(endTime, "T", " ");

        CountdownUtil.getCountDownTime(startTime, endTime, new CountdownUtil.CountDownTimeListenter() {
            @Override
            public void onCountdown(long[] times) {
                tvDate.setTimes(times);
                // times[0] 天
                long day = times[0];
                // The long day count is cast to int; position is the value captured when this page
                // was built.
                listener.getDay(position, (int) day);

                // Days left pick the text color: 0–1 red, 2–3 orange, 4–7 blue, 8 or more green.
                // For example, 5 days fails the first two tests and passes day < 8, giving blue.
                if (day < 2) {
                    tvDate.setTextColor(Color.RED);
                } else if (day < 4) {
                    tvDate.setTextColor(context.getResources().getColor(R.color.colorOrange));
                } else if (day < 8) {
                    tvDate.setTextColor(Color.BLUE);
                } else {
                    tvDate.setTextColor(Color.GREEN);
                }
                // Checking isRun keeps a repeated onCountdown call from starting the same view's
                // run again.
                if (!tvDate.isRun()) {
                    tvDate.run();
                }
            }

            @Override
            public void onGetOn(String onShow) {
                tvDate.setText(onShow);
                tvDate.setTextColor(Color.YELLOW);
                // 通知监听者该位置的day为-1
                listener.getDay(position, -1);
            }
        });

        return view;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    public interface GetDayChangeListener {
        void getDay(int pos, int day);
    }
}
