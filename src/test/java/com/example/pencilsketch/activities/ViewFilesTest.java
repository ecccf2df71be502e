/*
 * Drives the two file-browsing screens under Robolectric the way a user reaches them. Each test
 * writes real JPEGs into the sketch or filter folder, opens the View files menu, clicks one of its
 * buttons and builds whatever activity that click started. setUp empties and recreates both
 * folders, so every test sees only the files it writes. choose() then taps the first grid tile and
 * picks from the option dialog, and the tests check the started intents, the folder contents and
 * the grid's child count.
 */
package com.example.pencilsketch.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.example.pencilsketch.Constant;
import com.example.pencilsketch.R;
import com.example.pencilsketch.TestState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ViewFilesTest {
    /**
     * Both folders come from the app's path constants, so the tests write into the same
     * directories the screens list.
     */
    private final File sketches = new File(Constant.Companion.getPath());
    private final File filtered = new File(Constant.Companion.getPath_filter());

    @Before
    public void setUp() {
        TestState.freshInstall();
        for (File dir : Arrays.asList(sketches, filtered)) {
            // listFiles returns null when the directory does not exist yet, hence the check before
            // deleting.
            File[] old = dir.listFiles();
            if (old != null) for (File f : old) f.delete();
            // Recreated after the cleanup so jpeg() can always write into it.
            dir.mkdirs();
        }
    }

    @After
    public void tearDown() {
        // Glide is a process-wide singleton; tearing it down keeps one test's requests and caches
        // from reaching the next.
        Glide.tearDown();
    }

    private static void idle() {
        // Runs every task posted to the main looper, so posted clicks, adapter updates and dialogs
        // take effect before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A real 30x20 JPEG of one colour. */
    private static File jpeg(File dir, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        int[] pixels = new int[30 * 20];
        Arrays.fill(pixels, Color.RED);
        // Stride 30 fills all 600 pixels row by row; the 30:20 shape later lets the detail test
        // tell the decoded file from a square placeholder.
        bitmap.setPixels(pixels, 0, 30, 0, 0, 30, 20);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Home's View files screen, then one of its two buttons, as the user goes. */
    private static Activity openFrom(int button) throws Exception {
        // setup() takes the menu through create, start and resume, so its buttons are laid out and
        // clickable.
        SelectionMediumViewFiles menu = Robolectric.buildActivity(SelectionMediumViewFiles.class).setup().get();
        menu.findViewById(button).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(type, next).setup().get();
        // Lets the grid's adapter bind its tiles before tests count them.
        idle();
        return screen;
    }

    private static RecyclerView grid(Activity screen) {
        return screen.findViewById(R.id.viewFiles_recycler);
    }

    /** Taps the first image and picks an item (0 Open, 1 Delete) in the option dialog. */
    private static void choose(Activity screen, int item) {
        // Position 0 must already be bound; on an empty grid the view holder is null and this line
        // throws.
        grid(screen).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycler_image).performClick();
        idle();
        // The option dialog's entries are rows of its own RecyclerView, so the pick is a click on
        // the row at the given position.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView items = dialog.getRecyclerView();
        items.findViewHolderForAdapterPosition(item).itemView.performClick();
        idle();
    }

    @Test
    public void sketchFolderShowsItsFilesInTheGrid() throws Exception {
        jpeg(sketches, "a.jpg");
        jpeg(sketches, "b.jpg");
        Activity screen = openFrom(R.id.sketch_images);
        assertTrue(screen instanceof ViewFiles);
        assertEquals(2, grid(screen).getChildCount());
        assertEquals(View.GONE, screen.findViewById(R.id.empy_layout).getVisibility());
    }

    @Test
    public void openShowsTheFileInTheDetailScreen() throws Exception {
        File file = jpeg(sketches, "a.jpg");
        Activity screen = openFrom(R.id.sketch_images);
        choose(screen, 0);
        // Open hands the file to the detail screen as a file Uri string under the uriImage extra.
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(ViewDetailFiles.class.getName(), open.getComponent().getClassName());
        assertEquals(Uri.fromFile(file).toString(), open.getStringExtra("uriImage"));

        ViewDetailFiles detail = Robolectric.buildActivity(ViewDetailFiles.class, open).setup().get();
        ImageView view = detail.findViewById(R.id.detailViewIV);
        // Whatever the view shows right after setup counts as the placeholder; the loop waits
        // until it is replaced.
        Drawable placeholder = view.getDrawable();
        // Glide decodes on its own threads.
        for (int i = 0; i < 200 && view.getDrawable() == placeholder; i++) {
            // Up to 200 rounds of 50 ms real sleep plus 50 ms of looper time, about 10 s, let the
            // decode finish and its result reach the main thread.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        Drawable shown = view.getDrawable();
        // The file's 3:2 picture, not the square placeholder.
        assertEquals(1.5, (double) shown.getIntrinsicWidth() / shown.getIntrinsicHeight(), 0.05);

        // The overload that takes a Uri opens the same file.
        ViewDetailFiles.start(screen, Uri.fromFile(file));
        open = shadowOf(screen).getNextStartedActivity();
        assertEquals(Uri.fromFile(file), Robolectric.buildActivity(ViewDetailFiles.class, open).setup().get().getUriWeGot());
        // Without a uri the screen still opens.
        ViewDetailFiles.Companion.start(screen);
        open = shadowOf(screen).getNextStartedActivity();
        // The expected value is the parsed text null, so getUriWeGot returns a Uri object rather
        // than a null reference.
        assertEquals(Uri.parse("null"), Robolectric.buildActivity(ViewDetailFiles.class, open).setup().get().getUriWeGot());
    }

    @Test
    public void deleteRemovesTheFileOnlyWhenConfirmed() throws Exception {
        jpeg(sketches, "a.jpg");
        jpeg(sketches, "b.jpg");
        Activity screen = openFrom(R.id.sketch_images);

        // Item 1 is Delete, which raises a plain AlertDialog asking for confirmation.
        choose(screen, 1);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Negative cancels, so both the folder and the grid still hold two files.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(2, sketches.listFiles().length);
        assertEquals(2, grid(screen).getChildCount());

        choose(screen, 1);
        confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Positive deletes exactly one file, and after idling the grid drops to one tile.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, sketches.listFiles().length);
        assertEquals(1, grid(screen).getChildCount());
    }

    @Test
    public void emptyFolderShowsTheStartButtonToHome() throws Exception {
        Activity screen = openFrom(R.id.sketch_images);
        // With no files the empty layout shows instead of tiles.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empy_layout).getVisibility());
        assertEquals(0, grid(screen).getChildCount());
        screen.findViewById(R.id.start_btn).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void filterScreenListsAndOpensTheFilterFolder() throws Exception {
        jpeg(sketches, "a.jpg");
        jpeg(sketches, "b.jpg");
        // Files sit in both folders, so one tile rather than three shows that only the filter
        // folder is listed.
        File file = jpeg(filtered, "f.jpg");
        Activity screen = openFrom(R.id.filterGallery_images);
        assertTrue(screen instanceof ViewFilesFilter);
        assertEquals(1, grid(screen).getChildCount());
        choose(screen, 0);
        assertEquals(Uri.fromFile(file).toString(), shadowOf(screen).getNextStartedActivity().getStringExtra("uriImage"));
    }
}
