/*
 * Text view whose setText override passes text and buffer type straight to the superclass, so
 * values display unchanged, as in a plain AppCompatTextView.
 */
package controllers.marham.marhammed.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class NumberBodyText extends AppCompatTextView {

    public NumberBodyText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
    }


}
