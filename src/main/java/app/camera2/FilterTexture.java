/*
 * Creates one GL texture from the raw image tex11, with linear filtering and repeat wrapping. It
 * stores the fixed counts 70, 3 and 15, three random seeds in [0,1), and the shared preferences
 * instance. Each GL call applies to the texture bound at the start, so a current GL context is
 * needed on the calling thread. If the generated texture name is 0, construction ends with
 * GLException.
 */
package app.camera2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLException;
import android.opengl.GLUtils;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;

import app.prefs.AppPrefs;

import kotlin.random.Random;

public final class FilterTexture {
    public final int textureId;
    public final int lutSize;
    public final int levels;
    public final int steps;
    public final float noiseSeedX;
    public final float noiseSeedY;
    public final float noiseSeedZ;
    public final AppPrefs prefs;

    public FilterTexture(Context context) {
        this.prefs = AppPrefs.getInstance(context);
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);

        // 3553 is GL_TEXTURE_2D. The parameter and upload calls below act on whatever is bound
        // there, so binding must come first.
        GLES20.glBindTexture(3553, textures[0]);

        // 9729 is GL_LINEAR.
        GLES20.glTexParameterf(3553, 10241, 9729.0F); // Minification filter
        GLES20.glTexParameterf(3553, 10240, 9729.0F); // Magnification filter
        // 10497 is GL_REPEAT, so coordinates outside [0,1] tile the image.
        GLES20.glTexParameteri(3553, 10242, 10497); // S-axis wrapping
        GLES20.glTexParameteri(3553, 10243, 10497); // T-axis wrapping

        int textureId = textures[0];
        if (textureId == 0) {
            throw new GLException(0, "Can't create texture!");
        } else {

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inScaled = false; // Prevent resizing the bitmap
            // With this flag set, the first decode returns no bitmap and only fills the size
            // fields of options; the flag is cleared before the real decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(context.getResources(), R.raw.tex11, options);
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.raw.tex11, options);

            GLUtils.texImage2D(3553, 0, bitmap, 0);
            // GL has taken its own copy of the pixels at level 0, so the bitmap's memory can be
            // freed at once.
            bitmap.recycle();

            this.textureId = textureId;
            this.lutSize = 70;
            this.levels = 3;
            this.steps = 15;

            // nextDouble gives values in [0,1), so each instance gets its own three seeds in that
            // range.
            Random random = Random.Default;
            this.noiseSeedX = (float) random.nextDouble();
            this.noiseSeedY = (float) random.nextDouble();
            this.noiseSeedZ = (float) random.nextDouble();
        }
    }

}
