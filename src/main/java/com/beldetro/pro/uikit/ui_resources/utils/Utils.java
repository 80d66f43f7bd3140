package com.beldetro.pro.uikit.ui_resources.utils;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Helpers shared by the uikit's screens.
 */
public class Utils {

    /**
     * True while a chat screen is in front; push handling reads it to decide whether to notify.
     */
    public static boolean isChatScreenAlreadyOpened = false;

    public static void setBackground(Context context, View view, int drawableRes) {
        view.setBackground(ContextCompat.getDrawable(context, drawableRes));
    }
}
