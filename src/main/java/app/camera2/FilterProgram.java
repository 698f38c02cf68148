/*
 * Builds, per filter name, a GL shader program and the data a full-screen draw needs: quad corner
 * positions, plain and remapped texture coordinates, a start time, and a FilterTexture. Each
 * instance also loads the original_rtt program alongside the filter's own. A string switch maps
 * the name to a raw shader resource. Some names share a resource, several reuse the original
 * shader, and any unknown name falls back to it. Construction makes GL calls through
 * FilterTexture, which throws GLException when no texture name can be generated.
 */
package app.camera2;

import android.content.Context;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;

import graphics.OffscreenFramebuffer;

import shader.PermissionManager;

import util.BufferUtils;

import java.nio.FloatBuffer;

public final class FilterProgram {
    /**
     * Program loaded from the resource the filter name selects; assigned last in the constructor.
     */
    public final int programId;
    /**
     * Program loaded from original_rtt in the constructor, before the filter's own program.
     */
    public int originalProgramId;
    public final String filterType;
    /**
     * Not assigned in this constructor, so it is null until set from outside.
     */
    public OffscreenFramebuffer frameBuffer;
    /**
     * Four corners in clip space as x,y pairs: bottom-right, bottom-left, top-right, top-left.
     */
    public final FloatBuffer vertexPositions;
    /**
     * One u,v pair per corner, the clip position mapped from [-1,1] to [0,1]: (1,-1) becomes (1,0)
     * and (-1,1) becomes (0,1).
     */
    public final FloatBuffer texCoords;
    /**
     * Each plain pair (u,v) becomes (1-v, 1-u), a flip across the anti-diagonal. (0,0) swaps with
     * (1,1), while (1,0) and (0,1) stay put.
     */
    public final FloatBuffer mirroredTexCoords;
    /**
     * Wall-clock milliseconds at construction; set only here.
     */
    public final long startTime;
    /**
     * Starts at 0 and is not changed in this constructor.
     */
    public int frameIndex;
    /**
     * Built first, so its texture exists before either program is loaded.
     */
    public final FilterTexture filterTexture;

    public FilterProgram(Context context, String filterType) {
        this.filterType = filterType;
        this.startTime = System.currentTimeMillis();
        this.filterTexture = new FilterTexture(context);
        // Built before any program is loaded; none of these buffers depends on the filter name.
        this.vertexPositions = BufferUtils.floatBufferOf(1.0F, -1.0F, -1.0F, -1.0F, 1.0F, 1.0F, -1.0F, 1.0F);
        this.texCoords = BufferUtils.floatBufferOf(1.0F, 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 1.0F);
        this.mirroredTexCoords = BufferUtils.floatBufferOf(1.0F, 0.0F, 1.0F, 1.0F, 0.0F, 0.0F, 0.0F, 1.0F);
        // A new instance always starts with 0 here, so each construction loads original_rtt.
        if (this.originalProgramId == 0) {
            this.originalProgramId = PermissionManager.loadProgram(context, R.raw.original_rtt);
        }
        String fragmentShaderResource = filterType;
        // The original shader is the starting choice, so a hash hit whose equals test fails still
        // leaves a usable resource.
        int resId = R.raw.original;
        byte match = -1;
        // Each case label is the String.hashCode of the name tested inside it. The equals check
        // guards against another string with the same hash, and match records whether a name
        // really matched.
        switch (fragmentShaderResource.hashCode()) {
            // ORIGINAL explicitly selects the same shader used as the fallback.
            case -2133296687:
                if (fragmentShaderResource.equals("ORIGINAL")) {
                    resId = R.raw.original;
                    match = 1;
                    break;
                }
                match = -1;
                break;
            case -2020581441:
                if (fragmentShaderResource.equals("MIRROR")) {
                    resId = R.raw.mirror;
                    match = 1;
                    break;
                }
                match = -1;
                break;
            // BASIC_DEFORM loads the basic_deform_new resource rather than one named after the
            // filter.
            case -1903756778:
                if (fragmentShaderResource.equals("BASIC_DEFORM")) {
                    resId = R.raw.basic_deform_new;
                    match = 1;
                    break;
                }
                match = -1;
                break;
            case -1881317487:
                if (fragmentShaderResource.equals("RELIEF")) {
                    resId = R.raw.relief;
                    match = 1;
                    break;
                }
                match = -1;
                break;
            case -1807672407:
                if (fragmentShaderResource.equals("HEXAGON_MOSAIC")) {
                    resId = R.raw.hexagon_mosaic;
                    match = 1;
                    break;
                }
                match = -1;
                break;
            case -1769370557:
                if (fragmentShaderResource.equals("LEGOFIED")) {
                    resId = R.raw.legofied;
                    match = 1;
                    break;
                }
                match = -1;
                break;
            // FILTER_HORIZONTAL has no shader of its own here, so it draws with the original
            // shader.
            case -1683344565:
                if (fragmentShaderResource.equals("FILTER_HORIZONTAL")) {
                    resId = R.raw.original;
                    match = 1;
                    break;
                }
                match = -1;
                break;
            case -1402608587:
                if (fragmentShaderResource.equals("ASCII_ART")) {
                    resId = R.raw.ascii_art;
                    match = 1;
                    break;
                }
                match = -1;
                break;
            case -1319955653:
                if (fragmentShaderResource.equals("TILE_MOSAIC")) {
                    resId = R.raw.tile_mosaic;
                    match = 1;
                    break;
                }
                match = -1;
                break;
            case -1192140167:
                if (fragmentShaderResource.equals("NEWSPAPER")) {
                    resId = R.raw.newspaper;
                    match = 1;
                    break;
                }
                match = -1;
                break;
            case -1161028610:
                if (fragmentShaderResource.equals("TRIANGLES_MOSAIC")) {
                    resId = R.raw.triangles_mosaic;
                    match = 1;
                    break;
                }
                match = -1;
                break;
            // Both waterfall names map to the original shader; their hash codes differ only
            // slightly because the names differ only in the last word.
            case -1002438414:
                if (fragmentShaderResource.equals("FILTER_WATERFALL_ONE")) {
                    resId = R.raw.original;
                    match = 1;
                    break;
                }
                match = -1;
                break;
            case -1002433320:
                if (fragmentShaderResource.equals("FILTER_WATERFALL_TWO")) {
                    resId = R.raw.original;
                    match = 1;
                    break;
                }
                match = -1;
                break;
            case -500654089:
                if (fragmentShaderResource.equals("MONEY_FILTER")) {
                    resId = R.raw.money_filter;
                    match = 1;
                    break;
                }
                match = -1;
                break;
            case -183857934:
                if (fragmentShaderResource.equals("NOSTALGIA")) {
                    resId = R.raw.nostalgia;
                    match = 1;
                    break;
                }
                match = -1;
                break;
            // GRAY is the shortest name, so its hash is small and positive, which puts it among
            // the later case labels.
            case 2196067:
                if (fragmentShaderResource.equals("GRAY")) {
                    resId = R.raw.gray;
                    match = 1;
                    break;
                }
                match = -1;
                break;
            case 34330933:
                if (fragmentShaderResource.equals("REFRACTION")) {
                    resId = R.raw.refraction;
                    match = 1;
                    break;
                }
                match = -1;
                break;
            case 79316831:
                if (fragmentShaderResource.equals("SWIRL")) {
                    resId = R.raw.swirl;
                    match = 1;
                    break;
                }
                match = -1;
                break;
            case 84180899:
                if (fragmentShaderResource.equals("X_RAY")) {
                    resId = R.raw.x_ray;
                    match = 1;
                    break;
                }
                match = -1;
                break;
            // TRIPLE_VERTICAL and TRIPLE_HORIZONTAL share the triple resource, so this constructor
            // gives both the same program source.
            case 157422135:
                if (fragmentShaderResource.equals("TRIPLE_VERTICAL")) {
                    resId = R.raw.triple;
                    match = 1;
                    break;
                }
                match = -1;
                break;
            case 215679746:
                if (fragmentShaderResource.equals("CONTRAST")) {
                    resId = R.raw.contrast;
                    match = 1;
                    break;
                }
                match = -1;
                break;
            case 295261985:
                if (fragmentShaderResource.equals("BLACK_AND_WHITE")) {
                    resId = R.raw.black_and_white;
                    match = 1;
                    break;
                }
                match = -1;
                break;
            case 386653674:
                if (fragmentShaderResource.equals("POLYGONIZATION")) {
                    resId = R.raw.polygonization;
                    match = 1;
                    break;
                }
                match = -1;
                break;
            case 639590670:
                if (fragmentShaderResource.equals("PIXELIZE")) {
                    resId = R.raw.pixelize;
                    match = 1;
                    break;
                }
                match = -1;
                break;
            case 872275968:
                if (fragmentShaderResource.equals("CROSSHATCH")) {
                    resId = R.raw.crosshatch;
                    match = 1;
                    break;
                }
                match = -1;
                break;
            // EDGE_DETECTION_OPPOSITE reuses the edge_detection resource, just as EDGE_DETECTION
            // does further down.
            case 1177576771:
                if (fragmentShaderResource.equals("EDGE_DETECTION_OPPOSITE")) {
                    resId = R.raw.edge_detection;
                    match = 1;
                    break;
                }
                match = -1;
                break;
            case 1272408910:
                if (fragmentShaderResource.equals("CARTOON")) {
                    resId = R.raw.cartoon;
                    match = 1;
                    break;
                }
                match = -1;
                break;
            case 1273326627:
                if (fragmentShaderResource.equals("CASTING")) {
                    resId = R.raw.casting;
                    match = 1;
                    break;
                }
                match = -1;
                break;
            case 1343141299:
                if (fragmentShaderResource.equals("BLUE_ORANGE")) {
                    resId = R.raw.blue_orange;
                    match = 1;
                    break;
                }
                match = -1;
                break;
            case 1555539118:
                if (fragmentShaderResource.equals("MAPPING")) {
                    resId = R.raw.mapping;
                    match = 1;
                    break;
                }
                match = -1;
                break;
            case 1572794979:
                if (fragmentShaderResource.equals("EDGE_DETECTION")) {
                    resId = R.raw.edge_detection;
                    match = 1;
                    break;
                }
                match = -1;
                break;
            case 1654550643:
                if (fragmentShaderResource.equals("WATER_REFLECTION")) {
                    resId = R.raw.water_reflection;
                    match = 1;
                    break;
                }
                match = -1;
                break;
            case 1703738421:
                if (fragmentShaderResource.equals("NEGATIVE")) {
                    resId = R.raw.negative;
                    match = 1;
                    break;
                }
                match = -1;
                break;
            case 1742894009:
                if (fragmentShaderResource.equals("CRACKED")) {
                    resId = R.raw.cracked;
                    match = 1;
                    break;
                }
                match = -1;
                break;
            // FILTER_VERTICAL, like FILTER_HORIZONTAL, falls back to the original shader.
            case 1851764829:
                if (fragmentShaderResource.equals("FILTER_VERTICAL")) {
                    resId = R.raw.original;
                    match = 1;
                    break;
                }
                match = -1;
                break;
            case 1887133869:
                if (fragmentShaderResource.equals("NOISE_WARP")) {
                    resId = R.raw.noise_warp;
                    match = 1;
                    break;
                }
                match = -1;
                break;
            case 2140898981:
                if (fragmentShaderResource.equals("TRIPLE_HORIZONTAL")) {
                    resId = R.raw.triple;
                    match = 1;
                    break;
                }
                match = -1;
                break;
            // Names whose hash matches no case land here with match -1; the check below then picks
            // the original shader.
            default:
                match = -1;
                break;
        }

        // Unknown filter types fall back to the original shader.
        if (match != 1) {
            resId = R.raw.original;
        }
        // Loaded after original_rtt, so every instance holds two program ids.
        this.programId = PermissionManager.loadProgram(context, resId);
    }
}
