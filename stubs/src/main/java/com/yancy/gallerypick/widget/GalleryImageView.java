// Working replacement of GalleryPick (com.yancy.gallerypick): the image cell of the picker's grid.
package com.yancy.gallerypick.widget;

import android.content.Context;
import android.widget.ImageView;

public class GalleryImageView extends ImageView {
    public GalleryImageView(Context context) {
        super(context);
    }
}
