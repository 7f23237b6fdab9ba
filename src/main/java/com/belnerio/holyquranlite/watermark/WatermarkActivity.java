/*
 * Lets the user lay a downloaded message image over a downloaded background, then move it,
 * pinch-scale it, tint it, fade it and give it a drop shadow, before saving the combination and
 * sharing it. onCreate reads the URLs and colour from the intent, binds views and listeners, and
 * starts two Glide loads. Each load's target stores its bitmap and calls applyTransformations,
 * which acts only once both bitmaps exist and sets the top image's starting scale and position in
 * the shared matrix. Touches on the top view edit that matrix within limits from calculateLimits
 * and the zoom bounds; colour pickers and seek bars store settings and call draw, which rebuilds
 * the shown top bitmap through addShadow. The send menu item runs SaveTask, which reads view
 * matrices on the UI thread, composes the output off it through Util.saveImage, and then opens a
 * share chooser.
 */
package com.belnerio.holyquranlite.watermark;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.BaseActivity;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.util.PreferenceUtil;
import com.belnerio.holyquranlite.watermark.adapters.ColorsAdapter;
import com.belnerio.holyquranlite.watermark.util.Util;

import java.io.File;

public class WatermarkActivity extends BaseActivity implements View.OnTouchListener, ColorsAdapter.OnColorChangedListener {

    private static final String TAG = "WatermarkActivity";

    /**
     * Intent extra keys read in onCreate; the colour extra must be a string that Color.parseColor
     * accepts, such as "#FF0000".
     */
    public static final String EXTRA_BACKGROUND_URL = "backgroundUrl";
    public static final String EXTRA_MESSAGE_URL = "messageUrl";
    public static final String EXTRA_TEXT = "text";
    public static final String EXTRA_COLOR = "color";
    private String backgroundUrl;
    private String messageUrl;
    private String text;
    /**
     * Local file path under the backgrounds folder where the loaded background bitmap is written;
     * SaveTask later decodes only its bounds to pick a sample size.
     */
    private String backgroundPath;
    private String messagePath;
    /**
     * Last path segment of the URL from the most recent downloadImage call; SaveTask may append
     * the preference postfix to it and uses it as the output file name.
     */
    private String imageName = null;
    /**
     * Decode sample size for the saved background, computed in SaveTask.onPreExecute from the file
     * bounds and the size of the base view.
     */
    private int sampleSize = 1;
    private int screenHeight;
    private int screenWidth;
    /**
     * Current opacity of the top view, 0 to 255, never below ALPhA_LIMIT once the seek bar
     * listener has run.
     */
    private int alpha;
    private CheckBox chkEnableStroke, chkEnableShadow;
    private TextView txtTargetPath, txtPath, txtResolution, txtRadius, txtXoffset, txtYoffset, txtWidth;

    private SeekBar seekOffsetX, seekOffsetY, seekStrokeWidth, seekShadowRadius;
    private ImageView imgBase, imgTop, btnTransform, btnStroke, btnShadow;
    private RecyclerView recColor, recColorStroke, recColorShadow;
    private View panelTransform;
    private View panelStroke;
    private View panelShadow;
    // These matrices will be used to scale points of the image
    private Matrix matrix = new Matrix();
    /**
     * Snapshot of matrix taken when a gesture starts; each move resets matrix to it first, so drag
     * and pinch amounts are totals from the gesture start rather than per-event steps.
     */
    private Matrix savedMatrix = new Matrix();
    /**
     * Image matrix of the base view, refreshed by calculateLimits and SaveTask and passed to
     * Util.saveImage so the output matches the screen placement.
     */
    private Matrix baseMatrix = new Matrix();
    // Touch modes
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    /**
     * Static, so the current gesture state is shared by every instance of this activity rather
     * than held per instance.
     */
    private static int mode = NONE;
    // Some variables we require writing expressions
    private PointF start = new PointF();
    private PointF mid = new PointF();
    /**
     * Finger spacing when the pinch began; each pinch move divides the new spacing by this value
     * to get the scale factor.
     */
    private float oldDist;
    private float[] lastEvent;
    /**
     * Zoom limits, recomputed once both images are loaded
     */
    private float MIN_ZOOM = .1f;
    private float MAX_ZOOM = 2.0f;
    /**
     * Margin in pixels kept around the top image
     */
    private final int ZOOM_MARGIN = 20;
    private ColorsAdapter colorsAdapter;

    /**
     * Scale of the matrix at the start of the current pinch, read from the matrix after it is
     * reset to savedMatrix.
     */
    private float currentScale = 1.0f;
    /**
     * Offsets of the bitmap inside the base view from Util.getBitmapOffset, taken on the UI thread
     * before saving.
     */
    int offsets[] = null;
    private Bitmap bmpBase;
    private Bitmap bmpTop;
    private SeekBar seekAlpha;
    /**
     * Lowest opacity the alpha seek bar may set; any progress at or below 50 is stored as 50.
     */
    private final int ALPhA_LIMIT = 50;
    private int size;
    private TextView txtEnableStroke, txtEnableShadow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme();
        title = getString(R.string.messages);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watermark);

        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra(EXTRA_BACKGROUND_URL)) {
                backgroundUrl = intent.getStringExtra(EXTRA_BACKGROUND_URL);
            }
            if (intent.hasExtra(EXTRA_MESSAGE_URL)) {
                messageUrl = intent.getStringExtra(EXTRA_MESSAGE_URL);
            }
            if (intent.hasExtra(EXTRA_COLOR)) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so a malformed extra stops onCreate here.
                color = Color.parseColor(intent.getStringExtra(EXTRA_COLOR));
            }
            if (intent.hasExtra(EXTRA_TEXT)) {
                text = intent.getStringExtra(EXTRA_TEXT);
            }
        }
        // Screen size in pixels; applyTransformations uses it to fit the background to the
        // screen's shorter side and to centre the top image.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;

        // Must run before the listeners below, since they are attached to the views that prepareUI
        // looks up.
        prepareUI();

        panelTransform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        panelStroke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        panelShadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The transform panel is shown at start, overriding the GONE set at the end of prepareUI.
        panelTransform.setVisibility(View.VISIBLE);
        btnTransform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                panelTransform.setVisibility(View.VISIBLE);
                panelStroke.setVisibility(View.GONE);
                panelShadow.setVisibility(View.GONE);
            }
        });
        // The stroke button toggles its panel; on opening, the checkbox is reloaded from
        // preferences so the visible controls match the stored setting.
        btnStroke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (panelStroke.getVisibility() == View.VISIBLE) {
                    panelStroke.setVisibility(View.GONE);
                } else {
                    chkEnableStroke.setChecked(PreferenceUtil.getEnableStroke());
                    showHideStrokeControls(chkEnableStroke.isChecked());
                    panelStroke.setVisibility(View.VISIBLE);
                }
                panelTransform.setVisibility(View.GONE);
                panelShadow.setVisibility(View.GONE);
            }
        });
        // Unlike the stroke button, the shadow button always shows its panel and never toggles it
        // closed.
        btnShadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chkEnableShadow.setChecked(PreferenceUtil.getEnableShadow());
                showHideShadowControls(chkEnableShadow.isChecked());
                panelShadow.setVisibility(View.VISIBLE);
                panelTransform.setVisibility(View.GONE);
                panelStroke.setVisibility(View.GONE);
            }
        });

        chkEnableStroke.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The stroke setting is stored before the controls update, so it is already saved
                // when the panel is next opened.
                PreferenceUtil.saveEnableStroke(isChecked);
                showHideStrokeControls(isChecked);
                imgTop.invalidate();
            }
        });

        seekAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Floors the opacity at ALPhA_LIMIT: a progress of 30 is applied and saved as 50,
                // while 120 stays 120.
                if (i <= ALPhA_LIMIT) {
                    i = ALPhA_LIMIT;
                }
                alpha = i;
                imgTop.setImageAlpha(alpha);
                PreferenceUtil.saveAlpha(alpha);
                imgTop.invalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        chkEnableShadow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceUtil.saveEnableShadow(isChecked);
                showHideShadowControls(isChecked);
                // Each setProgress call changes the progress, which reruns the alpha listener and
                // reapplies the opacity; the second call reads alpha after the first listener has
                // updated it, so with alpha at 200 the first call sets 201 and the second sets 200
                // again.
                seekAlpha.setProgress(alpha + 1);
                seekAlpha.setProgress(alpha - 1);
                draw();
            }
        });

        seekStrokeWidth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                PreferenceUtil.saveStrokeWidth(i);
                imgTop.invalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        size = PreferenceUtil.getFontSize();

        // Shadow radius and offsets are stored in preferences and the top image is rebuilt through
        // draw on every change.
        seekShadowRadius.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                PreferenceUtil.saveShadowRadius(i);
                draw();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekOffsetX.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                PreferenceUtil.saveXOffset(i);
                draw();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekOffsetY.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                PreferenceUtil.saveYOffset(i);
                draw();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Three horizontal colour pickers are built the same way; the number passed to each
        // ColorsAdapter is the type that onColorChanged uses to route a pick to the text, stroke
        // or shadow colour.
        recColor.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recColor.setLayoutManager(layoutManager);

        colorsAdapter = new ColorsAdapter(1);
        recColor.setAdapter(colorsAdapter);
        colorsAdapter.setColorChangedListener(this);

        recColorStroke.setHasFixedSize(true);
        LinearLayoutManager layoutManagerStroke = new LinearLayoutManager(this);
        layoutManagerStroke.setOrientation(LinearLayoutManager.HORIZONTAL);
        recColorStroke.setLayoutManager(layoutManagerStroke);

        ColorsAdapter colorsAdapterStroke = new ColorsAdapter(2);
        recColorStroke.setAdapter(colorsAdapterStroke);
        colorsAdapterStroke.setColorChangedListener(this);

        recColorShadow.setHasFixedSize(true);
        LinearLayoutManager layoutManagerShadow = new LinearLayoutManager(this);
        layoutManagerShadow.setOrientation(LinearLayoutManager.HORIZONTAL);
        recColorShadow.setLayoutManager(layoutManagerShadow);

        ColorsAdapter colorsAdapterShadow = new ColorsAdapter(3);
        recColorShadow.setAdapter(colorsAdapterShadow);
        colorsAdapterShadow.setColorChangedListener(this);

        // The loads start only after every view and listener exists, because their targets write
        // into imgBase and imgTop and call applyTransformations.
        downloadImage(backgroundUrl, true);
        downloadImage(messageUrl, false);
    }

    /**
     * Binds the views and restores seek bar positions from preferences; no listeners are attached
     * yet, so these setProgress calls neither save values back nor redraw.
     */
    private void prepareUI() {
        btnTransform = findViewById(R.id.btnTransform);
        btnStroke = findViewById(R.id.btnStroke);
        btnShadow = findViewById(R.id.btnShadow);
        chkEnableShadow = findViewById(R.id.chkEnableShadow);
        chkEnableStroke = findViewById(R.id.chkEnableStroke);
        chkEnableShadow.setTypeface(App.typeFaceAvenir);
        seekOffsetX = findViewById(R.id.seekOffsetX);
        seekOffsetY = findViewById(R.id.seekOffsetY);

        seekStrokeWidth = findViewById(R.id.seekWidth);
        seekShadowRadius = findViewById(R.id.seekRadius);

        txtRadius = findViewById(R.id.txtShadowRadius);
        txtXoffset = findViewById(R.id.txtShadowOffsetX);
        txtYoffset = findViewById(R.id.txtShadowOffsetY);
        txtWidth = findViewById(R.id.txtStrokeWidth);

        panelTransform = findViewById(R.id.panelTransform);
        panelStroke = findViewById(R.id.panelStroke);
        panelShadow = findViewById(R.id.panelShadow);

        imgBase = findViewById(R.id.imgBase);
        imgTop = findViewById(R.id.imgTop);
        imgTop.setOnTouchListener(this);
        seekAlpha = findViewById(R.id.seekAlpha);
        TextView txtAlpha = findViewById(R.id.txtAlpha);
        txtAlpha.setTypeface(App.typeFaceAvenir);
        seekStrokeWidth.setProgress(PreferenceUtil.getStrokeWidth());
        seekShadowRadius.setProgress(PreferenceUtil.getShadowRadius());
        seekOffsetX.setProgress(PreferenceUtil.getXOffset());
        seekOffsetY.setProgress(PreferenceUtil.getYOffset());

        // Opacity is reset to fully opaque on every creation and saved, replacing whatever value
        // was stored before.
        alpha = 255;
        PreferenceUtil.saveAlpha(alpha);
        seekAlpha.setProgress(alpha);

        recColor = findViewById(R.id.recColor);
        recColorStroke = findViewById(R.id.recColorStroke);
        recColorShadow = findViewById(R.id.recColorShadow);

        // All three panels start hidden; onCreate then shows the transform panel.
        panelStroke.setVisibility(View.GONE);
        panelTransform.setVisibility(View.GONE);
        panelShadow.setVisibility(View.GONE);
    }

    /**
     * Sets the starting scale and position of the top image once both bitmaps are loaded; each
     * Glide target calls this, and only the call after the second load finds both bitmaps present.
     */
    private void applyTransformations() {
        if (bmpBase != null && bmpTop != null) {
            float ratio;
            // Fits the background to the screen's shorter side: in portrait the ratio maps the
            // bitmap width to the screen width, in landscape its height to the screen height.
            if (screenHeight > screenWidth) {
                ratio = (float) screenWidth / bmpBase.getWidth();
            } else {
                ratio = (float) screenHeight / bmpBase.getHeight();
            }
            int wrapperWidth = bmpTop.getWidth(), wrapperHeight = bmpTop.getHeight();

            // Example: a 1080x1920 portrait screen and a 2160x1440 background give ratio 0.5 and
            // an area of 1070x710; a 500x200 top image then gives MAX_ZOOM 1070/500 = 2.14.
            MAX_ZOOM = getMaxZoom((int) ((bmpBase.getWidth() - ZOOM_MARGIN) * ratio),
                    (int) ((bmpBase.getHeight() - ZOOM_MARGIN) * ratio),
                    wrapperWidth,
                    wrapperHeight);

            // The pinch can shrink the top image only to 80% of the largest scale, so with
            // MAX_ZOOM 2.14 the floor is about 1.71.
            MIN_ZOOM = MAX_ZOOM * .8f;

            // Starts at 90% of the largest scale, which keeps the top image inside the zoom range;
            // 2.14 gives about 1.93.
            float scale = 0.9f * MAX_ZOOM;

            // Horizontal offset that centres the scaled top image: (1080 - 500 * 1.93) / 2 is
            // about 58.5 pixels.
            float xCordinate = ((screenWidth - (wrapperWidth * scale)) / 2.0f);
            // postScale and postTranslate are applied on top of whatever matrix already holds, and
            // the image is placed 50 pixels from the top.
            matrix.postScale(scale, scale, 0, 0);
            matrix.postTranslate(xCordinate, 50);
            imgTop.setImageMatrix(matrix);
            draw();
        }
    }

    /**
     * Rebuilds the shown top bitmap from the original bmpTop with the current tint and shadow;
     * bmpTop itself is left unchanged, so repeated redraws never stack effects.
     */
    private void draw() {
        if (bmpTop != null) {
            // Output is the same size as bmpTop, with a fixed blur radius of 5 and a shadow offset
            // of 10 by 5 pixels.
            Bitmap b = addShadow(bmpTop, bmpTop.getHeight(), bmpTop.getWidth(), 5, 10, 5);
            imgTop.setImageBitmap(b);
            imgTop.invalidate();
        }
    }

    /**
     * Shared paint for the top bitmap; its colour filter is replaced on each addShadow call.
     */
    private Paint paintTop = new Paint();

    /**
     * Returns a new ARGB bitmap of the given size holding an optional blurred drop shadow and,
     * over it, the source bitmap drawn at its own size with an optional colour tint.
     */
    public Bitmap addShadow(Bitmap bm, int dstHeight, int dstWidth, int blurRadius, float xOffset, float yOffset) {
        Bitmap sizeBitmap = Bitmap.createBitmap(dstWidth, dstHeight,
                Bitmap.Config.ARGB_8888);
        Canvas sizeBitmapCanvas = new Canvas(sizeBitmap);

        // A shadow is drawn when it is enabled in the preferences and a non-zero shadow
        // colour has been picked.
        if (PreferenceUtil.getEnableShadow() && colorShadow != 0) {
            // Single-channel mask that receives the shadow shape before it is blurred and
            // coloured.
            Bitmap mask = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ALPHA_8);
            Matrix scaleToFit = new Matrix();
            RectF src = new RectF(0, 0, bm.getWidth(), bm.getHeight());
            // The source is scaled to fit a box smaller by the offsets so that the shifted copy
            // stays inside the output; a 500x200 source gives a 490x195 box and a centred scale of
            // 0.975.
            RectF dst = new RectF(0, 0, dstWidth - xOffset, dstHeight - yOffset);
            scaleToFit.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
            Matrix dropShadow = new Matrix(scaleToFit);
            dropShadow.postTranslate(xOffset, yOffset);

            Canvas maskCanvas = new Canvas(mask);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(colorShadow);

            // The first draw marks the source silhouette; the second, shifted by the offsets with
            // SRC_OUT, keeps only the parts of the shifted copy that fall outside that silhouette,
            // so the mask is the visible rim of the shadow.
            maskCanvas.drawBitmap(bm, scaleToFit, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
            maskCanvas.drawBitmap(bm, dropShadow, paint);

            // The paint is reset so the SRC_OUT mode does not carry over, then set up to draw the
            // mask blurred in the shadow colour.
            BlurMaskFilter filter = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL);
            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(colorShadow);
            paint.setMaskFilter(filter);
            paint.setFilterBitmap(true);

            // The mask is drawn before the source so the shadow sits underneath; it is recycled
            // once drawn because it is no longer needed.
            sizeBitmapCanvas.drawBitmap(mask, 0, 0, paint);
            mask.recycle();
        }

        // A non-zero text colour tints every non-transparent pixel with SRC_IN while keeping the
        // source's alpha; colour 0 means no tint.
        if (color != 0) {
            PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
            paintTop.setColorFilter(colorFilter);
        } else {
            paintTop.setColorFilter(new ColorFilter());
        }

        // An identity matrix draws the source at its full size from the top-left corner, unlike
        // the shadow, which was scaled to fit the smaller box.
        sizeBitmapCanvas.drawBitmap(bm, new Matrix(), paintTop);

        return sizeBitmap;
    }

    private void showHideStrokeControls(boolean show) {
        if (show) {
            txtWidth.setVisibility(View.VISIBLE);
            seekStrokeWidth.setVisibility(View.VISIBLE);
            recColorStroke.setVisibility(View.VISIBLE);
        } else {
            txtWidth.setVisibility(View.GONE);
            seekStrokeWidth.setVisibility(View.GONE);
            recColorStroke.setVisibility(View.GONE);
        }
    }

    private void showHideShadowControls(boolean show) {
        if (show) {
            txtRadius.setVisibility(View.GONE);
            txtXoffset.setVisibility(View.VISIBLE);
            txtYoffset.setVisibility(View.VISIBLE);
            recColorShadow.setVisibility(View.VISIBLE);
            seekShadowRadius.setVisibility(View.GONE);
            seekOffsetX.setVisibility(View.VISIBLE);
            seekOffsetY.setVisibility(View.VISIBLE);
        } else {
            txtRadius.setVisibility(View.GONE);
            txtXoffset.setVisibility(View.GONE);
            txtYoffset.setVisibility(View.GONE);
            recColorShadow.setVisibility(View.GONE);
            seekShadowRadius.setVisibility(View.GONE);
            seekOffsetX.setVisibility(View.GONE);
            seekOffsetY.setVisibility(View.GONE);
        }
    }

    /**
     * Colours picked in the three pickers; 0 (transparent) is the "none" value that addShadow
     * checks for the text and shadow colours.
     */
    private int color;
    private int colorStroke;
    private int colorShadow;

    @Override
    public void onColorChanged(int color, int type) {
        if (color != -1) {
            switch (type) {
                case 1:  //text color
                    if (color != Color.TRANSPARENT) {
                        this.color = getResources().getColor(color);
                    } else {
                        this.color = color;
                    }
                    break;

                case 2:  //stroke color
                    if (color != Color.TRANSPARENT) {
                        this.colorStroke = getResources().getColor(color);
                    } else {
                        this.colorStroke = color;
                    }
                    break;

                case 3:  //shadow color
                    if (color != Color.TRANSPARENT) {
                        this.colorShadow = getResources().getColor(color);
                    } else {
                        this.colorShadow = color;
                    }
                    break;
            }
            draw();
        }
    }

    /**
     * Shares the saved JPEG through a content URI from FileProvider, or shows a toast naming the
     * path if the file is missing.
     */
    private void shareImage(String path) {
        File shareFile = new File(path);
        if (shareFile.exists()) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/jpeg");
            // The provider authority is the package name plus ".provider", which has to match the
            // FileProvider declared for the app.
            shareIntent.putExtra(Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(
                            App.getContext(),
                            App.getContext().getApplicationContext().getPackageName() + ".provider",
                            new File(path)));

            // The read permission lets the receiving app open the content URI without direct
            // access to the file.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(shareIntent, "Share Product via:"));
        } else {
            Toast.makeText(getApplicationContext(), "File not found " + path, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads the image at the given URL into the base or the top image view
     *
     * @param url         the URL
     * @param isTop       true for the background image, false for the message image
     */
    public void downloadImage(String url, boolean isTop) {
        // The name is the part after the last separator, so ".../images/photo.jpg" gives
        // "photo.jpg"; a null URL keeps the name from an earlier call.
        if (url != null) {
            imageName = url.substring(url.lastIndexOf(File.separator) + 1);
        }

        // Despite its name, isTop true routes the load to the base view's target and false to the
        // top view's target; both paths sit in the backgrounds folder.
        if (isTop) {
            backgroundPath = com.belnerio.holyquranlite.util.Util.getBackgroundsPath() + imageName;
        } else {
            messagePath = com.belnerio.holyquranlite.util.Util.getBackgroundsPath() + imageName;
        }

        // get the bitmap from Glide using asBitmap() and store using target
        Glide
                .with(App.getContext())
                .asBitmap()
                .load(url)
                .into(isTop ? target : targetTopImage);
    }

    // get the image in base imageView
    CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
        @Override
        public void onResourceReady(Bitmap resource,
                                    Transition<? super Bitmap> transition) {
            if (resource != null) {
                // The bitmap is written to backgroundPath first, so SaveTask can later read its
                // bounds from that file.
                Util.saveImage(backgroundPath, resource);

                // applyTransformations runs after the base view is set, and it waits until the top
                // bitmap has also arrived.
                bmpBase = resource;  // keep reference for later
                imgBase.setImageBitmap(bmpBase);
                imgBase.invalidate();
                applyTransformations();
            }
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {

        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {

        }

        @Override
        public void onLoadStarted(Drawable placeholder) {

        }

        @Override
        public void onStart() {

        }

        @Override
        public void onStop() {

        }

        @Override
        public void onDestroy() {

        }
    };

    // get the image in top imageView
    CustomTarget<Bitmap> targetTopImage = new CustomTarget<Bitmap>() {

        @Override
        public void onResourceReady(Bitmap resource,
                                    Transition<? super Bitmap> transition) {
            // bmpTop is kept as the untouched original; draw later replaces the view's bitmap with
            // a shadowed copy without changing this field.
            bmpTop = resource;
            if (bmpTop != null) {
                imgTop.setImageBitmap(bmpTop);
            }
            applyTransformations();
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {

        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {

        }

        @Override
        public void onLoadStarted(Drawable placeholder) {

        }

        @Override
        public void onStart() {

        }

        @Override
        public void onStop() {

        }

        @Override
        public void onDestroy() {

        }
    };

    /**
     * Saves the combined image in the target folder and shares it
     */
    private class SaveTask extends AsyncTask<Void, Boolean, Boolean> {

        /**
         * Kept so both onPostExecute and onCancelled can dismiss it; it is set to null after
         * dismissal.
         */
        private ProgressDialog mProgressDialog = null;
        private String outputFile = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog = new ProgressDialog(WatermarkActivity.this);
            mProgressDialog.setCancelable(true);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setTitle("Processing ...");
            mProgressDialog.setMessage("Please wait while saving image ...");
            // Cancelling the dialog cancels the task, which leads to onCancelled instead of
            // onPostExecute.
            mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    SaveTask.this.cancel(true);
                }
            });
            mProgressDialog.show();

            // decode image dimensions only
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            BitmapFactory.decodeFile(backgroundPath, options);

            // View sizes, the base image matrix and bitmap offsets are read here because
            // onPreExecute runs on the UI thread, before doInBackground runs off it.
            sampleSize = Util.calculateInSampleSize(options, imgBase.getWidth(), imgBase.getHeight());
            baseMatrix = imgBase.getImageMatrix();
            offsets = Util.getBitmapOffset(imgBase, true);
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            boolean ret = true;
            outputFile = "" + PreferenceUtil.getTargetFolder();

            String postfix = PreferenceUtil.getPostfix();
            // Adds the postfix before the extension unless it is already there: "photo.jpg" with
            // "_wm" becomes "photo_wm.jpg", and a second save keeps that name instead of giving
            // "photo_wm_wm.jpg".
            if (postfix != null && postfix.length() > 0 && imageName != null) {
                int idx = imageName.lastIndexOf(".");
                if (idx != -1) {
                    String imageTitle = imageName.substring(0, idx);
                    if (imageTitle != null &&
                            !imageTitle.endsWith(postfix)) {
                        String extn = imageName.substring(idx + 1);
                        imageName = imageTitle + postfix + "." + extn;
                    }
                }
            }

            if (imageName != null) {
                outputFile += imageName;

                if (bmpBase != null &&
                        bmpTop != null) {
                    // The saved result uses the current top matrix and colours, so touches and
                    // picks made before the send tap are reflected in the file.
                    ret = Util.saveImage(outputFile, backgroundPath, sampleSize, baseMatrix, matrix, offsets, bmpTop, color, colorShadow);
                } else {
                    ret = false;
                }
            } else {
                ret = false;
            }
            return ret;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            try {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                    mProgressDialog = null;
                }
                if (outputFile != null && result == true) {
                    shareImage(outputFile);
                } else if (bmpTop == null || bmpBase == null) {
                    Toast.makeText(WatermarkActivity.this, R.string.please_wait_while_images_download, Toast.LENGTH_SHORT).show();
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
                mProgressDialog = null;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_watermark, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_send) {
            new SaveTask().execute();
        }

        return true;
    }

    /**
     * Translation limits from calculateLimits, expressed as allowed move amounts relative to the
     * matrix at the last ACTION_DOWN.
     */
    float xLimitLow = 0, yLimitLow = 0;
    float xLimitHigh = 0, yLimitHigh = 0;

    /**
     * calculate the limits of the image
     */
    private void calculateLimits() {
        if (bmpTop != null &&
                bmpBase != null) {
            float[] curMatrix = new float[9];

            float 		cx = 0;
            float 		cy = 0;
            matrix	.getValues(curMatrix);
            int bmWidth = bmpTop.getWidth();
            int bmHeight = bmpTop.getHeight();

            cx = curMatrix[ Matrix.MTRANS_X ];
            cy = curMatrix[ Matrix.MTRANS_Y ];

            // Low limits move the image's left and top edges to the margin: with cx 58.5 the left
            // limit is 20 - 58.5 = -38.5.
            xLimitLow =  ZOOM_MARGIN - cx;
            yLimitLow = ZOOM_MARGIN - cy;

            float scaleX = curMatrix[ Matrix.MSCALE_X ];
            float scaleY = curMatrix[ Matrix.MSKEW_Y ];

            // Scale is the length of the matrix's first column, so it stays correct if the matrix
            // also held a rotation.
            float scale = (float) Math.sqrt( (scaleX * scaleX) + (scaleY * scaleY) );

            int sWidth = getResources().getDisplayMetrics().widthPixels;
            int sHeight = getResources().getDisplayMetrics().heightPixels;

            // Right limit keeps the right edge a margin from the screen edge: 1080 - (58.5 + 500 *
            // 1.93 + 20) is about 38.5.
            xLimitHigh = sWidth - ( cx + (bmWidth * scale) + ZOOM_MARGIN );

            // base image limits
            baseMatrix = imgBase.getImageMatrix();
            baseMatrix.getValues(curMatrix);
            scaleX = curMatrix[ Matrix.MSCALE_X ];
            scaleY = curMatrix[ Matrix.MSKEW_Y ];
            float baseScale = (float) Math.sqrt( (scaleX * scaleX) + (scaleY * scaleY) );

            // The bottom limit is set by the displayed height of the background, not by the screen
            // height.
            yLimitHigh = baseScale * bmpBase.getHeight() - (cy + (bmHeight * scale) + ZOOM_MARGIN);

            Log.i(TAG, "xLimitHigh" + xLimitHigh + " yLimitHigh = " + yLimitHigh);
        }
    }

    /**
     * apply the translation limits to the bitmap
     * @param x the delta X
     * @param y the delta Y
     * @return true if limits are reached
     */
    private boolean applyLimits(float x, float y) {
        // Clamps a drag amount into the stored limits and applies it to matrix with postTranslate;
        // returns true when either axis was clamped.
        float 		dx = x, dy = y;
        boolean 	isContained = false;
        float[] 	curMatrix = new float[9];
        float 		cx = 0;
        float 		cy = 0;

        matrix	.getValues(curMatrix);

        cx = curMatrix[ Matrix.MTRANS_X ];
        cy = curMatrix[ Matrix.MTRANS_Y ];

        // The low check uses the raw amount and the high check the possibly clamped one, so if a
        // low limit exceeds a high limit the high limit is what applies.
        if( x < xLimitLow) {
            dx = xLimitLow;
            isContained = true;
        }

        if( dx > xLimitHigh ) {
            dx = xLimitHigh;
            isContained = true;
        }

        if( y < yLimitLow ) {
            dy = yLimitLow;
            isContained = true;
        }

        if( dy > yLimitHigh ) {
            dy = yLimitHigh;
            isContained = true;
        }

        matrix.postTranslate(dx, dy);
        return isContained;
    }

    /**
     * Builds an ACTION_DOWN event at the given view coordinates and dispatches it to the view as
     * if a finger had touched there.
     */
    private void performTouch(View v, float x, float y) {
        MotionEvent event = MotionEvent.obtain(
                SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis() + 100,
                MotionEvent.ACTION_DOWN,
                x,
                y,
                0
        );
        v.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView)v;
        // Handle touch events here...
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // The mask strips the pointer index from the action, so a second finger arrives as
            // ACTION_POINTER_DOWN.
            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;

                // get the limits when image is first touched
                calculateLimits();
                break;
            // Zoom starts only if the fingers are more than 10 pixels apart, which avoids dividing
            // by a tiny spacing in later moves.
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    midPoint(mid, event);
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    // Drag always restarts from savedMatrix with the total movement since
                    // ACTION_DOWN, which is the same base the limits were computed against.
                    matrix.set(savedMatrix);
                    applyLimits(event.getX() - start.x, event.getY() - start.y);
                } else if (mode == ZOOM) {
                    float newDist = spacing(event);
                    if (newDist > 10f) {
                        matrix.set(savedMatrix);
                        // Example: currentScale 1.9, MAX_ZOOM 2.14 and fingers spreading by 1.2
                        // would give 2.28, so scale becomes 2.14 / 1.9, about 1.126, and the
                        // result lands exactly on the maximum.
                        float scale = (newDist / oldDist);

                        // rescaling the matrix
                        float[] curMatrix = new float[9];
                        matrix.getValues(curMatrix);

                        // check if max/min zoom level has been reached
                        float scaleX = curMatrix[Matrix.MSCALE_X];
                        float scaleY = curMatrix[Matrix.MSKEW_Y];
                        currentScale = (float) Math.sqrt((scaleX * scaleX) + (scaleY * scaleY));
                        Log.i(TAG, "currentScale = " + currentScale);
                        if ((scale * currentScale) > MAX_ZOOM) {
                            scale = MAX_ZOOM / currentScale;
                        } else if ((scale * currentScale) < MIN_ZOOM) { // check if min zoom reached
                            scale = MIN_ZOOM / currentScale;
                        }

                        // Scales about the midpoint of the two fingers recorded at pinch start, so
                        // that point stays fixed on screen.
                        matrix.postScale(scale, scale, mid.x, mid.y);
                    }

                }
                break;
            case MotionEvent.ACTION_UP:
                mode = NONE;
                break;

            // Lifting any finger ends the gesture, so the remaining finger does not drag until a
            // new ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                break;
        }
        view.setImageMatrix(matrix);
        return true;
    }

    /**
     * To find the rotation of the two fingers selected
     * @param event the touch event
     * @return degree by which two fingers are rotated
     */
    private float rotation(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        Log.i("Delta", "x = " + delta_x + " y = " + delta_y);
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    /**
     * Find the spacing between two fingers
     * @param event the touch event
     * @return distance between two fingers
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Finds the mid point of the two points
     * @param point receives the mid point
     * @param event the touch event
     */
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Divides the larger side of the area by the larger side of the image
     */
    private float getMaxZoom(float pWidth, float pHeight, float pImageWidth, float pImageHeight) {
        float scaleX = 1.0f;
        float scaleY = 1.0f;
        if (pWidth > pHeight) {
            if (pImageWidth > pImageHeight) {
                scaleX = pWidth / pImageWidth;
            } else {
                scaleX = pWidth / pImageHeight;
            }
            return scaleX;
        } else {
            if (pImageWidth > pImageHeight) {
                scaleY = pHeight / pImageWidth;
            } else {
                scaleY = pHeight / pImageHeight;
            }
            return scaleY;
        }
    }
}
