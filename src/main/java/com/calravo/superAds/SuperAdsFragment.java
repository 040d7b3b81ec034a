/*
 * Fetches the super ads with one JSON request that carries the app language, and shows them as
 * banners in the inherited list view. Tapping an ad opens a web view with its English or Arabic
 * link, chosen by the current app language. A swipe refresh runs the same request again, and each
 * successful reply puts in a new adapter. The first visible position is saved with the instance
 * state and applied after each reply.
 */
package com.calravo.superAds;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.calravo.ContentHolderActivity;
import com.calravo.CalraVoApplication;
import com.calravo.R;
import com.calravo.ScrollFragment;
import com.calravo.WebViewFragment;
import com.calravo.domain.network.response.superAds.SuperAd;
import com.calravo.domain.network.response.superAds.SuperAdsResponse;
import com.calravo.network.GenericJSONRequest;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.PendingRequestListener;

public class SuperAdsFragment extends ScrollFragment {
    // list view scroll variables
    private int firstVisible;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        CalraVoApplication.getAplication().sendScreenName("Super Ads - Cars For Sale Screen");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_super_ads, container, false);

        swipeView.setEnabled(true);

        // The request starts before the list view is added to the layout; rows are set on the list
        // in the reply callback. Every new view fetches again, because no ads are kept in the
        // fragment.
        loadData();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the adapter the last successful reply set, so it is a
                // SuperAd.
                SuperAd selectedAd = (SuperAd) listView.getItemAtPosition(position);

                // create a web view to show advance link
                WebViewFragment fragment = WebViewFragment.newInstance(R.string.empty, CalraVoApplication.isEnglishLanguage() ? selectedAd.getAdvanceLink() : selectedAd.getAdvanceLinkArabic(), 0);

                ((ContentHolderActivity) getActivity()).openFragment(fragment, fragment.getBackStackId());
            }
        });

        LinearLayout holder = (LinearLayout) rootView.findViewById(R.id.superAdsHolder);
        holder.addView(view);

        return rootView;
    }

    @Override
    public void onSwipeRefresh() {
        loadData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the scroll position is saved; the ads themselves are fetched again when the view is
        // rebuilt.
        outState.putInt("FIRST_VISIBLE", listView.getFirstVisiblePosition());

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (savedInstanceState != null) {
            // This runs in the same creation pass as onCreateView, so the saved position is
            // normally in place before the reply is handled.
            firstVisible = savedInstanceState.getInt("FIRST_VISIBLE");
        }
    }

    private void loadData() {
        // build the request of the requested type
        StringBuilder requestJson = new StringBuilder();

        // For example, with language "en" the body is {"ModeOfLanguage":"EN"}.
        requestJson.append("{")
                .append("\"ModeOfLanguage\":\"").append(CalraVoApplication.language.toUpperCase()).append("\"")
                .append("}");

        // The operation name and the response class are passed to GenericJSONRequest along with
        // the body.
        GenericJSONRequest<SuperAdsResponse> request = new GenericJSONRequest<>("SaleCarSuperAds", requestJson.toString(), SuperAdsResponse.class);

        getSpiceManager().execute(request, new PendingRequestListener<SuperAdsResponse>() {
            @Override
            public void onRequestNotFound() {

            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                // A failure only stops the refresh indicator; no message is shown.
                swipeView.setRefreshing(false);
            }

            @Override
            public void onRequestSuccess(SuperAdsResponse superAdsResponse) {
                // Each success replaces the whole list with a fresh adapter over the new ads.
                listView.setAdapter(new SuperAdsAdapter(getContext(), superAdsResponse.getSuperAds()));
                listView.deferNotifyDataSetChanged();
                swipeView.setRefreshing(false);

                // Because firstVisible changes only when state is restored, a later swipe refresh
                // also jumps back to that saved position.
                listView.setSelection(firstVisible);
            }
        });
    }

}
