/*
 * Shows a paged list of cars for sale, with the SPC criterion fixed at 1, and opens a details or
 * showroom screen when a row or showroom link is tapped. loadData asks for pages of 20 through the
 * host activity's SpiceManager, and the reply fills the shared items list that the adapter draws.
 * The fields items, page, totalRecords and loading are kept between calls, and setRetainInstance
 * keeps them across view rebuilds. The adapter's load-more callback moves the list to the next
 * page, and a swipe refresh resets it to page 1. A page-1 reply replaces the list, and any later
 * page is added to its end.
 */
package com.calravo.specialAds;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.calravo.ContentHolderActivity;
import com.calravo.CalraVoApplication;
import com.calravo.R;
import com.calravo.ScrollFragment;
import com.calravo.carsForSale.CarForSaleDetailsFragment;
import com.calravo.carsForSale.CarsForSaleAdapter;
import com.calravo.domain.network.request.CarsSaleListRequest;
import com.calravo.domain.network.request.SearchCriteriaForSaleCars;
import com.calravo.domain.network.response.CarsSaleListResponse;
import com.calravo.domain.network.response.DataList;
import com.calravo.domain.network.response.FormModel;
import com.calravo.network.CarsForSaleRequest;
import com.calravo.showrooms.ShowRoomCarsListFragment;
import com.calravo.utils.AlertDialog;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.PendingRequestListener;

import java.util.ArrayList;
import java.util.List;

public class SpecialAdsListFragment extends ScrollFragment implements AdapterView.OnItemClickListener{
    /**
     * Rebuilt in each onCreateView over the same items list, so a reply changes the list in place
     * and then only has to call notifyDataSetChanged.
     */
    private CarsForSaleAdapter adapter;
    /**
     * Owned by the fragment and kept while the instance is retained; it is cleared only when a
     * page-1 reply arrives.
     */
    private List<DataList> items = new ArrayList<>();
    /**
     * One-based number of the page last requested: raised before a load-more, lowered again on
     * failure, and set back to 1 by a swipe refresh.
     */
    private int page = 1;
    /**
     * Total reported by the latest reply; it stays 0 until the first reply, so load-more asks for
     * nothing before that.
     */
    private int totalRecords;
    /**
     * True from loadData until its reply or failure arrives. A reply lost with the activity's stopped
     * SpiceManager leaves it true, so the rebuilt view asks for that page again.
     */
    private boolean loading;
    /**
     * One criteria object is reused, and each loadData call overwrites its order, page size, page
     * number and SPC before sending.
     */
    private SearchCriteriaForSaleCars searchCriteriaForSaleCars = new SearchCriteriaForSaleCars();

    public SpecialAdsListFragment() {
    }

    public static SpecialAdsListFragment newInstance() {
        return new SpecialAdsListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Retaining the instance is what lets items, page and loading outlive the view, which the
        // check before the first load depends on.
        setRetainInstance(true);

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_special_ads, container, false);

        RelativeLayout holder = (RelativeLayout) rootView.findViewById(R.id.carsForSaleListHolder);
        // The inherited list view is placed inside this layout's holder rather than inflated here.
        holder.addView(view);

        adapter = new CarsForSaleAdapter(items, getContext());
        listView.setAdapter(adapter);
        adapter.setLoadMoreListener(new CarsForSaleAdapter.LoadMoreListener() {
            @Override
            public void load() {
                // For example, with totalRecords 45 and 40 items loaded, page 3 is requested. At
                // 45 no more requests are made, nor while a page is on its way.
                if (totalRecords > items.size() && !loading) {
                    page++;
                    loadData(0);
                }
            }
        });
        adapter.setOpenShowroomListener(new CarsForSaleAdapter.OpenShowroomListener() {
            @Override
            public void open(int sellerId, String showRoomName) {
                ShowRoomCarsListFragment showRoomCarsListFragment = ShowRoomCarsListFragment.newInstance(sellerId, showRoomName);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(
                        CalraVoApplication.getEnterAnimation(),
                        CalraVoApplication.getExitAnimation(),
                        CalraVoApplication.getPopEnterAnimation(),
                        CalraVoApplication.getPopExitAnimation()
                );
                // Replacing the content frame and adding to the back stack lets Back return to
                // this list with its kept items.
                transaction.replace(R.id.contentFrame, showRoomCarsListFragment);
                transaction.addToBackStack(CarForSaleDetailsFragment.class.getName());
                // Allowing state loss means a tap that comes after the activity saved its state
                // still commits instead of throwing; the change may then be lost if the activity
                // is restored.
                transaction.commitAllowingStateLoss();
            }
        });
        listView.setOnItemClickListener(this);

        // A view rebuilt over kept items (after rotation, or back from details) shows them as they
        // are; only a first view, or one whose page never arrived, loads.
        if (items.isEmpty() || loading)
            loadData(0);
        return rootView;
    }

    private void loadData(int order) {
        // The progress dialog is dismissed by each of the three callbacks below.
        getDialog().show();
        loading = true;
        // Every call in this class passes 0 as the order.
        searchCriteriaForSaleCars.withOrderBy(order);
        searchCriteriaForSaleCars.withPageSize(20);
        searchCriteriaForSaleCars.withPageNo(page);
        searchCriteriaForSaleCars.withSPC(1);

        ((ContentHolderActivity) getActivity()).getSpiceManager().execute(new CarsForSaleRequest(new CarsSaleListRequest().withModeOfLanguage(CalraVoApplication.language).withSearchCriteriaForSaleCars(searchCriteriaForSaleCars)), new PendingRequestListener<CarsSaleListResponse>() {
            @Override
            public void onRequestNotFound() {
                // Only the dialog is closed; loading and page keep their values.
                getDialog().dismiss();
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                // The page that failed is asked for again by the next load-more.
                loading = false;
                // For example, if page 3 fails, page goes back to 2 and the next load-more asks
                // for page 3 again; page 1 is never lowered.
                if (page > 1)
                    page--;
                getDialog().dismiss();
                swipeView.setRefreshing(false);
                showErrorMessage(R.string.general_error_message);
            }

            @Override
            public void onRequestSuccess(CarsSaleListResponse carsSaleListResponse) {
                loading = false;

                // A page-1 reply, from the first load or a swipe refresh, replaces the list, and
                // higher pages are added to the end.
                if (page == 1)
                    items.clear();

                items.addAll(carsSaleListResponse.getSaleCarsInfo().getDataList());
                // The total is taken from every reply, so load-more stops once items.size()
                // reaches it.
                totalRecords = carsSaleListResponse.getSaleCarsInfo().getTotalRecords();

                adapter.notifyDataSetChanged();

                getDialog().dismiss();
                swipeView.setRefreshing(false);

                // Only a reply that leaves the list empty shows the no-records dialog.
                if (items.size() == 0)
                    new AlertDialog.Builder(getContext()).setTitle(R.string.app_name).setMessage(R.string.noRecordsFound).setPositiveButton(R.string.ok, null).show();

            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CarForSaleDetailsFragment saleDetailsFragment = new CarForSaleDetailsFragment();
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(
                CalraVoApplication.getEnterAnimation(),
                CalraVoApplication.getExitAnimation(),
                CalraVoApplication.getPopEnterAnimation(),
                CalraVoApplication.getPopExitAnimation()
        );
        Bundle bundle = new Bundle();
        // The click position is used directly as an index into items.
        DataList car = items.get(position);
        bundle.putInt("ID", car.getRecordID());
        bundle.putInt("SELLERID", car.getSellerID());

        StringBuffer title = new StringBuffer();
        // The first part is always added, so the later parts always get a " - " before them. For
        // example, a seller other than 4 with mileage "0" that is not sold gives showroom + " - "
        // + brandnew.
        if (car.getSeller() != 4)
            title.append(getString(R.string.showroom));
        else
            title.append(getString(R.string.personal));
        // Mileage is compared as text, so only the string "0" (case ignored) counts as brand new.
        if (car.getMileage().equalsIgnoreCase("0")) {
            if (title.length() > 0)
                title.append(" - ");
            title.append(getString(R.string.brandnew));
        }
        if (car.getIsSOLD()) {
            if (title.length() > 0)
                title.append(" - ");
            title.append(getString(R.string.sold));
        }
        bundle.putString("TITLE", title.toString());

        saleDetailsFragment.setArguments(bundle);

        transaction.replace(R.id.contentFrame, saleDetailsFragment);
        transaction.addToBackStack(CarForSaleDetailsFragment.class.getName());
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onSwipeRefresh() {
        // Setting page to 1 makes the reply clear the list before adding rows. loading is not
        // checked here, so a refresh can start while another page is still on its way.
        page = 1;
        loadData(0);
    }

    /**
     * A FormModel whose getters return the id, name and parent id exactly as they were passed to
     * the constructor.
     */
    private class SortValues implements FormModel {

        private Integer ID;
        private String Name;
        private Object ParentId;

        public SortValues(Integer ID, String name, Object parentId) {
            this.ID = ID;
            Name = name;
            ParentId = parentId;
        }

        @Override
        public Integer getID() {
            return ID;
        }

        @Override
        public String getName() {
            return Name;
        }

        @Override
        public Object getParentID() {
            return ParentId;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadGoogleAnalyticLinkPage();
        // The screen name is sent each time the fragment resumes, not just once.
        CalraVoApplication.getAplication().sendScreenName("Special Ads - Cars For Sale Screen");
    }
}
