package com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.util.scalableView;

/** Stand-in for yqritc's ScalableType (not served by the registry): the scale types the app uses. */
public enum ScaleType {
    NONE,
    CENTER_TOP_CROP
}
