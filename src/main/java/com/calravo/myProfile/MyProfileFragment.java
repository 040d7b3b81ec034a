/*
 * Shows and edits the signed-in user's profile: the name, a read-only email, a fingerprint opt-in
 * checkbox, and up to three phone contacts that each move through submit, verify, edit, resend and
 * delete steps. On every resume it first checks fingerprint support without messages, then fetches
 * the profile through the spice manager and rebuilds the form. resetForm puts all three phone
 * slots back into empty submit mode, and constructForm then rewires each slot that holds a stored
 * contact. Contact actions go through submitUserContact or verifyContact, and their success paths
 * reload the profile, so the form is redrawn from server data rather than patched locally. Whether
 * a verification dialog was showing, and for which slot, is saved with the instance state and
 * replayed once the reloaded profile arrives.
 */
package com.calravo.myProfile;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calravo.KuwaitFragment;
import com.calravo.CalraVoApplication;
import com.calravo.R;
import com.calravo.domain.network.request.LoginDataRequest;
import com.calravo.domain.network.request.SubmitUserContactRequest;
import com.calravo.domain.network.request.UserProfile;
import com.calravo.domain.network.response.login.LoginDataResponse;
import com.calravo.domain.network.response.login.ProfileDataResponse;
import com.calravo.domain.network.response.login.UserContact;
import com.calravo.network.GenericRequest;
import com.calravo.utils.AlertDialog;
import com.calravo.utils.DataStorage;
import com.calravo.utils.Utils;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.PendingRequestListener;

public class MyProfileFragment extends KuwaitFragment {

    /**
     * Static, so the last loaded profile is shared by every instance of this fragment and outlives
     * any one of them. initProfileForm reads it only after getMyProfile has stored a response in
     * it.
     */
    private static LoginDataResponse userProfile;

    private EditText name;
    private EditText email;
    private CheckBox userFingerPrint;
    private TextView addFingerprintButton;

    private EditText phone1;
    private EditText phone2;
    private EditText phone3;

    private TextView phone1Button;
    private TextView phone2Button;
    private TextView phone3Button;

    private TextView phone1EditButton;
    private TextView phone2EditButton;
    private TextView phone3EditButton;

    private TextView phone1DeleteButton;
    private TextView phone2DeleteButton;
    private TextView phone3DeleteButton;

    private TextView phone1ResendButton;
    private TextView phone2ResendButton;
    private TextView phone3ResendButton;

    /**
     * Set only by requestFingerPrint and by the checkbox listener. It stays false below API 23,
     * where requestFingerPrint does nothing. initProfileForm uses it to decide whether a stored
     * fingerprint opt-in is shown as checked.
     */
    private boolean isFingerSupported;

    /**
     * Restored from saved state, so that initProfileForm can reopen the verification dialog after
     * the fragment is recreated.
     */
    private boolean isVerifyOpen = false;
    /**
     * Slot number 1 to 3 of the phone whose verification dialog was last opened, or -1 before any
     * was opened. Closing the dialog does not reset it.
     */
    private int verifyOpenFor = -1;
    /**
     * The most recently created verification dialog, or null until a Verify button is clicked in
     * this instance. onSaveInstanceState asks it whether it is still showing.
     */
    private Dialog verifyDialog;

    /**
     * Inflates the layout and wires the controls that don't depend on profile data. The phone slot
     * listeners are left to resetForm and constructForm, which run only after the profile loads.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_myprofile, container, false);

        TextView saveButton = (TextView) rootView.findViewById(R.id.save_button);
        TextView changePasswordButton = (TextView) rootView.findViewById(R.id.change_password_button);
        addFingerprintButton = (TextView) rootView.findViewById(R.id.add_fingerprint_button);

        EditText countryCode1 = (EditText) rootView.findViewById(R.id.country_code_1);
        EditText countryCode2 = (EditText) rootView.findViewById(R.id.country_code_2);
        EditText countryCode3 = (EditText) rootView.findViewById(R.id.country_code_3);

        // All three phone rows show the same fixed country extension. The user types only the
        // local number, and requests send the extension separately.
        countryCode1.setText(CalraVoApplication.COUNTRY_EXTENSION);
        countryCode2.setText(CalraVoApplication.COUNTRY_EXTENSION);
        countryCode3.setText(CalraVoApplication.COUNTRY_EXTENSION);

        // Falls back to a length of 8 when the settings carry none. That way the parseInt calls in
        // the length filter below and in checkPhoneLength get a number instead of null.
        if (DataStorage.settings.getAppSettings().getPhoneNumberLength() == null) {
            DataStorage.settings.getAppSettings().setPhoneNumberLength("8");
        }

        userFingerPrint = (CheckBox) rootView.findViewById(R.id.fingerprint_checkbox);
        // Only checking the box is handled here. Unchecking needs no device check and reaches the
        // server only when the profile is saved.
        userFingerPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userFingerPrint.isChecked()) {
                    // The fingerprint APIs exist only from API 23. On older devices the box is
                    // cleared at once and an error is shown.
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                            // The request code is matched in onRequestPermissionsResult.
                            requestPermissions(new String[]{Manifest.permission.USE_FINGERPRINT}, Utils.MY_PERMISSIONS_REQUEST_FINGERPRINT);
                        } else {
                            // The permission is already held, so hardware and enrollment are
                            // checked now, with messages shown to the user.
                            requestFingerPrint(true);
                        }
                    } else {
                        showErrorMessage(R.string.fingerprint_not_supported);
                        userFingerPrint.setChecked(false);
                        isFingerSupported = false;
                    }
                }
            }
        });

        TextView checkBoxLabel = (TextView) rootView.findViewById(R.id.fingerprint_checkbox_label);
        checkBoxLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggling first and then firing the click listener makes a tap on the label act
                // like a tap on the box, including the permission and support checks.
                userFingerPrint.toggle();
                userFingerPrint.callOnClick();
            }
        });

        // One listener guards both buttons, so an empty name never reaches saveUserProfile. The
        // add-fingerprint button therefore saves the whole profile, including the checkbox state.
        View.OnClickListener saveClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (name.getText().length() > 0) {
                    saveUserProfile();
                } else {
                    showErrorMessage(R.string.please_enter_name);
                }
            }
        };
        saveButton.setOnClickListener(saveClick);
        addFingerprintButton.setOnClickListener(saveClick);

        // Passes the current name and email to the password screen and pushes that screen on the
        // back stack, so Back returns here.
        changePasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResetPasswordFragment fragment = new ResetPasswordFragment();
                Bundle args = new Bundle();
                args.putString("NAME", name.getText().toString());
                args.putString("EMAIL", email.getText().toString());
                fragment.setArguments(args);

                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setCustomAnimations(CalraVoApplication.getEnterAnimation(), CalraVoApplication.getExitAnimation(),
                        CalraVoApplication.getPopEnterAnimation(), CalraVoApplication.getPopExitAnimation());
                transaction.replace(R.id.contentFrame, fragment);
                transaction.addToBackStack(fragment.getClass().getName());
                // Allows the transaction to run even after the activity has saved its state. If
                // the activity is then restored, the transaction can be lost.
                transaction.commitAllowingStateLoss();
            }
        });

        // These fields are assigned after the listeners above are created. That works because the
        // listeners read them only when clicked.
        name = (EditText) rootView.findViewById(R.id.name);
        email = (EditText) rootView.findViewById(R.id.email);
        email.setEnabled(false);

        phone1Button = (TextView) rootView.findViewById(R.id.phone1_button);
        phone2Button = (TextView) rootView.findViewById(R.id.phone2_button);
        phone3Button = (TextView) rootView.findViewById(R.id.phone3_button);
        phone1 = (EditText) rootView.findViewById(R.id.phone1);
        phone2 = (EditText) rootView.findViewById(R.id.phone2);
        phone3 = (EditText) rootView.findViewById(R.id.phone3);
        Utils.setEditTextProperties(name);
        Utils.setEditTextProperties(email);

        Utils.setEditTextProperties(phone1);
        Utils.setEditTextProperties(phone2);
        Utils.setEditTextProperties(phone3);
        // Caps each phone field at the configured length. Together with the minimum in
        // checkPhoneLength, a submitted number must be exactly that long. With "8", typing stops
        // at 8 characters and a shorter entry is rejected. A non-numeric setting makes parseInt
        // throw; the error is logged and the fields stay uncapped.
        try {
            InputFilter[] filterArray = new InputFilter[1];
            filterArray[0] = new InputFilter.LengthFilter(Integer.parseInt(DataStorage.settings.getAppSettings().getPhoneNumberLength()));
            phone1.setFilters(filterArray);
            phone2.setFilters(filterArray);
            phone3.setFilters(filterArray);
        } catch (Exception e) {
            Log.e("CalraVo application", "Setting phone length error.");
        }


        phone1EditButton = (TextView) rootView.findViewById(R.id.phone1_edit_button);
        phone2EditButton = (TextView) rootView.findViewById(R.id.phone2_edit_button);
        phone3EditButton = (TextView) rootView.findViewById(R.id.phone3_edit_button);

        phone1DeleteButton = (TextView) rootView.findViewById(R.id.phone1_delete_button);
        phone2DeleteButton = (TextView) rootView.findViewById(R.id.phone2_delete_button);
        phone3DeleteButton = (TextView) rootView.findViewById(R.id.phone3_delete_button);

        phone1ResendButton = (TextView) rootView.findViewById(R.id.phone1_resend_button);
        phone2ResendButton = (TextView) rootView.findViewById(R.id.phone2_resend_button);
        phone3ResendButton = (TextView) rootView.findViewById(R.id.phone3_resend_button);

        // Reads the same keys as onActivityCreated. The later call only writes the same values
        // again.
        if (savedInstanceState != null) {
            isVerifyOpen = savedInstanceState.getBoolean("IS_VERIFY_OPEN");
            verifyOpenFor = savedInstanceState.getInt("VERIFY_FOR");
        }

        return rootView;
    }

    /**
     * Runs on every return to the screen. requestFingerPrint runs synchronously before the
     * asynchronous profile request, so initProfileForm sees a fresh isFingerSupported when the
     * response arrives.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestFingerPrint(false);
        getMyProfile();
    }

    /**
     * Only the fingerprint request code is handled. If permission is granted, the full support
     * check runs with messages. If it is denied, a toast is shown and the checkbox is left as it
     * is.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        switch (requestCode) {
            case Utils.MY_PERMISSIONS_REQUEST_FINGERPRINT:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestFingerPrint(true);
                } else {
                    Toast.makeText(getContext(), R.string.permission_not_granted, Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Sets isFingerSupported from the device's fingerprint hardware and enrolled fingerprints, and
     * clears the checkbox when either is missing. showDialog only decides whether the user is told
     * why. Below API 23 nothing is changed.
     */
    private void requestFingerPrint(boolean showDialog) {
        // get the fingerprint manager
        if (Build.VERSION.SDK_INT >= 23) {
            FingerprintManager fingerPrintManager = (FingerprintManager) getActivity().getSystemService(Context.FINGERPRINT_SERVICE);

            //Check whether the device is fingerprint enabled
            if (!fingerPrintManager.isHardwareDetected()) {
                // onResume passes false, so the quiet check doesn't show an error every time the
                // screen appears.
                if (showDialog) {
                    showErrorMessage(R.string.fingerprint_not_supported);
                }
                userFingerPrint.setChecked(false);
                isFingerSupported = false;
            } else if (!fingerPrintManager.hasEnrolledFingerprints()) {
                //Check whether the device has fingerprints enrolled
                userFingerPrint.setChecked(false);
                isFingerSupported = false;
                if (showDialog) {
                    Toast.makeText(getActivity(), "Go to 'Settings -> Security -> Fingerprint' and register at least one fingerprint", Toast.LENGTH_LONG).show();
                }
            } else {
                // Being supported doesn't check the box. That is left to the user or to
                // initProfileForm.
                isFingerSupported = true;
            }
        }
    }

    /**
     * Puts all three slots into blank submit mode: empty and enabled, with only the main button
     * visible and carrying a fresh submit listener. initProfileForm runs this before
     * constructForm, so slots without a stored contact stay in this state after every reload.
     */
    private void resetForm() {
        phone1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phone1.getText().length() > 0) {
                    if (checkPhoneLength(phone1)) {
                        // Slot 1 is sent as primary and slots 2 and 3 are not. A new number is
                        // sent with -1 as the contact id, where the edit path for an unverified
                        // contact passes the stored id.
                        submitUserContact(phone1.getText().toString(), true, 1, false, -1, false);
                    }
                } else {
                    showErrorMessage(R.string.please_enter_phone_number);
                }

            }
        });
        phone2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phone2.getText().length() > 0) {
                    if (checkPhoneLength(phone2)) {
                        submitUserContact(phone2.getText().toString(), false, 2, false, -1, false);
                    }
                } else {
                    showErrorMessage(R.string.please_enter_phone_number);
                }
            }
        });
        phone3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phone3.getText().length() > 0) {
                    if (checkPhoneLength(phone3)) {
                        submitUserContact(phone3.getText().toString(), false, 3, false, -1, false);
                    }
                } else {
                    showErrorMessage(R.string.please_enter_phone_number);
                }

            }
        });
        phone1Button.setText(R.string.submit);
        phone2Button.setText(R.string.submit);
        phone3Button.setText(R.string.submit);

        phone1.setText("");
        phone2.setText("");
        phone3.setText("");

        phone1.setEnabled(true);
        phone2.setEnabled(true);
        phone3.setEnabled(true);

        phone1EditButton.setText(R.string.edit);
        phone2EditButton.setText(R.string.edit);
        phone3EditButton.setText(R.string.edit);

        phone1Button.setVisibility(View.VISIBLE);
        phone2Button.setVisibility(View.VISIBLE);
        phone3Button.setVisibility(View.VISIBLE);

        // The edit, delete and resend controls are hidden but keep their space. constructForm
        // shows only the ones a stored contact needs.
        phone1EditButton.setVisibility(View.INVISIBLE);
        phone2EditButton.setVisibility(View.INVISIBLE);
        phone3EditButton.setVisibility(View.INVISIBLE);

        phone1DeleteButton.setVisibility(View.INVISIBLE);
        phone2DeleteButton.setVisibility(View.INVISIBLE);
        phone3DeleteButton.setVisibility(View.INVISIBLE);

        phone1ResendButton.setVisibility(View.INVISIBLE);
        phone2ResendButton.setVisibility(View.INVISIBLE);
        phone3ResendButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Rejects a number shorter than the configured length and shows an error. Longer input is
     * already blocked by the filter set in onCreateView. With length 8, "1234567" fails and
     * "12345678" passes.
     */
    private boolean checkPhoneLength(EditText phone) {
        if (phone.getText().length() < Integer.parseInt(DataStorage.settings.getAppSettings().getPhoneNumberLength())) {
            showErrorMessage(R.string.invalid_phone_number);
            return false;
        }
        return true;
    }

    /**
     * Shows the progress dialog and requests the profile for the logged-in user ID and this
     * device's ID. On success it replaces the static userProfile and rebuilds the form. On failure
     * it only closes the progress dialog, so the form keeps what it already showed.
     */
    private void getMyProfile() {
        getDialog().show();

        LoginDataRequest req = new LoginDataRequest();
        // The language is sent upper-cased here. The other requests in this class send it as
        // stored.
        req.withModeOfLanguage(CalraVoApplication.language.toUpperCase());

        UserProfile userprofile = new UserProfile();
        userprofile.withDeviceID(CalraVoApplication.getAplication().getAndroidId()).withUserID(CalraVoApplication.getAplication().getLoginData().getUserID());
        userprofile.withApplicationName("CALRAVO_MembersApp");
        req.withUserProfile(userprofile);

        getSpiceManager().execute(new GenericRequest("GetUserProfile", req, ProfileDataResponse.class), new PendingRequestListener<ProfileDataResponse>() {
            @Override
            public void onRequestNotFound() {

            }

            @Override
            public void onRequestFailure(SpiceException e) {
                Log.e("Error", "GetUserProfile failed " + e.toString());
                getDialog().dismiss();
            }

            @Override
            public void onRequestSuccess(ProfileDataResponse profileDataResponse) {
                getDialog().dismiss();

                // The response wraps the profile, and initProfileForm reads this inner object.
                userProfile = profileDataResponse.getUserProfile();

                initProfileForm();
            }
        });
    }

    /**
     * Fills name and email, sets the fingerprint controls, resets all slots, and then builds one
     * slot per stored contact in list order. The first contact always lands in slot 1 and is
     * passed as primary. Contacts after the third get no slot.
     */
    private void initProfileForm() {
        name.setText(userProfile.getName());
        email.setText(userProfile.getEmailUserName());

        // The box is checked only when the device is supported and the server has the opt-in
        // stored, and only then is the add-fingerprint button shown. If either is missing, the box
        // is cleared and the button is removed from the layout.
        if (isFingerSupported && userProfile.getUseFingerPrint()) {
            addFingerprintButton.setVisibility(View.VISIBLE);
            userFingerPrint.setChecked(true);
        } else {
            addFingerprintButton.setVisibility(View.GONE);
            userFingerPrint.setChecked(false);
        }

        resetForm();

        if (userProfile.getUserContacts() != null) {

            for (int i = 0; i < userProfile.getUserContacts().size(); i++) {
                if (i == 0) {
                    constructForm(userProfile.getUserContacts().get(0), phone1Button, phone1EditButton, phone1DeleteButton, phone1, phone1ResendButton, true, 1);
                } else if (i == 1) {
                    constructForm(userProfile.getUserContacts().get(1), phone2Button, phone2EditButton, phone2DeleteButton, phone2, phone2ResendButton, false, 2);
                } else if (i == 2) {
                    constructForm(userProfile.getUserContacts().get(2), phone3Button, phone3EditButton, phone3DeleteButton, phone3, phone3ResendButton, false, 3);
                }
            }

            // This reopens the verification dialog after the fragment is recreated by clicking the
            // saved slot's button. It runs whatever listener constructForm or resetForm left on
            // that button. It only happens when the profile has a non-null contact list, and not
            // in the instance that opened the dialog, where it is still showing or was closed.
            if (isVerifyOpen && verifyDialog == null) {
                switch (verifyOpenFor) {
                    case 1:
                        phone1Button.callOnClick();
                        break;
                    case 2:
                        phone2Button.callOnClick();
                        break;
                    case 3:
                        phone3Button.callOnClick();
                        break;
                }
            }

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves whether the dialog is actually showing rather than the isVerifyOpen flag. A dialog
        // dismissed in any way, even one that leaves the flag set, is therefore not reopened.
        outState.putBoolean("IS_VERIFY_OPEN", verifyDialog != null && verifyDialog.isShowing());
        // The slot is saved even when no dialog is open. Only the boolean decides whether it is
        // used.
        outState.putInt("VERIFY_FOR", verifyOpenFor);
        super.onSaveInstanceState(outState);
    }

    /**
     * Restores the same two keys as onCreateView. Without saved state, the fields keep their
     * current values.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            isVerifyOpen = savedInstanceState.getBoolean("IS_VERIFY_OPEN");
            verifyOpenFor = savedInstanceState.getInt("VERIFY_FOR");
        }
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Fills one slot from a stored contact and wires its buttons by verification state. A verified
     * contact gets edit and delete, unless it is used in ads; then no control of the slot is made
     * visible and the field stays disabled. An unverified contact gets Verify, resend, edit and
     * delete. order is the slot number 1 to 3, and the verify dialog records it for restoration.
     */
    private void constructForm(final UserContact userContact, final TextView phoneButton, final TextView phoneEditButton, final TextView phoneDeleteButton,
                               final EditText phone, final TextView phoneResendButton, final boolean isPrimary, final int order) {

        phone.setText(userContact.getContactNumber());
        // A reload leaves the slot out of edit mode.
        phoneEditButton.setTag(false);
        if (userContact.getIsVerified()) {
            phoneButton.setVisibility(View.INVISIBLE);
            if (!userContact.getUsedInAds()) {
                phoneResendButton.setVisibility(View.GONE);
                phoneEditButton.setVisibility(View.VISIBLE);
                phoneDeleteButton.setVisibility(View.VISIBLE);

                // Stays hidden until edit mode shows it. It then submits the typed number with -1
                // as the id, while the unverified edit path passes the stored contact's id.
                phoneButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitUserContact(phone.getText().toString(), isPrimary, order, false, -1, false);
                    }
                });
            }
            // Stored numbers start read-only. Only the edit button enables the field again.
            phone.setEnabled(false);
        } else {
            phone.setEnabled(false);
            phoneButton.setText(R.string.verify);
            phoneResendButton.setVisibility(View.VISIBLE);
            phoneEditButton.setVisibility(View.VISIBLE);
            phoneDeleteButton.setVisibility(View.VISIBLE);

            // Each click builds a new code dialog and stores it in verifyDialog, so
            // onSaveInstanceState checks the latest one. OK sends the field's current text
            // together with the typed code.
            phoneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Dialog dialog = verifyDialog = new Dialog(getContext());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_verify);

                    final EditText code = (EditText) dialog.findViewById(R.id.code);

                    dialog.findViewById(R.id.dialg_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isVerifyOpen = false;
                            dialog.dismiss();
                        }
                    });

                    dialog.findViewById(R.id.ok_button).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isVerifyOpen = false;
                            dialog.dismiss();
                            verifyContact(phone.getText().toString(), code.getText().toString());
                        }
                    });

                    // The flag and slot are set before show, so a state save while the dialog is
                    // up finds both.
                    isVerifyOpen = true;
                    verifyOpenFor = order;
                    dialog.show();
                }
            });

            phoneResendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resend submits the stored contact's id with the resend flag. The success
                    // path then shows the code-resent message before reloading.
                    submitUserContact(phone.getText().toString(), isPrimary, order, false, userContact.getID(), true);
                }
            });
        }
        // Toggles edit mode, with the button's tag as the state, where null counts as off.
        // Entering edit mode enables the field and shows the main button; for an unverified number
        // it becomes Submit, with the length check and the stored id. Leaving it disables the
        // field and puts back either the hidden button or the Verify dialog listener.
        phoneEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object enabled = phoneEditButton.getTag();
                if (enabled == null || !((boolean) enabled)) {
                    phoneEditButton.setTag(true);
                    phoneEditButton.setText(R.string.cancel);
                    phone.setEnabled(true);
                    if (!userContact.getIsVerified()) {
                        phoneButton.setText(R.string.submit);

                        phoneButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (phone.getText().length() > 0) {
                                    if (checkPhoneLength(phone)) {
                                        submitUserContact(phone.getText().toString(), isPrimary, order, false, userContact.getID(), false);
                                    }
                                } else {
                                    showErrorMessage(R.string.please_enter_phone_number);
                                }
                            }
                        });
                    }
                    phoneButton.setVisibility(View.VISIBLE);
                } else {
                    phoneEditButton.setTag(false);
                    phoneEditButton.setText(R.string.edit);
                    phone.setEnabled(false);
                    if (userContact.getIsVerified()) {
                        phoneButton.setVisibility(View.INVISIBLE);
                    } else {
                        // Rebuilds the same dialog listener that constructForm installs, replacing
                        // the submit listener set when edit mode began.
                        phoneButton.setText(R.string.verify);
                        phoneButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                final Dialog dialog = verifyDialog = new Dialog(getContext());
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.dialog_verify);

                                final EditText code = (EditText) dialog.findViewById(R.id.code);

                                dialog.findViewById(R.id.dialg_cancel).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        isVerifyOpen = false;
                                        dialog.dismiss();
                                    }
                                });

                                dialog.findViewById(R.id.ok_button).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        isVerifyOpen = false;
                                        dialog.dismiss();
                                        verifyContact(phone.getText().toString(), code.getText().toString());
                                    }
                                });
                                isVerifyOpen = true;
                                verifyOpenFor = order;
                                dialog.show();
                                dialog.show();
                            }
                        });
                    }
                }
            }
        });
        // Asks for confirmation first. Yes sends the stored contact's id with the delete flag and
        // the number currently in the field. No does nothing.
        phoneDeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(getContext())
                        .setTitle(R.string.modal_title)
                        .setMessage(R.string.delete_number_confirmation)
                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                submitUserContact(phone.getText().toString(), isPrimary, order, true, userContact.getID(), false);
                            }
                        })
                        .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();

            }
        });
    }

    /**
     * Sends the number and the typed code with -1 as the id and null primary and delete flags. The
     * result fields choose between a reload with the OK animation, ending the session, or an
     * incorrect-code message. A failure or a missing endpoint only closes the progress dialog.
     */
    private void verifyContact(String contactNumber, String code) {
        getDialog().show();

        SubmitUserContactRequest req = new SubmitUserContactRequest();

        UserContact contact = new UserContact();
        contact.withUserID(CalraVoApplication.getAplication().getLoginData().getUserID())
                .withIsPrimary(null).withIsToDelete(null).withContactNumber(contactNumber).withID(-1).withLastSentCode(code)
                .withCountryExtention(CalraVoApplication.COUNTRY_EXTENSION);

        req.withUserContact(contact).withModeOfLanguage(CalraVoApplication.language);

        getSpiceManager().execute(new GenericRequest("VerifiyUserContact", req, LoginDataResponse.class), new PendingRequestListener<LoginDataResponse>() {
            @Override
            public void onRequestNotFound() {
                Log.e("Error", "VerifyUser endpoint not found");
                getDialog().dismiss();
            }

            @Override
            public void onRequestFailure(SpiceException e) {
                Log.e("Error", "Verify failed " + e.toString());
                getDialog().dismiss();
            }

            @Override
            public void onRequestSuccess(LoginDataResponse response) {
                getDialog().dismiss();
                // Success needs both checks. A response with retVal 1 but role 5 fails the first
                // test and is not 3, so it falls through to the incorrect-code message.
                if (response.getUserRole() != 5 && response.getRetVal() == 1) {
                    getMyProfile();
                    showFadeOkImage(null);
                } else if (response.getRetVal() == 3) {//blocked user
                    // Ends the session held by the application object and closes the activity once
                    // the message's button is clicked.
                    showErrorMessage(R.string.acc_is_blocked, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //empty current login session
                            CalraVoApplication.getAplication().setLoginData(null);
                            CalraVoApplication.getAplication().setLoggedin(false);

                            getActivity().finish();
                        }
                    });
                } else {
                    // invalid verfication code
                    showErrorMessage(R.string.incorrect_verification_code);
                }
            }
        });
    }

    /**
     * One request serves adding, editing, resending and deleting. isDelete and isResendCodeCall
     * only choose how success is reported, and contactId is -1 or the stored contact's id. A
     * result above zero counts as success, and -1 and -2 get messages. Zero or values below -2
     * just close the progress dialog.
     */
    private void submitUserContact(final String contactNumber, boolean isPrimary, final int order, final boolean isDelete, int contactId, final boolean isResendCodeCall) {
        getDialog().show();

        SubmitUserContactRequest req = new SubmitUserContactRequest();

        UserContact contact = new UserContact();
        contact.withUserID(CalraVoApplication.getAplication().getLoginData().getUserID())
                .withIsPrimary(isPrimary).withIsToDelete(isDelete).withContactNumber(contactNumber).withID(contactId)
                .withCountryExtention(CalraVoApplication.COUNTRY_EXTENSION);

        req.withUserContact(contact).withModeOfLanguage(CalraVoApplication.language);

        getSpiceManager().execute(new GenericRequest("SubmitUserContact", req, Integer.class), new PendingRequestListener<Integer>() {
            @Override
            public void onRequestNotFound() {
                Log.e("Error", "VerifyUser endpoint not found");
                getDialog().dismiss();
            }

            @Override
            public void onRequestFailure(SpiceException e) {
                Log.e("Error", "Login failed " + e.toString());
                getDialog().dismiss();
            }

            @Override
            public void onRequestSuccess(Integer response) {
                getDialog().dismiss();
                // A delete reloads the profile at once. A resend shows the code-resent message,
                // and a new or edited number shows the code-sent message. Both of those reload
                // only when the message's button is clicked.
                if (response > 0) {
                    if (isDelete || isResendCodeCall) {
                        if (isResendCodeCall)
                            showErrorMessage(getString(R.string.verification_code_resent, contactNumber), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    getMyProfile();
                                }
                            });
                        else
                            getMyProfile();
                    } else {
                        showErrorMessage(getString(R.string.verification_code_sent, contactNumber), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getMyProfile();
                            }
                        });

                    }

                } else if (response == -1) {
                    showErrorMessage(R.string.error_occured);
                } else if (response == -2) {
                    //sms verification limit exceeded
                    showErrorMessage(R.string.smsLimitExceeded, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //empty current login session
                            CalraVoApplication.getAplication().setLoginData(null);
                            CalraVoApplication.getAplication().setLoggedin(false);

                            getActivity().finish();
                        }
                    });
                }
            }
        });
    }

    /**
     * Saves the name, language preference and fingerprint opt-in. On success the OK animation
     * plays and the activity then finishes. A non-positive result or a failure shows a generic
     * error. A missing endpoint only closes the progress dialog.
     */
    private void saveUserProfile() {
        getDialog().show();

        LoginDataRequest req = new LoginDataRequest();

        String androidId = Settings.Secure.getString(getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        UserProfile profile = new UserProfile();
        // The stored language "EN" gives preference 2. Any other value, including lower-case "en",
        // gives 1, because equals is case-sensitive.
        profile.withUserID(CalraVoApplication.getAplication().getLoginData().getUserID())
                .withName(this.name.getText().toString())
                .withPrefLanguage(CalraVoApplication.language.equals("EN") ? 2 : 1)
                .withApplicationName("CALRAVO_MembersApp")
                .withUseFingerPrint(userFingerPrint.isChecked());

        // When unchecked, the profile carries the opt-out and no device id.
        if (userFingerPrint.isChecked()) {
            profile.withDeviceID(androidId);
        }

        req.withModeOfLanguage(CalraVoApplication.language).withUserProfile(profile);

        getSpiceManager().execute(new GenericRequest("SaveUserProfile", req, Integer.class), new PendingRequestListener<Integer>() {
            @Override
            public void onRequestNotFound() {
                getDialog().dismiss();
            }

            @Override
            public void onRequestFailure(SpiceException e) {
                getDialog().dismiss();
                showErrorMessage(R.string.error_occured);
            }

            @Override
            public void onRequestSuccess(Integer response) {
                getDialog().dismiss();
                if (response > 0) {
                    // The activity is finished only after the animation ends, so the confirmation
                    // is seen before the screen closes.
                    showFadeOkImage(new FadeOkEndListener() {
                        @Override
                        public void onEnd() {
                            getActivity().finish();
                        }
                    });
                } else {
                    showErrorMessage(R.string.error_occured);
                }
            }
        });
    }

}
