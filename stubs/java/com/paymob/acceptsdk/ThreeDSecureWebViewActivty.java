// Stands in for ThreeDSecureWebViewActivty of the Paymob Accept SDK, which no registry here serves.
// The app names it in an intent that it never starts, and no 3-D Secure page can be reached here
// (PayActivity answers a transaction that waits for one as an error), so it shows nothing.
package com.paymob.acceptsdk;

import android.app.Activity;

public class ThreeDSecureWebViewActivty extends Activity {
}
