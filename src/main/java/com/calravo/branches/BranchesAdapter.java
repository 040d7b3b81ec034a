/*
 * Shows the branch list stored in the app settings, one row per branch with its English title, its
 * Arabic title and a flag image that Picasso loads. getView inflates a row only when the list
 * gives it no view to reuse. It caches that row's child views in a holder kept in the view tag, so
 * recycled rows skip the lookups and are only rebound to a new branch.
 */
package com.calravo.branches;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calravo.R;
import com.calravo.domain.network.response.Branch;
import com.calravo.utils.DataStorage;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BranchesAdapter extends BaseAdapter {

    private List<Branch> items;
    private LayoutInflater inflater;
    private Context context;

    public BranchesAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        // The adapter keeps the list reference it gets from DataStorage here and does not read the
        // settings again, so later changes show only if they are made to this same list object.
        this.items = DataStorage.settings.getAppSettings().getBranches();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so ids are not stable if the list is reordered.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        BranchItemHolder itemHolder;
        // A null view means a new row; otherwise the holder stored in the tag of the recycled row
        // is reused.
        if (view == null) {
            itemHolder = new BranchItemHolder();
            view = inflater.inflate(R.layout.branches_list_item, viewGroup, false);
            itemHolder.nameEn = (TextView) view.findViewById(R.id.branchesTextCountryEn);
            itemHolder.nameAr = (TextView) view.findViewById(R.id.branchesTextCountryAr);
            itemHolder.flag = (ImageView) view.findViewById(R.id.branchesFlag);

            view.setTag(itemHolder);
        } else {
            itemHolder = (BranchItemHolder) view.getTag();
        }
        Branch branch = items.get(i);
        itemHolder.nameEn.setText(branch.getTitleEN());
        itemHolder.nameAr.setText(branch.getTitleAR());
        // The flag image is only requested when the branch has an image path. Without one, a
        // recycled row drops the flag, and any pending load, of the branch it showed before.
        if(branch.getImagePathIPhone() != null)
            Picasso.with(context).load(branch.getImagePathIPhone()).into(itemHolder.flag);
        else {
            Picasso.with(context).cancelRequest(itemHolder.flag);
            itemHolder.flag.setImageDrawable(null);
        }

        return view;
    }

    /**
     * Caches the three child views of one row so binding does not repeat findViewById.
     */
    static class BranchItemHolder {
        TextView nameEn;
        TextView nameAr;
        ImageView flag;
    }
}
