/*
 * Tests the two result screens by building each one straight from an intent with the extras its
 * caller passes, then reading the score, the status line and how many of the five star views are
 * visible. One test follows the Home button through the database into a freshly opened menu, so
 * the score the result screen saves is the score the level list shows. The others cover Back and
 * Selesai, and the scores on both sides of each star boundary.
 */
package com.galnotra.soalujianipa;

import static com.galnotra.soalujianipa.Aplikasi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HasilTest {

    /** The result screen as SoalGanda opens it. */
    private static SoalSelesai hasil(int nilai, int level) {
        // The name is built as "Level n" and the id as n, so level 3 gives "Level 3" and id 3; the
        // id is the quiz row that Home saves into.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SoalSelesai.class)
                .putExtra("nilai", nilai).putExtra("namaSoal", "Level " + level).putExtra("id", level);
        return Robolectric.buildActivity(SoalSelesai.class, intent).setup().get();
    }

    private static SoalCerdasCermatSelesai cerdasCermat(int nilai) {
        // This screen gets only a score and a topic title, no id, so it has no row to save to.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SoalCerdasCermatSelesai.class)
                .putExtra("nilai", nilai).putExtra("judul", "Fisika");
        return Robolectric.buildActivity(SoalCerdasCermatSelesai.class, intent).setup().get();
    }

    private static String teks(Activity layar, int id) {
        return ((TextView) layar.findViewById(id)).getText().toString();
    }

    /**
     * Counts only views that are VISIBLE; an invisible or gone star adds nothing, so the result
     * runs from 0 to 5.
     */
    private static int bintang(Activity layar) {
        int jumlah = 0;
        for (int id : new int[]{R.id.bintang1, R.id.bintang2, R.id.bintang3, R.id.bintang4, R.id.bintang5}) {
            jumlah += layar.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return jumlah;
    }

    @Test
    public void homeSavesTheScoreThatTheMenuThenShows() {
        // Started first so MainActivity seeds the quiz rows; without row 3, nilaiLevel(3) reads an
        // empty cursor and throws.
        MainActivity main = mulai();
        SoalSelesai layar = hasil(85, 3);
        assertEquals("85", teks(layar, R.id.txtNilai));
        assertEquals("Sedikit lagi anda berhasil di Level 3", teks(layar, R.id.txtStatushasil));
        layar.findViewById(R.id.btnHome).performClick();
        assertEquals("Nilai telah disimpan", ShadowToast.getTextOfLatestToast());
        assertTrue(layar.isFinishing());
        // The score now sits in column 2 of quiz row 3, replacing the seeded 0.
        assertEquals(85, nilaiLevel(3));

        MenuUtama menu = bukaMenu(main);
        // Index 3 is level 3, because the rank line takes index 0.
        assertEquals("85", ((TextView) entri(menu, 3).findViewById(R.id.txtNilaiLevel)).getText().toString());
    }

    @Test
    public void selesaiClosesWithoutSavingAndBackDoesNothing() {
        mulai();
        SoalSelesai layar = hasil(40, 2);
        // Back goes straight to onKeyDown, and the screen stays open, so only its buttons close
        // it.
        layar.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(layar.isFinishing());
        layar.findViewById(R.id.btnSelesai).performClick();
        assertTrue(layar.isFinishing());
        // Row 2 still holds the seeded 0, so Selesai dropped the 40 instead of saving it.
        assertEquals(0, nilaiLevel(2));
    }

    @Test
    public void cerdasCermatResultShowsScoreTopicStatusAndCloses() {
        SoalCerdasCermatSelesai layar = cerdasCermat(300);
        assertEquals("300", teks(layar, R.id.txtNilai));
        assertEquals("Materi : Fisika", teks(layar, R.id.txtJudul));
        assertEquals("Selamat, Anda Lulus di Fisika", teks(layar, R.id.txtStatushasil));
        // A score of 300 is the lowest that still earns 4 stars in the band table below.
        assertEquals(4, bintang(layar));
        layar.findViewById(R.id.btnHome).performClick();
        assertTrue(layar.isFinishing());
    }

    @Test
    public void starBandsOfBothResultScreensAtTheirEdges() {
        // Pairs of {score, stars} on both sides of each edge: 100 gives 5, 80 to 99 give 4, 60 to
        // 79 give 3, 50 to 59 give 2, and anything below 50 gives 1.
        int[][] selesai = {{100, 5}, {99, 4}, {80, 4}, {79, 3}, {60, 3}, {59, 2}, {50, 2}, {49, 1}, {0, 1}};
        for (int[] kasus : selesai) {
            assertEquals("nilai " + kasus[0], kasus[1], bintang(hasil(kasus[0], 1)));
        }
        assertEquals("Maaf,  Anda belum berhasil menyelesaikan Level 1", teks(hasil(0, 1), R.id.txtStatushasil));
        // This screen uses wider bands: 1000 gives 5, 300 to 999 give 4, 100 to 299 give 3, 50 to
        // 99 give 2, and below 50, negatives included, gives 1.
        int[][] cerdasCermat = {{1000, 5}, {999, 4}, {300, 4}, {299, 3}, {100, 3}, {99, 2}, {50, 2}, {49, 1}, {-5, 1}};
        for (int[] kasus : cerdasCermat) {
            assertEquals("nilai " + kasus[0], kasus[1], bintang(cerdasCermat(kasus[0])));
        }
    }
}
