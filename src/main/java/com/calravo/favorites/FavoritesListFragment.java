/*
 * Shows the cars the user has marked as favorite, whose record IDs are kept as strings in the
 * "favorite" string set of the private "favorite" preferences file. loadData sends those IDs in
 * one RoboSpice request and fills the items list that the CarsForSaleAdapter displays. The edit
 * button toggles a remove mode in the adapter; a remove tap stores the car's ID in removeId and
 * opens a confirmation dialog whose yes branch drops that ID from preferences and the car from the
 * list. Tapping a row or a showroom link replaces the content frame with a details or showroom
 * fragment.
 */
package com.calravo.favorites;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.calravo.ContentHolderActivity;
import com.calravo.KuwaitFragment;
import com.calravo.CalraVoApplication;
import com.calravo.R;
import com.calravo.carsForSale.CarForSaleDetailsFragment;
import com.calravo.carsForSale.CarsForSaleAdapter;
import com.calravo.domain.network.request.FavoritesRequest;
import com.calravo.domain.network.response.CarsSaleListResponse;
import com.calravo.domain.network.response.DataList;
import com.calravo.domain.network.response.FormModel;
import com.calravo.network.GetFavoritesListRequest;
import com.calravo.showrooms.ShowRoomCarsListFragment;
import com.calravo.utils.AlertDialog;
import com.calravo.utils.Utils;
import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.PendingRequestListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FavoritesListFragment extends KuwaitFragment implements AdapterView.OnItemClickListener {

    public static final int NO_ORDER_FIELD = -1;
    /**
     * The adapter is built over this same list object, so it must be changed in place with clear,
     * addAll and remove followed by notifyDataSetChanged, never reassigned.
     */
    private List<DataList> items = new ArrayList<>();
    private CarsForSaleAdapter adapter;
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
    private TextView edit;
    /**
     * True while remove mode is on; the edit listener flips it, and onSaveInstanceState and
     * onActivityCreated carry it across recreation.
     */
    private boolean removeEnabled = false;
    private SharedPreferences sharedPref;
    /**
     * Written by the remove listener just before the dialog opens and read by the dialog's yes
     * branch, since a single dialog listener serves every row.
     */
    private int removeId;
    private int totalRecords;

    public FavoritesListFragment() {
    }

    public static FavoritesListFragment newInstance() {
        return new FavoritesListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Keeps this instance, with its items and flags, across configuration changes, yet
        // onCreateView still runs again, rebuilding the adapter over the same list and calling
        // loadData again.
        setRetainInstance(true);

        View rootView = inflater.inflate(R.layout.fragment_favorites_cars_list, container, false);
        sharedPref = getActivity().getSharedPreferences("favorite", Context.MODE_PRIVATE);

        ListView list = (ListView) rootView.findViewById(R.id.favorites_list);
        list.setOnItemClickListener(this);

        edit = (TextView) rootView.findViewById(R.id.edit_button);
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label shows the action the next tap will take, so entering remove mode turns
                // it into a red cancel label and leaving it restores the white edit label.
                if (removeEnabled) {
                    edit.setText(R.string.edit);
                    edit.setTextColor(Color.WHITE);
                } else {
                    edit.setText(R.string.cancel);
                    edit.setTextColor(Color.RED);
                }
                // The adapter gets the new state before the flag flips; both steps must run
                // together so that the adapter's mode and removeEnabled stay equal.
                adapter.setFavorites(!removeEnabled);
                adapter.notifyDataSetChanged();
                removeEnabled = !removeEnabled;
            }
        });

        adapter = new CarsForSaleAdapter(items, getContext());
        list.setAdapter(adapter);
        adapter.setOpenShowroomListener(new CarsForSaleAdapter.OpenShowroomListener() {
            @Override
            public void open(int sellerId, String name) {
                ShowRoomCarsListFragment fragment = ShowRoomCarsListFragment.newInstance(sellerId, name);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(CalraVoApplication.getEnterAnimation(), CalraVoApplication.getExitAnimation(), CalraVoApplication.getPopEnterAnimation(), CalraVoApplication.getPopExitAnimation());
                transaction.replace(R.id.contentFrame, fragment);
                transaction.addToBackStack(CarForSaleDetailsFragment.class.getName());
                // Lets the transaction run even after the activity has saved its state, with the
                // transaction lost if that state is later restored.
                transaction.commitAllowingStateLoss();
            }
        });

        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    // Only the yes-button id acts; any other value, such as the no button's,
                    // leaves preferences and the list untouched.
                    case R.id.dialogButtonYes:
                        SharedPreferences.Editor editor = sharedPref.edit();
                        // The set returned by getStringSet must not be modified, so the ID is
                        // removed from a fresh HashSet copy that is then written back.
                        Set<String> original = sharedPref.getStringSet("favorite", null);

                        if (original != null) {
                            Set<String> favorites = new HashSet<String>();
                            favorites.addAll(original);

                            favorites.remove(String.valueOf(removeId));
                            editor.putStringSet("favorite", favorites);
                        }

                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background, so a following loadData already sees the removal.
                        editor.apply();
                        // Removes only the first car whose record ID matches; the break is needed
                        // because continuing the for-each after remove would throw
                        // ConcurrentModificationException.
                        for(DataList item: items) {
                            if(item.getRecordID() == removeId) {
                                items.remove(item);
                                break;
                            }
                        }
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        };

        // Built once and shared by every remove tap; the row being removed is passed only through
        // removeId.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.app_name)
                .setMessage(R.string.removeFromFavoritesQuestion)
                .setPositiveButton(R.string.yes, dialogClickListener)
                .setNegativeButton(R.string.no, dialogClickListener);
        adapter.setRemoveClickListener(new CarsForSaleAdapter.RemoveClickListener() {
            @Override
            public void onRemove(int id) {
                removeId = id;
                builder.show();
            }
        });

        loadData();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadGoogleAnalyticLinkPage();

        CalraVoApplication.getAplication().sendScreenName("Favorites - Cars For Sale Screen");

    }

    /**
     * Joins the stored IDs with a trailing comma after each, so the set {"12"} becomes "12," and
     * two IDs come out in the set's own iteration order. A null set skips the request and only
     * dismisses the progress dialog, while an empty set still sends a request with an empty ID
     * string.
     */
    private void loadData() {

        Set<String> stringSet = sharedPref.getStringSet("favorite", null);
        if (stringSet != null) {
            Utils.log("Shared prefs: " + stringSet);
            StringBuilder ids = new StringBuilder();
            for (String id : stringSet) {
                ids.append(id + ",");
            }
            getDialog().show();

            SpiceManager spiceManager = ((ContentHolderActivity) getActivity()).getSpiceManager();
            spiceManager.execute(new GetFavoritesListRequest(new FavoritesRequest().withModeOfLanguage(CalraVoApplication.language).withFavoritesRecordIDs(ids.toString())), new PendingRequestListener<CarsSaleListResponse>() {
                @Override
                public void onRequestNotFound() {
                    // Every outcome dismisses the progress dialog shown above; failure keeps the
                    // current items.
                    getDialog().dismiss();

                }

                @Override
                public void onRequestFailure(SpiceException spiceException) {
                    getDialog().dismiss();

                }

                @Override
                public void onRequestSuccess(CarsSaleListResponse carsSaleListResponse) {

                    // A success replaces the whole list rather than appending, so a reload never
                    // duplicates rows.
                    items.clear();
                    items.addAll(carsSaleListResponse.getSaleCarsInfo().getDataList());
                    totalRecords = carsSaleListResponse.getSaleCarsInfo().getTotalRecords();
                    adapter.notifyDataSetChanged();

                    getDialog().dismiss();

                }
            });
        } else {
            getDialog().dismiss();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Sends the car's record ID, seller ID and a title to the details screen. The title begins
        // with the personal label when the seller value is 4 and the showroom label otherwise,
        // then adds the brand-new label when mileage is the string "0" and the sold label when the
        // car is sold, joined by " - ". A seller value of 4 with mileage "0" on a sold car gives
        // personal, brand new and sold in that order.
        CarForSaleDetailsFragment carForSaleDetailsFragment = new CarForSaleDetailsFragment();
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(CalraVoApplication.getEnterAnimation(), CalraVoApplication.getExitAnimation(), CalraVoApplication.getPopEnterAnimation(), CalraVoApplication.getPopExitAnimation());
        Bundle args = new Bundle();
        DataList car = items.get(i);
        args.putInt("ID", car.getRecordID());
        args.putInt("SELLERID", car.getSellerID());
        StringBuffer title = new StringBuffer();
        if (car.getSeller() != 4) {
            title.append(getString(R.string.showroom));
        } else {
            title.append(getString(R.string.personal));
        }
        if (car.getMileage().equalsIgnoreCase("0")) {
            if (title.length() > 0) {
                title.append(" - ");
            }
            title.append(getString(R.string.brandnew));
        }
        if(car.getIsSOLD()){
            if(title.length()>0)
                title.append(" - ");
            title.append(getString(R.string.sold));
        }
        args.putString("TITLE", title.toString());
        carForSaleDetailsFragment.setArguments(args);
        transaction.replace(R.id.contentFrame, carForSaleDetailsFragment);
        transaction.addToBackStack(CarForSaleDetailsFragment.class.getName());
        transaction.commitAllowingStateLoss();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores only the remove-mode flag; the list itself is kept by the retained instance and
        // reloaded by loadData.
        outState.putBoolean("EDIT_OPEN", removeEnabled);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            // Pre-invert the flag so the simulated click restores the saved edit state
            removeEnabled = !savedInstanceState.getBoolean("EDIT_OPEN");
            // The edit view exists here because onCreateView runs before this callback; with a
            // saved true, the flag becomes false, and the simulated click sets the cancel label,
            // puts the adapter in remove mode and flips the flag back to true.
            edit.callOnClick();
        }
    }
}
