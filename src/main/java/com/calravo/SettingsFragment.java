package com.calravo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shows the current language and the two language choices. The choices are tagged "EN" and "AR"
 * and call ContentHolderActivity.changeLanguage through android:onClick, which asks before
 * switching and ignores the current language. The about developer entry calls
 * ContentHolderActivity.openAboutDeveloperView the same way.
 */
public class SettingsFragment extends KuwaitFragment {

    @Override
    public void onResume() {
        super.onResume();
        CalraVoApplication.getAplication().sendScreenName("Settings Screen");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.fragment_settings, container, false);

        boolean english = CalraVoApplication.isEnglishLanguage();

        TextView currentLanguage = (TextView) result.findViewById(R.id.current_language);
        currentLanguage.setText(english ? R.string.english : R.string.arabic);

        // The current language is marked, the other one is the choice.
        result.findViewById(R.id.language_en).setSelected(english);
        result.findViewById(R.id.language_ar).setSelected(!english);

        return result;
    }
}
