/*
 * Shows up to three saved car-search notifications as tabs and the car listings each one matched.
 * The device token from preferences drives loadNotif, which stores the server's notification list
 * and relabels the tabs. configureButtons then picks the entry whose tab order equals
 * selectedGroup, swaps the define button for edit/delete/on-off, and starts loadData, which pages
 * results 20 at a time into the items list shared with the adapter. Delete and enable/disable post
 * to the same endpoint and, on a positive result, rerun loadNotif so the whole chain refreshes.
 * Tab clicks change selectedGroup and rerun configureButtons; list clicks open the car's details
 * and mark it read.
 */
package com.calravo.notifications;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.calravo.KuwaitFragment;
import com.calravo.CalraVoApplication;
import com.calravo.R;
import com.calravo.carsForSale.CarForSaleDetailsFragment;
import com.calravo.carsForSale.CarsForSaleAdapter;
import com.calravo.domain.network.request.notifications.NotificationRequest;
import com.calravo.domain.network.request.notifications.UserNotification;
import com.calravo.domain.network.response.CarsSaleListResponse;
import com.calravo.domain.network.response.DataList;
import com.calravo.domain.network.response.SaleCarsSettings;
import com.calravo.domain.network.response.UserNotifications;
import com.calravo.network.EmptyResponseListener;
import com.calravo.network.GenericRequest;
import com.calravo.showrooms.ShowRoomCarsListFragment;
import com.calravo.utils.AlertDialog;
import com.calravo.utils.Utils;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.PendingRequestListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as item-click listener for the results list, opening a car's details, and as click listener
 * for the three segment radio buttons, switching tabs.
 */
public class NotificationsListFragment extends KuwaitFragment implements AdapterView.OnItemClickListener , View.OnClickListener {

    /**
     * One-based page of results for the selected notification; configureButtons resets it to 1
     * when the tab has an entry, and load-more increments it.
     */
    private int page;
    /**
     * Values 0, 1 and 2 match both a notification's tab order and the radio buttons one, two and
     * three.
     */
    private int selectedGroup = 0;

    /**
     * Read in onCreateView and used as the key for the lookup, delete and enable requests.
     */
    private String notificationToken;
    /**
     * Last server response from loadNotif; null until the first successful load.
     */
    private UserNotifications userNotifications;
    private TextView editButton, defineButton, deleteButton;
    private ToggleButton onOffButton;
    private RadioButton one, two, three;

    /**
     * The same list instance the adapter displays, so it is only cleared or appended to, always
     * followed by notifyDataSetChanged, never reassigned.
     */
    private List<DataList> items = new ArrayList<>();
    /**
     * Server-side total for the selected notification; load-more runs only while it exceeds
     * items.size().
     */
    private int totalRecords;
    private CarsForSaleAdapter adapter;
    /**
     * Set in configureButtons from the selected tab's entry; keeps its previous value when the
     * selected tab has no entry.
     */
    private int latestNotificationId;

    /**
     * Results always start from the first page.
     */
    public NotificationsListFragment() {
        page = 1;
    }

    public static NotificationsListFragment getNotificationsListFragment() {
        return new NotificationsListFragment();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen to the application's analytics on every resume, not only on first
        // creation.
        CalraVoApplication.getAplication().sendScreenName("Notification Screen");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_notifications, container, false);

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Null when no token has been stored.
        notificationToken = pref.getString("notificationToken", null);


        editButton = (TextView)rootView.findViewById(R.id.edit_button);
        defineButton = (TextView)rootView.findViewById(R.id.define_button);
        deleteButton = (TextView)rootView.findViewById(R.id.delete_button);
        onOffButton = (ToggleButton)rootView.findViewById(R.id.on_off_button);

        //segments
        one = (RadioButton)rootView.findViewById(R.id.button_one);
        two = (RadioButton)rootView.findViewById(R.id.button_two);
        three = (RadioButton)rootView.findViewById(R.id.button_three);
        // All three segments share this fragment's onClick, which tells them apart by view id.
        one.setOnClickListener(this);
        two.setOnClickListener(this);
        three.setOnClickListener(this);


        //actions buttons
        defineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                NotificationFormFragment fragment = new NotificationFormFragment();

                Bundle bundle = new Bundle();
                // ADD true with ID 0 tells the form to create a new notification for the current
                // tab.
                bundle.putInt("TAB", selectedGroup);
                bundle.putBoolean("ADD", true);
                bundle.putInt("ID", 0);
                fragment.setArguments(bundle);

                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(CalraVoApplication.getEnterAnimation(), CalraVoApplication.getExitAnimation(), CalraVoApplication.getPopEnterAnimation(), CalraVoApplication.getPopExitAnimation());
                transaction.replace(R.id.contentFrame, fragment);
                // The back-stack entry name is the details fragment's class name, as in the other
                // transactions here.
                transaction.addToBackStack(CarForSaleDetailsFragment.class.getName());
                // Commits even after the activity has saved its state, at the cost of the
                // transaction being lost if the activity is then restored.
                transaction.commitAllowingStateLoss();

            }
        });


        onOffButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle has already flipped when this runs, so isChecked() is the state being
                // requested.
                enableDisable(onOffButton.isChecked());
            }
        });
        // Runs before the adapter exists and, on first creation, before userNotifications is
        // loaded, so only the define button shows and the null-adapter check in configureButtons
        // matters.
        configureButtons();

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
                alertDialogBuilder
                        .setTitle(R.string.app_name)
                        .setMessage(R.string.deleteNotification)
                        .setPositiveButton(R.string.yes,new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Deletion only happens on the positive button; the negative
                                // button just closes the dialog.
                                deleteNotif();
                            }
                        })
                        .setNegativeButton(R.string.no,null);
                alertDialogBuilder.show();
            }
        });



        ListView listView = (ListView)rootView.findViewById(R.id.car_list);

        // The adapter reads the items list directly, so later changes to items only need
        // notifyDataSetChanged.
        adapter = new CarsForSaleAdapter(items, getContext());

        adapter.setOpenShowroomListener(new CarsForSaleAdapter.OpenShowroomListener() {
            @Override
            public void open(int showroomId, String name) {
                Utils.log("Open show room " + showroomId + " " + name);

                ShowRoomCarsListFragment fragment = ShowRoomCarsListFragment.newInstance(showroomId, name);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(CalraVoApplication.getEnterAnimation(), CalraVoApplication.getExitAnimation(), CalraVoApplication.getPopEnterAnimation(), CalraVoApplication.getPopExitAnimation());
                transaction.replace(R.id.contentFrame, fragment);
                transaction.addToBackStack(CarForSaleDetailsFragment.class.getName());
                transaction.commitAllowingStateLoss();

            }
        });

        listView.setAdapter(adapter);
        adapter.setLoadMoreListener(new CarsForSaleAdapter.LoadMoreListener() {
            @Override
            public void load() {
                // For example, with totalRecords 45 and 20 items loaded, page becomes 2 and items
                // grows to 40; a further call loads page 3 to reach 45, after which nothing more
                // is requested.
                if (totalRecords > items.size()) {
                    page++;
                    loadData(latestNotificationId);
                }
            }
        });
        listView.setOnItemClickListener(this);

        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotificationFormFragment fragment = new NotificationFormFragment();

                Bundle bundle = new Bundle();
                bundle.putInt("TAB", selectedGroup );
                bundle.putBoolean("ADD", false);
                // ADD false with the selected notification's id puts the form in edit mode.
                bundle.putInt("ID", latestNotificationId);
                Gson gson = new Gson();
                // Reverses the stored list in place, so the order persists in userNotifications
                // across clicks and affects which entry the loop below finds first.
                Collections.reverse(userNotifications.getDataList());
                // Passes the cell values of the first entry for the current tab; if none matches,
                // CELL_VALUES is simply absent from the bundle.
                for (com.calravo.domain.network.response.notifications.DataList list : userNotifications.getDataList()) {
                    if (list.getTabOrder() == selectedGroup){
                        bundle.putString("CELL_VALUES", list.getCellValues());
                        break;
                    }
                }
                fragment.setArguments(bundle);

                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(CalraVoApplication.getEnterAnimation(), CalraVoApplication.getExitAnimation(), CalraVoApplication.getPopEnterAnimation(), CalraVoApplication.getPopExitAnimation());

                transaction.replace(R.id.contentFrame, fragment);
                transaction.addToBackStack(CarForSaleDetailsFragment.class.getName());
                transaction.commitAllowingStateLoss();
            }
        });

        // Starts the load chain: loadNotif, then configureButtons, then loadData for the selected
        // tab.
        loadNotif();



        return rootView;
    }

    private void loadNotif() {
        getDialog().show();
        // The device token is appended to the path; a null token becomes the text "null" through
        // string concatenation.
        GenericRequest<String, SaleCarsSettings> spiceRequest = new GenericRequest("GetNotificationsWithDeviceToken/"+notificationToken, null, SaleCarsSettings.class);
        spiceRequest.setRequestMethod(GenericRequest.RequestMethod.GET);
        getSpiceManager().execute(spiceRequest, new PendingRequestListener<SaleCarsSettings>() {

            @Override
            public void onRequestNotFound() {
                getDialog().dismiss();
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                getDialog().dismiss();
                // A failed lookup only logs, leaving the tab labels and buttons as they were.
                Log.e("Error", "Notification req failed " + spiceException.toString());
            }

            @Override
            public void onRequestSuccess(SaleCarsSettings saleCarsSettings) {
                getDialog().dismiss();
                userNotifications = saleCarsSettings.getUserNotifications();
                // A null notification block leaves buttons and labels untouched; a null data list
                // is treated as empty.
                if (userNotifications != null) {
                    List<com.calravo.domain.network.response.notifications.DataList> notifications = new ArrayList<>();
                    if (userNotifications.getDataList() != null) {
                        notifications = userNotifications.getDataList();
                    }

                    // Tab orders other than 0, 1 and 2 are ignored here.
                    for (com.calravo.domain.network.response.notifications.DataList list: notifications) {
                        switch (list.getTabOrder()){
                            case 0:
                                // Each tab label shows its own notification's result count.
                                // loadData later replaces the selected tab's count with its own
                                // total.
                                one.setText(getString(R.string.notifier1) + "(" + list.getResultCount() + ")");
                                break;
                            case 1:
                                two.setText(getString(R.string.notifier2) + "(" + list.getResultCount() + ")");
                                break;
                            case 2:
                                three.setText(getString(R.string.notifier3) + "(" + list.getResultCount() + ")");
                                break;
                        }
                    }

                    // Recomputes the buttons for the current tab from the fresh data, which also
                    // triggers loadData when that tab has an entry.
                    configureButtons();
                }
            }

        });
    }

    private void configureButtons() {
        // Without loaded data the loop below does nothing and the method falls through to clearing
        // the list.
        List<com.calravo.domain.network.response.notifications.DataList> notifications = new ArrayList<>();
        if (userNotifications != null && userNotifications.getDataList() != null) {
            notifications = userNotifications.getDataList();
        }
        // Default state is define-only; it stays that way unless an entry for the current tab is
        // found.
        defineButton.setVisibility(View.VISIBLE);
        editButton.setVisibility(View.GONE);
        deleteButton.setVisibility(View.GONE);
        onOffButton.setVisibility(View.GONE);
        boolean isEmpty = true;
        for (com.calravo.domain.network.response.notifications.DataList dataList : notifications) {
            // Non-matching entries just reassert the define-only state, so the result depends only
            // on whether a matching entry exists before the break.
            if (dataList.getTabOrder() != selectedGroup) {
                defineButton.setVisibility(View.VISIBLE);
                editButton.setVisibility(View.GONE);
                deleteButton.setVisibility(View.GONE);
                onOffButton.setVisibility(View.GONE);
            } else {
                // A newly selected notification starts from page one, and page one makes loadData
                // clear the previous tab's items.
                page = 1;
                defineButton.setVisibility(View.GONE);
                editButton.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.VISIBLE);
                onOffButton.setVisibility(View.VISIBLE);

                Utils.log("Notification tab selected:" + dataList.getIsEnabled());
                // Editing is disabled while the notification is switched off.
                editButton.setEnabled(dataList.getIsEnabled());
                onOffButton.setChecked(dataList.getIsEnabled());

                onOffButton.setSelected(dataList.getIsEnabled());

                // Remembered so edit, delete, enable, markAsRead and load-more all act on this
                // tab's notification.
                latestNotificationId = dataList.getNotificationID();
                isEmpty = false;
                loadData(dataList.getNotificationID());
                break;
            }
        }
        // With no entry for this tab, the previous tab's results are removed from the list.
        if (isEmpty) {
            //clear listview
            items.clear();
            // The adapter is still null during the call made in onCreateView before it is built.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {
        Utils.log("Selected segment {} {}", v.getId());
        // Clicks from other views leave selectedGroup and the buttons unchanged.
        if (v.getId() == R.id.button_one) {
            selectedGroup = 0;
            configureButtons();
        } else if (v.getId() == R.id.button_two) {
            selectedGroup = 1;
            configureButtons();
        } else if (v.getId() == R.id.button_three) {
            selectedGroup = 2;
            configureButtons();
        }
    }

    private void markAsRead(int id) {
        // Path carries the car's record id and the current notification id, for example record 12
        // under notification 7 gives "MarkAsRead/12,7".
        GenericRequest<String, Integer> req = new GenericRequest<>("MarkAsRead/" + id + "," + latestNotificationId, null, Integer.class);
        req.setRequestMethod(GenericRequest.RequestMethod.GET);
        // The response is ignored; navigation does not wait for it.
        getSpiceManager().execute(req, EmptyResponseListener.instance);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CarForSaleDetailsFragment fragment = new CarForSaleDetailsFragment();
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(CalraVoApplication.getEnterAnimation(), CalraVoApplication.getExitAnimation(), CalraVoApplication.getPopEnterAnimation(), CalraVoApplication.getPopExitAnimation());
        Bundle args = new Bundle();
        // Position indexes items directly, so it relies on the list showing items in the same
        // order with no header rows.
        DataList carInfo = items.get(position);
        args.putInt("ID", carInfo.getRecordID());
        args.putInt("SELLERID", carInfo.getSellerID());

        // Sent as soon as the car is opened, whether or not the details load.
        markAsRead(carInfo.getRecordID());

        StringBuffer title = new StringBuffer();
        // Seller value 4 is labelled personal; every other value is labelled showroom.
        if (carInfo.getSeller() != 4) {
            title.append(getString(R.string.showroom));
        } else {
            title.append(getString(R.string.personal));
        }

        // Mileage "0" marks the car as brand new, so a personal, zero-mileage, sold car gets the
        // personal, brand new and sold strings joined by " - ".
        if (carInfo.getMileage().equalsIgnoreCase("0")) {
            if (title.length() > 0) {
                title.append(" - ");
            }
            title.append(getString(R.string.brandnew));

        }
        if (carInfo.getIsSOLD()) {
            if (title.length() > 0) {
                title.append(" - ");
            }
            title.append(getString(R.string.sold));

        }

        args.putString("TITLE", title.toString());

        fragment.setArguments(args);
        transaction.replace(R.id.contentFrame, fragment);
        transaction.addToBackStack(CarForSaleDetailsFragment.class.getName());
        transaction.commitAllowingStateLoss();
    }

    /**
     * Fetches one page of matches for a notification and either replaces or extends items,
     * depending on page.
     */
    private void loadData(Integer notifId) {
        getDialog().show();
        StringBuilder params = new StringBuilder();
        // For notification 7 on page 2 the path is "GetNotificationResults/<language>,7,2,20",
        // with 20 results per page.
        params.append("GetNotificationResults/").append(CalraVoApplication.language).append(",").append(notifId).append(",").append(page).append(",").append(20);

        GenericRequest<String, CarsSaleListResponse> spiceRequest = new GenericRequest(params.toString(), null, CarsSaleListResponse.class);
        spiceRequest.setRequestMethod(GenericRequest.RequestMethod.GET);

        getSpiceManager().execute(spiceRequest, new PendingRequestListener<CarsSaleListResponse>() {

            @Override
            public void onRequestNotFound() {
                getDialog().dismiss();
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                // A failure empties the list, so results from another tab or page are not left on
                // screen.
                items.clear();
                adapter.notifyDataSetChanged();
                getDialog().dismiss();
            }

            @Override
            public void onRequestSuccess(CarsSaleListResponse carsDetails) {
                // Page one replaces the list; later pages append to it for load-more.
                if (page == 1) {
                    items.clear();
                }
                items.addAll(carsDetails.getSaleCarsInfo().getDataList());
                totalRecords = carsDetails.getSaleCarsInfo().getTotalRecords();

                // The selected tab's label takes the server total, replacing the result count set
                // by loadNotif.
                switch (selectedGroup){
                    case 0:
                        one.setText(getString(R.string.notifier1) + "(" + totalRecords + ")");
                        break;
                    case 1:
                        two.setText(getString(R.string.notifier2) + "(" + totalRecords + ")");
                        break;
                    case 2:
                        three.setText(getString(R.string.notifier3) + "(" + totalRecords + ")");
                        break;
                }


                adapter.notifyDataSetChanged();
                getDialog().dismiss();
            }

        });
    }

    private void deleteNotif() {
        getDialog().show();
        // Only the execution type, device token and notification id vary; the other fields are
        // fixed to empty strings and -1.
        NotificationRequest notif = new NotificationRequest()
                                    .withModeOfLanguage(CalraVoApplication.language)
                                    .withUserNotification(
                                            new UserNotification()
                                            .withExecutionType("DELETE")
                                            .withDeviceToken(notificationToken)
                                            .withNotificationID(latestNotificationId)
                                            .withFilterCriteriaJson("")
                                            .withCellValues("")
                                            .withTabOrder(-1)
                                            .withVehicleType(-1)
                                            .withResultCount(-1));


        GenericRequest<NotificationRequest, Integer> request = new GenericRequest("InsertUpdateDeleteNotification",
                notif, Integer.class);
        request.setRequestMethod(GenericRequest.RequestMethod.POST);
        getSpiceManager().execute(request, new PendingRequestListener<Integer>() {

            @Override
            public void onRequestNotFound() {
                getDialog().dismiss();
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                items.clear();
                adapter.notifyDataSetChanged();
                getDialog().dismiss();
            }

            @Override
            public void onRequestSuccess(Integer result) {

                // The label loses its count immediately, whether or not the server reports a
                // deletion.
                switch (selectedGroup){
                    case 0:
                        one.setText(R.string.notifier1);
                        break;
                    case 1:
                        two.setText(R.string.notifier2);
                        break;
                    case 2:
                        three.setText(R.string.notifier3);
                        break;
                }

                items.clear();
                // Zeroing the total stops load-more from requesting further pages of the deleted
                // notification.
                totalRecords = 0;
                adapter.notifyDataSetChanged();
                getDialog().dismiss();
                // A positive result reloads the notifications; if the server no longer returns an
                // entry for this tab, configureButtons falls back to the define button.
                if (result > 0) {
                    loadNotif();
                    showFadeOkImage(null);
                }

            }

        });

    }

    /**
     * Sends the requested on/off state for the selected notification; on success the reload
     * updates the edit button's enabled state.
     */
    private void enableDisable(final boolean status) {
        getDialog().show();
        NotificationRequest notif = new NotificationRequest()
                .withModeOfLanguage(CalraVoApplication.language)
                .withUserNotification(
                        new UserNotification()
                                .withExecutionType("SETENABLE")
                                .withIsEnabled(status)
                                .withDeviceToken(notificationToken)
                                .withNotificationID(latestNotificationId)
                                .withFilterCriteriaJson("")
                                .withCellValues("")
                                .withTabOrder(-1)
                                .withVehicleType(-1)
                                .withResultCount(-1)
                );

        GenericRequest<NotificationRequest, Integer> request = new GenericRequest("InsertUpdateDeleteNotification",
                notif, Integer.class);
        request.setRequestMethod(GenericRequest.RequestMethod.POST);
        getSpiceManager().execute(request, new PendingRequestListener<Integer>() {

            @Override
            public void onRequestNotFound() {
                getDialog().dismiss();
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                // Failure also empties the results list, as in the other failure handlers.
                items.clear();
                adapter.notifyDataSetChanged();
                // The switch goes back to the state the server still holds.
                onOffButton.setChecked(!status);
                getDialog().dismiss();
            }

            @Override
            public void onRequestSuccess(Integer result) {
                getDialog().dismiss();
                // A non-positive result leaves the toggle in its new state without reloading.
                if (result > 0) {
                    loadNotif();
                    showFadeOkImage(null);
                }
            }

        });
    }

}
