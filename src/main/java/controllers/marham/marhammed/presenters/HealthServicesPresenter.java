package controllers.marham.marhammed.presenters;

import android.content.Context;

import controllers.marham.marhammed.contracts.ConnectionView;
import controllers.marham.marhammed.model.MarhamService;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the fixed list of service cards; neither constructor argument is kept.
 */
public class HealthServicesPresenter {
    private List<MarhamService> services;
    public HealthServicesPresenter(Context context, ConnectionView view) {
    }

    /**
     * Each call replaces the stored list with five new entries in display order, so a list
     * returned earlier is not changed by a later call. Only the first card uses heading color type
     * 1, and only "Weight Loss Program" is marked new.
     */
    public List<MarhamService> getServices() {
        services = new ArrayList<>();

        MarhamService service = new MarhamService();
        service.setServiceName("Health Forum");
        service.setDescription("Ask Questions From Doctor");
        service.setHeadingColorType(1);
        service.setNewService(false);
        services.add(service);

        service = new MarhamService();
        service.setServiceName("Free Medical Services");
        service.setDescription("Find Free Medical Services Near You");
        service.setHeadingColorType(2);
        service.setNewService(false);
        services.add(service);

        service = new MarhamService();
        service.setServiceName("Get Second Opinion");
        service.setDescription("Get Second Opinion of a Doctor");
        service.setHeadingColorType(2);
        service.setNewService(false);
        services.add(service);

        service = new MarhamService();
        service.setServiceName("Weight Loss Program");
        service.setDescription("Join Weight Loss Program ");
        service.setHeadingColorType(2);
        service.setNewService(true);
        services.add(service);

        service = new MarhamService();
        service.setServiceName("Health Blog");
        service.setDescription("Read Health BLOG");
        service.setHeadingColorType(2);
        service.setNewService(false);
        services.add(service);

        return services;
    }
}
