/*
 * Renders each camera preview frame in two GL passes: the external camera texture is copied into
 * an offscreen framebuffer sized to the surface, then that texture is drawn to the window with the
 * filter's effect program. The FilterProgram in filter holds both shader programs, the vertex and
 * texture-coordinate buffers, the offscreen target, the start time and a frame counter that
 * drawFilter advances. Per-effect uniforms come from the filter type string and, for most effects,
 * the line-speed level in AppPrefs. All calls need the thread whose EGL context is current, and
 * the EGL objects must be assigned before drawFilter reaches its buffer swap.
 */
package render;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import app.camera2.FilterProgram;
import app.camera2.FilterTexture;
import app.prefs.AppPrefs;

import graphics.OffscreenFramebuffer;

import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import kotlin.jvm.internal.Intrinsics;

/**
 * Draws the filtered camera preview: the drawing role of app/camera2/ConnectionFinder.java, whose other half (an OkHttp copy) keeps it out of the build.
 * CameraUiTask sets up the EGL objects, the camera texture and the filter before the first
 * drawFilter; getCameraSurfaceTexture and drawFilter throw while they are still unset.
 */
public final class CameraRenderer
{
    /**
     * Only stored by the constructor; drawFilter and getCameraSurfaceTexture never read it.
     */
    public final Activity context;

    /** The camera preview texture (GL_TEXTURE_EXTERNAL_OES). */
    public int textureId;

    /** Surface size; both negative mean a resize is pending. */
    public int surfaceWidth;
    /**
     * A caller signals a new size by storing the negated width and height; drawFilter then flips
     * them positive and applies the viewport.
     */
    public int surfaceHeight;

    /**
     * Supplies both shader programs, the vertex buffers, the offscreen target, the start time and
     * the frame counter; drawFilter throws if it is still null.
     */
    public FilterProgram filter;

    /**
     * Stays null until assigned; getCameraSurfaceTexture throws in that case.
     */
    public SurfaceTexture cameraSurfaceTexture;

    /**
     * drawFilter checks egl10 and eglDisplay for null before swapping, but passes eglSurface on
     * unchecked.
     */
    public EGL10 egl10;
    public EGLDisplay eglDisplay;
    public EGLContext eglContext;
    public EGLSurface eglSurface;

    /**
     * Only stores the activity; every GL and EGL field stays unset until assigned from outside.
     */
    public CameraRenderer(Activity context)
    {
        this.context = context;
    }

    /**
     * Draws one frame and presents it; each call bumps filter.frameIndex by one, which the effect
     * shader receives as iFrame on the next draw.
     */
    public final void drawFilter()
    {
        int width = this.surfaceWidth;
        // The resize is applied only when both stored sizes are negative; for example -1080 and
        // -1920 become 1080 and 1920 and set a 1080x1920 viewport, while a single negative value
        // leaves both fields and the viewport untouched.
        if (width < 0)
        {
            int height = this.surfaceHeight;
            if (height < 0)
            {
                // The assignments run inside the call, so the fields are positive before the
                // offscreen buffer below compares its size against them.
                GLES20.glViewport(0, 0, this.surfaceWidth = -width, this.surfaceHeight = -height);
            }
        }
        // Clears the default framebuffer before anything else, including the null-filter throw
        // below.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        // A null filter throws before any drawing.
        FilterProgram filter = this.filter;
        if (filter == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("filter");
            throw null;
        }
        int previewTexture = this.textureId;
        int surfaceWidth = this.surfaceWidth;
        int surfaceHeight = this.surfaceHeight;
        OffscreenFramebuffer frameBuffer = filter.frameBuffer;
        // The labelled block exits early on a size match, so neither the delete nor the allocation
        // runs.
        resize:
        {
            // Reuse the offscreen buffer while the surface size is unchanged.
            if (frameBuffer != null && frameBuffer.width == surfaceWidth)
            {
                // Kept from the Kotlin null-safety checks; frameBuffer was already tested non-null
                // on the previous line.
                Intrinsics.checkNotNull(frameBuffer);
                if (frameBuffer.height == surfaceHeight)
                {
                    break resize;
                }
            }
            // A size change deletes the old offscreen buffer and replaces it with one of the new
            // surface size.
            if (frameBuffer != null)
            {
                // Both the framebuffer object and its colour texture are deleted, so a resize does
                // not leave the old GL names allocated.
                GLES20.glDeleteFramebuffers(1, new int[]{frameBuffer.framebufferId}, 0);
                GLES20.glDeleteTextures(1, new int[]{frameBuffer.textureId}, 0);
            }
            // The new buffer generates its texture and framebuffer at once, so this must run with
            // the GL context current.
            filter.frameBuffer = new OffscreenFramebuffer(surfaceWidth, surfaceHeight);
        }

        // First pass: draw the camera texture into the offscreen buffer.
        GLES20.glUseProgram(filter.originalProgramId);
        // Unit 0 receives the external OES camera texture; the effect pass later rebinds unit 0 to
        // the offscreen 2D texture.
        int channelLocation = GLES20.glGetUniformLocation(filter.originalProgramId, "iChannel0");
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, previewTexture);
        GLES20.glUniform1i(channelLocation, 0);
        int positionLocation = GLES20.glGetAttribLocation(filter.originalProgramId, "vPosition");
        GLES20.glEnableVertexAttribArray(positionLocation);
        // Stride 8 is two 4-byte floats per vertex, matching the size of 2.
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 8, filter.vertexPositions);
        int texCoordLocation = GLES20.glGetAttribLocation(filter.originalProgramId, "vTexCoord");
        GLES20.glEnableVertexAttribArray(texCoordLocation);
        GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 8, filter.texCoords);
        OffscreenFramebuffer target = filter.frameBuffer;
        if (target != null)
        {
            // The viewport is set to the offscreen size before binding it; on this path that size
            // equals the surface size.
            GLES20.glViewport(0, 0, target.width, target.height);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, target.framebufferId);
            int frameTexture = target.textureId;
            // Attaches the offscreen texture as colour target, so the strip below draws the camera
            // frame into that texture instead of the window.
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, frameTexture, 0);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            // Four vertices in a triangle strip draw the quad held in vertexPositions.
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            // Unbinding returns drawing to the window surface, which the second clear then wipes
            // before the effect pass.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

            // Second pass: draw the offscreen texture with the selected effect.
            int[] resolution = {surfaceWidth, surfaceHeight};
            int effectProgram = filter.programId;
            GLES20.glUseProgram(effectProgram);
            FilterTexture params = filter.filterTexture;
            // Calling getClass on a null filterTexture throws NullPointerException, so a missing
            // parameter object fails before any uniform is set.
            params.getClass();
            String filterType = filter.filterType;
            Intrinsics.checkNotNullParameter(filterType, "filterType");
            // The switch runs on the string's hashCode and each case then confirms with equals, so
            // an unknown type or a hash collision falls through to no extra uniforms.
            int hashCode = filterType.hashCode();
            // These three defaults are the level-1 values for MIRROR and REFRACTION and
            // WATER_REFLECTION and the level-2 value for CRACKED; a branch changes them only for
            // other levels.
            float crackRange = 0.7F;
            float amplitude = 0.02F;
            float mirrorLine = 0.5F;
            AppPrefs prefs = params.prefs;
            switch (hashCode)
            {
                case -2020581441:
                    if (!filterType.equals("MIRROR"))
                    {
                        break;
                    }
                    // Line speed 1 keeps 0.5, 2 gives 0.25, and any other level or null prefs
                    // gives 0.75.
                    if (prefs != null)
                    {
                        int level = prefs.getLineSpeed();
                        if (level != 1)
                        {
                            if (level == 2)
                            {
                                mirrorLine = 0.25F;
                            }
                            else
                            {
                                mirrorLine = 0.75F;
                            }
                        }
                    }
                    else
                    {
                        mirrorLine = 0.75F;
                    }
                    GLES20.glUniform1f(GLES20.glGetUniformLocation(effectProgram, "mirrorLine"), mirrorLine);
                    break;
                case -1903756778:
                {
                    if (!filterType.equals("BASIC_DEFORM"))
                    {
                        break;
                    }
                    // Line speed 1 gives 2.0, 2 gives 3.0, and any other level or null prefs gives
                    // 1.0.
                    float strength;
                    if (prefs != null)
                    {
                        int level = prefs.getLineSpeed();
                        if (level == 1)
                        {
                            strength = 2.0F;
                        }
                        else if (level == 2)
                        {
                            strength = 3.0F;
                        }
                        else
                        {
                            strength = 1.0F;
                        }
                    }
                    else
                    {
                        strength = 1.0F;
                    }
                    GLES20.glUniform1f(GLES20.glGetUniformLocation(effectProgram, "strength"), strength);
                    break;
                }
                case -1807672407:
                    if (!filterType.equals("HEXAGON_MOSAIC"))
                    {
                        break;
                    }
                    // HEXAGON_MOSAIC and LEGOFIED share the blockSize uniform name and differ only
                    // in the fixed value: 0.0075 against 0.04.
                    GLES20.glUniform1f(GLES20.glGetUniformLocation(effectProgram, "blockSize"), 0.0075F);
                    break;
                case -1769370557:
                    if (!filterType.equals("LEGOFIED"))
                    {
                        break;
                    }
                    GLES20.glUniform1f(GLES20.glGetUniformLocation(effectProgram, "blockSize"), 0.04F);
                    break;
                case -1319955653:
                    if (!filterType.equals("TILE_MOSAIC"))
                    {
                        break;
                    }
                    // Tile and border sizes come from the filter texture's lutSize and levels
                    // fields rather than from the line speed.
                    GLES20.glUniform1f(GLES20.glGetUniformLocation(effectProgram, "maxTileSize"), params.lutSize);
                    GLES20.glUniform1f(GLES20.glGetUniformLocation(effectProgram, "borderSize"), params.levels);
                    break;
                case -1192140167:
                    if (!filterType.equals("NEWSPAPER"))
                    {
                        break;
                    }
                    GLES20.glUniform1i(GLES20.glGetUniformLocation(effectProgram, "grayscale"), 0);
                    break;
                case -1161028610:
                    if (!filterType.equals("TRIANGLES_MOSAIC"))
                    {
                        break;
                    }
                    // glUniform2fv with count 1 reads only the first two floats, so tileNum gets
                    // 40 and 80 and the trailing 1 goes unread.
                    GLES20.glUniform2fv(GLES20.glGetUniformLocation(effectProgram, "tileNum"), 1,
                            FloatBuffer.wrap(new float[]{40.0F, 80.0F, 1.0F}));
                    break;
                case 34330933:
                {
                    if (!filterType.equals("REFRACTION"))
                    {
                        break;
                    }
                    // Line speed 1 keeps 0.02, 2 gives 0.03, and any other level or null prefs
                    // gives 0.01.
                    if (prefs != null)
                    {
                        int level = prefs.getLineSpeed();
                        if (level != 1)
                        {
                            if (level == 2)
                            {
                                amplitude = 0.03F;
                            }
                            else
                            {
                                amplitude = 0.01F;
                            }
                        }
                    }
                    else
                    {
                        amplitude = 0.01F;
                    }
                    int buzzLocation = GLES20.glGetUniformLocation(effectProgram, "buzzValue");
                    int secondChannelLocation = GLES20.glGetUniformLocation(effectProgram, "iChannel1");
                    // REFRACTION alone uses a second texture: params.textureId on unit 1 as
                    // iChannel1, leaving unit 0 free for the offscreen frame bound further down.
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, params.textureId);
                    GLES20.glUniform1i(secondChannelLocation, 1);
                    GLES20.glUniform1f(buzzLocation, amplitude);
                    break;
                }
                case 79316831:
                {
                    if (!filterType.equals("SWIRL"))
                    {
                        break;
                    }
                    // Line speed 1 gives 7, 2 gives 10, and any other level or null prefs gives 5;
                    // divided by 10 this sends radiusRatio 0.7, 1.0 or 0.5.
                    int radius;
                    if (prefs != null)
                    {
                        int level = prefs.getLineSpeed();
                        if (level == 1)
                        {
                            radius = 7;
                        }
                        else if (level == 2)
                        {
                            radius = 10;
                        }
                        else
                        {
                            radius = 5;
                        }
                    }
                    else
                    {
                        radius = 5;
                    }
                    GLES20.glUniform1f(GLES20.glGetUniformLocation(effectProgram, "rotation"), 4.0F);
                    GLES20.glUniform1f(GLES20.glGetUniformLocation(effectProgram, "radiusRatio"), radius / 10.0F);
                    break;
                }
                case 84180899:
                {
                    if (!filterType.equals("X_RAY"))
                    {
                        break;
                    }
                    // Line speed 1 gives 0.7, 2 gives 0.5, and any other level or null prefs gives
                    // 1.0; inverted is always set to 1 for this effect.
                    float brightness;
                    if (prefs != null)
                    {
                        int level = prefs.getLineSpeed();
                        if (level == 1)
                        {
                            brightness = 0.7F;
                        }
                        else if (level == 2)
                        {
                            brightness = 0.5F;
                        }
                        else
                        {
                            brightness = 1.0F;
                        }
                    }
                    else
                    {
                        brightness = 1.0F;
                    }
                    int invertedLocation = GLES20.glGetUniformLocation(effectProgram, "inverted");
                    int brightnessLocation = GLES20.glGetUniformLocation(effectProgram, "brightness");
                    GLES20.glUniform1i(invertedLocation, 1);
                    GLES20.glUniform1f(brightnessLocation, brightness);
                    break;
                }
                case 157422135:
                    if (!filterType.equals("TRIPLE_VERTICAL"))
                    {
                        break;
                    }
                    // TRIPLE_VERTICAL and TRIPLE_HORIZONTAL share the horizontal uniform, 0 for
                    // vertical and 1 for horizontal.
                    GLES20.glUniform1i(GLES20.glGetUniformLocation(effectProgram, "horizontal"), 0);
                    break;
                case 295261985:
                    if (!filterType.equals("BLACK_AND_WHITE"))
                    {
                        break;
                    }
                    // BLACK_AND_WHITE and EDGE_DETECTION send inverted 0, while
                    // EDGE_DETECTION_OPPOSITE sends 1 to the same uniform.
                    GLES20.glUniform1i(GLES20.glGetUniformLocation(effectProgram, "inverted"), 0);
                    break;
                case 1177576771:
                    if (!filterType.equals("EDGE_DETECTION_OPPOSITE"))
                    {
                        break;
                    }
                    GLES20.glUniform1i(GLES20.glGetUniformLocation(effectProgram, "inverted"), 1);
                    break;
                case 1572794979:
                    if (!filterType.equals("EDGE_DETECTION"))
                    {
                        break;
                    }
                    GLES20.glUniform1i(GLES20.glGetUniformLocation(effectProgram, "inverted"), 0);
                    break;
                case 1654550643:
                {
                    if (!filterType.equals("WATER_REFLECTION"))
                    {
                        break;
                    }
                    // Line speed 1 keeps 0.02, 2 gives 0.025, and any other level or null prefs
                    // gives 0.015.
                    if (prefs != null)
                    {
                        int level = prefs.getLineSpeed();
                        if (level != 1)
                        {
                            if (level == 2)
                            {
                                amplitude = 0.025F;
                            }
                            else
                            {
                                amplitude = 0.015F;
                            }
                        }
                    }
                    else
                    {
                        amplitude = 0.015F;
                    }
                    // The orientation flips with the setBackCamera pref: 0 for the back camera, 1
                    // for the front or when prefs is null.
                    float orientation = prefs != null && prefs.prefs.getBoolean("setBackCamera", false) ? 0.0F : 1.0F;
                    GLES20.glUniform1f(GLES20.glGetUniformLocation(effectProgram, "orientationValue"), orientation);
                    GLES20.glUniform1f(GLES20.glGetUniformLocation(effectProgram, "waveAmplitude"), amplitude);
                    break;
                }
                case 1742894009:
                    if (!filterType.equals("CRACKED"))
                    {
                        break;
                    }
                    // Line speed 1 gives 0.5, 2 keeps 0.7, and any other level or null prefs gives
                    // 0.3; the shard count and three random seeds come from the filter texture.
                    if (prefs != null)
                    {
                        int level = prefs.getLineSpeed();
                        if (level == 1)
                        {
                            crackRange = 0.5F;
                        }
                        else if (level != 2)
                        {
                            crackRange = 0.3F;
                        }
                    }
                    else
                    {
                        crackRange = 0.3F;
                    }
                    GLES20.glUniform1f(GLES20.glGetUniformLocation(effectProgram, "crackRange"), crackRange);
                    GLES20.glUniform1i(GLES20.glGetUniformLocation(effectProgram, "shardsCount"), params.steps);
                    GLES20.glUniform1f(GLES20.glGetUniformLocation(effectProgram, "randomA"), params.noiseSeedX);
                    GLES20.glUniform1f(GLES20.glGetUniformLocation(effectProgram, "randomB"), params.noiseSeedY);
                    GLES20.glUniform1f(GLES20.glGetUniformLocation(effectProgram, "randomC"), params.noiseSeedZ);
                    break;
                case 1887133869:
                {
                    if (!filterType.equals("NOISE_WARP"))
                    {
                        break;
                    }
                    float noiseIntensity;
                    // Line speed 1 gives 0.15, 2 gives 0.2, and any other level or null prefs
                    // gives 0.1.
                    if (prefs != null)
                    {
                        int level = prefs.getLineSpeed();
                        if (level == 1)
                        {
                            noiseIntensity = 0.15F;
                        }
                        else if (level == 2)
                        {
                            noiseIntensity = 0.2F;
                        }
                        else
                        {
                            noiseIntensity = 0.1F;
                        }
                    }
                    else
                    {
                        noiseIntensity = 0.1F;
                    }
                    GLES20.glUniform1f(GLES20.glGetUniformLocation(effectProgram, "noiseIntensity"), noiseIntensity);
                    break;
                }
                case 2140898981:
                    if (!filterType.equals("TRIPLE_HORIZONTAL"))
                    {
                        break;
                    }
                    GLES20.glUniform1i(GLES20.glGetUniformLocation(effectProgram, "horizontal"), 1);
                    break;
                default:
                    break;
            }
            // Sent for every effect after the switch, as are the time, frame and channel uniforms
            // below.
            GLES20.glUniform3fv(GLES20.glGetUniformLocation(effectProgram, "iResolution"), 1,
                    FloatBuffer.wrap(new float[]{resolution[0], resolution[1], 1.0F}));
            // Seconds since filter.startTime as a float; a frame drawn 2500 ms after start sends
            // 2.5.
            float elapsedSeconds = (System.currentTimeMillis() - filter.startTime) / 1000.0F;
            GLES20.glUniform1f(GLES20.glGetUniformLocation(effectProgram, "iGlobalTime"), elapsedSeconds);
            GLES20.glUniform1i(GLES20.glGetUniformLocation(effectProgram, "iFrame"), filter.frameIndex);
            int effectPositionLocation = GLES20.glGetAttribLocation(effectProgram, "vPosition");
            GLES20.glEnableVertexAttribArray(effectPositionLocation);
            GLES20.glVertexAttribPointer(effectPositionLocation, 2, GLES20.GL_FLOAT, false, 8, filter.vertexPositions);
            int effectTexCoordLocation = GLES20.glGetAttribLocation(effectProgram, "vTexCoord");
            GLES20.glEnableVertexAttribArray(effectTexCoordLocation);
            // The effect pass reads mirroredTexCoords, while the copy pass used texCoords, so the
            // orientation of the final image depends on that buffer.
            GLES20.glVertexAttribPointer(effectTexCoordLocation, 2, GLES20.GL_FLOAT, false, 8, filter.mirroredTexCoords);
            int effectChannelLocation = GLES20.glGetUniformLocation(effectProgram, "iChannel0");
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            // frameTexture holds the frame the first pass just rendered, so the effect samples
            // this frame rather than the previous one.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, frameTexture);
            GLES20.glUniform1i(effectChannelLocation, 0);
            GLES20.glUniform3fv(GLES20.glGetUniformLocation(effectProgram, "iChannelResolution"), 0,
                    FloatBuffer.wrap(new float[0]));
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        }
        // Advanced outside the draw block, so the counter grows once per call whether or not the
        // passes ran.
        filter.frameIndex++;
        // Pending GL commands are flushed before the EGL buffers are swapped. The EGL instance and
        // display and surface were set up by CameraUiTask.
        GLES20.glFlush();
        EGL10 egl10 = this.egl10;
        if (egl10 == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("egl10");
            throw null;
        }
        EGLDisplay eglDisplay = this.eglDisplay;
        if (eglDisplay == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("eglDisplay");
            throw null;
        }
        // Presents the frame; without the preceding flush the swap could show commands that have
        // not been issued yet.
        egl10.eglSwapBuffers(eglDisplay, this.eglSurface);
    }

    /**
     * Throws if the camera surface texture has not been assigned.
     */
    public final SurfaceTexture getCameraSurfaceTexture()
    {
        // Returns the same assigned instance on every call; nothing here creates or replaces it.
        SurfaceTexture surfaceTexture = this.cameraSurfaceTexture;

        if (surfaceTexture == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("cameraSurfaceTexture");
            throw null;
        }
        return surfaceTexture;
    }
}
