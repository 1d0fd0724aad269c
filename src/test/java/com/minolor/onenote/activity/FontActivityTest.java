package com.minolor.onenote.activity;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.minolor.onenote.AppTestCase;
import com.minolor.onenote.MainActivity;
import com.minolor.onenote.R;
import com.minolor.onenote.bean.FontBean;
import com.minolor.onenote.service.DownloadService;
import com.minolor.onenote.util.FileUtil;
import com.minolor.onenote.widget.BottomBar;
import com.minolor.onenote.widget.CustomDialog;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FontActivityTest extends AppTestCase {

    /**
     * This font is both the server's response body and the file copied in as an already downloaded
     * font, so it must exist on the host machine.
     */
    private static final File DEJAVU = new File("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf");
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The server's handler thread updates this counter, so it is atomic; the refusal test needs it
     * to stay at zero.
     */
    private final AtomicInteger requests = new AtomicInteger();
    private HttpServer server;

    @Before
    public void startFontServer() throws Exception {
        // Backlog 0 lets the system choose its default; the fixed port must be free when each test
        // starts.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18089), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            String path = exchange.getRequestURI().getPath();
            // Only these two paths get a body, so shaonv.ttf falls to 404; that is how the second
            // download is made to fail.
            byte[] body = path.equals("/font/panda.ttf") || path.equals("/font/bubble.ttf")
                    ? Files.readAllBytes(DEJAVU.toPath()) : null;
            // A length of -1 tells HttpServer that no body follows, which matches the 404 case.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopFontServer() {
        // Delay 0 stops the server at once, so the port is released before the next test's setup
        // binds it again.
        server.stop(0);
    }

    @Test
    public void fontLibraryDownloadsFailsRetriesAsksAgainAndTheEditorUsesTheFont() throws Exception {
        File dir = new File(FileUtil.getFontDir(app));
        dir.mkdirs();
        // The seeded bubble.ttf makes row 0 show as already downloaded without any request.
        Files.copy(DEJAVU.toPath(), new File(dir, "bubble.ttf").toPath());
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((BottomBar) main.findViewById(R.id.bottomBar)).getChildAt(2).performClick();
        idle();
        click(main, R.id.settingLayout);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        click(settings, R.id.fontManagerLayout);
        FontActivity fonts = Robolectric.buildActivity(FontActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        final RecyclerView list = fonts.findViewById(R.id.recycler_view);
        // This call is made only for its layout side effect, so every row is bound before the
        // titles are read.
        row(list, 0);
        assertEquals("泡泡体|熊猫体|少女体|迷你行楷|华康娃娃|方正卡通|方正启体|华文彩云|方正小篆|瘦金体|", texts(list));
        assertEquals(R.drawable.ic_download_complete, icon(list, 0));
        assertEquals(R.drawable.ic_download, icon(list, 1));

        // The tap only records a service start. runService executes it, and completion is polled
        // with await until the row icon flips.
        tap(list, 1);
        runService();
        await(() -> icon(list, 1) == R.drawable.ic_download_complete);
        // The saved file must be as long as the served font, so a truncated write fails here.
        assertEquals(DEJAVU.length(), new File(dir, "panda.ttf").length());

        tap(list, 2);
        FontBean shaonv = runService();
        // Row 2 is shaonv, which the server answers with 404. This waits for the failure status on
        // the same FontBean the service received.
        await(() -> shaonv.getDownloadStatus() == DownloadService.DOWNLOAD_FAIL);
        // After the failure the progress bar is still visible, the icon returns to the download
        // state, and no file is left behind.
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.progressbar).getVisibility());
        assertEquals(R.drawable.ic_download, icon(list, 2));
        assertFalse(new File(dir, "shaonv.ttf").exists());
        // A second tap on a failed row starts the service again without asking first.
        tap(list, 2);
        assertNotNull(shadowOf(app).getNextStartedService());

        // Row 1 is now downloaded, so the tap opens a CustomDialog instead of starting a service.
        // The negative button is the one that goes on to re-download panda.ttf.
        tap(list, 1);
        assertNull(shadowOf(app).getNextStartedService());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof CustomDialog);
        ask.findViewById(R.id.negative_button).performClick();
        assertEquals("panda.ttf", ((FontBean) shadowOf(app).getNextStartedService()
                .getSerializableExtra("download_font")).getPath());

        ((BottomBar) main.findViewById(R.id.bottomBar)).getChildAt(0).performClick();
        idle();
        click(main, R.id.fab);
        NoteNewActivity editor = Robolectric.buildActivity(NoteNewActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The note settings item opens a popup. Its font row lists the default font, the
        // downloaded fonts and a trailing + entry.
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.item_note_setting));
        RecyclerView fontRow = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerFont);
        row(fontRow, 0);
        String names = texts(fontRow);
        // The two downloaded fonts may come back in either order, so both joined strings are
        // accepted.
        assertTrue(names, names.equals("默认字体|泡泡体|熊猫体|+|") || names.equals("默认字体|熊猫体|泡泡体|+|"));
        // Index 5 means 熊猫体 comes straight after 默认字体| (4 characters plus the bar), which makes it
        // row 1; otherwise it is row 2.
        row(fontRow, names.indexOf("熊猫体") == 5 ? 1 : 2).performClick();
        TextView title = editor.findViewById(R.id.et_title), content = editor.findViewById(R.id.et_content);
        // Both the title and the content must switch to the typeface built from panda.ttf.
        assertEquals("panda.ttf|panda.ttf", shadowOf(title.getTypeface()).getFontDescription().getFamilyName()
                + "|" + shadowOf(content.getTypeface()).getFontDescription().getFamilyName());
    }

    @Test
    public void cancelledRedownloadKeepsTheRowAndRecycledRowsShowTheirOwnIcon() throws Exception {
        File dir = new File(FileUtil.getFontDir(app));
        dir.mkdirs();
        Files.copy(DEJAVU.toPath(), new File(dir, "bubble.ttf").toPath());
        RecyclerView list = Robolectric.setupActivity(FontActivity.class).findViewById(R.id.recycler_view);
        // Row 0 is the seeded bubble font, so the tap asks first. The positive button declines
        // here, and the next tap must open a fresh dialog and still start no service.
        tap(list, 0);
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.positive_button).performClick();
        tap(list, 0);
        assertNotSame(ask, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(app).getNextStartedService());

        // Shrinking the list to 60 pixels high keeps only a few rows alive, so scrolling by 40
        // rebinds their views to new positions.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 60);
        StringBuilder icons = new StringBuilder();
        for (int step = 0; step < 12; step++) {
            list.scrollBy(0, 40);
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                // Every position after 0 is not downloaded. Any reused view that still shows
                // another icon is recorded by its position, and the string must stay empty.
                if (list.getChildAdapterPosition(child) > 0 && icon(child) != R.drawable.ic_download) {
                    icons.append(list.getChildAdapterPosition(child)).append(' ');
                }
            }
        }
        assertEquals("", icons.toString());
    }

    @Test
    public void downloadServiceRefusesNamesOutsideTheFontFolderBeforeAnyRequest() throws Exception {
        // One name climbs out with .., one climbs out and into another folder, and "." names the
        // folder itself. The service must mark each bean failed synchronously.
        for (String name : new String[]{"../x.ttf", "../onediary.font2/x.ttf", "."}) {
            FontBean bean = new FontBean("x", name);
            Robolectric.buildService(DownloadService.class,
                    new Intent(app, DownloadService.class).putExtra("download_font", bean)).create().startCommand(0, 1);
            assertEquals(name, DownloadService.DOWNLOAD_FAIL, bean.getDownloadStatus());
        }
        // This pause gives any stray background request time to reach the server before the
        // counter is checked.
        Thread.sleep(500);
        idle();
        assertEquals(0, requests.get());
    }

    @Test
    public void isFileExistMatchesWholeCaseSensitiveNamesOnly() {
        FontActivity activity = Robolectric.setupActivity(FontActivity.class);
        String[] files = {"a.ttf", "panda.ttf"};
        assertTrue(activity.isFileExist(files, "panda.ttf"));
        // Wrong case, a missing extension, an empty name, an empty array and a null array must all
        // report false.
        assertFalse(activity.isFileExist(files, "Panda.ttf") || activity.isFileExist(files, "panda")
                || activity.isFileExist(files, "") || activity.isFileExist(new String[0], "a.ttf")
                || activity.isFileExist(null, "a.ttf"));
    }

    /**
     * The returned bean is the instance inside the intent the service ran, so its status can be
     * polled afterwards.
     */
    private FontBean runService() {
        Intent intent = shadowOf(app).getNextStartedService();
        Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
        return (FontBean) intent.getSerializableExtra("download_font");
    }

    /**
     * Polls up to 200 times at 50 ms each, about 10 seconds, calling idle each round so posted UI
     * updates run. The final assert fails the test if the condition never came true.
     */
    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            idle();
            Thread.sleep(50);
        }
        assertTrue(done.call());
    }

    private static void tap(RecyclerView list, int position) {
        row(list, position).findViewById(R.id.download).performClick();
        idle();
    }

    private static int icon(RecyclerView list, int position) {
        return icon(row(list, position));
    }

    private static int icon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.download)).getDrawable()).getCreatedFromResId();
    }

    /**
     * A 4000 by 4000 exact layout is meant to bind every row. findViewHolderForAdapterPosition
     * returns null for a row that was not laid out.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
