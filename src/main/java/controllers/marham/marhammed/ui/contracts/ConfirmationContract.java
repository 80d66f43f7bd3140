/*
 * Declares no methods; ConfirmationDialog implements it and passes itself to the OptionItem
 * constructor.
 */
package controllers.marham.marhammed.ui.contracts;

public interface ConfirmationContract {

}
