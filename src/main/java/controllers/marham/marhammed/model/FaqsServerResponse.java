/*
 * ServerResponse subclass carrying a list of Faqs entries; getData returns the stored list itself,
 * not a copy.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

import controllers.marham.marhammed.apiClient.dataModels.Faqs;

import java.util.List;

@Keep
public class FaqsServerResponse extends ServerResponse {
    private List<Faqs> data;

    public List<Faqs> getData() {
        return data;
    }
}
