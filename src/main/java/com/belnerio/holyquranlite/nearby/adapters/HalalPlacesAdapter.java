/*
 * Supplies ListView rows from a list of Place objects. getCount and getItem tolerate a null list
 * and positions past its end, and getView inflates place_item only when no recycled row is
 * offered, caching its child views in a ViewHolder kept as the row's tag. Each bound row shows the
 * name, vicinity, distance in whole meters and an icon loaded with Glide, tinted with the color
 * getColor picks for the saved theme.
 */
package com.belnerio.holyquranlite.nearby.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.models.Place;
import com.belnerio.holyquranlite.models.Theme;
import com.belnerio.holyquranlite.util.PreferenceUtil;

import java.util.ArrayList;

public class HalalPlacesAdapter extends BaseAdapter {
    private final String TAG = "HalalPlacesAdapter";
    /**
     * Used for Glide and for resolving the tint color; with a null context the row gets its text
     * but no image work.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * Kept as passed in, so rows appear in whatever order the caller left the list.
     */
    private ArrayList<Place> places;

    public HalalPlacesAdapter(ArrayList<Place> places, Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.places = places;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows rather than an exception.
        return places != null ? places.size() : 0;
    }

    @Override
    public Place getItem(int i) {
        // Positions at or past the end return null, which getView checks before binding.
        return places != null && places.size() > i ? places.get(i) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation and the typeface and black-text setup run only for new rows; a recycled
        // convertView already carries them and its holder in the tag. Passing parent with false
        // gives the row the list's layout params without attaching it, which ListView does itself.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.place_item, parent, false);
            holder = new ViewHolder();

            holder.imgIcon = (ImageView) convertView.findViewById(R.id.imgIcon);
            holder.txtName = (TextView) convertView.findViewById(R.id.txtName);
            holder.txtAddress = (TextView) convertView.findViewById(R.id.txtAddress);
            holder.txtDistance = (TextView) convertView.findViewById(R.id.txtDistance);

            holder.txtName.setTypeface(App.typeFaceAvenir);
            holder.txtAddress.setTypeface(App.typeFaceAvenirLight);
            holder.txtDistance.setTypeface(App.typeFaceAvenirLight);

            holder.txtName.setTextColor(App.getContext().getResources().getColor(R.color.colorBlack));
            holder.txtAddress.setTextColor(App.getContext().getResources().getColor(R.color.colorBlack));
            holder.txtDistance.setTextColor(App.getContext().getResources().getColor(R.color.colorBlack));

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Place place = getItem(position);
        if (place != null) {
            holder.txtName.setText(place.getName());
            holder.txtAddress.setText(place.getVicinity());
            // The float distance is truncated toward zero, so 1234.9 shows as 1234 meters.
            holder.txtDistance.setText((int) place.getDistance() + " meters");
            if (context != null && holder.imgIcon != null) {
                // Glide shows the empty drawable while loading, a thumbnail at 20 percent size
                // first, the error drawable on failure, and scales the image to fit inside the
                // view.
                Glide.with(context)
                        .load(place.getIcon())
                        .thumbnail(0.2f)
                        .placeholder(R.drawable.empty)
                        .error(R.drawable.error)
                        .fitCenter()
                        .into(holder.imgIcon);

                // SRC_ATOP paints the theme color over every opaque pixel, turning the icon into a
                // single-color silhouette; ContextCompat turns getColor's resource id into the
                // actual color.
                holder.imgIcon.setColorFilter(ContextCompat.getColor(context, getColor()), PorterDuff.Mode.SRC_ATOP);
            } else if (context != null)
                holder.imgIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.error));
        }

        return convertView;
    }

    /**
     * Returns a color resource id, not a color value, for the saved theme; any theme value not
     * listed falls back to the same light green as THEME_LIGHT_GREEN.
     */
    private int getColor() {
        switch (PreferenceUtil.getSelectedTheme()) {
            case Theme.THEME_LIGHT_GREEN: // light green 500
                return R.color.colorLightGreen500;
            case Theme.THEME_GREY: // grey 500
                return R.color.colorGrey500;
            case Theme.THEME_BROWN: // brown 500
                return R.color.colorBrown500;
            case Theme.THEME_DEEP_ORANGE: // deep orange 500
                return R.color.colorDeepOrange500;
            case Theme.THEME_BLUE_GREY: // blue grey 500
                return R.color.colorBlueGrey500;
            case Theme.THEME_CYAN: // cyan 500
                return R.color.colorCyan500;
            case Theme.THEME_PURPLE: // purple 500
                return R.color.colorPurple500;
            case Theme.THEME_GREEN: // green 500
                return R.color.colorGreen500;
            case Theme.THEME_AMBER: // amber 500
                return R.color.colorAmber500;
            case Theme.THEME_YELLOW: // yellow 500
                return R.color.colorYellow500;
            case Theme.THEME_LIME: // lime 500
                return R.color.colorLime500;
            case Theme.THEME_TEAL: // teal 500
                return R.color.colorTeal500;
            case Theme.THEME_ORANGE: // orange 500
                return R.color.colorOrange500;
            case Theme.THEME_INDIGO: // indigo 500
                return R.color.colorIndigo500;
            case Theme.THEME_DEEP_PURPLE: // deeppurple 500
                return R.color.colorDeepPurple500;
            case Theme.THEME_BLUE: // blue 500
                return R.color.colorBlue500;
            case Theme.THEME_LIGHT_BLUE: // lightblue 500
                return R.color.colorLightBlue500;
            case Theme.THEME_PINK: // pink 500
                return R.color.colorPink500;
            case Theme.THEME_RED: // red 500
                return R.color.colorRed500;
            case Theme.THEME_GOLDEN: // golden 500
                return R.color.colorGolden500;
            default:
                return R.color.colorLightGreen500;
        }
    }


    /**
     * Static so rows hold no reference to the adapter; caching the child views lets a recycled row
     * skip findViewById on every bind.
     */
    private static class ViewHolder {
        private TextView id, place_id;
        private TextView txtName, txtAddress;
        private TextView txtDistance;
        private ImageView imgIcon;
    }
}
