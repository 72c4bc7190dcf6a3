/*
 * Shows the result screen after a quiz: it reads the score and topic title from the launching
 * Intent, prints both, and picks a status message and one to five star images by score band. The
 * home button only finishes this activity, returning to the screen below it.
 */
package com.galnotra.soalujianipa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class SoalCerdasCermatSelesai extends AppCompatActivity {

    private final Activity activity = this;
    private ImageView bintang1, bintang2, bintang3, bintang4, bintang5;
    private TextView txtNilai, txtStatus, txtNama, txtJudul;
    private int nilaiakhir;
    private ImageView img;
    private String judulfinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

//terima nilai akhir dari Intent
        final Intent i = getIntent();
        // A missing "nilai" extra defaults to 0, which lands in the lowest band with one star.
        this.nilaiakhir = i.getIntExtra("nilai", 0);
        String nilai = String.valueOf(nilaiakhir);
        // getStringExtra gives null when "judul" is absent, and string concatenation then prints
        // "null" in the title and status text.
        this.judulfinish = i.getStringExtra("judul");

        setContentView(R.layout.activity_soal_cerdas_cermat_selesai);
        getSupportActionBar().hide();

        txtNilai = findViewById(R.id.txtNilai);
        txtNilai.setText(nilai);

        txtStatus = findViewById(R.id.txtStatushasil);
        txtNama = findViewById(R.id.txtNama);

        txtJudul = findViewById(R.id.txtJudul);
        txtJudul.setText("Materi : "+judulfinish);


        Button btnHome = findViewById(R.id.btnHome);
        bintang1 = findViewById(R.id.bintang1);
        bintang2 = findViewById(R.id.bintang2);
        bintang3 = findViewById(R.id.bintang3);
        bintang4 = findViewById(R.id.bintang4);
        bintang5 = findViewById(R.id.bintang5);

        // Bands are tested from the top down, so each score matches exactly one: 1000 and up gives
        // five stars, 300 to 999 four, 100 to 299 three, 50 to 99 two, and anything lower,
        // negatives included, one. For example, 250 fails the first two tests and stops at 100 or
        // more, showing three stars.
        if(nilaiakhir >= 1000){
            txtStatus.setText("Selamat, Anda Menang di "+judulfinish);

            bintang1.setVisibility(View.VISIBLE);
            bintang2.setVisibility(View.VISIBLE);
            bintang3.setVisibility(View.VISIBLE);
            bintang4.setVisibility(View.VISIBLE);
            bintang5.setVisibility(View.VISIBLE);
        }else if (nilaiakhir >= 300) {
            txtStatus.setText("Selamat, Anda Lulus di "+judulfinish);

            bintang1.setVisibility(View.VISIBLE);
            bintang2.setVisibility(View.VISIBLE);
            bintang3.setVisibility(View.VISIBLE);
            bintang4.setVisibility(View.VISIBLE);
        }else if (nilaiakhir >= 100) {
            txtStatus.setText("Selamat, Anda Lulus di "+judulfinish);

            bintang1.setVisibility(View.VISIBLE);
            bintang2.setVisibility(View.VISIBLE);
            bintang3.setVisibility(View.VISIBLE);

        }else if(nilaiakhir >= 50){
            txtStatus.setText("Maaf, Anda belum berhasil menyelesaikan "+judulfinish);
            bintang1.setVisibility(View.VISIBLE);
            bintang2.setVisibility(View.VISIBLE);
        }else {
            txtStatus.setText("Maaf,  Anda belum berhasil menyelesaikan "+judulfinish);

            bintang1.setVisibility(View.VISIBLE);
        }

        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only closes this screen; nothing is saved here.
                finish();

            }
        });

    }
}
