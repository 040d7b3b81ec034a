/*
 * Fragment that shows the create-or-edit form for a car-for-sale ad. The form has two numeric text
 * fields and many dropdown combos; each combo keeps its chosen lookup ID in the view's tag, and
 * checkFormStatus turns each label green or red. onCreateView builds the views, initForm wires a
 * DropdownClickListener to each combo from the shared DataStorage lookup lists, and when a "CAR"
 * parcel is passed initUpdate prefills the fields from it. On finish, submitForm reads the tags
 * into a SearchCriteriaForSaleCars and submitImage sends it to the InsertUpdateDeleteAds endpoint,
 * with CreateAdsResonse handling the reply. Make, class and model form a cascade in which each
 * choice filters the next list by parent ID, and dialogOpen plus the saved bundle keys let a
 * recreated fragment restore values and reopen the dropdown that was showing.
 */
package com.calravo.myAds;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calravo.KuwaitFragment;
import com.calravo.CalraVoApplication;
import com.calravo.R;
import com.calravo.domain.network.request.UserContactParams;
import com.calravo.domain.network.request.UserContactRequest;
import com.calravo.domain.network.request.createAd.CreateAdRequest;
import com.calravo.domain.network.request.createAd.SearchCriteriaForSaleCars;
import com.calravo.domain.network.response.AdsResponse;
import com.calravo.domain.network.response.CarModel;
import com.calravo.domain.network.response.City;
import com.calravo.domain.network.response.Color;
import com.calravo.domain.network.response.Cylinder;
import com.calravo.domain.network.response.DataList;
import com.calravo.domain.network.response.FormModel;
import com.calravo.domain.network.response.Fuel;
import com.calravo.domain.network.response.GearType;
import com.calravo.domain.network.response.ImportSource;
import com.calravo.domain.network.response.InsideColor;
import com.calravo.domain.network.response.Maker;
import com.calravo.domain.network.response.SRoof;
import com.calravo.domain.network.response.SeatType;
import com.calravo.domain.network.response.Type;
import com.calravo.domain.network.response.WheelDrife;
import com.calravo.domain.network.response.Year;
import com.calravo.domain.network.response.userContacts.UserContacts;
import com.calravo.domain.network.response.userContacts.UserContactsResponse;
import com.calravo.network.GenericRequest;
import com.calravo.utils.AlertDialog;
import com.calravo.utils.DataStorage;
import com.calravo.utils.DropdownClickListener;
import com.calravo.utils.NumberTextWatcher;
import com.calravo.utils.Utils;
import com.calravo.utils.ValueSelectedListener;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.PendingRequestListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * getDialog, getSpiceManager, showErrorMessage, showFadeOkImage, getContentHolderActivity and
 * contentHolderActivity are not declared here, so they come from KuwaitFragment. They supply the
 * progress dialog, the request runner, message display and the host activity used throughout.
 */
public class CarInfoFragment extends KuwaitFragment {

    /**
     * Ad being edited, read from the "CAR" argument. Null means a new ad, which submitForm sends
     * with record ID -1 and list type 0.
     */
    private DataList car;
    private EditText price, mileage;
    /**
     * Built by submitForm on the UI thread, then read by the worker thread in submitImage, which
     * adds the temp folder path to it before sending.
     */
    private CreateAdRequest request;
    private boolean hasImageUpdate;

    private AtomicInteger counter = new AtomicInteger();
    /**
     * Receives the application's temp folder path in submitImage before that path is copied into
     * the request.
     */
    private String tempFolderPath = "";
    private String timeCode = "";

    /**
     * Identifier of the dropdown whose dialog is showing, as set by addOpenCloseClickListener;
     * null when none is open. It is saved under DIALOG_OPEN so restoreComboState can reopen the
     * same dialog after recreation, which only works if it equals the label that saveComboState
     * and restoreComboState use for that combo.
     */
    private String dialogOpen;

    /**
     * One listener per combo, each holding the item list shown in its dialog. The class and model
     * listeners start with only the placeholder and get filtered lists when a make or class is
     * chosen. The two contact listeners stay null until the GetUserContacts reply arrives.
     */
    private DropdownClickListener<Maker> makerDropdownClickListener;
    private DropdownClickListener<FormModel> classDropdownClickListener;
    private DropdownClickListener<FormModel> modelDropdownClickListener;
    private DropdownClickListener<Year> yearDropdownClickListener;
    private DropdownClickListener<Type> typeDropdownClickListener;
    private DropdownClickListener<WheelDrife> wheelDrifeDropdownClickListener;
    private DropdownClickListener<Color> colorDropdownClickListener;
    private DropdownClickListener<InsideColor> insideColorDropdownClickListener;
    private DropdownClickListener<GearType> gearTypeDropdownClickListener;
    private DropdownClickListener<SeatType> seatTypeDropdownClickListener;
    private DropdownClickListener<Cylinder> cylinderDropdownClickListener;
    private DropdownClickListener<City> cityDropdownClickListener;
    private DropdownClickListener<Fuel> fuelDropdownClickListener;
    private DropdownClickListener<ImportSource> importSourceDropdownClickListener;
    private DropdownClickListener<SRoof> sRoofDropdownClickListener;
    private DropdownClickListener<FormModel> sensorsDropdownClickListener;
    private DropdownClickListener<FormModel> cdDropdownClickListener;
    private DropdownClickListener<FormModel> dvdDropdownClickListener;
    private DropdownClickListener<FormModel> gpsDropdownClickListener;
    private DropdownClickListener<FormModel> cameraDropdownClickListener;
    private DropdownClickListener<FormModel> warrantyDropdownClickListener;
    private DropdownClickListener<FormModel> contactDropdownClickListener;
    private DropdownClickListener<FormModel> contact2DropdownClickListener;
    private DropdownClickListener<FormModel> comboBluetoothDropdownClickListener;

    /**
     * Shared by the seven yes/no combos. ID 0 is the placeholder, 1 is no and 2 is yes;
     * getBooleanId maps server strings onto 2 or 1, and submitForm treats a tag above 1 as true.
     */
    private ArrayList<FormModel> yesNoList;

    /**
     * Labels above the inputs; checkFieldStatus paints each one green when its input holds a value
     * and red when it does not.
     */
    private TextView tMake, tClass, tModel, tYear, tPrice, tMileage, tDtrain, tBcolor, tInsideColor,
            tGtype, tSeatsType, tCylinders, tCity, tFuel, tImpotSource, tSroof, tSensors,
            tCd, tDvd, tGps, tBluetooth, tCamera, tWarranty, tContact, tContact2, tTrimType;

    /**
     * Tappable TextViews that act as dropdowns. The text is what the user sees and the tag holds
     * the chosen item ID, with 0 meaning nothing chosen.
     */
    private TextView comboMake, comboClass, comboModel, comboTrimType, comboYear, comboDTrain, comboBodyColor, comboInsideColor,
            comboGearType, comboSeatsType, comboNoCylinders, comboCity, comboFuel, comboImportSource, comboSRoof, comboSensors,
            comboCd, comboDvd, comboGps, comboBluetooth, comboCamera, comboWarranty, comboContact, comboContact2;

    /**
     * Placeholder item that heads every filtered list. Its ID 0 makes checkFieldStatus treat a
     * combo reset to it as empty. getName calls getString, so it needs the fragment to be attached
     * when the name is read.
     */
    private FormModel any = new FormModel() {
        @Override
        public String getName() {
            return getString(R.string.select);
        }

        @Override
        public Integer getID() {
            return 0;
        }

        @Override
        public Object getParentID() {
            return null;
        }
    };

    private Year anyYear = new Year() {
        @Override
        public String getName() {
            return getString(R.string.select);
        }

        @Override
        public Integer getID() {
            return 0;
        }

        @Override
        public Object getParentID() {
            return null;
        }
    };

    /**
     * Shared cancel handler: closing a dropdown dialog through its cancel icon clears dialogOpen,
     * so a later recreation will not reopen that dialog.
     */
    DropdownClickListener.IconCancelClickListener noOpenDialogListener = new DropdownClickListener.IconCancelClickListener() {

        @Override
        public void onIconClick() {
            Utils.log("Clicked close");
            dialogOpen = null;
        }
    };

    /**
     * Looks up every view once and keeps it in a field for the other methods, builds yesNoList and
     * the button handlers, then runs initForm and, for an existing ad, initUpdate.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_car_info, container, false);

        // build yesNoList
        yesNoList = new ArrayList<>();

        // Placeholder first with ID 0, then no with ID 1 and yes with ID 2; getBooleanId and the
        // tag > 1 tests in submitForm depend on these IDs.
        yesNoList.add(any);

        yesNoList.add(new FormModel() {
            @Override
            public String getName() {
                return getString(R.string.no);
            }

            @Override
            public Integer getID() {
                return 1;
            }

            @Override
            public Object getParentID() {
                return null;
            }
        });

        yesNoList.add(new FormModel() {
            @Override
            public String getName() {
                return getString(R.string.yes);
            }

            @Override
            public Integer getID() {
                return 2;
            }

            @Override
            public Object getParentID() {
                return null;
            }
        });

        TextView title = (TextView) rootView.findViewById(R.id.page_title);

        comboMake = (TextView) rootView.findViewById(R.id.comboMake);
        comboClass = (TextView) rootView.findViewById(R.id.comboClass);
        comboModel = (TextView) rootView.findViewById(R.id.comboModel);
        comboTrimType = (TextView) rootView.findViewById(R.id.trimType);
        comboYear = (TextView) rootView.findViewById(R.id.year);
        price = (EditText) rootView.findViewById(R.id.price);
        mileage = (EditText) rootView.findViewById(R.id.mileage);
        Utils.setEditTextProperties(price);
        Utils.setEditTextProperties(mileage);
        comboDTrain = (TextView) rootView.findViewById(R.id.driveTrain);
        comboBodyColor = (TextView) rootView.findViewById(R.id.bodyColor);
        comboInsideColor = (TextView) rootView.findViewById(R.id.insideColor);
        comboGearType = (TextView) rootView.findViewById(R.id.gearType);
        comboSeatsType = (TextView) rootView.findViewById(R.id.seatsType);
        comboNoCylinders = (TextView) rootView.findViewById(R.id.noCylinders);
        comboCity = (TextView) rootView.findViewById(R.id.city);
        comboFuel = (TextView) rootView.findViewById(R.id.fuel);
        comboImportSource = (TextView) rootView.findViewById(R.id.importSource);
        comboSRoof = (TextView) rootView.findViewById(R.id.s_roof);
        comboSensors = (TextView) rootView.findViewById(R.id.sensors);
        comboCd = (TextView) rootView.findViewById(R.id.cd);
        comboDvd = (TextView) rootView.findViewById(R.id.dvd);
        comboGps = (TextView) rootView.findViewById(R.id.gps);
        comboBluetooth = (TextView) rootView.findViewById(R.id.bluetooth);
        comboCamera = (TextView) rootView.findViewById(R.id.camera);
        comboWarranty = (TextView) rootView.findViewById(R.id.warranty);
        comboContact = (TextView) rootView.findViewById(R.id.contact);
        comboContact2 = (TextView) rootView.findViewById(R.id.contact_2);

        // Showroom users send a seller ID instead of contact numbers, so their contact rows are
        // hidden. checkFormStatus and submitForm also skip the contacts for them.
        if (CalraVoApplication.getAplication().isShowRoomUser()) {
            comboContact.setVisibility(View.GONE);
            comboContact2.setVisibility(View.GONE);
            rootView.findViewById(R.id.tContact).setVisibility(View.GONE);
            rootView.findViewById(R.id.tContact2).setVisibility(View.GONE);
        }

        // title labels
        tYear = (TextView) rootView.findViewById(R.id.tYear);
        tBluetooth = (TextView) rootView.findViewById(R.id.tBluetooth);
        tMake = (TextView) rootView.findViewById(R.id.tMake);
        tCamera = (TextView) rootView.findViewById(R.id.tCamera);
        tCd = (TextView) rootView.findViewById(R.id.tCd);
        tCity = (TextView) rootView.findViewById(R.id.tCity);
        tBcolor = (TextView) rootView.findViewById(R.id.tBColor);
        tClass = (TextView) rootView.findViewById(R.id.tClass);
        tModel = (TextView) rootView.findViewById(R.id.tModel);
        tGtype = (TextView) rootView.findViewById(R.id.tGType);
        tWarranty = (TextView) rootView.findViewById(R.id.tWarranty);
        tSroof = (TextView) rootView.findViewById(R.id.tSRoof);
        tPrice = (TextView) rootView.findViewById(R.id.tPrice);
        tImpotSource = (TextView) rootView.findViewById(R.id.tImporSource);
        tMileage = (TextView) rootView.findViewById(R.id.tMileage);
        tFuel = (TextView) rootView.findViewById(R.id.tFuel);
        tSeatsType = (TextView) rootView.findViewById(R.id.tSType);
        tContact = (TextView) rootView.findViewById(R.id.tContact);
        tContact2 = (TextView) rootView.findViewById(R.id.tContact2);
        tGps = (TextView) rootView.findViewById(R.id.tGps);
        tCylinders = (TextView) rootView.findViewById(R.id.tNoCylinders);
        tSensors = (TextView) rootView.findViewById(R.id.tSensors);
        tInsideColor = (TextView) rootView.findViewById(R.id.tInsideColor);
        tTrimType = (TextView) rootView.findViewById(R.id.tTrimType);
        tDtrain = (TextView) rootView.findViewById(R.id.tDTrain);
        tDvd = (TextView) rootView.findViewById(R.id.tDvd);

        // Text from these two fields is read back through this class's parseInt, which strips
        // comma and Arabic thousands separators and maps Arabic-Indic digits, so a formatted value
        // such as 12,500 still parses.
        price.addTextChangedListener(new NumberTextWatcher(price));
        mileage.addTextChangedListener(new NumberTextWatcher(mileage));

        // Cancel both pops the back stack and calls onBackPressed, while the previous button below
        // only calls onBackPressed.
        rootView.findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getSupportFragmentManager().popBackStack();
                getActivity().onBackPressed();
            }
        });

        rootView.findViewById(R.id.previous).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // submitForm validates first. With any required field empty it only shows an error, and
        // the labels are recolored to show which fields are missing.
        rootView.findViewById(R.id.finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitForm();
            }
        });


        // initForm must run before initUpdate, because initUpdate calls selectItemInDialog and
        // setItems on the listeners that initForm creates.
        initForm();

        Bundle bundle = getArguments();

        // Without a CAR argument the form stays blank for a new ad: no title text is set and the
        // delete button stays hidden.
        if (bundle != null) {
            car = bundle.getParcelable("CAR");
            if (car != null) {
                // DataStorage.listType picks the title text; only the pending list also shows the
                // delete button. Any other value leaves the title as inflated.
                switch (DataStorage.listType) {
                    case DataStorage.PENDING_LIST:
                        title.setText(R.string.pending);
                        showDeleteButton(rootView);
                        break;
                    case DataStorage.ONLINE_LIST:
                        title.setText(R.string.online);
                        break;
                    case DataStorage.EXPIRED_LIST:
                        title.setText(R.string.expired);
                        break;
                }

                // Runs after the title switch. It fills the inputs from car and then validates
                // them, so the labels are colored from the start.
                initUpdate();
            }
        }

        return rootView;
    }

    /**
     * Swaps the top banner back to the main one when leaving. onResume loads the secondary banner
     * while this form shows; both skip the swap when the activity has no banner fragment.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (contentHolderActivity.getTopBannerFragment() != null) {
            contentHolderActivity.getTopBannerFragment().loadMainBanner();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (contentHolderActivity.getTopBannerFragment() != null) {
            contentHolderActivity.getTopBannerFragment().loadSecondaryBanner();
        }

    }

    /**
     * Copies each field of car into the matching combo's text and tag. Make, class and model also
     * preselect their dialog items, and the class and model lists are rebuilt from the car's make
     * and class IDs, so the dialogs open on the same filtered lists a user's choice would give.
     * Gear type, seat type, cylinders, fuel, import source and slide roof arrive as strings parsed
     * with Integer.parseInt, so a non-numeric value there throws NumberFormatException.
     */
    private void initUpdate() {
        comboMake.setText(car.getMakeName().trim());
        comboMake.setTag(car.getMakeID());

        comboClass.setText(car.getClassName().trim());
        comboClass.setTag(car.getClassID());

        comboModel.setText(car.getModelName().trim());
        comboModel.setTag(car.getModelID());

        makerDropdownClickListener.selectItemInDialog(car.getMakeID());
        List<FormModel> filteredClasses = new ArrayList<>();
        filteredClasses.add(any);
        for (com.calravo.domain.network.response.Class clazz : DataStorage.saleCarsSettings.getSaleCarsLookupData().getClasses()) {
            // A make ID of 0 keeps only the placeholder; otherwise every class whose parent ID
            // equals the make ID is added after it.
            if (clazz.getParentID().equals(car.getMakeID()) && car.getMakeID() != 0) {
                filteredClasses.add(clazz);
            }
        }
        classDropdownClickListener.setItems(filteredClasses);
        classDropdownClickListener.selectItemInDialog(car.getClassID());
        List<FormModel> filteredModels = new ArrayList<>();
        filteredModels.add(any);
        for (CarModel model : DataStorage.saleCarsSettings.getSaleCarsLookupData().getCarModels()) {
            if (model.getParentID().equals(car.getClassID()) && car.getClassID() != 0) {
                filteredModels.add(model);
            }
        }
        modelDropdownClickListener.setItems(filteredModels);
        modelDropdownClickListener.selectItemInDialog(car.getModelID());

        // The year tag is the raw string from car, not an Integer. checkFieldStatus parses String
        // tags for this case, and submitForm reads the year from the text rather than the tag.
        comboYear.setText(car.getYear().trim());
        comboYear.setTag(car.getYear());

        price.setText(car.getPrice().trim());
        mileage.setText(car.getMileage());

        // Type and wheel drive IDs are numbers on car, so they are turned into strings for
        // getMatch. If no lookup item matches, the combo shows empty text but still carries the ID
        // tag and passes validation when that ID is above 0.
        comboTrimType.setText(getMatch(String.valueOf(car.getTypeID()), DataStorage.saleCarsSettings.getSaleCarsLookupData().getTypes()));
        comboTrimType.setTag(car.getTypeID());

        comboDTrain.setText(getMatch(String.valueOf(car.getWheelDriveID()), DataStorage.saleCarsSettings.getSaleCarsLookupData().getWheelDrives()));
        comboDTrain.setTag(car.getWheelDriveID());

        // Body and inside color show the names stored on car rather than names looked up from the
        // lookup lists.
        comboBodyColor.setText(car.getBodyColor().trim());
        comboBodyColor.setTag(car.getColorID());

        comboInsideColor.setText(car.getInsideColor().trim());
        comboInsideColor.setTag(car.getInsideColorID());

        comboGearType.setText(getMatch(car.getGearType(), DataStorage.saleCarsSettings.getSaleCarsLookupData().getGearTypes()));
        comboGearType.setTag(Integer.parseInt(car.getGearType()));

        comboSeatsType.setText(getMatch(car.getSeatType(), DataStorage.saleCarsSettings.getSaleCarsLookupData().getSeatTypes()));
        comboSeatsType.setTag(Integer.parseInt(car.getSeatType()));

        comboNoCylinders.setText(car.getCylinders().trim());
        comboNoCylinders.setTag(Integer.parseInt(car.getCylinders()));

        comboCity.setText(car.getCity().trim());
        comboCity.setTag(car.getCityID());

        comboFuel.setText(getMatch(car.getFuel(), DataStorage.saleCarsSettings.getSaleCarsLookupData().getFuels()));
        comboFuel.setTag(Integer.parseInt(car.getFuel()));

        comboImportSource.setText(getMatch(car.getImportSource(), DataStorage.saleCarsSettings.getSaleCarsLookupData().getImportSources()));
        comboImportSource.setTag(Integer.parseInt(car.getImportSource()));

        comboSRoof.setText(getMatch(car.getSRoof(), DataStorage.saleCarsSettings.getSaleCarsLookupData().getSRoofs()));
        comboSRoof.setTag(Integer.parseInt(car.getSRoof()));

        // Booleans arrive as strings. "true" in any letter case shows yes with tag 2; anything
        // else, null included, shows no with tag 1.
        comboSensors.setText(adaptBooleanValues(car.getSensors()));
        comboSensors.setTag(getBooleanId(car.getSensors()));

        comboCd.setText(adaptBooleanValues(car.getCD()));
        comboCd.setTag(getBooleanId(car.getCD()));

        comboDvd.setText(adaptBooleanValues(car.getDVD()));
        comboDvd.setTag(getBooleanId(car.getDVD()));

        comboGps.setText(adaptBooleanValues(car.getGPS()));
        comboGps.setTag(getBooleanId(car.getGPS()));

        comboBluetooth.setText(adaptBooleanValues(car.getBluetooth()));
        comboBluetooth.setTag(getBooleanId(car.getBluetooth()));

        comboCamera.setText(adaptBooleanValues(car.getCamera()));
        comboCamera.setTag(getBooleanId(car.getCamera()));

        comboWarranty.setText(adaptBooleanValues(car.getWarranty()));
        comboWarranty.setTag(getBooleanId(car.getWarranty()));

        // Contact 1 gets tag 1, the ID that filterContacts gives every real contact, so it counts
        // as chosen.
        if (!CalraVoApplication.getAplication().isShowRoomUser()) {
            comboContact.setText(car.getSellerContact1());
            comboContact.setTag(1);
            // An empty or null second contact resets the combo to the placeholder text with tag 0.
            if (car.getSellerContact2() != null && !"".equals(car.getSellerContact2())) {
                comboContact2.setText(car.getSellerContact2());
                // A prefilled contact 2 counts as chosen too; tag 0 ("Select") is sent as null.
                comboContact2.setTag(1);
            } else {
                comboContact2.setText(R.string.select);
                comboContact2.setTag(0);
            }
        }

        // Colors every label right away, so the user sees which prefilled fields still need a
        // value.
        checkFormStatus();
    }

    /**
     * Maps to the yesNoList IDs: "true" in any letter case gives 2 (yes); null, "false" or any
     * other text gives 1 (no).
     */
    private int getBooleanId(String val) {
        return "true".equalsIgnoreCase(val) ? 2 : 1;
    }

    /**
     * Uses the same test as getBooleanId and returns the yes or no string resource for the combo
     * text.
     */
    private int adaptBooleanValues(String val) {
        return "true".equalsIgnoreCase(val) ? R.string.yes : R.string.no;
    }

    /**
     * Linear search that compares id with each item's ID as text, ignoring case, and logs every
     * item it checks. It returns the first match's trimmed name, or an empty string when id is
     * null, the list is empty or nothing matches. Example: id "3" against items with IDs 1, 2 and
     * 3 skips two items and returns the third one's name.
     */
    private String getMatch(String id, List<? extends FormModel> list) {
        Utils.log("Find match for id:" + id);
        for (int i = 0; i < list.size(); i++) {
            final FormModel item = list.get(i);
            Utils.log(item.getID() + " " + item.getName().trim());
            if (id == null || !id.equalsIgnoreCase(String.valueOf(item.getID()))) {
                continue;
            }
            return item.getName().trim();
        }

        return "";
    }

    /**
     * Builds the create or update request from the form and hands it to submitImage; nothing is
     * sent unless checkFormStatus passes. Every combo tag except the year's is cast to Integer or
     * int here, so those tags must hold Integers. Validation only proves that each tag is above 0.
     */
    private void submitForm() {

        if (checkFormStatus()) {

            boolean isSold = false;
            // -1 marks a new ad. It is sent as the record ID and also switches the list type to 0.
            Integer id = -1;

            if (car != null) {
                id = car.getRecordID();
                isSold = car.getIsSOLD();
            }

            // The year is parsed from the combo text, and Integer.parseInt throws if that text is
            // not a plain number. Price and mileage go through this class's lenient parseInt.
            // Yes/no combos become booleans through tag > 1, so only yes (ID 2) gives true.
            final SearchCriteriaForSaleCars searchCriteriaForSaleCars = new SearchCriteriaForSaleCars()
                    .withYear(Integer.parseInt(comboYear.getText().toString()))
                    .withListType(id == -1 ? 0 : DataStorage.listType)
                    .withBluetooth((int) comboBluetooth.getTag() > 1)
                    .withMakeID((Integer) comboMake.getTag())
                    .withCamera((int) comboCamera.getTag() > 1)
                    .withCD((int) comboCd.getTag() > 1)
                    .withCityID((Integer) comboCity.getTag())
                    .withUserName(CalraVoApplication.getAplication().getLoginData().getEmailUserName())
                    .withBody((Integer) comboBodyColor.getTag())
                    .withRecID(id)
                    .withSold(isSold)
                    .withPageNo(0)
                    .withClassID((Integer) comboClass.getTag())
                    .withModelID((Integer) comboModel.getTag())
                    .withGearType((Integer) comboGearType.getTag())
                    .withWarranty((int) comboWarranty.getTag() > 1)
                    .withSlideRoof((Integer) comboSRoof.getTag())
                    .withPrice(parseInt(price.getText().toString()))
                    .withImportSource((Integer) comboImportSource.getTag())
                    .withMileage(parseInt(mileage.getText().toString()))
                    .withFuel((Integer) comboFuel.getTag())
                    .withUserID(CalraVoApplication.getAplication().getLoginData().getUserID())
                    .withSeatType((Integer) comboSeatsType.getTag())
                    .withGPS((int) comboGps.getTag() > 1)
                    .withCylinderCount((Integer) comboNoCylinders.getTag())
                    .withSensors((int) comboSensors.getTag() > 1)
                    .withOrderBy(0)
                    .withInsideInteriorColor((Integer) comboInsideColor.getTag())
                    .withSubmitType("0")
                    .withCarType((Integer) comboTrimType.getTag())
                    .withPageNo(0)
                    .withIsShowRoomAd(CalraVoApplication.getAplication().isShowRoomUser())
                    .withWheelDrive((Integer) comboDTrain.getTag())
                    .withDVD((int) comboDvd.getTag() > 1)
                    .withPageSize(0);

            // An update to a rejected ad appends " - updated" to its stored comment and sends
            // submit type "0", the same value the builder already set.
            if (car != null && car.getSubmitType() == DataStorage.REJECTED) {
                searchCriteriaForSaleCars.setComment(car.getComment() + " - updated");
                searchCriteriaForSaleCars.setSubmitType("0");
            }

            // Non-showroom users send the contact texts, with contact 2 sent as null when its tag
            // is missing or 0, the placeholder. Showroom users instead send the showroom flag and
            // their seller ID.
            if (!CalraVoApplication.getAplication().isShowRoomUser()) {
                searchCriteriaForSaleCars
                        .withContact(comboContact.getText().toString())
                        .withContact2(comboContact2.getTag() == null || (Integer) comboContact2.getTag() == 0 ? null : comboContact2.getText().toString());
            } else {
                searchCriteriaForSaleCars.setIsShowRoomAd(true);
                searchCriteriaForSaleCars.setSellerID(CalraVoApplication.getAplication().getLoginData().getSellerID());
            }

            // Kept in a field because the worker thread in submitImage completes it with the temp
            // folder path before sending.
            request = new CreateAdRequest()
                    .withModeOfLanguage(CalraVoApplication.language)
                    .withSearchCriteriaForSaleCars(searchCriteriaForSaleCars);

            submitImage(id);
        } else {
            showErrorMessage(R.string.enter_mandatory_fields);
        }
    }

    /**
     * Validates the required fields and recolors their labels. Each result is stored first and the
     * results are joined with the non-short-circuit &, so every label is updated even after a
     * failure. Contact 2 is optional, so its label is painted green up front; contact 1 is
     * required unless the user is a showroom user.
     */
    private boolean checkFormStatus() {

        tContact2.setTextColor(android.graphics.Color.GREEN);

        boolean c1 = checkFieldStatus(comboYear, tYear);
        boolean c2 = checkFieldStatus(comboBluetooth, tBluetooth);
        boolean c3 = checkFieldStatus(comboMake, tMake);
        boolean c4 = checkFieldStatus(comboCamera, tCamera);
        boolean c5 = checkFieldStatus(comboCd, tCd);
        boolean c6 = checkFieldStatus(comboCity, tCity);
        boolean c7 = checkFieldStatus(comboBodyColor, tBcolor);
        boolean c8 = checkFieldStatus(comboClass, tClass);
        boolean c9 = checkFieldStatus(comboModel, tModel);
        boolean c10 = checkFieldStatus(comboGearType, tGtype);
        boolean c11 = checkFieldStatus(comboWarranty, tWarranty);
        boolean c12 = checkFieldStatus(comboSRoof, tSroof);
        boolean c13 = checkFieldStatus(price, tPrice);
        boolean c14 = checkFieldStatus(comboImportSource, tImpotSource);
        boolean c15 = checkFieldStatus(mileage, tMileage);
        boolean c16 = checkFieldStatus(comboFuel, tFuel);
        boolean c17 = checkFieldStatus(comboSeatsType, tSeatsType);
        boolean c18 = checkFieldStatus(comboGps, tGps);
        boolean c19 = checkFieldStatus(comboNoCylinders, tCylinders);
        boolean c20 = checkFieldStatus(comboSensors, tSensors);
        boolean c21 = checkFieldStatus(comboInsideColor, tInsideColor);
        boolean c22 = checkFieldStatus(comboTrimType, tTrimType);
        boolean c23 = checkFieldStatus(comboDTrain, tDtrain);
        boolean c24 = checkFieldStatus(comboDvd, tDvd);
        boolean c25 = checkFieldStatus(comboContact, tContact);

        return c1 & c2 & c3 & c4 & c5 & c6 & c7 & c8 & c9 & c10 & c11 &
                c12 & c13 & c14 & c15 & c16 & c17 & c18 & c19 & c20 &
                c21 & c22 & c23 & c24 & (c25 || CalraVoApplication.getAplication().isShowRoomUser());
    }

    /**
     * Lenient integer read for the price and mileage text. Null or empty text gives 0. Otherwise
     * commas and the Arabic thousands separator are removed and Arabic-Indic digits become ASCII
     * digits before Integer.parseInt runs. Example: "12,500" gives 12500, and the same number
     * written with Arabic-Indic digits and the Arabic separator also gives 12500. Any other
     * character, such as a decimal point, makes parseInt throw NumberFormatException.
     */
    private int parseInt(String value) {
        return value != null && !"".equals(value) ?
                Integer.parseInt(value.replaceAll("\\,", "").replaceAll("٬", "")
                        .replaceAll("٠", "0").replaceAll("١", "1").replaceAll("٢", "2")
                        .replaceAll("٣", "3").replaceAll("٤", "4").replaceAll("٥", "5")
                        .replaceAll("٦", "6").replaceAll("٧", "7").replaceAll("٨", "8")
                        .replaceAll("٩", "9")) :
                0;
    }

    /**
     * Shows the progress dialog, then on a new thread locks the orientation, moves the
     * application's temp folder path into the request and queues the InsertUpdateDeleteAds call.
     * CreateAdsResonse receives the reply and sets the orientation back on failure or success.
     */
    private void submitImage(final Integer id) {

        hasImageUpdate = false;
        // Covers the form until CreateAdsResonse answers, so finish can't send the ad twice.
        getDialog().show();

        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {

                // lock the current orientation while the request runs
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    getContentHolderActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                } else {
                    getContentHolderActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                }

                // The path is read and then cleared on the application, so the next ad starts from
                // an empty path.
                tempFolderPath = CalraVoApplication.getTempFolderPath();
                CalraVoApplication.setTempFolderPath("");
                request.getSearchCriteriaForSaleCars().setTempFolderPath(tempFolderPath);

                getSpiceManager().execute(new GenericRequest("InsertUpdateDeleteAds", request, AdsResponse.class),
                        new CreateAdsResonse());
            }
        });
        t.start();
    }

    /**
     * Returns whether one required input has a value and paints its label green or red to match.
     * An EditText passes with any text. Any other view passes when its tag is above 0. A String
     * tag, like the one the year gets in initUpdate, is parsed first and throws
     * NumberFormatException if it is not numeric. A null tag fails. Example: a combo reset to the
     * placeholder has tag 0 and its label turns red.
     */
    private boolean checkFieldStatus(View field, TextView title) {
        Utils.log("Filed: {}  tag: {}", title.getText(), field.getTag());

        if (field instanceof EditText) {
            EditText edit = (EditText) field;
            if (edit.getText().length() > 0) {
                title.setTextColor(android.graphics.Color.GREEN);
                return true;
            }
        } else {
            int tagVal;

            if (field.getTag() instanceof String) {
                tagVal = Integer.parseInt(String.valueOf(field.getTag()));
            } else {
                tagVal = (Integer) (field.getTag() != null ? field.getTag() : 0);
            }

            if (field.getTag() != null && tagVal > 0) {
                title.setTextColor(android.graphics.Color.GREEN);
                return true;
            }
        }

        title.setTextColor(android.graphics.Color.RED);
        return false;
    }

    /**
     * Creates one DropdownClickListener per combo, fed from DataStorage's shared lookup lists or
     * from yesNoList, and registers each through addOpenCloseClickListener so dialogOpen tracks
     * it. Each selection writes the item's trimmed name to the combo text and its ID to the tag,
     * then clears dialogOpen. DataStorage.saleCarsSettings must already hold the lookup data. For
     * non-showroom users the contacts request starts at the end.
     */
    private void initForm() {

        // combos
        makerDropdownClickListener = new DropdownClickListener<>(getContext(),
                R.string.make,
                DataStorage.saleCarsSettings.getSaleCarsLookupData().getMakers(),
                new ValueSelectedListener() {
                    @Override
                    public void onValueSelected(FormModel item, boolean sortAsc) {
                        String name = item.getName().trim();
                        // An item with ID 0 is shown as the select string, whatever name the make
                        // list gives it.
                        if (item.getID() == 0) {
                            name = getActivity().getString(R.string.select);
                        }
                        comboMake.setText(name);
                        comboMake.setTag(item.getID());

                        // A new make makes the class and model choices invalid, so both reset to
                        // the placeholder with tag 0 and count as missing again.
                        comboClass.setText(R.string.select);
                        comboClass.setTag(0);
                        comboModel.setText(R.string.select);
                        comboModel.setTag(0);

                        dialogOpen = null;

                        // The class list is rebuilt from classes whose parent ID equals the chosen
                        // make ID, and ID 0 yields just the placeholder. The model list shrinks to
                        // the placeholder until a class is picked.
                        List<FormModel> filteredClasses = new ArrayList<>();
                        filteredClasses.add(any);
                        for (com.calravo.domain.network.response.Class clazz : DataStorage.saleCarsSettings.getSaleCarsLookupData().getClasses()) {
                            if (clazz.getParentID().equals(item.getID()) && item.getID() != 0) {
                                filteredClasses.add(clazz);
                            }
                        }
                        classDropdownClickListener.setItems(filteredClasses);
                        comboClass.setOnClickListener(classDropdownClickListener);
                        List<FormModel> models = new ArrayList<>();
                        models.add(any);
                        modelDropdownClickListener.setItems(models);
                        comboModel.setOnClickListener(modelDropdownClickListener);
                    }
                });
        addOpenCloseClickListener(makerDropdownClickListener, "comboMake");
        comboMake.setOnClickListener(makerDropdownClickListener);

        // Class and model start with only the placeholder. A make or class choice, initUpdate or
        // onActivityCreated fills them.
        List<FormModel> classes = new ArrayList<>();
        classes.add(any);

        classDropdownClickListener = new DropdownClickListener<>(getContext(),
                R.string.clazz,
                classes,
                new ValueSelectedListener() {
                    @Override
                    public void onValueSelected(FormModel item, boolean sortAsc) {
                        comboClass.setText(item.getName().trim());
                        comboClass.setTag(item.getID());
                        comboModel.setText(R.string.select);
                        comboModel.setTag(0);

                        dialogOpen = null;

                        // Same filtering one level down: models whose parent ID equals the chosen
                        // class ID. Choosing a class also resets the model to the placeholder.
                        List<FormModel> filteredModels = new ArrayList<>();
                        filteredModels.add(any);
                        for (CarModel model : DataStorage.saleCarsSettings.getSaleCarsLookupData().getCarModels()) {
                            if (model.getParentID().equals(item.getID()) && item.getID() != 0) {
                                filteredModels.add(model);
                            }
                        }
                        modelDropdownClickListener.setItems(filteredModels);
                        comboModel.setOnClickListener(modelDropdownClickListener);
                    }
                });
        addOpenCloseClickListener(classDropdownClickListener, "comboClass");
        comboClass.setOnClickListener(classDropdownClickListener);

        List<FormModel> models = new ArrayList<>();
        models.add(any);

        modelDropdownClickListener = new DropdownClickListener<>(getContext(),
                R.string.model,
                models,
                new ValueSelectedListener() {
                    @Override
                    public void onValueSelected(FormModel item, boolean sortAsc) {
                        comboModel.setText(item.getName().trim());
                        comboModel.setTag(item.getID());

                        dialogOpen = null;
                    }
                });
        addOpenCloseClickListener(modelDropdownClickListener, "comboModel");
        comboModel.setOnClickListener(modelDropdownClickListener);

        // SORT YEARS
        Collections.sort(DataStorage.saleCarsSettings.getSaleCarsLookupData().getYears(), new Comparator<Year>() {
            // Sorts the shared lookup list in place by numeric name, largest first (e.g. 2015
            // before 2014), so every later reader of the list sees it in this order. A name that
            // does not parse counts as the lowest year and goes last.
            @Override
            public int compare(Year lhs, Year rhs) {
                int ly = Integer.MIN_VALUE, ry = Integer.MIN_VALUE;
                int val = 1;
                try {
                    ly = Integer.parseInt(lhs.getName().trim());
                } catch (Exception e) {

                }
                try {
                    ry = Integer.parseInt(rhs.getName().trim());
                } catch (Exception e) {

                }
                if (ly > ry) {
                    val = -1;
                } else if (ly >= ry) {
                    val = 0;
                }
                return val;
            }
        });

        // Built from the list sorted just above, so the year dialog lists years newest first.
        yearDropdownClickListener = new DropdownClickListener<>(getContext(),
                R.string.year,
                DataStorage.saleCarsSettings.getSaleCarsLookupData().getYears(),
                new ValueSelectedListener() {
                    @Override
                    public void onValueSelected(FormModel item, boolean sortAsc) {
                        comboYear.setText(item.getName().trim());
                        comboYear.setTag(item.getID());
                        dialogOpen = null;
                    }
                });
        addOpenCloseClickListener(yearDropdownClickListener, "comboYear");
        comboYear.setOnClickListener(yearDropdownClickListener);

        // The remaining lookup combos follow one pattern: the chosen item sets the text and tag,
        // and no other combo changes.
        typeDropdownClickListener = new DropdownClickListener<>(getContext(),
                R.string.trim_type,
                DataStorage.saleCarsSettings.getSaleCarsLookupData().getTypes(),
                new ValueSelectedListener() {
                    @Override
                    public void onValueSelected(FormModel item, boolean sortAsc) {
                        comboTrimType.setText(item.getName().trim());
                        comboTrimType.setTag(item.getID());
                        dialogOpen = null;
                    }
                });
        addOpenCloseClickListener(typeDropdownClickListener, "comboTrimType");
        comboTrimType.setOnClickListener(typeDropdownClickListener);

        wheelDrifeDropdownClickListener = new DropdownClickListener<>(getContext(),
                R.string.d_train,
                DataStorage.saleCarsSettings.getSaleCarsLookupData().getWheelDrives(),
                new ValueSelectedListener() {
                    @Override
                    public void onValueSelected(FormModel item, boolean sortAsc) {
                        comboDTrain.setText(item.getName().trim());
                        comboDTrain.setTag(item.getID());
                        dialogOpen = null;
                    }
                });
        addOpenCloseClickListener(wheelDrifeDropdownClickListener, "comboDTrain");
        comboDTrain.setOnClickListener(wheelDrifeDropdownClickListener);

        colorDropdownClickListener = new DropdownClickListener<>(getContext(),
                R.string.body_color,
                DataStorage.saleCarsSettings.getSaleCarsLookupData().getColors(),
                new ValueSelectedListener() {
                    @Override
                    public void onValueSelected(FormModel item, boolean sortAsc) {
                        comboBodyColor.setText(item.getName().trim());
                        comboBodyColor.setTag(item.getID());
                        dialogOpen = null;
                    }
                });
        addOpenCloseClickListener(colorDropdownClickListener, "comboBodyColor");
        comboBodyColor.setOnClickListener(colorDropdownClickListener);

        insideColorDropdownClickListener = new DropdownClickListener<>(getContext(),
                R.string.inside_color,
                DataStorage.saleCarsSettings.getSaleCarsLookupData().getInsideColors(),
                new ValueSelectedListener() {
                    @Override
                    public void onValueSelected(FormModel item, boolean sortAsc) {
                        comboInsideColor.setText(item.getName().trim());
                        comboInsideColor.setTag(item.getID());
                        dialogOpen = null;
                    }
                });
        addOpenCloseClickListener(insideColorDropdownClickListener, "comboInsideColor");
        comboInsideColor.setOnClickListener(insideColorDropdownClickListener);

        gearTypeDropdownClickListener = new DropdownClickListener<>(getContext(),
                R.string.gear_type,
                DataStorage.saleCarsSettings.getSaleCarsLookupData().getGearTypes(),
                new ValueSelectedListener() {
                    @Override
                    public void onValueSelected(FormModel item, boolean sortAsc) {
                        comboGearType.setText(item.getName().trim());
                        comboGearType.setTag(item.getID());
                        dialogOpen = null;
                    }
                });
        addOpenCloseClickListener(gearTypeDropdownClickListener, "comboGearType");
        comboGearType.setOnClickListener(gearTypeDropdownClickListener);

        seatTypeDropdownClickListener = new DropdownClickListener<>(getContext(),
                R.string.seats_type,
                DataStorage.saleCarsSettings.getSaleCarsLookupData().getSeatTypes(),
                new ValueSelectedListener() {
                    @Override
                    public void onValueSelected(FormModel item, boolean sortAsc) {
                        comboSeatsType.setText(item.getName().trim());
                        comboSeatsType.setTag(item.getID());
                        dialogOpen = null;
                    }
                });
        addOpenCloseClickListener(seatTypeDropdownClickListener, "comboSeatsType");
        comboSeatsType.setOnClickListener(seatTypeDropdownClickListener);

        cylinderDropdownClickListener = new DropdownClickListener<>(getContext(),
                R.string.no_cylinders,
                DataStorage.saleCarsSettings.getSaleCarsLookupData().getCylinders(),
                new ValueSelectedListener() {
                    @Override
                    public void onValueSelected(FormModel item, boolean sortAsc) {
                        comboNoCylinders.setText(item.getName().trim());
                        comboNoCylinders.setTag(item.getID());
                        dialogOpen = null;
                    }
                });
        addOpenCloseClickListener(cylinderDropdownClickListener, "comboNoCylinders");
        comboNoCylinders.setOnClickListener(cylinderDropdownClickListener);

        cityDropdownClickListener = new DropdownClickListener<>(getContext(),
                R.string.city,
                DataStorage.saleCarsSettings.getSaleCarsLookupData().getCities(),
                new ValueSelectedListener() {
                    @Override
                    public void onValueSelected(FormModel item, boolean sortAsc) {
                        comboCity.setText(item.getName().trim());
                        comboCity.setTag(item.getID());
                        dialogOpen = null;
                    }
                });
        addOpenCloseClickListener(cityDropdownClickListener, "comboCity");
        comboCity.setOnClickListener(cityDropdownClickListener);

        fuelDropdownClickListener = new DropdownClickListener<>(getContext(),
                R.string.fuel,
                DataStorage.saleCarsSettings.getSaleCarsLookupData().getFuels(),
                new ValueSelectedListener() {
                    @Override
                    public void onValueSelected(FormModel item, boolean sortAsc) {
                        comboFuel.setText(item.getName().trim());
                        comboFuel.setTag(item.getID());
                        dialogOpen = null;
                    }
                });
        addOpenCloseClickListener(fuelDropdownClickListener, "comboFuel");
        comboFuel.setOnClickListener(fuelDropdownClickListener);

        importSourceDropdownClickListener = new DropdownClickListener<>(getContext(),
                R.string.import_source,
                DataStorage.saleCarsSettings.getSaleCarsLookupData().getImportSources(),
                new ValueSelectedListener() {
                    @Override
                    public void onValueSelected(FormModel item, boolean sortAsc) {
                        comboImportSource.setText(item.getName().trim());
                        comboImportSource.setTag(item.getID());
                        dialogOpen = null;
                    }
                });
        addOpenCloseClickListener(importSourceDropdownClickListener, "comboImportSource");
        comboImportSource.setOnClickListener(importSourceDropdownClickListener);

        sRoofDropdownClickListener = new DropdownClickListener<>(getContext(),
                R.string.s_roof,
                DataStorage.saleCarsSettings.getSaleCarsLookupData().getSRoofs(),
                new ValueSelectedListener() {
                    @Override
                    public void onValueSelected(FormModel item, boolean sortAsc) {
                        comboSRoof.setText(item.getName().trim());
                        comboSRoof.setTag(item.getID());
                        dialogOpen = null;
                    }
                });
        addOpenCloseClickListener(sRoofDropdownClickListener, "comboSRoof");
        comboSRoof.setOnClickListener(sRoofDropdownClickListener);

        // The seven yes/no combos all share yesNoList, so the same three items back each of their
        // dialogs.
        sensorsDropdownClickListener = new DropdownClickListener<>(getContext(),
                R.string.sensors,
                yesNoList,
                new ValueSelectedListener() {
                    @Override
                    public void onValueSelected(FormModel item, boolean sortAsc) {
                        comboSensors.setText(item.getName().trim());
                        comboSensors.setTag(item.getID());
                        dialogOpen = null;
                    }
                });
        addOpenCloseClickListener(sensorsDropdownClickListener, "comboSensors");
        comboSensors.setOnClickListener(sensorsDropdownClickListener);

        cdDropdownClickListener = new DropdownClickListener<>(getContext(),
                R.string.cd,
                yesNoList,
                new ValueSelectedListener() {
                    @Override
                    public void onValueSelected(FormModel item, boolean sortAsc) {
                        comboCd.setText(item.getName().trim());
                        comboCd.setTag(item.getID());
                        dialogOpen = null;
                    }
                });
        addOpenCloseClickListener(cdDropdownClickListener, "comboCd");
        comboCd.setOnClickListener(cdDropdownClickListener);

        dvdDropdownClickListener = new DropdownClickListener<>(getContext(),
                R.string.dvd,
                yesNoList,
                new ValueSelectedListener() {
                    @Override
                    public void onValueSelected(FormModel item, boolean sortAsc) {
                        comboDvd.setText(item.getName().trim());
                        comboDvd.setTag(item.getID());
                        dialogOpen = null;
                    }
                });
        addOpenCloseClickListener(dvdDropdownClickListener, "comboDvd");
        comboDvd.setOnClickListener(dvdDropdownClickListener);

        gpsDropdownClickListener = new DropdownClickListener<>(getContext(),
                R.string.gps,
                yesNoList,
                new ValueSelectedListener() {
                    @Override
                    public void onValueSelected(FormModel item, boolean sortAsc) {
                        comboGps.setText(item.getName().trim());
                        comboGps.setTag(item.getID());
                        dialogOpen = null;
                    }
                });
        addOpenCloseClickListener(gpsDropdownClickListener, "comboGps");
        comboGps.setOnClickListener(gpsDropdownClickListener);

        comboBluetoothDropdownClickListener = new DropdownClickListener<>(getContext(),
                R.string.bluetooth,
                yesNoList,
                new ValueSelectedListener() {
                    @Override
                    public void onValueSelected(FormModel item, boolean sortAsc) {
                        comboBluetooth.setText(item.getName().trim());
                        comboBluetooth.setTag(item.getID());
                        dialogOpen = null;
                    }
                });
        addOpenCloseClickListener(comboBluetoothDropdownClickListener, "comboBluetooth");
        comboBluetooth.setOnClickListener(comboBluetoothDropdownClickListener);

        warrantyDropdownClickListener = new DropdownClickListener<>(getContext(),
                R.string.warranty,
                yesNoList,
                new ValueSelectedListener() {
                    @Override
                    public void onValueSelected(FormModel item, boolean sortAsc) {
                        comboWarranty.setText(item.getName().trim());
                        comboWarranty.setTag(item.getID());
                        dialogOpen = null;
                    }
                });
        addOpenCloseClickListener(warrantyDropdownClickListener, "comboWarranty");
        comboWarranty.setOnClickListener(warrantyDropdownClickListener);

        cameraDropdownClickListener = new DropdownClickListener<>(getContext(),
                R.string.camera,
                yesNoList,
                new ValueSelectedListener() {
                    @Override
                    public void onValueSelected(FormModel item, boolean sortAsc) {
                        comboCamera.setText(item.getName().trim());
                        comboCamera.setTag(item.getID());
                        dialogOpen = null;
                    }
                });
        addOpenCloseClickListener(cameraDropdownClickListener, "comboCamera");
        comboCamera.setOnClickListener(cameraDropdownClickListener);

        // Showroom users have no contact combos, so the contacts request is skipped for them.
        if (!CalraVoApplication.getAplication().isShowRoomUser()) {
            loadUserContacts();
        }
    }

    /**
     * Fetches the user's verified contacts and, on success, builds both contact dropdowns. Each
     * list leaves out the number chosen in the other combo: at first the car's stored contacts,
     * later whatever the user picks. The contact 1 handler refers to
     * contact2DropdownClickListener, which is assigned just after it; that works because a handler
     * only runs on a later tap. Until this reply arrives, no click listener is set on the contact
     * combos.
     */
    private void loadUserContacts() {

        UserContactRequest request = new UserContactRequest();
        request.withUserContactParams(new UserContactParams()
                .withUserID(CalraVoApplication.getAplication().getLoginData().getUserID())
                .withIsVerified(true)
        );

        getSpiceManager().execute(new GenericRequest("GetUserContacts", request, UserContactsResponse.class),
                new PendingRequestListener<UserContactsResponse>() {
                    @Override
                    public void onRequestNotFound() {
                        Log.e("Error", "GetUserContacts endpoint not found");
                        // All three callbacks dismiss the dialog only when one exists. A failure
                        // is only logged, and the contact combos then get no lists.
                        if (getDialog() != null) {
                            getDialog().dismiss();
                        }
                    }

                    @Override
                    public void onRequestFailure(SpiceException spiceException) {
                        Log.e("Error", "GetUserContacts failed " + spiceException.toString());
                        if (getDialog() != null) {
                            getDialog().dismiss();
                        }
                    }

                    @Override
                    public void onRequestSuccess(UserContactsResponse userContactsResponse) {
                        if (getDialog() != null) {
                            getDialog().dismiss();
                        }
                        UserContacts userContacts = userContactsResponse.getUserContacts();

                        if (userContacts != null) {
                            final List<com.calravo.domain.network.response.userContacts.DataList> dataList = userContacts.getDataList();
                            ArrayList<FormModel> contact = new ArrayList<>();
                            contact.add(any);
                            // For a new ad both exclusion strings stay empty, and an empty string
                            // contains no non-empty number, so nothing is filtered out.
                            String contact2 = "";
                            if (car != null) {
                                contact2 = car.getSellerContact2();
                            }
                            // Contact 1's list leaves out the car's second contact, and contact
                            // 2's list below leaves out the car's first.
                            contactDropdownClickListener = new DropdownClickListener<>(getContext(), R.string.contact, filterContacts(dataList, contact2),
                                    new ValueSelectedListener() {
                                        @Override
                                        public void onValueSelected(FormModel item, boolean sortAsc) {
                                            comboContact.setText(item.getName().trim());
                                            comboContact.setTag(item.getID());

                                            // Choosing contact 1 rebuilds the contact 2 list
                                            // without it, so the two combos cannot name the same
                                            // number; the contact 2 handler does the same in
                                            // reverse.
                                            contact2DropdownClickListener.setItems(filterContacts(dataList, item.getName().trim()));
                                            comboContact2.setOnClickListener(contact2DropdownClickListener);
                                        }
                                    });
                            comboContact.setOnClickListener(contactDropdownClickListener);

                            String contact1 = "";
                            if (car != null) {
                                contact1 = car.getSellerContact1();
                            }

                            contact2DropdownClickListener = new DropdownClickListener<>(getContext(), R.string.contact_2, filterContacts(dataList, contact1),
                                    new ValueSelectedListener() {
                                        @Override
                                        public void onValueSelected(FormModel item, boolean sortAsc) {
                                            comboContact2.setText(item.getName().trim());
                                            comboContact2.setTag(item.getID());

                                            contactDropdownClickListener.setItems(filterContacts(dataList, item.getName().trim()));
                                            comboContact.setOnClickListener(contactDropdownClickListener);
                                        }
                                    });
                            comboContact2.setOnClickListener(contact2DropdownClickListener);
                        }
                    }
                }
        );
    }

    /**
     * Builds a dropdown list of verified contacts, headed by the placeholder, and skips any
     * contact whose number appears inside selected. Each name is the country extension, a space,
     * then the number. Every entry gets ID 1, so a chosen contact's tag is 1 and the placeholder's
     * is 0. Because the test is substring containment, selected "X 555" drops a contact numbered
     * 555 and also one numbered 55. A null selected filters nothing out.
     */
    private ArrayList<FormModel> filterContacts(List<com.calravo.domain.network.response.userContacts.DataList> dataList, String selected) {
        ArrayList<FormModel> filteredContacts = new ArrayList<>();
        filteredContacts.add(any);
        for (final com.calravo.domain.network.response.userContacts.DataList userContact : dataList) {
            if (userContact.getIsVerified() && (selected == null || !selected.contains(userContact.getContactNumber()))) {
                filteredContacts.add(new FormModel() {
                    @Override
                    public String getName() {
                        return userContact.getCountryExtention() + " " + userContact.getContactNumber();
                    }

                    @Override
                    public Integer getID() {
                        return 1;
                    }

                    @Override
                    public Object getParentID() {
                        return null;
                    }
                });
            }
        }

        return filteredContacts;
    }

    /**
     * Reply handler for the create or update call. A reply with resID 0 or more counts as saved: a
     * new ad switches DataStorage.listType to the pending list, and after the fading confirmation
     * the form leaves by popping the back stack and pressing back. A null reply or a negative
     * resID shows the general error. onRequestFailure and onRequestSuccess set the orientation
     * back to unspecified.
     */
    private class CreateAdsResonse implements PendingRequestListener<AdsResponse> {

        @Override
        public void onRequestNotFound() {
            getDialog().dismiss();
            showErrorMessage(R.string.general_error_message);
        }

        @Override
        public void onRequestFailure(SpiceException spiceException) {
            getDialog().dismiss();
            showErrorMessage(R.string.general_error_message);
            if (getContentHolderActivity() != null) {
                getContentHolderActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
        }

        @Override
        public void onRequestSuccess(AdsResponse adsResponse) {
            // The success work runs only while the host activity is present; otherwise the reply
            // is dropped and the dialog stays as it is.
            if (getContentHolderActivity() != null) {
                getContentHolderActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

                getDialog().dismiss();

                if (adsResponse == null || adsResponse.getResID() < 0) {
                    showErrorMessage(R.string.general_error_message);
                } else {
                    if (car == null) {
                        DataStorage.listType = DataStorage.PENDING_LIST;
                    }
                    showFadeOkImage(new FadeOkEndListener() {
                        @Override
                        public void onEnd() {
                            getContentHolderActivity().getSupportFragmentManager().popBackStack();
                            getContentHolderActivity().onBackPressed();
                        }
                    });
                }
            }
        }
    }

    private class UploadAdsFileResonse implements PendingRequestListener<AdsResponse> {

        private CountDownLatch countDownLatch;

        public UploadAdsFileResonse(CountDownLatch countDownLatch) {
            this.countDownLatch = countDownLatch;
        }

        @Override
        public void onRequestNotFound() {
            getDialog().dismiss();
            counter.decrementAndGet();
        }

        @Override
        public void onRequestFailure(SpiceException spiceException) {
            countDownLatch.countDown();
            getDialog().dismiss();
            counter.decrementAndGet();
        }

        @Override
        public void onRequestSuccess(AdsResponse adsResponse) {
            countDownLatch.countDown();
            getDialog().dismiss();

            if (adsResponse == null) {
                showErrorMessage(R.string.general_error_message);
            } else {
                tempFolderPath = adsResponse.getTempFolderPath();
                timeCode = adsResponse.getTimeCode();
                counter.decrementAndGet();
                Utils.log("Current counter: " + counter.get());
            }
        }
    }

    /**
     * Only shown for the pending list. Deleting asks for confirmation first, and choosing no just
     * closes the alert.
     */
    private void showDeleteButton(View rootView) {
        View button = rootView.findViewById(R.id.delete_button);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(R.string.app_name)
                        .setMessage(R.string.deleteAd)
                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteAd(car.getRecordID());
                            }
                        })
                        .setNegativeButton(R.string.no, null);
                builder.show();
            }
        });

    }

    /**
     * Sends a delete through the same InsertUpdateDeleteAds endpoint, identified by record ID,
     * user ID and list type, with the delete flag set to 1. On success the form closes without
     * checking the reply's contents. Not-found and failure show the general error and keep the
     * form open.
     */
    private void deleteAd(int adId) {

        CreateAdRequest deleteRequest = new CreateAdRequest()
                .withModeOfLanguage(CalraVoApplication.language)
                .withSearchCriteriaForSaleCars(new SearchCriteriaForSaleCars()
                        .withUserID(CalraVoApplication.getAplication().getLoginData().getUserID())
                        .withRecID(adId)
                        .withPageNo(0)
                        .withOrderBy(0)
                        .withPageSize(0)
                        .withListType(DataStorage.listType)
                        .withIsDelete(1)
                );

        getDialog().show();

        getSpiceManager().execute(new GenericRequest("InsertUpdateDeleteAds", deleteRequest, AdsResponse.class),
                new PendingRequestListener<AdsResponse>() {

                    @Override
                    public void onRequestNotFound() {
                        getDialog().dismiss();
                        showErrorMessage(R.string.general_error_message);
                    }

                    @Override
                    public void onRequestFailure(SpiceException spiceException) {
                        getDialog().dismiss();
                        showErrorMessage(R.string.general_error_message);
                    }

                    @Override
                    public void onRequestSuccess(AdsResponse adsResponse) {
                        getDialog().dismiss();
                        getContentHolderActivity().getSupportFragmentManager().popBackStack();
                        getContentHolderActivity().onBackPressed();
                    }
                }
        );
    }

    /**
     * Saves dialogOpen, each combo's text and tag under label_VAL and label_ID, and the price and
     * mileage text. The labels must match the ones passed to addOpenCloseClickListener and
     * restoreComboState, or the open dialog will not reopen and a value will not come back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

        outState.putString("DIALOG_OPEN", dialogOpen);

        saveComboState(outState, comboMake, "comboMake");
        saveComboState(outState, comboClass, "comboClass");
        saveComboState(outState, comboModel, "comboModel");
        saveComboState(outState, comboYear, "comboYear");
        saveComboState(outState, comboTrimType, "comboTrimType");
        saveComboState(outState, comboDTrain, "comboDTrain");
        saveComboState(outState, comboBodyColor, "comboBodyColor");
        saveComboState(outState, comboInsideColor, "comboInsideColor");
        saveComboState(outState, comboGearType, "comboGearType");
        saveComboState(outState, comboSeatsType, "comboSeatsType");
        saveComboState(outState, comboNoCylinders, "comboNoCylinders");
        saveComboState(outState, comboCity, "comboCity");
        saveComboState(outState, comboFuel, "comboFuel");
        saveComboState(outState, comboImportSource, "comboImportSource");
        saveComboState(outState, comboSRoof, "comboSRoof");
        saveComboState(outState, comboCamera, "comboCamera");
        saveComboState(outState, comboWarranty, "comboWarranty");
        saveComboState(outState, comboBluetooth, "comboBluetooth");
        saveComboState(outState, comboGps, "comboGps");
        saveComboState(outState, comboDvd, "comboDvd");
        saveComboState(outState, comboCd, "comboCd");
        saveComboState(outState, comboSensors, "comboSensors");
        saveComboState(outState, comboContact, "comboContact");
        saveComboState(outState, comboContact2, "comboContact2");

        // Price and mileage are saved as their displayed text, separators included, and put back
        // unchanged.
        outState.putString("price", price.getText().toString());
        outState.putString("mileage", mileage.getText().toString());

        super.onSaveInstanceState(outState);
    }

    /**
     * Restores the form after recreation; onCreateView has already rebuilt the views and
     * listeners, so only the saved values go back. Order matters here. Make is restored first,
     * then the class list is filtered from the saved make ID before class is restored, then the
     * model list from the class ID before model, so each selectItemInDialog finds its item in the
     * right list. dialogOpen is read before any restoreComboState call because those calls compare
     * labels against it.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Contact combos get back only their text and ID here. Their lists come from the contacts
        // request that initForm starts again.
        if (savedInstanceState != null) {

            dialogOpen = savedInstanceState.getString("DIALOG_OPEN", null);
            comboContact.setText(savedInstanceState.getString("comboContact_VAL"));
            comboContact.setTag(savedInstanceState.getInt("comboContact_ID"));
            comboContact2.setText(savedInstanceState.getString("comboContact2_VAL"));
            comboContact2.setTag(savedInstanceState.getInt("comboContact2_ID"));

            restoreComboState(savedInstanceState, comboMake, "comboMake", makerDropdownClickListener);

            List<FormModel> filteredClasses = new ArrayList<>();
            filteredClasses.add(any);
            for (com.calravo.domain.network.response.Class clazz : DataStorage.saleCarsSettings.getSaleCarsLookupData().getClasses()) {
                // Bundle.getInt returns 0 for a missing key, which leaves only the placeholder in
                // the list.
                if (clazz.getParentID().equals(savedInstanceState.getInt("comboMake_ID")) && savedInstanceState.getInt("comboMake_ID") != 0) {
                    filteredClasses.add(clazz);
                }
            }
            classDropdownClickListener.setItems(filteredClasses);

            restoreComboState(savedInstanceState, comboClass, "comboClass", classDropdownClickListener);

            List<FormModel> filteredModels = new ArrayList<>();
            filteredModels.add(any);
            for (CarModel model : DataStorage.saleCarsSettings.getSaleCarsLookupData().getCarModels()) {
                if (model.getParentID().equals(savedInstanceState.getInt("comboClass_ID")) && savedInstanceState.getInt("comboClass_ID") != 0) {
                    filteredModels.add(model);
                }
            }
            modelDropdownClickListener.setItems(filteredModels);

            restoreComboState(savedInstanceState, comboModel, "comboModel", modelDropdownClickListener);

            price.setText(savedInstanceState.getString("price"));
            mileage.setText(savedInstanceState.getString("mileage"));

            restoreComboState(savedInstanceState, comboYear, "comboYear", yearDropdownClickListener);
            restoreComboState(savedInstanceState, comboTrimType, "comboTrimType", typeDropdownClickListener);
            restoreComboState(savedInstanceState, comboDTrain, "comboDTrain", wheelDrifeDropdownClickListener);
            restoreComboState(savedInstanceState, comboBodyColor, "comboBodyColor", colorDropdownClickListener);
            restoreComboState(savedInstanceState, comboInsideColor, "comboInsideColor", insideColorDropdownClickListener);
            restoreComboState(savedInstanceState, comboGearType, "comboGearType", gearTypeDropdownClickListener);
            restoreComboState(savedInstanceState, comboSeatsType, "comboSeatsType", seatTypeDropdownClickListener);
            restoreComboState(savedInstanceState, comboNoCylinders, "comboNoCylinders", cylinderDropdownClickListener);
            restoreComboState(savedInstanceState, comboCity, "comboCity", cityDropdownClickListener);
            restoreComboState(savedInstanceState, comboFuel, "comboFuel", fuelDropdownClickListener);
            restoreComboState(savedInstanceState, comboImportSource, "comboImportSource", importSourceDropdownClickListener);
            restoreComboState(savedInstanceState, comboSRoof, "comboSRoof", sRoofDropdownClickListener);

            restoreComboState(savedInstanceState, comboSensors, "comboSensors", sensorsDropdownClickListener);
            restoreComboState(savedInstanceState, comboCd, "comboCd", cdDropdownClickListener);
            restoreComboState(savedInstanceState, comboDvd, "comboDvd", dvdDropdownClickListener);
            restoreComboState(savedInstanceState, comboGps, "comboGps", gpsDropdownClickListener);
            restoreComboState(savedInstanceState, comboBluetooth, "comboBluetooth", comboBluetoothDropdownClickListener);
            restoreComboState(savedInstanceState, comboCamera, "comboCamera", cameraDropdownClickListener);
            restoreComboState(savedInstanceState, comboWarranty, "comboWarranty", warrantyDropdownClickListener);
        }
    }

    /**
     * Puts one combo's saved text and ID back, preselects that ID in its dialog and sets the
     * shared cancel handler again. If this combo's label equals dialogOpen, its click is replayed
     * so the dialog shows again as it did before recreation. A missing ID key reads as 0, the
     * placeholder.
     */
    private void restoreComboState(Bundle savedInstanceState, TextView combo, String label, DropdownClickListener dropdownClickListener) {
        combo.setText(savedInstanceState.getString(label + "_VAL"));
        combo.setTag(savedInstanceState.getInt(label + "_ID"));
        dropdownClickListener.selectItemInDialog(savedInstanceState.getInt(label + "_ID"));

        dropdownClickListener.setIconCancelClickListener(noOpenDialogListener);

        if (label.equalsIgnoreCase(dialogOpen)) {
            combo.callOnClick();
        }
    }

    /**
     * Writes the visible text under label_VAL and the tag, converted by Utils.getInt, under
     * label_ID; restoreComboState reads the same two keys.
     */
    private void saveComboState(Bundle outState, TextView combo, String label) {
        outState.putString(label + "_VAL", combo.getText().toString());

        outState.putInt(label + "_ID", Utils.getInt(combo.getTag()));
    }

    /**
     * Prepares a listener for save and restore. The cancel icon clears dialogOpen; the open icon
     * takes focus from price and mileage and records the identifier. The identifier must match the
     * label used in saveComboState and restoreComboState for the same combo.
     */
    private void addOpenCloseClickListener(DropdownClickListener dropdownClickListener, final String identifier) {

        dropdownClickListener.setUseSelect();

        dropdownClickListener.setIconCancelClickListener(noOpenDialogListener);

        dropdownClickListener.setIconClickListener(new DropdownClickListener.IconClickListener() {
            @Override
            public void onIconClick() {
                price.clearFocus();
                mileage.clearFocus();
                dialogOpen = identifier;
            }
        });
    }
}
