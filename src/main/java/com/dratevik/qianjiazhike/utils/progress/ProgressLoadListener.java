package com.dratevik.qianjiazhike.utils.progress;

/**
 * 加载进度监听
 */
public interface ProgressLoadListener {

    /**
     * 更新进度
     *
     * @param progress 已加载的字节数
     * @param total 总字节数
     */
    public void update(long progress, long total);

    /**
     * 下载完成
     * @param isDown 是否下载成功
     */
    public void onResourceReady(boolean isDown);

    /**
     * 发生异常
     */
    public void onException();

}
