/*
 * Shows the user center screen. getLayoutId supplies the layout, initViews turns off nested
 * scrolling on the scroll container, and initData asks FriendDynamicModel for a share-message
 * count with this fragment as the callback. The model reports back through onSuccess, which drives
 * the count badge, or through onError, which shows the message as a toast. One onClick handler,
 * bound to eight menu entries, opens the matching activity.
 */
package com.dratevik.qianjiazhike.ui.fragment;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.base.BaseFragment;
import com.dratevik.qianjiazhike.model.BaseModelListener;
import com.dratevik.qianjiazhike.model.FriendDynamicModel;
import com.dratevik.qianjiazhike.ui.activity.ActivateListActivity;
import com.dratevik.qianjiazhike.ui.activity.ActivateManageActivity;
import com.dratevik.qianjiazhike.ui.activity.FriendActivity;
import com.dratevik.qianjiazhike.ui.activity.RankingActivity;
import com.dratevik.qianjiazhike.ui.activity.SettingActivity;
import com.dratevik.qianjiazhike.ui.activity.ShareListActivity;
import com.dratevik.qianjiazhike.ui.activity.UserDataActivity;
import com.dratevik.qianjiazhike.ui.activity.UserGuideActivity;
import com.dratevik.qianjiazhike.utils.ToastUtil;

public class UserCenterFragment extends BaseFragment implements BaseModelListener<Integer> {

    /**
     * Badge for the share count; its visibility and text are set only in onSuccess.
     */
    @BindView(R.id.tvShareCount)
    TextView tvShareCount;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_usercontent;
    }

    @Override
    protected void initViews() {
        nestedScrollView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
        // A new model is made on each initData call, and its result comes back through onSuccess
        // or onError on this fragment.
        FriendDynamicModel model = new FriendDynamicModel();
        model.onGetFriendShardMsg(mActivity, this);
    }

    @OnClick({R.id.tvRanking, R.id.tvShareGroup, R.id.tvUserData, R.id.tvMyFriend,
            R.id.tvActivateManage, R.id.tvActivateCenter, R.id.tvSetting, R.id.tvUserGuide})
    public void onClick(View view) {
        // Dispatch on view id. A new menu entry needs both its id in the annotation and a case
        // here, or its clicks are ignored.
        switch (view.getId()) {
            case R.id.tvRanking:
                RankingActivity.startRanking(mActivity);
                break;
            case R.id.tvShareGroup:
                ShareListActivity.onStartShareList(mActivity);
                break;
            case R.id.tvUserData:
                UserDataActivity.onToUserDataActivate(mActivity);
                break;
            case R.id.tvMyFriend:
                FriendActivity.onStartFriendList(mActivity);
                break;
            case R.id.tvActivateManage:
                ActivateManageActivity.onActivateManage(mActivity);
                break;
            case R.id.tvActivateCenter:
                ActivateListActivity.startActivateList(mActivity);
                break;
            case R.id.tvSetting:
                SettingActivity.onStarSettingActivity(mActivity);
                break;
            case R.id.tvUserGuide:
                UserGuideActivity.onStartGuide(mActivity);
                break;
        }
    }


    @Override
    public void onSuccess(Integer integer) {
        // Counts above 9 collapse to "9+" (12 shows "9+"), and 1 to 9 show the number (3 shows
        // "3"). 0 hides the badge but keeps its space, and a negative value leaves the badge as it
        // was.
        if (integer > 9) {
            tvShareCount.setVisibility(View.VISIBLE);
            tvShareCount.setText("9+");
        } else if (integer > 0) {
            tvShareCount.setVisibility(View.VISIBLE);
            tvShareCount.setText(String.valueOf(integer));
        } else if (integer == 0) {
            tvShareCount.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onError(String err) {
        // Errors are only shown as a toast; the badge is left unchanged.
        ToastUtil.showToast(mActivity, err);
    }
}
