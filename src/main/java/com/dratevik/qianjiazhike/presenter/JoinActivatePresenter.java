/*
 * Sends a sign-up request through JoinActivateModel with the ticket, the activateID and the
 * entered name, company, position and remark, then tells a JoinActivateView whether it worked. No
 * progress indicator is involved.
 */
package com.dratevik.qianjiazhike.presenter;

import android.content.Context;

import com.dratevik.qianjiazhike.model.BaseModelListener;
import com.dratevik.qianjiazhike.model.JoinActivateModel;
import com.dratevik.qianjiazhike.ui.view.JoinActivateView;

/*
    对报名活动相关操作的Presenter
 */
public class JoinActivatePresenter implements BasePresenter, BaseModelListener<String> {
    private JoinActivateView view;
    private JoinActivateModel model;

    public JoinActivatePresenter(JoinActivateView view) {
        this.view = view;
        model = new JoinActivateModel();
    }

    public void onJoinActivate(Context context, String ticket, String activateID, String fullName, String company, String position, String remark) {
        if (view!=null)
        {
            model.onJoinDefaultActivate(context,ticket,activateID,fullName,company,position,remark,this);
        }
    }

    /**
     * After this, onJoinActivate sends nothing and results are dropped.
     */
    @Override
    public void onViewDestroy() {
        view=null;
    }

    /**
     * The success string from the model is ignored, so the view only learns that joining
     * succeeded.
     */
    @Override
    public void onSuccess(String success) {
        if (view!=null)
        {
            view.onJoinActivateSuccess();
        }
    }

    @Override
    public void onError(String err) {
        if (view!=null)
        {
            view.error(err);
        }
    }
}
