/*
 * Finds a usable connection for a call and, separately, renders one frame of a filtered camera
 * preview, with both roles reusing the same untyped fields. findConnection loops until it returns
 * a healthy connection or throws. It tries the call's current connection, then the pool, then
 * routes from a route selector built on first use, and dials and pools a new connection when no
 * pooled one fits. recordFailure updates the failure counters and clears the queued route between
 * attempts. drawFilter draws the camera texture into an offscreen buffer, draws that buffer again
 * with an effect program whose uniforms depend on the filter type, and swaps EGL buffers. The
 * activity constructor sets only the pool field, so the drawing fields must be assigned before
 * drawFilter runs, or it throws for an uninitialized property.
 */
package app.camera2;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;

import androidx.lifecycle.EventListener;

import route.Selection;

import runtime.Intrinsics;

import graphics.OffscreenFramebuffer;

import http.Address;
import http.HttpUrl;
import http.Route;

import util.Util;

import java.io.IOException;
import java.net.Socket;
import java.nio.FloatBuffer;
import java.util.List;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import concurrent.TaskRunner;

import connection.RealCall;
import connection.RealConnection;
import connection.RealConnectionPool;
import connection.RouteSelector;

import http2.ConnectionShutdownException;
import http2.ErrorCode;
import http2.StreamResetException;

import app.prefs.AppPrefs;

public final class ConnectionFinder
{
    // The fields are shared by both roles of this class: finding connections and drawing the camera preview.

    /** Refused stream count; the preview texture id when drawing. */
    public int refusedStreamCount;

    /** Protocol failure count; the surface width when drawing. */
    public int protocolFailureCount;

    /** Other failure count; the surface height when drawing. */
    public int otherFailureCount;

    /** Current route selection. */
    public Object routePlan;

    /** Route selector; the filter when drawing. */
    public Object routeSelector;

    /** Route to try next; the camera surface texture when drawing. */
    public Object nextRoute;

    /** Connection pool; the activity when drawing. */
    public final Object connectionPool;

    /** Address; the EGL10 instance when drawing. */
    public Object address;

    /** Call; the EGL display when drawing. */
    public Object call;

    /** Event listener; the EGL surface when drawing. */
    public Object eventListener;


    /**
     * Networking constructor: only the pool and the listener are null-checked, while address and
     * call are stored unchecked even though findConnection and matchesUrl cast and dereference
     * both.
     */
    public ConnectionFinder(RealConnectionPool connectionPool, Address address, RealCall call, EventListener eventListener)
    {
        super();
        Intrinsics.checkNotNullParameter(connectionPool, "connectionPool");
        Intrinsics.checkNotNullParameter(eventListener, "eventListener");
        this.connectionPool = connectionPool;
        this.address = address;
        this.call = call;
        this.eventListener = eventListener;
    }

    /**
     * Drawing constructor: stores only the activity in the pool field, and every other field keeps
     * its default zero or null.
     */
    public ConnectionFinder(Activity context)
    {
        this.connectionPool = context;
    }

    /**
     * Each pass of the loop takes a candidate from the call's own connection, the pool, or a newly
     * dialed route, and returns it only if isHealthy passes. A failing candidate is marked through
     * noNewExchanges before the loop tries again. The timeouts, ping interval and retry flag are
     * only passed on to RealConnection.connect. It throws IOException "Canceled" when the call is
     * canceled, and "exhausted all routes" when the selector has nothing left.
     */
    public final RealConnection findConnection(int connectTimeout, int readTimeout, int writeTimeout, int pingIntervalMillis, boolean connectionRetryEnabled, boolean doExtensiveHealthChecks)
      throws IOException
    {
        // Cancellation is checked at the top of each pass, and a canceled call leaves the loop and
        // ends in the final throw.
        while (! ((RealCall) this.call).canceled)
        {
            RealConnection connection = ((RealCall) this.call).connection;
            // Starts true so that, when no route selector exists yet, the exhaustion check at the
            // bottom does not throw.
            boolean hasMoreRoutes = true;
            // Set to 1 only when the call still holds its connection and no socket was released,
            // which is the one case that may reuse it.
            int flag = 0;
            // Whether this block is left by break or by falling through, connection is set when
            // the health check below runs.
            connect:
            {
                if (connection != null)
                {
                    Socket socket;
                    // noNewExchanges and the route address are read under the connection's lock,
                    // so no other holder of that lock can change them during the check.
                    synchronized(connection)
                    {
                        // A connection stays with the call only while it accepts new exchanges and
                        // its host and port match this finder's address; otherwise the call
                        // releases it and may return a socket to close.
                        if (!connection.noNewExchanges && matchesUrl(connection.route.address.url))
                        {
                            socket = null;
                        }
                        else
                        {
                            socket = ((RealCall) this.call).releaseConnectionNoEvents();
                        }

                        RealConnection connectionCopy = connection;
                    }
                    // If the call still holds a connection here, it must be the reused one. A null
                    // socket sets the flag and breaks to the health check, while a released socket
                    // with the connection still attached fails the state check.
                    if (((RealCall) this.call).connection != null)
                    {
                        if (socket == null)
                        {
                            flag = 1;
                        }
                        if (flag == 0)
                        {
                            throw new IllegalStateException("Check failed.".toString());
                        }
                        break connect;
                    }
                    // The connection was released, so its socket is closed outside the lock, and
                    // the search below overwrites connection on every path.
                    if (socket != null)
                    {
                        Util.closeQuietly(socket);
                    }
                    EventListener listener = (EventListener) this.eventListener;
                    RealCall realCall = (RealCall) this.call;
                    // getClass only forces a null check on the listener, and no listener method is
                    // invoked; the same pattern recurs after each outcome below.
                    listener.getClass();
                    Intrinsics.checkNotNullParameter(realCall, "call");
                }
                // Attempt to get a connection from the pool.
                this.refusedStreamCount = 0;
                // All three failure counters are cleared whenever a new connection is sought,
                // including on each loop pass that reaches this point.
                this.protocolFailureCount = 0;
                this.otherFailureCount = 0;
                // The first pool lookup passes a null route list and false. The second, after a
                // route plan is computed, passes the plan's routes, and the last, after dialing,
                // passes true.
                if (((RealConnectionPool) this.connectionPool).acquire((Address) this.address, (RealCall) this.call, null, false))
                {
                    connection = ((RealCall) this.call).connection;
                    Intrinsics.checkNotNull(connection);
                    EventListener listener = (EventListener) this.eventListener;
                    RealCall realCall = (RealCall) this.call;
                    listener.getClass();
                    Intrinsics.checkNotNullParameter(realCall, "call");
                }
                else
                {
                    // A route queued by an earlier pass, set when a newly dialed connection lost
                    // to a pooled one, is used first and cleared, and the post-dial pool check
                    // then gets no route list.
                    Route route = (Route) this.nextRoute;
                    List routes;
                    if (route != null)
                    {
                        this.nextRoute = null;
                        routes = null;
                    }
                    else
                    {
                        Selection currentPlan = (Selection) this.routePlan;
                        // A plan that is absent or used up leads to a new selection from the route
                        // selector, built once from the address, the client's route database, the
                        // call and the listener.
                        if (currentPlan == null || !currentPlan.hasNext())
                        {
                            RouteSelector selector = (RouteSelector) this.routeSelector;
                            if (selector == null)
                            {
                                RealCall realCall;
                                selector = new RouteSelector((Address) this.address, (realCall = (RealCall) this.call).client.routeDatabase, realCall, (EventListener) this.eventListener);
                                this.routeSelector = selector;
                            }
                            // Each selector.next() replaces the stored plan, and its route list is
                            // kept for the second and third pool lookups.
                            Selection newPlan = selector.next();
                            this.routePlan = newPlan;
                            routes = (List) newPlan.routes;
                            // Cancellation is checked again after selection, before the pool
                            // lookup and any dialing.
                            if (((RealCall) this.call).canceled)
                            {
                                throw new IOException("Canceled");
                            }
                            // With the plan's routes in hand the pool is asked again, and a hit
                            // skips dialing entirely.
                            if (((RealConnectionPool) this.connectionPool).acquire((Address) this.address, (RealCall) this.call, routes, false))
                            {
                                connection = ((RealCall) this.call).connection;
                                Intrinsics.checkNotNull(connection);
                                EventListener listener = (EventListener) this.eventListener;
                                RealCall realCall = (RealCall) this.call;
                                listener.getClass();
                                Intrinsics.checkNotNullParameter(realCall, "call");
                                break connect;
                            }
                            // On a miss, the first route of the new plan is dialed.
                            route = newPlan.next();
                        }
                        else
                        {
                            // A plan with routes left supplies the next one; routes stays null, so
                            // the post-dial pool check gets no route list in this case.
                            Selection plan = (Selection) this.routePlan;
                            Intrinsics.checkNotNull(plan);
                            route = plan.next();
                            routes = null;
                        }
                    }
                    connection = new RealConnection((RealConnectionPool) this.connectionPool, route);
                    ((RealCall) this.call).connectionToCancel = connection;
                    // connectionToCancel points at the dialing connection only while connect runs,
                    // and the finally clears it even when connect throws.
                    try
                    {
                        // A connect failure propagates out of findConnection unchanged, and the
                        // route database records the route only after a successful connect.
                        connection.connect(connectTimeout, readTimeout, writeTimeout, pingIntervalMillis, connectionRetryEnabled, (RealCall) this.call, (EventListener) this.eventListener);
                    }
                    finally
                    {
                        ((RealCall) this.call).connectionToCancel = null;
                    }
                    ((RealCall) this.call).client.routeDatabase.connected(connection.route);
                    // Check the pool once more before keeping the new connection.
                    if (((RealConnectionPool) this.connectionPool).acquire((Address) this.address, (RealCall) this.call, routes, true))
                    {
                        // A pooled connection won the final lookup: it becomes the result, the new
                        // connection's socket is closed, and the dialed route is queued in
                        // nextRoute for a later pass to use.
                        RealConnection reusedConnection = ((RealCall) this.call).connection;
                        Intrinsics.checkNotNull(reusedConnection);
                        this.nextRoute = route;
                        Socket socketToClose = connection.socket;
                        Intrinsics.checkNotNull(socketToClose);
                        Util.closeQuietly(socketToClose);
                        EventListener listener = (EventListener) this.eventListener;
                        RealCall realCall = (RealCall) this.call;
                        listener.getClass();
                        Intrinsics.checkNotNullParameter(realCall, "call");
                        connection = reusedConnection;
                    }
                    else
                    {
                        // Otherwise the new connection is added to the pool, the pool's cleanup
                        // queue is kicked, and the call takes the connection, all under the
                        // connection's lock.
                        synchronized(connection)
                        {
                            RealConnectionPool pool = (RealConnectionPool) this.connectionPool;
                            pool.getClass();
                            byte[] emptyByteArray = Util.EMPTY_BYTE_ARRAY;
                            pool.connections.add(connection);
                            // Pool the connection.
                            TaskRunner.kick(pool.taskRunner, pool.cleanupQueue);
                            ((RealCall) this.call).acquireConnectionNoEvents(connection);
                        }
                        EventListener listener = (EventListener) this.eventListener;
                        RealCall realCall = (RealCall) this.call;
                        listener.getClass();
                        Intrinsics.checkNotNullParameter(realCall, "call");
                    }
                }
            }

            // Every candidate is health-checked, including a reused or pooled one, with
            // doExtensiveHealthChecks passed through unchanged.
            if (connection.isHealthy(doExtensiveHealthChecks))
            {
                return connection;
            }

            // The unhealthy connection is flagged before the loop decides whether another route is
            // left to try.
            connection.noNewExchanges();

            // Give up on retries when we've exhausted the entire routeSelection.
            if ((Route) this.nextRoute != null)
            {
                continue;
            }
            Selection currentPlan = (Selection) this.routePlan;
            if (currentPlan == null ? true : currentPlan.hasNext())
            {
                continue;
            }
            // When the selector reports no further selections the loop gives up; without a
            // selector, hasMoreRoutes stays true and the loop repeats.
            RouteSelector selector = (RouteSelector) this.routeSelector;
            if (selector != null)
            {
                hasMoreRoutes = selector.hasNext();
            }
            if (!hasMoreRoutes)
            {
                throw new IOException("exhausted all routes");
            }
        }
        // Reached only when the loop condition finds the call canceled.
        throw new IOException("Canceled");
    }

    /**
     * Renders one frame in two passes and presents it. It throws for an uninitialized property
     * when the filter, the EGL instance or the display field is null. The filter and EGL checks
     * come after the first clear.
     */
    public final void drawFilter()
    {
        int width = this.protocolFailureCount;
        // Negative width and height mark a pending size: both are flipped to positive, stored back
        // and applied as the viewport, so for example -1080 and -1920 become a 1080 by 1920
        // viewport.
        if (width < 0)
        {
            int height = this.otherFailureCount;
            if (height < 0)
            {
                GLES20.glViewport(0, 0, this.protocolFailureCount = -width, this.otherFailureCount = -height);
            }
        }
        GLES20.glClear(16384);

        // The filter is read from the routeSelector field, and a null value throws instead of
        // drawing.
        FilterProgram filter = (FilterProgram) this.routeSelector;
        if (filter == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("filter");
            throw null;
        }
        int previewTexture = this.refusedStreamCount;
        int surfaceWidth = this.protocolFailureCount;
        int surfaceHeight = this.otherFailureCount;
        OffscreenFramebuffer frameBuffer = filter.frameBuffer;
        resize:
        {
            // Reuse the offscreen buffer while the surface size is unchanged.
            if (frameBuffer != null && frameBuffer.width == surfaceWidth)
            {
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
                // The first frame has no buffer yet, so it skips deletion and only creates one.
                GLES20.glDeleteFramebuffers(1, new int[]{frameBuffer.framebufferId}, 0);
                GLES20.glDeleteTextures(1, new int[]{frameBuffer.textureId}, 0);
            }
            filter.frameBuffer = new OffscreenFramebuffer(surfaceWidth, surfaceHeight);
        }

        // First pass: draw the camera texture into the offscreen buffer.
        GLES20.glUseProgram(filter.programId);
        // iChannel0 is set to 0 with glUniform1i, which has to match the texture unit made active
        // just before the preview texture is bound.
        int channelLocation = GLES20.glGetUniformLocation(filter.programId, "iChannel0");
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(36197, previewTexture);
        GLES20.glUniform1i(channelLocation, 0);
        int positionLocation = GLES20.glGetAttribLocation(filter.programId, "vPosition");
        GLES20.glEnableVertexAttribArray(positionLocation);
        // Each vertex attribute reads two components with an 8-byte stride. The position buffer is
        // shared with the second pass, while texture coordinates come from textureCoordBuffer here
        // and effectTextureCoordBuffer later.
        GLES20.glVertexAttribPointer(positionLocation, 2, 5126, false, 8, filter.positionBuffer);
        int texCoordLocation = GLES20.glGetAttribLocation(filter.programId, "vTexCoord");
        GLES20.glEnableVertexAttribArray(texCoordLocation);
        GLES20.glVertexAttribPointer(texCoordLocation, 2, 5126, false, 8, filter.textureCoordBuffer);
        OffscreenFramebuffer target = filter.frameBuffer;
        if (target != null)
        {
            // The viewport takes the offscreen buffer's size, the buffer is bound with its texture
            // attached, and a four-vertex draw renders the camera image into it before framebuffer
            // 0 is bound again.
            GLES20.glViewport(0, 0, target.width, target.height);
            GLES20.glBindFramebuffer(36160, target.framebufferId);
            // The attached texture id is kept because the second pass samples it as its input.
            int frameTexture = target.textureId;
            GLES20.glFramebufferTexture2D(36160, 36064, 3553, frameTexture, 0);
            GLES20.glClear(16384);
            GLES20.glDrawArrays(5, 0, 4);
            GLES20.glBindFramebuffer(36160, 0);
            GLES20.glClear(16384);

            // Second pass: draw the offscreen texture with the selected effect.
            int[] resolution = {surfaceWidth, surfaceHeight};
            int effectProgram = filter.effectProgramId;
            GLES20.glUseProgram(effectProgram);
            FilterParams params = filter.params;
            params.getClass();
            String filterType = filter.filterType;
            Intrinsics.checkNotNullParameter(filterType, "filterType");
            // The switch picks a case by hashCode and each case rechecks with equals. A type that
            // shares a case's hash but differs gets none of that case's extra uniforms.
            int hashCode = filterType.hashCode();
            // Defaults for the level-dependent cases: each case overrides them for some effect
            // levels and keeps them for others.
            float crackRange = 0.7F;
            float amplitude = 0.02F;
            float mirrorLine = 0.5F;
            // When prefs is null, each level-dependent case uses the same value it gives an
            // unrecognized level.
            AppPrefs prefs = params.prefs;
            switch (hashCode)
            {
                case -2020581441:
                    if (!filterType.equals("MIRROR"))
                    {
                        break;
                    }
                    if (prefs != null)
                    {
                        int level = prefs.getEffectLevel();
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
                    float strength;
                    if (prefs != null)
                    {
                        // Level 1 gives strength 2.0, level 2 gives 3.0, and any other level gives
                        // 1.0.
                        int level = prefs.getEffectLevel();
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
                    // Both block-based styles set blockSize from fixed values, not from the effect
                    // level: 0.0075 here and 0.04 for LEGOFIED.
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
                    // Tile and border sizes come from params rather than from the effect level.
                    GLES20.glUniform1f(GLES20.glGetUniformLocation(effectProgram, "maxTileSize"), params.maxTileSize);
                    GLES20.glUniform1f(GLES20.glGetUniformLocation(effectProgram, "borderSize"), params.borderSize);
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
                    GLES20.glUniform2fv(GLES20.glGetUniformLocation(effectProgram, "tileNum"), 1,
                            FloatBuffer.wrap(new float[]{40.0F, 80.0F, 1.0F}));
                    break;
                case 34330933:
                {
                    if (!filterType.equals("REFRACTION"))
                    {
                        break;
                    }
                    if (prefs != null)
                    {
                        // Level 1 keeps amplitude 0.02, level 2 gives 0.03, and any other level
                        // gives 0.01, which is sent as buzzValue.
                        int level = prefs.getEffectLevel();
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
                    // The refraction texture goes on a second texture unit, with iChannel1 set to
                    // 1, so it stays separate from the frame texture that is bound to unit 0
                    // later.
                    GLES20.glActiveTexture(33985);
                    GLES20.glBindTexture(3553, params.refractionTexture);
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
                    int radius;
                    if (prefs != null)
                    {
                        // Level 1 gives radius 7, level 2 gives 10, and any other level gives 5;
                        // radiusRatio divides by 10, so level 1 sends 0.7.
                        int level = prefs.getEffectLevel();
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
                    GLES20.glUniform1f(GLES20.glGetUniformLocation(effectProgram, "rotation"), 11.0F - 7);
                    GLES20.glUniform1f(GLES20.glGetUniformLocation(effectProgram, "radiusRatio"), radius / 10.0F);
                    break;
                }
                case 84180899:
                {
                    if (!filterType.equals("X_RAY"))
                    {
                        break;
                    }
                    float brightness;
                    if (prefs != null)
                    {
                        // Level 1 gives brightness 0.7, level 2 gives 0.5, and any other level
                        // gives 1.0, while inverted is set to 1 for this effect.
                        int level = prefs.getEffectLevel();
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
                    // TRIPLE_VERTICAL and TRIPLE_HORIZONTAL share the horizontal uniform, set to 0
                    // and 1 respectively.
                    GLES20.glUniform1i(GLES20.glGetUniformLocation(effectProgram, "horizontal"), 0);
                    break;
                case 295261985:
                    if (!filterType.equals("BLACK_AND_WHITE"))
                    {
                        break;
                    }
                    GLES20.glUniform1i(GLES20.glGetUniformLocation(effectProgram, "inverted"), 0);
                    break;
                case 1177576771:
                    if (!filterType.equals("EDGE_DETECTION_OPPOSITE"))
                    {
                        break;
                    }
                    // The opposite variant differs from EDGE_DETECTION only by setting inverted to
                    // 1 instead of 0.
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
                    if (prefs != null)
                    {
                        // Level 1 keeps amplitude 0.02, level 2 gives 0.025, and any other level
                        // gives 0.015.
                        int level = prefs.getEffectLevel();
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
                    // orientationValue is 0.0 when the stored setBackCamera preference is true,
                    // and 1.0 otherwise, including when prefs is null.
                    float orientation = prefs != null && prefs.preferences.getBoolean("setBackCamera", false) ? 0.0F : 1.0F;
                    GLES20.glUniform1f(GLES20.glGetUniformLocation(effectProgram, "orientationValue"), orientation);
                    GLES20.glUniform1f(GLES20.glGetUniformLocation(effectProgram, "waveAmplitude"), amplitude);
                    break;
                }
                case 1742894009:
                    if (!filterType.equals("CRACKED"))
                    {
                        break;
                    }
                    if (prefs != null)
                    {
                        // Level 1 gives 0.5, level 2 keeps the default 0.7, and any other level
                        // gives 0.3.
                        int level = prefs.getEffectLevel();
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
                    // The shard count and the three random values come from params rather than
                    // from the effect level.
                    GLES20.glUniform1i(GLES20.glGetUniformLocation(effectProgram, "shardsCount"), params.shardsCount);
                    GLES20.glUniform1f(GLES20.glGetUniformLocation(effectProgram, "randomA"), params.randomA);
                    GLES20.glUniform1f(GLES20.glGetUniformLocation(effectProgram, "randomB"), params.randomB);
                    GLES20.glUniform1f(GLES20.glGetUniformLocation(effectProgram, "randomC"), params.randomC);
                    break;
                case 1887133869:
                {
                    if (!filterType.equals("NOISE_WARP"))
                    {
                        break;
                    }
                    float noiseIntensity;
                    if (prefs != null)
                    {
                        // Level 1 gives intensity 0.15, level 2 gives 0.2, and any other level
                        // gives 0.1.
                        int level = prefs.getEffectLevel();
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
                // An unknown filter type sets no extra uniforms, but the shared uniforms below are
                // still set and the frame is still drawn.
                default:
                    break;
            }
            // iResolution is the surface size with 1.0 as the third component, for example 1080,
            // 1920, 1.0.
            GLES20.glUniform3fv(GLES20.glGetUniformLocation(effectProgram, "iResolution"), 1,
                    FloatBuffer.wrap(new float[]{resolution[0], resolution[1], 1.0F}));
            // Elapsed milliseconds since filter.startTime are divided by 1000, so 2500 ms gives an
            // iGlobalTime of 2.5.
            float elapsedSeconds = (System.currentTimeMillis() - filter.startTime) / 1000.0F;
            GLES20.glUniform1f(GLES20.glGetUniformLocation(effectProgram, "iGlobalTime"), elapsedSeconds);
            // iFrame sends the current frameCount, which goes up by one after each drawn frame.
            GLES20.glUniform1i(GLES20.glGetUniformLocation(effectProgram, "iFrame"), filter.frameCount);
            int effectPositionLocation = GLES20.glGetAttribLocation(effectProgram, "vPosition");
            GLES20.glEnableVertexAttribArray(effectPositionLocation);
            GLES20.glVertexAttribPointer(effectPositionLocation, 2, 5126, false, 8, filter.positionBuffer);
            int effectTexCoordLocation = GLES20.glGetAttribLocation(effectProgram, "vTexCoord");
            GLES20.glEnableVertexAttribArray(effectTexCoordLocation);
            GLES20.glVertexAttribPointer(effectTexCoordLocation, 2, 5126, false, 8, filter.effectTextureCoordBuffer);
            int effectChannelLocation = GLES20.glGetUniformLocation(effectProgram, "iChannel0");
            // Unit 0 is made active again, since the refraction case leaves another unit active,
            // before the offscreen texture is bound as the effect input.
            GLES20.glActiveTexture(33984);
            GLES20.glBindTexture(3553, frameTexture);
            GLES20.glUniform1i(effectChannelLocation, 0);
            GLES20.glUniform3fv(GLES20.glGetUniformLocation(effectProgram, "iChannelResolution"), 0,
                    FloatBuffer.wrap(new float[0]));
            // Draws the effect into framebuffer 0, which was bound again after the first pass.
            GLES20.glDrawArrays(5, 0, 4);
        }
        filter.frameCount++;
        // Pending GL commands are flushed, and then the surface in eventListener is swapped using
        // the EGL instance in address and the display in call.
        GLES20.glFlush();
        EGL10 egl10 = (EGL10) this.address;
        if (egl10 == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("egl10");
            throw null;
        }
        EGLDisplay eglDisplay = (EGLDisplay) this.call;
        if (eglDisplay == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("eglDisplay");
            throw null;
        }
        egl10.eglSwapBuffers(eglDisplay, (EGLSurface) this.eventListener);
    }

    /**
     * Compares only the port and host with the finder's address URL and ignores the scheme and
     * path; findConnection uses it to decide whether the call keeps its connection.
     */
    public final boolean matchesUrl(HttpUrl url)
    {
        Intrinsics.checkNotNullParameter(url, "url");
        HttpUrl addressUrl = ((Address) this.address).url;
        return url.port == addressUrl.port && Intrinsics.areEqual(url.host, addressUrl.host);
    }

    /**
     * Tracks the reason why a connection attempt failed.
     */
    public final void recordFailure(IOException e)
    {
        Intrinsics.checkNotNullParameter(e, "e");
        // Clearing nextRoute drops any route queued by findConnection, so the next attempt takes
        // its route from the plan or the selector.
        this.nextRoute = null;
        // Each failure raises exactly one counter: a refused stream reset counts as refused, a
        // connection shutdown counts as protocol, and any other IOException counts as other.
        if ((e instanceof StreamResetException) && ((StreamResetException) e).errorCode == ErrorCode.REFUSED_STREAM)
        {
            this.refusedStreamCount++;
        }
        else if (e instanceof ConnectionShutdownException)
        {
            this.protocolFailureCount++;
        }
        else
        {
            this.otherFailureCount++;
        }
    }

    public final SurfaceTexture getCameraSurfaceTexture()
    {
        // The camera texture is read from nextRoute, and a null value throws for an uninitialized
        // property instead of returning.
        SurfaceTexture surfaceTexture = (SurfaceTexture) this.nextRoute;

        if (surfaceTexture == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("cameraSurfaceTexture");
            throw null;
        }
        return surfaceTexture;
    }
}
