// Stands in for ScaleTypes of com.denzcoskun:imageslider (see ImageSlider).
package com.denzcoskun.imageslider.constants;

import android.widget.ImageView;

public enum ScaleTypes {
    /**
     * Only this here; the library also has FIT.
     */
    CENTER_CROP(ImageView.ScaleType.CENTER_CROP);

    private final ImageView.ScaleType scaleType;

    ScaleTypes(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }
}
