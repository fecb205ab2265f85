package com.dratevik.qianjiazhike.utils;

import android.support.v4.content.FileProvider;

/**
 * 重写FileProvider的类
 */
public class CustomFileProvider extends FileProvider {
}
