/*
 * Each filter runs every member's relation through relationOf and then tests it against FAMILY or
 * the two friend names. filterOthers keeps the members that fail both tests, so the three results
 * together hold each input member exactly once, in input order. A new list is returned each time
 * and the input list is left as it is.
 */
package controllers.marham.marhammed.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import controllers.marham.marhammed.model.friendsAndFamily.FnfMember;

/**
 * Splits friends-and-family members by their relation type, ignoring case: family relations,
 * friends, and every other relation (or none) as others.
 */
public class FnfMemberFilter {

    /**
     * The entries are lowercase with spaces because relationOf turns hyphens into spaces, so
     * "Father-In-Law" matches "father in law".
     */
    private static final List<String> FAMILY = Arrays.asList("myself", "father", "mother", "brother", "sister",
            "son", "daughter", "husband", "wife", "spouse", "grandfather", "grandmother", "grandson",
            "granddaughter", "uncle", "aunt", "nephew", "niece", "cousin", "father in law", "mother in law",
            "brother in law", "sister in law", "son in law", "daughter in law");

    public static List<FnfMember> filterFamily(List<FnfMember> members) {
        List<FnfMember> result = new ArrayList<>();
        for (FnfMember member : members) {
            if (FAMILY.contains(relationOf(member))) {
                result.add(member);
            }
        }
        return result;
    }

    public static List<FnfMember> filterFriends(List<FnfMember> members) {
        List<FnfMember> result = new ArrayList<>();
        for (FnfMember member : members) {
            if (isFriend(relationOf(member))) {
                result.add(member);
            }
        }
        return result;
    }

    public static List<FnfMember> filterOthers(List<FnfMember> members) {
        List<FnfMember> result = new ArrayList<>();
        for (FnfMember member : members) {
            String relation = relationOf(member);
            // Anything the other two filters reject lands here, including an empty relation.
            if (!FAMILY.contains(relation) && !isFriend(relation)) {
                result.add(member);
            }
        }
        return result;
    }

    private static boolean isFriend(String relation) {
        return relation.equals("friend") || relation.equals("best friend");
    }

    private static String relationOf(FnfMember member) {
        // A missing relation becomes "", which matches neither list, so the member counts as
        // other.
        if (member.relation_type == null) {
            return "";
        }
        // Trimming and replacing hyphens come before lowercasing; for example, " Sister-in-law "
        // becomes "sister in law". Locale.ROOT keeps the case conversion the same whatever the
        // device locale is.
        return member.relation_type.trim().replace("-", " ").toLowerCase(Locale.ROOT);
    }
}
