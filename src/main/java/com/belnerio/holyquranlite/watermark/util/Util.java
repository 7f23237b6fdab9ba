package com.belnerio.holyquranlite.watermark.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.util.PreferenceUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Helpers that map an on-screen watermark placement onto the full-resolution image and write the
 * result as a JPEG.
 */
public class Util {
    private static final String TAG = "Util";
    /**
     * Get Bitmap offset
     *
     * @param imgView
     * @param includeLayout
     * @return bitmap offset
     */
    public static int[] getBitmapOffset(ImageView imgView, Boolean includeLayout) {
        // The order is [0] = top (Y), [1] = left (X), the reverse of the usual x, y. Callers read
        // offsets[1] for X.
        final int[] bitmapOffset = new int[2];

        // Get image matrix values and place them in an array
        float[] f = new float[9];
        imgView.getImageMatrix().getValues(f);

        bitmapOffset[0] = (int) f[Matrix.MTRANS_Y];
        bitmapOffset[1] = (int) f[Matrix.MTRANS_X];

        if (includeLayout) {
            // With includeLayout true, the layout params must be MarginLayoutParams or this cast
            // throws. A null includeLayout fails on unboxing.
            ViewGroup.MarginLayoutParams imgParams = (ViewGroup.MarginLayoutParams) imgView.getLayoutParams();

            int topPadding = imgView.getPaddingTop();
            int leftPadding = imgView.getPaddingLeft();

            bitmapOffset[0] += topPadding + imgParams.topMargin;
            bitmapOffset[1] += leftPadding + imgParams.leftMargin;
        }
        return bitmapOffset;
    }

    /**
     * Calculate the size to decode the bitmap
     *
     * @param options
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // height and width of of original image
        final int height = options.outHeight;
        final int width = options.outWidth;
        // Only ever returns 1 or 2. Example: a 4000x3000 source with a 1000x1000 request gives 2,
        // because 3000 > 2000.
        int inSampleSize = 1;

        // Halve the image only if it is more than twice the required height or width
        if (height > reqHeight * 2 || width > reqWidth * 2) {
            inSampleSize = 2;
        }
        return inSampleSize;
    }

    /**
     * Save Image into specified location
     *
     * @param destinationPath Watermarked Image path string
     * @param imagePath       Original image path string
     * @param scaleFactor
     * @param originalMatrix  Parameter contains original scale
     * @param matrix          Parameter contains user selected angle and location with viewport
     * @param offsets         Original image mapped bitmap offsets
     * @param watermarkBitmap Watermark Image bitmap
     * @return whether the watermarked image was written
     */
    public static boolean saveImage(String destinationPath, String imagePath, int scaleFactor, Matrix originalMatrix, Matrix matrix, int[] offsets, Bitmap watermarkBitmap, int textColor, int strokeColor) {
        //Decode the original image as a mutable bitmap
        BitmapFactory.Options btmapOptions = new BitmapFactory.Options();
        btmapOptions.inMutable = true;
        Bitmap bmpPicMutable = BitmapFactory.decodeFile(imagePath, btmapOptions);
        //Canvas to write bitmap on
        Canvas canvas = new Canvas(bmpPicMutable);

        float[] originalValues = new float[9];
        originalMatrix.getValues(originalValues);
        float originalScale = originalValues[Matrix.MSCALE_X];
        float originalScaleY = originalValues[Matrix.MSCALE_Y];

        Matrix mainMatrix = new Matrix(matrix);

        Matrix tempMatrix = new Matrix();
        tempMatrix.set(matrix);

        //Get user transformed matrix transitions and calculate scaling
        float[] positionUserSelection = new float[9];
        matrix.getValues(positionUserSelection);
        float userPlacedTransX = positionUserSelection[Matrix.MTRANS_X];
        float userPlacedTransY = positionUserSelection[Matrix.MTRANS_Y];
        float userPlacedSkewX = positionUserSelection[Matrix.MSKEW_X];
        float userPlacedSkewY = positionUserSelection[Matrix.MSKEW_Y];
        float userPlacedScaleX = positionUserSelection[Matrix.MSCALE_X];

        // For a rotate-and-scale matrix, MSCALE_X = s·cosθ and MSKEW_Y = s·sinθ, so this recovers
        // s. Example: s = 2 at 30° gives sqrt(1.732² + 1²) = 2.
        float scale = (float) Math.sqrt((userPlacedScaleX * userPlacedScaleX) + (userPlacedSkewY * userPlacedSkewY));
        Log.i(TAG, " calculatedScale = " + scale);

        //Need to calculate scale distortion between original bitmap and scaled bitmap
        float scaleRatioX = scale * (1 / originalScale);
        float scaleRationY = scale * (1 / originalScaleY);
        Log.i(TAG, " finalScaleX = " + scaleRatioX + " finalScaleY =" + scaleRationY);

        //calculate final scale with positive compress ration
        float calculatedScaleX = scaleRatioX * scaleFactor;

        //Offset
        Log.i(TAG, " OffsetX = " + offsets[1] + " offsetsY =" + offsets[0]);

        // setScale discards everything copied from matrix. The transform is rebuilt as scale ·
        // translate · rotate, so each point is rotated first, then translated, then scaled.
        mainMatrix.setScale(calculatedScaleX, calculatedScaleX);

        //user placement
        mainMatrix.preTranslate((userPlacedTransX - offsets[1]) / scale,
                (userPlacedTransY - offsets[0]) / scale);

        Log.i(TAG, "originalTransX = " + userPlacedTransX + " originalTransY = " + userPlacedTransY);


        // MSKEW_X = −s·sinθ, so this yields −θ, rounded to whole degrees, and preRotate(−angle)
        // restores θ. Example: θ = 30°, s = 2 gives atan2(−1, 1.732) = −30°, so preRotate(30).
        double angle = Math.atan2(userPlacedSkewX, userPlacedScaleX);
        float angleSkaled = Math.round(angle * (180 / Math.PI));
        Log.i(TAG, "Angle Calculated = " + angleSkaled);
        mainMatrix.preRotate(-angleSkaled);


        //Apply shadow to the scaledBitmap before draw
        Bitmap scaledBitpmap = addShadow(watermarkBitmap, watermarkBitmap.getHeight(), watermarkBitmap.getWidth(), textColor, strokeColor, PreferenceUtil.getShadowRadius(), PreferenceUtil.getXOffset(), PreferenceUtil.getYOffset());

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        paint.setAlpha(PreferenceUtil.getAlpha());
        canvas.drawBitmap(scaledBitpmap, mainMatrix, paint);

        //Draw logo and TEXT
        Paint paintTxt = new Paint();
        BitmapDrawable icon = (BitmapDrawable) ContextCompat.getDrawable(App.getContext(), R.drawable.watermark);
        Bitmap logo = icon.getBitmap();
        Matrix matrixIconText = new Matrix();
        matrixIconText.postScale(0.4f, 0.4f);
        // The logo is drawn at 40% size with its bottom edge on the image's bottom edge. The text
        // starts just right of the logo, with its baseline 30 px above the bottom.
        matrixIconText.postTranslate(0, bmpPicMutable.getHeight() - (logo.getHeight() * 0.4f));
        canvas.drawBitmap(logo, matrixIconText, new Paint());

        // 0 is the no-fill selection, so the text falls back to black instead of a transparent
        // colour.
        if(textColor==0) {
            paintTxt.setColor(Color.BLACK);
        }else {
            paintTxt.setColor(textColor);
        }
        paintTxt.setTextSize(40);
        paintTxt.setTypeface(App.typeFaceAvenir);
        canvas.drawText("#HolyQuranLite",  logo.getWidth() * 0.4f, bmpPicMutable.getHeight() - 30, paintTxt);

        matrix.set(tempMatrix);

        // Downsizing happens after all drawing, so placement math works in full-resolution pixels.
        if (PreferenceUtil.getEnableDownsize()) {
            int[] newSize = getScaledDimensions(bmpPicMutable.getWidth(), bmpPicMutable.getHeight(), PreferenceUtil.getMaxSize(), false);
            bmpPicMutable = Bitmap.createScaledBitmap(bmpPicMutable, (int) newSize[0], (int) newSize[1], false);
        }

        // save the modified image to file system
        return saveImage(destinationPath, bmpPicMutable);
    }

    /**
     * Note the argument order is height before width. The output matches those dimensions, and the
     * watermark is drawn last over any shadow or stroke.
     */
    public static Bitmap addShadow(Bitmap originalBitmap, int dstHeight, int dstWidth, int color, int strokeColor, int size, float dx, float dy) {
        Bitmap dstBitmap = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dstBitmap);


        if (PreferenceUtil.getEnableShadow()) {
            Bitmap mask = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ALPHA_8);

            Matrix scaleToFit = new Matrix();
            RectF src = new RectF(0, 0, originalBitmap.getWidth(), originalBitmap.getHeight());
            // Shrinking the fitted area by dx, dy leaves room inside the bitmap for the shifted
            // copy when the offsets are positive.
            RectF dest = new RectF(0, 0, dstWidth - dx, dstHeight - dy);
            scaleToFit.setRectToRect(src, dest, Matrix.ScaleToFit.CENTER);

            Matrix dropShadow = new Matrix(scaleToFit);
            dropShadow.postTranslate(dx, dy);

            Canvas maskCanvas = new Canvas(mask);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(strokeColor);
            maskCanvas.drawBitmap(originalBitmap, scaleToFit, paint);

            // SRC_OUT keeps the shifted copy only where the unshifted shape is absent and clears
            // the rest. The mask ends up as just the offset sliver outside the shape.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
            maskCanvas.drawBitmap(originalBitmap, dropShadow, paint);

            // ALPHA_8 holds only coverage, so the sliver is painted in the paint's colour,
            // strokeColor.
            canvas.drawBitmap(mask, 0, 0, paint);
            mask.recycle();
        }

        if (PreferenceUtil.getEnableStroke()) {
            Bitmap mask = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ALPHA_8);

            Matrix scaleToFit = new Matrix();
            RectF src = new RectF(0, 0, originalBitmap.getWidth(), originalBitmap.getHeight());
            RectF dest = new RectF(0, 0, dstWidth - dx, dstHeight - dy);
            scaleToFit.setRectToRect(src, dest, Matrix.ScaleToFit.CENTER);

            Matrix dropShadow = new Matrix(scaleToFit);
            dropShadow.postTranslate(dx, dy);

            Canvas maskCanvas = new Canvas(mask);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(strokeColor);
            maskCanvas.drawBitmap(originalBitmap, scaleToFit, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

            maskCanvas.drawBitmap(originalBitmap, dropShadow, paint);

            paint.setXfermode(null);
            canvas.drawBitmap(mask, 0, 0, paint);
            mask.recycle();
        }

        Paint paint = new Paint();
        // A colour of 0 keeps the watermark's own pixels. Any other colour recolours every covered
        // pixel while keeping its alpha.
        if(color!=0){
            paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        }

        canvas.drawBitmap(originalBitmap, new Matrix(), paint);

        return dstBitmap;
    }

    /**
     * Method to save the image
     *
     * @param destinationPath - Image destination path
     * @param imageToWriteBitmapOn - Image
     * @return whether the image was written
     */
    public static boolean saveImage(String destinationPath, Bitmap imageToWriteBitmapOn) {
        File destinationFile = new File(destinationPath);

        if (!destinationFile.exists()) {
            // Parent directories are created so FileOutputStream can open the path.
            destinationFile.getParentFile().mkdirs();
        }
        //Save the image as bitmap
        FileOutputStream writeBmp = null;
        boolean saved = false;

        try {
            writeBmp = new FileOutputStream(destinationPath);
            // A failed write returns false, so the caller does not go on with a missing file.
            saved = imageToWriteBitmapOn.compress(Bitmap.CompressFormat.JPEG, PreferenceUtil.getJPEGQuality(), writeBmp);
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            try {
                if (writeBmp != null)
                    writeBmp.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return saved;
    }

    /**
     * Returns scaled dimensions
     *
     * @param width
     * @param height
     * @param imageSize
     * @param isPercentage
     * @return scaled dimensions
     */
    public static int[] getScaledDimensions(float width, float height, int imageSize, boolean isPercentage) {
        // Returns {width, height}, truncated to int. In percentage mode both sides scale by
        // imageSize/100, for example 4000x3000 at 50 gives 2000x1500. Otherwise the longer side is
        // capped at imageSize with the aspect kept, for example 4000x3000 at 1000 gives 1000x750,
        // and images already within the limit are unchanged.
        float proportion = 0;
        int[] dimensions = new int[2];

        if (isPercentage) {
            if (height > width) {
                height = imageSize * height / 100f;
                width = imageSize * width / 100f;
            } else {
                height = imageSize * height / 100f;
                width = imageSize * width / 100f;
            }
        } else {
            if (width > imageSize || height > imageSize) {
                if (height > width) {
                    proportion = imageSize / height;
                    height = proportion * height;
                    width = proportion * width;
                } else {
                    proportion = imageSize / width;
                    width = proportion * width;
                    height = proportion * height;
                }
            }
        }

        dimensions[0] = (int) width;
        dimensions[1] = (int) height;

        return dimensions;
    }

}
