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
 * The start (AppShell) indexes each file it puts (scan); other columns asked for (names, duration...) are read from the file.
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
        List<String> columns = new ArrayList<>(List.of(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA));
        for (String column : projection == null ? new String[0] : projection) {
            if (!columns.contains(column)) columns.add(column);
        }
        MatrixCursor cursor = new MatrixCursor(columns.toArray(new String[0]));
        for (Map.Entry<Long, String> row : rows.entrySet()) {
            boolean byPath = selection != null && selection.contains(MediaStore.MediaColumns.DATA) && selectionArgs != null;
            if (byPath ? row.getValue().equals(selectionArgs[0]) : isRow(uri) ? row.getKey() == ContentUris.parseId(uri) : true) {
                Object[] values = new Object[columns.size()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = i == 0 ? row.getKey() : scanned(columns.get(i), new File(row.getValue()));
                }
                cursor.addRow(values);
            }
        }
        return cursor;
    }

    /** Indexes a file put on the device, as the device's MediaProvider does for files written to shared storage. */
    public static void scan(File file) {
        if (!rows.containsValue(file.getPath())) {
            rows.put(nextId++, file.getPath());
        }
    }

    /** A column as the media scanner fills it from the file: names, "<unknown>" artist, folder as album, MP3 length. */
    private static Object scanned(String column, File file) {
        String name = file.getName();
        switch (column) {
            case MediaStore.MediaColumns.DATA: return file.getPath();
            case MediaStore.MediaColumns.DISPLAY_NAME: return name;
            case MediaStore.MediaColumns.TITLE: return name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
            case MediaStore.Audio.AudioColumns.ARTIST: return "<unknown>";
            case MediaStore.Audio.AudioColumns.ALBUM: return file.getParentFile().getName();
            case MediaStore.MediaColumns.DURATION: return mp3Millis(file);
            default: return 0;
        }
    }

    /** A constant-bit-rate MP3's length: its audio bytes over the bit rate of its first frame (after any ID3 tag); 0 otherwise. */
    private static long mp3Millis(File file) {
        try {
            byte[] b = java.nio.file.Files.readAllBytes(file.toPath());
            int at = b.length > 10 && b[0] == 'I' && b[1] == 'D' && b[2] == '3'
                    ? 10 + ((b[6] & 0x7f) << 21 | (b[7] & 0x7f) << 14 | (b[8] & 0x7f) << 7 | (b[9] & 0x7f)) : 0;
            if (!file.getName().endsWith(".mp3") || at + 4 > b.length || (b[at] & 0xff) != 0xff || (b[at + 1] & 0xe0) != 0xe0) {
                return 0;
            }
            int[] mpeg1 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
            int[] mpeg2 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
            int index = (b[at + 2] >> 4) & 0xf;
            int kbps = index > 14 ? 0 : ((b[at + 1] >> 3) & 3) == 3 ? mpeg1[index] : mpeg2[index];
            return kbps == 0 ? 0 : (b.length - at) * 8L / kbps;
        } catch (java.io.IOException e) {
            return 0;
        }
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
