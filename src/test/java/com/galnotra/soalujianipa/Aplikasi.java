package com.galnotra.soalujianipa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Test helpers: start the app, follow the screens it opens, and read what it stored. */
class Aplikasi {

    static MainActivity mulai() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Builds the screen that {@code dari} started last, checking that it is {@code kelas}. */
    static <T extends Activity> T ikuti(Activity dari, Class<T> kelas) {
        Intent intent = shadowOf(dari).getNextStartedActivity();
        assertEquals(kelas.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(kelas, intent).setup().get();
    }

    static MenuUtama bukaMenu(MainActivity main) {
        main.findViewById(R.id.btnMulai).performClick();
        return ikuti(main, MenuUtama.class);
    }

    /** Level n's entry in the menu; child 0 is the rank line. */
    static View entri(MenuUtama menu, int level) {
        return ((ViewGroup) menu.findViewById(R.id.daftarLevel)).getChildAt(level);
    }

    static DBAdapter db() {
        return new DBAdapter(RuntimeEnvironment.getApplication()).open();
    }

    static int nilaiLevel(int level) {
        DBAdapter db = db();
        int nilai = db.getQuis(level).getInt(2);
        db.close();
        return nilai;
    }

    static int suara() {
        DBAdapter db = db();
        int suara = db.getSetting(2).getInt(2);
        db.close();
        return suara;
    }

    static int ikon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Answers the latest dialog, which must ask {@code pesan}, with one of its buttons. */
    static void jawabDialog(String pesan, int tombol) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(pesan, shadowOf(dialog).getMessage().toString());
        dialog.getButton(tombol).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
