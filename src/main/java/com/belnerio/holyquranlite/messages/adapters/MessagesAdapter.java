/*
 * Shows each Message as a row with its English text, its meaning and an image. The adapter starts
 * with no list; addData creates the adapter's own list, appends the given messages and refreshes
 * the view. getView inflates message_item once per row and caches its three views in a ViewHolder
 * kept as the view tag. It then rewrites every field for the current message, so a recycled row
 * shows this message's text and image rather than the previous one's.
 */
package com.belnerio.holyquranlite.messages.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.models.Message;

import java.util.ArrayList;

public class MessagesAdapter extends BaseAdapter {

    private final String TAG = MessagesAdapter.class.getSimpleName();
    private Context context;
    /**
     * Null until the first addData call; getCount and getItem treat null as an empty list.
     */
    private ArrayList<Message> messages;
    private LayoutInflater inflater;

    public MessagesAdapter(Context context){
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if(messages != null && messages.size() > 0){
            return messages.size();
        }else{
            return 0;
        }
    }

    @Override
    public Message getItem(int position) {
        // A position at or past the end gives null, and getView then leaves the row's views
        // unchanged.
        if(messages != null && messages.size() > position){
            return messages.get(position);
        }else{
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {

        Message message = getItem(position);
        ViewHolder holder = null;
        if (v == null) {
            v = inflater.inflate(R.layout.message_item, parent, false);
            holder = new ViewHolder();
            holder.imgMessage = (ImageView) v.findViewById(R.id.imgMessage);
            holder.txtEng = (TextView) v.findViewById(R.id.txtEng);
            holder.txtMeaning = (TextView) v.findViewById(R.id.txtMeaning);
            // Typefaces are set only when a row is first created, since recycled rows keep them.
            holder.txtEng.setTypeface(App.typeFaceAvenir);
            holder.txtMeaning.setTypeface(App.typeFaceAvenirLight);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        if(message != null){
            // Null text becomes an empty string so a reused row does not keep the earlier
            // message's text.
            if(message.getEnglish() != null){
                holder.txtEng.setText(message.getEnglish());
            }else{
                holder.txtEng.setText("");
            }
            if(message.getMeaning() != null){
                holder.txtMeaning.setText(message.getMeaning());
            }else{
                holder.txtMeaning.setText("");
            }
            if(message.getUrl() != null){
                // Without a context Glide is not started here, so the error drawable is shown
                // directly.
                if(context != null && holder.imgMessage != null){
                    Glide
                            .with(context)
                            .load(message.getUrl())
                            .thumbnail(0.2f)
                            .placeholder(R.drawable.empty)
                            .error(R.drawable.error)
                            .centerCrop()
                            .into(holder.imgMessage);
                }else if(holder.imgMessage != null){
                    holder.imgMessage.setImageDrawable(holder.imgMessage.getResources().getDrawable(R.drawable.error));
                }
            }else if(holder.imgMessage != null){
                // Cancels any Glide load still bound to this view from an earlier message before
                // blanking it, so a late result cannot fill this row.
                Glide.with(holder.imgMessage).clear(holder.imgMessage);
                holder.imgMessage.setImageDrawable(null);
            }
        }

        return v;
    }

    public void addData(ArrayList<Message> messages){
        if(this.messages == null){
            // The list is the adapter's own, so callers' lists are never held; elements are
            // appended into it.
            this.messages = new ArrayList<>();
        }
        // Null or empty input changes nothing and skips the refresh.
        if(messages != null && messages.size() > 0){
            this.messages.addAll(messages);
            notifyDataSetChanged();
        }

    }

    public void clear(){
        if(messages != null && messages.size() > 0){
            // Does not notify the view; callers refresh after clear or follow it with addData.
            messages.clear();
        }
    }

    private static class ViewHolder{
        private ImageView imgMessage;
        private TextView txtEng;
        private TextView txtMeaning;
    }
}
