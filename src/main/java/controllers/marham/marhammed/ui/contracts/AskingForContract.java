/*
 * Lets a view flag an invalid age, supply the entered age and receive relation names.
 */
package controllers.marham.marhammed.ui.contracts;

import java.util.List;

public interface AskingForContract {

    //validation
    void showAgeError();

    //data sources
    String getAge();
    void setRelations(List<String> relations);
}
