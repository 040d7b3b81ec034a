/*
 * Builds an advanced search form for cars for sale and turns the user's choices into a
 * SearchCriteriaForSaleCars that opens a results list fragment. Each choice is a TextView that
 * opens a DropdownClickListener built over lookup lists from DataStorage.saleCarsSettings, plus a
 * set of check boxes. A chosen entry's name becomes the view's text and its ID becomes the view's
 * tag. Make narrows the class list, class narrows the model list, and each year, price or mileage
 * "from" choice narrows the matching "to" list. The form is written to the default
 * SharedPreferences on pause and read back on resume. The identifier of a dropdown left open is
 * kept in instance state so the restore can replay the click on that combo.
 */
package com.calravo.advSearch;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calravo.KuwaitFragment;
import com.calravo.CalraVoApplication;
import com.calravo.R;
import com.calravo.carsForSale.CarsForSaleListFragment;
import com.calravo.domain.network.request.SearchCriteriaForSaleCars;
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
import com.calravo.utils.DataStorage;
import com.calravo.utils.DropdownClickListener;
import com.calravo.utils.Utils;
import com.calravo.utils.ValueSelectedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Every view and listener field is assigned in onCreateView. The fragment lifecycle runs that
 * before onActivityCreated, onResume and onPause, so saveCurrentFilter and restoreCurrentFilter
 * find these fields already set.
 */
public class AdvSearchFragment extends KuwaitFragment {

    /**
     * Each combo shows the chosen entry's trimmed name and holds that entry's ID as an Integer
     * tag. A tag of 0 means "any", and the search button sends null for it instead of 0.
     */
    private TextView comboMake;
    private TextView comboClass;
    private TextView comboModel;
    private TextView comboYearFrom;
    private TextView comboYearTo;
    private TextView comboPriceFrom;
    private TextView comboPriceTo;
    private TextView comboMileageFrom;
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
     * A checked box sends true to the search criteria and an unchecked one sends null, so leaving
     * a box empty adds no condition rather than asking for the feature to be absent.
     */
    private CheckBox ckckSensors;
    private CheckBox ckckCd;
    private CheckBox ckckDvd;
    private CheckBox ckckGps;
    private CheckBox ckckBluetoots;
    private CheckBox ckckCamera;
    private CheckBox ckckWarranty;

    /**
     * These are kept as fields, not locals, because selection callbacks and restoreCurrentFilter
     * replace the item lists of the dependent dropdowns through setItems after they are built.
     */
    private DropdownClickListener<FormModel> formClassDropdownClickListener;
    private DropdownClickListener<FormModel> formModelDropdownClickListener;
    private DropdownClickListener<Year> yearToDropdownClickListener;
    private DropdownClickListener<Year> yearFromDropdownClickListener;
    private DropdownClickListener<Price> priceFromDropdownClickListener;
    private DropdownClickListener<Price> priceToDropdownClickListener;
    private DropdownClickListener<Maker> makerDropdownClickListener;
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
     * Sentinel entry with ID 0 and a null parent, placed first in the class and model lists so the
     * user can go back to "any". getName calls Fragment.getString each time it is used, so it only
     * works while the fragment is attached to a context.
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
     * Same sentinel role as any, typed as Year so it can head the List<Year> built for the "to"
     * year dropdown once a "from" year is picked.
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
     * Mileage-typed sentinel, with ID 0 and the "any" text, that heads the narrowed "to" mileage
     * list.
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
     * Price-typed sentinel, with ID 0 and the "any" text, that heads the narrowed "to" price list.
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

    /**
     * Display copies of the lookup prices, built in onCreateView. Both price dropdowns and both
     * price range filters read this list and not the lookup list itself.
     */
    private List<Price> modifiedPrices;

    /**
     * Identifier of the combo whose dropdown icon was clicked last without a later selection or
     * cancel; null when none is open. It uses the same strings as the preference keys, so
     * restoreComboState can match it and replay the click.
     */
    private String dialogOpen;
    /**
     * Shared cancel callback for every dropdown. Clearing dialogOpen here stops the next restore
     * from replaying a click on a dropdown the user closed.
     */
    DropdownClickListener.IconCancelClickListener noOpenDialogListener = new DropdownClickListener.IconCancelClickListener() {
        @Override
        public void onIconClick() {
            Utils.log("Clicked close");
            dialogOpen = null;
        }
    };

    /**
     * Inflates the form, builds the price copies, finds the views, sets every combo tag to 0 and
     * wires one DropdownClickListener per combo plus the search, clear and back buttons. Callbacks
     * that refer to listeners assigned further down are safe, because they run only on user
     * selection, after this method has returned.
     */
    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_adv_search, container, false);

        // The copy list is sized to the lookup price count, since it gets exactly one entry per
        // lookup price.
        modifiedPrices = new ArrayList<>(DataStorage.saleCarsSettings.getSaleCarsLookupData().getPrices().size());
        Price modifiedPrice;

        // New Price objects are made so the shared lookup entries keep their own names. An entry
        // with ID 0 keeps its name, while any other entry shows its ID as text: an ID of 2500 is
        // shown as "2500".
        for (Price item : DataStorage.saleCarsSettings.getSaleCarsLookupData().getPrices()) {
            modifiedPrice = new Price();
            if (item.getID() == 0)
                modifiedPrice.setName(item.getName());
            else
                modifiedPrice.setName(String.valueOf(item.getID()));
            modifiedPrice.setID(item.getID());
            modifiedPrice.setParentID(item.getParentID());
            modifiedPrices.add(modifiedPrice);
        }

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
        TextView search = (TextView) rootView.findViewById(R.id.search_button);
        // clear is final because the back button's anonymous listener captures it.
        final TextView clear = (TextView) rootView.findViewById(R.id.clear_button);
        TextView back = (TextView) rootView.findViewById(R.id.back_button);
        // The form is cleared before leaving, so the state that saveCurrentFilter writes when this
        // fragment pauses is the empty one and not the user's last choices.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clear.callOnClick();
                getActivity().onBackPressed();
            }
        });

        // Each combo starts with an Integer tag of 0. The search button's (int) casts and getInt
        // then find a value even for combos never touched; restoreCurrentFilter may overwrite
        // these tags on resume.
        comboMake.setTag(0);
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

        // Choosing a make resets class and model to "any" with tag 0, because a class or model
        // from the old make no longer belongs to the list that follows.
        makerDropdownClickListener = new DropdownClickListener<>(getContext(), R.string.make, DataStorage.saleCarsSettings.getSaleCarsLookupData().getMakers(), new ValueSelectedListener() {
            @Override
            public void onValueSelected(FormModel item, boolean sortAsc) {
                comboMake.setText(item.getName().trim());
                comboMake.setTag(item.getID());
                comboClass.setText(R.string.any);
                comboClass.setTag(0);
                comboModel.setText(R.string.any);
                comboModel.setTag(0);
                dialogOpen = null;

                // Example: make ID 3 gives "any" followed by every class whose parent ID equals 3.
                // Make ID 0 adds nothing, so the class list holds only "any".
                List<FormModel> filteredClasses = new ArrayList<>();
                filteredClasses.add(any);
                for (com.calravo.domain.network.response.Class clazz : DataStorage.saleCarsSettings.getSaleCarsLookupData().getClasses()) {

                    if (clazz.getParentID().equals(item.getID()) && item.getID() != 0)
                        filteredClasses.add(clazz);

                }

                formClassDropdownClickListener.setItems(filteredClasses);
                comboClass.setOnClickListener(formClassDropdownClickListener);

                // The model list shrinks to "any" alone until a class is chosen, since class was
                // just reset and no model can be listed without one.
                List<FormModel> models = new ArrayList<>();
                models.add(any);
                formModelDropdownClickListener.setItems(models);
                comboModel.setOnClickListener(formModelDropdownClickListener);

            }
        });

        // The identifier must match the one passed to restoreComboState and saveComboState,
        // because dialogOpen is compared against it when the form is restored.
        addOpenCloseClickListener(makerDropdownClickListener, "comboMake");

        comboMake.setOnClickListener(makerDropdownClickListener);

        List<FormModel> classes = new ArrayList<>();
        classes.add(any);
        // The class dropdown starts with only "any". The make callback and restoreCurrentFilter
        // fill it with the classes of the chosen make.
        formClassDropdownClickListener = new DropdownClickListener<>(getContext(), R.string.clazz, classes, new ValueSelectedListener() {
            @Override
            public void onValueSelected(FormModel item, boolean sortAsc) {
                comboClass.setText(item.getName().trim());
                comboClass.setTag(item.getID());
                comboModel.setText(R.string.any);
                comboModel.setTag(0);
                dialogOpen = null;

                // Works like the class filter one level down: class ID 12 gives "any" plus every
                // car model whose parent ID equals 12, and class ID 0 gives "any" alone.
                List<FormModel> filteredModels = new ArrayList<>();
                filteredModels.add(any);
                for (CarModel model : DataStorage.saleCarsSettings.getSaleCarsLookupData().getCarModels()) {
                    if (model.getParentID().equals(item.getID()) && item.getID() != 0)
                        filteredModels.add(model);

                }

                formModelDropdownClickListener.setItems(filteredModels);
                comboModel.setOnClickListener(formModelDropdownClickListener);

            }
        });

        addOpenCloseClickListener(formClassDropdownClickListener, "comboClass");

        comboClass.setOnClickListener(formClassDropdownClickListener);


        List<FormModel> models = new ArrayList<>();
        models.add(any);
        // Leaf of the make, class and model chain: picking a model only records its name and ID
        // and clears dialogOpen.
        formModelDropdownClickListener = new DropdownClickListener<>(getContext(), R.string.model, models, new ValueSelectedListener() {
            @Override
            public void onValueSelected(FormModel item, boolean sortAsc) {
                comboModel.setText(item.getName().trim());
                comboModel.setTag(item.getID());
                dialogOpen = null;

            }
        });

        addOpenCloseClickListener(formModelDropdownClickListener, "comboModel");

        comboModel.setOnClickListener(formModelDropdownClickListener);

        // Newest years first; names that are not numbers compare as greater
        Collections.sort(DataStorage.saleCarsSettings.getSaleCarsLookupData().getYears(), new Comparator<Year>() {
            @Override
            public int compare(Year lhs, Year rhs) {
                // A name that fails to parse after trimming counts as the lowest year, so it goes
                // after every number. For example, "2015" vs "2012" gives -1 and equal years give 0.
                int result = 1;
                int ly = Integer.MIN_VALUE, ry = Integer.MIN_VALUE;
                try {
                    ly = Integer.parseInt(lhs.getName().trim());
                } catch (Exception e) {

                }
                try {
                    ry = Integer.parseInt(rhs.getName().trim());
                } catch (Exception e) {

                }
                // Two names that both fail to parse stay at MIN_VALUE and compare as 0.
                // Collections.sort is stable, so such entries keep their order relative to each
                // other.
                if (ly > ry)
                    result = -1;
                else if (ly >= ry)
                    result = 0;

                return result;

            }
        });

        // yearFromDropdownClickListener drives comboYearFrom. getYears() is the shared list sorted in
        // place above, so this dropdown and the "to" dropdown both show it newest first.
        yearFromDropdownClickListener = new DropdownClickListener<>(getContext(), R.string.year_from, DataStorage.saleCarsSettings.getSaleCarsLookupData().getYears(), new ValueSelectedListener() {
            @Override
            public void onValueSelected(FormModel item, boolean sortAsc) {
                // Picking a "from" year resets "to" to "any", because a "to" year chosen earlier
                // might now lie below the new lower bound.
                comboYearFrom.setText(item.getName().trim());
                comboYearFrom.setTag(item.getID());
                comboYearTo.setText(R.string.any);
                comboYearTo.setTag(0);
                dialogOpen = null;

                // Example: "from" ID 7 gives anyYear followed by every year whose ID is 7 or more,
                // in the sorted list's order. With ID 0 the full year list is copied and anyYear
                // is not added in front.
                List<Year> filtered = new ArrayList<>();
                if (item.getID() != 0) {
                    filtered.add(anyYear);

                    for (Year current : DataStorage.saleCarsSettings.getSaleCarsLookupData().getYears()) {
                        if (current.getID() >= item.getID() && item.getID() != 0)
                            filtered.add(current);
                    }

                } else {
                    filtered.addAll(DataStorage.saleCarsSettings.getSaleCarsLookupData().getYears());
                }

                // A new list replaces the "to" dropdown's items, while the shared getYears list
                // stays whole for the "from" dropdown.
                yearToDropdownClickListener.setItems(filtered);
                comboYearTo.setOnClickListener(yearToDropdownClickListener);

            }
        });

        addOpenCloseClickListener(yearFromDropdownClickListener, "comboYearFrom");

        comboYearFrom.setOnClickListener(yearFromDropdownClickListener);


        // yearToDropdownClickListener drives comboYearTo. Its items are narrowed by the "from"
        // callback and by restoreCurrentFilter.
        yearToDropdownClickListener = new DropdownClickListener<>(getContext(), R.string.year_to, DataStorage.saleCarsSettings.getSaleCarsLookupData().getYears(), new ValueSelectedListener() {
            @Override
            public void onValueSelected(FormModel item, boolean sortAsc) {
                comboYearTo.setText(item.getName().trim());
                comboYearTo.setTag(item.getID());
                dialogOpen = null;
            }
        });

        addOpenCloseClickListener(yearToDropdownClickListener, "comboYearTo");

        comboYearTo.setOnClickListener(yearToDropdownClickListener);

        // The "from" price dropdown shows modifiedPrices, so its entries display IDs as text,
        // except an entry with ID 0.
        priceFromDropdownClickListener = new DropdownClickListener<>(getContext(), R.string.price_from, modifiedPrices, new ValueSelectedListener() {
            @Override
            public void onValueSelected(FormModel item, boolean sortAsc) {
                comboPriceFrom.setText(item.getName().trim());
                comboPriceFrom.setTag(item.getID());
                comboPriceTo.setText(R.string.any);
                comboPriceTo.setTag(0);
                dialogOpen = null;

                // Example: "from" ID 5000 gives anyPrice followed by every copied price whose ID
                // is 5000 or more. With ID 0 the whole copy list is used.
                List<Price> filtered = new ArrayList<>();
                if (item.getID() != 0) {
                    filtered.add(anyPrice);

                    for (Price current : modifiedPrices) {
                        if (current.getID() >= item.getID() && item.getID() != 0)
                            filtered.add(current);
                    }
                } else {
                    filtered.addAll(modifiedPrices);

                }
                priceToDropdownClickListener.setItems(filtered);
                comboPriceTo.setOnClickListener(priceToDropdownClickListener);
            }
        });

        addOpenCloseClickListener(priceFromDropdownClickListener, "comboPriceFrom");

        comboPriceFrom.setOnClickListener(priceFromDropdownClickListener);

        // Until a "from" price is picked, the "to" dropdown shares the same modifiedPrices list
        // object. The "from" callback and restoreCurrentFilter later give it a separate filtered
        // list.
        priceToDropdownClickListener = new DropdownClickListener<>(getContext(), R.string.price_to, modifiedPrices, new ValueSelectedListener() {
            @Override
            public void onValueSelected(FormModel item, boolean sortAsc) {
                comboPriceTo.setText(item.getName().trim());
                comboPriceTo.setTag(item.getID());
                dialogOpen = null;
            }
        });

        addOpenCloseClickListener(priceToDropdownClickListener, "comboPriceTo");

        comboPriceTo.setOnClickListener(priceToDropdownClickListener);

        // mileageFromDropdownClickListener drives comboMileageFrom and narrows the list of
        // mileageToDropdownClickListener.
        mileageFromDropdownClickListener = new DropdownClickListener<>(getContext(), R.string.mileage_from, DataStorage.saleCarsSettings.getSaleCarsLookupData().getMileages(), new ValueSelectedListener() {
            @Override
            public void onValueSelected(FormModel item, boolean sortAsc) {
                comboMileageFrom.setText(item.getName().trim());
                comboMileageFrom.setTag(item.getID());
                comboMileageTo.setText(R.string.any);
                comboMileageTo.setTag(0);
                dialogOpen = null;

                // Same rule as years and prices: a nonzero "from" ID keeps anyMileage plus every
                // mileage whose ID is at least that ID; ID 0 copies the whole mileage list.
                List<Mileage> filtered = new ArrayList<>();
                if (item.getID() != 0) {
                    filtered.add(anyMileage);
                    for (Mileage current : DataStorage.saleCarsSettings.getSaleCarsLookupData().getMileages()) {
                        if (current.getID() >= item.getID() && item.getID() != 0)
                            filtered.add(current);
                    }
                } else {
                    filtered.addAll(DataStorage.saleCarsSettings.getSaleCarsLookupData().getMileages());
                }

                mileageToDropdownClickListener.setItems(filtered);
                comboMileageTo.setOnClickListener(mileageToDropdownClickListener);

            }
        });

        addOpenCloseClickListener(mileageFromDropdownClickListener, "comboMileageFrom");

        comboMileageFrom.setOnClickListener(mileageFromDropdownClickListener);

        // mileageToDropdownClickListener drives comboMileageTo.
        mileageToDropdownClickListener = new DropdownClickListener<>(getContext(), R.string.mileage_to, DataStorage.saleCarsSettings.getSaleCarsLookupData().getMileages(), new ValueSelectedListener() {
            @Override
            public void onValueSelected(FormModel item, boolean sortAsc) {
                comboMileageTo.setText(item.getName().trim());
                comboMileageTo.setTag(item.getID());
                dialogOpen = null;
            }
        });

        addOpenCloseClickListener(mileageToDropdownClickListener, "comboMileageTo");

        comboMileageTo.setOnClickListener(mileageToDropdownClickListener);

        // This and the dropdowns below each stand alone: a selection writes the trimmed name and
        // the ID to one combo and clears dialogOpen, and no other list depends on them.
        typeDropdownClickListener = new DropdownClickListener<>(getContext(), R.string.trim_type, DataStorage.saleCarsSettings.getSaleCarsLookupData().getTypes(), new ValueSelectedListener() {
            @Override
            public void onValueSelected(FormModel item, boolean sortAsc) {
                comboTrimType.setText(item.getName().trim());
                comboTrimType.setTag(item.getID());
                dialogOpen = null;
            }
        });

        addOpenCloseClickListener(typeDropdownClickListener, "comboTrimType");

        comboTrimType.setOnClickListener(typeDropdownClickListener);

        wheelDrifeDropdownClickListener = new DropdownClickListener<>(getContext(), R.string.d_train, DataStorage.saleCarsSettings.getSaleCarsLookupData().getWheelDrives(), new ValueSelectedListener() {
            @Override
            public void onValueSelected(FormModel item, boolean sortAsc) {
                comboDTrain.setText(item.getName().trim());
                comboDTrain.setTag(item.getID());
                dialogOpen = null;
            }
        });

        addOpenCloseClickListener(wheelDrifeDropdownClickListener, "comboDTrain");

        comboDTrain.setOnClickListener(wheelDrifeDropdownClickListener);

        sellerTypeDropdownClickListener = new DropdownClickListener<>(getContext(), R.string.seller, DataStorage.saleCarsSettings.getSaleCarsLookupData().getSellerTypes(), new ValueSelectedListener() {
            @Override
            public void onValueSelected(FormModel item, boolean sortAsc) {
                comboSeller.setText(item.getName().trim());
                comboSeller.setTag(item.getID());
                dialogOpen = null;
            }
        });

        addOpenCloseClickListener(sellerTypeDropdownClickListener, "comboSeller");

        comboSeller.setOnClickListener(sellerTypeDropdownClickListener);

        colorDropdownClickListener = new DropdownClickListener<>(getContext(), R.string.body_color, DataStorage.saleCarsSettings.getSaleCarsLookupData().getColors(), new ValueSelectedListener() {
            @Override
            public void onValueSelected(FormModel item, boolean sortAsc) {
                comboBodyColor.setText(item.getName().trim());
                comboBodyColor.setTag(item.getID());
                dialogOpen = null;
            }
        });

        addOpenCloseClickListener(colorDropdownClickListener, "comboBodyColor");

        comboBodyColor.setOnClickListener(colorDropdownClickListener);

        insideColorDropdownClickListener = new DropdownClickListener<>(getContext(), R.string.inside_color, DataStorage.saleCarsSettings.getSaleCarsLookupData().getInsideColors(), new ValueSelectedListener() {
            @Override
            public void onValueSelected(FormModel item, boolean sortAsc) {
                comboInsideColor.setText(item.getName().trim());
                comboInsideColor.setTag(item.getID());
                dialogOpen = null;
            }
        });

        addOpenCloseClickListener(insideColorDropdownClickListener, "comboInsideColor");

        comboInsideColor.setOnClickListener(insideColorDropdownClickListener);

        gearTypeDropdownClickListener = new DropdownClickListener<>(getContext(), R.string.gear_type, DataStorage.saleCarsSettings.getSaleCarsLookupData().getGearTypes(), new ValueSelectedListener() {
            @Override
            public void onValueSelected(FormModel item, boolean sortAsc) {
                comboGearType.setText(item.getName().trim());
                comboGearType.setTag(item.getID());
                dialogOpen = null;
            }
        });

        addOpenCloseClickListener(gearTypeDropdownClickListener, "comboGearType");

        comboGearType.setOnClickListener(gearTypeDropdownClickListener);

        seatTypeDropdownClickListener = new DropdownClickListener<>(getContext(), R.string.seats_type, DataStorage.saleCarsSettings.getSaleCarsLookupData().getSeatTypes(), new ValueSelectedListener() {
            @Override
            public void onValueSelected(FormModel item, boolean sortAsc) {
                comboSeatsType.setText(item.getName().trim());
                comboSeatsType.setTag(item.getID());
                dialogOpen = null;
            }
        });

        addOpenCloseClickListener(seatTypeDropdownClickListener, "comboSeatsType");

        comboSeatsType.setOnClickListener(seatTypeDropdownClickListener);

        cylinderDropdownClickListener = new DropdownClickListener<>(getContext(), R.string.no_cylinders, DataStorage.saleCarsSettings.getSaleCarsLookupData().getCylinders(), new ValueSelectedListener() {
            @Override
            public void onValueSelected(FormModel item, boolean sortAsc) {
                comboNoCylinders.setText(item.getName().trim());
                comboNoCylinders.setTag(item.getID());
                dialogOpen = null;
            }
        });

        addOpenCloseClickListener(cylinderDropdownClickListener, "comboNoCylinders");

        comboNoCylinders.setOnClickListener(cylinderDropdownClickListener);

        cityDropdownClickListener = new DropdownClickListener<>(getContext(), R.string.city, DataStorage.saleCarsSettings.getSaleCarsLookupData().getCities(), new ValueSelectedListener() {
            @Override
            public void onValueSelected(FormModel item, boolean sortAsc) {
                comboCity.setText(item.getName().trim());
                comboCity.setTag(item.getID());
                dialogOpen = null;
            }
        });

        addOpenCloseClickListener(cityDropdownClickListener, "comboCity");

        comboCity.setOnClickListener(cityDropdownClickListener);

        fuelDropdownClickListener = new DropdownClickListener<>(getContext(), R.string.fuel, DataStorage.saleCarsSettings.getSaleCarsLookupData().getFuels(), new ValueSelectedListener() {
            @Override
            public void onValueSelected(FormModel item, boolean sortAsc) {
                comboFuel.setText(item.getName().trim());
                comboFuel.setTag(item.getID());
                dialogOpen = null;
            }
        });

        addOpenCloseClickListener(fuelDropdownClickListener, "comboFuel");

        comboFuel.setOnClickListener(fuelDropdownClickListener);

        importSourceDropdownClickListener = new DropdownClickListener<>(getContext(), R.string.import_source, DataStorage.saleCarsSettings.getSaleCarsLookupData().getImportSources(), new ValueSelectedListener() {
            @Override
            public void onValueSelected(FormModel item, boolean sortAsc) {
                comboImportSource.setText(item.getName().trim());
                comboImportSource.setTag(item.getID());
                dialogOpen = null;
            }
        });

        addOpenCloseClickListener(importSourceDropdownClickListener, "comboImportSource");

        comboImportSource.setOnClickListener(importSourceDropdownClickListener);

        sRoofDropdownClickListener = new DropdownClickListener<>(getContext(), R.string.s_roof, DataStorage.saleCarsSettings.getSaleCarsLookupData().getSRoofs(), new ValueSelectedListener() {
            @Override
            public void onValueSelected(FormModel item, boolean sortAsc) {
                comboSRoof.setText(item.getName().trim());
                comboSRoof.setTag(item.getID());
                dialogOpen = null;
            }
        });

        addOpenCloseClickListener(sRoofDropdownClickListener, "comboSRoof");

        comboSRoof.setOnClickListener(sRoofDropdownClickListener);

        // Reads every combo tag and check box at click time, so the criteria reflect what is on
        // screen at that moment and not the saved preferences.
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each (int) cast unboxes the Integer tag. For example, comboMake with tag 4 gives
                // withMakeID(4), and tag 0 gives null. Some combos map to differently named
                // fields: trim type goes to withCarType, drive train to withWheelDrive, body color
                // to withBody and the roof combo to withSlideRoof.
                SearchCriteriaForSaleCars searchCriteriaForSaleCars = new SearchCriteriaForSaleCars()
                        .withMakeID(((int) comboMake.getTag() != 0) ? (Integer) comboMake.getTag() : null)
                        .withClassID(((int) comboClass.getTag() != 0) ? (Integer) comboClass.getTag() : null)
                        .withModelID(((int) comboModel.getTag() != 0) ? (Integer) comboModel.getTag() : null)
                        .withYearFrom(((int) comboYearFrom.getTag() != 0) ? (Integer) comboYearFrom.getTag() : null)
                        .withYearTo(((int) comboYearTo.getTag() != 0) ? (Integer) comboYearTo.getTag() : null)
                        .withPriceFrom(((int) comboPriceFrom.getTag() != 0) ? (Integer) comboPriceFrom.getTag() : null)
                        .withPriceTo(((int) comboPriceTo.getTag() != 0) ? (Integer) comboPriceTo.getTag() : null)
                        .withMileageFrom(((int) comboMileageFrom.getTag() != 0) ? (Integer) comboMileageFrom.getTag() : null)
                        .withMileageTo(((int) comboMileageTo.getTag() != 0) ? (Integer) comboMileageTo.getTag() : null)
                        .withCarType(((int) comboTrimType.getTag() != 0) ? (Integer) comboTrimType.getTag() : null)
                        .withWheelDrive(((int) comboDTrain.getTag() != 0) ? (Integer) comboDTrain.getTag() : null)
                        .withSellerType(((int) comboSeller.getTag() != 0) ? (Integer) comboSeller.getTag() : null)
                        .withBody(((int) comboBodyColor.getTag() != 0) ? (Integer) comboBodyColor.getTag() : null)
                        .withInsideInteriorColor(((int) comboInsideColor.getTag() != 0) ? (Integer) comboInsideColor.getTag() : null)
                        .withGearType(((int) comboGearType.getTag() != 0) ? (Integer) comboGearType.getTag() : null)
                        .withSeatType(((int) comboSeatsType.getTag() != 0) ? (Integer) comboSeatsType.getTag() : null)
                        .withCylinderCount(((int) comboNoCylinders.getTag() != 0) ? (Integer) comboNoCylinders.getTag() : null)
                        .withCityID(((int) comboCity.getTag() != 0) ? (Integer) comboCity.getTag() : null)
                        .withFuel(((int) comboFuel.getTag() != 0) ? (Integer) comboFuel.getTag() : null)
                        .withImportSource(((int) comboImportSource.getTag() != 0) ? (Integer) comboImportSource.getTag() : null)
                        .withSlideRoof(((int) comboSRoof.getTag() != 0) ? (Integer) comboSRoof.getTag() : null)
                        .withSensors(ckckSensors.isChecked() ? true : null)
                        .withCD(ckckCd.isChecked() ? true : null)
                        .withDVD(ckckDvd.isChecked() ? true : null)
                        .withGPS(ckckGps.isChecked() ? true : null)
                        .withBluetooth(ckckBluetoots.isChecked() ? true : null)
                        .withCamera(ckckCamera.isChecked() ? true : null)
                        .withWarranty(ckckWarranty.isChecked() ? true : null);

                // The results fragment is added on top of contentFrame instead of replacing this
                // one, and the transaction goes on the back stack under the results class name, so
                // popping it shows this form again. commitAllowingStateLoss does not throw if the
                // activity has already saved its state.
                CarsForSaleListFragment fragment = CarsForSaleListFragment.newInstance(searchCriteriaForSaleCars);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(
                        CalraVoApplication.getEnterAnimation(),
                        CalraVoApplication.getExitAnimation(),
                        CalraVoApplication.getPopEnterAnimation(),
                        CalraVoApplication.getPopExitAnimation()
                );
                transaction.add(R.id.contentFrame, fragment);
                transaction.addToBackStack(CarsForSaleListFragment.class.getName().trim());
                transaction.commitAllowingStateLoss();

            }
        });

        // Puts every combo back to tag 0 and the "any" text and unchecks every box. The back
        // button also relies on this before it leaves the screen.
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comboMake.setTag(0);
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

                comboMake.setText(R.string.any);
                comboClass.setText(R.string.any);
                comboModel.setText(R.string.any);
                comboYearFrom.setText(R.string.any);
                comboPriceFrom.setText(R.string.any);
                comboMileageFrom.setText(R.string.any);
                comboYearTo.setText(R.string.any);
                comboPriceTo.setText(R.string.any);
                comboMileageTo.setText(R.string.any);
                comboTrimType.setText(R.string.any);
                comboDTrain.setText(R.string.any);
                comboSeller.setText(R.string.any);
                comboBodyColor.setText(R.string.any);
                comboInsideColor.setText(R.string.any);
                comboGearType.setText(R.string.any);
                comboSeatsType.setText(R.string.any);
                comboNoCylinders.setText(R.string.any);
                comboCity.setText(R.string.any);
                comboFuel.setText(R.string.any);
                comboImportSource.setText(R.string.any);
                comboSRoof.setText(R.string.any);
                ckckSensors.setChecked(false);
                ckckCd.setChecked(false);
                ckckDvd.setChecked(false);
                ckckGps.setChecked(false);
                ckckBluetoots.setChecked(false);
                ckckCamera.setChecked(false);
                ckckWarranty.setChecked(false);

            }
        });

        // The listeners hold this view's TextViews, so they stay valid only for this view
        // instance.
        return rootView;
    }


    /**
     * Writes the whole form to the default SharedPreferences, which persist on disk, so the last
     * filter also survives a restart of the app.
     */
    private void saveCurrentFilter() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor editor = preferences.edit();
        // Flag recording that a filter has been stored in preferences.
        editor.putBoolean("saved_in_pref", true);
        // Key scheme, for example: comboMake writes its text under "comboMake_VAL" and its tag
        // under "comboMake_ID". restoreCurrentFilter reads the "_ID" keys directly to rebuild the
        // dependent lists.
        saveComboState(editor, comboMake, "comboMake");
        saveComboState(editor, comboClass, "comboClass");
        saveComboState(editor, comboModel, "comboModel");
        saveComboState(editor, comboYearFrom, "comboYearFrom");
        saveComboState(editor, comboYearTo, "comboYearTo");
        saveComboState(editor, comboPriceFrom, "comboPriceFrom");
        saveComboState(editor, comboPriceTo, "comboPriceTo");
        saveComboState(editor, comboMileageFrom, "comboMileageFrom");
        saveComboState(editor, comboMileageTo, "comboMileageTo");
        saveComboState(editor, comboTrimType, "comboTrimType");
        saveComboState(editor, comboDTrain, "comboDTrain");
        saveComboState(editor, comboSeller, "comboSeller");
        saveComboState(editor, comboBodyColor, "comboBodyColor");
        saveComboState(editor, comboInsideColor, "comboInsideColor");
        saveComboState(editor, comboGearType, "comboGearType");
        saveComboState(editor, comboSeatsType, "comboSeatsType");
        saveComboState(editor, comboNoCylinders, "comboNoCylinders");
        saveComboState(editor, comboCity, "comboCity");
        saveComboState(editor, comboFuel, "comboFuel");
        saveComboState(editor, comboImportSource, "comboImportSource");
        saveComboState(editor, comboSRoof, "comboSRoof");
        saveBooleanState(editor, "ckckSensors", ckckSensors);
        saveBooleanState(editor, "ckckCd", ckckCd);
        saveBooleanState(editor, "ckckDvd", ckckDvd);
        saveBooleanState(editor, "ckckGps", ckckGps);
        saveBooleanState(editor, "ckckBluetoots", ckckBluetoots);
        saveBooleanState(editor, "ckckCamera", ckckCamera);
        saveBooleanState(editor, "ckckWarranty", ckckWarranty);
        // commit writes synchronously on the calling thread, so the values are stored before
        // onPause returns.
        editor.commit();
    }

    /**
     * Restores parents before children: each dependent list is rebuilt from the saved parent ID
     * with setItems before restoreComboState selects the saved child ID in it. This way the child
     * is selected against the same narrowed list the user saw. Keys that are missing read as 0 or
     * an empty text.
     */
    private void restoreCurrentFilter() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        restoreComboState(preferences, comboMake, "comboMake", makerDropdownClickListener);
        List<FormModel> filteredClasses = new ArrayList<>();
        filteredClasses.add(any);
        for (com.calravo.domain.network.response.Class clazz : DataStorage.saleCarsSettings.getSaleCarsLookupData().getClasses()) {

            // The saved int is boxed to an Integer for equals, so a class matches only when its
            // parent ID is an Integer of the same value: saved make 3 keeps classes whose parent
            // is 3. A saved make of 0 keeps only "any".
            if (clazz.getParentID().equals(preferences.getInt("comboMake_ID", 0)) && preferences.getInt("comboMake_ID", 0) != 0)
                filteredClasses.add(clazz);

        }

        // The class list must be in place before restoreComboState calls selectItemInDialog for
        // comboClass.
        formClassDropdownClickListener.setItems(filteredClasses);
        restoreComboState(preferences, comboClass, "comboClass", formClassDropdownClickListener);

        List<FormModel> filteredModels = new ArrayList<>();
        filteredModels.add(any);
        for (CarModel model : DataStorage.saleCarsSettings.getSaleCarsLookupData().getCarModels()) {
            if (model.getParentID().equals(preferences.getInt("comboClass_ID", 0)) && preferences.getInt("comboClass_ID", 0) != 0)
                filteredModels.add(model);

        }

        formModelDropdownClickListener.setItems(filteredModels);
        restoreComboState(preferences, comboModel, "comboModel", formModelDropdownClickListener);

        // The "from" year is restored first because its saved ID decides which years the "to" list
        // contains.
        restoreComboState(preferences, comboYearFrom, "comboYearFrom", yearFromDropdownClickListener);
        List<Year> filtered = new ArrayList<>();
        if (preferences.getInt("comboYearFrom_ID", 0) != 0) {
            filtered.add(anyYear);

            for (Year year : DataStorage.saleCarsSettings.getSaleCarsLookupData().getYears()) {
                if (year.getID() >= preferences.getInt("comboYearFrom_ID", 0) && preferences.getInt("comboYearFrom_ID", 0) != 0)
                    filtered.add(year);
            }

        } else {
            filtered.addAll(DataStorage.saleCarsSettings.getSaleCarsLookupData().getYears());
        }

        yearToDropdownClickListener.setItems(filtered);
        restoreComboState(preferences, comboYearTo, "comboYearTo", yearToDropdownClickListener);

        // Rebuilds the "to" price list from modifiedPrices with the same rule as the "from"
        // callback, using the saved "comboPriceFrom_ID".
        restoreComboState(preferences, comboPriceFrom, "comboPriceFrom", priceFromDropdownClickListener);
        List<Price> filteredPrices = new ArrayList<>();
        if (preferences.getInt("comboPriceFrom_ID", 0) != 0) {
            filteredPrices.add(anyPrice);

            for (Price currentP : modifiedPrices) {
                if (currentP.getID() >= preferences.getInt("comboPriceFrom_ID", 0) && preferences.getInt("comboPriceFrom_ID", 0) != 0)
                    filteredPrices.add(currentP);
            }
        } else {
            filteredPrices.addAll(modifiedPrices);
        }

        priceToDropdownClickListener.setItems(filteredPrices);
        restoreComboState(preferences, comboPriceTo, "comboPriceTo", priceToDropdownClickListener);


        // Rebuilds the "to" mileage list from the saved "from" ID, so the restored "to" choice is
        // selected against the narrowed list.
        restoreComboState(preferences, comboMileageFrom, "comboMileageFrom", mileageFromDropdownClickListener);
        List<Mileage> filteredMileage = new ArrayList<>();
        if (preferences.getInt("comboMileageFrom_ID", 0) != 0) {
            filteredMileage.add(anyMileage);

            for (Mileage currentMileage : DataStorage.saleCarsSettings.getSaleCarsLookupData().getMileages()) {
                if (currentMileage.getID() >= preferences.getInt("comboMileageFrom_ID", 0) && preferences.getInt("comboMileageFrom_ID", 0) != 0)
                    filteredMileage.add(currentMileage);
            }

        } else {
            filteredMileage.addAll(DataStorage.saleCarsSettings.getSaleCarsLookupData().getMileages());
        }

        mileageToDropdownClickListener.setItems(filteredMileage);
        restoreComboState(preferences, comboMileageTo, "comboMileageTo", mileageToDropdownClickListener);
        // These combos have no parent, so each is restored from its saved text and ID alone.
        restoreComboState(preferences, comboTrimType, "comboTrimType", typeDropdownClickListener);
        restoreComboState(preferences, comboDTrain, "comboDTrain", wheelDrifeDropdownClickListener);
        restoreComboState(preferences, comboSeller, "comboSeller", sellerTypeDropdownClickListener);
        restoreComboState(preferences, comboBodyColor, "comboBodyColor", colorDropdownClickListener);
        restoreComboState(preferences, comboInsideColor, "comboInsideColor", insideColorDropdownClickListener);
        restoreComboState(preferences, comboGearType, "comboGearType", gearTypeDropdownClickListener);
        restoreComboState(preferences, comboSeatsType, "comboSeatsType", seatTypeDropdownClickListener);
        restoreComboState(preferences, comboNoCylinders, "comboNoCylinders", cylinderDropdownClickListener);
        restoreComboState(preferences, comboCity, "comboCity", cityDropdownClickListener);
        restoreComboState(preferences, comboFuel, "comboFuel", fuelDropdownClickListener);
        restoreComboState(preferences, comboImportSource, "comboImportSource", importSourceDropdownClickListener);
        restoreComboState(preferences, comboSRoof, "comboSRoof", sRoofDropdownClickListener);
        // Every call passes the SharedPreferences, and a box with no saved key comes back
        // unchecked.
        restoreBooleanState(ckckSensors, preferences, "ckckSensors");
        restoreBooleanState(ckckCd, preferences, "ckckCd");
        restoreBooleanState(ckckDvd, preferences, "ckckDvd");
        restoreBooleanState(ckckGps, preferences, "ckckGps");
        restoreBooleanState(ckckBluetoots, preferences, "ckckBluetoots");
        restoreBooleanState(ckckCamera, preferences, "ckckCamera");
        restoreBooleanState(ckckWarranty, preferences, "ckckWarranty");

    }

    /**
     * Only the open-dropdown identifier goes into the Bundle. The form values are kept in
     * SharedPreferences instead.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("DIALOG_OPEN", dialogOpen);
        super.onSaveInstanceState(outState);
    }

    /**
     * Saving on every pause means the stored filter follows the form each time the fragment leaves
     * the foreground, including after the back button has cleared it.
     */
    @Override
    public void onPause() {
        super.onPause();
        saveCurrentFilter();
    }

    /**
     * onActivityCreated runs before onResume, so dialogOpen is back in place when
     * restoreCurrentFilter compares identifiers against it. When savedInstanceState is null,
     * dialogOpen keeps its current value.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (savedInstanceState != null) {
            dialogOpen = savedInstanceState.getString("DIALOG_OPEN", null);
        }
    }

    /**
     * Reports the screen name through the application object, then restores the form. The restore
     * runs on each resume, not only after the view is recreated.
     */
    @Override
    public void onResume() {
        super.onResume();
        CalraVoApplication.getAplication().sendScreenName("Advance Search Screen");
        restoreCurrentFilter();
    }

    /**
     * Does nothing unless a non-empty text was saved under identifier + "_VAL", so on a first run
     * the combo keeps the text from the layout and the tag 0 set in onCreateView. The saved ID
     * defaults to 0 when its key is missing.
     */
    private void restoreComboState(SharedPreferences preferences, TextView combo, String identifier, DropdownClickListener clickListener) {
        String val = preferences.getString(identifier + "_VAL", "");
        int tag = preferences.getInt(identifier + "_ID", 0);

        if (val != null && !val.isEmpty()) {
            if (combo != null) {
                combo.setText(val);
                combo.setTag(tag);
            }

            // Marks the saved ID as chosen inside the listener's current item list. This is why
            // callers set the dependent list first.
            clickListener.selectItemInDialog(tag);
            clickListener.setIconCancelClickListener(noOpenDialogListener);
            // equalsIgnoreCase returns false for a null dialogOpen, so a click is replayed only
            // for the combo whose dropdown was open. callOnClick passes control to that combo's
            // DropdownClickListener again.
            if (identifier.equalsIgnoreCase(dialogOpen) && combo != null)
                combo.callOnClick();

        }
    }

    /**
     * A null box is skipped, so its key stays as it was in preferences.
     */
    private void saveBooleanState(SharedPreferences.Editor editor, String id, CheckBox field) {
        if (field != null) {
            editor.putBoolean(id, field.isChecked());
        }
    }

    /**
     * Accepts either a Bundle or SharedPreferences as the source. Any other type, or a missing
     * key, leaves the box unchecked.
     */
    private void restoreBooleanState(CheckBox field, Object source, String id) {
        boolean isChecked = false;
        if (source instanceof Bundle) {
            isChecked = ((Bundle) source).getBoolean(id, false);
        } else if (source instanceof SharedPreferences) {
            isChecked = ((SharedPreferences) source).getBoolean(id, false);
        }

        if (field != null) {
            field.setChecked(isChecked);
        }
    }

    /**
     * Stores the text shown, including the "any" text, so a value is saved even for combos never
     * changed. This lets restoreComboState find a non-empty value on the next resume.
     */
    private void saveComboState(SharedPreferences.Editor editor, TextView combo, String identifier) {
        if (combo != null) {
            editor.putString(identifier + "_VAL", combo.getText().toString());
            editor.putInt(identifier + "_ID", getInt(combo.getTag()));
        }
    }

    /**
     * A null tag reads as 0, the same value used for "any".
     */
    private int getInt(Object tag) {
        return tag != null ? (int) tag : 0;
    }

    /**
     * Hooks one dropdown into dialogOpen: the icon click stores the identifier, and the shared
     * cancel callback clears it. The identifier has to equal the preference prefix used for the
     * same combo.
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
}
