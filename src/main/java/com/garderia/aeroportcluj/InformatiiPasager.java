/*
 * Passenger-information menu: after inflating informatii_pasager it binds six rows to the
 * Destinatii, CompaniiAeriene, InformatiiUtile, InstitutiiPublice, AgentiiTicketing and
 * TipuriAeronave screens and a back button that calls finish. All views are looked up first and
 * wired afterwards, and every row uses the same pattern of an explicit intent with no extras.
 */
package com.garderia.aeroportcluj;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.garderia.aeroportcluj.informatiipasager.AgentiiTicketing;
import com.garderia.aeroportcluj.informatiipasager.CompaniiAeriene;
import com.garderia.aeroportcluj.informatiipasager.Destinatii;
import com.garderia.aeroportcluj.informatiipasager.InformatiiUtile;
import com.garderia.aeroportcluj.informatiipasager.InstitutiiPublice;
import com.garderia.aeroportcluj.informatiipasager.TipuriAeronave;

public class InformatiiPasager extends Activity{

    Button back;
    LinearLayout info_pub, info_utile,destinatii,tip_aeronave,companii,agentii;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title request has to come before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.informatii_pasager);

        // Lookups run after setContentView because findViewById searches the current content;
        // before it they would return null.
        destinatii = (LinearLayout)findViewById(R.id.destinatii);
        companii = (LinearLayout)findViewById(R.id.companii);
        info_utile = (LinearLayout)findViewById(R.id.info_utile);
        // Note the pairing: info_pub opens InstitutiiPublice and info_utile opens InformatiiUtile,
        // so renaming ids or fields must keep these pairs straight.
        info_pub = (LinearLayout)findViewById(R.id.info_pub);
        agentii = (LinearLayout)findViewById(R.id.agentii);
        tip_aeronave = (LinearLayout)findViewById(R.id.tip_aeronave);
        back = (Button)findViewById(R.id.back);


        // Each anonymous listener reaches the activity through InformatiiPasager.this, which
        // serves as the intent's context.
        destinatii.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InformatiiPasager.this, Destinatii.class);
                startActivity(intent);
            }
        });

        companii.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InformatiiPasager.this, CompaniiAeriene.class);
                startActivity(intent);    
            }
        });

        info_utile.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InformatiiPasager.this, InformatiiUtile.class);
                startActivity(intent);
            }
        });

        info_pub.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InformatiiPasager.this, InstitutiiPublice.class);
                startActivity(intent);

            }
        });

        agentii.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InformatiiPasager.this, AgentiiTicketing.class);
                startActivity(intent);

            }
        });

        tip_aeronave.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InformatiiPasager.this, TipuriAeronave.class);
                startActivity(intent);

            }
        });

        back.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // finish closes this menu and returns to the screen that opened it.
                finish();

            }
        });
    }

}
