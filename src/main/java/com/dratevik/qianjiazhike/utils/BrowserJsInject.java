package com.dratevik.qianjiazhike.utils;

/**
 * JavaScript injected into the video page: when a video starts playing or asks for full screen,
 * it calls window.local_obj.playing() (the interface the video screen registers).
 */
public class BrowserJsInject {

    private BrowserJsInject() {
    }

    public static String fullScreenByJs(String url) {
        return "javascript:(function(){"
                + "if(!window.local_obj){return;}"
                + "var vs=document.getElementsByTagName('video');"
                + "for(var i=0;i<vs.length;i++){"
                + "var v=vs[i];"
                + "if(v.__localObj){continue;}"
                + "v.__localObj=true;"
                + "v.addEventListener('play',function(){window.local_obj.playing();});"
                + "v.addEventListener('webkitbeginfullscreen',function(){window.local_obj.playing();});"
                + "}"
                + "document.addEventListener('webkitfullscreenchange',function(){"
                + "if(document.webkitFullscreenElement){window.local_obj.playing();}});"
                + "})()";
    }
}
