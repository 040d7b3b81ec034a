/*
 * Binds showroom entries, a name and a banner image, into list rows, reusing row views through a
 * holder stored in each row's tag. When the last row is bound, it calls an optional
 * LoadMoreListener so the owner can fetch the next page. The list is held by reference, so the
 * owner adds to it and then notifies the adapter.
 */
package com.calravo.showrooms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calravo.R;
import com.calravo.domain.network.response.showrooms.DataList;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ShowRoomsAdapter extends BaseAdapter{

    private LayoutInflater inflater;
    private List<DataList> showRooms;
    private Context context;
    private LoadMoreListener loadMoreListener;

    public ShowRoomsAdapter(Context context, List<DataList> showRooms) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.showRooms = showRooms;
    }

    @Override
    public int getCount() {
        return showRooms.size();
    }

    @Override
    public Object getItem(int position) {
        return showRooms.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow row order, not showroom identity.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShowRoomHolder holder;
        // A new row is inflated once and its child views cached in the holder; a recycled row gets
        // them back from its tag.
        if(convertView == null){
            holder = new ShowRoomHolder();
            convertView = inflater.inflate(R.layout.showrooms_list_item, parent, false);
            holder.title = (TextView) convertView.findViewById(R.id.showRoomTitle);
            holder.bannerImage = (ImageView) convertView.findViewById(R.id.showRoomBannerImage);
            convertView.setTag(holder);
        }else{
            holder = (ShowRoomHolder) convertView.getTag();
        }
        DataList showroom = showRooms.get(position);
        holder.title.setText(showroom.getName());
        // A recycled row whose showroom has no banner drops the image, and any pending load, of
        // the showroom it showed before.
        if(showroom.getBanner() != null)
            Picasso.with(context).load(showroom.getBanner()).into(holder.bannerImage);
        else {
            Picasso.with(context).cancelRequest(holder.bannerImage);
            holder.bannerImage.setImageDrawable(null);
        }
        // reaching the last row asks for the next page
        if(position == showRooms.size()-1)
            if(loadMoreListener != null)
                loadMoreListener.load();

        return convertView;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Called from getView, so it fires again each time the last row is rebound; the listener has
     * to ignore calls it does not need.
     */
    public interface LoadMoreListener {
        void load();
    }

    static class ShowRoomHolder {
        TextView title;
        ImageView bannerImage;
    }
}
