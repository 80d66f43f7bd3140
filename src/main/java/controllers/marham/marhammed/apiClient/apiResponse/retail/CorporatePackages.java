/*
 * Holds one corporate package record in public fields, each with a getter and setter that only
 * reads or writes it, with no checks or conversion. Serializable lets an instance travel whole
 * through Java serialization. @Keep stops code shrinking from removing or renaming the class and
 * its members, so reflection still finds each field under the name written here.
 */
package controllers.marham.marhammed.apiClient.apiResponse.retail;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class CorporatePackages implements Serializable {
    public int id;
    public int corporate_id;
    public String package_name;
    /**
     * package_type and type are two independent int codes; no method here links them or gives
     * their values any meaning.
     */
    public int package_type;
    public int type;
    /**
     * These int limits and counts default to 0 when never assigned, so an unset value cannot be
     * told apart from a real zero.
     */
    public int max_limit;
    public int no_of_days;
    public int no_of_consultations;
    /**
     * The speciality ids are held as one unparsed String; any splitting into separate ids is up to
     * the caller.
     */
    public String free_speciality_ids;

    /**
     * The timestamps are kept as raw Strings; nothing here parses, compares or validates them.
     */
    public String created_at;

    public String updated_at;

    public String deleted_at;


    public int getCorporate_id() {
        return corporate_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public String getFree_speciality_ids() {
        return free_speciality_ids;
    }

    public int getId() {
        return id;
    }

    public int getMax_limit() {
        return max_limit;
    }

    public int getNo_of_consultations() {
        return no_of_consultations;
    }

    public int getNo_of_days() {
        return no_of_days;
    }

    public String getPackage_name() {
        return package_name;
    }

    public int getPackage_type() {
        return package_type;
    }

    public int getType() {
        return type;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setCorporate_id(int corporate_id) {
        this.corporate_id = corporate_id;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public void setFree_speciality_ids(String free_speciality_ids) {
        this.free_speciality_ids = free_speciality_ids;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMax_limit(int max_limit) {
        this.max_limit = max_limit;
    }

    public void setNo_of_consultations(int no_of_consultations) {
        this.no_of_consultations = no_of_consultations;
    }

    public void setNo_of_days(int no_of_days) {
        this.no_of_days = no_of_days;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setPackage_type(int package_type) {
        this.package_type = package_type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
