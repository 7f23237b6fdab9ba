/*
 * Supplies the home screen's RecyclerView with a mixed list of cards, choosing a layout and holder
 * class from each card's type code and filling that holder from the card when it is bound. Callers
 * pass the list in with setData and empty it with clear. The adapter reads that same list
 * directly, so click handlers that need fresh data look their card up by the holder's current
 * adapter position. Every holder extends a common base that binds the shared icon, title and
 * subtitle, while each subclass wires its own buttons to activities, share sheets, a prayer-stats
 * web call or Glide loads into custom targets. Prayer-times cards drive one adapter-wide
 * CountDownTimer, which each bind replaces and clear cancels.
 */
package com.belnerio.holyquranlite.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.PurchaseActivity;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.WizardLocationActivity;
import com.belnerio.holyquranlite.messages.MessagesActivity;
import com.belnerio.holyquranlite.models.Prayer;
import com.belnerio.holyquranlite.models.Sawab;
import com.belnerio.holyquranlite.models.Verse;
import com.belnerio.holyquranlite.models.Zikar;
import com.belnerio.holyquranlite.models.cards.AsmaUlHusnaCard;
import com.belnerio.holyquranlite.models.cards.Card;
import com.belnerio.holyquranlite.models.cards.CountDownCard;
import com.belnerio.holyquranlite.models.cards.DailyVerseCard;
import com.belnerio.holyquranlite.models.cards.FastingCard;
import com.belnerio.holyquranlite.models.cards.HomeCard;
import com.belnerio.holyquranlite.models.cards.MessageCard;
import com.belnerio.holyquranlite.models.cards.NativeAdFBCard;
import com.belnerio.holyquranlite.models.cards.PrayerCard;
import com.belnerio.holyquranlite.models.cards.PrayerTimesCard;
import com.belnerio.holyquranlite.models.cards.QuoteCard;
import com.belnerio.holyquranlite.models.cards.RabbanaCard;
import com.belnerio.holyquranlite.models.cards.SawabCard;
import com.belnerio.holyquranlite.models.cards.SupplicationCard;
import com.belnerio.holyquranlite.nearby.MosquesActivity;
import com.belnerio.holyquranlite.prayers.PrayersActivity;
import com.belnerio.holyquranlite.prayertimes.PrayerTimeSettingsActivity;
import com.belnerio.holyquranlite.prayertimes.PrayerTimesActivity;
import com.belnerio.holyquranlite.prayertimes.models.Salah;
import com.belnerio.holyquranlite.prayertimes.util.SalahUtil;
import com.belnerio.holyquranlite.quotes.QuotesActivity;
import com.belnerio.holyquranlite.quran.SurahActivity;
import com.belnerio.holyquranlite.sawab.ReadZikarActivity;
import com.belnerio.holyquranlite.sawab.SawabActivity;
import com.belnerio.holyquranlite.supplications.SupplicationCategoryActivity;
import com.belnerio.holyquranlite.util.ArabicUtilities;
import com.belnerio.holyquranlite.util.PreferenceUtil;
import com.belnerio.holyquranlite.util.Util;
import com.belnerio.holyquranlite.watermark.WatermarkActivity;
import com.belnerio.holyquranlite.webservices.WebService;
import com.belnerio.holyquranlite.webservices.WebServiceListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Adapter over a card list that the caller owns. The card's type code picks the holder, and the
 * holder's runtime class picks how the card is cast and drawn.
 */
public class HomeAdapter extends RecyclerView.Adapter {
    private final String TAG = HomeAdapter.class.getSimpleName();
    /**
     * Holds the list passed to setData by reference, with no copy. It is null before setData and
     * after clear, and every adapter-level reader checks for null before indexing.
     */
    private List<Card> cards;
    /**
     * The only countdown timer for the whole adapter. Each prayer-times bind cancels the previous
     * timer through stopCounter before starting its own, and clear cancels it too. As a result,
     * only the most recently bound prayer-times card keeps ticking.
     */
    private CountDownTimer countDownTimer;

    /**
     * Returns the card's own type code, which onCreateViewHolder compares against the HomeCard
     * constants. A position past the end, a null list or a null card all report 0.
     */
    @Override
    public int getItemViewType(int position) {
        int type = 0;
        if (cards != null && cards.size() > position) {
            if (cards.get(position) != null) {
                type = cards.get(position).getType();
            }
        }
        return type;
    }

    /**
     * Inflates the layout for the type code without attaching it to the parent, then wraps it in
     * the matching holder. Each branch pairs one HomeCard constant with one layout and one holder
     * class. Rabbana cards reuse the daily-verse layout with their own holder. A new card type
     * needs a branch here and a matching instanceof branch in onBindViewHolder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;
        if (viewType == HomeCard.CARD_PRAYER_TIMES) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_prayer_times, parent, false);
            viewHolder = new ViewHolderPrayerTimes(v);
        } else if (viewType == HomeCard.CARD_DAILY_VERSE) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_daily_verse, parent, false);
            viewHolder = new ViewHolderDailyVerse(v);
        } else if (viewType == HomeCard.CARD_DAILY_QUOTE) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_quote, parent, false);
            viewHolder = new ViewHolderDailyQuote(v);
        } else if (viewType == HomeCard.CARD_MESSAGE) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_message, parent, false);
            viewHolder = new ViewHolderMessage(v);
        } else if (viewType == HomeCard.CARD_PRAYER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.prayer_item, parent, false);
            viewHolder = new ViewHolderPrayer(v);
        } else if (viewType == HomeCard.CARD_SAWAB) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sawab_item, parent, false);
            viewHolder = new ViewHolderSawab(v);
        } else if (viewType == HomeCard.CARD_FASTING) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_fasting, parent, false);
            viewHolder = new ViewHolderFastingTimes(v);
        } else if (viewType == HomeCard.CARD_COUNT_DOWN) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_count_down, parent, false);
            viewHolder = new ViewHolderCountDown(v);
        } else if (viewType == HomeCard.CARD_NATIVE_AD_FB) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_native_add_fb, parent, false);
            viewHolder = new ViewHolderNativeAdFB(v);
        } else if (viewType == HomeCard.CARD_SHARE_APP) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_share, parent, false);
            viewHolder = new ViewHolderShareApp(v);
        } else if (viewType == HomeCard.CARD_JUMMA) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_jumma, parent, false);
            viewHolder = new ViewHolderJummah(v);
        } else if (viewType == HomeCard.CARD_RABBANA) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_daily_verse, parent, false);
            viewHolder = new ViewHolderRabbana(v);
        } else if (viewType == HomeCard.CARD_RATING) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_rating, parent, false);
            viewHolder = new ViewHolderRating(v);
        } else if (viewType == HomeCard.CARD_ASMA_UL_HUSNA) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_asma_ul_husna, parent, false);
            viewHolder = new ViewHolderAsmaUlHusna(v);
        } else if (viewType == HomeCard.CARD_SUPPLICATION) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_supplication, parent, false);
            viewHolder = new ViewHolderSupplication(v);
        }
        return viewHolder;
    }

    /**
     * Fills the shared header first, then branches on the holder's runtime class and casts the
     * card to the model that class expects. The casts hold only while a card's type code agrees
     * with its class, because the holder was chosen from the type code.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (cards != null && cards.size() > position) {
            Card card = cards.get(position);
            if (card != null) {
                ViewHolder viewHolder = (ViewHolder) holder;
                // Title, subtitle and icon are set for every card type before the type-specific
                // branch. The ad branch then overwrites the subtitle, and the ad icon when the ad
                // supplies one.
                viewHolder.txtTitle.setText(card.getTitle());
                viewHolder.txtSubTitle.setText(card.getSubTitle());
                viewHolder.imgIcon.setImageDrawable(card.getIcon());
                if (holder instanceof ViewHolderPrayerTimes) {
                    ViewHolderPrayerTimes viewHolderPrayerTimes = (ViewHolderPrayerTimes) holder;
                    PrayerTimesCard prayerTimesCard = (PrayerTimesCard) card;
                    viewHolderPrayerTimes.downloadImage(prayerTimesCard.getBackgroundUrl(), holder.itemView.getContext());
                    // Restarts the adapter-wide countdown from whatever getTimeInFuture returns at
                    // bind time. Rebinding therefore resets the countdown from the card's value,
                    // not from where the previous timer had reached.
                    viewHolderPrayerTimes.startCounter(prayerTimesCard);
                    // A stored location chooses between two mutually exclusive states. With a
                    // location, the next prayer, its time, the countdown and the share, view-all
                    // and settings buttons show. Without one, only the enable-location text and
                    // button show. Every view is set explicitly in both branches, so a recycled
                    // holder cannot keep the other state.
                    if (PreferenceUtil.getLocation() != null) {
                        viewHolderPrayerTimes.btnShare.setVisibility(View.VISIBLE);
                        viewHolderPrayerTimes.btnViewAll.setVisibility(View.VISIBLE);
                        viewHolderPrayerTimes.btnSettings.setVisibility(View.VISIBLE);
                        viewHolderPrayerTimes.btnEnableLocation.setVisibility(View.GONE);
                        viewHolderPrayerTimes.txtCountDown.setVisibility(View.VISIBLE);
                        viewHolderPrayerTimes.txtNextPrayer.setVisibility(View.VISIBLE);
                        viewHolderPrayerTimes.txtPrayerTime.setVisibility(View.VISIBLE);
                        viewHolderPrayerTimes.txtEnableLocation.setVisibility(View.GONE);
                    } else {
                        viewHolderPrayerTimes.btnShare.setVisibility(View.GONE);
                        viewHolderPrayerTimes.btnViewAll.setVisibility(View.GONE);
                        viewHolderPrayerTimes.btnSettings.setVisibility(View.GONE);
                        viewHolderPrayerTimes.btnEnableLocation.setVisibility(View.VISIBLE);
                        viewHolderPrayerTimes.txtCountDown.setVisibility(View.GONE);
                        viewHolderPrayerTimes.txtNextPrayer.setVisibility(View.GONE);
                        viewHolderPrayerTimes.txtPrayerTime.setVisibility(View.GONE);
                        viewHolderPrayerTimes.txtEnableLocation.setVisibility(View.VISIBLE);
                    }
                } else if (holder instanceof ViewHolderFastingTimes) {
                    ViewHolderFastingTimes viewHolderPrayerTimes = (ViewHolderFastingTimes) holder;
                    FastingCard fastingCard = (FastingCard) card;
                    viewHolderPrayerTimes.txtFajrValue.setText(fastingCard.getFajr());
                    viewHolderPrayerTimes.txtIftarValue.setText(fastingCard.getIftar());
                    viewHolderPrayerTimes.txtImsakValue.setText(fastingCard.getImsak());
                    viewHolderPrayerTimes.txtDate.setText(fastingCard.getDate());
                    // A positive imsak setting gets its own row, and the Fajr label shows the
                    // fajar string alone. Otherwise the imsak row is hidden and the label joins
                    // the fajar and imsak strings with " / ", so one value covers both.
                    if (PreferenceUtil.getImsakTime() > 0) {
                        viewHolderPrayerTimes.txtFajr.setText(App.getContext().getString(R.string.fajar));
                        viewHolderPrayerTimes.layoutImsak.setVisibility(View.VISIBLE);
                    } else {
                        viewHolderPrayerTimes.txtFajr.setText(App.getContext().getString(R.string.fajar) + " / " + App.getContext().getString(R.string.imsak));
                        viewHolderPrayerTimes.layoutImsak.setVisibility(View.GONE);
                    }
                    // Applies the same location rule as the prayer-times card. Without a stored
                    // location, all six label and value views and both action buttons are hidden
                    // and only the enable-location prompt remains.
                    if (PreferenceUtil.getLocation() != null) {
                        viewHolderPrayerTimes.btnShare.setVisibility(View.VISIBLE);
                        viewHolderPrayerTimes.btnViewAll.setVisibility(View.VISIBLE);
                        viewHolderPrayerTimes.btnEnableLocation.setVisibility(View.GONE);
                        viewHolderPrayerTimes.txtEnableLocation.setVisibility(View.GONE);
                        viewHolderPrayerTimes.txtImsak.setVisibility(View.VISIBLE);
                        viewHolderPrayerTimes.txtImsakValue.setVisibility(View.VISIBLE);
                        viewHolderPrayerTimes.txtFajr.setVisibility(View.VISIBLE);
                        viewHolderPrayerTimes.txtFajrValue.setVisibility(View.VISIBLE);
                        viewHolderPrayerTimes.txtIftar.setVisibility(View.VISIBLE);
                        viewHolderPrayerTimes.txtIftarValue.setVisibility(View.VISIBLE);
                    } else {
                        viewHolderPrayerTimes.btnShare.setVisibility(View.GONE);
                        viewHolderPrayerTimes.btnViewAll.setVisibility(View.GONE);
                        viewHolderPrayerTimes.btnEnableLocation.setVisibility(View.VISIBLE);
                        viewHolderPrayerTimes.txtEnableLocation.setVisibility(View.VISIBLE);
                        viewHolderPrayerTimes.txtImsak.setVisibility(View.GONE);
                        viewHolderPrayerTimes.txtImsakValue.setVisibility(View.GONE);
                        viewHolderPrayerTimes.txtFajr.setVisibility(View.GONE);
                        viewHolderPrayerTimes.txtFajrValue.setVisibility(View.GONE);
                        viewHolderPrayerTimes.txtIftar.setVisibility(View.GONE);
                        viewHolderPrayerTimes.txtIftarValue.setVisibility(View.GONE);
                    }

                } else if (holder instanceof ViewHolderCountDown) {
                    ViewHolderCountDown viewHolderCountDown = (ViewHolderCountDown) holder;
                    CountDownCard countDownCard = (CountDownCard) card;
                    // Concatenating with an empty string turns the int into text. Passing the bare
                    // int to setText would make it be read as a string resource id.
                    viewHolderCountDown.txtDaysToGo.setText(countDownCard.getDaysToGo() + "");
                    viewHolderCountDown.txtEventName.setText(countDownCard.getEventTitle());
                    viewHolderCountDown.txtDate.setText(countDownCard.getDate());
                    viewHolderCountDown.txtMessage.setText(countDownCard.getMessage());
                    // Positive days show the day count, date and event name and label the button
                    // with the share string. Zero or negative days hide those, show the message
                    // instead and label the button with the send string, matching the two paths of
                    // the button's click handler.
                    if (countDownCard.getDaysToGo() > 0) {
                        viewHolderCountDown.btnShare.setText(App.getContext().getString(R.string.share));
                        viewHolderCountDown.txtDaysToGo.setVisibility(View.VISIBLE);
                        viewHolderCountDown.txtDate.setVisibility(View.VISIBLE);
                        viewHolderCountDown.txtEventName.setVisibility(View.VISIBLE);
                        viewHolderCountDown.txtMessage.setVisibility(View.GONE);
                    } else {
                        viewHolderCountDown.btnShare.setText(R.string.send);
                        viewHolderCountDown.txtDaysToGo.setVisibility(View.GONE);
                        viewHolderCountDown.txtDate.setVisibility(View.GONE);
                        viewHolderCountDown.txtEventName.setVisibility(View.GONE);
                        viewHolderCountDown.txtMessage.setVisibility(View.VISIBLE);
                    }
                } else if (holder instanceof ViewHolderDailyVerse) {
                    DailyVerseCard dailyVerseCard = (DailyVerseCard) card;
                    Verse verse = dailyVerseCard.getVerse();
                    // The holder's verse is replaced only when the card has one. The read button
                    // does nothing while the holder's verse is null.
                    if (verse != null) {
                        ((ViewHolderDailyVerse) holder).verse = verse;
                    }
                    ViewHolderDailyVerse viewHolderDailyVerse = (ViewHolderDailyVerse) holder;
                    viewHolderDailyVerse.txtArabic.setTypeface(ArabicUtilities.getFace(App.getContext()));
                    // Each text view is written only when the card supplies that field, so a null
                    // field skips setText.
                    if (dailyVerseCard.getTransName1() != null) {
                        viewHolderDailyVerse.txtTranslationName1.setText(dailyVerseCard.getTransName1());
                    }
                    if (dailyVerseCard.getTransName2() != null) {
                        viewHolderDailyVerse.txtTranslationName2.setText(dailyVerseCard.getTransName2());
                    }
                    if (dailyVerseCard.getArabic() != null) {
                        viewHolderDailyVerse.txtArabic.setText(dailyVerseCard.getArabic());
                    }
                    // Translations are HTML and rendered through Html.fromHtml. Each translation
                    // and its name label are shown or hidden together, so a missing translation
                    // takes its heading with it.
                    if (dailyVerseCard.getTranslation1() != null) {
                        viewHolderDailyVerse.txtTranslation1.setText(Html.fromHtml(dailyVerseCard.getTranslation1()));
                        viewHolderDailyVerse.txtTranslation1.setVisibility(View.VISIBLE);
                        viewHolderDailyVerse.txtTranslationName1.setVisibility(View.VISIBLE);
                    } else {
                        viewHolderDailyVerse.txtTranslation1.setVisibility(View.GONE);
                        viewHolderDailyVerse.txtTranslationName1.setVisibility(View.GONE);
                    }
                    if (dailyVerseCard.getTranslation2() != null) {
                        viewHolderDailyVerse.txtTranslation2.setText(Html.fromHtml(dailyVerseCard.getTranslation2()));
                        viewHolderDailyVerse.txtTranslation2.setVisibility(View.VISIBLE);
                        viewHolderDailyVerse.txtTranslationName2.setVisibility(View.VISIBLE);
                    } else {
                        viewHolderDailyVerse.txtTranslation2.setVisibility(View.GONE);
                        viewHolderDailyVerse.txtTranslationName2.setVisibility(View.GONE);
                    }
                    // The first translation's alignment follows the global
                    // Util.SELECTED_TRANSLATION id: the ids listed here get right gravity and all
                    // others get left. The same id list is repeated for the second translation
                    // below and twice more in the rabbana branch, so changing it means editing all
                    // four checks.
                    if (Util.SELECTED_TRANSLATION == 9
                            || Util.SELECTED_TRANSLATION == 12 || Util.SELECTED_TRANSLATION == 34
                            || Util.SELECTED_TRANSLATION == 104 || Util.SELECTED_TRANSLATION == 103
                            || Util.SELECTED_TRANSLATION == 105 || Util.SELECTED_TRANSLATION == 87
                            || Util.SELECTED_TRANSLATION == 93 || Util.SELECTED_TRANSLATION == 10) {
                        viewHolderDailyVerse.txtTranslation1.setGravity(Gravity.RIGHT);
                        viewHolderDailyVerse.txtTranslationName1.setGravity(Gravity.RIGHT);
                    } else {
                        viewHolderDailyVerse.txtTranslation1.setGravity(Gravity.LEFT);
                        viewHolderDailyVerse.txtTranslationName1.setGravity(Gravity.LEFT);
                    }
                    // Uses the same id list, checked against the second selected translation, for
                    // the second translation's text and label.
                    if (Util.SELECTED_TRANSLATION2 == 9
                            || Util.SELECTED_TRANSLATION2 == 12 || Util.SELECTED_TRANSLATION2 == 34
                            || Util.SELECTED_TRANSLATION2 == 104 || Util.SELECTED_TRANSLATION2 == 103
                            || Util.SELECTED_TRANSLATION2 == 105 || Util.SELECTED_TRANSLATION2 == 87
                            || Util.SELECTED_TRANSLATION2 == 93 || Util.SELECTED_TRANSLATION2 == 10) {
                        viewHolderDailyVerse.txtTranslation2.setGravity(Gravity.RIGHT);
                        viewHolderDailyVerse.txtTranslationName2.setGravity(Gravity.RIGHT);
                    } else {
                        viewHolderDailyVerse.txtTranslation2.setGravity(Gravity.LEFT);
                        viewHolderDailyVerse.txtTranslationName2.setGravity(Gravity.LEFT);
                    }
                } else if (holder instanceof ViewHolderRabbana) {
                    // Mirrors the daily-verse branch field for field, using a RabbanaCard and the
                    // rabbana holder, which share the daily-verse layout.
                    RabbanaCard rabbanaCard = (RabbanaCard) card;
                    Verse verse = rabbanaCard.getVerse();
                    if (verse != null) {
                        ((ViewHolderRabbana) holder).verse = verse;
                    }
                    ViewHolderRabbana viewHolderDailyVerse = (ViewHolderRabbana) holder;
                    viewHolderDailyVerse.txtArabic.setTypeface(ArabicUtilities.getFace(App.getContext()));
                    if (rabbanaCard.getTransName1() != null) {
                        viewHolderDailyVerse.txtTranslationName1.setText(rabbanaCard.getTransName1());
                    }
                    if (rabbanaCard.getTransName2() != null) {
                        viewHolderDailyVerse.txtTranslationName2.setText(rabbanaCard.getTransName2());
                    }
                    if (rabbanaCard.getArabic() != null) {
                        viewHolderDailyVerse.txtArabic.setText(rabbanaCard.getArabic());
                    }
                    if (rabbanaCard.getTranslation1() != null) {
                        viewHolderDailyVerse.txtTranslation1.setText(Html.fromHtml(rabbanaCard.getTranslation1()));
                        viewHolderDailyVerse.txtTranslation1.setVisibility(View.VISIBLE);
                        viewHolderDailyVerse.txtTranslationName1.setVisibility(View.VISIBLE);
                    } else {
                        viewHolderDailyVerse.txtTranslation1.setVisibility(View.GONE);
                        viewHolderDailyVerse.txtTranslationName1.setVisibility(View.GONE);
                    }
                    if (rabbanaCard.getTranslation2() != null) {
                        viewHolderDailyVerse.txtTranslation2.setText(Html.fromHtml(rabbanaCard.getTranslation2()));
                        viewHolderDailyVerse.txtTranslation2.setVisibility(View.VISIBLE);
                        viewHolderDailyVerse.txtTranslationName2.setVisibility(View.VISIBLE);
                    } else {
                        viewHolderDailyVerse.txtTranslation2.setVisibility(View.GONE);
                        viewHolderDailyVerse.txtTranslationName2.setVisibility(View.GONE);
                    }
                    if (Util.SELECTED_TRANSLATION == 9
                            || Util.SELECTED_TRANSLATION == 12 || Util.SELECTED_TRANSLATION == 34
                            || Util.SELECTED_TRANSLATION == 104 || Util.SELECTED_TRANSLATION == 103
                            || Util.SELECTED_TRANSLATION == 105 || Util.SELECTED_TRANSLATION == 87
                            || Util.SELECTED_TRANSLATION == 93 || Util.SELECTED_TRANSLATION == 10) {
                        viewHolderDailyVerse.txtTranslation1.setGravity(Gravity.RIGHT);
                        viewHolderDailyVerse.txtTranslationName1.setGravity(Gravity.RIGHT);
                    } else {
                        viewHolderDailyVerse.txtTranslation1.setGravity(Gravity.LEFT);
                        viewHolderDailyVerse.txtTranslationName1.setGravity(Gravity.LEFT);
                    }
                    if (Util.SELECTED_TRANSLATION2 == 9
                            || Util.SELECTED_TRANSLATION2 == 12 || Util.SELECTED_TRANSLATION2 == 34
                            || Util.SELECTED_TRANSLATION2 == 104 || Util.SELECTED_TRANSLATION2 == 103
                            || Util.SELECTED_TRANSLATION2 == 105 || Util.SELECTED_TRANSLATION2 == 87
                            || Util.SELECTED_TRANSLATION2 == 93 || Util.SELECTED_TRANSLATION2 == 10) {
                        viewHolderDailyVerse.txtTranslation2.setGravity(Gravity.RIGHT);
                        viewHolderDailyVerse.txtTranslationName2.setGravity(Gravity.RIGHT);
                    } else {
                        viewHolderDailyVerse.txtTranslation2.setGravity(Gravity.LEFT);
                        viewHolderDailyVerse.txtTranslationName2.setGravity(Gravity.LEFT);
                    }
                } else if (holder instanceof ViewHolderSupplication) {
                    SupplicationCard supplicationCard = (SupplicationCard) card;
                    // The supplication font is created from assets on every bind of this card
                    // type, rather than reused like the Arabic face in the verse branches.
                    Typeface typeface = Typeface.createFromAsset(App.getContext().getAssets(), "fonts/XBZar.ttf");
                    ViewHolderSupplication viewHolderDailyVerse = (ViewHolderSupplication) holder;
                    viewHolderDailyVerse.txtArabic.setTypeface(typeface);
                    // The Arabic text is passed through reshapeSentenceNoSpace before display. The
                    // share button reshapes the displayed text again when building its message.
                    viewHolderDailyVerse.txtArabic.setText(ArabicUtilities.reshapeSentenceNoSpace(supplicationCard.getArabic()));
                    // Only one translation slot is used: it is labelled with the english string
                    // and filled with the card's English text, and the second slot is hidden.
                    viewHolderDailyVerse.txtTranslationName1.setText(R.string.english);
                    viewHolderDailyVerse.txtTranslation1.setText(supplicationCard.getEnglish());
                    viewHolderDailyVerse.txtTranslationName2.setVisibility(View.GONE);
                    viewHolderDailyVerse.txtTranslation2.setVisibility(View.GONE);
                } else if (holder instanceof ViewHolderDailyQuote) {
                    QuoteCard quoteCard = (QuoteCard) card;
                    ViewHolderDailyQuote viewHolderDailyQuote = (ViewHolderDailyQuote) holder;
                    // Stores the card on the holder so its share button can rebuild the same image
                    // URL later.
                    viewHolderDailyQuote.quoteCard = quoteCard;
                    // The URL is the base WebService.getMediaUrl returns for the fixed quotes
                    // path, followed by the card's image name. If the load fails, the error
                    // drawable is shown, scaled to fit the view.
                    Glide.with(App.getContext()).load(WebService.getMediaUrl("https://s3.amazonaws.com/ojeebu-live/quotes/") + quoteCard.getImageUrl())
                            .error(R.drawable.error)
                            .fitCenter()
                            .into(viewHolderDailyQuote.imgQuote);
                    // The spinner is hidden as soon as the load is queued, not when the image
                    // arrives.
                    viewHolderDailyQuote.loading.setVisibility(View.GONE);
                } else if (holder instanceof ViewHolderMessage) {
                    MessageCard messageCard = (MessageCard) card;
                    ViewHolderMessage viewHolderMessage = (ViewHolderMessage) holder;
                    // Stores the card so the send button and card taps can pass its URLs and
                    // colour to the watermark screen, and so addShadow can read the tint colour.
                    viewHolderMessage.card = messageCard;
                    // The background and message are loaded as bitmaps into separate targets.
                    // applyTransformations waits until both have arrived, so whichever finishes
                    // second triggers the layout.
                    Glide.with(App.getContext()).asBitmap().load(messageCard.getBgUrl())
                            .into(viewHolderMessage.targetBg);
                    Glide.with(App.getContext()).asBitmap().load(messageCard.getMessageUrl())
                            .into(viewHolderMessage.targetMessage);
                } else if (holder instanceof ViewHolderPrayer) {
                    PrayerCard prayerCard = (PrayerCard) card;
                    Prayer prayer = prayerCard.getPrayer();
                    // A card without a prayer leaves the holder's views as they were.
                    if (prayer != null) {
                        ViewHolderPrayer viewHolderPrayer = (ViewHolderPrayer) holder;
                        viewHolderPrayer.txtText.setText(prayer.getText());
                        viewHolderPrayer.txtCountValue.setText(prayer.getCountValue() + " " + App.getContext().getString(R.string.ameen));
                        // Picks the noun by count: more than one gives "People", and 0 or 1 gives
                        // "Person".
                        if (prayer.getUserValue() > 1)
                            viewHolderPrayer.txtUserValue.setText(" from " + prayer.getUserValue() + " People");
                        else
                            viewHolderPrayer.txtUserValue.setText(" from " + prayer.getUserValue() + " Person");
                        // The loading flag set by the pray button swaps the button for a spinner.
                        // It swaps back once a later bind sees the flag cleared.
                        if (prayer.isLoading()) {
                            viewHolderPrayer.btnPray.setVisibility(View.GONE);
                            viewHolderPrayer.loading.setVisibility(View.VISIBLE);
                        } else {
                            viewHolderPrayer.btnPray.setVisibility(View.VISIBLE);
                            viewHolderPrayer.loading.setVisibility(View.GONE);
                        }
                    }
                } else if (holder instanceof ViewHolderSawab) {
                    SawabCard sawabCard = (SawabCard) card;
                    Sawab sawab = sawabCard.getSawab();
                    ViewHolderSawab viewHolderSawab = (ViewHolderSawab) holder;
                    // Stores the sawab for the pray and share buttons, which read it when tapped.
                    viewHolderSawab.sawab = sawab;
                    if (sawab != null) {
                        // Missing or empty text hides the row and also clears it, so a recycled
                        // holder shows no leftover text if the row is made visible again.
                        if (sawab.getText() != null && sawab.getText().length() > 0) {
                            viewHolderSawab.txtText.setVisibility(View.VISIBLE);
                            viewHolderSawab.txtText.setText(sawab.getText());
                        } else {
                            viewHolderSawab.txtText.setVisibility(View.GONE);
                            viewHolderSawab.txtText.setText("");
                        }
                        // The numbers are concatenated onto an empty string so that setText
                        // receives text, not a resource id.
                        viewHolderSawab.txtCountValue.setText("" + sawab.getCountValue());
                        viewHolderSawab.txtTargetValue.setText("" + sawab.getTargetValue());
                        viewHolderSawab.txtUserValue.setText("" + sawab.getUserValue());
                        Zikar zikar = sawab.getZikar();
                        if (zikar != null) {
                            if (zikar.getEnglish() != null) {
                                viewHolderSawab.txtZikarValue.setText(zikar.getEnglish());
                            } else {
                                viewHolderSawab.txtZikarValue.setText("");
                            }
                            // Only a non-empty zikar URL starts an image load. dontAnimate skips
                            // Glide's transition when the image lands.
                            if (zikar.getUrl() != null && zikar.getUrl().length() > 0) {
                                Glide.with(viewHolderSawab.imgZikar.getContext()).load(zikar.getUrl())
                                        .dontAnimate()
                                        .into(viewHolderSawab.imgZikar);
                            }
                        } else {
                            viewHolderSawab.txtZikarValue.setText("");
                        }
                    }
                } else if (holder instanceof ViewHolderNativeAdFB) {
                    NativeAdFBCard nativeAdFBCard = (NativeAdFBCard) card;
                    NativeAd nativeAd = nativeAdFBCard.getNativeAd();
                    // A card with no loaded ad leaves the holder's views unchanged.
                    if (nativeAd != null) {
                        ViewHolderNativeAdFB viewHolderNativeAdFB = (ViewHolderNativeAdFB) holder;
                        viewHolderNativeAdFB.nativeAd = nativeAd;
                        // Each ad asset is shown and registered with the NativeAdView only when
                        // the ad has it. Registration lets the ads SDK treat taps on that view as
                        // ad interactions, and a missing asset hides its view.
                        if (nativeAd.getCallToAction() != null) {
                            viewHolderNativeAdFB.btnAction.setText(nativeAd.getCallToAction());
                            viewHolderNativeAdFB.nativeAdView.setCallToActionView(viewHolderNativeAdFB.btnAction);
                        }
                        if (nativeAd.getAdChoicesInfo() != null) {
                            viewHolderNativeAdFB.ad_choices_container.setVisibility(View.VISIBLE);
                            viewHolderNativeAdFB.nativeAdView.setAdChoicesView(viewHolderNativeAdFB.ad_choices_container);
                        } else {
                            viewHolderNativeAdFB.ad_choices_container.setVisibility(View.GONE);
                        }
                        if (nativeAd.getHeadline() != null) {
                            viewHolderNativeAdFB.txtTitle.setVisibility(View.VISIBLE);
                            viewHolderNativeAdFB.txtTitle.setText(nativeAd.getHeadline());
                            viewHolderNativeAdFB.nativeAdView.setHeadlineView(viewHolderNativeAdFB.txtTitle);
                        } else {
                            viewHolderNativeAdFB.txtTitle.setVisibility(View.GONE);
                        }
                        // The subtitle always shows the sponsored string, replacing the card
                        // subtitle set earlier.
                        viewHolderNativeAdFB.txtSubTitle.setText(R.string.sponsored);
                        if (nativeAd.getBody() != null) {
                            viewHolderNativeAdFB.native_ad_body.setVisibility(View.VISIBLE);
                            viewHolderNativeAdFB.native_ad_body.setText(nativeAd.getBody());
                            viewHolderNativeAdFB.nativeAdView.setBodyView(viewHolderNativeAdFB.native_ad_body);
                        } else {
                            viewHolderNativeAdFB.native_ad_body.setVisibility(View.GONE);
                        }
                        if (nativeAd.getStore() != null) {
                            viewHolderNativeAdFB.native_ad_social_context.setVisibility(View.VISIBLE);
                            viewHolderNativeAdFB.native_ad_social_context.setText(nativeAd.getStore());
                            viewHolderNativeAdFB.nativeAdView.setStoreView(viewHolderNativeAdFB.native_ad_social_context);
                        } else {
                            viewHolderNativeAdFB.native_ad_social_context.setVisibility(View.GONE);
                        }
                        if (nativeAd.getAdvertiser() != null) {
                            viewHolderNativeAdFB.txtAdvertiser.setVisibility(View.VISIBLE);
                            viewHolderNativeAdFB.txtAdvertiser.setText(nativeAd.getAdvertiser());
                            viewHolderNativeAdFB.nativeAdView.setAdvertiserView(viewHolderNativeAdFB.txtAdvertiser);
                        } else {
                            viewHolderNativeAdFB.txtAdvertiser.setVisibility(View.GONE);
                        }
                        if (nativeAd.getStarRating() != null) {
                            viewHolderNativeAdFB.ratingBar.setVisibility(View.VISIBLE);
                            viewHolderNativeAdFB.ratingBar.setRating(nativeAd.getStarRating().floatValue());
                            viewHolderNativeAdFB.nativeAdView.setStarRatingView(viewHolderNativeAdFB.ratingBar);
                        } else {
                            viewHolderNativeAdFB.ratingBar.setVisibility(View.GONE);
                        }
                        // When the ad has no icon, imgIcon keeps the drawable set from
                        // card.getIcon at the top of the bind.
                        NativeAd.Image icon = nativeAd.getIcon();
                        if (icon != null) {
                            viewHolderNativeAdFB.imgIcon.setImageDrawable(icon.getDrawable());
                            viewHolderNativeAdFB.nativeAdView.setIconView(viewHolderNativeAdFB.imgIcon);
                        }
                        // The MediaView is used only for video content. Otherwise it is hidden,
                        // and one of the ad's images is picked at random for the plain ImageView.
                        // For example, with three images nextInt(3) yields 0, 1 or 2, and that
                        // entry's drawable is shown.
                        if (nativeAd.getMediaContent() != null && nativeAd.getMediaContent().hasVideoContent()) {
                            viewHolderNativeAdFB.native_ad_media.setVisibility(View.VISIBLE);
                            viewHolderNativeAdFB.native_ad_media.setMediaContent(nativeAd.getMediaContent());
                            viewHolderNativeAdFB.native_ad_media.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
                            viewHolderNativeAdFB.nativeAdView.setMediaView(viewHolderNativeAdFB.native_ad_media);
                        } else {
                            viewHolderNativeAdFB.native_ad_media.setVisibility(View.GONE);
                            if (nativeAd.getImages() != null && nativeAd.getImages().size() > 0) {
                                int index = new Random().nextInt(nativeAd.getImages().size());
                                viewHolderNativeAdFB.imageView.setVisibility(View.VISIBLE);
                                viewHolderNativeAdFB.imageView.setImageDrawable(nativeAd.getImages().get(index).getDrawable());
                            } else {
                                viewHolderNativeAdFB.imageView.setVisibility(View.GONE);
                            }
                        }
                        // Hands the ad to its view only after every asset view has been assigned.
                        viewHolderNativeAdFB.nativeAdView.setNativeAd(nativeAd);
                    }
                } else if (holder instanceof ViewHolderShareApp) {
                    ((ViewHolderShareApp) holder).imgLogo.setColorFilter(ContextCompat.getColor(App.getContext(),
                            Util.getColor()), android.graphics.PorterDuff.Mode.MULTIPLY);
                } else if (holder instanceof ViewHolderJummah) {
                    ((ViewHolderJummah) holder).imgLogo.setColorFilter(ContextCompat.getColor(App.getContext(),
                            Util.getColor()), android.graphics.PorterDuff.Mode.MULTIPLY);
                } else if (holder instanceof ViewHolderRating) {
                    ((ViewHolderRating) holder).imgLogo.setColorFilter(ContextCompat.getColor(App.getContext(),
                            Util.getColor()), android.graphics.PorterDuff.Mode.MULTIPLY);
                } else if (holder instanceof ViewHolderAsmaUlHusna) {
                    // Binds the card's background and name image, and stores the card for the send
                    // and sound buttons.
                    AsmaUlHusnaCard asmaUlHusnaCard = (AsmaUlHusnaCard) card;
                    ViewHolderAsmaUlHusna viewHolderAsmaUlHusna = (ViewHolderAsmaUlHusna) holder;
                    viewHolderAsmaUlHusna.card = asmaUlHusnaCard;
                    // Both loads start only when the card carries its data. Otherwise the holder
                    // keeps whatever bitmaps it had before.
                    if (asmaUlHusnaCard.getAsmaUlHusna() != null) {
                        Glide.with(App.getContext()).asBitmap().load(asmaUlHusnaCard.getAsmaUlHusna().getBackground())
                                .into(viewHolderAsmaUlHusna.targetBg);
                        Glide.with(App.getContext()).asBitmap().load(asmaUlHusnaCard.getAsmaUlHusna().getUrl())
                                .into(viewHolderAsmaUlHusna.targetMessage);
                    }
                }
            }
        }
    }

    /**
     * Returns 0 after clear or before setData, so the RecyclerView shows nothing.
     */
    @Override
    public int getItemCount() {
        if (cards != null)
            return cards.size();
        return 0;
    }

    /**
     * Empties the list in place, drops the reference, then stops the shared countdown. Because the
     * list is the one given to setData, the caller's own list is emptied too. Nothing here
     * notifies the RecyclerView, and the timer is stopped only when a list was set.
     */
    public void clear() {
        if (cards != null) {
            cards.clear();
            cards = null;
            stopCounter();
        }
    }

    /**
     * Cancels and forgets the shared timer. Calling it with no timer running does nothing, which
     * lets startCounter call it unconditionally.
     */
    private void stopCounter() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Stores the caller's list by reference without notifying the RecyclerView. The caller's later
     * edits show up on the next bind, and the pray button's callbacks write results back into this
     * same list.
     */
    public void setData(List<Card> cards) {
        this.cards = cards;
    }

    /**
     * Base for every holder. It finds the header views every card layout is expected to contain
     * and applies the header fonts. A layout missing txtTitle or txtSubTitle fails here at
     * setTypeface.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        protected ImageView imgIcon;
        /**
         * The prayer and sawab holders make imgFlag visible.
         */
        protected ImageView imgFlag;
        protected TextView txtTitle;
        protected TextView txtSubTitle;

        private ViewHolder(View v) {
            super(v);

            imgIcon = v.findViewById(R.id.imgIcon);
            imgFlag = v.findViewById(R.id.imgFlag);
            txtTitle = v.findViewById(R.id.txtTitle);
            txtSubTitle = v.findViewById(R.id.txtSubTitle);
            txtTitle.setTypeface(App.typeFaceAvenir);
            txtSubTitle.setTypeface(App.typeFaceAvenirLight);
        }
    }

    /**
     * Shows the next prayer with a live countdown when a location is stored, or a prompt to enable
     * location when none is.
     */
    private class ViewHolderPrayerTimes extends ViewHolder {
        private TextView txtNextPrayer;
        private TextView txtPrayerTime;
        private TextView txtCountDown;
        private TextView txtEnableLocation;
        private View layContent;
        private TextView btnShare;
        private TextView btnViewAll;
        private TextView btnSettings;
        private TextView btnEnableLocation;

        private ViewHolderPrayerTimes(View v) {
            super(v);
            txtNextPrayer = v.findViewById(R.id.txtNextPrayer);
            txtPrayerTime = v.findViewById(R.id.txtPrayerTime);
            txtCountDown = v.findViewById(R.id.txtCountDown);
            txtEnableLocation = v.findViewById(R.id.txtEnableLocation);
            layContent = v.findViewById(R.id.layContent);
            txtNextPrayer.setTypeface(App.typeFaceAvenir);
            txtCountDown.setTypeface(App.typeFaceAvenir);
            txtPrayerTime.setTypeface(App.typeFaceAvenir, Typeface.BOLD);
            txtEnableLocation.setTypeface(App.typeFaceAvenir);
            txtNextPrayer.setTextColor(v.getContext().getResources().getColor(R.color.colorWhite));
            txtCountDown.setTextColor(v.getContext().getResources().getColor(R.color.colorWhite));
            txtPrayerTime.setTextColor(v.getContext().getResources().getColor(R.color.colorWhite));
            btnShare = v.findViewById(R.id.btnShare);
            btnViewAll = v.findViewById(R.id.btnViewAll);
            btnSettings = v.findViewById(R.id.btnSettings);
            btnEnableLocation = v.findViewById(R.id.btnEnableLocation);
            btnShare.setTypeface(App.typeFaceAvenir, Typeface.BOLD);
            btnViewAll.setTypeface(App.typeFaceAvenir, Typeface.BOLD);
            btnSettings.setTypeface(App.typeFaceAvenir, Typeface.BOLD);
            btnEnableLocation.setTypeface(App.typeFaceAvenir, Typeface.BOLD);

            // Shares the day's prayer times, recomputed from the stored location at tap time
            // rather than read from the card.
            btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Formats the date as a two-digit day and the full month name in the device
                    // locale, for example "05 March".
                    SimpleDateFormat simpleDateformat = new SimpleDateFormat("dd MMMM", Locale.getDefault());
                    Calendar calendar = Calendar.getInstance();
                    ArrayList<Salah> salahs = loadPrayerTimes();
                    StringBuilder stringBuilderTime = null;
                    if (salahs != null && salahs.size() > 0) {
                        stringBuilderTime = new StringBuilder();
                        for (int i = 0; i < salahs.size(); i++) {
                            Salah salah = salahs.get(i);
                            // Skips the entries at index 1 and 4 and puts no separator after index
                            // 6. For a seven-entry list, indices 0, 2, 3, 5 and 6 give five times
                            // joined by ", ".
                            if (salah != null && i != 1 && i != 4) {
                                stringBuilderTime.append(salah.getSalahTime());
                                if (i != 6)
                                    stringBuilderTime.append(", ");
                            }
                        }
                    }
                    // Formats the prayer_times_for string with the date and the card's current
                    // subtitle, then appends the times directly after it, followed by the store
                    // link.
                    String time = App.getContext().getString(R.string.prayer_times_for, simpleDateformat.format(calendar.getTime()), txtSubTitle.getText()) + stringBuilderTime;
                    time += " https://play.google.com/store/apps/details?id=com.belnerio.holyquranlite";
                    Util.share(App.getContext().getString(R.string.prayer_times), time, v.getContext());
                }
            });
            btnViewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), PrayerTimesActivity.class);
                    v.getContext().startActivity(intent);
                }
            });
            btnSettings.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), PrayerTimeSettingsActivity.class);
                    v.getContext().startActivity(intent);
                }
            });
            // Opens the location wizard in auto-detect mode with skipping turned off.
            btnEnableLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), WizardLocationActivity.class);
                    intent.putExtra("EXTRA_AUTO_DETECT", true);
                    intent.putExtra("EXTRA_ENABLE_SKIP", false);
                    v.getContext().startActivity(intent);
                }
            });
            // Tapping anywhere else on the card opens the same full prayer-times screen as the
            // view-all button.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), PrayerTimesActivity.class);
                    v.getContext().startActivity(intent);
                }
            });
        }

        /**
         * Builds the share list by pairing each computed time string with the Salah model at the
         * same index and converting it to 12-hour form. The SalahUtil list must have at least as
         * many entries as getPrayerTimes returns. Returns null when there are no times or the list
         * is empty.
         */
        private ArrayList<Salah> loadPrayerTimes() {
            ArrayList<String> prayerTimes = com.belnerio.holyquranlite.prayertimes.util.Util.getPrayerTimes(PreferenceUtil.getLocation());
            if (prayerTimes != null && prayerTimes.size() > 0) {
                // Create salah model to show it on main page
                ArrayList<Salah> salahs = (new SalahUtil()).getSalahs();
                for (int i = 0; i < prayerTimes.size(); i++) {
                    String time = prayerTimes.get(i).toString();
                    salahs.get(i).setSalahTime(Util.convertToTime12(time));
                }
                return salahs;
            } else {
                return null;
            }
        }

        /**
         * Receives the background image load started by downloadImage.
         */
        private Target target = new Target() {
            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {

            }

            @Override
            public void onDestroy() {

            }

            @Override
            public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {

            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {

            }

            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {

            }

            @Override
            public void getSize(@NonNull SizeReadyCallback cb) {

            }

            @Override
            public void removeCallback(@NonNull SizeReadyCallback cb) {

            }

            @Nullable
            @Override
            public Request getRequest() {
                return null;
            }

            @Override
            public void setRequest(@Nullable Request r) {

            }
        };

        /**
         * Loads with the application context, so the request follows the application's lifecycle
         * rather than the host activity's.
         */
        private void downloadImage(String url, Context context) {
            Glide.with(App.getContext()).load(url).into(target);
        }

        /**
         * Sets the next prayer's name and time, then replaces the adapter-wide timer with one that
         * counts down the card's remaining milliseconds in one-second steps. When it reaches zero,
         * the countdown text becomes the its_time_for string formatted with the prayer name shown
         * at that moment. A null card leaves everything unchanged.
         */
        private void startCounter(PrayerTimesCard data) {
            if (data != null) {
                txtNextPrayer.setText(data.getSalahName());
                txtPrayerTime.setText(data.getSalaTime());
                long timeInFuture = data.getTimeInFuture();
                // The old timer is cancelled before the new one starts, so two timers never write
                // into the countdown views at once.
                stopCounter();
                // For example, 90000 ms gives about ninety ticks, each passing the remaining
                // milliseconds to Util.getCountDownTime for display, followed by onFinish.
                countDownTimer = new CountDownTimer(timeInFuture, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        txtCountDown.setText(Util.getCountDownTime(millisUntilFinished));
                    }

                    @Override
                    public void onFinish() {
                        txtCountDown.setText(App.getContext().getString(R.string.its_time_for, txtNextPrayer.getText()));
                    }
                }.start();
            }
        }
    }

    /**
     * Shows imsak, fajr and iftar values for the day when a location is stored. Its share text is
     * built from the prayer-time list, not from the fasting values on the card.
     */
    private class ViewHolderFastingTimes extends ViewHolder {
        private View layoutImsak;
        private TextView txtDate;
        private TextView txtImsak;
        private TextView txtImsakValue;
        private TextView txtFajr;
        private TextView txtFajrValue;
        private TextView txtIftar;
        private TextView txtIftarValue;
        private TextView txtEnableLocation;
        private TextView btnShare;
        private TextView btnViewAll;
        private TextView btnEnableLocation;
        private CountDownTimer countDownTimer;

        private ViewHolderFastingTimes(View v) {
            super(v);
            layoutImsak = v.findViewById(R.id.layoutImsak);
            txtDate = v.findViewById(R.id.txtDate);
            txtImsak = v.findViewById(R.id.txtImsak);
            txtImsakValue = v.findViewById(R.id.txtImsakValue);
            txtFajr = v.findViewById(R.id.txtFajr);
            txtFajrValue = v.findViewById(R.id.txtFajrValue);
            txtIftar = v.findViewById(R.id.txtIftar);
            txtIftarValue = v.findViewById(R.id.txtIftarValue);
            txtEnableLocation = v.findViewById(R.id.txtEnableLocation);
            txtDate.setTypeface(App.typeFaceAvenirLight);
            txtImsak.setTypeface(App.typeFaceAvenirLight);
            txtImsakValue.setTypeface(App.typeFaceAvenir, Typeface.BOLD);
            txtFajr.setTypeface(App.typeFaceAvenirLight);
            txtFajrValue.setTypeface(App.typeFaceAvenir, Typeface.BOLD);
            txtIftar.setTypeface(App.typeFaceAvenirLight);
            txtIftarValue.setTypeface(App.typeFaceAvenir, Typeface.BOLD);
            txtDate.setTextColor(v.getContext().getResources().getColor(R.color.colorBlack));
            txtImsak.setTextColor(v.getContext().getResources().getColor(R.color.colorBlack));
            txtImsakValue.setTextColor(v.getContext().getResources().getColor(R.color.colorBlack));
            txtFajr.setTextColor(v.getContext().getResources().getColor(R.color.colorBlack));
            txtFajrValue.setTextColor(v.getContext().getResources().getColor(R.color.colorBlack));
            txtIftar.setTextColor(v.getContext().getResources().getColor(R.color.colorBlack));
            txtIftarValue.setTextColor(v.getContext().getResources().getColor(R.color.colorBlack));
            btnShare = v.findViewById(R.id.btnShare);
            btnViewAll = v.findViewById(R.id.btnViewAll);
            btnEnableLocation = v.findViewById(R.id.btnEnableLocation);
            btnShare.setTypeface(App.typeFaceAvenir, Typeface.BOLD);
            btnViewAll.setTypeface(App.typeFaceAvenir, Typeface.BOLD);
            btnEnableLocation.setTypeface(App.typeFaceAvenir, Typeface.BOLD);

            btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SimpleDateFormat simpleDateformat = new SimpleDateFormat("dd MMMM", Locale.getDefault());
                    Calendar calendar = Calendar.getInstance();
                    ArrayList<Salah> salahs = loadPrayerTimes();
                    StringBuilder stringBuilderTime = null;
                    if (salahs != null && salahs.size() > 0) {
                        stringBuilderTime = new StringBuilder();
                        for (int i = 0; i < salahs.size(); i++) {
                            Salah salah = salahs.get(i);
                            if (salah != null && i != 1 && i != 4) {
                                stringBuilderTime.append(salah.getSalahTime());
                                if (i != 6)
                                    stringBuilderTime.append(", ");
                            }
                        }
                    }
                    // Formats the fasting_times_for string with the date and subtitle and follows
                    // it with the same filtered prayer times. The share title still uses the
                    // prayer_times string.
                    String time = App.getContext().getString(R.string.fasting_times_for, simpleDateformat.format(calendar.getTime()), txtSubTitle.getText()) + stringBuilderTime;
                    time += " https://play.google.com/store/apps/details?id=com.belnerio.holyquranlite";
                    Util.share(App.getContext().getString(R.string.prayer_times), time, v.getContext());
                }
            });
            btnViewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), PrayerTimesActivity.class);
                    v.getContext().startActivity(intent);
                }
            });
            btnEnableLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), WizardLocationActivity.class);
                    intent.putExtra("EXTRA_AUTO_DETECT", true);
                    intent.putExtra("EXTRA_ENABLE_SKIP", false);
                    v.getContext().startActivity(intent);
                }
            });
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), PrayerTimesActivity.class);
                    v.getContext().startActivity(intent);
                }
            });
        }

        /**
         * Same pairing of computed times with Salah models as in the prayer-times holder. It also
         * returns null when there is no location-based time list.
         */
        private ArrayList<Salah> loadPrayerTimes() {
            ArrayList<String> prayerTimes = com.belnerio.holyquranlite.prayertimes.util.Util.getPrayerTimes(PreferenceUtil.getLocation());
            if (prayerTimes != null && prayerTimes.size() > 0) {
                // Create salah model to show it on main page
                ArrayList<Salah> salahs = (new SalahUtil()).getSalahs();
                for (int i = 0; i < prayerTimes.size(); i++) {
                    String time = prayerTimes.get(i).toString();
                    salahs.get(i).setSalahTime(Util.convertToTime12(time));
                }
                return salahs;
            } else {
                return null;
            }
        }
    }

    /**
     * Shows a message image over a background image. Once both bitmaps have arrived, it scales the
     * message against the background and redraws it tinted with the card's colour. Taps open the
     * watermark editor with the card's URLs and colour.
     */
    private class ViewHolderMessage extends ViewHolder {
        private ImageView imgBg;
        private ImageView imgMessage;
        private TextView btnSend;
        private TextView btnCreate;
        private Bitmap bitmapBg;
        private Bitmap bitmapMessage;
        private MessageCard card;
        /**
         * Pixels taken off each background dimension before scaling, so the fitted message comes
         * out slightly smaller than the full background.
         */
        private final int ZOOM_MARGIN = 20;
        /**
         * Starting zoom values. applyTransformations overwrites both once both bitmaps are loaded.
         */
        private float MIN_ZOOM = .1f;
        private float MAX_ZOOM = 2f;
        /**
         * Ratio of the screen's shorter side to the matching background dimension, recomputed in
         * applyTransformations.
         */
        float baseScale = 1;
        private int colorFont = R.color.colorDeepOrange900;
        private int colorStroke = R.color.colorBlueGrey100;
        private int colorShadow = R.color.colorBlueGrey900;

        private ViewHolderMessage(View v) {
            super(v);
            imgBg = v.findViewById(R.id.imgBg);
            imgMessage = v.findViewById(R.id.imgMessage);
            btnSend = v.findViewById(R.id.btnSend);
            btnCreate = v.findViewById(R.id.btnCreate);
            btnSend.setTypeface(App.typeFaceAvenir, Typeface.BOLD);
            btnCreate.setTypeface(App.typeFaceAvenir, Typeface.BOLD);
            // Opens the watermark screen with the card's background URL, message URL and colour.
            // This relies on onBindViewHolder having set card before any tap.
            btnSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), WatermarkActivity.class);
                    intent.putExtra("backgroundUrl", card.getBgUrl());
                    intent.putExtra("messageUrl", card.getMessageUrl());
                    intent.putExtra("color", card.getColor());
                    v.getContext().startActivity(intent);
                }
            });
            btnCreate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), MessagesActivity.class);
                    v.getContext().startActivity(intent);
                }
            });
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), WatermarkActivity.class);
                    intent.putExtra("backgroundUrl", card.getBgUrl());
                    intent.putExtra("messageUrl", card.getMessageUrl());
                    intent.putExtra("color", card.getColor());
                    v.getContext().startActivity(intent);
                }
            });
        }

        /**
         * Stores the background and tries the layout. applyTransformations does nothing until the
         * message bitmap has also arrived, so the order in which the two loads finish does not
         * matter.
         */
        private final CustomTarget<Bitmap> targetBg = new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                bitmapBg = resource;
                if (bitmapBg != null)
                    imgBg.setImageBitmap(bitmapBg);
                applyTransformations();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        };

        /**
         * Stores the message bitmap and tries the layout, the counterpart of targetBg.
         */
        private final CustomTarget<Bitmap> targetMessage = new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                bitmapMessage = resource;
                if (bitmapMessage != null)
                    imgMessage.setImageBitmap(bitmapMessage);
                applyTransformations();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        };

        /**
         * For example, on a 1080 by 1920 screen with a 1200 by 1000 background: baseScale is 1080
         * / 1200 = 0.9, width = 1180 × 0.9 = 1062 and height = 980 × 0.9 = 882. A 500 by 400
         * message then gives MAX_ZOOM = 2.124 and MAX_POINT ≈ 1.912. The message is scaled by that
         * and shifted (1080 − 955.8) / 2 ≈ 62 px right and 50 px down.
         */
        private void applyTransformations() {

            if (bitmapBg != null && bitmapMessage != null) {
                // Portrait screens scale by width and landscape ones by height. A square screen
                // takes the height branch.
                if (App.getHeight() > App.getWidth())
                    baseScale = (float) App.getWidth() / (float) bitmapBg.getWidth();
                else
                    baseScale = (float) App.getHeight() / (float) bitmapBg.getHeight();

                // Despite their names, these hold the message bitmap's own size, not the screen's.
                int screenWidth = bitmapMessage.getWidth();
                int screenHeight = bitmapMessage.getHeight();

                int width = (int) ((bitmapBg.getWidth() - ZOOM_MARGIN) * baseScale);
                int height = (int) ((bitmapBg.getHeight() - ZOOM_MARGIN) * baseScale);
                MAX_ZOOM = getMaxZoom(width, height, screenWidth, screenHeight);
                MIN_ZOOM = MAX_ZOOM * 0.8f;

                // Scales to 90% of the computed fit, and horizontalSpace centres the scaled
                // message across the screen width. It goes negative when the scaled message is
                // wider than the screen.
                float MAX_POINT = MAX_ZOOM * 0.9f;
                float horizontalSpace = (App.getWidth() - ((float) screenWidth * MAX_POINT)) / 2;
                Matrix savedMatrix = new Matrix();
                savedMatrix.postScale(MAX_POINT, MAX_POINT, 0, 0);
                savedMatrix.postTranslate(horizontalSpace, 50);
                imgMessage.setImageMatrix(savedMatrix);
                draw();
            }
        }

        /**
         * Replaces the displayed message with the output of addShadow: a square bitmap
         * App.getWidth() pixels on each side, with the message drawn at its top-left at its
         * original size.
         */
        private void draw() {
            Bitmap bitmap = addShadow(bitmapMessage, App.getWidth(), App.getWidth(), 5, 10.0f, 5.0f);
            imgMessage.setImageBitmap(bitmap);
            imgMessage.invalidate();
        }

        /**
         * Creates a transparent ARGB bitmap of the given size and draws bm onto it at the origin
         * with paintTop, so anything beyond the destination is clipped. When a card is set,
         * paintTop gets an SRC_IN filter in the card's colour. That filter keeps bm's alpha but
         * replaces the colour of every visible pixel, so the message becomes one solid colour.
         * Color.parseColor throws IllegalArgumentException for a colour string it cannot parse.
         */
        public Bitmap addShadow(Bitmap bm, int dstHeight, int dstWidth, int color,
                                float size, float dx) {
            Bitmap mask = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mask);
            if (card != null) {
                PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(Color.parseColor(card.getColor()), PorterDuff.Mode.SRC_IN);
                paintTop.setColorFilter(colorFilter);
            }
            canvas.drawBitmap(bm, new Matrix(), paintTop);
            return mask;
        }

        /**
         * Divides the background's longer side by the message's longer side, giving the scale at
         * which the two longest edges match. Equal sides fall to the else branches. For example,
         * width 1062, height 882 and a 500 by 400 message give 1062 / 500 = 2.124.
         */
        private float getMaxZoom(int width, int height, int screenWidth, int screenHeight) {
            if (width > height) {// horizontal
                if (screenWidth > screenHeight) {
                    return width / ((float) screenWidth);
                } else {
                    return width / ((float) screenHeight);
                }
            } else {// vertical
                if (screenWidth > screenHeight) {
                    return height / ((float) screenWidth);
                } else {
                    return height / ((float) screenHeight);
                }
            }
        }

        /**
         * A single Paint reused on every draw, so a colour filter set by one draw stays in place
         * for the next.
         */
        private Paint paintTop = new Paint();

    }

    /**
     * Shows a verse in Arabic with up to two translations. It shares what is on screen and opens
     * the surah at that verse.
     */
    private class ViewHolderDailyVerse extends ViewHolder {
        private TextView txtArabic;
        private TextView txtTranslation1;
        private TextView txtTranslation2;
        private TextView txtTranslationName1;
        private TextView txtTranslationName2;
        private Verse verse;
        private TextView btnShare;
        private TextView btnRead;

        private ViewHolderDailyVerse(View v) {
            super(v);
            txtArabic = v.findViewById(R.id.txtArabic);
            txtTranslation1 = v.findViewById(R.id.txtTranslation1);
            txtTranslation2 = v.findViewById(R.id.txtTranslation2);
            txtTranslationName1 = v.findViewById(R.id.txtTranslationName1);
            txtTranslationName2 = v.findViewById(R.id.txtTranslationName2);
            txtTranslation1.setTypeface(App.typeFaceAvenir);
            txtTranslation2.setTypeface(App.typeFaceAvenir);
            txtTranslationName1.setTypeface(App.typeFaceAvenirLight);
            txtTranslationName2.setTypeface(App.typeFaceAvenirLight);
            btnShare = v.findViewById(R.id.btnShare);
            btnRead = v.findViewById(R.id.btnRead);
            btnShare.setTypeface(App.typeFaceAvenir, Typeface.BOLD);
            btnRead.setTypeface(App.typeFaceAvenir, Typeface.BOLD);
            // Builds the share text from the displayed views: the heading, the Arabic, one
            // translation, the subtitle and the store link. If the first selected translation id
            // is 1 or 8, the second translation is used instead. If the second is also 1 or 8, no
            // translation is added. These ids come from PreferenceUtil, not from the Util fields
            // used for alignment in onBindViewHolder.
            btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String text = App.getContext().getString(R.string.get_daily_verse_of_quran) + "\n\n";
                    text += txtArabic.getText().toString() + "\n\n";
                    int translationIndex1 = PreferenceUtil.getSelectedTranslation();
                    int translationIndex2 = PreferenceUtil.getSelectedTranslation2();
                    if (translationIndex1 == 1 || translationIndex1 == 8) {
                        if (translationIndex2 != 1 && translationIndex2 != 8) {
                            text += txtTranslation2.getText().toString() + "\n\n";
                        }
                    } else {
                        text += txtTranslation1.getText().toString() + "\n\n";
                    }
                    text += txtSubTitle.getText().toString() + "\n\n";
                    text += "https://play.google.com/store/apps/details?id=com.belnerio.holyquranlite";
                    Util.share(App.getContext().getString(R.string.verse_of_the_day), text, v.getContext());
                }
            });
            // Opens the surah screen scrolled to the stored verse. It does nothing when no verse
            // has been bound.
            btnRead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (verse != null) {
                        Intent intent = new Intent(v.getContext(), SurahActivity.class);
                        intent.putExtra("EXTRA_SURAH_ID", verse.getSurahId());
                        intent.putExtra("EXTRA_VERSE_NO", verse.getVerseNo());
                        v.getContext().startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Shows a prayer request with its ameen count, and lets the user add to that count or share
     * the request.
     */
    private class ViewHolderPrayer extends ViewHolder {
        private TextView txtText;
        private TextView txtCountValue;
        private TextView txtUserValue;
        private ProgressBar loading;
        private TextView btnPray;
        private TextView btnShare;

        private ViewHolderPrayer(View v) {
            super(v);
            imgFlag.setVisibility(View.VISIBLE);
            txtText = v.findViewById(R.id.txtText);
            txtCountValue = v.findViewById(R.id.txtCountValue);
            txtUserValue = v.findViewById(R.id.txtUserValue);
            loading = v.findViewById(R.id.loading);
            txtText.setTextColor(Color.BLACK);
            txtText.setTypeface(App.typeFaceAvenir);
            txtUserValue.setTypeface(App.typeFaceAvenirLight);
            txtCountValue.setTypeface(App.typeFaceAvenirLight);
            btnPray = v.findViewById(R.id.btnPrayer);
            btnShare = v.findViewById(R.id.btnShare);
            btnPray.setTypeface(App.typeFaceAvenir, Typeface.BOLD);
            btnShare.setTypeface(App.typeFaceAvenir, Typeface.BOLD);
            // Looks up the card at the holder's current position, so a recycled or moved holder
            // acts on its present card. It then submits a prayer-stat update through WebService. A
            // signed-in user's ID token is fetched first, and without a user the update is sent
            // with a null token.
            btnPray.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // NO_POSITION means the holder is being removed or has not yet been laid out,
                    // so the tap is ignored.
                    if (position != RecyclerView.NO_POSITION && cards.size() > position) {
                        PrayerCard prayerCard = (PrayerCard) cards.get(position);
                        if (prayerCard != null) {
                            final Prayer prayer = prayerCard.getPrayer();
                            // position and prayerCard are captured at tap time. If the list
                            // changes before the web call answers, the result is written to that
                            // old index.
                            WebService webService = new WebService(App.getContext(), new WebServiceListener() {
                                @Override
                                public void onSuccess(Object data) {
                                    Toast.makeText(v.getContext(), R.string.thank_you, Toast.LENGTH_SHORT).show();
                                    // On success, a returned Prayer replaces the card's prayer,
                                    // and the whole list is redrawn either way.
                                    if (data != null && data instanceof Prayer && cards != null && cards.size() > position) {
                                        Prayer prayer = (Prayer) data;
                                        prayerCard.setPrayer(prayer);
                                        cards.set(position, prayerCard);
                                    }
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onError(Object data) {
                                    // Runs only while the list still reaches that index. It clears
                                    // the loading flag on the prayer captured at tap time, so the
                                    // pray button comes back on redraw.
                                    if (cards != null && cards.size() > position) {
                                        Toast.makeText(v.getContext(), R.string.prayer_not_submitted, Toast.LENGTH_SHORT).show();
                                        prayer.setLoading(false);
                                        prayerCard.setPrayer(prayer);
                                        cards.set(position, prayerCard);
                                        notifyDataSetChanged();
                                    }
                                }
                            });
                            FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
                            if (firebaseUser != null) {
                                // Passing false lets Firebase return a cached token instead of
                                // forcing a refresh.
                                firebaseUser.getIdToken(false).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                                    @Override
                                    public void onComplete(@NonNull Task<GetTokenResult> task) {
                                        if (task.isSuccessful()) {
                                            String idToken = task.getResult().getToken();
                                            if (idToken != null) {
                                                // The loading flag is set and the update sent only
                                                // when a token came back. A null token or a failed
                                                // task sends nothing.
                                                prayer.setLoading(true);
                                                webService.updatePrayerStats(idToken, prayer.getId(), true);
                                            }
                                        } else {
                                            // The toast shows the exception's message, or an empty
                                            // string when there is none.
                                            String errorMessage = "";
                                            if (task.getException() != null && task.getException().getMessage() != null) {
                                                errorMessage += task.getException().getMessage();
                                            }
                                            Toast.makeText(v.getContext(), errorMessage, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });

                            } else {
                                prayer.setLoading(true);
                                webService.updatePrayerStats(null, prayer.getId(), true);
                            }
                            // Redraws right away. In the no-user branch, this shows the spinner
                            // set just above.
                            notifyDataSetChanged();
                        }
                    }
                }
            });
            // Shares the request text formatted with the prayer's name, or an empty string when
            // the name is null, and its id.
            btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION && cards.size() > position) {
                        PrayerCard prayerCard = (PrayerCard) cards.get(position);
                        if (prayerCard != null) {
                            Prayer prayer = prayerCard.getPrayer();
                            String text = App.getContext().getString(R.string.just_found_prayer_request_let_make_dua,
                                    prayer.getName() != null ? prayer.getName() : "", prayer.getId());
                            share(text, v.getContext());
                        }
                    }
                }
            });
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), PrayersActivity.class);
                    v.getContext().startActivity(intent);
                }
            });
        }

        /**
         * Sends plain text through the system chooser, titled with the request_a_prayer string.
         */
        private void share(String data, Context context) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, data);
            context.startActivity(Intent.createChooser(sendIntent, App.getContext().getString(R.string.request_a_prayer)));

        }
    }

    /**
     * Shows the day's quote image. Its share button fetches the image again as a bitmap, saves it
     * to a file and shares that file.
     */
    private class ViewHolderDailyQuote extends ViewHolder {
        private QuoteCard quoteCard;
        private ImageView imgQuote;
        private ProgressBar loading;
        private TextView btnShare;
        private TextView btnMore;

        private ViewHolderDailyQuote(View v) {
            super(v);
            // Finds the header views again and sets the title bold. Only the title's boldness
            // differs from what the base constructor set.
            imgIcon = v.findViewById(R.id.imgIcon);
            imgQuote = v.findViewById(R.id.imgQuote);
            loading = v.findViewById(R.id.loading);
            txtTitle = v.findViewById(R.id.txtTitle);
            txtSubTitle = v.findViewById(R.id.txtSubTitle);
            txtTitle.setTypeface(App.typeFaceAvenir, Typeface.BOLD);
            txtSubTitle.setTypeface(App.typeFaceAvenirLight);
            btnShare = v.findViewById(R.id.btnShare);
            btnMore = v.findViewById(R.id.btnMore);
            btnShare.setTypeface(App.typeFaceAvenir, Typeface.BOLD);
            btnMore.setTypeface(App.typeFaceAvenir, Typeface.BOLD);
            // Starts a bitmap load of the same URL used in onBindViewHolder. The file is saved and
            // shared only once target receives the bitmap.
            btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Glide.with(App.getContext()).asBitmap().load(WebService.getMediaUrl("https://s3.amazonaws.com/ojeebu-live/quotes/") + quoteCard.getImageUrl())
                            .into(target);
                }
            });
            btnMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), QuotesActivity.class);
                    v.getContext().startActivity(intent);
                }
            });
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), QuotesActivity.class);
                    v.getContext().startActivity(intent);
                }
            });
        }

        /**
         * Receives the quote bitmap loaded by the share button, saves it under the quote's image
         * name in the backgrounds folder, and, once it is written, opens a share sheet for it. The
         * card is looked up again by the holder's current position when the bitmap arrives.
         */
        private CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (resource != null) {
                    if (cards != null && getAdapterPosition() != RecyclerView.NO_POSITION && cards.size() > getAdapterPosition()) {
                        QuoteCard quoteCard = (QuoteCard) cards.get(getAdapterPosition());
                        if (quoteCard != null) {
                            // The file path is the backgrounds folder plus the quote's image name,
                            // so sharing the same quote twice writes the same file. The share
                            // sheet opens only when saveImage reports success.
                            String imageName = Util.getBackgroundsPath() + quoteCard.getImageUrl();
                            if (com.belnerio.holyquranlite.watermark.util.Util.saveImage(imageName, resource)) {
                                shareImage(imageName, itemView.getContext());
                            }
                        }
                    }
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        };

        /**
         * Wraps the file in a content URI from the app's FileProvider, whose authority is the
         * package name plus ".provider" and must match the provider declared for the app. The
         * read-permission flag lets the receiving app open the URI. getUriForFile throws
         * IllegalArgumentException for a file outside the provider's configured paths.
         */
        private void shareImage(String imageFileName, Context context) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("image/jpeg");
            Uri uri = FileProvider.getUriForFile(App.getContext(), App.getContext().getApplicationContext().getPackageName() + ".provider", new File(imageFileName));
            sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(Intent.createChooser(sendIntent, "Share Product via:"));
        }
    }

    /**
     * Shows a sawab request with its zikar, target and progress. It lets the user read the zikar
     * towards the target or share the request.
     */
    private class ViewHolderSawab extends ViewHolder {
        private ImageView imgZikar;
        private TextView txtZikar;
        private TextView txtZikarValue;
        private TextView txtTarget;
        private TextView txtTargetValue;
        private TextView txtText;
        private TextView txtCount;
        private TextView txtCountValue;
        private TextView txtUsers;
        private TextView txtUserValue;
        private TextView btnPray;
        private TextView btnShare;
        private Sawab sawab;

        private ViewHolderSawab(View v) {
            super(v);
            imgFlag.setVisibility(View.VISIBLE);
            imgZikar = v.findViewById(R.id.imgZikar);
            txtZikar = v.findViewById(R.id.txtZikar);
            txtZikarValue = v.findViewById(R.id.txtZikarValue);
            txtTarget = v.findViewById(R.id.txtTarget);
            txtTargetValue = v.findViewById(R.id.txtTargetValue);
            txtText = v.findViewById(R.id.txtText);
            txtCount = v.findViewById(R.id.txtCount);
            txtCountValue = v.findViewById(R.id.txtCountValue);
            txtUsers = v.findViewById(R.id.txtUsers);
            txtUserValue = v.findViewById(R.id.txtUserValue);
            txtText.setTextColor(Color.BLACK);
            txtText.setTypeface(App.typeFaceAvenir);
            txtUserValue.setTypeface(App.typeFaceAvenirLight);
            txtCountValue.setTypeface(App.typeFaceAvenirLight);
            btnPray = v.findViewById(R.id.btnPrayer);
            btnShare = v.findViewById(R.id.btnShare);
            btnPray.setTypeface(App.typeFaceAvenir, Typeface.BOLD);
            btnShare.setTypeface(App.typeFaceAvenir, Typeface.BOLD);
            txtTarget.setTypeface(App.typeFaceAvenirLight);
            txtZikar.setTypeface(App.typeFaceAvenirLight);
            txtUsers.setTypeface(App.typeFaceAvenirLight);
            txtCount.setTypeface(App.typeFaceAvenirLight);
            txtTargetValue.setTypeface(App.typeFaceAvenir);
            txtZikarValue.setTypeface(App.typeFaceAvenir);
            txtUserValue.setTypeface(App.typeFaceAvenir);
            txtCountValue.setTypeface(App.typeFaceAvenir);
            txtText.setTypeface(App.typeFaceAvenir);
            // Opens the zikar reader only while the target exceeds the current count. For example,
            // target 100 with count 100 shows the target-achieved toast instead. The Sawab travels
            // as an intent extra, so it must be Parcelable or Serializable.
            btnPray.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sawab.getTargetValue() > sawab.getCountValue()) {
                        Intent intent = new Intent(v.getContext(), ReadZikarActivity.class);
                        intent.putExtra("data", sawab);
                        v.getContext().startActivity(intent);
                    } else {
                        Toast.makeText(v.getContext(), R.string.target_achieved_join_another, Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Formats the request text with the name, or an empty string when it is null, and the
            // sawab id, then shares it.
            btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String text = App.getContext().getString(R.string.just_found_sawab_request_lets_join,
                            sawab.getName() != null ? sawab.getName() : "", sawab.getId());
                    Util.share(App.getContext().getString(R.string.esal_e_sawab_request), text, v.getContext());
                }
            });
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), SawabActivity.class);
                    v.getContext().startActivity(intent);
                }
            });
        }
    }

    /**
     * Shows the days left until an event, or a message once the day count reaches zero.
     */
    private class ViewHolderCountDown extends ViewHolder {
        private TextView txtEventName;
        private TextView txtDaysToGo;
        private TextView txtDate;
        private TextView txtMessage;
        private TextView btnShare;

        private ViewHolderCountDown(View v) {
            super(v);
            txtDate = v.findViewById(R.id.txtDate);
            txtDaysToGo = v.findViewById(R.id.txtDaysToGo);
            txtEventName = v.findViewById(R.id.txtEventName);
            txtMessage = v.findViewById(R.id.txtMessage);
            txtEventName.setTypeface(App.typeFaceAvenir);
            txtDaysToGo.setTypeface(App.typeFaceAvenir);
            txtMessage.setTypeface(App.typeFaceAvenir);
            txtDate.setTypeface(App.typeFaceAvenirLight);
            txtDate.setTextColor(v.getContext().getResources().getColor(R.color.colorWhite));
            txtDaysToGo.setTextColor(v.getContext().getResources().getColor(R.color.colorWhite));
            txtEventName.setTextColor(v.getContext().getResources().getColor(R.color.colorWhite));
            txtMessage.setTextColor(v.getContext().getResources().getColor(R.color.colorWhite));
            btnShare = v.findViewById(R.id.btnShare);
            btnShare.setTypeface(App.typeFaceAvenir, Typeface.BOLD);
            // Reads the card again by position. Positive days share a fixed Ramadan text with the
            // count, for example "12 days left in Ramadan...". Zero or fewer open the messages
            // screen, matching the send label set in bind. Without a valid position the tap does
            // nothing.
            btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cards != null && getAdapterPosition() != RecyclerView.NO_POSITION && cards.size() > getAdapterPosition()) {
                        CountDownCard countDownCard = (CountDownCard) cards.get(getAdapterPosition());
                        if (countDownCard != null && countDownCard.getDaysToGo() > 0) {
                            String text = countDownCard.getDaysToGo() + " days left in Ramadan. May Allah make us from amongst those who will be" +
                                    " forgiven this Ramadan.";
                            Util.share("Ramadan", text + " https://play.google.com/store/apps/details?id=com.belnerio.holyquranlite", v.getContext());
                        } else {
                            Intent intent = new Intent(v.getContext(), MessagesActivity.class);
                            v.getContext().startActivity(intent);
                        }
                    }
                }
            });
            // An empty listener, so taps on the card body are consumed with no action.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    /**
     * Holds the NativeAdView and the asset views that onBindViewHolder fills and registers for a
     * loaded native ad.
     */
    private class ViewHolderNativeAdFB extends ViewHolder {
        private View root;
        private NativeAdView nativeAdView;
        private AdChoicesView ad_choices_container;
        private TextView native_ad_social_context;
        private TextView native_ad_body;
        private MediaView native_ad_media;
        private TextView txtAdvertiser;
        private RatingBar ratingBar;
        private ImageView imageView;
        private Button btnAction;
        private TextView btnRemoveAds;
        private NativeAd nativeAd;

        private ViewHolderNativeAdFB(View v) {
            super(v);
            root = v.findViewById(R.id.root);
            nativeAdView = v.findViewById(R.id.nativeAdView);
            ad_choices_container = v.findViewById(R.id.ad_choices_container);
            native_ad_social_context = v.findViewById(R.id.native_ad_social_context);
            native_ad_body = v.findViewById(R.id.native_ad_body);
            native_ad_media = v.findViewById(R.id.native_ad_media);
            txtAdvertiser = v.findViewById(R.id.txtAdvertiser);
            ratingBar = v.findViewById(R.id.ratingBar);
            imageView = v.findViewById(R.id.image);
            btnAction = v.findViewById(R.id.btnAction);
            btnRemoveAds = v.findViewById(R.id.btnRemoveAds);
            btnAction.setTypeface(App.typeFaceAvenir, Typeface.BOLD);
            btnRemoveAds.setTypeface(App.typeFaceAvenir, Typeface.BOLD);
            // The remove-ads button opens the purchase screen.
            btnRemoveAds.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), PurchaseActivity.class);
                    v.getContext().startActivity(intent);
                }
            });
        }
    }

    /**
     * A fixed card whose button shares the app-recommendation string. onBindViewHolder tints its
     * logo with the app colour.
     */
    private class ViewHolderShareApp extends ViewHolder {
        private ImageView imgLogo;
        private TextView txtMessage;
        private TextView txtReference;
        private TextView btnShare;

        private ViewHolderShareApp(View v) {
            super(v);
            imgLogo = v.findViewById(R.id.imgLogo);
            txtMessage = v.findViewById(R.id.txtMessage);
            txtReference = v.findViewById(R.id.txtReference);
            btnShare = v.findViewById(R.id.btnShare);
            txtMessage.setTypeface(App.typeFaceAvenir);
            txtReference.setTypeface(App.typeFaceAvenir);
            btnShare.setTypeface(App.typeFaceAvenir, Typeface.BOLD);
            btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String content = App.getContext().getString(R.string.get_best_app_for_muslim_ummah);
                    Util.share(App.getContext().getString(R.string.download_ojeebu), content, v.getContext());
                }
            });
        }
    }

    /**
     * A fixed card whose button opens the nearby-mosques screen. onBindViewHolder tints its logo
     * with the app colour.
     */
    private class ViewHolderJummah extends ViewHolder {
        private ImageView imgLogo;
        private TextView txtMessage;
        private TextView txtReference;
        private TextView btnFindMosque;

        private ViewHolderJummah(View v) {
            super(v);
            imgLogo = v.findViewById(R.id.imgLogo);
            txtMessage = v.findViewById(R.id.txtMessage);
            txtReference = v.findViewById(R.id.txtReference);
            btnFindMosque = v.findViewById(R.id.btnFindMosque);
            txtMessage.setTypeface(App.typeFaceAvenir);
            txtReference.setTypeface(App.typeFaceAvenir);
            btnFindMosque.setTypeface(App.typeFaceAvenir, Typeface.BOLD);
            btnFindMosque.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), MosquesActivity.class);
                    v.getContext().startActivity(intent);
                }
            });
        }
    }

    /**
     * Same structure as the daily-verse holder, sharing under the rabbana_from_quran heading and
     * using the same rule to pick the translation.
     */
    private class ViewHolderRabbana extends ViewHolder {
        private Verse verse;
        private TextView txtArabic;
        private TextView txtTranslation1;
        private TextView txtTranslation2;
        private TextView txtTranslationName1;
        private TextView txtTranslationName2;
        private TextView btnShare;
        private TextView btnRead;

        private ViewHolderRabbana(View v) {
            super(v);
            txtArabic = v.findViewById(R.id.txtArabic);
            txtTranslation1 = v.findViewById(R.id.txtTranslation1);
            txtTranslation2 = v.findViewById(R.id.txtTranslation2);
            txtTranslationName1 = v.findViewById(R.id.txtTranslationName1);
            txtTranslationName2 = v.findViewById(R.id.txtTranslationName2);
            txtTranslation1.setTypeface(App.typeFaceAvenir);
            txtTranslation2.setTypeface(App.typeFaceAvenir);
            txtTranslationName1.setTypeface(App.typeFaceAvenirLight);
            txtTranslationName2.setTypeface(App.typeFaceAvenirLight);
            btnShare = v.findViewById(R.id.btnShare);
            btnRead = v.findViewById(R.id.btnRead);
            btnShare.setTypeface(App.typeFaceAvenir, Typeface.BOLD);
            btnRead.setTypeface(App.typeFaceAvenir, Typeface.BOLD);
            btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String text = App.getContext().getString(R.string.rabbana_from_quran) + "\n\n";
                    text += txtArabic.getText().toString() + "\n\n";
                    int translationIndex1 = PreferenceUtil.getSelectedTranslation();
                    int translationIndex2 = PreferenceUtil.getSelectedTranslation2();
                    if (translationIndex1 == 1 || translationIndex1 == 8) {
                        if (translationIndex2 != 1 && translationIndex2 != 8) {
                            text += txtTranslation2.getText().toString() + "\n\n";
                        }
                    } else {
                        text += txtTranslation1.getText().toString() + "\n\n";
                    }
                    text += txtSubTitle.getText().toString() + "\n\n";
                    text += "https://play.google.com/store/apps/details?id=com.belnerio.holyquranlite";
                    Util.share(App.getContext().getString(R.string.rabbana), text, v.getContext());
                }
            });
            btnRead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (verse != null) {
                        Intent intent = new Intent(v.getContext(), SurahActivity.class);
                        intent.putExtra("EXTRA_SURAH_ID", verse.getSurahId());
                        intent.putExtra("EXTRA_VERSE_NO", verse.getVerseNo());
                        v.getContext().startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * A prompt to rate the app in the store, with its logo tinted on bind.
     */
    private class ViewHolderRating extends ViewHolder {
        private ImageView imgLogo;
        private TextView txtMessage;
        private TextView btnRate;

        private ViewHolderRating(View v) {
            super(v);
            imgLogo = v.findViewById(R.id.imgLogo);
            txtMessage = v.findViewById(R.id.txtMessage);
            btnRate = v.findViewById(R.id.btnRate);
            txtMessage.setTypeface(App.typeFaceAvenir);
            btnRate.setTypeface(App.typeFaceAvenir, Typeface.BOLD);
            // The show-rate preference is cleared before startActivity, so it stays cleared even
            // if no app can open the market URI and the launch fails.
            btnRate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.belnerio.holyquranlite"));
                    PreferenceUtil.setShowRate(false);
                    v.getContext().startActivity(intent);
                }
            });
        }
    }

    /**
     * Shows a name image over a background, laid out the same way as the message card but without
     * a colour tint. It can also play a sound asset chosen from the image's file name.
     */
    private class ViewHolderAsmaUlHusna extends ViewHolder {
        private ImageView imgBg;
        private ImageView imgMessage;
        private TextView btnSend;
        private TextView btnCreate;
        private AsmaUlHusnaCard card;
        private Bitmap bitmapBg;
        private Bitmap bitmapMessage;
        private final int ZOOM_MARGIN = 20;
        /**
         * Unlike the message holder's target, this one sets the bitmap without a null check and
         * invalidates the view. It then tries the layout, which still waits for both bitmaps.
         */
        private final CustomTarget<Bitmap> targetBg = new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                bitmapBg = resource;
                imgBg.setImageBitmap(bitmapBg);
                imgBg.invalidate();
                applyTransformations();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        };

        private final CustomTarget<Bitmap> targetMessage = new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                bitmapMessage = resource;
                if (bitmapMessage != null)
                    imgMessage.setImageBitmap(bitmapMessage);
                applyTransformations();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        };

        private ViewHolderAsmaUlHusna(View v) {
            super(v);
            imgBg = v.findViewById(R.id.imgBg);
            imgMessage = v.findViewById(R.id.imgMessage);
            btnSend = v.findViewById(R.id.btnSend);
            btnCreate = v.findViewById(R.id.btnCreate);
            btnSend.setTypeface(App.typeFaceAvenir, Typeface.BOLD);
            btnCreate.setTypeface(App.typeFaceAvenir, Typeface.BOLD);
            btnSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the watermark screen with both URLs but, unlike the message card,
                    // passes no colour extra.
                    if (card != null && card.getAsmaUlHusna() != null) {
                        Intent intent = new Intent(v.getContext(), WatermarkActivity.class);
                        intent.putExtra("backgroundUrl", card.getAsmaUlHusna().getBackground());
                        intent.putExtra("messageUrl", card.getAsmaUlHusna().getUrl());

                        v.getContext().startActivity(intent);
                    }
                }
            });
            // Derives the sound from the image URL's file name, taking the part after the first
            // four characters up to the first dot. For a hypothetical "xxxx12.png" the number is
            // 12, which gives the sound asset with index 11. A name that is too short, has no dot
            // or has non-digits there throws, and the catch prints the exception and plays
            // nothing.
            btnCreate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (card != null && card.getAsmaUlHusna() != null) {
                        String data = card.getAsmaUlHusna().getUrl();
                        if (data != null) {
                            try {
                                int index = data.lastIndexOf("/");
                                int dot = data.lastIndexOf(".");
                                String name = data.substring(index + 1);
                                String number = name.substring(4, name.indexOf("."));
                                int index2 = Integer.parseInt(number);
                                // Sound assets are numbered from zero
                                String soundName = "asma/sound" + (index2 - 1) + ".amr";
                                play(soundName);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }
            });
            // An empty listener, so taps on the card body are consumed with no action.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        /**
         * Uses the same scaling as the message holder: baseScale from the screen's shorter side, a
         * fit via getMaxZoom, then 90% of it, centred horizontally and placed 50 px down. The zoom
         * and scale fields it writes are declared further down in the class.
         */
        private void applyTransformations() {

            if (bitmapBg != null && bitmapMessage != null) {
                if (App.getHeight() > App.getWidth())
                    baseScale = (float) App.getWidth() / (float) bitmapBg.getWidth();
                else
                    baseScale = (float) App.getHeight() / (float) bitmapBg.getHeight();

                int screenWidth = bitmapMessage.getWidth();
                int screenHeight = bitmapMessage.getHeight();

                int width = (int) ((bitmapBg.getWidth() - ZOOM_MARGIN) * baseScale);
                int height = (int) ((bitmapBg.getHeight() - ZOOM_MARGIN) * baseScale);
                MAX_ZOOM = getMaxZoom(width, height, screenWidth, screenHeight);
                MIN_ZOOM = MAX_ZOOM * 0.8f;

                float MAX_POINT = MAX_ZOOM * 0.9f;
                float horizontalSpace = (App.getWidth() - ((float) screenWidth * MAX_POINT)) / 2;
                Matrix savedMatrix = new Matrix();
                savedMatrix.postScale(MAX_POINT, MAX_POINT, 0, 0);
                savedMatrix.postTranslate(horizontalSpace, 50);
                imgMessage.setImageMatrix(savedMatrix);
                draw();
            }
        }

        /**
         * Starting zoom values, overwritten once both bitmaps have loaded.
         */
        private float MIN_ZOOM = .1f;
        private float MAX_ZOOM = 2f;
        float baseScale = 1;
        private int colorFont = R.color.colorDeepOrange900;
        private int colorStroke = R.color.colorBlueGrey100;
        private int colorShadow = R.color.colorBlueGrey900;

        /**
         * Replaces the name image with a square bitmap the screen's width on each side, with the
         * image drawn untinted at its top-left.
         */
        private void draw() {
            Bitmap bitmap = addShadow(bitmapMessage, App.getWidth(), App.getWidth(), 5, 10.0f, 5.0f);
            imgMessage.setImageBitmap(bitmap);
            imgMessage.invalidate();
        }

        /**
         * Draws bm at the origin of a new transparent bitmap of the given size. No colour filter
         * is ever set on paintTop here, so the image keeps its own colours.
         */
        public Bitmap addShadow(Bitmap bm, int dstHeight, int dstWidth, int color,
                                float size, float dx) {
            Bitmap mask = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(mask);
            canvas.drawBitmap(bm, new Matrix(), paintTop);
            return mask;
        }

        /**
         * Same longest-side ratio as in the message holder: the background's longer side divided
         * by the image's longer side.
         */
        private float getMaxZoom(int width, int height, int screenWidth, int screenHeight) {
            if (width > height) {// horizontal
                if (screenWidth > screenHeight) {
                    return width / ((float) screenWidth);
                } else {
                    return width / ((float) screenHeight);
                }
            } else {// vertical
                if (screenWidth > screenHeight) {
                    return height / ((float) screenWidth);
                } else {
                    return height / ((float) screenHeight);
                }
            }
        }

        private Paint paintTop = new Paint();

        /**
         * One player per holder. It is null until the first play and set back to null after each
         * clip completes.
         */
        private MediaPlayer mediaPlayer = null;

        /**
         * Reuses the holder's player. A player still playing is stopped, released and replaced, so
         * a new tap cuts off the current clip. After a clip ends, the completion listener releases
         * the player and clears the field, so the next call creates a fresh one. Any failure is
         * caught and printed.
         */
        public void play(String fileName) {

            try {
                if (mediaPlayer == null)
                    mediaPlayer = new MediaPlayer();

                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = new MediaPlayer();
                }

                // openFd works only for assets stored uncompressed in the package. Otherwise it
                // throws, and the catch below handles it.
                AssetFileDescriptor fileDescriptor = App.getContext().getAssets().openFd(fileName);
                mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                // The descriptor is closed right after setDataSource returns, since the player
                // keeps its own reference to the data.
                fileDescriptor.close();

                // prepare blocks until the asset is ready, on the calling thread.
                mediaPlayer.prepare();
                mediaPlayer.setVolume(1f, 1f);
                mediaPlayer.setLooping(false);
                mediaPlayer.start();

                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer player) {
                        player.release();
                        mediaPlayer = null;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows one supplication in Arabic with its English text. It shares both and opens the
     * supplication categories.
     */
    private class ViewHolderSupplication extends ViewHolder {
        private TextView txtArabic;
        private TextView txtTranslation1;
        private TextView txtTranslationName1;
        private TextView txtTranslation2;
        private TextView txtTranslationName2;
        private TextView btnShare;
        private TextView btnRead;

        private ViewHolderSupplication(View v) {
            super(v);
            txtArabic = v.findViewById(R.id.txtArabic);
            txtTranslation1 = v.findViewById(R.id.txtTranslation1);
            txtTranslationName1 = v.findViewById(R.id.txtTranslationName1);
            txtTranslation2 = v.findViewById(R.id.txtTranslation2);
            txtTranslationName2 = v.findViewById(R.id.txtTranslationName2);
            txtTranslation1.setTypeface(App.typeFaceAvenir);
            txtTranslation2.setTypeface(App.typeFaceAvenir);
            txtTranslationName1.setTypeface(App.typeFaceAvenirLight);
            txtTranslationName2.setTypeface(App.typeFaceAvenirLight);
            btnShare = v.findViewById(R.id.btnShare);
            btnRead = v.findViewById(R.id.btnRead);
            btnShare.setTypeface(App.typeFaceAvenir, Typeface.BOLD);
            btnRead.setTypeface(App.typeFaceAvenir, Typeface.BOLD);
            // The heading is the supplications string followed by the subtitle in parentheses when
            // there is one, for example "( Morning )". The displayed Arabic is reshaped again
            // before being added, then the English text and the store link follow.
            btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String supplicationName = null;
                    if (txtSubTitle != null && txtSubTitle.getText() != null) {
                        supplicationName = txtSubTitle.getText().toString();
                    }
                    String text = App.getContext().getString(R.string.supplications) + " " +
                            (supplicationName != null ? "( " + supplicationName + " )" : "") +
                            "\n" + "\n";
                    text += ArabicUtilities.reshapeSentenceNoSpace(txtArabic.getText().toString()) + "\n" + "\n";
                    text += txtTranslation1.getText().toString() + "\n" + "\n";
                    text += "https://play.google.com/store/apps/details?id=com.belnerio.holyquranlite";
                    Util.share(App.getContext().getString(R.string.supplications), text, v.getContext());
                }
            });
            // Opens the supplication category list rather than this particular supplication.
            btnRead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), SupplicationCategoryActivity.class);
                    v.getContext().startActivity(intent);
                }
            });
        }
    }
}
