/*
 * Read-only doctor profile made of name, title, education, experience, fee, clinic, city,
 * qualifications and about text, all strings, plus a list of languages. The class has no setters,
 * the fee is kept as a string rather than a number, and getLanguages returns the stored list
 * reference itself, not a copy.
 */
package controllers.marham.marhammed.apiClient.dataModels;

import java.util.List;

public class DoctorProfile {
    private String name;
    private String title;
    private String education;
    private String experience;
    private String fee;
    private String clinic;
    private String city;
    private String qualifications;
    private List<String> languages;
    private String about;

    public String getName() { return name; }
    public String getEducation() { return education; }
    public String getExperience() { return experience; }
    public String getClinic() { return clinic; }
    public String getCity() { return city; }
    public String getQualifications() { return qualifications; }
    public String getAbout() { return about; }
    public String getTitle() { return title; }
    public List<String> getLanguages() { return languages; }
    public String getFee() { return fee; }
}
