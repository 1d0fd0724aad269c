/*
 * Tests the My tab: the default user record and nickname, and the rows that start the trash,
 * settings and about screens. It also covers nickname editing, choosing an avatar from the camera
 * or the album, and the rate-us popup that lists installed app markets. openMy starts the main
 * activity and switches to the third bottom-bar tab, while clickFor and popup read back what
 * Robolectric recorded instead of launching it. Camera and album results are delivered by hand
 * with receiveResult. Markets are faked by registering packages with launcher entries in the
 * shadow package manager.
 */
package com.minolor.onenote.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.minolor.onenote.AppTestCase;
import com.minolor.onenote.MainActivity;
import com.minolor.onenote.R;
import com.minolor.onenote.activity.AboutUsActivity;
import com.minolor.onenote.activity.SettingActivity;
import com.minolor.onenote.activity.TrashActivity;
import com.minolor.onenote.activity.UserInfoActivity;
import com.minolor.onenote.bean.UserBean;
import com.minolor.onenote.model.dao.UserDao;
import com.minolor.onenote.util.AppUtil;
import com.minolor.onenote.widget.BottomBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MyFragmentTest extends AppTestCase {

    private static MainActivity openMy() {
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        ((BottomBar) a.findViewById(R.id.bottomBar)).getChildAt(2).performClick();
        idle();
        return a;
    }

    private static Intent clickFor(Activity a, int id) {
        click(a, id);
        return shadowOf(a).getNextStartedActivity();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static List<UserBean> users() {
        return new UserDao(RuntimeEnvironment.getApplication()).queryAll();
    }

    /**
     * The result is true once the header image comes from anything other than the default drawable
     * resource.
     */
    private static boolean showsPicture(Activity a) {
        return shadowOf(((ImageView) a.findViewById(R.id.iv_header)).getDrawable()).getCreatedFromResId()
                != R.drawable.ic_default_header;
    }

    /**
     * Encodes a w by 2 PNG, so the camera image and the album image can be told apart by their
     * width.
     */
    private static byte[] png(int w) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(w, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void myPageShowsDefaultUserAndRowsOpenTheirScreens() {
        MainActivity a = openMy();
        // Opening the tab creates exactly one default user, and opening it again at the end must
        // not add a second.
        assertEquals(1, users().size());
        assertEquals("一记用户", users().get(0).name);
        assertEquals("一记用户", ((TextView) a.findViewById(R.id.tv_nick_name)).getText().toString());
        assertFalse(showsPicture(a));
        assertEquals(TrashActivity.class.getName(), clickFor(a, R.id.trashLayout).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), clickFor(a, R.id.settingLayout).getComponent().getClassName());
        assertEquals(AboutUsActivity.class.getName(), clickFor(a, R.id.aboutLayout).getComponent().getClassName());
        click(a, R.id.thrumsUpLayout);
        assertTrue(popup().isShowing());
        openMy();
        assertEquals(1, users().size());
    }

    @Test
    public void editNicknameRejectsBlankAndSavesName() {
        MainActivity a = openMy();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class,
                clickFor(a, R.id.tv_nick_name)).setup().get();
        EditText et = info.findViewById(R.id.et_nick_name);
        assertEquals("一记用户", et.getText().toString());
        // The cursor is placed at the end of the 4-character default name.
        assertEquals(4, et.getSelectionEnd());

        // Input made only of spaces counts as blank: a toast appears and the screen stays open.
        et.setText("  ");
        shadowOf(info).clickMenuItem(R.id.item_info_done);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(info.isFinishing());

        // The surrounding spaces are trimmed before saving, and the My tab label updates once the
        // screen finishes.
        et.setText(" 小明 ");
        shadowOf(info).clickMenuItem(R.id.item_info_done);
        idle();
        assertTrue(info.isFinishing());
        assertEquals("小明", users().get(0).name);
        assertEquals("小明", ((TextView) a.findViewById(R.id.tv_nick_name)).getText().toString());
    }

    @Test
    public void userInfoWithoutStoredUserClosesWithoutSaving() {
        // The screen is started directly with no stored user, so done just closes it and nothing
        // is inserted.
        UserInfoActivity info = Robolectric.setupActivity(UserInfoActivity.class);
        ((EditText) info.findViewById(R.id.et_nick_name)).setText("小明");
        shadowOf(info).clickMenuItem(R.id.item_info_done);
        assertTrue(info.isFinishing());
        assertTrue(users().isEmpty());
    }

    @Test
    public void avatarFromCameraOrAlbumIsSavedAndShownAfterRestart() throws Exception {
        MainActivity a = openMy();
        Dialog d = pick(a, R.id.header_camera);
        Intent capture = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The capture intent names its output file in EXTRA_OUTPUT. The test writes a 3-pixel-wide
        // PNG there before returning RESULT_OK.
        String path = ((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(png(3));
        }
        // A null data intent is enough here, because the image is read from the output file. The
        // dialog closes and that path becomes the user's header.
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK, null);
        assertFalse(d.isShowing());
        assertEquals(path, users().get(0).headerPath);
        assertTrue(showsPicture(a));

        pick(a, R.id.header_album);
        Intent album = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        Uri image = Uri.parse("content://media/external/images/media/7");
        // The album returns a content URI whose bytes come from the shadow content resolver. The
        // app copies them to a file of its own, and those bytes must match exactly.
        shadowOf(a.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(png(5)));
        shadowOf(a).receiveResult(album, Activity.RESULT_OK, new Intent().setData(image));
        path = users().get(0).headerPath;
        assertArrayEquals(png(5), Files.readAllBytes(Paths.get(path)));

        // A fresh main activity reloads the stored header path. A width of 5 shows it is the album
        // image, not the camera one.
        MainActivity restarted = openMy();
        assertTrue(showsPicture(restarted));
        assertEquals(5, ((BitmapDrawable) ((ImageView) restarted.findViewById(R.id.iv_header))
                .getDrawable()).getBitmap().getWidth());
    }

    private static Dialog pick(Activity a, int button) {
        click(a, R.id.iv_header);
        Dialog d = ShadowDialog.getLatestDialog();
        // Joins the text of the dialog's whole view tree: its title and the two choices.
        assertEquals("设置头像|拍照|从相册选择|", texts(d.findViewById(R.id.header_tips).getRootView()));
        d.findViewById(button).performClick();
        return d;
    }

    @Test
    public void rateUsListsInstalledMarketsAndOpensThisAppInOne() {
        MainActivity a = openMy();
        // With no markets installed, the grid is empty.
        assertEquals(0, rateUs(a).getAdapter().getItemCount());
        popup().dismiss();

        install("com.android.vending");
        install("com.xiaomi.market");
        install("com.example.other");
        RecyclerView grid = rateUs(a);
        PopupWindow w = popup();
        // While the popup is shown, the window is dimmed to half alpha; it returns to 1 when the
        // popup closes.
        assertEquals(0.5f, a.getWindow().getAttributes().alpha, 0);
        // Only known markets are listed, so the unrelated package is left out, and Xiaomi is
        // listed before Google even though Google was installed first.
        assertEquals("小米商店|谷歌商店|", texts(grid));
        assertEquals(R.drawable.ic_logo_xiaomi, shadowOf(((ImageView) grid.getChildAt(0)
                .findViewById(R.id.item_market_icon)).getDrawable()).getCreatedFromResId());
        grid.getChildAt(0).performClick();
        Intent market = shadowOf(a).getNextStartedActivity();
        // The market intent opens this app's details page and is pinned to the chosen market's
        // package.
        assertEquals(Uri.parse("market://details?id=com.minolor.onenote"), market.getData());
        assertEquals("com.xiaomi.market", market.getPackage());
        assertFalse(w.isShowing());
        assertEquals(1f, a.getWindow().getAttributes().alpha, 0);
    }

    private static RecyclerView rateUs(Activity a) {
        click(a, R.id.thrumsUpLayout);
        RecyclerView grid = popup().getContentView().findViewById(R.id.recycler_view);
        // 0 is an UNSPECIFIED spec for both sizes, so the grid measures its children freely before
        // the fixed layout.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    private static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = pkg;
        launcher.activityInfo.name = pkg + ".Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        // Registering both the package and a launcher activity makes it look installed and
        // launchable.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), launcher);
    }

    @Test
    public void isInstallAppIsFalseForBlankNames() {
        android.content.Context a = RuntimeEnvironment.getApplication();
        assertFalse(AppUtil.isInstallApp(a, null));
        assertFalse(AppUtil.isInstallApp(a, ""));
        // Null, empty and whitespace-only names are all rejected.
        assertFalse(AppUtil.isInstallApp(a, " \t"));
    }
}
