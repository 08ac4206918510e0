/*
 * Glide bitmap transformation that centre-crops to the requested size and then redraws the crop
 * through a BitmapShader inside a rounded rectangle, so the pixels outside the corners are left
 * undrawn. The output bitmap is taken from Glide's pool when one of the right size is free.
 */
package com.lorvoza.app.payment.widget.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Glide transformation: crops the image to the target's size from its centre and rounds its
 * corners by the given radius in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private final float radius;

    public GlideRoundTransform(Context context, int dp) {
        super(context);
        // Converted from dp to pixels once; for example, 8 dp at density 3 becomes 24 px.
        radius = dp * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(null, toTransform, outWidth, outHeight);
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        // The intermediate crop is returned to the pool only when centerCrop made a new bitmap,
        // never the input itself.
        if (source != toTransform) {
            pool.put(source);
        }
        return result;
    }

    @Override
    public String getId() {
        // Cache key; the rounded pixel radius makes different radii cache separately.
        return getClass().getName() + Math.round(radius);
    }
}
