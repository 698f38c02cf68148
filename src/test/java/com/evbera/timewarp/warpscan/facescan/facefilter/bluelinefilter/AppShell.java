/*
 * Runs the whole app inside Robolectric as an interactive session. main starts JUnit on this
 * class, whose single test launches the manifest's launcher activity and feeds command lines, from
 * files or stdin, to a dispatcher. The commands tap, type and swipe; move files in and out of
 * emulated storage; drive the activity lifecycle; and deliver push messages and camera frames, and
 * after most of them the visible view tree is printed. The activity controller and a toast counter
 * are shared between commands, and the main looper's clock moves only when idle runs. Three
 * shadows stand in for the camera preview's TextureView, MediaExtractor and
 * MediaMetadataRetriever.
 */
package com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.media.MediaFormat;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ads.MyFirebaseMessagingService;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.camera.AppCameraFragment;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowTextureView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import app.dashboard.FakeMediaStore;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's start: launches the launcher activity in Robolectric as Android does (manifest, Application, theme), then reads
 * commands one a line (from the files named by -Dshell.commands, else stdin) and prints what the screen shows after each.
 * Run it with ./start (README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {AppShell.CameraFeed.class, AppShell.MediaFeed.class, AppShell.MediaMetadata.class})
public class AppShell {
    // Kept as a field so the log command can point ShadowLog at the same stream the screen is
    // printed to.
    private final PrintStream out = System.out;
    // Controller of the running launcher activity; launch replaces it, so after restart every
    // command acts on the new instance.
    private ActivityController<? extends Activity> controller;

    public static void main(String[] args) throws Exception {
        // RemoteConfigServer is installed before JUnit starts, and so before the app is launched
        // inside the test.
        RemoteConfigServer.install();
        Result result = new JUnitCore().run(AppShell.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // The exit code is 0 only if the test passed; each failure's stack trace goes to stderr
        // first.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // shell.commands holds file names separated by whitespace; all the files run in order
        // against the one launched app, so state carries from file to file.
        String files = System.getProperty("shell.commands", "");
        if (files.isBlank()) {
            launch();
            run(new BufferedReader(new InputStreamReader(System.in)));
        } else {
            launch();
            for (String name : files.trim().split("\\s+")) {
                try (BufferedReader reader = new BufferedReader(new FileReader(name))) {
                    run(reader);
                }
            }
        }
    }

    private void run(BufferedReader reader) throws Exception {
        for (String line; (line = reader.readLine()) != null; ) {
            line = line.trim();
            // Blank lines and lines starting with # are skipped; every other line is echoed after
            // > before its output.
            if (line.isEmpty() || line.startsWith("#")) continue;
            out.println("> " + line);
            try {
                command(line);
            } catch (Throwable e) {
                out.println("error: " + e);
            }
            out.flush();
        }
    }

    private Context context() {
        return RuntimeEnvironment.getApplication();
    }

    @SuppressWarnings("unchecked")
    private void launch() throws Exception {
        // As Android does at process start from the manifest's provider (Robolectric installs none by itself): FirebaseApp.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, context().getPackageName() + ".firebaseinitprovider");
        // androidx.startup's provider, which starts the process lifecycle (app in the background or foreground).
        Robolectric.setupContentProvider(InitializationProvider.class, context().getPackageName() + ".androidx-startup");
        // The device's media player: every file plays (the host has no decoder, so each lasts 10 s).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        // As on a device, the public folders (DCIM, Music...) lie in the external storage, which MediaStore indexes.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Registered only after the public folders have been pointed into external storage.
        FakeMediaStore.register();
        // The launcher intent comes from the package manager's view of the manifest; its component
        // class is loaded by name and built with that intent.
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(type, intent).setup();
        idle(0);
        out.println("started " + type.getSimpleName());
    }

    private void command(String line) throws Exception {
        // At most three words, so the third keeps any spaces: type uses it as its text and camera
        // splits it into image paths.
        String[] w = line.split("\\s+", 3);
        Activity activity = controller.get();
        switch (w[0]) {
            case "screen": screen(); return;
            // tap matches a view by its id's resource name and tap-text by its whole trimmed text;
            // both then click the nearest clickable view.
            case "tap": click(find(v -> w[1].equals(idName(v)))); break;
            case "tap-text": click(find(v -> v instanceof TextView && ((TextView) v).getText().toString().trim().equals(line.substring(9).trim()))); break;
            case "type": ((TextView) find(v -> w[1].equals(idName(v)))).setText(w.length > 2 ? w[2] : ""); break;
            case "back": back(activity); break;
            case "menu": shadowOf(activity).clickMenuItem(activity.getResources().getIdentifier(w[1], "id", activity.getPackageName())); break;
            // wait prints the screen itself and returns; commands that break fall through to the
            // idle(0) and screen print after the switch, while the others print only their own
            // line.
            case "wait": idle(Long.parseLong(w[1])); screen(); return;
            case "shot": shot(new File(w[1])); return;
            // put copies a host file to a device path, keeping its attributes, then has
            // FakeMediaStore scan it.
            case "put": File to = device(w[2]); to.getParentFile().mkdirs(); Files.copy(new File(w[1]).toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES); FakeMediaStore.scan(to); out.println("put " + to); return;
            case "pull": pull(device(w[1]), new File(w[2])); return;
            // Folders end in / and files show their size in bytes; a missing folder prints
            // nothing.
            case "ls": File[] list = device(w[1]).listFiles(); if (list != null) for (File f : list) out.println(f.getName() + (f.isDirectory() ? "/" : " " + f.length())); return;
            // restart destroys the activity and launches again, which also sets up the providers
            // and storage a second time.
            case "restart": controller.pause().stop().destroy(); launch(); break;
            case "background": controller.pause().stop(); idle(1000); out.println("in the background"); return;
            case "foreground": controller.restart().resume(); break;
            case "intents": intents(); return;
            case "swipe": swipe(find(v -> w[1].equals(idName(v))), w[2]); break;
            // Any word other than on sends the log nowhere.
            case "log": ShadowLog.stream = w[1].equals("on") ? out : null; return;
            case "allow": out.println(FakeMediaStore.approveRequest(activity) ? "request approved" : "no request"); break;
            case "message": message(line.substring(7).trim()); return;
            case "config": RemoteConfigServer.serve(new File(w[1])); return;
            case "camera": camera(Integer.parseInt(w[1]), w[2].split("\\s+")); break;
            default: out.println("unknown command: " + w[0]); return;
        }
        idle(0);
        screen();
    }

    // How many toasts have been reported so far.
    private int toasts;

    private void toasts() {
        // Only the newest toast is printed: if the count went from 2 to 4 since the last screen,
        // the third toast is never shown.
        if (ShadowToast.shownToastCount() == toasts) return;
        toasts = ShadowToast.shownToastCount();
        out.println("toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
    }

    /** A finger drawn across most of the view in 100 ms, towards up, down, left or right. */
    private void swipe(View v, String towards) throws InterruptedException {
        // Starts at the view's center and travels 70% of its size, so on a 1000-pixel-wide view a
        // left swipe ends at x = 500 - 700 = -200. Any other word leaves dx and dy at 0, giving a
        // press and release in place.
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        float dx = towards.equals("left") ? -0.7f * v.getWidth() : towards.equals("right") ? 0.7f * v.getWidth() : 0;
        float dy = towards.equals("up") ? -0.7f * v.getHeight() : towards.equals("down") ? 0.7f * v.getHeight() : 0;
        long start = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten steps of 10 ms of clock each: moves 1 to 9 go a tenth further each time, and step 10
        // lifts the finger at the full distance.
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            int action = i < 10 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            v.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, x + dx * i / 10, y + dy * i / 10, 0));
        }
        idle(500);
    }

    /** Copies a device file off the device, or each file of a device folder into a folder here. */
    private void pull(File from, File to) throws Exception {
        // A folder's direct entries are copied into a folder of that name here, while a single
        // file is copied to the given path; a missing source fails in Files.copy and is printed as
        // an error.
        File[] files = from.isDirectory() ? from.listFiles() : new File[]{from};
        if (from.isDirectory()) to.mkdirs();
        for (File f : files) {
            File target = from.isDirectory() ? new File(to, f.getName()) : to;
            Files.copy(f.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            out.println("pulled " + target);
        }
    }

    /** Runs the main looper and its delayed tasks for ms, letting background threads run in real time too. */
    private void idle(long ms) throws InterruptedException {
        // Each 50 ms of looper clock costs 10 ms of real sleep, and the loop rounds up to whole
        // steps, so idle(120) moves the clock 150 ms; idle(0) only sleeps 20 ms and drains what is
        // due now.
        long step = 50;
        for (long t = 0; t < ms; t += step) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
        }
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the app's messaging service a message as FCM delivers it (key=value data; /sdcard paths are device files),
     *  then prints the posted notifications. */
    private void message(String pairs) throws Exception {
        Bundle data = new Bundle();
        // A key runs to its first =, and its value runs lazily up to whitespace before the next
        // key= or the end, so values may hold spaces: title=Good day img=/sdcard/a.png gives title
        // Good day and img the device path of a.png.
        Matcher m = Pattern.compile("(\\S+?)=(.*?)(?=\\s+\\S+?=|$)").matcher(pairs);
        while (m.find()) data.putString(m.group(1), m.group(2).startsWith("/sdcard") ? device(m.group(2)).getPath() : m.group(2));
        // A new service is built and created for each message.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        idle(1000);
        // Every notification the shadow manager holds is printed, not only those from this
        // message.
        List<Notification> posted = shadowOf((NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        if (posted.isEmpty()) out.println("no notification posted");
        for (Notification n : posted) {
            // The notification's RemoteViews are inflated into a throwaway parent, so the icon and
            // feature images can be read back as bitmap sizes.
            View v = n.contentView.apply(context(), new FrameLayout(context()));
            out.println("notification title=" + n.extras.get(Notification.EXTRA_TITLE) + " text=" + n.extras.get(Notification.EXTRA_TEXT)
                    + " icon=" + bitmap(v, R.id.iv_icon) + " feature=" + bitmap(v, R.id.iv_feature));
        }
    }

    /**
     * The camera device's stand-in (the host's part; there is no camera, GL or encoder here): the preview's TextureView
     * shows the frame the camera would deliver, stretched to the view as the renderer draws it.
     */
    @Implements(TextureView.class)
    public static class CameraFeed extends ShadowTextureView {
        /**
         * Set by camera() before each frame and read whenever the app asks the preview for a
         * bitmap.
         */
        public static Bitmap frame;
        @RealObject TextureView view;

        @Implementation
        protected Bitmap getBitmap() {
            // Null while no frame is set or before layout has given the view a width; otherwise
            // the frame is scaled with filtering to the view's size, ignoring aspect.
            return frame == null || view.getWidth() == 0 ? null : Bitmap.createScaledBitmap(frame, view.getWidth(), view.getHeight(), true);
        }
    }

    /** The device's media extractor: an MP4 file's tracks (video or audio) and its length, read from the file's header. */
    @Implements(MediaExtractor.class)
    public static class MediaFeed {
        private final List<MediaFormat> tracks = new ArrayList<>();

        @Implementation
        protected void setDataSource(String path) throws IOException {
            byte[] b = Files.readAllBytes(new File(path).toPath());
            // ISO-8859-1 maps each byte to one char, so indexes found in the string are byte
            // offsets into b.
            String text = new String(b, StandardCharsets.ISO_8859_1);
            int at = text.indexOf("mvhd");
            if (at < 0) throw new IOException("not an MP4 file: " + path);
            // Past the 4-byte mvhd type come the version byte, 3 flag bytes, and the creation and
            // modification times, 8 bytes each in version 1 and 4 in version 0.
            ByteBuffer header = ByteBuffer.wrap(b, at + 4, b.length - at - 4);
            boolean wide = header.get() == 1;
            header.position(header.position() + 3 + (wide ? 16 : 8));
            // Timescale and duration are unsigned; the mask keeps a 32-bit value above 2^31 from
            // turning negative.
            long scale = header.getInt() & 0xffffffffL;
            long duration = wide ? header.getLong() : header.getInt() & 0xffffffffL;
            for (int i = text.indexOf("hdlr"); i >= 0; i = text.indexOf("hdlr", i + 4)) {
                // In each hdlr box the handler type sits 12 bytes after the type name, past 4
                // bytes of version and flags and 4 pre-defined bytes.
                String kind = text.substring(i + 12, i + 16);
                MediaFormat format = kind.equals("vide") ? MediaFormat.createVideoFormat("video/avc", 0, 0)
                        : kind.equals("soun") ? MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1) : null;
                // Handlers other than vide and soun add no track.
                if (format == null) continue;
                // Each track gets the movie's whole length in microseconds: duration 5000 at
                // timescale 1000 gives 5,000,000.
                format.setLong(MediaFormat.KEY_DURATION, duration * 1_000_000 / scale);
                tracks.add(format);
            }
        }

        @Implementation
        protected int getTrackCount() {
            return tracks.size();
        }

        @Implementation
        protected MediaFormat getTrackFormat(int index) {
            return tracks.get(index);
        }

        /**
         * Nothing to select, since this shadow only reports formats.
         */
        @Implementation
        protected void selectTrack(int index) {
        }
    }

    /** The device's media metadata retriever: an MP4 file's length, as the media extractor reads it. */
    @Implements(MediaMetadataRetriever.class)
    public static class MediaMetadata extends ShadowMediaMetadataRetriever {
        @Override
        @Implementation
        protected void setDataSource(String path) {
            try {
                MediaFeed feed = new MediaFeed();
                feed.setDataSource(path);
                // The first track's microseconds become whole milliseconds as a string, so
                // 5,000,000 gives 5000.
                addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "" + feed.getTrackFormat(0).getLong(MediaFormat.KEY_DURATION) / 1000);
            } catch (Exception e) {
                // not an MP4 file: no length
            }
            // Runs after the length is added, and also when it is not, so a file without a length
            // is still taken as a source.
            super.setDataSource(path);
        }
    }

    /** Hands the camera preview n frames at 30 a second, the images spread over them in order, each frame once its work is done. */
    private void camera(int n, String[] images) throws Exception {
        // The first TextureView found, searching the top window first, is taken as the preview.
        TextureView view = (TextureView) find(v -> v instanceof TextureView);
        // Each frame is handed on once the screen's work on the last one is done, so that no frame is dropped.
        AppCameraFragment screen = (AppCameraFragment) ((FragmentActivity) controller.get()).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        // A placeholder texture passed to the listener; the frame itself comes from
        // CameraFeed.getBitmap.
        SurfaceTexture texture = new SurfaceTexture(0);
        Bitmap[] frames = new Bitmap[images.length];
        for (int i = 0; i < images.length; i++) frames[i] = BitmapFactory.decodeFile(images[i]);
        for (int i = 0; i < n; i++) {
            // Frame i uses image i * images / n, spreading the images evenly in order: 6 frames
            // over 2 images use the first for frames 0 to 2 and the second for 3 to 5.
            CameraFeed.frame = frames[i * frames.length / n];
            view.getSurfaceTextureListener().onSurfaceTextureUpdated(texture);
            // Waits up to 400 x 5 ms, that is 2 s of real time, for the capture flag to drop.
            for (int t = 0; t < 400 && screen.isCaptureStarted; t++) Thread.sleep(5);
            idle(33);
        }
    }

    private static String bitmap(View views, int id) {
        Drawable d = ((ImageView) views.findViewById(id)).getDrawable();
        // Width x height of the image's bitmap, or none when the view shows no bitmap drawable.
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap().getWidth() + "x" + ((BitmapDrawable) d).getBitmap().getHeight() : "none";
    }

    private void back(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog takes the back press before the activity does.
        if (dialog != null && dialog.isShowing()) dialog.onBackPressed();
        else activity.onBackPressed();
    }

    private File device(String path) {
        // The app's external cache path is checked first, because it also starts with /sdcard, and
        // it maps to the context's external cache folder.
        String cache = "/sdcard/Android/data/" + context().getPackageName() + "/cache";
        if (path.startsWith(cache)) return new File(context().getExternalCacheDir() + path.substring(cache.length()));
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        // /sdcard and /storage/emulated/0 both map onto Robolectric's external storage root, so
        // /sdcard/DCIM/a.jpg becomes root/DCIM/a.jpg; other absolute paths stay host paths, and
        // relative ones go under the root.
        for (String prefix : new String[]{"/sdcard", "/storage/emulated/0"}) {
            if (path.startsWith(prefix)) return new File(root + path.substring(prefix.length()));
        }
        return path.startsWith("/") ? new File(path) : new File(root, path);
    }

    private void intents() {
        // getNextStartedActivity removes each intent it returns, so every started intent is
        // printed once.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            out.println("intent action=" + i.getAction() + " data=" + i.getData() + " type=" + i.getType() + " extras=" + extras(i.getExtras()));
        }
    }

    private static String extras(Bundle b) {
        if (b == null) return "{}";
        StringBuilder s = new StringBuilder("{");
        for (String k : b.keySet()) {
            Object v = b.get(k);
            // A nested Intent, such as the target inside a chooser, is printed with its action,
            // data and extras, recursively.
            s.append(k).append('=').append(v instanceof Intent ? "Intent(" + ((Intent) v).getAction() + " " + ((Intent) v).getData() + " " + extras(((Intent) v).getExtras()) + ")" : v).append(' ');
        }
        return s.append('}').toString();
    }

    /** The windows on screen, bottom first: the activity's and those of dialogs and bottom sheets. */
    @SuppressWarnings("unchecked")
    private List<View> roots() throws Exception {
        // Reads the framework's private list of attached window root views by reflection, leaving
        // hidden windows out.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        java.lang.reflect.Field field = global.getDeclaredField("mViews");
        field.setAccessible(true);
        List<View> roots = new ArrayList<>();
        for (View v : (List<View>) field.get(instance)) if (v.isShown()) roots.add(v);
        return roots;
    }

    private String idName(View v) {
        // A view without an id, or with an id that has no resource name, gets no name and cannot
        // be reached by tap, type or swipe.
        if (v.getId() == View.NO_ID) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return null;
        }
    }

    private void screen() throws Exception {
        toasts();
        // New toasts are reported before the windows, bottom window first.
        for (View root : roots()) print(root, 0);
    }

    private void print(View v, int depth) {
        // A hidden view is skipped along with its whole subtree.
        if (!v.isShown()) return;
        StringBuilder s = new StringBuilder("  ".repeat(depth));
        String id = idName(v);
        s.append(id != null ? id + " " : "").append(v.getClass().getSimpleName());
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) s.append(" \"").append(((TextView) v).getText()).append('"');
        if (v instanceof ImageView) s.append(drawableName(((ImageView) v).getDrawable()));
        if (v instanceof ViewPager2 && ((ViewPager2) v).getAdapter() != null) {
            // Pages are shown from 1, so current item 0 of 3 prints page 1/3.
            s.append(" page ").append(((ViewPager2) v).getCurrentItem() + 1).append('/').append(((ViewPager2) v).getAdapter().getItemCount());
        }
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) s.append(" items ").append(((RecyclerView) v).getAdapter().getItemCount());
        if (v instanceof Checkable && ((Checkable) v).isChecked()) s.append(" checked");
        if (v.isSelected()) s.append(" selected");
        if (!v.isEnabled()) s.append(" disabled");
        boolean leaf = !(v instanceof ViewGroup) || ((ViewGroup) v).getChildCount() == 0;
        // A view gets a line only if it has an id, text or no children; a plain container is left
        // out and its children keep its indent, so the tree shows only what can be found or read.
        if (id != null || leaf || s.indexOf("\"") >= 0) {
            out.println(s);
            depth++;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), depth);
        }
    }

    /** The resource name of a drawable loaded from resources, as " [name]". */
    private static String drawableName(Drawable d) {
        try {
            // A drawable not created from a resource reports an id of 0 or less and gets no name;
            // a failure in the lookup also yields no name.
            int res = shadowOf(d).getCreatedFromResId();
            return res > 0 ? " [" + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(res) + "]" : "";
        } catch (RuntimeException e) {
            return "";
        }
    }

    private interface Match { boolean test(View v); }

    /** The topmost shown view that matches, searching the top window first. */
    private View find(Match match) throws Exception {
        List<View> roots = roots();
        // Windows are searched from the top down, so a dialog's view wins over one under it.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), match);
            if (found != null) return found;
        }
        // The exception reaches run, which prints it as the command's error.
        throw new IllegalArgumentException("no such view on screen");
    }

    private View find(View v, Match match) {
        if (!v.isShown()) return null;
        // A parent is tested before its children, and children from last to first, so later-drawn
        // siblings come first.
        if (match.test(v)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View found = find(g.getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the view, or its nearest clickable ancestor (a list row, a button around a label). */
    private void click(View v) {
        // Climbs through parents until one is clickable; if none is, the view itself is clicked.
        View target = v;
        while (target != null && !target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        (target != null && target.isClickable() ? target : v).performClick();
    }

    private void shot(File file) throws Exception {
        List<View> roots = roots();
        // The bottom window, the activity's, sets the image size, at least 1 x 1.
        View base = roots.get(0);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        // Windows are drawn bottom first at their screen positions over black, so dialogs cover
        // what lies beneath them.
        for (View root : roots) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        out.println("shot " + file.getAbsolutePath() + " " + bitmap.getWidth() + "x" + bitmap.getHeight());
    }
}
