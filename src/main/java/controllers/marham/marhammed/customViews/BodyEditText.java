/*
 * Edit text field that reports each enabled-state change to an optional BooleanListener, so
 * another view can follow whether this field is editable. At construction it reads a bold flag
 * from the app's custom XML attributes (res-auto namespace) and passes it to applyFont, skipping
 * this in the layout editor.
 */
package controllers.marham.marhammed.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import controllers.marham.marhammed.listeners.BooleanListener;

public class BodyEditText extends AppCompatEditText {
    private BooleanListener enableListener;

    public BodyEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        readAttributes(context, attributeSet);
    }

    /**
     * Skipped under isInEditMode so the layout preview does not run font code; the bold flag
     * defaults to false when the attribute is absent.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (!isInEditMode()) {
            attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "fontNameTextView");
            applyFont(context, attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "fontBoldTextView", false));
        }
    }

    public void applyFont(Context context, boolean isBold) {

    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Runs after super.setEnabled, so the listener sees the view already in its new state;
        // with no listener registered the change is silent.
        if (enableListener != null) {
            enableListener.onToggle(enabled);
        }
    }

    /**
     * Holds one listener only; a later call replaces the earlier one, and passing null stops
     * notifications.
     */
    public void setOnEnableListner(BooleanListener enableListener) {
        this.enableListener = enableListener;
    }
}
