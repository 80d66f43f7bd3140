/*
 * Pairs a section title with its members. The final fields fix the references, but the list is
 * stored and returned as given, so changes made to it show through the getter.
 */
package controllers.marham.marhammed.model.friendsAndFamily;

import java.util.List;

public class FnfMembersSection{

    private final String section;
    private final List<FnfMember> sectionItems;


    public FnfMembersSection(String section, List<FnfMember> sectionItems) {
        this.section = section;
        this.sectionItems = sectionItems;
    }


    public String getSection() {
        return section;
    }

    public List<FnfMember> getSectionItems() {
        return sectionItems;
    }
}
