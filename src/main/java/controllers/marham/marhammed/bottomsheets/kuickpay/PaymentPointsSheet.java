/*
 * Bottom sheet that loads payment points through KuickPayPointsPresenter, lists them, and lets the
 * user narrow them by bank name in a search field; a row tap closes the sheet and hands the chosen
 * point to the host. onCreateView builds the view holder and presenter, then onActivityCreated
 * sets the title, starts the load and only then wires the listeners. The presenter answers through
 * the KuickPayPointsView methods, which toggle the progress, list and retry views, and
 * updatePoints installs the adapter. The presenter holds both the full and the filtered lists, and
 * shownPoints tracks whichever one the adapter shows so click positions resolve to the right
 * point.
 */
package controllers.marham.marhammed.bottomsheets.kuickpay;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.adapters.PaymentPointAdapter;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.listeners.callbacks.KuickPayPointListener;
import controllers.marham.marhammed.listeners.callbacks.KuickPayPointsView;
import controllers.marham.marhammed.model.payments.KuickPayPaymentsPoint;
import controllers.marham.marhammed.presenters.kuickpay.KuickPayPointsPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders2.appointment.CitySearchViewHolder;

import java.util.List;

public class PaymentPointsSheet extends BottomSheetDialogFragment implements KuickPayPointsView, View.OnTouchListener, TextWatcher, View.OnClickListener {
    private CitySearchViewHolder views;
    private KuickPayPointsPresenter presenter;
    private PaymentPointAdapter adapter;
    /**
     * Filled in onAttach from the host context; stays null when the host does not implement
     * KuickPayPointListener, because the failed cast is ignored there.
     */
    private KuickPayPointListener pointSelectListener;
    public Context context;
    /**
     * Must match the list the adapter was last given, since row clicks index into it: updatePoints
     * sets it to the full list and refreshAdapter to the filtered one.
     */
    private List<KuickPayPaymentsPoint> shownPoints;
    private ItemClickListener adapterListener = new ItemClickListener() {
        @Override
        public void onAdatviewItemClicked(int pos) {
            // pos is looked up in shownPoints, the list the adapter currently displays.
            dismiss();
            pointSelectListener.onKuickPayPointSelected(shownPoints.get(pos));
        }

        @Override
        public void onAdatviewItemClicked(int pos, int startPage) {

        }

        @Override
        public void onAdatviewItemClicked(int startPage, int pos, String Text) {

        }
    };

    public PaymentPointsSheet() {
    }

    public PaymentPointsSheet(Context ctx) {
        this.context = ctx;
    }

    /**
     * Rebuilds the presenter's selected list from the full list with a case-insensitive substring
     * match on bank name, e.g. typing "AB" keeps a point whose bank name is "cab bank"; an empty
     * query matches every point, so clearing the field restores the whole list.
     */
    private void filterPoints(String name) {
        presenter.clearSelectedPoints();
        for (KuickPayPaymentsPoint point : presenter.getPoints()) {
            if (point.getBank_name().toLowerCase().contains(name.toLowerCase())) {
                presenter.getSelectedPoints().add(point);
            }
        }
        // Shows the no-match text when the query matched nothing; onTextChanged clears it again on
        // the next edit.
        if (presenter.getSelectedPoints().size() == 0) {
            views.noCityText.setVisibility(View.VISIBLE);
        }
        refreshAdapter();
    }

    private void refreshAdapter() {
        // The adapter exists only after updatePoints has run, so text typed before the points
        // arrive rebuilds the selected list but leaves the display unchanged.
        if (presenter.getSelectedPoints() != null && adapter != null) {
            adapter.setPaymentPoints(presenter.getSelectedPoints());
            shownPoints = presenter.getSelectedPoints();

        }
    }

    private void setDefaultTitle() {
        views.selectCityText.setText("Select");
    }

    private void initGui(View v) {
        views = new CitySearchViewHolder(v);
    }

    private void initVariables() {
        presenter = new KuickPayPointsPresenter(context, this);
    }

    private void setListeners() {
        views.searchImageView.setOnTouchListener(this);
        views.searchEditText.setOnTouchListener(this);
        views.searchCardView.setOnTouchListener(this);
        views.tryAgainLayout.setOnClickListener(this);
        views.retryButton.setOnClickListener(this);
        views.searchEditText.addTextChangedListener(this);
    }


    @Override
    public void afterTextChanged(Editable editable) {
        if (editable != null) {
            filterPoints(editable.toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void hideProgressBar() {
        // Success state: spinner, retry and empty-record views hidden, list, title and search card
        // shown.
        views.progressBarLayout.setVisibility(View.GONE);
        views.citiesRecyclerView.setVisibility(View.VISIBLE);
        views.noRecordText.setVisibility(View.GONE);
        views.tryAgainLayout.setVisibility(View.GONE);
        views.selectCityText.setVisibility(View.VISIBLE);
        views.searchCardView.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideTryAgainButton() {
        // Clears the list and both message views but leaves the progress bar and search card as
        // they are.
        views.citiesRecyclerView.setVisibility(View.GONE);
        views.noRecordText.setVisibility(View.GONE);
        views.tryAgainLayout.setVisibility(View.GONE);
    }

    @Override
    public void updatePoints(List<KuickPayPaymentsPoint> points) {
        // Each call builds a new adapter over the full list and points shownPoints at it,
        // replacing any filtered display; the layout manager and divider are attached here rather
        // than at view creation.
        views.citiesRecyclerView.setLayoutManager(new LinearLayoutManager(presenter.getContext(), LinearLayoutManager.VERTICAL, false));
        views.citiesRecyclerView.addItemDecoration(new DividerItemDecoration(presenter.getContext(), LinearLayoutManager.VERTICAL));
        this.adapter = new PaymentPointAdapter(presenter.getContext(), points, adapterListener);
        shownPoints = points;
        views.citiesRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so the holder and presenter exist; the load starts before the
        // touch, click and text listeners are attached.
        super.onActivityCreated(savedInstanceState);
        setDefaultTitle();
        presenter.loadPoints();
        setListeners();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        try {
            // The host activity is expected to implement KuickPayPointListener; the context kept
            // above is the one the presenter is later built with in onCreateView.
            pointSelectListener = (KuickPayPointListener) context;
        } catch (ClassCastException e) {

        }
    }

    @Override
    public void onClick(View v) {
        // The try-again layout also routes clicks here, but only the retry button's id starts a
        // reload, and only when a network is available; otherwise a toast is shown.
        if (v.getId() == R.id.central_retry_button) {
            if (AppUtils.getInstance().isNetworkAvailable(context)) {
                presenter.loadPoints();
            } else {
                Toast.makeText(context, "Please Check your Connection", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.kuickpay_payment_points_bottom_sheet, container, false);
        // Views must be bound before the presenter exists, since its callbacks write into the
        // holder.
        initGui(view);
        initVariables();
        return view;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // TextWatcher calls this before afterTextChanged, so when the previous filter found
        // nothing the no-match text is hidden first, and afterTextChanged shows it again if the
        // new query also misses.
        if (presenter.getSelectedPoints().size() == 0) {
            views.noCityText.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Makes the touched view focusable in touch mode so it can take focus; returning false
        // lets the touch continue to the view's normal handling.
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        return false;
    }

    @Override
    public void setViewsBeforeCallingAPI() {
        views.progressBarLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoInternetMessage(int message) {
        views.progressBarLayout.setVisibility(View.GONE);
        views.citiesRecyclerView.setVisibility(View.GONE);
        views.noRecordText.setVisibility(View.GONE);
        views.tryAgainLayout.setVisibility(View.VISIBLE);
        views.searchCardView.setVisibility(View.GONE);


    }

    @Override
    public void showTryAgainButton() {
        views.progressBarLayout.setVisibility(View.GONE);
        views.citiesRecyclerView.setVisibility(View.GONE);
        views.noRecordText.setVisibility(View.GONE);
        views.tryAgainLayout.setVisibility(View.VISIBLE);
        views.searchCardView.setVisibility(View.GONE);

    }
}
