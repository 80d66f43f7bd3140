/*
 * Avatar image view that adds no behavior to AppCompatImageView.
 */
package com.beldetro.pro.uikit.ui_components.shared.beldetroAvatar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Picture of a chat user or group.
 */
public class BeldeTroAvatar extends AppCompatImageView {

    public BeldeTroAvatar(Context context) {
        super(context);
    }

    /**
     * Used when the view is inflated from XML, as in the call list row, so the layout's attributes
     * reach the base view.
     */
    public BeldeTroAvatar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
