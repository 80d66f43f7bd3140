/*
 * Asks the server whether a view should be offered for a given program, type and object, and
 * switches a ToggleView on or off accordingly. loadNps builds a form map whose keys come from
 * string resources and enqueues the request with request code 105. onSuccess or onFailure then
 * turn the response into a setAvailable call.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.components.nps.models.NpsPostBody;
import controllers.marham.marhammed.contracts.ToggleView;
import controllers.marham.marhammed.listeners.ServerResponse2Callback;
import controllers.marham.marhammed.model.NpsServerResponse;
import controllers.marham.marhammed.model.ServerResponse2;
import controllers.marham.marhammed.net.ResponseCallback2;

import java.util.HashMap;

public class NpsPresenter extends ServerResponse2 implements ServerResponse2Callback {

    private Context context;
    private ToggleView view;
    private ResponseCallback2<ServerResponse2> call;

    public NpsPresenter(Context context, ToggleView view) {
        this.context = context;
        this.view = view;
    }

    public void loadNps(NpsPostBody postBody) {
        MarhamApiClient api = new MarhamApiClient();

        HashMap<String, String> map = new HashMap<>();
        // The parameter names are resource strings, so the keys sent match whatever those
        // resources hold.
        map.put(context.getResources().getString(R.string.program_id), postBody.getProgram_id());
        map.put(context.getResources().getString(R.string.type), postBody.getType());
        map.put(context.getResources().getString(R.string.object_id), postBody.getObject_id());

        // Request code 105 is how both callbacks recognise this request.
        call = new ResponseCallback2<>(this, context, 105);
        api.fetchNps(map).enqueue(call);
    }

    @Override
    public void onSuccess(ServerResponse2 response) {
        switch (response.getRequestCode()) {
            // Code 60 first checks the context and then shares the code-105 handling below.
            case 60:
                if (context == null) return;
                // falls through
            case 105:
                // An unsuccessful response leaves the view's current state untouched, whereas a
                // transport failure turns it off.
                if (!response.isSuccess()){
                    return;
                }
                NpsServerResponse npsServerResponse = (NpsServerResponse)response;
                // The view becomes available only when data is present and its isShow flag is
                // true; missing data counts as not shown.
                if (npsServerResponse.getData() != null && npsServerResponse.getData().isShow()){
                    view.setAvailable(true);
                } else {
                    view.setAvailable(false);
                }
        }
    }

    @Override
    public void onFailure(ServerResponse2 response) {
        switch (response.getRequestCode()) {
            case 105:
                view.setAvailable(false);
        }
    }
}
