/*
 * Runs the sign-up screen. It reads name, email, password and confirmation fields, checks them in
 * a fixed order, and then posts a "RegisterUser" request through the host activity's SpiceManager.
 * A fingerprint checkbox can opt the user in. When it is ticked, the code asks for the permission
 * if it is missing, then probes the hardware through requestFingerPrint, which unticks the box
 * when the device cannot be used. The server's numeric reply picks which dialog is shown, and only
 * the success dialog leads on to the login screen.
 */
package com.calravo.login;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calravo.ContentHolderActivity;
import com.calravo.KuwaitFragment;
import com.calravo.CalraVoApplication;
import com.calravo.R;
import com.calravo.domain.network.request.RegisterDataRequest;
import com.calravo.domain.network.request.UserProfile;
import com.calravo.network.GenericRequest;
import com.calravo.utils.AlertDialog;
import com.calravo.utils.Utils;
import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.PendingRequestListener;

/**
 * The host activity must be a ContentHolderActivity, because getSpiceManager and registerSuccess
 * cast getActivity() to that type.
 */
public class RegisterFragment extends KuwaitFragment{

    private EditText name;
    private EditText email;
    private EditText password;
    private EditText confirmPassword;
    private CheckBox userFingerPrint;
    /**
     * Set true only on API 23+ when the hardware is detected and at least one fingerprint is
     * enrolled. Every failing path in requestFingerPrint sets it false, and below API 23 that
     * method leaves it unchanged.
     */
    private boolean isFingerSupported;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Silent re-check on each resume, so the box is cleared without a message if fingerprints
        // were removed while the screen was away.
        requestFingerPrint(false);
        CalraVoApplication.getAplication().sendScreenName("Register Screen");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,Bundle resumeBundle) {
        super.onCreateView(inflater, container, resumeBundle);
        final View rootView = inflater.inflate(R.layout.fragment_register, container, false);

        name = (EditText)rootView.findViewById(R.id.nameInputText);
        email = (EditText)rootView.findViewById(R.id.inputEmailText);
        password = (EditText)rootView.findViewById(R.id.inputPasswordText);
        confirmPassword = (EditText)rootView.findViewById(R.id.inputConfirmPasswordText);
        Utils.setEditTextProperties(name);
        Utils.setEditTextProperties(email);
        Utils.setEditTextProperties(password);
        Utils.setEditTextProperties(confirmPassword);

        userFingerPrint = (CheckBox) rootView.findViewById(R.id.fingerprint_checkbox);
        userFingerPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a click that leaves the box ticked needs checking; unticking always passes.
                if(userFingerPrint.isChecked()){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                            // The answer arrives in onRequestPermissionsResult, which runs the
                            // same hardware check when permission is granted.
                            requestPermissions(new String[]{Manifest.permission.USE_FINGERPRINT},Utils.MY_PERMISSIONS_REQUEST_FINGERPRINT);
                        }else {
                            requestFingerPrint(true);
                        }
                    }else {
                        // do for below M
                        showErrorMessage(R.string.fingerprint_not_supported);
                        // Below API 23 there is no fingerprint manager, so the tick is undone at
                        // once.
                        userFingerPrint.setChecked(false);
                        isFingerSupported = false;
                    }
                }
            }
        });
        TextView submitButton = (TextView)rootView.findViewById(R.id.submitRegisterButton);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });
        return rootView;
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        switch (requestCode){
            case Utils.MY_PERMISSIONS_REQUEST_FINGERPRINT : {
                // An empty grantResults array, as on a cancelled prompt, is handled the same as a
                // denial: only a toast is shown.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestFingerPrint(true);
                } else {
                    Toast.makeText(getContext(),R.string.permission_not_granted,Toast.LENGTH_LONG).show();
                }
            }
            // The fingerprint case has no break and falls into default, which only breaks.
            default:break;
        }
    }

    /**
     * The flag decides only whether messages are shown; the box is unticked either way. For
     * example, onResume passes false, so a device with no enrolled prints quietly loses the tick.
     * A null manager is handled the same as missing hardware.
     */
    private void requestFingerPrint(boolean showErrorMessage) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintManager fingerprintManager = (FingerprintManager) (getActivity().getSystemService(Context.FINGERPRINT_SERVICE));

            if(fingerprintManager == null || !fingerprintManager.isHardwareDetected()) {
                if (showErrorMessage){
                    // Device doesn't support fingerprint authentication
                    showErrorMessage(R.string.fingerprint_not_supported);
                }
                userFingerPrint.setChecked(false);
                isFingerSupported = false;
            }else{
                // Hardware is detected. Checking whether at least one fingerprint is enrolled.
                if (!fingerprintManager.hasEnrolledFingerprints()) {
                    // User hasn't registered any fingerprints. Optionally tell
                    // how to register fingerprints in Settings on the phone
                    userFingerPrint.setChecked(false);
                    isFingerSupported = false;
                    if (showErrorMessage){
                        Toast.makeText(getActivity(), "Go to 'Settings -> Security -> Fingerprint' and register at least one fingerprint", Toast.LENGTH_LONG).show();
                    }
                }else{
                    isFingerSupported = true;
                }
            }
        }
    }

    /**
     * Only the first failing check shows a dialog. For example, a blank email and a blank name
     * report only invalid_email, because email is checked before name even though the name field
     * comes first.
     */
    private void register() {
        String fullName = name.getText().toString();
        String emailUserName = email.getText().toString();
        String enteredPassword = password.getText().toString();
        String enteredConfirmPassword = confirmPassword.getText().toString();

        if(Utils.isNullOrEmpty(emailUserName)){
            showMessage(R.string.invalid_email);
        }else if(!Utils.isValidEmail(emailUserName)){
            showMessage(R.string.please_enter_valid_email);
        }
        else if(Utils.isNullOrEmpty(fullName)){
           showMessage(R.string.invalid_name);
        }else if(Utils.isNullOrEmpty(enteredPassword)){
            showMessage(R.string.empty_password);
        }else if(Utils.isNullOrEmpty(enteredConfirmPassword)){
            showMessage(R.string.empty_confirm_password);
        }else if(!enteredPassword.equals(enteredConfirmPassword)){
            showMessage(R.string.password_not_match);
        }else{
            // Success path
            doRegister();
        }
    }

    /**
     * Reads the fields again rather than taking them from register. The email is trimmed only
     * here, so validation ran on the untrimmed text.
     */
    private void doRegister() {
        // Every listener callback below dismisses this wait dialog.
        getDialog().show(R.string.please_wait);
        String fullName = name.getText().toString();
        String emailUserName = email.getText().toString();
        String enteredPassword = password.getText().toString();

        // The device ID is always read, but it is attached to the profile only when the
        // fingerprint box is ticked.
        String deviceId = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        RegisterDataRequest request = new RegisterDataRequest();
        request.withModeOfLanguage(CalraVoApplication.language.toUpperCase());

        UserProfile profile = new UserProfile();
                    profile.withName(fullName)
                    .withEmailUserName(emailUserName.trim())
                    .withPassword(enteredPassword)
                    .withUseFingerPrint(userFingerPrint.isChecked());
        // The checkbox state is what is sent, so a box that requestFingerPrint has unticked sends
        // false.
        if(userFingerPrint.isChecked()){
            profile.withDeviceID(deviceId);
        }
        // Always set this to CALRAVO_MembersApp.
        profile.withApplicationName("CALRAVO_MembersApp");

        request.withUserProfile(profile);
        // The response type is String, and it is parsed as an integer in onRequestSuccess.
        getSpiceManager().execute(new GenericRequest("RegisterUser",request,String.class),new PendingRequestListener<String>() {
            @Override
            public void onRequestNotFound() {
                getDialog().dismiss();
                // Dismisses and logs only; the user gets no dialog on this path.
                Log.e("Error", "RegisterUser endpoint not found");
            }
            @Override
            public void onRequestFailure(SpiceException spiceException) {
                getDialog().dismiss();
                Log.e("Error", "RegisterUser failed " + spiceException.toString());
                // Failures are logged in full but shown to the user only as the general error
                // message.
                showMessage(R.string.general_error_message);
            }
            @Override
            public void onRequestSuccess(String responseCode) {
                getDialog().dismiss();
                // Maps the reply codes: "1" shows the success dialog, "2" means the account
                // already exists, "3" means the user is blacklisted, and any other number gives
                // the general error.
                switch (Integer.parseInt(responseCode)){
                    case 1: registerSuccess();
                        break;
                    case 2: showMessage(R.string.register_already_exist);
                        break;
                    case 3: showMessage(R.string.register_blacklisted_error);
                        break;
                    default: showMessage(R.string.general_error_message);
                        break;
                }
            }
        });
    }

    /**
     * Navigation to login happens only when OK is tapped, with null passed to openLogin.
     */
    private void registerSuccess() {
        final AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
        alert.setTitle(R.string.modal_title);
        alert.setMessage(R.string.register_success);

        alert.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                ((ContentHolderActivity)getActivity()).openLogin(null);
            }
        });
        alert.show();
    }

    @Override
    public SpiceManager getSpiceManager() {
        // Overrides the base so that requests run on the activity's shared SpiceManager instead of
        // one owned by the fragment.
        return ((ContentHolderActivity)getActivity()).getSpiceManager();
    }

    /**
     * Shared modal for every validation and server message; its OK listener adds no action of its
     * own.
     */
    private void showMessage(final int message){
        final AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
        alert.setTitle(R.string.modal_title);
        alert.setMessage(message);

        alert.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton)
            {
            }
        });
        alert.show();
    }
}
