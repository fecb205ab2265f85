// Working replacement of PhotoView (com.github.chrisbanes.photoview): an ImageView usable from layouts (no zoom
// gestures; the app only sets its image).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
