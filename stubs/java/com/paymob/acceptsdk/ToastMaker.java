// Stands in for ToastMaker of the Paymob Accept SDK, which no registry here serves: shows a short
// toast.
package com.paymob.acceptsdk;

import android.app.Activity;
import android.widget.Toast;

public class ToastMaker {

    public static void displayShortToast(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
