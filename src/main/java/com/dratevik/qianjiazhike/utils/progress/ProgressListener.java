package com.dratevik.qianjiazhike.utils.progress;

/**
 * 下载进度监听
 */
public interface ProgressListener {
    /**
     * @param bytesRead 当前读取到的字节数
     * @param contentLength 总字节数
     * @param done 读取是否完成
     */
    void update(long bytesRead, long contentLength, boolean done);
}
