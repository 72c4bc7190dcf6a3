/*
 * Tests the level menu: each entry's stored score, the rank line built from the sum of scores, and
 * the intent each entry starts for SoalGanda, which carries all twenty questions of the level.
 * Scores are written through a DBAdapter after MainActivity's seed and before the menu opens,
 * because the menu reads them when it is built.
 */
package com.galnotra.soalujianipa;

import static com.galnotra.soalujianipa.Aplikasi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MenuUtamaTest {

    /**
     * getNextStartedActivity takes the intent off the shadow's queue, so each call returns the
     * intent started by this click.
     */
    private static Intent pilih(MenuUtama menu, int level) {
        entri(menu, level).performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    /**
     * Only Level 1 is changed, so with the seeded zeros elsewhere the total is exactly nilaiTotal.
     */
    private static String peringkat(int nilaiTotal) {
        MainActivity main = mulai();
        DBAdapter db = db();
        db.updateQuis(1, "Level 1", nilaiTotal);
        db.close();
        MenuUtama menu = bukaMenu(main);
        return ((TextView) menu.findViewById(R.id.txtPeringkat)).getText().toString();
    }

    @Test
    public void menuShowsStoredScoresAndRank() {
        MainActivity main = mulai();
        DBAdapter db = db();
        db.updateQuis(2, "Level 2", 100);
        db.updateQuis(40, "Level 40", 30);
        db.close();

        MenuUtama menu = bukaMenu(main);
        assertEquals("Level 2", ((TextView) entri(menu, 2).findViewById(R.id.txtNamaLevel)).getText().toString());
        assertEquals("100", ((TextView) entri(menu, 2).findViewById(R.id.txtNilaiLevel)).getText().toString());
        assertEquals("30", ((TextView) entri(menu, 40).findViewById(R.id.txtNilaiLevel)).getText().toString());
        // An untouched level shows the seeded 0.
        assertEquals("0", ((TextView) entri(menu, 1).findViewById(R.id.txtNilaiLevel)).getText().toString());
        // 100 + 30 = 130, which is below 500, so the rank is Pemula.
        assertEquals("peringkat : Pemula - skor 130",
                ((TextView) menu.findViewById(R.id.txtPeringkat)).getText().toString());
    }

    @Test
    public void choosingALevelOpensItsQuiz() {
        MenuUtama menu = bukaMenu(mulai());
        Intent intent = pilih(menu, 7);
        assertEquals(SoalGanda.class.getName(), intent.getComponent().getClassName());
        assertEquals(7, intent.getIntExtra("id", 0));
        SoalGanda soal = Robolectric.buildActivity(SoalGanda.class, intent).setup().get();
        assertEquals("Level 7", ((TextView) soal.findViewById(R.id.txtJudul)).getText().toString());
        // The quiz opens at question 1, with the number shown as "1. ".
        assertEquals("1. ", ((TextView) soal.findViewById(R.id.txtNoSoal)).getText().toString());
        // The question and its options come from the intent extras "soal1", "A1" and so on, so the
        // menu sends the whole level in the intent.
        assertEquals(intent.getStringExtra("soal1"), ((TextView) soal.findViewById(R.id.soal)).getText().toString());
        assertEquals(intent.getStringExtra("A1"), ((TextView) soal.findViewById(R.id.buttonA)).getText().toString());
        // "soal20" is present, so twenty questions are passed.
        assertNotNull(intent.getStringExtra("soal20"));
    }

    @Test
    public void everyLevelHasTwentyOwnQuestionsEachAnswerAmongItsOptions() {
        MenuUtama menu = bukaMenu(mulai());
        Set<String> semuaSoal = new HashSet<>();
        // Levels 1 to 40 are all the menu's entries; each click pops its own intent.
        for (int level = 1; level <= 40; level++) {
            Intent intent = pilih(menu, level);
            assertEquals("Level " + level, intent.getStringExtra("namaSoal"));
            assertEquals(level, intent.getIntExtra("id", 0));
            for (int k = 1; k <= 20; k++) {
                String soal = intent.getStringExtra("soal" + k);
                assertTrue(level + "/" + k, soal != null && !soal.isEmpty());
                semuaSoal.add(soal);
                // The key "jawaban" + k must match the text of one of options A to D exactly, or
                // no button can ever be right.
                assertTrue(level + "/" + k, Arrays.asList(intent.getStringExtra("A" + k), intent.getStringExtra("B" + k),
                        intent.getStringExtra("C" + k), intent.getStringExtra("D" + k)).contains(intent.getStringExtra("jawaban" + k)));
            }
        }
        // 40 levels × 20 = 800, so all the question texts differ from one another, within a level
        // and across levels.
        assertEquals(800, semuaSoal.size());
    }

    @Test
    public void rankBandsAtTheirEdges() {
        // Each rank band is checked at both of its edges: below 500 Pemula, 500 to 999 Pintar,
        // 1000 to 1499 Cerdas, 1500 to 1999 Sangat Cerdas, 2000 to 2999 Jenius, 3000 to 4999 Super
        // Jenius, and from 5000 Sang Juara.
        Object[][] kasus = {{499, "Pemula"}, {500, "Pintar"}, {999, "Pintar"}, {1000, "Cerdas"}, {1499, "Cerdas"},
                {1500, "Sangat Cerdas"}, {1999, "Sangat Cerdas"}, {2000, "Jenius"}, {2999, "Jenius"},
                {3000, "Super Jenius"}, {4999, "Super Jenius"}, {5000, "Sang Juara"}};
        for (Object[] k : kasus) {
            // The expected line puts both the rank and the raw total after the fixed prefix.
            assertEquals("peringkat : " + k[1] + " - skor " + k[0], peringkat((Integer) k[0]));
        }
    }
}
