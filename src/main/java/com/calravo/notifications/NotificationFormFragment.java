/*
 * Shows a form of dropdowns and checkboxes for vehicle filters, turns the choices into a request
 * that adds or edits one notification, and refills the form from its arguments or from saved
 * state. Each dropdown is a TextView whose tag holds the chosen lookup ID, with 0 meaning no
 * choice, and whose text holds the shown label; a DropdownClickListener shows the list and writes
 * both back through its callback. Make narrows class, class narrows model, and each "from" choice
 * narrows its "to" list, so a parent must be set before its child whenever the form is filled. On
 * save, the tags and texts become two Gson JSON strings sent through the spice manager; the
 * arguments ADD, ID, TAB and CELL_VALUES decide what is prefilled and what kind of request goes
 * out. The dialogOpen field records which dropdown was open so it can be reopened after the
 * fragment is recreated.
 */
package com.calravo.notifications;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;
import com.calravo.KuwaitFragment;
import com.calravo.CalraVoApplication;
import com.calravo.R;
import com.calravo.domain.network.request.SearchCriteriaForSaleCars;
import com.calravo.domain.network.request.notifications.CellValue;
import com.calravo.domain.network.request.notifications.CellValues;
import com.calravo.domain.network.request.notifications.NotificationRequest;
import com.calravo.domain.network.request.notifications.UserNotification;
import com.calravo.domain.network.response.CarModel;
import com.calravo.domain.network.response.City;
import com.calravo.domain.network.response.Color;
import com.calravo.domain.network.response.Cylinder;
import com.calravo.domain.network.response.FormModel;
import com.calravo.domain.network.response.Fuel;
import com.calravo.domain.network.response.GearType;
import com.calravo.domain.network.response.ImportSource;
import com.calravo.domain.network.response.InsideColor;
import com.calravo.domain.network.response.Maker;
import com.calravo.domain.network.response.Mileage;
import com.calravo.domain.network.response.Price;
import com.calravo.domain.network.response.SRoof;
import com.calravo.domain.network.response.SeatType;
import com.calravo.domain.network.response.SellerType;
import com.calravo.domain.network.response.Type;
import com.calravo.domain.network.response.WheelDrife;
import com.calravo.domain.network.response.Year;
import com.calravo.network.GenericRequest;
import com.calravo.utils.DataStorage;
import com.calravo.utils.DropdownClickListener;
import com.calravo.utils.Utils;
import com.calravo.utils.ValueSelectedListener;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.PendingRequestListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Holds no state beyond its views and listeners: the form's choices live only in the combo tags
 * and texts and in the checkbox states, which is why saving, restoring and submitting all read
 * them straight from the views.
 */
public class NotificationFormFragment extends KuwaitFragment {
    /**
     * Class list listener, declared apart from the others because the maker callback refills its
     * items after each make choice; it starts with only the "any" entry until a make is picked or
     * restored.
     */
    private DropdownClickListener<FormModel> classDropdownClickListener;

    /**
     * Placeholder entry put at the head of every filtered class and model list. Its ID of 0
     * matches the tag value the save handler treats as "no filter", so picking it sends null for
     * that field.
     */
    private FormModel any = new FormModel() {
        @Override
        public Integer getID() {
            return 0;
        }

        @Override
        public String getName() {
            // The label is looked up through the fragment's resources each time it is read, not
            // once at construction, so it follows the current language but needs the fragment to
            // be attached when a list draws it.
            return getString(R.string.any);
        }

        @Override
        public Object getParentID() {
            // A null parent keeps this entry out of any parent-ID match; it is added to filtered
            // lists directly rather than found by the filter loops.
            return null;
        }
    };

    /**
     * Same "any" placeholder as above but typed as Year, because the year "to" list is built as a
     * List<Year> and a plain FormModel would not fit.
     */
    private Year anyYear = new Year() {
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
     * Mileage-typed "any" placeholder that heads the filtered mileage "to" list; ID 0 again maps
     * to null on save.
     */
    private Mileage anyMileage = new Mileage() {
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
     * Price-typed "any" placeholder that heads the filtered price "to" list built after a "from"
     * price is chosen.
     */
    private Price anyPrice = new Price() {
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

    private WeakReference<FragmentActivity> mActivity;

    /**
     * Each combo's tag is an Integer lookup ID, set to 0 in onCreateView and replaced on
     * selection; the save handler casts every tag to int, so a tag must never be null when save is
     * pressed.
     */
    private TextView comboMake;
    private TextView comboModel;
    private TextView comboClass;
    private TextView comboYearFrom;
    private TextView comboPriceFrom;
    private TextView comboMileageFrom;
    private TextView comboYearTo;
    private TextView comboPriceTo;
    private TextView comboMileageTo;
    private TextView comboTrimType;
    private TextView comboDTrain;
    private TextView comboSeller;
    private TextView comboBodyColor;
    private TextView comboInsideColor;
    private TextView comboGearType;
    private TextView comboSeatsType;
    private TextView comboNoCylinders;
    private TextView comboCity;
    private TextView comboFuel;
    private TextView comboImportSource;
    private TextView comboSRoof;
    /**
     * Feature checkboxes; on save an unchecked box becomes null rather than false, so only checked
     * features appear in the serialized data.
     */
    private CheckBox ckckSensors;
    private CheckBox ckckCd;
    private CheckBox ckckDvd;
    private CheckBox ckckGps;
    private CheckBox ckckBluetoots;
    private CheckBox ckckCamera;
    private CheckBox ckckWarranty;

    /**
     * Identifier of the dropdown whose list is currently shown, or null when none is; it uses the
     * same strings as the save and restore keys, such as "comboMake", so restoreComboState can
     * match it and reopen that list.
     */
    private String dialogOpen;

    /**
     * The model listener's items are replaced whenever a make or class changes; the maker list
     * itself is the full shared makers list and is never filtered.
     */
    private DropdownClickListener<Maker> makerDropdownClickListener;
    private DropdownClickListener<FormModel> modelDropdownClickListener;

    /**
     * The "to" listeners start with the full shared list and are narrowed each time the matching
     * "from" value is chosen or restored.
     */
    private DropdownClickListener<Year> yearToDropdownClickListener;
    private DropdownClickListener<Year> yearFromDropdownClickListener;

    private DropdownClickListener<Price> priceFromDropdownClickListener;
    private DropdownClickListener<Price> priceToDropdownClickListener;

    private DropdownClickListener<Mileage> mileageToDropdownClickListener;
    private DropdownClickListener<Mileage> mileageFromDropdownClickListener;

    private DropdownClickListener<Type> typeDropdownClickListener;
    private DropdownClickListener<WheelDrife> wheelDrifeDropdownClickListener;
    private DropdownClickListener<SellerType> sellerTypeDropdownClickListener;
    private DropdownClickListener<Color> colorDropdownClickListener;
    private DropdownClickListener<InsideColor> insideColorDropdownClickListener;
    private DropdownClickListener<GearType> gearTypeDropdownClickListener;
    private DropdownClickListener<SeatType> seatTypeDropdownClickListener;
    private DropdownClickListener<Cylinder> cylinderDropdownClickListener;
    private DropdownClickListener<City> cityDropdownClickListener;
    private DropdownClickListener<Fuel> fuelDropdownClickListener;
    private DropdownClickListener<ImportSource> importSourceDropdownClickListener;
    private DropdownClickListener<SRoof> sRoofDropdownClickListener;

    /**
     * Shared by every dropdown: when its close icon is used, the form records that no list is
     * open, so a later recreation does not reopen one.
     */
    DropdownClickListener.IconCancelClickListener noOpenDialogListener = new DropdownClickListener.IconCancelClickListener() {
        @Override
        public void onIconClick() {
            Utils.log("Clicked close");
            dialogOpen = null;
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_notification_form, container, false);

        mActivity = new WeakReference<>(getActivity());

        // Routes the in-layout back button through the host activity's normal back handling.
        rootView.findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getContentHolderActivity().onBackPressed();
            }
        });

        comboMake = (TextView) rootView.findViewById(R.id.comboMake);
        comboClass = (TextView) rootView.findViewById(R.id.comboClass);
        comboModel = (TextView) rootView.findViewById(R.id.comboModel);
        comboYearFrom = (TextView) rootView.findViewById(R.id.yearFrom);
        comboPriceFrom = (TextView) rootView.findViewById(R.id.priceFrom);
        comboMileageFrom = (TextView) rootView.findViewById(R.id.mileageFrom);
        comboYearTo = (TextView) rootView.findViewById(R.id.yearTo);
        comboPriceTo = (TextView) rootView.findViewById(R.id.priceTo);
        comboMileageTo = (TextView) rootView.findViewById(R.id.mileageTo);
        comboTrimType = (TextView) rootView.findViewById(R.id.trimType);
        comboDTrain = (TextView) rootView.findViewById(R.id.driveTrain);
        comboSeller = (TextView) rootView.findViewById(R.id.seller);
        comboBodyColor = (TextView) rootView.findViewById(R.id.bodyColor);
        comboInsideColor = (TextView) rootView.findViewById(R.id.insideColor);
        comboGearType = (TextView) rootView.findViewById(R.id.gearType);
        comboSeatsType = (TextView) rootView.findViewById(R.id.seatsType);
        comboNoCylinders = (TextView) rootView.findViewById(R.id.noCylinders);
        comboCity = (TextView) rootView.findViewById(R.id.city);
        comboFuel = (TextView) rootView.findViewById(R.id.fuel);
        comboImportSource = (TextView) rootView.findViewById(R.id.importSource);
        comboSRoof = (TextView) rootView.findViewById(R.id.sRoof);
        ckckSensors = (CheckBox) rootView.findViewById(R.id.sensors);
        ckckCd = (CheckBox) rootView.findViewById(R.id.cd);
        ckckDvd = (CheckBox) rootView.findViewById(R.id.dvd);
        ckckGps = (CheckBox) rootView.findViewById(R.id.gps);
        ckckBluetoots = (CheckBox) rootView.findViewById(R.id.bluetooth);
        ckckCamera = (CheckBox) rootView.findViewById(R.id.camera);
        ckckWarranty = (CheckBox) rootView.findViewById(R.id.warranty);
        TextView save = (TextView) rootView.findViewById(R.id.save_button);

        // set default values
        comboMake.setTag(0);
        // Every combo starts at 0 so that the int casts in the save handler and in saveComboState
        // always have a number to read; a view that kept a null tag would fail on unboxing.
        comboClass.setTag(0);
        comboModel.setTag(0);
        comboYearFrom.setTag(0);
        comboPriceFrom.setTag(0);
        comboMileageFrom.setTag(0);
        comboYearTo.setTag(0);
        comboPriceTo.setTag(0);
        comboMileageTo.setTag(0);
        comboTrimType.setTag(0);
        comboDTrain.setTag(0);
        comboSeller.setTag(0);
        comboBodyColor.setTag(0);
        comboInsideColor.setTag(0);
        comboGearType.setTag(0);
        comboSeatsType.setTag(0);
        comboNoCylinders.setTag(0);
        comboCity.setTag(0);
        comboFuel.setTag(0);
        comboImportSource.setTag(0);
        comboSRoof.setTag(0);

        // Make dropdown over the full shared makers list. Picking a make clears class and model
        // and rebuilds the class list from the classes whose parent ID equals the make's ID.
        makerDropdownClickListener = new DropdownClickListener<>(getContext(),
                R.string.make,
                DataStorage.saleCarsSettings.getSaleCarsLookupData().getMakers(), new ValueSelectedListener() {
            @Override
            public void onValueSelected(FormModel item, boolean sortAsc) {
                // Labels are trimmed before display, and the displayed text is what later gets
                // stored in CellValues and in saved state.
                comboMake.setText(item.getName().trim());
                comboMake.setTag(item.getID());
                // reset children
                comboClass.setText(R.string.any);
                comboClass.setTag(0);
                comboModel.setText(R.string.any);
                comboModel.setTag(0);
                // A selection closes the list, so the open marker is cleared; otherwise recreation
                // would reopen a list the user already dismissed.
                dialogOpen = null;

                // filter classes
                List<FormModel> filteredClasses = new ArrayList<>();
                // The "any" entry always comes first, so even with no matching classes the list
                // still has one entry to pick.
                filteredClasses.add(any);
                for(com.calravo.domain.network.response.Class clazz : DataStorage.saleCarsSettings.getSaleCarsLookupData().getClasses()) {
                    // For example, choosing a make with ID 7 keeps only classes whose parent ID
                    // equals 7; choosing "any" (ID 0) keeps none, leaving just the "any" entry.
                    if(clazz.getParentID().equals(item.getID()) && item.getID() != 0) {
                        filteredClasses.add(clazz);
                    }
                }
                // Replaces the class dialog's items in place; the click listener is set again on
                // the combo with the same object.
                classDropdownClickListener.setItems(filteredClasses);
                comboClass.setOnClickListener(classDropdownClickListener);

                //clear models
                List<FormModel> models = new ArrayList<>();
                // A new make invalidates any earlier class, so the model list drops back to the
                // single "any" entry until a class is chosen.
                models.add(any);
                modelDropdownClickListener.setItems(models);
                comboModel.setOnClickListener(modelDropdownClickListener);
            }
        });
        // The identifier here must match the string passed to saveComboState and restoreComboState
        // for the same combo, because dialogOpen is compared against it when restoring.
        addOpenCloseClickListener(makerDropdownClickListener, "comboMake");
        comboMake.setOnClickListener(makerDropdownClickListener);

        // With no make yet, the class list offers only "any"; it is filled by the maker callback,
        // initUpdate or onActivityCreated.
        List<FormModel> classes = new ArrayList<>();
        classes.add(any);
        classDropdownClickListener = new DropdownClickListener<>(getContext(),
                R.string.clazz, classes,
                new ValueSelectedListener() {
                    @Override
                    public void onValueSelected(FormModel item, boolean sortAsc) {
                        // Choosing a class resets the model to "any" and then builds the model
                        // list from car models whose parent ID equals the class's ID.
                        comboClass.setText(item.getName().trim());
                        comboClass.setTag(item.getID());
                        // reset children
                        comboModel.setText(R.string.any);
                        comboModel.setTag(0);
                        dialogOpen = null;

                        // filter models
                        List<FormModel> filteredModels = new ArrayList<>();
                        filteredModels.add(any);
                        for(CarModel model : DataStorage.saleCarsSettings.getSaleCarsLookupData().getCarModels()) {
                            // For example, class ID 12 keeps the models with parent ID 12; class
                            // "any" (ID 0) keeps none, so only the "any" entry remains.
                            if(model.getParentID().equals(item.getID()) && item.getID() != 0) {
                                filteredModels.add(model);
                            }
                        }
                        modelDropdownClickListener.setItems(filteredModels);
                        comboModel.setOnClickListener(modelDropdownClickListener);
                    }
                }
        );
        addOpenCloseClickListener(classDropdownClickListener, "comboClass");
        comboClass.setOnClickListener(classDropdownClickListener);

        List<FormModel> models = new ArrayList<>();
        models.add(any);
        // Model is the last level of the make-class-model chain, so its callback only stores the
        // choice and clears the open marker.
        modelDropdownClickListener = new DropdownClickListener<>(getContext(),
                R.string.model, models,
                new ValueSelectedListener() {
                    @Override
                    public void onValueSelected(FormModel item, boolean sortAsc) {
                        comboModel.setText(item.getName().trim());
                        comboModel.setTag(item.getID());
                        dialogOpen = null;
                    }
                }
        );
        addOpenCloseClickListener(modelDropdownClickListener, "comboModel");
        comboModel.setOnClickListener(modelDropdownClickListener);

        // Sorts the shared lookup year list in place, newest first, by the number in each name.
        // For example, "2016" goes before "2014". Because the list comes from DataStorage, every
        // other user of it sees this order too, and both year dropdowns below get the same list. A
        // name that fails to parse counts as the lowest year and goes last.
        Collections.sort(DataStorage.saleCarsSettings.getSaleCarsLookupData().getYears(), new Comparator<Year>() {
            @Override
            public int compare(Year lhs, Year rhs) {
                int ly = Integer.MIN_VALUE, ry = Integer.MIN_VALUE;
                try{
                    ly = Integer.parseInt(lhs.getName().trim());
                }catch (Exception e) {
                }
                try{
                    ry = Integer.parseInt(rhs.getName().trim());
                }catch (Exception e) {
                }
                return ly > ry ? -1 : (ly >= ry ? 0 : 1);
            }
        });

        // "From" year dropdown over the shared, already sorted year list. Picking a year resets
        // "to" to "any" and narrows the "to" list to years at or above the pick.
        yearFromDropdownClickListener = new DropdownClickListener<>(getContext(), R.string.year_from,
                DataStorage.saleCarsSettings.getSaleCarsLookupData().getYears(),
                new ValueSelectedListener() {
                    @Override
                    public void onValueSelected(FormModel item, boolean sortAsc) {
                        comboYearFrom.setText(item.getName().trim());
                        comboYearFrom.setTag(item.getID());
                        // reset children
                        comboYearTo.setText(R.string.any);
                        comboYearTo.setTag(0);
                        dialogOpen = null;

                        // filter years
                        List<Year> filtered = new ArrayList<>();
                        filtered.add(anyYear);
                        for(Year current : DataStorage.saleCarsSettings.getSaleCarsLookupData().getYears()) {
                            // The comparison uses lookup IDs, not the year numbers in the names.
                            // For example, with a "from" ID of 5, entries with IDs 5, 6 and 9 are
                            // kept and 3 is dropped; picking "any" (ID 0) keeps nothing past the
                            // placeholder.
                            if(current.getID() >= item.getID() && item.getID() != 0) {
                                filtered.add(current);
                            }
                        }
                        // The narrowed list keeps the order of the shared list, which the sort
                        // above made newest first.
                        yearToDropdownClickListener.setItems(filtered);
                        comboYearTo.setOnClickListener(yearToDropdownClickListener);
                    }
                }
        );
        addOpenCloseClickListener(yearFromDropdownClickListener, "comboYearFrom");
        comboYearFrom.setOnClickListener(yearFromDropdownClickListener);

        // Until a "from" year is picked, the "to" dropdown offers the whole shared year list.
        yearToDropdownClickListener = new DropdownClickListener<>(getContext(),
                R.string.year_to,
                DataStorage.saleCarsSettings.getSaleCarsLookupData().getYears(),
                new ValueSelectedListener() {
                    @Override
                    public void onValueSelected(FormModel item, boolean sortAsc) {
                        comboYearTo.setText(item.getName().trim());
                        comboYearTo.setTag(item.getID());
                        dialogOpen = null;
                    }
                }
        );
        addOpenCloseClickListener(yearToDropdownClickListener, "comboYearTo");
        comboYearTo.setOnClickListener(yearToDropdownClickListener);


        // "From" price dropdown. Unlike the other combos it shows the entry's ID as its text
        // rather than its name, and it passes an extra true argument that only the two price
        // dropdowns use.
        priceFromDropdownClickListener = new DropdownClickListener<>(getContext(),
                R.string.price_from,
                DataStorage.saleCarsSettings.getSaleCarsLookupData().getPrices(),
                new ValueSelectedListener() {
                    @Override
                    public void onValueSelected(FormModel item, boolean sortAsc) {
                        // The shown text is the ID as a string, so CellValues and saved state
                        // later store that string as the label, and initUpdate shows it again as
                        // stored.
                        comboPriceFrom.setText(String.valueOf(item.getID()));
                        comboPriceFrom.setTag(item.getID());
                        // reset children
                        comboPriceTo.setText(R.string.any);
                        comboPriceTo.setTag(0);
                        dialogOpen = null;


                        // filter prices
                        List<Price> filtered = new ArrayList<>();
                        filtered.add(anyPrice);
                        for(Price current : DataStorage.saleCarsSettings.getSaleCarsLookupData().getPrices()) {
                            // Same rule as the years: for example, a "from" price ID of 4 keeps
                            // price entries with IDs 4 and above, behind the "any" placeholder.
                            if(current.getID() >= item.getID() && item.getID() != 0) {
                                filtered.add(current);
                            }
                        }
                        priceToDropdownClickListener.setItems(filtered);
                        comboPriceTo.setOnClickListener(priceToDropdownClickListener);
                    }
                }, true
        );
        addOpenCloseClickListener(priceFromDropdownClickListener, "comboPriceFrom");
        comboPriceFrom.setOnClickListener(priceFromDropdownClickListener);

        // "To" price dropdown over the full price list until a "from" price narrows it; it also
        // shows the ID as its text.
        priceToDropdownClickListener = new DropdownClickListener<>(getContext(),
                R.string.price_to,
                DataStorage.saleCarsSettings.getSaleCarsLookupData().getPrices(),
                new ValueSelectedListener() {
                    @Override
                    public void onValueSelected(FormModel item, boolean sortAsc) {
                        comboPriceTo.setText(String.valueOf(item.getID()));
                        comboPriceTo.setTag(item.getID());
                        dialogOpen = null;
                    }
                }, true
        );
        addOpenCloseClickListener(priceToDropdownClickListener, "comboPriceTo");
        comboPriceTo.setOnClickListener(priceToDropdownClickListener);


        // "From" mileage dropdown; like years and prices, a pick resets "to" and narrows its list
        // by ID.
        mileageFromDropdownClickListener = new DropdownClickListener<>(getContext(),
                R.string.mileage_from,
                DataStorage.saleCarsSettings.getSaleCarsLookupData().getMileages(),
                new ValueSelectedListener() {
                    @Override
                    public void onValueSelected(FormModel item, boolean sortAsc) {
                        comboMileageFrom.setText(item.getName().trim());
                        comboMileageFrom.setTag(item.getID());
                        // reset children
                        comboMileageTo.setText(R.string.any);
                        comboMileageTo.setTag(0);
                        dialogOpen = null;

                        // filter mileages
                        List<Mileage> filtered = new ArrayList<>();
                        filtered.add(anyMileage);
                        for(Mileage current : DataStorage.saleCarsSettings.getSaleCarsLookupData().getMileages()) {
                            // For example, a "from" mileage ID of 2 keeps mileage entries with IDs
                            // 2 and above; "any" leaves only the placeholder.
                            if(current.getID() >= item.getID() && item.getID() != 0) {
                                filtered.add(current);
                            }
                        }
                        mileageToDropdownClickListener.setItems(filtered);
                        comboMileageTo.setOnClickListener(mileageToDropdownClickListener);
                    }
                }
        );
        addOpenCloseClickListener(mileageFromDropdownClickListener, "comboMileageFrom");
        comboMileageFrom.setOnClickListener(mileageFromDropdownClickListener);

        // "To" mileage dropdown, starting from the full mileage list.
        mileageToDropdownClickListener = new DropdownClickListener<>(getContext(),
                R.string.mileage_to,
                DataStorage.saleCarsSettings.getSaleCarsLookupData().getMileages(),
                new ValueSelectedListener() {
                    @Override
                    public void onValueSelected(FormModel item, boolean sortAsc) {
                        comboMileageTo.setText(item.getName().trim());
                        comboMileageTo.setTag(item.getID());
                        dialogOpen = null;
                    }
                }
        );
        addOpenCloseClickListener(mileageToDropdownClickListener, "comboMileageTo");
        comboMileageTo.setOnClickListener(mileageToDropdownClickListener);

        // From here on each dropdown is independent: its callback stores the trimmed name and the
        // ID on its own combo and clears the open marker, with no list of another combo to
        // refresh.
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
                }
        );
        addOpenCloseClickListener(typeDropdownClickListener, "comboTrimType");
        comboTrimType.setOnClickListener(typeDropdownClickListener);

        // Drive-train dropdown fed by the wheel-drive lookup list.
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
                }
        );
        addOpenCloseClickListener(wheelDrifeDropdownClickListener, "comboDTrain");
        comboDTrain.setOnClickListener(wheelDrifeDropdownClickListener);

        sellerTypeDropdownClickListener = new DropdownClickListener<>(getContext(),
                R.string.seller,
                DataStorage.saleCarsSettings.getSaleCarsLookupData().getSellerTypes(),
                new ValueSelectedListener() {
                    @Override
                    public void onValueSelected(FormModel item, boolean sortAsc) {
                        comboSeller.setText(item.getName().trim());
                        comboSeller.setTag(item.getID());
                        dialogOpen = null;
                    }
                }
        );
        addOpenCloseClickListener(sellerTypeDropdownClickListener, "comboSeller");
        comboSeller.setOnClickListener(sellerTypeDropdownClickListener);

        // Body colour dropdown; its ID is sent as the body field of the search criteria.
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
                }
        );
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
                }
        );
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
                }
        );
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
                }
        );
        addOpenCloseClickListener(seatTypeDropdownClickListener, "comboSeatsType");
        comboSeatsType.setOnClickListener(seatTypeDropdownClickListener);

        // Cylinder-count dropdown; its ID is sent as the cylinder count in the criteria.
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
                }
        );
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
                }
        );
        addOpenCloseClickListener(cityDropdownClickListener, "comboCity");
        comboCity.setOnClickListener(cityDropdownClickListener);


        // Fuel dropdown; like the others it has no "any" placeholder of its own, so the lookup
        // list decides whether a neutral entry exists.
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
                }
        );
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
                }
        );
        addOpenCloseClickListener(importSourceDropdownClickListener, "comboImportSource");
        comboImportSource.setOnClickListener(importSourceDropdownClickListener);


        // Last dropdown wired here; every combo now has a listener and a tracked identifier.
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
                }
        );
        addOpenCloseClickListener(sRoofDropdownClickListener, "comboSRoof");
        comboSRoof.setOnClickListener(sRoofDropdownClickListener);


        // One Gson instance serves this whole view: it writes the criteria and CellValues on save
        // and reads CELL_VALUES in edit mode below.
        final Gson gson = new Gson();
        //save button
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the filter in two steps per combo: a tag of 0 becomes null, any other tag
                // becomes the ID; a checked box becomes true and an unchecked one null. Gson
                // leaves null fields out by default, so the JSON lists only the filters the user
                // set.
                SearchCriteriaForSaleCars searchCriteriaForSaleCars = new SearchCriteriaForSaleCars()
                        .withMakeID((int)comboMake.getTag() != 0 ? (int)comboMake.getTag() : null)
                        .withClassID((int)comboClass.getTag() != 0 ? (int)comboClass.getTag() : null)
                        .withModelID((int)comboModel.getTag() != 0 ? (int)comboModel.getTag() : null)
                        .withYearFrom((int)comboYearFrom.getTag() != 0 ? (int)comboYearFrom.getTag() : null)
                        .withYearTo((int)comboYearTo.getTag() != 0 ? (int)comboYearTo.getTag() : null)
                        .withPriceFrom((int)comboPriceFrom.getTag() != 0 ? (int)comboPriceFrom.getTag() : null)
                        .withPriceTo((int)comboPriceTo.getTag() != 0 ? (int)comboPriceTo.getTag() : null)
                        .withMileageFrom((int)comboMileageFrom.getTag() != 0 ? (int)comboMileageFrom.getTag() : null)
                        .withMileageTo((int)comboMileageTo.getTag() != 0 ? (int)comboMileageTo.getTag() : null)
                        .withCarType((int)comboTrimType.getTag() != 0 ? (int)comboTrimType.getTag() : null)
                        .withWheelDrive((int)comboDTrain.getTag() != 0 ? (int)comboDTrain.getTag() : null)
                        .withSellerType((int)comboSeller.getTag() != 0 ? (int)comboSeller.getTag() : null)
                        .withBody((int)comboBodyColor.getTag() != 0 ? (int)comboBodyColor.getTag() : null)
                        .withInsideInteriorColor((int)comboInsideColor.getTag() != 0 ? (int)comboInsideColor.getTag() : null)
                        .withGearType((int)comboGearType.getTag() != 0 ? (int)comboGearType.getTag() : null)
                        .withSeatType((int)comboSeatsType.getTag() != 0 ? (int)comboSeatsType.getTag() : null)
                        .withCylinderCount((int)comboNoCylinders.getTag() != 0 ? (int)comboNoCylinders.getTag() : null)
                        .withCityID((int)comboCity.getTag() != 0 ? (int)comboCity.getTag() : null)
                        .withFuel((int)comboFuel.getTag() != 0 ? (int)comboFuel.getTag() : null)
                        .withImportSource((int)comboImportSource.getTag() != 0 ? (int)comboImportSource.getTag() : null)
                        .withSlideRoof((int)comboSRoof.getTag() != 0 ? (int)comboSRoof.getTag() : null)
                        .withSensors(ckckSensors.isChecked() ? true : null)
                        .withCD(ckckCd.isChecked() ? true : null)
                        .withDVD(ckckDvd.isChecked() ? true : null)
                        .withGPS(ckckGps.isChecked() ? true : null)
                        .withBluetooth(ckckBluetoots.isChecked() ? true : null)
                        .withCamera(ckckCamera.isChecked() ? true : null)
                        .withWarranty(ckckWarranty.isChecked() ? true : null);

                // Without arguments the save button does nothing, because the tab, mode and
                // notification ID come only from there.
                Bundle arguments = getArguments();
                if(arguments != null) {
                    // Missing keys read as 0 and false, so a bundle without ADD is sent as an
                    // edit.
                    int currentTab = arguments.getInt("TAB");
                    boolean add = arguments.getBoolean("ADD");
                    int id = arguments.getInt("ID");

                    // Parallel record of the same choices that keeps both the ID and the shown
                    // label for each combo, so the form can be refilled later without looking the
                    // labels up; initUpdate reads it back.
                    CellValues cellValues = new CellValues();
                    cellValues.setMake((int) comboMake.getTag() != 0 ? new CellValue((int) comboMake.getTag(), comboMake.getText().toString(), 0) : null);
                    cellValues.setClazz((int) comboClass.getTag() != 0 ? new CellValue((int) comboClass.getTag(), comboClass.getText().toString(), 0) : null);
                    cellValues.setModel((int) comboModel.getTag() != 0 ? new CellValue((int) comboModel.getTag(), comboModel.getText().toString(), 0) : null);
                    cellValues.setYearFrom((int) comboYearFrom.getTag() != 0 ? new CellValue((int) comboYearFrom.getTag(), comboYearFrom.getText().toString(), 0) : null);
                    cellValues.setYearTo((int) comboYearTo.getTag() != 0 ? new CellValue((int) comboYearTo.getTag(), comboYearTo.getText().toString(), 0) : null);
                    cellValues.setPriceFrom((int) comboPriceFrom.getTag() != 0 ? new CellValue((int) comboPriceFrom.getTag(), comboPriceFrom.getText().toString(), 0) : null);
                    cellValues.setPriceTo((int) comboPriceTo.getTag() != 0 ? new CellValue((int) comboPriceTo.getTag(), comboPriceTo.getText().toString(), 0) : null);
                    cellValues.setMileageFrom((int) comboMileageFrom.getTag() != 0 ? new CellValue((int) comboMileageFrom.getTag(), comboMileageFrom.getText().toString(), 0) : null);
                    cellValues.setMileageTo((int) comboMileageTo.getTag() != 0 ? new CellValue((int) comboMileageTo.getTag(), comboMileageTo.getText().toString(), 0) : null);
                    cellValues.setTrimType((int) comboTrimType.getTag() != 0 ? new CellValue((int) comboTrimType.getTag(), comboTrimType.getText().toString(), 0) : null);
                    cellValues.setdTrain((int) comboDTrain.getTag() != 0 ? new CellValue((int) comboDTrain.getTag(), comboDTrain.getText().toString(), 0) : null);
                    cellValues.setSeller((int) comboSeller.getTag() != 0 ? new CellValue((int) comboSeller.getTag(), comboSeller.getText().toString(), 0) : null);
                    cellValues.setbColor((int) comboBodyColor.getTag() != 0 ? new CellValue((int) comboBodyColor.getTag(), comboBodyColor.getText().toString(), 0) : null);
                    cellValues.setInsideColor((int) comboInsideColor.getTag() != 0 ? new CellValue((int) comboInsideColor.getTag(), comboInsideColor.getText().toString(), 0) : null);
                    cellValues.setGearType((int) comboGearType.getTag() != 0 ? new CellValue((int) comboGearType.getTag(), comboGearType.getText().toString(), 0) : null);
                    cellValues.setSeatType((int) comboSeatsType.getTag() != 0 ? new CellValue((int) comboSeatsType.getTag(), comboSeatsType.getText().toString(), 0) : null);
                    cellValues.setNoCylinders((int) comboNoCylinders.getTag() != 0 ? new CellValue((int) comboNoCylinders.getTag(), comboNoCylinders.getText().toString(), 0) : null);
                    cellValues.setCity((int) comboCity.getTag() != 0 ? new CellValue((int) comboCity.getTag(), comboCity.getText().toString(), 0) : null);
                    cellValues.setFuel((int) comboFuel.getTag() != 0 ? new CellValue((int) comboFuel.getTag(), comboFuel.getText().toString(), 0) : null);
                    cellValues.setImportSource((int) comboImportSource.getTag() != 0 ? new CellValue((int) comboImportSource.getTag(), comboImportSource.getText().toString(), 0) : null);
                    cellValues.setsRoof((int) comboSRoof.getTag() != 0 ? new CellValue((int) comboSRoof.getTag(), comboSRoof.getText().toString(), 0) : null);
                    // A checked feature is stored as a fixed non-empty string and an unchecked one
                    // as null; initUpdate only tests for non-null and non-empty, so any non-empty
                    // value reads back as checked.
                    cellValues.setSensors(ckckSensors.isChecked() ? "22" : null);
                    cellValues.setCd(ckckCd.isChecked() ? "23" : null);
                    cellValues.setDvd(ckckDvd.isChecked() ? "24" : null);
                    cellValues.setGps(ckckGps.isChecked() ? "25" : null);
                    cellValues.setBluetooth(ckckBluetoots.isChecked() ? "26" : null);
                    cellValues.setCamera(ckckCamera.isChecked() ? "27" : null);
                    cellValues.setWarranty(ckckWarranty.isChecked() ? "28" : null);
                    // Device token from default shared preferences; it is null if nothing was
                    // stored under that key.
                    String notificationToken = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("notificationToken", null);

                    // Wraps both JSON strings with the language, token, notification ID, tab and
                    // an "ADD" or "EDIT" type chosen from the ADD argument.
                    NotificationRequest request = new NotificationRequest()
                            .withModeOfLanguage(CalraVoApplication.language)
                            .withUserNotification(new UserNotification()
                                    .withDeviceToken(notificationToken)
                                    .withIsEnabled(true)
                                    .withNotificationID(id)
                                    .withExecutionType(add ? "ADD" : "EDIT")
                                    .withTabOrder(currentTab)
                                    .withVehicleType(0)
                                    .withDeviceType(2)
                                    .withFilterCriteriaJson(gson.toJson(searchCriteriaForSaleCars))
                                    .withCellValues(gson.toJson(cellValues)));

                    // The request is named by its operation string and expects an Integer in
                    // reply.
                    GenericRequest spiceRequest =
                            new GenericRequest<>("InsertUpdateDeleteNotification", request, Integer.class);
                    // The dialog stays up while the request runs; each of the three listener paths
                    // below dismisses it.
                    getDialog().show();
                    getSpiceManager().execute(spiceRequest,
                            new PendingRequestListener() {
                                @Override
                                public void onRequestNotFound() {
                                    // No pending request matching this one was found: only the
                                    // dialog is closed and the form stays as it is.
                                    getDialog().dismiss();
                                }

                                @Override
                                public void onRequestFailure(SpiceException e) {
                                    // On failure the dialog closes and the form is left filled in,
                                    // so the user can press save again.
                                    getDialog().dismiss();
                                }

                                @Override
                                public void onRequestSuccess(Object o) {
                                    // The reply value is not read; success alone triggers the
                                    // confirmation and the exit.
                                    getDialog().dismiss();

                                    showFadeOkImage(new FadeOkEndListener() {
                                        @Override
                                        public void onEnd() {
                                            // Leaves the form only after the confirmation image
                                            // has finished, via the host activity's back handling.
                                            getActivity().onBackPressed();
                                        }
                                    });
                                }
                            });
                }
            }
        });

        // Edit mode: when ADD is false the stored CELL_VALUES JSON is parsed and loaded into the
        // form. A later onActivityCreated with saved state overwrites these values, so after
        // recreation the user's unsaved edits win.
        Bundle arguments = getArguments();
        if(arguments != null && !arguments.getBoolean("ADD")) {
            Utils.log(arguments.getString("CELL_VALUES"));
            // If the argument is missing, Gson returns null for a null string, and initUpdate then
            // leaves the form at its defaults.
            CellValues cellValues = gson.fromJson(arguments.getString("CELL_VALUES"), CellValues.class);
            initUpdate(cellValues);
        }

        return rootView;
    }

    /**
     * Fills the form from a stored CellValues. Each non-null entry sets text and tag on its combo;
     * make and class also rebuild their child lists and mark the stored choice in their dialogs,
     * so the chain matches what a user selection would have produced.
     */
    private void initUpdate(CellValues cellValues) {
        if(cellValues != null) {
            // Labels come from the stored record as they were shown when saved, so they are not
            // trimmed or looked up again.
            if(cellValues.getMake() != null) {
                comboMake.setText(cellValues.getMake().getName());
                comboMake.setTag(cellValues.getMake().getId());
            }
            if(cellValues.getClazz() != null) {
                comboClass.setText(cellValues.getClazz().getName());
                comboClass.setTag(cellValues.getClazz().getId());
            }
            if(cellValues.getModel() != null) {
                comboModel.setText(cellValues.getModel().getName());
                comboModel.setTag(cellValues.getModel().getId());
            }

            // Done after the make, class and model texts are set; the class list is rebuilt from
            // the stored make ID in the same way as the maker callback.
            if(cellValues.getMake() != null) {
                makerDropdownClickListener.selectItemInDialog(cellValues.getMake().getId());
                // filter classes
                List<FormModel> filteredClasses = new ArrayList<>();
                filteredClasses.add(any);
                for(com.calravo.domain.network.response.Class clazz : DataStorage.saleCarsSettings.getSaleCarsLookupData().getClasses()) {
                    // A stored make ID of 0 keeps no classes, though the save side never stores
                    // one, since a 0 tag becomes null.
                    if(clazz.getParentID().equals(cellValues.getMake().getId()) && cellValues.getMake().getId() != 0) {
                        filteredClasses.add(clazz);
                    }
                }
                classDropdownClickListener.setItems(filteredClasses);
            }
            // Marks the stored class in its freshly filtered dialog, then rebuilds the model list
            // from that class ID.
            if(cellValues.getClazz() != null) {
                classDropdownClickListener.selectItemInDialog(cellValues.getClazz().getId());
                // filter models
                List<FormModel> filteredModels = new ArrayList<>();
                filteredModels.add(any);
                for(CarModel model : DataStorage.saleCarsSettings.getSaleCarsLookupData().getCarModels()) {
                    if(model.getParentID().equals(cellValues.getClazz().getId()) && cellValues.getClazz().getId() != 0) {
                        filteredModels.add(model);
                    }
                }
                modelDropdownClickListener.setItems(filteredModels);
            }
            // The model dialog already holds the list filtered by the stored class, so the stored
            // model ID is marked against it.
            if(cellValues.getModel() != null) {
                modelDropdownClickListener.selectItemInDialog(cellValues.getModel().getId());
            }
            // The remaining combos only get their text and tag back; their dialogs are not updated
            // here.
            if(cellValues.getYearFrom() != null) {
                comboYearFrom.setText(cellValues.getYearFrom().getName());
                comboYearFrom.setTag(cellValues.getYearFrom().getId());
            }
            if(cellValues.getYearTo() != null) {
                comboYearTo.setText(cellValues.getYearTo().getName());
                comboYearTo.setTag(cellValues.getYearTo().getId());
            }
            if(cellValues.getPriceFrom() != null) {
                comboPriceFrom.setText(cellValues.getPriceFrom().getName());
                comboPriceFrom.setTag(cellValues.getPriceFrom().getId());
            }
            if(cellValues.getPriceTo() != null) {
                comboPriceTo.setText(cellValues.getPriceTo().getName());
                comboPriceTo.setTag(cellValues.getPriceTo().getId());
            }
            if(cellValues.getMileageFrom() != null) {
                comboMileageFrom.setText(cellValues.getMileageFrom().getName());
                comboMileageFrom.setTag(cellValues.getMileageFrom().getId());
            }
            if(cellValues.getMileageTo() != null) {
                comboMileageTo.setText(cellValues.getMileageTo().getName());
                comboMileageTo.setTag(cellValues.getMileageTo().getId());
            }
            if(cellValues.getTrimType() != null) {
                comboTrimType.setText(cellValues.getTrimType().getName());
                comboTrimType.setTag(cellValues.getTrimType().getId());
            }
            if(cellValues.getdTrain() != null) {
                comboDTrain.setText(cellValues.getdTrain().getName());
                comboDTrain.setTag(cellValues.getdTrain().getId());
            }
            if(cellValues.getSeller() != null) {
                comboSeller.setText(cellValues.getSeller().getName());
                comboSeller.setTag(cellValues.getSeller().getId());
            }
            if(cellValues.getbColor() != null) {
                comboBodyColor.setText(cellValues.getbColor().getName());
                comboBodyColor.setTag(cellValues.getbColor().getId());
            }
            if(cellValues.getInsideColor() != null) {
                comboInsideColor.setText(cellValues.getInsideColor().getName());
                comboInsideColor.setTag(cellValues.getInsideColor().getId());
            }
            if(cellValues.getGearType() != null) {
                comboGearType.setText(cellValues.getGearType().getName());
                comboGearType.setTag(cellValues.getGearType().getId());
            }
            if(cellValues.getSeatType() != null) {
                comboSeatsType.setText(cellValues.getSeatType().getName());
                comboSeatsType.setTag(cellValues.getSeatType().getId());
            }
            if(cellValues.getNoCylinders() != null) {
                comboNoCylinders.setText(cellValues.getNoCylinders().getName());
                comboNoCylinders.setTag(cellValues.getNoCylinders().getId());
            }
            if(cellValues.getCity() != null) {
                comboCity.setText(cellValues.getCity().getName());
                comboCity.setTag(cellValues.getCity().getId());
            }
            if(cellValues.getFuel() != null) {
                comboFuel.setText(cellValues.getFuel().getName());
                comboFuel.setTag(cellValues.getFuel().getId());
            }
            if(cellValues.getImportSource() != null) {
                comboImportSource.setText(cellValues.getImportSource().getName());
                comboImportSource.setTag(cellValues.getImportSource().getId());
            }
            if(cellValues.getsRoof() != null) {
                comboSRoof.setText(cellValues.getsRoof().getName());
                comboSRoof.setTag(cellValues.getsRoof().getId());
            }
            // Each box is checked only when its stored string exists and is not empty, mirroring
            // how the save handler writes them.
            ckckSensors.setChecked(cellValues.getSensors() != null && !cellValues.getSensors().isEmpty());
            ckckCd.setChecked(cellValues.getCd() != null && !cellValues.getCd().isEmpty());
            ckckDvd.setChecked(cellValues.getDvd() != null && !cellValues.getDvd().isEmpty());
            ckckGps.setChecked(cellValues.getGps() != null && !cellValues.getGps().isEmpty());
            ckckBluetoots.setChecked(cellValues.getBluetooth() != null && !cellValues.getBluetooth().isEmpty());
            ckckCamera.setChecked(cellValues.getCamera() != null && !cellValues.getCamera().isEmpty());
            ckckWarranty.setChecked(cellValues.getWarranty() != null && !cellValues.getWarranty().isEmpty());
        }
    }

    /**
     * Stores the open-dialog marker, each combo's label and ID under "<identifier>_VAL" and
     * "<identifier>_ID", and each checkbox state, so onActivityCreated can rebuild the form and
     * its filtered lists.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("DIALOG_OPEN", dialogOpen);

        // Keys here must match those read in onActivityCreated and the identifiers given to
        // addOpenCloseClickListener.
        saveComboState(outState, comboMake, "comboMake");
        saveComboState(outState, comboClass, "comboClass");
        saveComboState(outState, comboModel, "comboModel");
        saveComboState(outState, comboYearFrom, "comboYearFrom");
        saveComboState(outState, comboYearTo, "comboYearTo");
        saveComboState(outState, comboPriceFrom, "comboPriceFrom");
        saveComboState(outState, comboPriceTo, "comboPriceTo");
        saveComboState(outState, comboMileageFrom, "comboMileageFrom");
        saveComboState(outState, comboMileageTo, "comboMileageTo");
        saveComboState(outState, comboTrimType, "comboTrimType");
        saveComboState(outState, comboDTrain, "comboDTrain");
        saveComboState(outState, comboSeller, "comboSeller");
        saveComboState(outState, comboBodyColor, "comboBodyColor");
        saveComboState(outState, comboInsideColor, "comboInsideColor");
        saveComboState(outState, comboGearType, "comboGearType");
        saveComboState(outState, comboSeatsType, "comboSeatsType");
        saveComboState(outState, comboNoCylinders, "comboNoCylinders");
        saveComboState(outState, comboCity, "comboCity");
        saveComboState(outState, comboFuel, "comboFuel");
        saveComboState(outState, comboImportSource, "comboImportSource");
        saveComboState(outState, comboSRoof, "comboSRoof");
        // Checkbox states go under their field names and are read back with false as default.
        outState.putBoolean("ckckSensors", ckckSensors.isChecked());
        outState.putBoolean("ckckCd", ckckCd.isChecked());
        outState.putBoolean("ckckDvd", ckckDvd.isChecked());
        outState.putBoolean("ckckGps", ckckGps.isChecked());
        outState.putBoolean("ckckBluetoots", ckckBluetoots.isChecked());
        outState.putBoolean("ckckCamera", ckckCamera.isChecked());
        outState.putBoolean("ckckWarranty", ckckWarranty.isChecked());

        super.onSaveInstanceState(outState);
    }

    /**
     * Restores the form after recreation. The order matters: the open marker comes first, and each
     * parent combo is restored and its child list filtered before the child is restored, so the
     * child's choice is marked in the right list and any reopened dialog shows it.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(savedInstanceState != null) {
            // Must be read before any restoreComboState call, since that method compares it with
            // each identifier to decide which list to reopen.
            dialogOpen = savedInstanceState.getString("DIALOG_OPEN", null);

            // Restoring the make also marks it in the maker dialog and, if it was the open one,
            // shows it again.
            restoreComboState(savedInstanceState, comboMake, "comboMake", makerDropdownClickListener);

            // filter classes
            List<FormModel> filteredClasses = new ArrayList<>();
            filteredClasses.add(any);
            for(com.calravo.domain.network.response.Class clazz : DataStorage.saleCarsSettings.getSaleCarsLookupData().getClasses()) {
                // The saved int is boxed to Integer for the equals check; a missing key reads as
                // 0, which keeps no classes.
                if(clazz.getParentID().equals(savedInstanceState.getInt("comboMake_ID")) && savedInstanceState.getInt("comboMake_ID") != 0) {
                    filteredClasses.add(clazz);
                }
            }
            // Set before the class is restored, so selectItemInDialog and a possible reopen work
            // on the list for the saved make.
            classDropdownClickListener.setItems(filteredClasses);

            // Class restored against the filtered list; the model list is then filtered by the
            // saved class ID in the same way.
            restoreComboState(savedInstanceState, comboClass, "comboClass", classDropdownClickListener);

            // filter models
            List<FormModel> filteredModels = new ArrayList<>();
            filteredModels.add(any);
            for(CarModel model : DataStorage.saleCarsSettings.getSaleCarsLookupData().getCarModels()) {
                if(model.getParentID().equals(savedInstanceState.getInt("comboClass_ID")) && savedInstanceState.getInt("comboClass_ID") != 0) {
                    filteredModels.add(model);
                }
            }
            modelDropdownClickListener.setItems(filteredModels);

            // Model is restored last in the chain, after its list matches the saved class.
            restoreComboState(savedInstanceState, comboModel, "comboModel", modelDropdownClickListener);

            // Year "from" is restored first, then the "to" list is narrowed by its ID before "to"
            // is restored. For example, a saved "from" ID of 5 keeps years with ID 5 or more.
            restoreComboState(savedInstanceState, comboYearFrom, "comboYearFrom", yearFromDropdownClickListener);
            // filter years
            List<Year> filtered = new ArrayList<>();
            filtered.add(anyYear);
            for(Year year : DataStorage.saleCarsSettings.getSaleCarsLookupData().getYears()) {
                Utils.log("Filter year " + year.getID() + " " + savedInstanceState.getInt("comboYearFrom_ID"));
                if(year.getID() >= savedInstanceState.getInt("comboYearFrom_ID") && savedInstanceState.getInt("comboYearFrom_ID") != 0) {
                    filtered.add(year);
                }
            }
            yearToDropdownClickListener.setItems(filtered);

            // Restored against the narrowed list, so a reopened "to" dialog offers only years at
            // or above the "from" choice.
            restoreComboState(savedInstanceState, comboYearTo, "comboYearTo", yearToDropdownClickListener);

            // Prices follow the same from-then-filter-then-to order as years; the restored text is
            // the ID string shown on selection.
            restoreComboState(savedInstanceState, comboPriceFrom, "comboPriceFrom", priceFromDropdownClickListener);

            // filter prices
            List<Price> filteredPrices = new ArrayList<>();
            filteredPrices.add(anyPrice);
            for(Price currentP : DataStorage.saleCarsSettings.getSaleCarsLookupData().getPrices()) {
                if(currentP.getID() >= savedInstanceState.getInt("comboPriceFrom_ID") && savedInstanceState.getInt("comboPriceFrom_ID") != 0) {
                    filteredPrices.add(currentP);
                }
            }
            priceToDropdownClickListener.setItems(filteredPrices);

            restoreComboState(savedInstanceState, comboPriceTo, "comboPriceTo", priceToDropdownClickListener);

            // Mileages follow the same order: "from", then the narrowed list, then "to".
            restoreComboState(savedInstanceState, comboMileageFrom, "comboMileageFrom", mileageFromDropdownClickListener);

            // filter mileages
            List<Mileage> filteredMileage = new ArrayList<>();
            filteredMileage.add(anyMileage);
            for(Mileage currentMileage : DataStorage.saleCarsSettings.getSaleCarsLookupData().getMileages()) {
                if(currentMileage.getID() >= savedInstanceState.getInt("comboMileageFrom_ID") && savedInstanceState.getInt("comboMileageFrom_ID") != 0) {
                    filteredMileage.add(currentMileage);
                }
            }
            mileageToDropdownClickListener.setItems(filteredMileage);

            restoreComboState(savedInstanceState, comboMileageTo, "comboMileageTo", mileageToDropdownClickListener);

            // The remaining combos have no dependants and can be restored in any order.
            restoreComboState(savedInstanceState, comboTrimType, "comboTrimType", typeDropdownClickListener);

            restoreComboState(savedInstanceState, comboDTrain, "comboDTrain", wheelDrifeDropdownClickListener);

            restoreComboState(savedInstanceState, comboSeller, "comboSeller", sellerTypeDropdownClickListener);

            restoreComboState(savedInstanceState, comboBodyColor, "comboBodyColor", colorDropdownClickListener);

            restoreComboState(savedInstanceState, comboInsideColor, "comboInsideColor", insideColorDropdownClickListener);

            restoreComboState(savedInstanceState, comboGearType, "comboGearType", gearTypeDropdownClickListener);

            restoreComboState(savedInstanceState, comboSeatsType, "comboSeatsType", seatTypeDropdownClickListener);

            restoreComboState(savedInstanceState, comboNoCylinders, "comboNoCylinders", cylinderDropdownClickListener);

            restoreComboState(savedInstanceState, comboCity, "comboCity", cityDropdownClickListener);

            restoreComboState(savedInstanceState, comboFuel, "comboFuel", fuelDropdownClickListener);

            restoreComboState(savedInstanceState, comboImportSource, "comboImportSource", importSourceDropdownClickListener);

            restoreComboState(savedInstanceState, comboSRoof, "comboSRoof", sRoofDropdownClickListener);

            // Missing keys default to unchecked.
            ckckSensors.setChecked(savedInstanceState.getBoolean("ckckSensors", false));
            ckckCd.setChecked(savedInstanceState.getBoolean("ckckCd", false));
            ckckDvd.setChecked(savedInstanceState.getBoolean("ckckDvd", false));
            ckckGps.setChecked(savedInstanceState.getBoolean("ckckGps", false));
            ckckBluetoots.setChecked(savedInstanceState.getBoolean("ckckBluetoots", false));
            ckckCamera.setChecked(savedInstanceState.getBoolean("ckckCamera", false));
            ckckWarranty.setChecked(savedInstanceState.getBoolean("ckckWarranty", false));
        }
    }

    /**
     * Puts back one combo's label and ID, marks the ID in its dialog, and attaches the shared
     * close listener. If this combo was the open one, clicking it through callOnClick runs its
     * DropdownClickListener and shows the list again; the match ignores letter case.
     */
    private void restoreComboState(Bundle savedInstanceState, TextView combo, String identifier, DropdownClickListener clickListener) {
        combo.setText(savedInstanceState.getString(identifier + "_VAL"));
        // A missing key reads as 0, so the tag stays a number and the save handler's int cast
        // still works.
        combo.setTag(savedInstanceState.getInt(identifier + "_ID"));
        clickListener.selectItemInDialog(savedInstanceState.getInt(identifier + "_ID"));
        clickListener.setIconCancelClickListener(noOpenDialogListener);
        if(identifier.equalsIgnoreCase(dialogOpen)) {
            combo.callOnClick();
        }
    }

    /**
     * Writes a combo's shown label and its tag as an int under keys derived from the identifier;
     * the tag is converted with Utils.getInt before storing.
     */
    private void saveComboState(Bundle outState, TextView combo, String identifier) {
        outState.putString(identifier + "_VAL", combo.getText().toString());
        outState.putInt(identifier + "_ID", Utils.getInt(combo.getTag()));
    }

    /**
     * Wires both icon callbacks of one dropdown: the icon click records this identifier as the
     * open dialog, and the shared cancel listener clears it. The identifier passed in must be the
     * same string used for that combo in saving and restoring.
     */
    private void addOpenCloseClickListener(DropdownClickListener dropdownClickListener, final String identifier) {
        dropdownClickListener.setIconCancelClickListener(noOpenDialogListener);
        dropdownClickListener.setIconClickListener(new DropdownClickListener.IconClickListener() {
            @Override
            public void onIconClick() {
                // Only the latest identifier is kept, so at most one dropdown counts as open at a
                // time.
                dialogOpen = identifier;
            }
        });
    }
}
