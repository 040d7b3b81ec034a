/*
 * Builds the branch list screen from BranchesAdapter, counts each visit for analytics on resume,
 * and turns a tapped row into an ACTION_VIEW intent for the link matching the language.
 */
package com.calravo.branches;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.calravo.CalraVoApplication;
import com.calravo.KuwaitFragment;
import com.calravo.R;
import com.calravo.domain.network.response.Branch;

/**
 * Lists the branches from the app settings. A tap opens the branch's Android link for the current
 * language outside the app.
 */
public class BranchesFragment extends KuwaitFragment {

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, so coming back to this screen is reported again.
        CalraVoApplication.getAplication().sendScreenName("Branches Screen");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.fragment_branches, container, false);

        ListView listView = (ListView) result.findViewById(R.id.branches_list);
        listView.setAdapter(new BranchesAdapter(getContext()));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows come from BranchesAdapter, so each item is a Branch.
                Branch branch = (Branch) parent.getItemAtPosition(position);
                // The language is read at tap time, so a switch made after the list was built
                // still picks the matching link.
                String link = CalraVoApplication.isEnglishLanguage() ? branch.getAndroid_LinkEN() : branch.getAndroid_LinkAR();

                // The activity chosen for the link depends on its scheme, usually a browser for
                // web links.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                startActivity(browserIntent);
            }
        });

        return result;
    }
}
