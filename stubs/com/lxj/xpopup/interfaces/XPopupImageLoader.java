// Stand-in for XPopup's image loader contract (com.lxj.xpopup.interfaces.XPopupImageLoader).
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);

    /** Runs off the main thread: the image as a local file, or null. */
    File getImageFile(Context context, Object uri);
}
