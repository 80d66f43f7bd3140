/*
 * An empty type with no fields; @Keep stops code shrinking from removing or renaming it.
 */
package controllers.marham.marhammed.model.paymob.order;

import androidx.annotation.Keep;

@Keep
public class PaymobMerchant {
}
