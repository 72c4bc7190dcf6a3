/*
 * Main menu screen for a 40-level quiz. onCreate builds one tappable entry per level, and tapping
 * an entry reads that level's 20 questions from a raw text resource and starts SoalGanda with them
 * as intent extras. Each onStart opens DBAdapter, shows every level's stored score, sums the
 * scores from getAllNilai and maps that total to a rank label. onStart relies on the arrays and
 * TextViews that onCreate allocates, which the activity lifecycle ensures by running onCreate
 * first.
 */
package com.galnotra.soalujianipa;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Scanner;

public class MenuUtama extends AppCompatActivity {
    /**
     * Rows from getAllNilai. Element 2 of each row is cast to Integer and counted as that row's
     * score.
     */
    ArrayList<ArrayList<Object>> dataJumlahNilai;
    DBAdapter db;
    private String[] jawabanA;
    private String[] jawabanB;
    private String[] jawabanC;
    private String[] jawabanD;
    private String[] jawabanGanda;
    private Cursor[] cNilai;
    private int[] nilai;
    /**
     * Sets the size of nilai, cNilai and txtLevel and the number of list entries. The raw question
     * file must hold 20 lines per level, 800 lines in all, for every level to load.
     */
    private int jumLevel = 40;
    int nilaiTotal;
    String peringkat;
    private String[] soalGanda;
    private TextView[] txtLevel;
    TextView txtPeringkat;
    String judul;
    int id;
    /**
     * Because this list is static, all instances share it. Each onStart clears and refills it, so
     * index i lines up with row i of dataJumlahNilai.
     */
    static ArrayList<Integer> subnilaiJumlahNilai = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_utama);
        getSupportActionBar().hide();
        db = new DBAdapter(this);
        nilai = new int[jumLevel];
        cNilai = new Cursor[jumLevel];
        txtLevel = new TextView[jumLevel];
        txtPeringkat = findViewById(R.id.txtPeringkat);

        // One entry per level: its name, and the score TextView that onStart fills.
        LinearLayout daftarLevel = findViewById(R.id.daftarLevel);
        for (int i = 0; i < jumLevel; i++) {
            // The listener needs this final 1-based copy because it cannot capture the changing
            // loop variable i.
            final int nomorLevel = i + 1;
            View entri = getLayoutInflater().inflate(R.layout.item_level, daftarLevel, false);
            ((TextView) entri.findViewById(R.id.txtNamaLevel)).setText("Level " + nomorLevel);
            // Index i holds the score view for level i+1, which is the same index onStart uses
            // when it fills the view.
            txtLevel[i] = entri.findViewById(R.id.txtNilaiLevel);
            entri.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pilihLevel(nomorLevel);
                }
            });
            daftarLevel.addView(entri);
        }
    }

    /**
     * Reads level n's 20 questions from res/raw/soal and opens them. The file holds 20 lines a
     * level in level order, each "question|A|B|C|D|letter of the right option".
     */
    private void pilihLevel(int n) {
        // All six arrays are reallocated on each tap, so data from an earlier level never stays
        // behind.
        soalGanda = new String[20];
        jawabanGanda = new String[20];
        jawabanA = new String[20];
        jawabanB = new String[20];
        jawabanC = new String[20];
        jawabanD = new String[20];
        Scanner data = new Scanner(getResources().openRawResource(R.raw.soal), "UTF-8");
        for (int k = 0; k < (n - 1) * 20; k++) {
            data.nextLine();
        }
        for (int k = 0; k < 20; k++) {
            // split takes a regex, so the pipe must be escaped. A line with fewer than six fields
            // throws ArrayIndexOutOfBoundsException.
            String[] baris = data.nextLine().split("\\|");
            soalGanda[k] = baris[0];
            jawabanA[k] = baris[1];
            jawabanB[k] = baris[2];
            jawabanC[k] = baris[3];
            jawabanD[k] = baris[4];
            // Stores the text of the right option, not its letter. Letter "C" gives indexOf 2, so
            // the code reads baris[3], which is option C. A letter outside ABCD gives -1, so the
            // code reads baris[0], the question itself.
            jawabanGanda[k] = baris[1 + "ABCD".indexOf(baris[5])];
        }
        data.close();
        // The title and level number travel with the intent as namaSoal and id.
        judul = "Level " + n;
        id = n;
        panggilHalamanSoalGanda();
    }

    /**
     * Sends each question under the keys soal1 to soal20, each right-answer text under jawaban1 to
     * jawaban20, and the options under A1 to D20. Each key's number is the array index plus one.
     * SoalGanda must read exactly these keys.
     */
    private void panggilHalamanSoalGanda() {
        Intent s = new Intent(getApplicationContext(), SoalGanda.class);
        s.putExtra("soal1", soalGanda[0]);
        s.putExtra("soal2", soalGanda[1]);
        s.putExtra("soal3", soalGanda[2]);
        s.putExtra("soal4", soalGanda[3]);
        s.putExtra("soal5", soalGanda[4]);
        s.putExtra("soal6", soalGanda[5]);
        s.putExtra("soal7", soalGanda[6]);
        s.putExtra("soal8", soalGanda[7]);
        s.putExtra("soal9", soalGanda[8]);
        s.putExtra("soal10", soalGanda[9]);
        s.putExtra("soal11", soalGanda[10]);
        s.putExtra("soal12", soalGanda[11]);
        s.putExtra("soal13", soalGanda[12]);
        s.putExtra("soal14", soalGanda[13]);
        s.putExtra("soal15", soalGanda[14]);
        s.putExtra("soal16", soalGanda[15]);
        s.putExtra("soal17", soalGanda[16]);
        s.putExtra("soal18", soalGanda[17]);
        s.putExtra("soal19", soalGanda[18]);
        s.putExtra("soal20", soalGanda[19]);

        s.putExtra("jawaban1", jawabanGanda[0]);
        s.putExtra("jawaban2", jawabanGanda[1]);
        s.putExtra("jawaban3", jawabanGanda[2]);
        s.putExtra("jawaban4", jawabanGanda[3]);
        s.putExtra("jawaban5", jawabanGanda[4]);
        s.putExtra("jawaban6", jawabanGanda[5]);
        s.putExtra("jawaban7", jawabanGanda[6]);
        s.putExtra("jawaban8", jawabanGanda[7]);
        s.putExtra("jawaban9", jawabanGanda[8]);
        s.putExtra("jawaban10", jawabanGanda[9]);
        s.putExtra("jawaban11", jawabanGanda[10]);
        s.putExtra("jawaban12", jawabanGanda[11]);
        s.putExtra("jawaban13", jawabanGanda[12]);
        s.putExtra("jawaban14", jawabanGanda[13]);
        s.putExtra("jawaban15", jawabanGanda[14]);
        s.putExtra("jawaban16", jawabanGanda[15]);
        s.putExtra("jawaban17", jawabanGanda[16]);
        s.putExtra("jawaban18", jawabanGanda[17]);
        s.putExtra("jawaban19", jawabanGanda[18]);
        s.putExtra("jawaban20", jawabanGanda[19]);

        s.putExtra("A1", jawabanA[0]);
        s.putExtra("A2", jawabanA[1]);
        s.putExtra("A3", jawabanA[2]);
        s.putExtra("A4", jawabanA[3]);
        s.putExtra("A5", jawabanA[4]);
        s.putExtra("A6", jawabanA[5]);
        s.putExtra("A7", jawabanA[6]);
        s.putExtra("A8", jawabanA[7]);
        s.putExtra("A9", jawabanA[8]);
        s.putExtra("A10", jawabanA[9]);
        s.putExtra("A11", jawabanA[10]);
        s.putExtra("A12", jawabanA[11]);
        s.putExtra("A13", jawabanA[12]);
        s.putExtra("A14", jawabanA[13]);
        s.putExtra("A15", jawabanA[14]);
        s.putExtra("A16", jawabanA[15]);
        s.putExtra("A17", jawabanA[16]);
        s.putExtra("A18", jawabanA[17]);
        s.putExtra("A19", jawabanA[18]);
        s.putExtra("A20", jawabanA[19]);

        s.putExtra("B1", jawabanB[0]);
        s.putExtra("B2", jawabanB[1]);
        s.putExtra("B3", jawabanB[2]);
        s.putExtra("B4", jawabanB[3]);
        s.putExtra("B5", jawabanB[4]);
        s.putExtra("B6", jawabanB[5]);
        s.putExtra("B7", jawabanB[6]);
        s.putExtra("B8", jawabanB[7]);
        s.putExtra("B9", jawabanB[8]);
        s.putExtra("B10", jawabanB[9]);
        s.putExtra("B11", jawabanB[10]);
        s.putExtra("B12", jawabanB[11]);
        s.putExtra("B13", jawabanB[12]);
        s.putExtra("B14", jawabanB[13]);
        s.putExtra("B15", jawabanB[14]);
        s.putExtra("B16", jawabanB[15]);
        s.putExtra("B17", jawabanB[16]);
        s.putExtra("B18", jawabanB[17]);
        s.putExtra("B19", jawabanB[18]);
        s.putExtra("B20", jawabanB[19]);

        s.putExtra("C1", jawabanC[0]);
        s.putExtra("C2", jawabanC[1]);
        s.putExtra("C3", jawabanC[2]);
        s.putExtra("C4", jawabanC[3]);
        s.putExtra("C5", jawabanC[4]);
        s.putExtra("C6", jawabanC[5]);
        s.putExtra("C7", jawabanC[6]);
        s.putExtra("C8", jawabanC[7]);
        s.putExtra("C9", jawabanC[8]);
        s.putExtra("C10", jawabanC[9]);
        s.putExtra("C11", jawabanC[10]);
        s.putExtra("C12", jawabanC[11]);
        s.putExtra("C13", jawabanC[12]);
        s.putExtra("C14", jawabanC[13]);
        s.putExtra("C15", jawabanC[14]);
        s.putExtra("C16", jawabanC[15]);
        s.putExtra("C17", jawabanC[16]);
        s.putExtra("C18", jawabanC[17]);
        s.putExtra("C19", jawabanC[18]);
        s.putExtra("C20", jawabanC[19]);

        s.putExtra("D1", jawabanD[0]);
        s.putExtra("D2", jawabanD[1]);
        s.putExtra("D3", jawabanD[2]);
        s.putExtra("D4", jawabanD[3]);
        s.putExtra("D5", jawabanD[4]);
        s.putExtra("D6", jawabanD[5]);
        s.putExtra("D7", jawabanD[6]);
        s.putExtra("D8", jawabanD[7]);
        s.putExtra("D9", jawabanD[8]);
        s.putExtra("D10", jawabanD[9]);
        s.putExtra("D11", jawabanD[10]);
        s.putExtra("D12", jawabanD[11]);
        s.putExtra("D13", jawabanD[12]);
        s.putExtra("D14", jawabanD[13]);
        s.putExtra("D15", jawabanD[14]);
        s.putExtra("D16", jawabanD[15]);
        s.putExtra("D17", jawabanD[16]);
        s.putExtra("D18", jawabanD[17]);
        s.putExtra("D19", jawabanD[18]);
        s.putExtra("D20", jawabanD[19]);
        s.putExtra("namaSoal", judul);
        s.putExtra("id", id);
        startActivity(s);
    }
     /**
      * This runs each time the screen becomes visible, including on return from SoalGanda, so
      * scores saved there appear here without a restart.
      */
     protected void onStart() {
        // The database stays open for the whole method and is closed at the end. Each per-level
        // cursor is closed inside the loop.
        db.open();
        for (int i = 0; i < jumLevel; i++){
            nilai[i]=0;
            cNilai[i]=db.getQuis(i+1);
            // Takes the score from column index 2 of the cursor returned for level i+1.
            nilai[i]=cNilai[i].getInt(2);
            txtLevel[i].setText(String.valueOf(nilai[i]));
            cNilai[i].close();
        }

        nilaiTotal = 0;
        // The list is cleared first. Without that, entries from earlier onStart calls would pile
        // up, and the get(i) below would read old values.
        subnilaiJumlahNilai.clear();

        dataJumlahNilai = db.getAllNilai();
        for (int i=0; i<dataJumlahNilai.size(); i++) {
            ArrayList nl = dataJumlahNilai.get(i);
            subnilaiJumlahNilai.add((Integer) nl.get(2));
            // This reads back the value just added. That works only because the list was cleared,
            // so index i is the entry from this pass.
            nilaiTotal += subnilaiJumlahNilai.get(i);
        }

        // Thresholds are checked from the highest down, and the first match wins. A total of 1750
        // fails the 2000 test and passes the 1500 test, so it gets "Sangat Cerdas". A negative
        // total matches no branch, so peringkat keeps its earlier value, which is null on the
        // first run.
        if (nilaiTotal>=5000){
            peringkat = "Sang Juara";
        }else if (nilaiTotal>=3000){
            peringkat = "Super Jenius";
        }else if (nilaiTotal>=2000){
            peringkat = "Jenius";
        }else if (nilaiTotal>=1500){
            peringkat = "Sangat Cerdas";
        }else if (nilaiTotal>=1000){
            peringkat = "Cerdas";
        }else if (nilaiTotal>=500){
            peringkat = "Pintar";
        }else if (nilaiTotal>=0){
            peringkat = "Pemula";
        }
        txtPeringkat.setText("peringkat : " + peringkat + " - skor " + nilaiTotal );

        db.close();

        // The superclass call comes after the scores and rank are set, so the screen's data is
        // already updated when it runs.
        super.onStart();
    }

    }
