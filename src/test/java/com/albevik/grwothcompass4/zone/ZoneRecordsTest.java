/*
 * Robolectric tests cover the class zone screens for a logged-in teacher: the class ranking and
 * contribution list, photo upload and deletion in the class album, and writing and showing
 * diaries. Each test starts screens through the local open helper, acts on views, menu items or
 * fragment callbacks, and then checks both the stub server's store and what the lists show. Lists
 * are read only after rows() has laid them out, because text() indexes laid-out children and not
 * adapter positions. Two tests seed store records before loginTeacher; the others log in first.
 */
package com.albevik.grwothcompass4.zone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.albevik.base.widget.MediaRecyclerView;
import com.albevik.grwothcompass4.zone.ui.album.AlbumPhotoFragment;
import com.albevik.grwothcompass4.zone.ui.album.ZoneAlbumActivity;
import com.albevik.grwothcompass4.zone.ui.daily.DailyListActivity;
import com.albevik.grwothcompass4.zone.ui.news.ZoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import stubserver.Entities.AlbumPicture;
import stubserver.Entities.AlbumRecord;
import stubserver.Entities.Diary;
import stubserver.Entities.ZonePost;
import testsupport.AppTestBase;

/** Class tree ranking and contribution, class album upload, diary. */
@RunWith(RobolectricTestRunner.class)
public class ZoneRecordsTest extends AppTestBase {

    /**
     * Builds the activity named by the intent's component and passes the intent along so its
     * extras reach the screen, then runs setup and idles. A null intent fails with "no screen was
     * opened". An unknown class becomes an AssertionError, so the test fails instead of throwing a
     * checked exception.
     */
    private <T extends Activity> T open(Intent intent) {
        assertNotNull("no screen was opened", intent);
        try {
            @SuppressWarnings("unchecked")
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static RecyclerView rows(RecyclerView rv) {
        // measure(0, 0) passes unspecified specs, and the layout into 1080 × 6000 then creates the
        // child rows that getChildAt returns.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 6000);
        return rv;
    }

    private static String text(RecyclerView rv, int row, int id) {
        // row is an index among laid-out children, so rows() must run first, and id must name a
        // TextView inside that row.
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void classTreeOpensTheClassRankingAndTheContributionList() {
        loginTeacher();
        ZoneActivity circle = open(new Intent(app, ZoneActivity.class)
                .putExtra("classId", "C0101").putExtra("className", "一(1)班"));

        circle.findViewById(R.id.ivRank).performClick();
        idle();
        // The ranking screen is opened from the intent that the ivRank click started.
        Activity ranking = open(nextStarted());
        RecyclerView classes = rows(ranking.findViewById(R.id.recyclerView));
        // Three classes are expected, with 一(1)班 as the first row.
        assertEquals(3, classes.getAdapter().getItemCount());
        assertEquals("一(1)班", text(classes, 0, R.id.tvName));

        circle.findViewById(R.id.ivContribution).performClick();
        idle();
        Activity contribution = open(nextStarted());
        // The expected title begins with the className extra passed above.
        assertEquals("一(1)班的贡献榜", contribution.getTitle().toString());
        RecyclerView students = rows(contribution.findViewById(R.id.recyclerView));
        assertTrue(students.getAdapter().getItemCount() > 0);
        // Only the first row's order text is checked; the count only has to be positive.
        assertEquals("1", text(students, 0, R.id.tvOrder));
    }

    @Test
    public void uploadedPhotosAreStoredAndShownInTheClassAlbum() {
        loginTeacher();
        ZoneAlbumActivity album = open(new Intent(app, ZoneAlbumActivity.class)
                .putExtra("albumType", 788).putExtra("classId", "C0101").putExtra("className", "一(1)班"));
        AlbumPhotoFragment photos = null;
        // Scans the attached fragments and keeps the last AlbumPhotoFragment found; if there is
        // none, the assertion below fails.
        for (Fragment f : album.getSupportFragmentManager().getFragments()) {
            if (f instanceof AlbumPhotoFragment) photos = (AlbumPhotoFragment) f;
        }
        assertNotNull(photos);

        ArrayList<String> picked = new ArrayList<>();
        picked.add("upload/a.jpg");
        picked.add("upload/b.jpg");
        // Calls the fragment's result callback directly with request code 788 (the same value as
        // the albumType extra). The result carries two picked paths and the remark, as a photo
        // picker would return them.
        photos.onActivityResult(788, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("photos", picked).putExtra("content", "春游"));
        idle();

        // The upload must produce exactly one record for C0101 holding both pictures, shown in the
        // list as a single row with the remark.
        assertEquals(1, server.store().albumRecords.size());
        AlbumRecord record = server.store().albumRecords.values().iterator().next();
        assertEquals("C0101", record.ClassId);
        assertEquals(2, record.Pictures.size());
        RecyclerView list = rows(photos.getView().findViewById(R.id.recyclerView));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("春游", text(list, 0, R.id.tvRemark));
    }

    @Test
    public void aNewDiaryIsStoredAndPostedToTheCheckedClass() {
        loginTeacher();
        DailyListActivity diaries = open(new Intent(app, DailyListActivity.class));
        shadowOf(diaries).clickMenuItem(R.id.menu_create);
        idle();
        // The create item on the list screen starts the writing screen, opened here from the
        // recorded intent.
        Activity write = open(shadowOf(diaries).getNextStartedActivity());
        assertEquals("写日志", write.getTitle().toString());
        // the attachment list offers its add tile
        assertEquals(-1, ((MediaRecyclerView) write.findViewById(R.id.uploadview)).items.get(0).type);

        ((EditText) write.findViewById(R.id.dailyContent)).setText("今天带学生参观科技馆");
        RecyclerView classes = rows(write.findViewById(R.id.recyclerView));
        ((CheckBox) classes.getChildAt(0).findViewById(R.id.simpleCheckBox)).setChecked(true);
        // The same menu id saves on the writing screen.
        shadowOf(write).clickMenuItem(R.id.menu_create);
        idle();

        assertEquals(1, server.store().diaries.size());
        Diary diary = server.store().diaries.values().iterator().next();
        assertEquals("今天带学生参观科技馆", diary.Content);
        assertEquals(1, diary.ClassIds.size());
        // Counts zone posts that link this diary to its one class. Exactly one is expected, so a
        // missing or a duplicate post fails.
        int posted = 0;
        for (ZonePost post : server.store().zonePosts.values()) {
            if (diary.Id.equals(post.DiaryId) && diary.ClassIds.get(0).equals(post.ClassId)) posted++;
        }
        assertEquals(1, posted);
    }

    /** A diary's HTML image takes its place in the text once it has loaded. */
    @Test
    public void aDiaryImageShowsInTheTextOnceLoaded() throws Exception {
        File png = new File(app.getCacheDir(), "diary.png");
        // A 120 × 40 image in the cache dir, so once loaded its width must be three times its
        // height.
        ImageIO.write(new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB), "png", png);
        Diary d = new Diary();
        d.Id = "DY90";
        d.SchoolId = "SCH01";
        d.UserId = "TCH01";
        // The img src is a local file path, so loading needs no network.
        d.Content = "<p>春游<img src=\"" + png.getPath() + "\"></p>";
        d.Time = "2026-11-10 08:00:00";
        server.store().diaries.put(d.Id, d);
        loginTeacher();
        DailyListActivity diaries = open(new Intent(app, DailyListActivity.class));
        TextView content = rows(diaries.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.tvContent);
        ImageSpan[] images = {null};
        // Loading finishes asynchronously. The loop polls up to 300 times, idling and sleeping 10
        // ms each time, until exactly one ImageSpan has a drawable with positive height.
        for (int i = 0; i < 300; i++) {
            images = ((Spanned) content.getText()).getSpans(0, content.length(), ImageSpan.class);
            if (images.length == 1 && images[0].getDrawable().getBounds().height() > 0) break;
            idle();
            Thread.sleep(10);
        }
        Rect bounds = images[0].getDrawable().getBounds();
        // Width equal to 3 × height checks that the 120:40 ratio survives scaling; the bounds
        // string is the failure message.
        assertTrue(bounds.toString(), bounds.height() > 0 && bounds.width() == 3 * bounds.height());
    }

    @Test
    public void anEmptyDiaryIsRefused() {
        loginTeacher();
        DailyListActivity diaries = open(new Intent(app, DailyListActivity.class));
        shadowOf(diaries).clickMenuItem(R.id.menu_create);
        idle();
        Activity write = open(shadowOf(diaries).getNextStartedActivity());

        // Saving with nothing typed must be refused with a toast and must store no diary.
        shadowOf(write).clickMenuItem(R.id.menu_create);
        idle();

        assertEquals("日志内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store().diaries.size());
    }

    @Test
    public void photosDeletedAfterAPullUpLeaveTheAlbum() {
        String term = server.store().currentTerm("SCH01").Id;
        // Seeds 21 records (AR10 to AR30, one picture each) for C0101 in the current term, one
        // more than the 20 shown on the first page.
        for (int i = 0; i < 21; i++) {
            AlbumRecord r = new AlbumRecord();
            r.Id = "AR" + (10 + i);
            r.SchoolId = "SCH01";
            r.ClassId = "C0101";
            r.TermId = term;
            r.CreateUserId = "TCH01";
            // Using day 10 + i gives each record a distinct time.
            r.Time = "2026-11-" + (10 + i) + " 08:00:00";
            AlbumPicture p = new AlbumPicture();
            p.Id = "AP" + (10 + i);
            p.Url = "upload/" + i + ".jpg";
            r.Pictures.add(p);
            server.store().albumRecords.put(r.Id, r);
        }
        loginTeacher();
        ZoneAlbumActivity album = open(new Intent(app, ZoneAlbumActivity.class).putExtra("albumType", 788)
                .putExtra("classId", "C0101").putExtra("className", "一(1)班").putExtra("canManage", true));
        AlbumPhotoFragment photos = (AlbumPhotoFragment) album.getSupportFragmentManager().findFragmentById(R.id.albumContainer);
        RecyclerView list = rows(photos.getView().findViewById(R.id.recyclerView));
        // The first page shows 20 of the 21 records.
        assertEquals(20, list.getAdapter().getItemCount());

        // pull up for the second page
        drag(photos.getView().findViewById(R.id.refreshLayout), 800, 400);
        // The upward drag from 800 to 400 loads the second page with the remaining record.
        assertEquals(21, list.getAdapter().getItemCount());

        // The manage item and then select-all are sent as options-panel selections. btn_upload
        // then raises an AlertDialog whose positive button applies the action.
        album.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, photos.getMenuManager());
        album.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, photos.getSelectAll());
        photos.getView().findViewById(R.id.btn_upload).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // Every record, including the one from the second page, must end with no pictures, and the
        // list must be empty.
        for (AlbumRecord r : server.store().albumRecords.values()) {
            assertEquals(0, r.Pictures.size());
        }
        assertEquals(0, rows(list).getAdapter().getItemCount());
    }
}
