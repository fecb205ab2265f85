/*
 * Shows a list of City rows under alphabetical index letters and reports the tapped city name
 * through CityCallBack. Each row compares the first pinyin letter of its city with the previous
 * city's letter and shows the tvIndex label only where the letter changes. The list must therefore
 * be sorted by pinyin for each letter to head exactly one group.
 */
package com.dratevik.qianjiazhike.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.bean.City;

import java.util.List;

public class CityListAdapter extends BaseRecyclerAdapter<City> {

    /**
     * Receives the city name shown in the tapped row.
     */
    public interface CityCallBack {
        void onCityName(String cityName);
    }
    private CityCallBack callBack;

    public CityListAdapter(Context context, List<City> list, CityCallBack callBack) {
        super(context, list);
        this.callBack = callBack;
    }

    @Override
    protected RecyclerView.ViewHolder getDefaultView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_city, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onViewSetting(RecyclerView.ViewHolder holder, int pos) {
        City city = list.get(pos);
        // An empty pinyin falls under "#"; otherwise the first character is used, so "beijing"
        // gives "b".
        String currentLetter = city.getPinyin().equals("") ? "#" : "" + city.getPinyin().charAt(0);

        String indexStr = null;
        // The first row always shows its letter; later rows show it only when it differs from the
        // row above, so "anshan" followed by "baoding" shows "b" on the second row.
        if (pos == 0) {
            indexStr = currentLetter;
        } else {
            String preLetter = list.get(pos - 1).getPinyin().equals("") ? "#" : "" + list.get(pos - 1).getPinyin().charAt(0);
            if (!TextUtils.equals(currentLetter, preLetter)) {
                indexStr = currentLetter;
            }
        }

        ViewHolder vHolder = (ViewHolder) holder;
        // GONE removes the label's space for rows inside a group.
        vHolder.tvIndex.setVisibility(indexStr == null ? View.GONE : View.VISIBLE);
        vHolder.tvIndex.setText(indexStr);
        vHolder.textCity.setText(list.get(pos).getCityName());
        vHolder.textCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at click time, so the callback gets the name currently bound to
                // this recycled holder.
                String city = vHolder.textCity.getText().toString();
                callBack.onCityName(city);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_index)
        TextView tvIndex;
        @BindView(R.id.textCity)
        TextView textCity;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
