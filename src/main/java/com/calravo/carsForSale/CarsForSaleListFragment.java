/*
 * Shows a paged list of cars for sale, fetched 20 rows at a time through the hosting activity's
 * RoboSpice SpiceManager, with a search panel of cascading make, class and model pickers, year and
 * price pickers, and a sort picker. Every load goes through loadData, which writes page, sort and
 * page size into the shared searchCriteriaForSaleCars and, on reply, either replaces the items
 * list behind the adapter (page 1) or appends to it. The page, totalRecords and loading fields
 * decide when the adapter's load-more may fetch, and setRetainInstance keeps the list across view
 * rebuilds. Each picker keeps its chosen ID as an Integer tag on its TextView, with 0 meaning any,
 * and the search button turns these tags into fresh criteria. The dialogOpen field records which
 * picker dialog is showing, so onSaveInstanceState and onActivityCreated can save it and reopen
 * it. Tapping a row or a showroom link replaces the content frame with a details or showroom
 * fragment.
 */
package com.calravo.carsForSale;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calravo.ContentHolderActivity;
import com.calravo.CalraVoApplication;
import com.calravo.R;
import com.calravo.ScrollFragment;
import com.calravo.domain.network.request.CarsSaleListRequest;
import com.calravo.domain.network.request.SearchCriteriaForSaleCars;
import com.calravo.domain.network.response.CarModel;
import com.calravo.domain.network.response.CarsSaleListResponse;
import com.calravo.domain.network.response.DataList;
import com.calravo.domain.network.response.FormModel;
import com.calravo.domain.network.response.Maker;
import com.calravo.domain.network.response.Price;
import com.calravo.domain.network.response.Year;
import com.calravo.network.CarsForSaleRequest;
import com.calravo.showrooms.ShowRoomCarsListFragment;
import com.calravo.utils.AlertDialog;
import com.calravo.utils.AppLogger;
import com.calravo.utils.DataStorage;
import com.calravo.utils.DropdownClickListener;
import com.calravo.utils.Utils;
import com.calravo.utils.ValueSelectedListener;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.PendingRequestListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Extends ScrollFragment and uses its view, listView, swipeView, progress dialog and swipe-refresh
 * hook. It also handles row taps on its own list.
 */
public class CarsForSaleListFragment extends ScrollFragment implements AdapterView.OnItemClickListener {

    /**
     * Built fresh in each onCreateView over the retained items list. Every change to items is
     * followed by notifyDataSetChanged on it.
     */
    private CarsForSaleAdapter adapter;

    /**
     * Sort direction sent as the criteria's order-by value. It is 1 when the sort dialog reports
     * ascending and 0 otherwise, and a new search resets it to 0.
     */
    private int sortAsc = 0;
    /**
     * ID of the chosen sort option (5, 6 or 7 from the sort list), or NO_ORDER_FIELD. With
     * NO_ORDER_FIELD, loadData leaves the criteria's sort column untouched.
     */
    private int orderBy = NO_ORDER_FIELD;
    /**
     * loadData writes orderBy into the criteria only when it is above this value.
     */
    public static final int NO_ORDER_FIELD = -1;
    /**
     * Values of dialogOpen. They are saved under DIALOG_OPEN and switched on during restore to
     * choose which picker to reopen.
     */
    public static final int NO_OPEN_DIALOG = 0;
    public static final int SORT_DIALOG_OPEN = 1;
    public static final int SEARCH_PANEL_OPEN = 2;
    public static final int MAKE_DIALOG_OPEN = 3;
    public static final int COMBO_CLASS_DIALOG_OPEN = 4;
    public static final int COMBO_MODEL_DIALOG_OPEN = 5;
    public static final int COMBO_YEAR_DIALOG_OPEN = 6;
    public static final int COMBO_PRICE_DIALOG_OPEN = 7;

    /**
     * The text shows the chosen name and the tag holds the chosen Integer ID, with 0 standing for
     * any. The tags feed both the search button and the saved state.
     */
    private TextView comboMake, comboClass, comboModel, comboYear, comboPrice;

    /**
     * Hidden while the search panel is showing and shown again when it closes.
     */
    private ImageView searchIcon, sortIcon;

    /**
     * Kept as fields so onSaveInstanceState can read the open picker's current index and
     * onActivityCreated can refill and reopen it. The class and model handlers have their item
     * lists replaced whenever the parent pick changes.
     */
    private DropdownClickListener<FormModel> comboClasslDropdownClickListener;
    private DropdownClickListener<FormModel> sortDropdownClickListener;
    private DropdownClickListener<FormModel> formModelDropdownClickListener;
    private DropdownClickListener<Maker> makerDropdownClickListener;
    private DropdownClickListener<Year> yearDropdownClickListener;
    private DropdownClickListener<Price> priceDropdownClickListener;
    /**
     * Top visible row, recorded when a page arrives so the list can stay in place after rows are
     * appended.
     */
    private int firstVisible;

    /**
     * Rows loaded so far across all pages, in reply order. It lives on the retained instance and
     * is handed to each new adapter; page 1 replaces it and later pages append to it.
     */
    private List<DataList> items = new ArrayList();

    /**
     * 1-based number of the last page requested. Load-more raises it; a new search, a new sort or
     * a refresh sets it back to 1.
     */
    private int page = 1;

    /**
     * Record count from the last reply that carried a list. It is compared with items.size() to
     * decide whether load-more may fetch another page.
     */
    private int totalRecords;
    /**
     * True from loadData until its reply or failure arrives. A reply lost with the activity's stopped
     * SpiceManager leaves it true, so the rebuilt view asks for that page again.
     */
    private boolean loading;
    /**
     * Sent with every request. loadData changes it in place for paging and sorting, so the make,
     * class, model, year and price filters stay in force until the search button replaces the
     * object.
     */
    private SearchCriteriaForSaleCars searchCriteriaForSaleCars = new SearchCriteriaForSaleCars();
    /**
     * Placeholder entry with ID 0, placed first in the class and model lists. Its name is read
     * from resources on each call, so the fragment must be attached at that moment. Picking it
     * sets a combo tag of 0, which the search button turns into no filter.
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
    /**
     * Set by each picker's open callback; a pick or a cancel sets it back to NO_OPEN_DIALOG.
     */
    private int dialogOpen = NO_OPEN_DIALOG;
    /**
     * True while the search panel is showing, so a rebuilt view can show it again.
     */
    private boolean searchOpen = false;

    /**
     * Open callbacks shared by the class, model, year and price pickers; each records its own
     * dialog in dialogOpen. The make handler re-attaches the class callback every time it replaces
     * the class items.
     */
    DropdownClickListener.IconClickListener coboClassOpenDialogListener = new DropdownClickListener.IconClickListener() {
        @Override
        public void onIconClick() {
            Utils.log("class");
            dialogOpen = CarsForSaleListFragment.COMBO_CLASS_DIALOG_OPEN;

        }
    };
    DropdownClickListener.IconClickListener coboModelOpenDialogListener = new DropdownClickListener.IconClickListener() {
        @Override
        public void onIconClick() {
            Utils.log("model");
            dialogOpen = CarsForSaleListFragment.COMBO_MODEL_DIALOG_OPEN;
        }
    };
    DropdownClickListener.IconClickListener coboYearOpenDialogListener = new DropdownClickListener.IconClickListener() {
        @Override
        public void onIconClick() {
            Utils.log("year");
            dialogOpen = CarsForSaleListFragment.COMBO_YEAR_DIALOG_OPEN;
        }
    };
    DropdownClickListener.IconClickListener coboPriceOpenDialogListener = new DropdownClickListener.IconClickListener() {
        @Override
        public void onIconClick() {
            Utils.log("pricce");
            dialogOpen = CarsForSaleListFragment.COMBO_PRICE_DIALOG_OPEN;
        }
    };
    /**
     * Cancel callback for the make, class, model, year and price pickers.
     */
    DropdownClickListener.IconCancelClickListener noOpenDialogListener = new DropdownClickListener.IconCancelClickListener() {
        @Override
        public void onIconClick() {
            Utils.log("close");
            dialogOpen = NO_OPEN_DIALOG;
        }
    };

    /**
     * Default criteria apply, so the first load asks for page 1 with no filters.
     */
    public static CarsForSaleListFragment newInstance() {
        return new CarsForSaleListFragment();
    }

    /**
     * The criteria go into a field, not the arguments Bundle. They are used from the first
     * loadData until the search button replaces them.
     */
    public static CarsForSaleListFragment newInstance(SearchCriteriaForSaleCars searchCriteriaForSaleCars) {
        CarsForSaleListFragment fragment = new CarsForSaleListFragment();
        fragment.setSearchCriteriaForSaleCars(searchCriteriaForSaleCars);
        return fragment;
    }

    /**
     * Empty public constructor, which Android's fragment manager uses when it re-creates
     * fragments.
     */
    public CarsForSaleListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Keeps this instance across configuration changes, and with it items, page, totalRecords
        // and loading; only the views are rebuilt.
        setRetainInstance(true);

        View rootView = inflater.inflate(R.layout.fragment_cars_for_sale, container, false);

        RelativeLayout holder = (RelativeLayout) rootView.findViewById(R.id.carsForSaleListHolder);

        // Puts the inherited list view into this layout's holder. The result of super.onCreateView
        // is not used.
        holder.addView(view);

        // A new adapter over the same items list, so rows kept from a previous view show again at
        // once.
        adapter = new CarsForSaleAdapter(items, getContext());
        listView.setAdapter(adapter);
        adapter.setLoadMoreListener(new CarsForSaleAdapter.LoadMoreListener() {
            public void load() {
                // Fetch the next page only while the server reports more records than are loaded
                // and no page is on its way. With 20 per page and totalRecords 45, pages 1, 2 and
                // 3 are requested, after which items.size() is 45 and loading stops.
                if (totalRecords > items.size() && !loading) {
                    page++;
                    loadData(orderBy, sortAsc);
                }
            }
        });

        adapter.setOpenShowroomListener(new CarsForSaleAdapter.OpenShowroomListener() {
            @Override
            public void open(int customerID, String customerName) {
                // The adapter supplies the showroom owner's customer ID and name. Adding the
                // transaction to the back stack lets Back return here, and commitAllowingStateLoss
                // lets the commit go through even after the activity has saved its state.
                ShowRoomCarsListFragment fragment = ShowRoomCarsListFragment.newInstance(customerID, customerName);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(
                        CalraVoApplication.getEnterAnimation(), CalraVoApplication.getExitAnimation(),
                        CalraVoApplication.getPopEnterAnimation(), CalraVoApplication.getPopExitAnimation());
                transaction.replace(R.id.contentFrame, fragment);
                transaction.addToBackStack(CarForSaleDetailsFragment.class.getName());
                transaction.commitAllowingStateLoss();
            }
        });

        try {

            listView.setOnItemClickListener(this);
            // A view rebuilt over kept items (after rotation, or back from details) shows them as
            // they are; only a first view, or one whose page never arrived, loads.
            if (items.isEmpty() || loading)
                loadData(orderBy, sortAsc);

            // Captured as finals for the click handlers below. The back and cancel buttons swap
            // visibility with the search panel.
            final LinearLayout searchPanel = (LinearLayout) rootView.findViewById(R.id.search_panel);
            final ImageView backButton = (ImageView) rootView.findViewById(R.id.back_button);
            sortIcon = (ImageView) rootView.findViewById(R.id.sort_icon);
            searchIcon = (ImageView) rootView.findViewById(R.id.search_icon);
            TextView searchButton = (TextView) rootView.findViewById(R.id.search_button);
            final TextView cancelButton = (TextView) rootView.findViewById(R.id.cancel_button);
            comboMake = (TextView) rootView.findViewById(R.id.comboMake);
            comboClass = (TextView) rootView.findViewById(R.id.comboClass);
            comboModel = (TextView) rootView.findViewById(R.id.comboModel);
            comboYear = (TextView) rootView.findViewById(R.id.comboYear);
            comboPrice = (TextView) rootView.findViewById(R.id.comboPrice);

            // Every picker starts at 0 (any); onActivityCreated may overwrite these values from
            // saved state.
            comboMake.setTag(0);
            comboClass.setTag(0);
            comboModel.setTag(0);
            comboYear.setTag(0);
            comboPrice.setTag(0);

            searchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchPanel.setVisibility(View.GONE);
                    searchIcon.setVisibility(View.VISIBLE);
                    sortIcon.setVisibility(View.VISIBLE);
                    backButton.setVisibility(View.VISIBLE);
                    cancelButton.setVisibility(View.GONE);
                    // Builds fresh criteria from the tags and turns each 0 into null. One chosen
                    // year fills both ends of the year range, and the price tag becomes the upper
                    // price bound with a lower bound of 0. Example: a make tag of 12 with all
                    // other tags 0 gives makeID 12, priceFrom 0 and null for every other filter.
                    searchCriteriaForSaleCars = new SearchCriteriaForSaleCars()
                            .withMakeID(((Integer) comboMake.getTag() != 0 ? (Integer) comboMake.getTag() : null))
                            .withClassID(((Integer) comboClass.getTag() != 0 ? (Integer) comboClass.getTag() : null))
                            .withModelID(((Integer) comboModel.getTag() != 0 ? (Integer) comboModel.getTag() : null))
                            .withYearFrom(((Integer) comboYear.getTag() != 0 ? (Integer) comboYear.getTag() : null))
                            .withYearTo(((Integer) comboYear.getTag() != 0 ? (Integer) comboYear.getTag() : null))
                            .withPriceFrom(0)
                            .withPriceTo(((Integer) comboPrice.getTag()) != 0
                                    ? ((Integer) comboPrice.getTag()) : null);
                    // Resets paging and sort, and empties the list at once so old rows disappear
                    // before the new page 1 arrives. Because the criteria object is new, no
                    // earlier sort column carries over.
                    page = 1;
                    items.clear();
                    adapter.notifyDataSetChanged();
                    orderBy = CarsForSaleListFragment.NO_ORDER_FIELD;
                    sortAsc = 0;
                    dialogOpen = CarsForSaleListFragment.NO_OPEN_DIALOG;
                    loadData(orderBy, sortAsc);
                    searchPanel.setVisibility(View.GONE);
                    searchOpen = false;
                }
            });
            // Shows the panel and hides the icons and back button. searchOpen lets a rebuilt view
            // show the panel again.
            searchIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchPanel.setVisibility(View.VISIBLE);
                    searchIcon.setVisibility(View.GONE);
                    sortIcon.setVisibility(View.GONE);
                    backButton.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.VISIBLE);
                    searchOpen = true;
                }
            });
            // Hides the panel without touching the criteria or the picker tags. Picks made since
            // the last search stay on the pickers but are not applied.
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchPanel.setVisibility(View.GONE);
                    searchIcon.setVisibility(View.VISIBLE);
                    sortIcon.setVisibility(View.VISIBLE);
                    backButton.setVisibility(View.VISIBLE);
                    cancelButton.setVisibility(View.GONE);
                    dialogOpen = CarsForSaleListFragment.NO_OPEN_DIALOG;
                    searchOpen = false;
                }
            });


            // Sort options for year, price and mileage. The chosen option's ID becomes orderBy and
            // is sent as the sort column.
            List<FormModel> sortValues = new ArrayList<FormModel>(3);
            sortValues.add(new SortValues(5, getString(R.string.year), null));
            sortValues.add(new SortValues(6, getString(R.string.price), null));
            sortValues.add(new SortValues(7, getString(R.string.mileage_km), null));

            sortDropdownClickListener = new DropdownClickListener<FormModel>(getContext(), R.string.sort_by, sortValues, true, new ValueSelectedListener() {
                @Override
                public void onValueSelected(FormModel item, boolean sortAsc) {
                    // Keeps the filters and moves to page 1 with the new column and direction.
                    // Items are not cleared here; the page 1 reply replaces them.
                    dialogOpen = CarsForSaleListFragment.NO_OPEN_DIALOG;
                    CarsForSaleListFragment.this.sortAsc = sortAsc ? 1 : 0;
                    CarsForSaleListFragment.this.orderBy = item.getID();
                    CarsForSaleListFragment.this.page = 1;
                    loadData(CarsForSaleListFragment.this.orderBy, CarsForSaleListFragment.this.sortAsc);
                }
            }, new DropdownClickListener.IconClickListener() {
                @Override
                public void onIconClick() {
                    dialogOpen = SORT_DIALOG_OPEN;
                }
            }, new DropdownClickListener.IconCancelClickListener() {
                @Override
                public void onIconClick() {
                    dialogOpen = NO_OPEN_DIALOG;
                }
            });
            sortIcon.setOnClickListener(sortDropdownClickListener);

            // The make list is read from DataStorage's shared sale-car lookup data when the view
            // is built.
            makerDropdownClickListener = new DropdownClickListener<Maker>(getContext(), R.string.make, DataStorage.saleCarsSettings.getSaleCarsLookupData().getMakers(), false, new ValueSelectedListener() {
                @Override
                public void onValueSelected(FormModel item, boolean sortAsc) {
                    // A new make resets class and model to any, because those picks belonged to
                    // the previous make.
                    comboMake.setText(item.getName().trim());
                    comboMake.setTag(item.getID());
                    comboClass.setText(R.string.any);
                    comboClass.setTag(0);
                    comboModel.setText(R.string.any);
                    comboModel.setTag(0);
                    dialogOpen = NO_OPEN_DIALOG;

                    // Rebuilds the class list as any followed by each class whose parent ID equals
                    // the picked make's ID. Picking any (ID 0) leaves only any. Example: make 12
                    // keeps the classes whose parent is 12.
                    List<FormModel> filteredClasses = new ArrayList<FormModel>();
                    filteredClasses.add(any);
                    for (com.calravo.domain.network.response.Class clazz : DataStorage.saleCarsSettings.getSaleCarsLookupData().getClasses()) {
                        if (clazz.getParentID().equals(item.getID()) && item.getID() != 0)
                            filteredClasses.add(clazz);
                    }
                    // Swaps the class handler's items and re-attaches its callbacks and click
                    // listener to the class combo.
                    comboClasslDropdownClickListener.setItems(filteredClasses);
                    comboClasslDropdownClickListener.setIconCancelClickListener(noOpenDialogListener);
                    comboClasslDropdownClickListener.setIconClickListener(coboClassOpenDialogListener);
                    comboClass.setOnClickListener(comboClasslDropdownClickListener);
                }
            }, new DropdownClickListener.IconClickListener() {
                @Override
                public void onIconClick() {
                    dialogOpen = MAKE_DIALOG_OPEN;
                }
            },
                    noOpenDialogListener);
            comboMake.setOnClickListener(makerDropdownClickListener);

            List<FormModel> classes = new ArrayList();
            classes.add(any);

            // Created after the make handler but before the user can pick a make, so the make
            // handler's reference to this field is already set whenever its callback runs.
            comboClasslDropdownClickListener = new DropdownClickListener<FormModel>(getContext(), R.string.clazz, classes, new ValueSelectedListener() {
                @Override
                public void onValueSelected(FormModel item, boolean sortAsc) {
                    // A new class resets the model to any. The model list is rebuilt with the same
                    // parent match the make handler uses for classes.
                    comboClass.setText(item.getName().trim());
                    comboClass.setTag(item.getID());
                    comboModel.setText(R.string.any);
                    comboModel.setTag(0);
                    dialogOpen = NO_OPEN_DIALOG;
                    List<FormModel> filteredModels = new ArrayList();
                    filteredModels.add(any);
                    for (CarModel model : DataStorage.saleCarsSettings.getSaleCarsLookupData().getCarModels()) {
                        if (model.getParentID().equals(item.getID()) && item.getID() != 0)
                            filteredModels.add(model);
                    }
                    // formModelDropdownClickListener is assigned further down, before any class
                    // pick can happen.
                    formModelDropdownClickListener.setItems(filteredModels);

                    comboModel.setOnClickListener(formModelDropdownClickListener);
                }
            });
            comboClasslDropdownClickListener.setIconCancelClickListener(noOpenDialogListener);
            comboClasslDropdownClickListener.setIconClickListener(coboClassOpenDialogListener);
            comboClass.setOnClickListener(comboClasslDropdownClickListener);

            // Holds only any until a class is picked.
            List<FormModel> models = new ArrayList();
            models.add(any);

            formModelDropdownClickListener = new DropdownClickListener<FormModel>(getContext(), R.string.model, models, new ValueSelectedListener() {
                @Override
                public void onValueSelected(FormModel item, boolean sortAsc) {
                    comboModel.setText(item.getName().trim());
                    comboModel.setTag(item.getID());
                    dialogOpen = NO_OPEN_DIALOG;
                }
            });
            formModelDropdownClickListener.setIconClickListener(coboModelOpenDialogListener);
            formModelDropdownClickListener.setIconCancelClickListener(noOpenDialogListener);
            comboModel.setOnClickListener(formModelDropdownClickListener);

            // Sorts the shared lookup list in place, newest year first by numeric value, so every
            // other user of DataStorage sees this order. A name that does not parse as an integer
            // counts as the lowest year and goes last.
            Collections.sort(DataStorage.saleCarsSettings.getSaleCarsLookupData().getYears(), new Comparator<Year>() {
                public int compare(Year lhs, Year rhs) {
                    int result = 1;
                    int ly = Integer.MIN_VALUE, ry = Integer.MIN_VALUE;
                    try {
                        ly = Integer.parseInt(lhs.getName());
                    } catch (Exception e) {
                    }
                    try {
                        ry = Integer.parseInt(rhs.getName());
                    } catch (Exception e) {
                    }
                    // Example: the names 2019 and 2015 give -1, so 2019 comes first; equal numbers
                    // give 0.
                    if (ly > ry)
                        result = -1;
                    else if (ly < ry)
                        result = 1;
                    else result = 0;
                    return result;
                }
            });

            // Uses the list sorted just above, so years show newest first. The tag stores the
            // picked year's ID, not its name.
            yearDropdownClickListener = new DropdownClickListener<Year>(getContext(),
                    R.string.year,
                    DataStorage.saleCarsSettings.getSaleCarsLookupData().getYears(), new ValueSelectedListener() {
                @Override
                public void onValueSelected(FormModel item, boolean sortAsc) {
                    comboYear.setText(item.getName().trim());
                    comboYear.setTag(item.getID());
                    dialogOpen = NO_OPEN_DIALOG;
                }
            }
            );
            yearDropdownClickListener.setIconCancelClickListener(noOpenDialogListener);
            yearDropdownClickListener.setIconClickListener(coboYearOpenDialogListener);
            comboYear.setOnClickListener(yearDropdownClickListener);

            // The tag stores the picked price's ID, which the search button later sends as
            // priceTo.
            priceDropdownClickListener = new DropdownClickListener<Price>(getContext(), R.string.price, DataStorage.saleCarsSettings.getSaleCarsLookupData().getPrices(), new ValueSelectedListener() {
                @Override
                public void onValueSelected(FormModel item, boolean sortAsc) {
                    comboPrice.setText(item.getName().trim());
                    comboPrice.setTag(item.getID());
                    dialogOpen = NO_OPEN_DIALOG;
                }
            });
            priceDropdownClickListener.setIconCancelClickListener(noOpenDialogListener);
            priceDropdownClickListener.setIconClickListener(coboPriceOpenDialogListener);
            comboPrice.setOnClickListener(priceDropdownClickListener);


        } catch (Exception e) {
            // An exception during setup stops the remaining wiring and is only logged; the root
            // view is still returned.
            Log.d("CalraVo application", e.getMessage());
        }

        return rootView;
    }

    /**
     * Sends one page request, where orderBy is the sort column ID and order is the direction flag.
     * The page, a page size of 20 and those values are written into the shared criteria before
     * sending. The progress dialog and loading are set first, and the success and failure handlers
     * clear both.
     */
    private void loadData(int orderBy, int order) {
        getDialog().show();
        loading = true;
        searchCriteriaForSaleCars.withOrderBy(order);
        searchCriteriaForSaleCars.withPageSize(20);
        // With NO_ORDER_FIELD, the criteria keep whatever sort column they already hold.
        if (orderBy > NO_ORDER_FIELD)
            searchCriteriaForSaleCars.withSortByColumn(orderBy);
        searchCriteriaForSaleCars.withPageNo(page);

        // getActivity must be a ContentHolderActivity with a SpiceManager. The listener runs on
        // reply and touches this fragment's listView, swipeView and items.
        try {
            ((ContentHolderActivity) getActivity()).getSpiceManager().execute(
                    new CarsForSaleRequest(
                            new CarsSaleListRequest()
                                    .withModeOfLanguage(CalraVoApplication.language)
                                    .withSearchCriteriaForSaleCars(searchCriteriaForSaleCars)
                    ),
                    new PendingRequestListener<CarsSaleListResponse>() {

                        @Override
                        public void onRequestNotFound() {
                            // Only hides the progress dialog; loading, page and the list stay as
                            // they are.
                            getDialog().dismiss();
                        }

                        @Override
                        public void onRequestFailure(SpiceException spiceException) {
                            // The page that failed is asked for again by the next load-more.
                            loading = false;
                            if (page > 1)
                                page--;
                            getDialog().dismiss();
                            // Stops the pull-to-refresh spinner in case onSwipeRefresh started
                            // this load.
                            swipeView.setRefreshing(false);
                            showErrorMessage(R.string.general_error_message);
                        }

                        @Override
                        public void onRequestSuccess(final CarsSaleListResponse carsSaleListResponse) {
                            loading = false;


                            // Page 1 replaces the list, which covers a new search, a new sort and
                            // a refresh.
                            if (page == 1)
                                items.clear();

                            // A reply without a list leaves items and totalRecords unchanged, so
                            // load-more keeps deciding on the earlier count.
                            if (carsSaleListResponse.getSaleCarsInfo().getDataList() != null) {
                                items.addAll(carsSaleListResponse.getSaleCarsInfo().getDataList());
                                totalRecords = carsSaleListResponse.getSaleCarsInfo().getTotalRecords();
                            }
                            firstVisible = listView.getFirstVisiblePosition();
                            adapter.notifyDataSetChanged();
                            getDialog().dismiss();
                            swipeView.setRefreshing(false);
                            // Page 1 scrolls to the top. Later pages stay at firstVisible, the
                            // row shown when the page arrived.
                            if (page == 1)
                                listView.setSelection(0);
                            else
                                listView.setSelection(firstVisible);

                            // The no-records alert shows only when the list is empty after this
                            // reply; an empty later page on top of earlier rows shows nothing.
                            if (items.size() == 0) {
                                new AlertDialog.Builder(getContext())
                                        .setTitle(R.string.app_name)
                                        .setMessage(R.string.noRecordsFound)
                                        .setPositiveButton(R.string.ok, null)
                                        .show();
                            }
                        }
                    });
        } catch (Exception e) {
            Log.d("CalraVo application", e.getMessage());
        }
    }

    /**
     * A tag that was never set reads as 0, meaning any. A tag that is not an Integer fails the
     * cast.
     */
    private int getInt(Object tag) {
        return (tag != null ? (Integer) tag : 0);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the picker names and IDs, the sort and the open dialog, so onActivityCreated can
        // rebuild the search UI. The rows themselves are not saved here; they stay on the retained
        // instance.
        outState.putInt("FIRST_VISIBLE", listView.getFirstVisiblePosition());

        outState.putInt("DIALOG_OPEN", dialogOpen);

        outState.putString("MAKE_VAL", comboMake.getText().toString());
        outState.putInt("MAKE_ID", getInt(comboMake.getTag()));

        outState.putString("CLASS_VAL", comboClass.getText().toString());
        outState.putInt("CLASS_ID", getInt(comboClass.getTag()));

        outState.putString("MODEL_VAL", comboModel.getText().toString());
        outState.putInt("MODEL_ID", getInt(comboModel.getTag()));

        outState.putString("YEAR_VAL", comboYear.getText().toString());
        outState.putInt("YEAR_ID", getInt(comboYear.getTag()));

        outState.putString("PRICE_VAL", comboPrice.getText().toString());
        outState.putInt("PRICE_ID", getInt(comboPrice.getTag()));

        outState.putInt("SORT_DIR", sortAsc);
        outState.putInt("SORT_FIELD", orderBy);

        outState.putBoolean("SEARCH_OPEN", searchOpen);

        // Stays -1 when no picker dialog is open; otherwise it is the open picker's current item
        // index.
        int selectedIndex = -1;
        switch (dialogOpen) {
            case SORT_DIALOG_OPEN:
                selectedIndex = sortDropdownClickListener.getCurrentItem();
                break;
            case MAKE_DIALOG_OPEN:
                selectedIndex = makerDropdownClickListener.getCurrentItem();
                break;
            case COMBO_CLASS_DIALOG_OPEN:
                selectedIndex = comboClasslDropdownClickListener.getCurrentItem();
                break;
            case COMBO_MODEL_DIALOG_OPEN:
                selectedIndex = formModelDropdownClickListener.getCurrentItem();
                break;
            case COMBO_YEAR_DIALOG_OPEN:
                selectedIndex = yearDropdownClickListener.getCurrentItem();
                break;
            case COMBO_PRICE_DIALOG_OPEN:
                selectedIndex = priceDropdownClickListener.getCurrentItem();
                break;
        }
        outState.putInt("INDEX_SELECTED", selectedIndex);


        // Stored on the field as well; onRequestSuccess reads the list's own position again.
        firstVisible = outState.getInt("FIRST_VISIBLE");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so the combos and handlers already exist. It restores the picks
        // first, then refills the class and model lists from the saved make and class IDs, and
        // only then reopens a panel or dialog, so a reopened class or model dialog shows the
        // filtered list.
        if (savedInstanceState != null) {

            comboMake.setText(savedInstanceState.getString("MAKE_VAL"));
            comboMake.setTag(savedInstanceState.getInt("MAKE_ID"));

            comboClass.setText(savedInstanceState.getString("CLASS_VAL"));
            comboClass.setTag(savedInstanceState.getInt("CLASS_ID"));

            comboModel.setText(savedInstanceState.getString("MODEL_VAL"));
            comboModel.setTag(savedInstanceState.getInt("MODEL_ID"));

            comboYear.setText(savedInstanceState.getString("YEAR_VAL"));
            comboYear.setTag(savedInstanceState.getInt("YEAR_ID"));

            comboPrice.setText(savedInstanceState.getString("PRICE_VAL"));
            comboPrice.setTag(savedInstanceState.getInt("PRICE_ID"));

            sortAsc = savedInstanceState.getInt("SORT_DIR");
            orderBy = savedInstanceState.getInt("SORT_FIELD");

            // Each handler is also given its saved ID through selectItemInDialog.
            makerDropdownClickListener.selectItemInDialog(savedInstanceState.getInt("MAKE_ID"));

            List<FormModel> filteredClasses = new ArrayList<FormModel>();
            filteredClasses.add(any);
            for (com.calravo.domain.network.response.Class clazz : DataStorage.saleCarsSettings.getSaleCarsLookupData().getClasses()) {
                // The saved int is boxed to an Integer for equals. A saved make of 0 leaves only
                // any.
                if (clazz.getParentID().equals(savedInstanceState.getInt("MAKE_ID")) && savedInstanceState.getInt("MAKE_ID") != 0)
                    filteredClasses.add(clazz);
            }
            comboClasslDropdownClickListener.setItems(filteredClasses);
            comboClasslDropdownClickListener.selectItemInDialog(savedInstanceState.getInt("CLASS_ID"));


            List<FormModel> filteredModels = new ArrayList();
            filteredModels.add(any);
            for (CarModel model : DataStorage.saleCarsSettings.getSaleCarsLookupData().getCarModels()) {
                if (model.getParentID().equals(savedInstanceState.getInt("CLASS_ID")) && savedInstanceState.getInt("CLASS_ID") != 0)
                    filteredModels.add(model);
            }
            formModelDropdownClickListener.setItems(filteredModels);
            formModelDropdownClickListener.selectItemInDialog(savedInstanceState.getInt("MODEL_ID"));

            // Falls back to NO_OPEN_DIALOG when the key is absent.
            dialogOpen = savedInstanceState.getInt("DIALOG_OPEN", NO_OPEN_DIALOG);

            searchOpen = savedInstanceState.getBoolean("SEARCH_OPEN", false);
            // The search icon's click handler shows the panel again and sets searchOpen.
            if (searchOpen)
                searchIcon.callOnClick();

            // Each case clicks the picker's view to open its dialog as a user tap would, then
            // restores the saved index. With NO_OPEN_DIALOG, nothing opens.
            int index_selected = savedInstanceState.getInt("INDEX_SELECTED");
            switch (dialogOpen) {
                case SORT_DIALOG_OPEN:
                    sortIcon.callOnClick();
                    sortDropdownClickListener.setCurrentItem(index_selected);
                    break;
                case SEARCH_PANEL_OPEN:
                    searchIcon.callOnClick();
                    break;
                case MAKE_DIALOG_OPEN:
                    comboMake.callOnClick();
                    makerDropdownClickListener.setCurrentItem(index_selected);
                    break;
                case COMBO_CLASS_DIALOG_OPEN:
                    comboClass.callOnClick();
                    comboClasslDropdownClickListener.setCurrentItem(index_selected);
                    break;
                case COMBO_MODEL_DIALOG_OPEN:
                    comboModel.callOnClick();
                    formModelDropdownClickListener.setCurrentItem(index_selected);
                    break;
                case COMBO_YEAR_DIALOG_OPEN:
                    comboYear.callOnClick();
                    yearDropdownClickListener.setCurrentItem(index_selected);
                    break;
                case COMBO_PRICE_DIALOG_OPEN:
                    comboPrice.callOnClick();
                    priceDropdownClickListener.setCurrentItem(index_selected);
                    break;
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from a details screen, so a set share link
        // opens its details each time.
        loadGoogleAnalyticLinkPage();
        CalraVoApplication.getAplication().sendScreenName("Cars For Sale Screen");
        loadCarDetailsForShareAds();
        // The flag is cleared after the message shows, so the message appears once each time the
        // flag is set.
        if (CalraVoApplication.showNotAvailableMessage) {
            showErrorMessage(R.string.car_not_abailable);
            CalraVoApplication.showNotAvailableMessage = false;
        }
    }

    /**
     * We have a parameter, show an ad detail.
     */
    public void loadCarDetailsForShareAds() {

        String shareLink = CalraVoApplication.getShareAdsLink();
        AppLogger.log("loadCarDetails shareLink = " + shareLink);
        // Only a non-null, non-empty link opens the details fragment. Here that fragment gets no
        // arguments, unlike in onItemClick.
        if (shareLink != null && !shareLink.isEmpty()) {
            CarForSaleDetailsFragment detailCarFragment = new CarForSaleDetailsFragment();
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(
                    CalraVoApplication.getEnterAnimation(), CalraVoApplication.getExitAnimation(),
                    CalraVoApplication.getPopEnterAnimation(), CalraVoApplication.getPopExitAnimation());
            transaction.replace(R.id.contentFrame, detailCarFragment);
            transaction.addToBackStack(CarForSaleDetailsFragment.class.getName());
            transaction.commitAllowingStateLoss();
        }
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CarForSaleDetailsFragment fragment = new CarForSaleDetailsFragment();
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(
                CalraVoApplication.getEnterAnimation(), CalraVoApplication.getExitAnimation(),
                CalraVoApplication.getPopEnterAnimation(), CalraVoApplication.getPopExitAnimation());
        Bundle bundle = new Bundle();
        // The tapped position is used directly as an index into items. The record and seller IDs,
        // plus a title built from the car's flags, go to the details fragment.
        DataList car = items.get(position);

        bundle.putInt("ID", car.getRecordID());
        bundle.putInt("SELLERID", car.getSellerID());

        StringBuffer title = new StringBuffer();
        // A seller value of 4 gives the personal label and any other value gives the showroom
        // label. A mileage string of 0 adds brand new, and a sold car adds sold, all joined by " -
        // ". Example: seller 4, mileage "0" and sold gives personal - brand new - sold in the
        // current language.
        if (car.getSeller() != 4) title.append(getString(R.string.showroom));
        else title.append(getString(R.string.personal));
        if (car.getMileage().equalsIgnoreCase("0")) {
            if (title.length() > 0) title.append(" - ");
            title.append(getString(R.string.brandnew));
        }
        if (car.getIsSOLD()) {
            if (title.length() > 0) title.append(" - ");
            title.append(getString(R.string.sold));
        }
        bundle.putString("TITLE", title.toString());
        fragment.setArguments(bundle);
        transaction.replace(R.id.contentFrame, fragment);
        transaction.addToBackStack(CarForSaleDetailsFragment.class.getName());
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onSwipeRefresh() {
        // Reloads page 1 with the current filters and sort. The old rows stay until the reply
        // replaces them.
        page = 1;
        loadData(orderBy, sortAsc);
    }

    public void setSearchCriteriaForSaleCars(SearchCriteriaForSaleCars searchCriteriaForSaleCars) {
        // Replaces the criteria used by the next loadData, which then writes paging and sort into
        // the new object.
        this.searchCriteriaForSaleCars = searchCriteriaForSaleCars;
    }

    /**
     * Plain FormModel for the sort options; every shown use passes null as the parent.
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
}
