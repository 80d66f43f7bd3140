/*
 * Empty model with no fields or methods, retained by @Keep.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

@Keep
public class Timing {
}
