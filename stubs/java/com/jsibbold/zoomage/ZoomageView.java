// Stand-in for com.jsibbold.zoomage.ZoomageView (Zoomage library): a plain ImageView
// inflatable from XML; no pinch-zoom engine.
package com.jsibbold.zoomage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view used where the app shows a zoomable image; shows the image as a plain ImageView.
 */
public class ZoomageView extends ImageView {

    public ZoomageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
