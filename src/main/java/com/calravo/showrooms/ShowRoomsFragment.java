/*
 * Shows a paged list of showrooms that can be filtered by city and by area, and opens a showroom's
 * car list when a row is tapped. onCreateView starts two asynchronous chains. One is the city
 * request, whose reply sends the area request, and that reply builds both dropdowns. The other is
 * loadData, which fetches page 1 of showrooms. The combos' view tags carry the chosen city and
 * area IDs, with 0 for Any, and loadData reads them each time it builds the search criteria.
 * Picking a city or area, swiping to refresh, or the adapter's load-more callback sets the shared
 * page counter before loadData runs, and the filter, any open dropdown dialog and the scroll
 * position are saved and put back on recreation.
 */
package com.calravo.showrooms;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calravo.CalraVoApplication;
import com.calravo.R;
import com.calravo.ScrollFragment;
import com.calravo.carsForSale.CarForSaleDetailsFragment;
import com.calravo.domain.network.request.SearchCriteriaForSaleCarShowRooms;
import com.calravo.domain.network.request.ShowroomsRequest;
import com.calravo.domain.network.response.FormModel;
import com.calravo.domain.network.response.showrooms.ShowroomsResponse;
import com.calravo.domain.network.response.showrooms.areas.ShowroomsAreasResponse;
import com.calravo.domain.network.response.showrooms.cities.DataList;
import com.calravo.domain.network.response.showrooms.cities.ShowroomsCitiesResponse;
import com.calravo.network.GenericJSONRequest;
import com.calravo.network.ShowRoomsRequest;
import com.calravo.utils.DropdownClickListener;
import com.calravo.utils.Utils;
import com.calravo.utils.ValueSelectedListener;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.PendingRequestListener;

import java.util.ArrayList;
import java.util.List;

/**
 * listView, swipeView, the progress dialog, the spice manager and showErrorMessage are not
 * declared here and come from ScrollFragment.
 */
public class ShowRoomsFragment extends ScrollFragment implements AdapterView.OnItemClickListener {

    public static final int NO_ORDER_FIELD = -1;

    private ShowRoomsAdapter adapter;
    /**
     * Rows shown by the adapter. The list is handed to ShowRoomsAdapter and only ever changed in
     * place, and each change is followed by notifyDataSetChanged.
     */
    private List<com.calravo.domain.network.response.showrooms.DataList> showRooms = new ArrayList<>();

    /**
     * One criteria object is reused by every loadData call, which overwrites page, city, area and
     * page size before each send.
     */
    private SearchCriteriaForSaleCarShowRooms searchCriteria = new SearchCriteriaForSaleCarShowRooms();

    private TextView comboCity;
    private TextView comboArea;
    private DropdownClickListener<DataList> citiesDropdownClickListener;
    private DropdownClickListener<FormModel> areasDropdownClickListener;
    /**
     * Page of the request being made or last made, counting from 1. It goes back to 1 whenever the
     * filter changes or the list is refreshed.
     */
    private int page = 1;
    /**
     * Total count from the latest successful reply, compared with showRooms.size() to decide
     * whether another page exists.
     */
    private int totalRecords;
    /** True from loadData until its reply or failure arrives. */
    private boolean loading;


    /**
     * Holds CITY, AREA or null for whichever dropdown dialog is open, so it can be saved and that
     * dialog reopened after recreation.
     */
    private String dialogOpen;
    /**
     * Stays null on a fresh start and is set only from saved state, which is how
     * loadSearchBoxAreas tells a restore apart.
     */
    private String cityValue;
    private int cityId;
    private String areaValue;
    private int areaId;

    /**
     * List position to scroll to when page 1 arrives; it is 0 unless restored.
     */
    private int firstVisible;


    /**
     * Placeholder with ID 0, put first in every area list built here. Choosing it clears the area
     * filter, because loadData sends a tag of 0 as null.
     */
    private FormModel any = new FormModel() {
        @Override
        public Integer getID() {
            return 0;
        }

        @Override
        public String getName() {
            return getString(R.string.any);
        }

        @Override
        public Object getParentID() {
            return null;
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        CalraVoApplication.getAplication().sendScreenName("ShowRooms Screen");
    }

    public ShowRoomsFragment(){
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_show_rooms, container, false);


        swipeView.setEnabled(true);

        comboCity = (TextView) rootView.findViewById(R.id.comboCity);
        comboArea = (TextView) rootView.findViewById(R.id.comboArea);

        // A recreated screen asks for its saved filter at once; onActivityCreated shows it in the
        // combos.
        comboCity.setTag(savedInstanceState != null ? savedInstanceState.getInt("CITY_ID") : 0);
        comboArea.setTag(savedInstanceState != null ? savedInstanceState.getInt("AREA_ID") : 0);

        adapter = new ShowRoomsAdapter(getContext(), showRooms);

        adapter.setLoadMoreListener(new ShowRoomsAdapter.LoadMoreListener() {
            @Override
            public void load() {
                // Asks for the next page only while the server reports more records than are
                // loaded and no page is on its way. Once everything is loaded, further scroll
                // events do nothing.
                if(totalRecords > showRooms.size() && !loading) {
                    // With 45 records and 20 per page, page 1 gives 20 rows, page 2 gives 40 and
                    // page 3 gives 45. After that 45 > 45 fails and no more requests go out.
                    page++;
                    loadData();
                }
            }
        });
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        // The dropdown requests and the first page of showrooms go out together, so the list never
        // waits for the dropdowns.
        loadSearchBoxCities();
        loadData();


        RelativeLayout holder = (RelativeLayout) rootView.findViewById(R.id.showRoomsHolder);
        holder.addView(view);

        return rootView;


    }

    /**
     * Asks for page 1 again with the current filter. The old rows stay until the reply, whose
     * page-1 branch replaces them and scrolls to firstVisible.
     */
    @Override
    public void onSwipeRefresh() {
        page = 1;
        loadData();
    }

    /**
     * Fetches the city list. The area request is sent only from its success callback, so without a
     * successful city reply neither combo gets a click listener.
     */
    private void loadSearchBoxCities() {
        // The request body is a single ModeOfLanguage field holding the app language in upper
        // case.
        StringBuilder requestJson = new StringBuilder();
        requestJson.append("{");
        requestJson.append("\"ModeOfLanguage\":\"").append(CalraVoApplication.language.toUpperCase()).append("\"");
        requestJson.append("}");

        GenericJSONRequest<ShowroomsCitiesResponse> request = new GenericJSONRequest<>("ShowroomCities", requestJson.toString(), ShowroomsCitiesResponse.class);
        getSpiceManager().execute(request, new PendingRequestListener<ShowroomsCitiesResponse>() {
            @Override
            public void onRequestNotFound() {
                Log.e("Error", "ShowRoomCitiesRequest not found");
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                Log.e("Error", spiceException.toString());
            }

            @Override
            public void onRequestSuccess(ShowroomsCitiesResponse showroomsCitiesResponse) {
                loadSearchBoxAreas(showroomsCitiesResponse.getShowRoomCities().getDataList());
            }
        });
    }


    /**
     * Fetches every showroom area, then builds both dropdowns with the cities passed in. The full
     * area list stays in the reply object and is filtered here each time a city is picked.
     */
    private void loadSearchBoxAreas(final List<com.calravo.domain.network.response.showrooms.cities.DataList> showroomsCities) {
        StringBuilder requestJson = new StringBuilder();
        requestJson.append("{");
        requestJson.append("\"ModeOfLanguage\":\"").append(CalraVoApplication.language.toUpperCase()).append("\"");
        requestJson.append("}");

        GenericJSONRequest<ShowroomsAreasResponse> request = new GenericJSONRequest<>("ShowroomLocations",requestJson.toString(), ShowroomsAreasResponse.class);
        getSpiceManager().execute(request, new PendingRequestListener<ShowroomsAreasResponse>() {
            @Override
            public void onRequestNotFound() {
                Log.e("Error", "ShowRoomAreasRequest not found");
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                Log.e("Error", spiceException.toString());
            }

            @Override
            public void onRequestSuccess(final ShowroomsAreasResponse showroomsAreasResponse) {
                 /* first load the Cities Dropdown.*/
                citiesDropdownClickListener = new DropdownClickListener<>(getContext(), R.string.city, showroomsCities, new ValueSelectedListener() {
                    @Override
                    public void onValueSelected(FormModel item, boolean sortAsc) {
                        comboCity.setText(item.getName().trim());
                        comboCity.setTag(item.getID());

                        // A new city makes the old area meaningless, so the area combo returns to
                        // Any with tag 0 before the list is reloaded.
                        comboArea.setText(R.string.any);
                        comboArea.setTag(0);

                        dialogOpen = null;

                        /* now filter the Areas Dropdown according to which item is selected from Cities dropdown. */
                        List<FormModel> filteredAreas = new ArrayList<>();
                        filteredAreas.add(any);
                        for (com.calravo.domain.network.response.showrooms.areas.DataList area : showroomsAreasResponse.getShowRoomLocations().getDataList()) {
                            // Only areas whose parent is the chosen city are offered, and a city
                            // of Any (ID 0) leaves just the Any entry. For example, picking city
                            // ID 5 gives Any followed by each area whose parent ID is 5.
                            if (area.getParentID().equals(item.getID()) && item.getID() != 0) {
                                filteredAreas.add(area);
                            }
                        }

                        // areasDropdownClickListener is built later in this same callback, before
                        // the city combo can be clicked, so it exists by the time a city is
                        // picked.
                        areasDropdownClickListener.setItems(filteredAreas);
                        comboArea.setOnClickListener(areasDropdownClickListener);
                        // Old rows are dropped at once, so results from the previous filter are
                        // not shown while page 1 loads.
                        showRooms.clear();
                        adapter.notifyDataSetChanged();
                        page = 1;
                        loadData();

                    }
                });
                comboCity.setOnClickListener(citiesDropdownClickListener);

                /* Now load the Areas Dropdown.*/
                List<FormModel> filteredAreas = new ArrayList<>();
                filteredAreas.add(any);
                areasDropdownClickListener = new DropdownClickListener<>(getContext(), R.string.area, filteredAreas, new ValueSelectedListener() {
                    @Override
                    public void onValueSelected(FormModel item, boolean sortAsc) {
                        comboArea.setText(item.getName().trim());
                        comboArea.setTag(item.getID());

                        dialogOpen = null;

                        showRooms.clear();
                        adapter.notifyDataSetChanged();
                        page = 1;
                        loadData();
                    }
                });
                comboArea.setOnClickListener(areasDropdownClickListener);

                /* after restoring state, reload the Areas list according to the previously chosen city. */
                if(cityValue != null) {
                    for (com.calravo.domain.network.response.showrooms.areas.DataList area : showroomsAreasResponse.getShowRoomLocations().getDataList()) {
                        if (area.getParentID().equals(cityId) && cityId != 0) {
                            filteredAreas.add(area);
                        }

                    }
                    areasDropdownClickListener.setItems(filteredAreas);

                }

                addOpenCloseClickListener(citiesDropdownClickListener, "CITY");
                addOpenCloseClickListener(areasDropdownClickListener, "AREA");

                // Marks the restored selection in each dialog; on a fresh start both IDs are 0.
                citiesDropdownClickListener.selectItemInDialog(cityId);
                areasDropdownClickListener.selectItemInDialog(areaId);

                // Reopens the dialog that was open when state was saved. This must come after the
                // listeners above are attached, because callOnClick fires the combo's click
                // listener.
                if(dialogOpen != null) {
                    if("CITY".equalsIgnoreCase(dialogOpen)) {
                        comboCity.callOnClick();
                    } else if("AREA".equalsIgnoreCase(dialogOpen)) {
                        comboArea.callOnClick();
                    }
                }

            }
        });

    }


    /**
     * Requests the current page with the filter held in the combo tags. The reply replaces the
     * list for page 1 and appends to it for later pages.
     */
    private void loadData() {
        getDialog().show();
        loading = true;

        // A tag of 0 means "Any" and is sent as null, so that filter is left out of the request.
        // Both tags start at 0 in onCreateView, or at the saved filter when the screen is
        // recreated.
        searchCriteria.withPageNo(page)
                .withShowRoomCityID(((int)comboCity.getTag()) != 0 ? (int) comboCity.getTag() : null)
                .withShowRoomLocationID(((int)comboArea.getTag()) != 0 ? (int) comboArea.getTag() : null);

        searchCriteria.withPageSize(20);



        getSpiceManager().execute(new ShowRoomsRequest(new ShowroomsRequest().
                withModeOfLanguage(CalraVoApplication.language.toUpperCase()).
                withSearchCriteriaForSaleCarShowRooms(searchCriteria)),
            new PendingRequestListener<ShowroomsResponse>() {
                @Override
                public void onRequestNotFound() {
                    // Only the progress dialog is closed here; loading and page keep their values.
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
                public void onRequestSuccess(ShowroomsResponse response) {
                    loading = false;
                    // Page 1 replaces the list because a swipe refresh leaves the old rows in
                    // place until now; later pages append.
                    if(page == 1) {
                        showRooms.clear();
                    }
                    showRooms.addAll(response.getShowRooms().getDataList());
                    // totalRecords is taken from every reply, so a changed filter also changes the
                    // point where load-more stops.
                    totalRecords = response.getShowRooms().getTotalRecords();
                    adapter.notifyDataSetChanged();
                    getDialog().dismiss();
                    swipeView.setRefreshing(false);

                    // Page 1 scrolls back to the position saved in onSaveInstanceState (0
                    // unless state was restored); an appended page leaves the list where it is.
                    if (page == 1)
                        listView.setSelection(firstVisible);
                }
            });

    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position is used directly as an index into showRooms.
        com.calravo.domain.network.response.showrooms.DataList showRoom = showRooms.get(position);

        ShowRoomCarsListFragment fragment = ShowRoomCarsListFragment.newInstance(showRoom.getID(),showRoom.getName());

        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

        transaction.setCustomAnimations(CalraVoApplication.getEnterAnimation(),CalraVoApplication.getExitAnimation(),CalraVoApplication.getPopEnterAnimation(),CalraVoApplication.getPopExitAnimation());
        transaction.replace(R.id.contentFrame, fragment);
        // The back-stack entry is named after CarForSaleDetailsFragment, not after the fragment
        // pushed here.
        transaction.addToBackStack(CarForSaleDetailsFragment.class.getName());
        // commitAllowingStateLoss lets the transaction run even after state was saved, though the
        // change can then be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView has found the combos, so their text and tags can be set here.
        // The IDs also feed loadSearchBoxAreas, which needs cityValue and cityId set before its
        // reply is handled.
        if(savedInstanceState != null) {
            dialogOpen = savedInstanceState.getString("DIALOG_OPEN", null);
            cityValue = savedInstanceState.getString("CITY_VAL", null);
            cityId = savedInstanceState.getInt("CITY_ID");
            areaValue = savedInstanceState.getString("AREA_VAL", null);
            areaId = savedInstanceState.getInt("AREA_ID");

            if(cityValue != null) {
                comboCity.setText(cityValue);
                comboCity.setTag(cityId);
            }
            if(areaValue != null) {
                comboArea.setText(areaValue);
                comboArea.setTag(areaId);
            }

            firstVisible = savedInstanceState.getInt("FIRST_VISIBLE");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // dialogOpen is saved even when null, so a restore then reads null and reopens nothing.
        outState.putString("DIALOG_OPEN", dialogOpen);

        // The combos are null if the view was never created. In that case no filter is saved, and
        // the restored IDs read as 0, which means Any.
        if(comboCity != null) {
            // The text is saved even when it is Any, so a restore gets a non-null cityValue
            // whenever the combo existed, and the restore branch in loadSearchBoxAreas runs.
            outState.putString("CITY_VAL", comboCity.getText().toString());
            outState.putInt("CITY_ID", Utils.getInt(comboCity.getTag()));
        }
        if(comboArea != null) {
            outState.putString("AREA_VAL", comboArea.getText().toString());
            outState.putInt("AREA_ID", Utils.getInt(comboArea.getTag()));
        }

        outState.putInt("FIRST_VISIBLE", listView.getFirstVisiblePosition());

        super.onSaveInstanceState(outState);
    }


    /**
     * The icon callback records identifier in dialogOpen and the cancel-icon callback clears it;
     * onSaveInstanceState stores that value.
     */
    private void addOpenCloseClickListener(DropdownClickListener dropdownClickListener, final String identifier) {
        dropdownClickListener.setIconCancelClickListener(noOpenDialogListener);
        dropdownClickListener.setIconClickListener(new DropdownClickListener.IconClickListener() {
            @Override
            public void onIconClick() {
                dialogOpen = identifier;
            }
        });
    }


    /**
     * Both dropdowns share this as their cancel-icon callback. Clearing dialogOpen means no dialog
     * is reopened after recreation.
     */
    DropdownClickListener.IconCancelClickListener noOpenDialogListener = new DropdownClickListener.IconCancelClickListener() {
        @Override
        public void onIconClick() {
            Utils.log("Clicked close");
            dialogOpen = null;
        }
    };

}
