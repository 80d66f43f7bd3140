/*
 * Robolectric tests of the friends and family screen. They cover adding a member through the terms
 * and form bottom sheets, the form's checks, recommending doctors to a member and then deleting
 * them, and adding a member from the members sheet. They also cover the rewards panel and back
 * navigation after opening from a notification. Sheets are reached through top, which returns the
 * last fragment added. Lists inside them are laid out manually through layout, so view holders
 * exist before rows are clicked. addMember seeds a member with a direct ApiClient call, so the
 * screen lists it as soon as it starts.
 */
package controllers.marham.marhammed.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

import controllers.marham.marhammed.AppHost;
import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.friendsAndFamily.FriendsAndFamilyActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.bottomsheets3.FnfMembersSheet;
import controllers.marham.marhammed.model.friendsAndFamily.AddFnFMemberRequestBodyModel;
import controllers.marham.marhammed.model.friendsAndFamily.FnfMember;

@RunWith(RobolectricTestRunner.class)
public class FriendsAndFamilyJobTest {

    @Test
    public void userAddsAFamilyMemberFromTheDrawer() {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        // The drawer choice is made by calling onNavigationItemSelected with the menu item instead
        // of tapping the drawer.
        DashboardRevampActivity dashboard = AppHost.start(DashboardRevampActivity.class, new Intent());
        android.view.Menu menu = ((com.google.android.material.navigation.NavigationView) dashboard.findViewById(R.id.navigation_view)).getMenu();
        dashboard.onNavigationItemSelected(menu.findItem(R.id.friends_and_family));
        // The intent the dashboard started is launched manually, so the friends and family screen
        // gets exactly the extras the dashboard set.
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        FriendsAndFamilyActivity fnf = AppHost.start(FriendsAndFamilyActivity.class, next);

        fnf.findViewById(R.id.button_add_new_member).performClick();
        AppHost.settle();
        // Without acceptTerms, the add button first shows a terms sheet, and its continue button
        // opens the form.
        top(fnf).getView().findViewById(R.id.button_terms_and_condition_continue).performClick();
        AppHost.settle();
        View form = top(fnf).getView();
        fill(form, "Umar Farooq", "3451239876");
        // Relation index 5 is the one listed afterwards as "brother".
        pickRelation(top(fnf), 5);
        form.findViewById(R.id.button_save_and_exit).performClick();
        AppHost.settle();

        // Saving closes every sheet, leaving the fragment manager with no fragments.
        assertTrue(fnf.getSupportFragmentManager().getFragments().isEmpty());
        View added = memberRow(fnf, "Umar Farooq");
        assertEquals("brother", ((TextView) added.findViewById(R.id.text_added_fnf_member_relation)).getText().toString());
    }

    @Test
    public void checkedMistakesKeepTheFormOpenAndSendNothing() {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        // Storing the accepted flag before the screen starts skips the terms sheet, so the add
        // button opens the form directly.
        acceptTerms();
        FriendsAndFamilyActivity fnf = AppHost.start(FriendsAndFamilyActivity.class, new Intent());
        fnf.findViewById(R.id.button_add_new_member).performClick();
        AppHost.settle();
        Fragment sheet = top(fnf);
        View form = sheet.getView();

        // Saving an empty form sets the empty-field error on both name and phone and toasts for
        // the gender.
        form.findViewById(R.id.button_save_and_exit).performClick();
        assertEquals(fnf.getString(R.string.invalid_empty_field), ((EditText) form.findViewById(R.id.edit_text_name)).getError());
        assertEquals(fnf.getString(R.string.invalid_empty_field), ((EditText) form.findViewById(R.id.edit_text_phone_number)).getError());
        assertEquals(fnf.getString(R.string.please_select_gender), ShadowToast.getTextOfLatestToast());

        // fill also taps male, so the next item the save reports is the relation.
        fill(form, "Hira Farooq", "3451239877");
        form.findViewById(R.id.button_save_and_exit).performClick();
        assertEquals(fnf.getString(R.string.please_select_relation), ShadowToast.getTextOfLatestToast());

        // This number is the signed-in user's phone without its +92 prefix, so saving raises the
        // own-number alert instead of adding.
        fill(form, "Ali Again", "3001234567");
        pickRelation(sheet, 0);
        form.findViewById(R.id.button_save_and_exit).performClick();
        assertEquals(fnf.getString(R.string.error_cannot_add_own_number), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        ((EditText) form.findViewById(R.id.edit_text_phone_number)).setText("345");
        // A three-digit number fails the country number check and sets the error on the phone
        // field.
        form.findViewById(R.id.button_save_and_exit).performClick();
        assertEquals(fnf.getString(R.string.invalid_number_for_country), ((EditText) form.findViewById(R.id.edit_text_phone_number)).getError());
        AppHost.settle();
        // After every failed save the form sheet is still added, and no member has appeared on the
        // screen.
        assertTrue(sheet.isAdded());
        assertFalse(AppHost.texts(fnf).toString().contains("Hira Farooq"));
    }

    @Test
    public void memberGetsRecommendedDoctorsAndIsDeleted() throws IOException {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        // The member is seeded through the API before the screen starts, so the first load already
        // lists it.
        addMember("Zainab Farooq", "+923451239878", "sister");
        FriendsAndFamilyActivity fnf = AppHost.start(FriendsAndFamilyActivity.class, new Intent());
        View row = memberRow(fnf, "Zainab Farooq");

        row.findViewById(R.id.image_recommend_doctor_icon).performClick();
        AppHost.settle();
        RecyclerView doctors = top(fnf).getView().findViewById(R.id.recycler_view_fnf_recommend_my_doctors);
        // The first doctor in the recommend sheet is selected by clicking its row container. Done
        // then sends the recommendation and toasts.
        layout(doctors).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fnf_member_container).performClick();
        top(fnf).getView().findViewById(R.id.button_done).performClick();
        AppHost.settle();
        assertEquals(fnf.getString(R.string.doctors_recommended), ShadowToast.getTextOfLatestToast());

        // Delete asks for confirmation in a dialog, and its yes button removes the member from the
        // list.
        memberRow(fnf, "Zainab Farooq").findViewById(R.id.image_member_delete_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_yes_delete).performClick();
        AppHost.settle();
        assertFalse(AppHost.texts(fnf).toString().contains("Zainab Farooq"));
    }

    @Test
    public void bookingForAMemberAddedOnTheSpotSelectsThatMember() {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        acceptTerms();
        FriendsAndFamilyActivity host = AppHost.start(FriendsAndFamilyActivity.class, new Intent());
        // The user is given to the sheet as a Myself member, together with the same phone.
        FnfMember self = new FnfMember();
        self.name = "Ali Raza";
        self.phone = "3001234567";
        self.relation_type = "Myself";
        List<FnfMember> chosen = new java.util.ArrayList<>();
        // The sheet's callback is chosen::add, so every member it reports ends up in chosen.
        FnfMembersSheet members = new FnfMembersSheet(host, chosen::add, self, self.phone);
        members.show(host.getSupportFragmentManager(), "members");
        AppHost.settle();
        // The add row inside the members sheet opens the member form, which becomes the top
        // fragment.
        members.getView().findViewById(R.id.view_add_family_member).performClick();
        AppHost.settle();
        View form = top(host).getView();
        fill(form, "Saad Farooq", "3451239879");
        pickRelation(top(host), 3);
        form.findViewById(R.id.button_save_and_exit).performClick();
        AppHost.settle();
        // Exactly one member must reach the callback, and it must be the one just saved.
        assertEquals(1, chosen.size());
        assertEquals("Saad Farooq", chosen.get(0).name);
    }

    @Test
    public void rewardsPanelShowsTheServerBenefitsAndCorporateHeading() {
        AppHost.signIn("2", "Sana Malik", "+923211234567");
        FriendsAndFamilyActivity fnf = AppHost.start(FriendsAndFamilyActivity.class, new Intent());
        fnf.findViewById(R.id.view_open_rewards_layout).performClick();
        AppHost.settle();
        // Signed in as user 2, the opened panel must show the benefit text and the heading string
        // from resources.
        assertEquals(View.VISIBLE, fnf.findViewById(R.id.fnf_rewards_layout).getVisibility());
        assertEquals("Share your doctors with them", ((TextView) fnf.findViewById(R.id.text_free_consultation)).getText().toString());
        assertEquals(fnf.getString(R.string.by_adding_your_friends_and_family_you_can_enjoy_the_following_benefits),
                ((TextView) fnf.findViewById(R.id.text_heading_rewards)).getText().toString());
        // The important note must stay hidden for this user.
        assertEquals(View.GONE, fnf.findViewById(R.id.text_important_note).getVisibility());
    }

    @Test
    public void openedFromANotificationBackGoesToTheDashboard() {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        // The OPENED_VIA_NOTIFICATION extra changes what back does: it must start the dashboard.
        FriendsAndFamilyActivity fnf = AppHost.start(FriendsAndFamilyActivity.class,
                new Intent().putExtra("OPENED_VIA_NOTIFICATION", true));
        fnf.onBackPressed();
        assertEquals(DashboardRevampActivity.class.getName(), shadowOf(fnf).getNextStartedActivity().getComponent().getClassName());
    }

    private static void acceptTerms() {
        // Writes true under FNF_TERMS_AND_CONDITIONS_ACCEPTED in shared preferences. The screen
        // then opens the form without the terms sheet, as the tests using this show.
        controllers.marham.marhammed.utils.SharedPreferenceHelper.getInstance()
                .setSharedPreferenceBoolean(RuntimeEnvironment.getApplication(), "FNF_TERMS_AND_CONDITIONS_ACCEPTED", true);
    }

    /** Adds a family member of this name, phone and relation to user 1 on the server. */
    static void addMember(String name, String phone, String relation) throws IOException {
        // Builds a one-member request for user 1 with gender fixed to "2" and sends it with a
        // synchronous execute. An unsuccessful response fails the test at this point.
        AddFnFMemberRequestBodyModel body = new AddFnFMemberRequestBodyModel();
        body.userId = "1";
        FnfMember m = new FnfMember();
        m.name = name;
        m.phone = phone;
        m.relation_type = relation;
        m.gender = "2";
        body.fnf_members.add(m);
        assertTrue(new ApiClient(RuntimeEnvironment.getApplication()).addFnFMember(body).execute().isSuccessful());
    }

    private static void fill(View form, String name, String phone) {
        ((EditText) form.findViewById(R.id.edit_text_name)).setText(name);
        ((EditText) form.findViewById(R.id.edit_text_phone_number)).setText(phone);
        // Tapping male is part of every fill, so forms filled here always pass the gender check.
        form.findViewById(R.id.button_male_gender).performClick();
    }

    private static void pickRelation(Fragment sheet, int index) {
        // Tapping the dropdown opens the relations list as the sheet's first child fragment.
        sheet.getView().findViewById(R.id.relationship_drop_down_layout).performClick();
        AppHost.settle();
        Fragment relations = sheet.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = relations.getView().findViewById(R.id.recycler_view_fnf_relations_list);
        // The list is laid out manually first, so the row at index has a view holder. The row's
        // name text is what takes the click.
        layout(list).findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.text_added_fnf_member_name).performClick();
        // The short settle lets the picked relation apply before the caller saves.
        AppHost.settle(300);
    }

    private static View memberRow(Activity fnf, String name) {
        // Members are grouped in sections: an outer list whose rows each hold a child list. Both
        // levels are laid out so their view holders exist.
        RecyclerView sections = layout(fnf.findViewById(R.id.fnf_members_listing_recycler_view));
        for (int s = 0; s < sections.getAdapter().getItemCount(); s++) {
            RecyclerView members = layout(sections.findViewHolderForAdapterPosition(s).itemView.findViewById(R.id.fnf_members_child_listing_recycler_view));
            // A section without a child list gives null from layout and is skipped by the null
            // check.
            for (int i = 0; members != null && i < members.getAdapter().getItemCount(); i++) {
                View row = members.findViewHolderForAdapterPosition(i).itemView;
                if (((TextView) row.findViewById(R.id.text_added_fnf_member_name)).getText().toString().equals(name)) {
                    return row;
                }
            }
        }
        // The failure names the member, so the report shows which row was not found.
        throw new AssertionError(name + " not listed");
    }

    private static RecyclerView layout(View view) {
        if (view != null) {
            // measure(0, 0) passes a MeasureSpec of 0, which is unspecified mode with size 0.
            // layout then fixes the bounds at 720 by 2400 pixels, so the RecyclerView binds rows
            // for findViewHolderForAdapterPosition. A null view is returned as null.
            view.measure(0, 0);
            view.layout(0, 0, 720, 2400);
        }
        return (RecyclerView) view;
    }

    private static Fragment top(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // The last fragment in the list is the sheet opened most recently. An empty list throws
        // IndexOutOfBoundsException.
        return fragments.get(fragments.size() - 1);
    }
}
