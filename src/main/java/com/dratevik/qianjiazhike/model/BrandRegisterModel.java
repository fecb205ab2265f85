/*
 * Registers a brand account in two requests. The license image is posted as Base64 first, and the
 * address the server returns is then sent as LicenseImg together with the rest of the form. Both
 * requests share one host prefix and one callback class, which reads the IsSucceed/Message reply
 * shape and reports outcomes to a BaseModelListener as strings. Each request is tagged with the
 * caller's Context so it can be cancelled by that tag.
 */
package com.dratevik.qianjiazhike.model;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.dratevik.qianjiazhike.R;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 品牌注册的Model层: 先上传营业执照, 再提交注册资料
 */
public class BrandRegisterModel {

    private static final String HOST = "https://member.company.example/Api/ApiMemberForActivity/";

    /**
     * 上传营业执照, 成功时返回图片地址
     */
    public void upLoadLicensePic(Context context, String imgBase64, final BaseModelListener<String> listener) {
        // Passing true makes the callback hand back the Data field, which is the stored picture's
        // address, instead of Message.
        OkGo.<String>post(HOST + "UploadLicense").tag(context)
                .params("ImgBase64", imgBase64)
                .execute(new IsCallback(context, listener, true));
    }

    /**
     * 品牌注册, 成功时返回服务器的提示
     */
    public void brandRegister(Context context, String phone, String code, String pwd, String industry, String depary,
                              String address, String company, String brand, String licenseNum, String legalRep,
                              String scope, String licensePic, final BaseModelListener<String> listener) {
        // licensePic should be the address that upLoadLicensePic delivered; passing false returns
        // the server's Message on success.
        OkGo.<String>post(HOST + "RegisterBrand").tag(context)
                .params("Phone", phone)
                .params("PhoneCode", code)
                .params("Password", pwd)
                .params("Industry", industry)
                .params("CompanyType", depary)
                .params("Address", address)
                .params("Company", company)
                .params("BrandName", brand)
                .params("LicenseNumber", licenseNum)
                .params("LegalRepresentative", legalRep)
                .params("BusinessScope", scope)
                .params("LicenseImg", licensePic)
                .execute(new IsCallback(context, listener, false));
    }

    /**
     * IsSucceed/Message 格式的回调: data 为 true 时成功返回 Data, 否则返回 Message
     */
    private static class IsCallback extends StringCallback {
        private final Context mContext;
        private final BaseModelListener<String> listener;
        /**
         * Chooses the key read on success: true reads Data and false reads Message, while failures
         * always read Message.
         */
        private final boolean data;

        IsCallback(Context context, BaseModelListener<String> listener, boolean data) {
            this.mContext = context;
            this.listener = listener;
            this.data = data;
        }

        @Override
        public void onSuccess(String s, Call call, Response response) {
            try {
                JSONObject jsonObject = new JSONObject(s);
                if (jsonObject.getBoolean("IsSucceed")) {
                    listener.onSuccess(jsonObject.getString(data ? "Data" : "Message"));
                } else {
                    listener.onError(jsonObject.getString("Message"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Reached on a non-JSON body, a missing key or a non-boolean IsSucceed; in each
                // case the listener gets the generic exception text instead.
                listener.onError(mContext.getResources().getString(R.string.exception));
            }
        }

        @Override
        public void onError(Call call, Response response, Exception e) {
            super.onError(call, response, e);
            listener.onError(mContext.getResources().getString(R.string.network_err));
        }
    }
}
