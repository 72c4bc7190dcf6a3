/*
 * Shows the final score of a finished quiz, picks a status message and one to five stars from it,
 * and lets the user leave with or without saving. The score, title and id come in as intent extras
 * from SoalGanda. The star images all start hidden, and one score-range branch makes the first
 * stars visible. The home button stores the score through DBAdapter before closing, while the
 * other button and the blocked back key let no other way out save anything.
 */
package com.galnotra.soalujianipa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class SoalSelesai extends AppCompatActivity{
    private ImageView img, bintang1, bintang2, bintang3, bintang4, bintang5;
	private TextView txtNilai, txtStatus, txtJudul;
	/**
	 * Score in steps of 5, from 0 to 100 when it comes from SoalGanda.
	 */
	private int nilaiakhir = 0;
        private String judulfinish;
        int id;
	private final Activity activity = this;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
                
                Intent intent = getIntent();
		// The score arrives as an int extra and defaults to 0 when missing.
		nilaiakhir = intent.getIntExtra("nilai",0);
                id = intent.getIntExtra("id", 0);
                judulfinish = intent.getStringExtra("namaSoal");
                
		setContentView(R.layout.activity_soal_selesai);
                getSupportActionBar().hide();
	
		// The score is shown as plain digits, for example "85".
		String nilai = String.valueOf(nilaiakhir);
		txtNilai = findViewById(R.id.txtNilai);
		txtNilai.setText(nilai);
		
		txtStatus = findViewById(R.id.txtStatushasil);
                
                txtJudul = findViewById(R.id.txtJudul);
                txtJudul.setText(judulfinish);
                
                Button btnHome = findViewById(R.id.btnHome);
                Button btnSelesai = findViewById(R.id.btnSelesai);
                
                bintang1 = findViewById(R.id.bintang1);
                bintang2 = findViewById(R.id.bintang2);
                bintang3 = findViewById(R.id.bintang3);
                bintang4 = findViewById(R.id.bintang4);
                bintang5 = findViewById(R.id.bintang5);
                // Every star starts hidden so that the branch below only needs to reveal the first
                // stars of its grade.
                bintang1.setVisibility(View.GONE);
                bintang2.setVisibility(View.GONE);
                bintang3.setVisibility(View.GONE);
                bintang4.setVisibility(View.GONE);
                bintang5.setVisibility(View.GONE);
                // Declared final so the home button listener can use it; the database is opened
                // only when that button is pressed.
                final DBAdapter db = new DBAdapter(this);
		// Branches are tested from the highest threshold down, so the first match wins. Example:
		// 85 fails >=100, passes >=80 and shows four stars; 55 reaches >=50 and shows two.
		if (nilaiakhir>=100) {
                    txtStatus.setText("Selamat, Anda Menang di "+judulfinish);
                    bintang1.setVisibility(View.VISIBLE);
                    bintang2.setVisibility(View.VISIBLE);
                    bintang3.setVisibility(View.VISIBLE);
                    bintang4.setVisibility(View.VISIBLE);
                    bintang5.setVisibility(View.VISIBLE);
		}else if(nilaiakhir>=80){
                    txtStatus.setText("Sedikit lagi anda berhasil di "+judulfinish);
                    bintang1.setVisibility(View.VISIBLE);
                    bintang2.setVisibility(View.VISIBLE);
                    bintang3.setVisibility(View.VISIBLE);
                    bintang4.setVisibility(View.VISIBLE);
		}else if (nilaiakhir>=60) {
                    txtStatus.setText("Cukup baik, namun anda belum berhasil menyelesaikan "+judulfinish);
                    bintang1.setVisibility(View.VISIBLE);
                    bintang2.setVisibility(View.VISIBLE);
                    bintang3.setVisibility(View.VISIBLE);
		}else if (nilaiakhir>=50) {
                    txtStatus.setText("Maaf, Anda belum berhasil menyelesaikan "+judulfinish);
                    bintang1.setVisibility(View.VISIBLE);
                    bintang2.setVisibility(View.VISIBLE);
		}else{
                    txtStatus.setText("Maaf,  Anda belum berhasil menyelesaikan "+judulfinish);
                    bintang1.setVisibility(View.VISIBLE);
		}	
                
                // Saves the score under the quiz id and title, confirms with a toast, and closes
                // the screen.
                btnHome.setOnClickListener(new View.OnClickListener() {
                    
                    @Override
                    public void onClick(View v) {
                        db.open();
			db.updateQuis(id, judulfinish, nilaiakhir);
                        db.close();
                        Toast.makeText(getApplicationContext(), "Nilai telah disimpan", Toast.LENGTH_SHORT).show();
			finish(); 
                    }
                });
                
                // Closes without saving the score.
                btnSelesai.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }
		});

	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
         
        }
        else {
            // Other keys, such as volume, get the default handling.
            return super.onKeyDown(keyCode, event);
        }
        // Back is consumed, so it does nothing on this screen. It can only be left through the
        // two buttons.
        return true ;
    } 
}
