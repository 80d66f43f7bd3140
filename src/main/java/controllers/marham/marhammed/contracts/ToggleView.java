/*
 * A small contract outside BaseView with one boolean availability setter.
 */
package controllers.marham.marhammed.contracts;

public interface ToggleView {
    void setAvailable(boolean available);
}
