/*
 * Shows a change-password form prefilled with the user's name and email from the fragment
 * arguments, checks the three password fields on submit, and sends a ChangePassword call through
 * the spice manager. The click handler reads the name and email fields at click time, so assigning
 * them after the listener is set up still takes effect before any click. While the call runs a
 * progress dialog is shown, and each listener callback dismisses it before acting on the outcome.
 * On result code 2 the screen closes itself through the activity's back press.
 */
package com.calravo.myProfile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calravo.KuwaitFragment;
import com.calravo.CalraVoApplication;
import com.calravo.R;
import com.calravo.domain.network.request.LoginDataRequest;
import com.calravo.domain.network.request.UserProfile;
import com.calravo.network.GenericRequest;
import com.calravo.utils.Utils;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.PendingRequestListener;

public class ResetPasswordFragment extends KuwaitFragment {

	private EditText name;
	private EditText email;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_resetpassword, container, false);

		TextView submit_button = (TextView) v.findViewById(R.id.submit_button);
		final EditText old_password = (EditText) v.findViewById(R.id.old_password);
		final EditText new_password = (EditText) v.findViewById(R.id.new_password);
		final EditText confirm_password = (EditText) v.findViewById(R.id.confirm_password);

		Utils.setEditTextProperties(old_password);
		Utils.setEditTextProperties(new_password);
		Utils.setEditTextProperties(confirm_password);

		submit_button.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// Checks run in order and stop at the first failure, so only one message shows;
				// for example old "a", new "abc", confirm "abd" passes the empty checks and
				// reports passwords_do_not_match.
				if (old_password.getText().length() == 0) {
					showErrorMessage(R.string.please_enter_old_password);
				} else if (new_password.getText().length() == 0) {
					showErrorMessage(R.string.please_enter_new_password);
				} else if (confirm_password.getText().length() == 0) {
					showErrorMessage(R.string.please_enter_confirm_password);
				} else if (!new_password.getText().toString().equals(confirm_password.getText().toString())) {
					showErrorMessage(R.string.passwords_do_not_match);
				} else {
					getDialog().show();
					LoginDataRequest request = new LoginDataRequest();
					UserProfile userprofile = new UserProfile();
					userprofile.withApplicationName("CALRAVO_MembersApp")
							   .withName(name.getText().toString())
							   .withNewPassword(new_password.getText().toString())
							   .withPassword(old_password.getText().toString())
							   .withEmailUserName(email.getText().toString());
					// The request is posted as Gson JSON to API +
					// "MarketplaceService.svc/ChangePassword", and the reply body is parsed as a
					// single Integer.
					request.withModeOfLanguage(CalraVoApplication.language).withUserProfile(userprofile);
					getSpiceManager().execute(new GenericRequest<LoginDataRequest, Integer>("ChangePassword", 
							request, Integer.class), new PendingRequestListener<Integer>() {
						@Override
						public void onRequestNotFound() {
							getDialog().dismiss();

						}

						@Override
						public void onRequestFailure(SpiceException spiceException) {
							getDialog().dismiss();
							showErrorMessage(R.string.error_occured);
						}

						@Override
						public void onRequestSuccess(Integer operationResponse) {
							getDialog().dismiss();

							// -1: operation failed, 1: old password incorrect, 2: password changed
							switch (operationResponse) {
								case -1:
									showErrorMessage(R.string.error_occured);
									break;
								case 1:
									showErrorMessage(R.string.incorect_old_password);
									break;
								case 2:
									showFadeOkImage(new KuwaitFragment.FadeOkEndListener() {
										@Override
										public void onEnd() {
											// Runs only after the fade animation ends, returning
											// to the previous screen.
											getActivity().onBackPressed();
										}
									});
									break;
							}
						}
					});
				}
			}
		});

		name = (EditText) v.findViewById(R.id.name);
		email = (EditText) v.findViewById(R.id.email);

		Utils.setEditTextProperties(name);
		Utils.setEditTextProperties(email);

		// The fragment must be created with an arguments bundle holding NAME and EMAIL; without
		// one getArguments returns null and getString throws here.
		Bundle b = getArguments();
		name.setText(b.getString("NAME"));
		email.setText(b.getString("EMAIL"));

		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reports this screen name through the application object each time the fragment resumes.
		CalraVoApplication.getAplication().sendScreenName("Reset Password Screen");
	}
}
