/*
 * Callback for showing read progress as bytes read so far against the total length.
 */
package com.dratevik.qianjiazhike.utils.progress;

/**
 * 进度界面更新的监听
 */
public interface ProgressUIListener {
    void update(long bytesRead, long contentLength);
}
