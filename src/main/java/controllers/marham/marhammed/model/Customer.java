/*
 * Empty Serializable model with no fields, kept from removal by @Keep.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class Customer implements Serializable {
}
