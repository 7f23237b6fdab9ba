/*
 * Supplies a fixed, hand-ordered list of Theme entries to a list widget, drawing each one as a
 * single color swatch image. getView reuses recycled theme_item views through a ViewHolder kept in
 * the view's tag, and sets the swatch from Theme.getColor(), which it passes as an image resource
 * id. Unlike MoreAdapter, getItemId reports the theme's own id rather than its position.
 */
package com.belnerio.holyquranlite.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.models.Theme;

import java.util.ArrayList;

public class ThemesAdapter extends BaseAdapter {

    private static class ViewHolder {
        private ImageView imgColor;
    }

    private final String TAG = "ThemesAdapter";
    private final LayoutInflater inflater;
    private final Context context;
    private final ArrayList<Theme> themes ;

    /**
     * The order of the add calls is the display order, so position 0 is Theme(20) and the last
     * position is Theme(21).
     */
    public ThemesAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        themes = new ArrayList<>();
        themes.add(new Theme(20));
        themes.add(new Theme(1));
        themes.add(new Theme(2));
        themes.add(new Theme(3));
        themes.add(new Theme(4));
        themes.add(new Theme(5));
        themes.add(new Theme(6));
        themes.add(new Theme(7));
        themes.add(new Theme(10));
        themes.add(new Theme(11));
        themes.add(new Theme(12));
        themes.add(new Theme(9));
        themes.add(new Theme(13));
        themes.add(new Theme(8));
        themes.add(new Theme(16));
        themes.add(new Theme(17));
        themes.add(new Theme(19));
        themes.add(new Theme(18));
        themes.add(new Theme(15));
        themes.add(new Theme(14));
        themes.add(new Theme(21));
    }

    @Override
    public int getCount() {
        if(themes != null) {
            return themes.size();
        }
        return 0;
    }

    @Override
    public Theme getItem(int i) {
        // An index at or past the end of the list gives null.
        if(themes != null && themes.size() > i) {
            return themes.get(i);
        }
        return null;
    }

    /**
     * Click callbacks that receive an item id get the theme's getId() value; an index at or past
     * the end of the list gives 0.
     */
    @Override
    public long getItemId(int i) {
        if(themes != null && themes.size() > i) {
            return themes.get(i).getId();
        }
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        if(view == null){
            view = inflater.inflate(R.layout.theme_item, viewGroup, false);
            vh = new ViewHolder();
            vh.imgColor = (ImageView) view.findViewById(R.id.imgColor);
            view.setTag(vh);
        }else {
            vh = (ViewHolder) view.getTag();
        }
        Theme theme = getItem(i);
        // A null theme or a missing swatch view leaves the row as inflated or as last bound.
        if(theme != null && context != null && vh != null && vh.imgColor != null){
            vh.imgColor.setImageResource(theme.getColor());
        }
        return view;
    }
}
