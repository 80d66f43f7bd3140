/*
 * Response whose data list holds MyDoctor entries, on top of the fields inherited from
 * ServerResponse2.
 */
package controllers.marham.marhammed.model.myDoctor;

import controllers.marham.marhammed.model.ServerResponse2;

import java.util.ArrayList;

public class GetAllMyDoctorsResponse extends ServerResponse2 {
    public ArrayList<MyDoctor> data;
}
