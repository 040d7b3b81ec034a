/*
 * Runs the forgot-password screen as a small state machine driven by one action button. The button
 * first checks the typed email through GetUserStatus, and the numeric status picks one of two
 * paths: a direct password reset, or a phone path that sends a PIN through UpdatePinCode before
 * the reset. Each stage reveals more fields, locks the email field and rebinds the button
 * listener, so the click handler in force always matches the current stage. The username field
 * carries the checked email into the later requests. Every request shows the shared progress
 * dialog before it starts, and each callback dismisses it.
 */
package com.calravo.login;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calravo.ContentHolderActivity;
import com.calravo.KuwaitFragment;
import com.calravo.CalraVoApplication;
import com.calravo.R;
import com.calravo.network.GenericRequest;
import com.calravo.utils.AlertDialog;
import com.calravo.utils.DataStorage;
import com.calravo.utils.Utils;
import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.PendingRequestListener;

import java.util.UUID;

public class ForgotPasswordFragment extends KuwaitFragment {

    /**
     * Status numbers compared against plain-text server replies: 5 and 4 come from GetUserStatus,
     * and 1 and -1 come from UpdatePinCode.
     */
    public static final int PHONE_VERIFIED = 5;
    public static final int EMAIL_VERIFIED = 4;
    public static final int PHONE_VALID = 1;
    public static final int PHONE_INVALID = -1;

    /**
     * Email that passed the status check, set from the arguments or after a successful
     * GetUserStatus reply, and placed in the UpdatePassword and UpdatePinCode request paths.
     */
    private String username;

    private EditText emailUsername;
    private TextView actionButton;
    private EditText phoneCode;
    private EditText phoneNumber;
    private EditText pin;
    private TextView phoneLabel;
    private TextView pinLabel;

    public ForgotPasswordFragment() {
    }

    /**
     * Stores the username in the arguments bundle under USERNAME, so onCreateView can prefill the
     * field and start the status check at once.
     */
    public static ForgotPasswordFragment newInstance(String username) {
        ForgotPasswordFragment fragment = new ForgotPasswordFragment();
        Bundle args = new Bundle();
        args.putString("USERNAME", username);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen name each time the fragment resumes, not only when it is first
        // created.
        CalraVoApplication.getAplication().sendScreenName("Forgot Password Screen");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Arguments are read here rather than in onCreate, so a recreated view reads the same
        // username again and repeats the check.
        if (getArguments() != null) {
            username = getArguments().getString("USERNAME");
        }

        View rootView = inflater.inflate(R.layout.fragment_forgot_password, container, false);

        emailUsername = (EditText) rootView.findViewById(R.id.usernameInputText);
        phoneCode = (EditText) rootView.findViewById(R.id.phoneCodeInputText);
        phoneNumber = (EditText) rootView.findViewById(R.id.phoneInputText);
        pin = (EditText) rootView.findViewById(R.id.pinInputText);
        phoneLabel = (TextView) rootView.findViewById(R.id.phoneLabelId);
        pinLabel = (TextView) rootView.findViewById(R.id.pincodeLabelId);

        Utils.setEditTextProperties(emailUsername);
        Utils.setEditTextProperties(phoneCode);
        Utils.setEditTextProperties(phoneNumber);
        Utils.setEditTextProperties(pin);

        // Falls back to a length of 8 when the settings give none, so the filter below and the
        // length check in sendPhoneGUI both have a value to parse.
        if (DataStorage.settings.getAppSettings().getPhoneNumberLength() == null) {
            DataStorage.settings.getAppSettings().setPhoneNumberLength("8");
        }

        // If the stored length is not a number, parseInt throws, the error is logged and the phone
        // field keeps no length cap.
        try {
            InputFilter[] inputFilters = new InputFilter[1];
            inputFilters[0] = new InputFilter.LengthFilter(Integer.parseInt(DataStorage.settings.getAppSettings().getPhoneNumberLength()));
            phoneNumber.setFilters(inputFilters);
        } catch (Exception e) {
            Log.e("CalraVo application", "Setting phone length error.");
        }

        // The country code is prefilled while the field is still hidden, and sendPinCode later
        // reads it from this field.
        phoneCode.setText(CalraVoApplication.COUNTRY_EXTENSION);

        // Only the email field and the button start visible, and the phone and PIN controls appear
        // in later stages.
        phoneCode.setVisibility(View.GONE);
        phoneNumber.setVisibility(View.GONE);
        pin.setVisibility(View.GONE);
        phoneLabel.setVisibility(View.GONE);
        pinLabel.setVisibility(View.GONE);

        actionButton = (TextView) rootView.findViewById(R.id.actionButton);

        // First-stage listener, which checks the email; the later stages replace it.
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                verifyUser();
            }
        });

        // When a username is passed in, the check runs straight away without a tap.
        if (!Utils.isNullOrEmpty(username)) {
            emailUsername.setText(username);
            verifyUser();
        }

        return rootView;
    }

    /**
     * Validates the email locally, then asks GetUserStatus for the account state and routes to the
     * next stage according to the returned number.
     */
    private void verifyUser() {
        String usernameText = emailUsername.getText().toString();

        if (!Utils.isValidEmail(usernameText)) {
            showMessage(R.string.invalid_username);
        } else {

            getDialog().show();

            // The email and the app identifier are joined with a comma into a single path segment
            // after GetUserStatus/.
            String requestURI = "GetUserStatus/" + usernameText + ",CALRAVO_MembersApp";
            GenericRequest<String, String> request = new GenericRequest<String, String>(
                    requestURI, null,
                    String.class);
            request.setRequestMethod(GenericRequest.RequestMethod.GET);

            getSpiceManager().execute(request, new PendingRequestListener<String>() {
                @Override
                public void onRequestNotFound() {
                    getDialog().dismiss();
                    Log.e("Error", "GetUserStatus endpoint not found");
                }

                @Override
                public void onRequestFailure(SpiceException spiceException) {
                    getDialog().dismiss();
                    Log.e("Error", "GetUserStatus failed " + spiceException.toString());
                    showMessage(R.string.general_error_message);
                }

                @Override
                public void onRequestSuccess(String status) {
                    getDialog().dismiss();

                    // The field is read again on success, so the stored value is whatever the
                    // field holds when the reply arrives.
                    username = emailUsername.getText().toString();

                    if (Utils.isNullOrEmpty(status)) {
                        showMessage(R.string.general_error_message);
                    } else {

                        // A status of 5 or 2 leads to the phone stage, 4 leads to the direct
                        // reset, and any other number shows the general error.
                        int statusCode = Integer.parseInt(status);

                        if (statusCode == PHONE_VERIFIED || statusCode == 2) {

                            sendPhoneGUI();

                        } else if (statusCode == EMAIL_VERIFIED) {

                            sendNewPasswordGUI();

                        } else {
                            showMessage(R.string.general_error_message);
                        }
                    }
                }
            });
        }
    }

    /**
     * Email-only path: locks the email field and makes the button send a new password right away.
     */
    private void sendNewPasswordGUI() {
        emailUsername.setEnabled(false);
        actionButton.setText(R.string.send_password_button_text);

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sendNewPassword();
            }
        });
    }

    /**
     * Phone path: reveals the phone fields and makes the button request a PIN once the number
     * passes the length check.
     */
    private void sendPhoneGUI() {
        emailUsername.setEnabled(false);
        phoneLabel.setVisibility(View.VISIBLE);
        phoneCode.setVisibility(View.VISIBLE);
        phoneNumber.setVisibility(View.VISIBLE);
        actionButton.setText(R.string.send_pin_button_text);

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String phoneNumberText = phoneNumber.getText().toString();

                if (phoneNumberText.length() == 0) {
                    showErrorMessage(R.string.please_enter_phone_number);
                } else if (phoneNumberText.length() < Integer.parseInt(DataStorage.settings.getAppSettings().getPhoneNumberLength())) {

                    showMessage(R.string.invalid_contact_number);

                } else {
                    sendPinCode();
                }
            }
        });
    }


    /**
     * Reached after the server accepts the phone number: every field becomes visible and the
     * button now sends the new password.
     */
    private void sendPinGUI() {
        emailUsername.setEnabled(false);
        phoneLabel.setVisibility(View.VISIBLE);
        phoneCode.setVisibility(View.VISIBLE);
        phoneNumber.setVisibility(View.VISIBLE);
        pinLabel.setVisibility(View.VISIBLE);
        pin.setVisibility(View.VISIBLE);
        actionButton.setText(R.string.send_password_button_text);

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sendNewPassword();

            }
        });
    }

    /**
     * Generates a temporary password on the device and sends it, with the username and the
     * upper-cased language code, to UpdatePassword. On success it returns to the login screen with
     * a confirmation message.
     */
    private void sendNewPassword() {
        getDialog().show();

        // A UUID string without dashes is 32 hex characters and the first 8 become the password,
        // e.g. 3f2a9c1d from a UUID that begins 3f2a9c1d-.
        String newPassword = UUID.randomUUID().toString().replace("-", "").substring(0, 8);

        String requestURI = "UpdatePassword/CALRAVO_MembersApp" +
                "," + username + "," + newPassword + "," + CalraVoApplication.language.toUpperCase();
        GenericRequest<String, Integer> request = new GenericRequest<String, Integer>(
                requestURI, null,
                Integer.class);
        request.setRequestMethod(GenericRequest.RequestMethod.GET);

        getSpiceManager().execute(request, new PendingRequestListener<Integer>() {
            @Override
            public void onRequestNotFound() {
                getDialog().dismiss();
                Log.e("Error", "UpdatePassword endpoint not found");
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                getDialog().dismiss();
                Log.e("Error", "UpdatePassword failed " + spiceException.toString());
                showMessage(R.string.general_error_message);
            }

            @Override
            public void onRequestSuccess(Integer result) {
                getDialog().dismiss();
                // A reply of -1 is treated as failure, and any other integer counts as success.
                if (-1 == result.intValue()) {
                    showMessage(R.string.general_error_message);
                } else {
                    // openFragment brings back the login screen on the back stack, so the message goes to that one
                    LoginFragment fragment = (LoginFragment) getFragmentManager().findFragmentByTag(LoginFragment.class.getName());
                    // Reuses the login fragment already registered under its class name, and
                    // creates a new one only if none is found.
                    if (fragment == null) {
                        fragment = LoginFragment.newInstance(false);
                    }
                    fragment.setMessage(R.string.new_password_sent);
                    ((ContentHolderActivity) getActivity()).openFragment(fragment, fragment.getClass().getName());
                }
            }
        });
    }

    /**
     * Sends the username, the country code and the phone number to UpdatePinCode. A reply of 1
     * moves to the PIN stage, and -1 reports an invalid number.
     */
    private void sendPinCode() {
        getDialog().show();

        String countryCode = phoneCode.getText().toString();
        String phone = phoneNumber.getText().toString();


        String requestURI = "UpdatePinCode/CALRAVO_MembersApp" +
                "," + username + "," + countryCode + "," + phone + "," + CalraVoApplication.language.toUpperCase();
        GenericRequest<String, String> request = new GenericRequest<String, String>(
                requestURI, null,
                String.class);
        request.setRequestMethod(GenericRequest.RequestMethod.GET);

        getSpiceManager().execute(request, new PendingRequestListener<String>() {
            @Override
            public void onRequestNotFound() {
                getDialog().dismiss();
                Log.e("Error", "UpdatePinCode endpoint not found");
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                getDialog().dismiss();
                Log.e("Error", "UpdatePinCode failed " + spiceException.toString());
                showMessage(R.string.general_error_message);
            }

            @Override
            public void onRequestSuccess(String status) {
                getDialog().dismiss();

                if (Utils.isNullOrEmpty(status)) {
                    showMessage(R.string.general_error_message);
                } else {
                    int statusCode = Integer.parseInt(status);

                    if (statusCode == PHONE_INVALID) {
                        showMessage(R.string.invalid_contact_number);
                    } else if (statusCode == PHONE_VALID) {

                        sendPinGUI();
                    } else {
                        showMessage(R.string.general_error_message);
                    }
                }
            }
        });

    }

    /**
     * Requests run on the host activity's SpiceManager, so the fragment must be attached to a
     * ContentHolderActivity whenever a request starts.
     */
    @Override
    public SpiceManager getSpiceManager() {
        return ((ContentHolderActivity) getActivity()).getSpiceManager();
    }

    /**
     * Modal with a single OK button whose handler is empty, so tapping it only closes the dialog.
     */
    private void showMessage(int message) {

        new AlertDialog.Builder(getContext())
                .setTitle(R.string.modal_title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                })
                .show();
    }

    /**
     * Returns true for every SIM state other than absent, including unknown and locked states.
     */
    public boolean isSimSupported() {
        TelephonyManager tm =  (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
        return !(tm.getSimState() == TelephonyManager.SIM_STATE_ABSENT);
    }
}
