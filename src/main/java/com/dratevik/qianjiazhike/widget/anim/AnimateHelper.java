package com.dratevik.qianjiazhike.widget.anim;

public interface AnimateHelper {

    /**
     * These are the only values getState returns.
     */
    int STATE_HIDE = 0;
    int STATE_SHOW = 1;

    /**
     * 获取当前的状态
     * @return STATE_HIDE or STATE_SHOW
     */
    int getState();

    /**
     * @param startY the height of margin of header and content layout.
     */
    void setStartY(float startY);

    /**
     * 设置模式
     */
    void setMode(int mode);

    /**
     * 以动画的形式隐藏layout.
     */
    void hide();

    /**
     * 以动画的形式显示layout.
     */
    void show();



}
