/*
 * Single-method contract letting callers dismiss the implementing object.
 */
package controllers.marham.marhammed.callbacks.dialog;

public interface Dismissible {
    void dismiss();
}
