/*
 * Fills a RecyclerView with quote rows, each with an image and favorite and share buttons. It
 * tells the host when scrolling nears the end so the next page can be fetched. The quote list is
 * held by reference: setData swaps it, addData appends to it, and a null list shows as a single
 * progress row. Images load from a thumbnail URL first and then from the full-size URL into the
 * same view. Sharing loads the full image as a bitmap and writes it under the backgrounds folder
 * once its path is checked to stay inside. It then opens a share chooser through a FileProvider
 * URI.
 */
package com.belnerio.holyquranlite.quotes.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.interfaces.OnLoadMoreListener;
import com.belnerio.holyquranlite.models.Quote;
import com.belnerio.holyquranlite.quotes.util.QuotesUtil;
import com.belnerio.holyquranlite.util.Util;
import com.belnerio.holyquranlite.webservices.WebService;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class QuotesAdapter extends RecyclerView.Adapter {
    /**
     * Base addresses passed through WebService.getMediaUrl; the quote's name is appended to form
     * each image URL.
     */
    public final static String QUOTES_THUMB_URL = "https://media.example/quotes/thumb/";
    public final static String QUOTES_URL = "https://media.example/quotes/";
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;
    private final String TAG = "QuotesAdapter";

    private List<Quote> quotes;
    private OnLoadMoreListener onLoadMoreListener;
    private ClickListener clickListener;
    /**
     * Set when the scroll listener calls onLoadMore and cleared only by setLoaded, so the host
     * gets one load-more call per pending request.
     */
    private boolean loading;
    /**
     * How many rows from the end loading more begins.
     */
    private int visibleThreshold = 3;
    private int lastVisibleItem, totalItemCount;


    public QuotesAdapter(RecyclerView recyclerView, ClickListener clickListener) {
        this.clickListener = clickListener;
        // If the RecyclerView has no LinearLayoutManager when the adapter is built, no scroll
        // listener is attached and load-more never fires.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                    .getLayoutManager();
            recyclerView
                    .addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView,
                                               int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);

                            totalItemCount = linearLayoutManager.getItemCount();
                            lastVisibleItem = linearLayoutManager
                                    .findLastVisibleItemPosition();
                            // Fires when the last visible row is within visibleThreshold of the
                            // end. With 10 rows and last visible position 7, 10 <= 7 + 3 holds, so
                            // onLoadMore runs and loading blocks further calls.
                            if (!loading
                                    && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                                if (onLoadMoreListener != null) {
                                    onLoadMoreListener.onLoadMore();
                                }
                                loading = true;
                            }
                        }
                    });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the end, a null list or null entries get the progress row. With a null
        // list getItemCount reports 1, so that single row is a spinner.
        return quotes != null && quotes.size() > position && quotes.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.quote_item, parent, false);

            vh = new ViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.progressbar, parent, false);

            vh = new ProgressViewHolder(v);
        }
        return vh;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            if (quotes != null && quotes.size() > position) {
                final Quote quote = quotes.get(position);
                if (quote.getName() != null) {
                    if (App.getContext() != null && ((ViewHolder) holder).imgQuote != null) {
                        // Reduced-size request given to thumbnail(), so something shows while the
                        // thumbnail-URL image loads.
                        final RequestBuilder<Drawable> thumbnailRequest = Glide
                                .with(App.getContext())
                                .asDrawable().sizeMultiplier(0.1f).override(120, 180);
                        // The full-size load is posted to this main-thread handler, so it starts
                        // after the current listener callback returns rather than inside it.
                        final Handler handler = new Handler();
                        Glide.with(App.getContext()).
                                load(WebService.getMediaUrl(QUOTES_THUMB_URL) + quote.getName())
                                .thumbnail(thumbnailRequest)
                                .placeholder(R.drawable.empty)
                                .error(R.drawable.error)
                                .fitCenter()
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                                        // Once the thumbnail is shown, load the full-size image into the same view
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                Glide.with(App.getContext()).
                                                        load(WebService.getMediaUrl(QUOTES_URL) + quote.getName())
                                                        .placeholder(R.drawable.empty)
                                                        .error(R.drawable.error)
                                                        .fitCenter()
                                                        .into(((ViewHolder) holder).imgQuote);
                                            }
                                        });
                                        // Returning false lets Glide still place this resource in
                                        // the view.
                                        return false;
                                    }
                                })
                                .into(((ViewHolder) holder).imgQuote);
                    } else {
                        // Fallback that shows the error drawable when Glide can't be started for
                        // this row.
                        if (App.getContext() != null) {
                            ((ViewHolder) holder).imgQuote
                                    .setImageDrawable(App.getContext().getResources().getDrawable(R.drawable.error));
                        }
                    }
                }
                // The button text is read from QuotesUtil on every bind, so a notifyDataSetChanged
                // after a toggle updates it.
                QuotesUtil util = QuotesUtil.getInstance();
                if (util.isFavorite(quote)) {
                    ((ViewHolder) holder).btnFav.setText(R.string.remove_favourite);
                } else {
                    ((ViewHolder) holder).btnFav.setText(R.string.add_favourite);
                }
            }
        } else {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    public void setData(List<Quote> items) {
        // Keeps the caller's list itself, so later changes to it show up at the next notify.
        this.quotes = items;
        notifyDataSetChanged();
    }

    public void addData(ArrayList<Quote> items) {
        // Creating the list on first add replaces the single progress row with real rows and makes
        // getQuotes non-null.
        if (quotes == null) {
            quotes = new ArrayList<>();
        }
        if (items != null && items.size() > 0) {
            quotes.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        // The list is emptied but kept, so getQuotes returns an empty list and the host's updateUI
        // shows the empty view.
        if (quotes != null && quotes.size() > 0) {
            quotes.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One row when no list exists yet: the progress row that getItemViewType picks.
        return quotes != null ? quotes.size() : 1;
    }

    public Quote getItem(int position) {
        // Returns null for NO_POSITION (-1) or any position past the end instead of throwing.
        return quotes != null && position >= 0 && quotes.size() > position ? quotes.get(position) : null;
    }

    public List<Quote> getQuotes() {
        return quotes;
    }

    public void setLoaded() {
        // Re-arms the scroll trigger; the host calls it after each reply or error.
        loading = false;
    }


    private class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgQuote;
        private TextView btnFav, btnShare;
        /**
         * The quote taken on a share tap, read later when the bitmap arrives.
         */
        private Quote shareQuote;

        public ViewHolder(View itemView) {
            super(itemView);
            imgQuote = itemView.findViewById(R.id.imgQuote);
            btnFav = itemView.findViewById(R.id.btnFav);
            btnShare = itemView.findViewById(R.id.btnShare);
            btnFav.setTypeface(App.typeFaceAvenir);
            btnShare.setTypeface(App.typeFaceAvenir);
            btnFav.setTypeface(App.typeFaceAvenir, Typeface.BOLD);
            btnShare.setTypeface(App.typeFaceAvenir, Typeface.BOLD);
            btnFav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        // getAdapterPosition may be RecyclerView.NO_POSITION while the row is
                        // changing; the host's getItem returns null for it.
                        clickListener.favClicked(getAdapterPosition());
                    }
                }
            });
            btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // Ignores taps when the row has no valid position in the current list.
                    if (position == RecyclerView.NO_POSITION || quotes == null || position >= quotes.size()) {
                        return;
                    }
                    shareQuote = quotes.get(position);
                    if (shareQuote == null) {
                        return;
                    }
                    // Each holder has one target. A second tap before the first bitmap arrives
                    // loads into the same target, and Glide clears the earlier request on it.
                    Glide.with(App.getContext())
                            .asBitmap()
                            .load(WebService.getMediaUrl(QUOTES_URL) + shareQuote.getName())
                            .into(target);
                }
            });
        }

        /**
         * Shared by every share tap on this holder. onLoadCleared has nothing to release because
         * the bitmap is used only inside onResourceReady.
         */
        CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (resource != null) {
                    // The quote is captured when share is tapped. The file is named after that
                    // quote, even if the holder shows another one by now.
                    if (shareQuote != null) {
                        Quote quote = shareQuote;
                        if (quote != null) {
                            // The file goes in the backgrounds folder under the quote's name.
                            // isWithinFolder rejects names that resolve outside it, such as ones
                            // containing "../".
                            String basePath = Util.getBackgroundsPath();
                            String path = basePath + quote.getName();
                            if (!isWithinFolder(basePath, path)) {
                                return;
                            }
                            // Sharing starts only once the image file has been written.
                            if (com.belnerio.holyquranlite.watermark.util.Util.saveImage(path, resource)) {
                                shareImage(path, itemView.getContext());
                            }
                        }
                    }
                }
            }
        };

        private void shareImage(String path, Context context) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/jpeg");
            // The file is offered through a FileProvider content URI whose authority is the
            // package name plus ".provider"; the read-permission flag lets the receiving app open
            // it.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                    App.getContext(),
                    App.getContext().getApplicationContext().getPackageName() + ".provider", new File(path)));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // NEW_TASK lets the chooser start even when the given context is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(Intent.createChooser(intent, "Share Product via:"));
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Compares canonical paths, so "." and ".." segments and symbolic links are resolved first.
     * The trailing separator keeps sibling folders with a shared prefix out: with base /data/bg,
     * /data/bg2/x fails because it doesn't start with /data/bg/. An IOException while resolving
     * counts as outside.
     */
    private static boolean isWithinFolder(String basePath, String path) {
        try {
            String base = new File(basePath == null ? "" : basePath).getAbsoluteFile().getCanonicalPath();
            String target = new File(path).getAbsoluteFile().getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    private class ProgressViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar progressBar;

        /**
         * Holds the row's spinner, made indeterminate on bind.
         */
        private ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar1);
        }
    }

    /**
     * Row callbacks to the host. Positions come from getAdapterPosition and may be
     * RecyclerView.NO_POSITION.
     */
    public interface ClickListener {
        void favClicked(int position);

        void shareClicked(int position);
    }
}
