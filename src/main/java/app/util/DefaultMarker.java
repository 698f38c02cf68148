package app.util;

/** The marker of a ClassKey made by forClass, that is of a key with no qualifier. */
@interface DefaultMarker {}
