// Working replacement of GalleryPick (com.yancy.gallerypick): what a pick uses, built with GalleryConfig.Builder.
// The picker returns one file per pick (multiSelect/maxSize are accepted as the callers ask for a single image);
// crop(true, ..) has the picker crop the chosen file with uCrop at that aspect ratio and maximum size, into the
// filePath folder; there is no camera entry (isShowCamera is accepted; this device has no camera).
package com.yancy.gallerypick.config;

import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.yancy.gallerypick.inter.ImageLoader;

public class GalleryConfig {
    private final ImageLoader imageLoader;
    private final IHandlerCallBack iHandlerCallBack;
    private final String filePath;
    private final boolean isCrop;
    private final float aspectRatioX, aspectRatioY;
    private final int maxWidth, maxHeight;

    private GalleryConfig(Builder b) {
        imageLoader = b.imageLoader;
        iHandlerCallBack = b.iHandlerCallBack;
        filePath = b.filePath;
        isCrop = b.isCrop;
        aspectRatioX = b.aspectRatioX;
        aspectRatioY = b.aspectRatioY;
        maxWidth = b.maxWidth;
        maxHeight = b.maxHeight;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public IHandlerCallBack getIHandlerCallBack() {
        return iHandlerCallBack;
    }

    /** The folder (under external storage) where files made for this pick, e.g. crops, go. */
    public String getFilePath() {
        return filePath;
    }

    public boolean isCrop() {
        return isCrop;
    }

    public float getAspectRatioX() {
        return aspectRatioX;
    }

    public float getAspectRatioY() {
        return aspectRatioY;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public static class Builder {
        private ImageLoader imageLoader;
        private IHandlerCallBack iHandlerCallBack;
        private String filePath = "/Gallery/Pictures";
        private boolean isCrop;
        private float aspectRatioX, aspectRatioY;
        private int maxWidth, maxHeight;

        public Builder imageLoader(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
            return this;
        }

        public Builder iHandlerCallBack(IHandlerCallBack iHandlerCallBack) {
            this.iHandlerCallBack = iHandlerCallBack;
            return this;
        }

        public Builder multiSelect(boolean multiSelect) {
            return this;
        }

        public Builder maxSize(int maxSize) {
            return this;
        }

        public Builder crop(boolean isCrop, float aspectRatioX, float aspectRatioY, int maxWidth, int maxHeight) {
            this.isCrop = isCrop;
            this.aspectRatioX = aspectRatioX;
            this.aspectRatioY = aspectRatioY;
            this.maxWidth = maxWidth;
            this.maxHeight = maxHeight;
            return this;
        }

        public Builder isShowCamera(boolean isShowCamera) {
            return this;
        }

        public Builder filePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public GalleryConfig build() {
            return new GalleryConfig(this);
        }
    }
}
