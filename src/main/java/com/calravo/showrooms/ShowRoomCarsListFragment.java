/*
 * Shows the cars one seller has for sale, fetched 20 at a time through the host activity's
 * SpiceManager, under a title taken from the fragment's arguments and a banner taken from the
 * reply. onCreateView wires the list, adapter and load-more callback. loadData sends one page
 * request; its reply replaces the list on page 1 or appends to it, and stores totalRecords, which
 * the load-more check compares with the held items. The fragment is retained, so items, page,
 * totalRecords and loading outlive a rebuilt view. Tapping a row counts a hit and opens that car's
 * details, and a swipe refresh starts over from page 1.
 */
package com.calravo.showrooms;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calravo.ContentHolderActivity;
import com.calravo.CalraVoApplication;
import com.calravo.R;
import com.calravo.ScrollFragment;
import com.calravo.carsForSale.CarForSaleDetailsFragment;
import com.calravo.carsForSale.CarsForSaleAdapter;
import com.calravo.carsForSale.ImageFullScreenActivity;
import com.calravo.domain.network.request.CarsSaleListRequest;
import com.calravo.domain.network.request.SearchCriteriaForSaleCars;
import com.calravo.domain.network.response.CarsSaleListResponse;
import com.calravo.domain.network.response.DataList;
import com.calravo.network.CarsForSaleRequest;
import com.calravo.network.EmptyResponseListener;
import com.calravo.network.GenericJSONRequest;
import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.PendingRequestListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ShowRoomCarsListFragment extends ScrollFragment implements AdapterView.OnItemClickListener {

    /**
     * Passed as orderBy to mean "no sort column"; every loadData call in this class passes it, so
     * withSortByColumn is not reached from here.
     */
    public static final int NO_ORDER_FIELD = -1;
    ImageView bannerImage;

    private List<DataList> items = new ArrayList<DataList>();
    private CarsForSaleAdapter adapter;
    /**
     * One-based number of the last page asked for: load-more raises it before the request, a
     * failed request lowers it again, and swipe refresh sets it back to 1.
     */
    private int page = 1;
    /**
     * Taken from the latest reply; it stays 0 until the first reply, so load-more cannot fire
     * before then.
     */
    private int totalRecords;
    /**
     * True from loadData until its reply or failure arrives. A reply lost with the activity's stopped
     * SpiceManager leaves it true, so the rebuilt view asks for that page again.
     */
    private boolean loading;
    private SearchCriteriaForSaleCars searchCriteriaForSaleCars = new SearchCriteriaForSaleCars();
    private int showRoomId;
    private String bannerURL;
    private String showRoomName;

    /**
     * The SELLER_ID and SELLER_NAME keys are read back in onCreateView; a fragment built without
     * arguments keeps showRoomId 0 and a null title.
     */
    public static ShowRoomCarsListFragment newInstance(int id, String name){
        ShowRoomCarsListFragment showRoomCarsListFragment = new ShowRoomCarsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("SELLER_ID", id);
        bundle.putString("SELLER_NAME", name);
        showRoomCarsListFragment.setArguments(bundle);
        return showRoomCarsListFragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Row to scroll to when page 1 arrives; 0 unless saved state was restored, and a retained
     * instance keeps its last value.
     */
    private int firstVisible;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saving the top visible row lets a recreated fragment put the list back at that row once
        // page 1 is loaded.
        outState.putInt("FIRST_VISIBLE", listView.getFirstVisiblePosition());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(savedInstanceState != null){
            firstVisible = savedInstanceState.getInt("FIRST_VISIBLE");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if(getArguments() != null){
            showRoomId = getArguments().getInt("SELLER_ID");
            showRoomName = getArguments().getString("SELLER_NAME");
        }
        // Retaining the instance keeps items, page and loading across configuration changes, which
        // the items.isEmpty() check below relies on.
        setRetainInstance(true);
        View rootView = inflater.inflate(R.layout.fragment_showroom_cars, container, false);
        bannerImage = (ImageView) rootView.findViewById(R.id.showRoomBannerImage);

        TextView showRoomTitle = (TextView) rootView.findViewById(R.id.showRoomCarListTitle);
        showRoomTitle.setText(showRoomName);

        // On phone layouts the banner opens the full-screen viewer with a one-entry URLS list
        // holding the current bannerURL.
        if(!getResources().getBoolean(R.bool.isTablet)) {
            bannerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), ImageFullScreenActivity.class);
                    Bundle bundle = new Bundle();
                    ArrayList<String> list = new ArrayList<String>();
                    list.add(bannerURL);
                    bundle.putStringArrayList("URLS", list);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
        }
        // The inherited view goes inside this layout's holder. The adapter wraps the items list
        // itself, so changes to items appear after notifyDataSetChanged.
        RelativeLayout holderLayout = (RelativeLayout) rootView.findViewById(R.id.carsForSaleListHolder);
        holderLayout.addView(view);
        adapter = new CarsForSaleAdapter(items, getContext());
        adapter.setShowRoom(true);
        listView.setAdapter(adapter);
        // The adapter calls this when the last row is bound. It runs only while the server reports
        // more records than are held and no page is on its way, and page goes up before the
        // request. For example, totalRecords 45 with 40 items requests page 3, and after that, 45
        // items stop further calls.
        adapter.setLoadMoreListener(new CarsForSaleAdapter.LoadMoreListener() {
            @Override
            public void load() {
                if(totalRecords > items.size() && !loading) {
                    page++;
                    loadData(NO_ORDER_FIELD, 0);
                }
            }
        });
        listView.setOnItemClickListener(this);
        // A view rebuilt over kept items (after rotation, or back from details) shows them and the
        // banner as they are; only a first view, or one whose page never arrived, loads.
        if (items.isEmpty() || loading)
            loadData(NO_ORDER_FIELD, 0);
        else if (bannerURL != null)
            Picasso.with(getContext()).load(bannerURL).into(bannerImage);
        return rootView;
    }

    /**
     * orderBy is a sort column and is applied only when it is above NO_ORDER_FIELD. order goes to
     * withOrderBy. The criteria object is reused, so a sort column set once stays on later
     * requests.
     */
    private void loadData(final int orderBy, final int order) {
        // The dialog is dismissed in each of the three callbacks below.
        getDialog().show();
        loading = true;
        searchCriteriaForSaleCars.withOrderBy(order);
        searchCriteriaForSaleCars.withSellerID(showRoomId);
        searchCriteriaForSaleCars.withPageSize(20);
        if (orderBy > NO_ORDER_FIELD) {
            searchCriteriaForSaleCars.withSortByColumn(orderBy);
        }
        searchCriteriaForSaleCars.withPageNo(page);
        // The request carries the app language and the shared criteria. onRequestNotFound only
        // dismisses the dialog and leaves loading as it was.
        getSpiceManager().execute(new CarsForSaleRequest(new CarsSaleListRequest().withModeOfLanguage(CalraVoApplication.language).withSearchCriteriaForSaleCars(searchCriteriaForSaleCars)), new PendingRequestListener<CarsSaleListResponse>() {
            @Override
            public void onRequestNotFound() {
                getDialog().dismiss();
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                // The page that failed is asked for again by the next load-more.
                loading = false;
                if (page > 1)
                    page--;
                getDialog().dismiss();
                swipeView.setRefreshing(false);
                showErrorMessage(R.string.general_error_message);
            }

            @Override
            public void onRequestSuccess(CarsSaleListResponse carsSaleListResponse) {
                loading = false;
                bannerURL = (String) carsSaleListResponse.getSaleCarsInfo().getBannerLink();
                // A banner is loaded only when the reply has a link and the banner view has no
                // background drawable.
                if(bannerURL != null && bannerImage.getBackground() == null ) {

                    Picasso.with(getContext()).load(bannerURL).into(bannerImage);

                }
                // Page 1 replaces the rows instead of appending to them, so a first load or a
                // refresh does not show them twice.
                if (page == 1) {
                    items.clear();
                }
                items.addAll(carsSaleListResponse.getSaleCarsInfo().getDataList());
                totalRecords = carsSaleListResponse.getSaleCarsInfo().getTotalRecords();
                adapter.notifyDataSetChanged();
                getDialog().dismiss();
                swipeView.setRefreshing(false);
                // Only page 1 moves the list, to the restored row (0 unless state was restored); an
                // appended page leaves it where the user is.
                if (page == 1)
                    listView.setSelection(firstVisible);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The hit request is sent before navigating, and its reply is ignored through
        // EmptyResponseListener.
        addHitCount(items.get(position).getRecordID());
        CarForSaleDetailsFragment carForSaleDetailsFragment = new CarForSaleDetailsFragment();
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(CalraVoApplication.getEnterAnimation(), CalraVoApplication.getExitAnimation(), CalraVoApplication.getPopEnterAnimation(), CalraVoApplication.getPopExitAnimation());
        Bundle args = new Bundle();

        DataList car = items.get(position);
        args.putInt("ID", car.getRecordID());
        args.putInt("SELLERID", car.getSellerID());
        // Title parts are joined with " - ". For example, seller 2 with mileage "0", not sold,
        // gives the showroom string, then " - ", then the brandnew string; seller 4 starts with
        // the personal string instead.
        StringBuffer sb = new StringBuffer();
        if (car.getSeller() != 4) {
            sb.append(getString(R.string.showroom));
        } else {
            sb.append(getString(R.string.personal));
        }
        // Mileage is compared as text, so only the string "0" marks a car as new.
        if (car.getMileage().equalsIgnoreCase("0")) {
            if (sb.length() > 0) {
                sb.append(" - ");
            }
            sb.append(getString(R.string.brandnew));
        }
        if (car.getIsSOLD()) {
            if (sb.length() > 0) {
                sb.append(" - ");
            }
            sb.append(getString(R.string.sold));
        }
        args.putString("TITLE", sb.toString());
        args.putBoolean("HIDE_OWNER", true);
        carForSaleDetailsFragment.setArguments(args);
        transaction.replace(R.id.contentFrame, carForSaleDetailsFragment);
        // The back-stack entry makes Back return here, rebuilding the view over the retained items
        // without a new request.
        transaction.addToBackStack(CarForSaleDetailsFragment.class.getName());
        // commitAllowingStateLoss lets the switch go through even after the activity has saved its
        // state, at the cost of that transaction not being in the saved state.
        transaction.commitAllowingStateLoss();
    }

    private void addHitCount(int recordId) {
        // The hit counts for the tapped car's record.
        String requestJson = "{\"RecordID\":" + recordId + "}";
        String method = "SaleCarADHitsCount";
        GenericJSONRequest<Void> request = new GenericJSONRequest<Void>(method, requestJson, Void.class);
        getSpiceManager().execute(request, EmptyResponseListener.instance);
    }


    @Override
    public void onResume() {
        super.onResume();
        loadGoogleAnalyticLinkPage();
        CalraVoApplication.getAplication().sendScreenName("Showroom Car List Screen");
    }

    @Override
    public void onSwipeRefresh() {
        // Resetting page to 1 makes the reply replace the list and scroll to firstVisible.
        page = 1;
        loadData(NO_ORDER_FIELD, 0);
    }


    @Override
    public SpiceManager getSpiceManager() {
        // The host activity must be a ContentHolderActivity; any other host makes this cast throw
        // ClassCastException.
        return ((ContentHolderActivity) (getActivity())).getSpiceManager();
    }
}
