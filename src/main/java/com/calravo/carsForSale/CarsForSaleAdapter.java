/*
 * Binds car listings to rows for three uses: the general list, a favorites list and the user's own
 * ads. Each use is chosen by constructor and setter flags that getView reads on every bind. Every
 * row sets each badge's visibility and each click handler on every bind, in a fixed order where
 * later branches override earlier ones, so a recycled row never keeps the state of the car it
 * showed before. Clicks are passed out through small listener interfaces with the record id.
 * Binding the last row asks the load-more listener for the next page.
 */
package com.calravo.carsForSale;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calravo.R;
import com.calravo.domain.network.response.DataList;
import com.calravo.utils.DataStorage;
import com.calravo.utils.Utils;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class CarsForSaleAdapter extends BaseAdapter {

    private List<DataList> items;
    private LayoutInflater inflater;
    private Context context;
    private LoadMoreListener loadMoreListener;
    /**
     * Parses the car's out date into the sold date shown in the contact column.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    private boolean favorites = false;
    private boolean showRoom = false;
    /**
     * With this English-locale pattern, thousands are grouped with commas, for example 1234567
     * becomes "1,234,567".
     */
    private DecimalFormat formatter = (DecimalFormat) DecimalFormat.getInstance(Locale.ENGLISH);
    private RemoveClickListener removeClickListener;
    private DeleteClickListener deleteClickListener;
    private EditClickListener editClickListener;
    /**
     * Set only by the three-argument constructor; it chooses the my-ads layout and turns on the
     * status, delete and edit handling in getView.
     */
    private boolean myAds;
    /**
     * Compared with DataStorage.PENDING_LIST and ONLINE_LIST; it stays 0 until setListType is
     * called.
     */
    private int listType;
    private OpenShowroomListener openShowroomListener;

    public CarsForSaleAdapter(List<DataList> items, Context context) {
        formatter.applyLocalizedPattern("#,###,###");
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
    }

    public CarsForSaleAdapter(List<DataList> items, Context context, boolean myAds) {
        formatter.applyLocalizedPattern("#,###,###");
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        this.myAds = myAds;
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
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CarItemHolder itemHolder;
        if (view == null) {
            itemHolder = new CarItemHolder();
            // The layout is chosen only when a row is first inflated, which holds because myAds
            // cannot change after construction.
            if (!myAds)
                view = inflater.inflate(R.layout.car_list_item, viewGroup, false);
            else {
                view = inflater.inflate(R.layout.my_ads_car_list_item, viewGroup, false);
            }
            itemHolder.carName = (TextView) view.findViewById(R.id.carName);
            itemHolder.city = (TextView) view.findViewById(R.id.city);
            itemHolder.year = (TextView) view.findViewById(R.id.year);
            itemHolder.mileage = (TextView) view.findViewById(R.id.mileage);
            itemHolder.price = (TextView) view.findViewById(R.id.price);
            itemHolder.contact = (TextView) view.findViewById(R.id.contact);
            itemHolder.contact_label = (TextView) view.findViewById(R.id.contact_label);
            itemHolder.carPreview = (ImageView) view.findViewById(R.id.carPreview);
            itemHolder.brandNew = (ImageView) view.findViewById(R.id.brand_new);
            itemHolder.showroom = (ImageView) view.findViewById(R.id.show_room);
            itemHolder.personal = (ImageView) view.findViewById(R.id.personal);
            itemHolder.pending = (ImageView) view.findViewById(R.id.pending);
            itemHolder.rejected = (ImageView) view.findViewById(R.id.rejected);
            itemHolder.sold = (ImageView) view.findViewById(R.id.sold);
            itemHolder.forsale = (ImageView) view.findViewById(R.id.forsale);
            itemHolder.removeFavorites = (ImageView) view.findViewById(R.id.remove_from_favorites);
            itemHolder.delete = (TextView) view.findViewById(R.id.delete);
            itemHolder.edit = (TextView) view.findViewById(R.id.edit);
            itemHolder.rejectionText = (TextView) view.findViewById(R.id.rejection_text);
            itemHolder.rejectedDesc = (LinearLayout) view.findViewById(R.id.rejected_desc);
            view.setTag(itemHolder);
        } else {
            itemHolder = (CarItemHolder) view.getTag();
        }
        final DataList car = items.get(i);
        // The remove button is bound to this row's record id, and it is cleared when the list is
        // not in favorites mode, so a reused row does not act on an earlier car.
        if (favorites) {
            itemHolder.removeFavorites.setVisibility(View.VISIBLE);
            itemHolder.removeFavorites.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    removeClickListener.onRemove(car.getRecordID());
                }
            });
        } else {
            itemHolder.removeFavorites.setVisibility(View.GONE);
            itemHolder.removeFavorites.setOnClickListener(null);
        }

        // Seller code 4 shows the personal badge. Any other code shows the showroom badge, unless
        // the list already belongs to a showroom, and that badge opens the seller's showroom only
        // when a listener is set.
        if (car.getSeller() != 4) {
            itemHolder.personal.setVisibility(View.GONE);
            itemHolder.showroom.setVisibility(showRoom ? View.GONE : View.VISIBLE);
            if (!showRoom && openShowroomListener != null) {
                itemHolder.showroom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openShowroomListener.open(car.getSellerID(), car.getSellerName());
                    }
                });
            } else {
                itemHolder.showroom.setOnClickListener(null);
            }
        } else {
            itemHolder.showroom.setVisibility(View.GONE);
            itemHolder.personal.setVisibility(View.VISIBLE);
        }
        // Only the exact string "0" marks a car as brand new, so "0.0" or "00" shows no badge.
        if (car.getMileage().equalsIgnoreCase("0")) {
            itemHolder.brandNew.setVisibility(View.VISIBLE);
        } else {
            itemHolder.brandNew.setVisibility(View.GONE);
        }

        // A sold car hides the brand-new and seller badges set above. Its contact column shows the
        // parsed sold date instead of the seller's phone.
        if (car.getIsSOLD()) {
            itemHolder.sold.setVisibility(View.VISIBLE);
            itemHolder.brandNew.setVisibility(View.GONE);
            itemHolder.showroom.setVisibility(View.GONE);
            itemHolder.personal.setVisibility(View.GONE);
            itemHolder.contact.setText(Utils.parseDate(car.getOutDate(), sdf));
            itemHolder.contact_label.setText(R.string.sold_date);
        } else {
            itemHolder.sold.setVisibility(View.GONE);
            itemHolder.contact.setText(car.getSellerContact1());
            itemHolder.contact_label.setText(R.string.contact);
        }

        // In my-ads mode every listing badge set above is hidden first, then a single status badge
        // is chosen from listType and the car's submit type.
        if (myAds) {
            if (car.getSubmitType() == DataStorage.REJECTED) {
                itemHolder.rejectedDesc.setVisibility(View.VISIBLE);
                itemHolder.rejectionText.setText(car.getComment());
            } else {
                itemHolder.rejectedDesc.setVisibility(View.GONE);
            }

            itemHolder.sold.setVisibility(View.GONE);
            itemHolder.brandNew.setVisibility(View.GONE);
            itemHolder.showroom.setVisibility(View.GONE);
            itemHolder.personal.setVisibility(View.GONE);

            itemHolder.pending.setVisibility(View.GONE);
            itemHolder.rejected.setVisibility(View.GONE);

            itemHolder.forsale.setVisibility(View.GONE);
            // Delete appears only in the pending list; elsewhere the button is hidden, though its
            // earlier handler is not removed.
            if (listType == DataStorage.PENDING_LIST) {
                itemHolder.delete.setVisibility(View.VISIBLE);
                itemHolder.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (deleteClickListener != null)
                            deleteClickListener.onDelete(car.getRecordID());
                    }
                });

            } else {
                itemHolder.delete.setVisibility(View.GONE);
            }
            // The edit handler is bound on every my-ads row and checks for a listener at click
            // time, so the listener can be set after the rows are bound.
            itemHolder.edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (editClickListener != null)
                        editClickListener.onEdit(car.getRecordID());
                }
            });
            if (listType == DataStorage.PENDING_LIST) {
                // In the pending list, submit type 2 shows the rejected badge and any other value
                // shows the pending badge.
                if (car.getSubmitType() == 2) {
                    itemHolder.pending.setVisibility(View.GONE);
                    itemHolder.rejected.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.pending.setVisibility(View.VISIBLE);
                    itemHolder.rejected.setVisibility(View.GONE);
                }
            } else if (listType == DataStorage.ONLINE_LIST) {
                if (car.getIsSOLD()) {
                    itemHolder.sold.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.forsale.setVisibility(View.VISIBLE);
                }
            }
        }

        itemHolder.carName.setText(car.getTitle());
        itemHolder.city.setText(car.getCity());
        itemHolder.year.setText(car.getYear());
        Utils.formatDouble(car.getMileage(), itemHolder.mileage, formatter);
        Utils.formatDouble(car.getPrice(), itemHolder.price, formatter);
        // This runs after formatDouble, so a null or empty price always ends up as the "not
        // available" text, whatever the formatter wrote.
        if (car.getPrice() == null || "".equals(car.getPrice())) {
            itemHolder.price.setText(R.string.not_available);
        }
        // Only the first image is used as the preview. Backslashes become forward slashes, for
        // example "cars\\12.jpg" becomes "cars/12.jpg". A car without one clears the preview, and
        // any pending load, that a recycled row kept from the car it showed before.
        if (car.getImages() != null && car.getImages().size() > 0 && car.getImages().get(0) != null) {
            Utils.log("Load image:" + car.getImages().get(0).replaceAll("\\\\", "/"));
            Picasso.with(context).load(car.getImages().get(0).replaceAll("\\\\", "/")).into(itemHolder.carPreview);
        } else {
            Picasso.with(context).cancelRequest(itemHolder.carPreview);
            itemHolder.carPreview.setImageDrawable(null);
        }

        // This fires every time the last row is bound, including when the user scrolls back to it,
        // so the listener must cope with repeated calls while a page is loading.
        if (i == items.size() - 1 && loadMoreListener != null) {
            loadMoreListener.load();
        }

        return view;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * None of the setters refresh the list, so a change shows only on rows bound after it unless
     * notifyDataSetChanged is called.
     */
    public void setFavorites(boolean favorites) {
        this.favorites = favorites;
    }

    public void setShowRoom(boolean showRoom) {
        this.showRoom = showRoom;
    }

    public interface LoadMoreListener {
        void load();
    }

    public interface RemoveClickListener {
        void onRemove(int recordID);
    }

    public interface DeleteClickListener {
        void onDelete(int recordID);
    }

    public interface EditClickListener {
        void onEdit(int recordID);
    }

    public interface OpenShowroomListener {
        void open(int id, String sellerName);
    }

    /**
     * Caches every child view used by either row layout, so one holder type serves both the normal
     * and the my-ads rows.
     */
    static class CarItemHolder {
        TextView carName;
        TextView city;
        TextView year;
        TextView mileage;
        TextView price;
        TextView contact_label;
        TextView contact;
        ImageView carPreview;
        ImageView brandNew;
        ImageView showroom;
        ImageView personal;
        ImageView pending;
        ImageView rejected;
        ImageView sold;
        ImageView forsale;
        ImageView removeFavorites;
        TextView edit;
        TextView delete;
        TextView rejectionText;
        LinearLayout rejectedDesc;
    }

    public void setRemoveClickListener(RemoveClickListener removeClickListener) {
        this.removeClickListener = removeClickListener;
    }

    public void setDeleteClickListener(DeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    public void setEditClickListener(EditClickListener editClickListener) {
        this.editClickListener = editClickListener;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public void setOpenShowroomListener(OpenShowroomListener openShowroomListener) {
        this.openShowroomListener = openShowroomListener;
    }
}
