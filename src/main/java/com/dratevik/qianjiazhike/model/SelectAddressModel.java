/*
 * Reads the bundled city.json asset and turns it into a list of Province objects. Everything runs
 * synchronously on the caller's thread. getAddressJson loads the whole file into one string, and
 * getAddressToJson parses that string with Gson. The listener is called exactly once, with either
 * the list or an error.
 */
package com.dratevik.qianjiazhike.model;

import android.content.Context;

import cn.qqtheme.framework.entity.Province;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dratevik.qianjiazhike.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class SelectAddressModel {

    private static final String TAG = SelectAddressModel.class.getSimpleName();

    private Gson gson;

    public SelectAddressModel() {
        gson = new Gson();
    }

    public void getAddressToJson(Context context, BaseModelListener<ArrayList<Province>> listener) {
        String json = getAddressJson(context);
        // A TypeToken is needed because a plain class literal cannot carry the ArrayList's element
        // type; without it Gson would not build Province objects.
        Type type = new TypeToken<ArrayList<Province>>() {
        }.getType();
        ArrayList<Province> addressList = gson.fromJson(json, type);
        // Gson returns null for null or empty input, so an unreadable asset ends up here and is
        // reported as an error.
        if (addressList != null) {
            listener.onSuccess(addressList);
        } else {
            listener.onError(context.getResources().getString(R.string.exception));
        }

    }


    //读取city.json中的信息
    private String getAddressJson(Context context) {
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader reader = null;

        try {
            inputStream = context.getResources().getAssets().open("city.json");
            // UTF-8 is given explicitly so that non-ASCII place names decode the same way whatever
            // the platform default charset is.
            inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
            reader = new BufferedReader(inputStreamReader);

            String info;
            StringBuilder sb = new StringBuilder();
            while ((info = reader.readLine()) != null) {
                // readLine drops line endings and they are not added back; this does not affect
                // JSON parsing, because line breaks there are only whitespace between tokens.
                sb.append(info);
            }

            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Each reader or stream is closed only if it was created; if opening the asset
                // failed, the later ones are still null.
                if (reader != null) reader.close();
                if (inputStreamReader != null) inputStreamReader.close();
                if (inputStream != null) inputStream.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only after an IOException, and getAddressToJson turns the resulting null into an
        // error callback.
        return null;
    }
}
