/*
 * Shows a list of relations for the user to pick from in a bottom sheet. onCreateView keeps the
 * root view, shows the central progress bar and asks a UserRelationsPresenter to fetchRelations.
 * The presenter answers through showUserRelations, which reveals the sheet layout, hides the
 * progress bar and fills the list, or through hideUserRelations, which dismisses the sheet. Item
 * picks go from FnfRelationsAdapter straight to the IndexListener given to the constructor.
 */
package controllers.marham.marhammed.bottomsheets3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.adapters.friendsandfamily.FnfRelationsAdapter;
import controllers.marham.marhammed.bottomsheets.ApiErrorBottomSheet;
import controllers.marham.marhammed.t.friendsAndFamilyViews.UserRelationsView;
import controllers.marham.marhammed.listeners.callbacks.IndexListener;
import controllers.marham.marhammed.model.friendsAndFamily.UserRelation;
import controllers.marham.marhammed.presenters.friendsandfamily.UserRelationsPresenter;

import java.util.List;

public class SelectFnfRelationSheet extends ApiErrorBottomSheet implements UserRelationsView {


    /**
     * Root view kept so the presenter callbacks can look up the progress bar, the list and the
     * sheet layout; null until onCreateView.
     */
    View relationView;
    UserRelationsPresenter relationPresenter;
    IndexListener relationListener;
    /**
     * The last list shown, stored only after its adapter has been built.
     */
    List<UserRelation> relations;

    public SelectFnfRelationSheet(IndexListener relationListener) {
        this.relationListener = relationListener;
    }

    private void loadRelations() {
        relationPresenter.fetchRelations();
    }

    private void hideProgress() {
        relationView.findViewById(R.id.central_progressBar).setVisibility(View.GONE);
    }

    private void showRelations(List<UserRelation> relations) {
        hideProgress();
        RecyclerView relationsRecyclerView = relationView.findViewById(R.id.recycler_view_fnf_relations_list);
        relationsRecyclerView.setVerticalScrollBarEnabled(true);
        relationsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the listener directly, so a pick is reported without passing through
        // this sheet; each call builds a new adapter that replaces the old one.
        FnfRelationsAdapter relationsAdapter = new FnfRelationsAdapter(getContext(), relations, relationListener);
        relationsRecyclerView.setAdapter(relationsAdapter);
    }

    private void showProgress() {
        relationView.findViewById(R.id.central_progressBar).setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.bottom_sheet_select_fnf_relation, container, false);
        relationView = rootView;
        relationPresenter = new UserRelationsPresenter(requireContext(), this);
        // The progress bar is shown before the fetch starts, so an answer from the presenter finds
        // it visible and can hide it.
        showProgress();
        loadRelations();
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = STYLE_NORMAL;
        int theme = R.style.DialogStyle;
        setStyle(style, theme);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void showUserRelations(List<UserRelation> relations) {
        // The sheet layout is made visible before the list is filled.
        relationView.findViewById(R.id.bottom_sheet_layout).setVisibility(View.VISIBLE);
        showRelations(relations);
        this.relations = relations;
    }

    @Override
    public void hideUserRelations() {
        dismiss();
    }
}
