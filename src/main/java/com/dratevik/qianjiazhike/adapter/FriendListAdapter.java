/*
 * Shows friends grouped under index letters taken from the first pinyin character, with avatar and
 * name, and opens the friend's detail screen when a row is tapped. As in the city list, the letter
 * label appears only on rows whose letter differs from the row above, so grouping depends on the
 * list's order. Missing or empty pinyin is grouped under "#".
 */
package com.dratevik.qianjiazhike.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.bean.FriendBeanSort;
import com.dratevik.qianjiazhike.ui.activity.FriendDetailActivity;
import com.dratevik.qianjiazhike.utils.ImageLoaderUtil;

import java.util.List;

public class FriendListAdapter extends BaseRecyclerAdapter<FriendBeanSort> {

    public FriendListAdapter(Context context, List<FriendBeanSort> list) {
        super(context, list);
    }

    @Override
    protected RecyclerView.ViewHolder getDefaultView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_friend_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onViewSetting(RecyclerView.ViewHolder holder, int pos) {
        ViewHolder vHolder = (ViewHolder) holder;
        FriendBeanSort friendBeanSort = list.get(pos);

        // TextUtils.isEmpty treats null and "" alike, so both map to "#".
        String currentLetter = TextUtils.isEmpty(friendBeanSort.getPinyin())
                ? "#" : String.valueOf(friendBeanSort.getPinyin().charAt(0));

        String indexStr = null;
        if (pos == 0) {
            indexStr = currentLetter;
        } else {
            // Get the Character of the previous item.
            String preLetter = TextUtils.isEmpty(list.get(pos-1).getPinyin())
                    ? "#" : String.valueOf(list.get(pos-1).getPinyin().charAt(0));
            // TextUtils.equals compares content and also accepts null.
            if (!TextUtils.equals(currentLetter, preLetter)) {
                indexStr = currentLetter;
            }
        }
        vHolder.tvIndex.setVisibility(indexStr == null ? View.GONE : View.VISIBLE);
        vHolder.tvIndex.setText(indexStr);

        String fullName = friendBeanSort.getFullName();
        // Null or empty names show the placeholder text instead of a blank row.
        if (TextUtils.isEmpty(fullName)) {
            vHolder.tvName.setText("无名");
        } else {
            vHolder.tvName.setText(fullName);
        }

        String avator = friendBeanSort.getAvator();
        if (avator.contains("http")) {
            ImageLoaderUtil.loadCircleImage(context, avator, vHolder.imageAvatar);
        } else {
            ImageLoaderUtil.loadCircleImage(context, "http://img.example" + avator, vHolder.imageAvatar);
        }

        vHolder.linItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the id as a string, and the name through concatenation with "", which
                // turns a null name into the text "null".
                FriendDetailActivity.onToFriendDetail(
                        context,
                        String.valueOf(friendBeanSort.getId()),
                        "" + friendBeanSort.getFullName()
                );
            }
        });

    }

    /**
     * Row views; ButterKnife binds the annotated fields when the holder is built.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvIndex)
        TextView tvIndex;
        @BindView(R.id.imageAvatar)
        ImageView imageAvatar;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.linItem)
        LinearLayout linItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
