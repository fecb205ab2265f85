/*
 * Lists the user's collected activities, each row showing poster, title, time range and address.
 * Taps lead to the activity details, to navigation, or to removing the item from the collection. A
 * preference string read once in the constructor is sent with each removal request. Removal goes
 * through a confirmation dialog and then a CollectActivatePresenter, whose CollectView callbacks
 * update the dialog and, on success, drop the row from list and refresh the adapter.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dratevik.dialog.SweetAlertDialog;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.base.BaseActivity;
import com.dratevik.qianjiazhike.bean.CollectList;
import com.dratevik.qianjiazhike.presenter.CollectActivatePresenter;
import com.dratevik.qianjiazhike.ui.activity.ActivateInfoActivity;
import com.dratevik.qianjiazhike.ui.activity.NavigationActivity;
import com.dratevik.qianjiazhike.ui.view.CollectView;
import com.dratevik.qianjiazhike.utils.ImageLoaderUtil;
import com.dratevik.qianjiazhike.utils.PrefUtil;

import java.util.List;

public class CollectListAdapter extends BaseRecyclerAdapter<CollectList.DataSetBean> {

    /**
     * Read from preferences under "ticket" when the adapter is built, defaulting to an empty
     * string; later changes to that preference are not seen here.
     */
    private String ticket;
    /**
     * Replaced by a new presenter on every confirmed removal.
     */
    private CollectActivatePresenter presenter;

    public CollectListAdapter(Context context, List<CollectList.DataSetBean> list) {
        super(context, list);
        ticket = PrefUtil.getString(context, "ticket", "");
    }

    @Override
    protected RecyclerView.ViewHolder getDefaultView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_collect_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onViewSetting(RecyclerView.ViewHolder holder, int pos) {
        CollectList.DataSetBean dataSetBean = list.get(pos);
        ViewHolder myHolder = (ViewHolder) holder;

        String poster = dataSetBean.getPoster();
        // Posters not starting with "http" (http: or https:) are treated as relative paths and get
        // the image host prefixed.
        if (poster.startsWith("http")) {
            ImageLoaderUtil.loadImage(context, poster, myHolder.imagePoster);
        } else {
            ImageLoaderUtil.loadImage(context, "http://img.example" + poster, myHolder.imagePoster);
        }

        String title = dataSetBean.getTitle();
        myHolder.tvTitle.setText(title);

        // Turns a value in the form yyyy-MM-ddTHH:mm:ss into yyyy-MM-dd HH:mm by swapping T for a
        // space and keeping the first 16 characters, so each time string needs at least 16
        // characters or substring throws.
        String startTime = dataSetBean.getStartTime().replace("T", " ").substring(0, 16);
        String endTime = dataSetBean.getEndTime().replace("T", " ").substring(0, 16);
        myHolder.tvDate.setText(startTime + " - " + endTime);

        String address = dataSetBean.getAddress();
        myHolder.tvAddress.setText(address);

        // Captured by the click lambda below and passed, as a string, to the detail screen.
        int id = dataSetBean.getId();

        myHolder.linearItem.setOnClickListener(v -> {
            ActivateInfoActivity.startDefaultInfoActivity(context, String.valueOf(id), myHolder.imagePoster);
        });

        myHolder.tvNavigation.setOnClickListener(v -> {
            // Province and city are joined with no separator before being passed as the navigation
            // city.
            String city = dataSetBean.getProvince() + dataSetBean.getCity();
            // The cast requires the adapter's context to be a BaseActivity; any other context
            // throws ClassCastException on tap.
            NavigationActivity.onStartNavigation((BaseActivity) context, city, address, dataSetBean.getStreet());
        });

        myHolder.tvCollectCancel.setOnClickListener(v -> {

            // The dialog only asks; nothing is sent until the confirm button is pressed.
            SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
            dialog.setTitleText("删除收藏")
                    .setContentText("确定取消收藏?");
            dialog.setConfirmClickListener(sweetAlertDialog -> {
                presenter = new CollectActivatePresenter(new CollectView() {
                    @Override
                    public void onCollectSuccess() {}

                    @Override
                    public void onRemoveCollectSuccess() {
                        sweetAlertDialog.dismiss();
                        // Example: removing index 2 from a list of 5 leaves 4 items, and the range
                        // update rebinds 4 - 2 = 2 rows, indices 2 and 3, so their listeners
                        // capture the new indices.
                        list.remove(pos);
                        notifyItemRemoved(pos);
                        // Rebind the following items so their captured positions stay current
                        notifyItemRangeChanged(pos, list.size() - pos);
                    }

                    @Override
                    public void error(String err) {
                        // On failure the same dialog stays open and switches to the error style
                        // showing the returned message, instead of being dismissed.
                        sweetAlertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                        sweetAlertDialog.setTitleText("操作失败")
                                .setContentText(err);
                    }
                });
                // Sends the item id and the stored preference string; the outcome arrives through
                // the CollectView callbacks above.
                presenter.removeCollect(context, String.valueOf(dataSetBean.getId()), ticket);
            });
            dialog.show();
        });
    }

    /**
     * Holds the row's views; ButterKnife fills the annotated fields in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imagePoster)
        ImageView imagePoster;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvCollectCancel)
        TextView tvCollectCancel;
        @BindView(R.id.tvAddress)
        TextView tvAddress;
        @BindView(R.id.tvNavigation)
        TextView tvNavigation;
        @BindView(R.id.linearItem)
        LinearLayout linearItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
