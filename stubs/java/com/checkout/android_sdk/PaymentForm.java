// Stands in for PaymentForm of Checkout.com's Frames Android SDK, which no registry here serves.
// The app's card payment layout holds it and no code calls it (cards are paid through the
// Paymob form), so it is an empty frame that the layout can inflate.
package com.checkout.android_sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PaymentForm extends FrameLayout {

    public PaymentForm(Context context) {
        super(context);
    }

    public PaymentForm(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
