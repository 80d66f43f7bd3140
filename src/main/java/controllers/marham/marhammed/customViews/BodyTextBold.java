/*
 * Text view that, once applyFont runs, renders in a bold Roboto Regular typeface loaded from the
 * app's assets, and reports enabled-state changes to an optional BooleanListener. Outside the
 * layout editor, the constructor reads a font name and bold flag from custom attributes and calls
 * applyFont. When no font name is given, applyFont falls back to the body_text string resource.
 */
package controllers.marham.marhammed.customViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.listeners.BooleanListener;

public class BodyTextBold extends AppCompatTextView {
    private BooleanListener enableListener;
    private String fontName;

    public BodyTextBold(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        readAttributes(context, attributeSet);
    }

    /**
     * The bold flag defaults to true here; fontName must be read before applyFont runs, because
     * applyFont checks it.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (!isInEditMode()) {
            fontName = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "fontNameTextView");
            applyFont(context, attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "fontBoldTextView", true));
        }
    }

    public void applyFont(Context context, boolean isBold) {
        // Treats a missing attribute and an empty string the same way, as no font name.
        if (fontName == null || 0 == fontName.length()) {
            fontName = context.getString(R.string.body_text);
        }
        // The typeface is loaded from the asset file on each call and set with the BOLD style.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf"), Typeface.BOLD);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Notifies after super.setEnabled, so the listener sees the new state; with no listener
        // the change is silent.
        if (enableListener != null) {
            enableListener.onToggle(enabled);
        }
    }

    /**
     * One listener at a time; a later call replaces the earlier one.
     */
    public void setOnEnableListner(BooleanListener enableListener) {
        this.enableListener = enableListener;
    }
}
