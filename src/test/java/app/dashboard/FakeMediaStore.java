package app.dashboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's MediaStore, which Robolectric lacks: rows map an id to a file path (_data). It answers what the
 * dashboard asks of it: the _data lookup and insert (DashboardActivity.findMediaUri), a DISPLAY_NAME update
 * (renames the file), deletes (remove the file), and the write/delete requests of Android 11+, whose consent
 * screen approveRequest plays: it approves the last request and hands RESULT_OK back to the activity.
 */
public final class FakeMediaStore extends ContentProvider {
    private static final Map<Long, String> rows = new LinkedHashMap<>();
    private static long nextId = 1;
    private static String lastMethod;
    private static List<Uri> lastUris = new ArrayList<>();
    private static ShadowActivity.IntentSenderRequest handled;

    /** Registers the store under the "media" authority. */
    public static void register() {
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    /**
     * Plays the consent screen of an Android 11+ write or delete request the activity raised since the last call:
     * approves it (a delete request deletes its files) and returns RESULT_OK to the activity. False if none.
     */
    public static boolean approveRequest(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentSenderRequest request = shadow.getLastIntentSenderRequest();
        if (request == null || request == handled || lastMethod == null) {
            return false;
        }
        handled = request;
        if ("create_delete_request".equals(lastMethod)) {
            for (Uri uri : lastUris) {
                deleteRow(ContentUris.parseId(uri));
            }
        }
        lastMethod = null;
        shadow.callOnActivityResult(request.requestCode, Activity.RESULT_OK, new Intent());
        return true;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA});
        for (Map.Entry<Long, String> row : rows.entrySet()) {
            boolean byPath = selection != null && selection.contains(MediaStore.MediaColumns.DATA) && selectionArgs != null;
            if (byPath ? row.getValue().equals(selectionArgs[0]) : isRow(uri) ? row.getKey() == ContentUris.parseId(uri) : true) {
                cursor.addRow(new Object[]{row.getKey(), row.getValue()});
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = nextId++;
        rows.put(id, values.getAsString(MediaStore.MediaColumns.DATA));
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (isRow(uri)) {
            return deleteRow(ContentUris.parseId(uri));
        }
        int count = 0;
        if (selectionArgs != null) {
            for (Long id : new ArrayList<>(rows.keySet())) {
                if (rows.get(id).equals(selectionArgs[0])) {
                    count += deleteRow(id);
                }
            }
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        String path = isRow(uri) ? rows.get(ContentUris.parseId(uri)) : null;
        if (name == null || path == null) {
            return 0;
        }
        File from = new File(path);
        File to = new File(from.getParentFile(), name);
        if (!from.renameTo(to)) {
            return 0;
        }
        rows.put(ContentUris.parseId(uri), to.getPath());
        return 1;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"create_write_request".equals(method) && !"create_delete_request".equals(method)) {
            return null;
        }
        lastMethod = method;
        lastUris = new ArrayList<>();
        ClipData clip = extras.getParcelable("clip_data");
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
            lastUris.add(clip.getItemAt(i).getUri());
        }
        Intent consent = new Intent("android.provider.action.MEDIA_REQUEST").putExtra("method", method);
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, consent, PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    private static boolean isRow(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && last.matches("\\d+");
    }

    private static int deleteRow(long id) {
        String path = rows.remove(id);
        if (path == null) {
            return 0;
        }
        new File(path).delete();
        return 1;
    }
}
