/*
 * Polls the sign-in result for an activity through a bound service. A client binds, which creates
 * a fresh Timer in onBind. It then calls startCheckSign on the returned binder, and the timer
 * keeps handing the ticket, activity id and listener to CheckSignActivateModel. Unbinding or
 * destroying the service cancels the timer, and unbinding also cancels OkGo requests tagged with
 * the service.
 */
package com.dratevik.qianjiazhike.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.dratevik.qianjiazhike.model.CheckSignActivateModel;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Describe: 轮询签到结果
 */

public class CheckSignActivateService extends Service {
    private static final String TAG = CheckSignActivateService.class.getSimpleName();

    private CheckSignBinder binder;
    /**
     * Created in onBind and cancelled on unbind or destroy; a cancelled Timer cannot schedule
     * again, so each binding gets a new one.
     */
    private Timer timer;

    public class CheckSignBinder extends Binder {

        /**
         * Must run after onBind, because timer is null before then. The first check fires 2000 ms
         * after this call and then repeats every 1000 ms on the Timer's own thread until the timer
         * is cancelled.
         */
        public void startCheckSign(final String ticket, final String activateId, final CheckSignActivateModel.CheckSignActivateFinishListener listener) {
            //开启轮询
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    CheckSignActivateModel.onCheckSignActivate(CheckSignActivateService.this, ticket, activateId, listener);//轮询签到结果
                }
            }, 2000L, 1000L);
        }

    }

    public CheckSignActivateService() {
        binder = new CheckSignBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        timer = new Timer();
        return binder;
    }


    @Override
    public boolean onUnbind(Intent intent) {
        if (timer != null) {
            timer.cancel();
        }
        OkGo.getInstance().cancelTag(this);
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }
}
