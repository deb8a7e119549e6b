/*
 * Shows contact details and makes each one act on tap: four phone rows, one e-mail row and one web
 * row pass their own displayed text to Call, SendEmail or OpenLink. The three helpers share one
 * pattern, capturing the TextView so its text is read at the moment of the tap, not when the
 * listener is attached.
 */
package com.garderia.aeroportcluj;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.garderia.aeroportcluj.utils.Call;
import com.garderia.aeroportcluj.utils.OpenLink;
import com.garderia.aeroportcluj.utils.SendEmail;

public class Contact extends Activity{
    Button back;
    TextView p1, p2,p3,p4 ,e1,w1;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.contact);
        
        back = (Button)findViewById(R.id.back);
        p1 = (TextView)findViewById(R.id.p1);
        p2 = (TextView)findViewById(R.id.p2);
        p3 = (TextView)findViewById(R.id.p3);
        p4 = (TextView)findViewById(R.id.p4);
        e1 = (TextView)findViewById(R.id.e1);
        w1 = (TextView)findViewById(R.id.w1);
        
        setCallListener(p1);
        setCallListener(p2);
        setCallListener(p3);
        setCallListener(p4);
        
        setMailListener(e1);
        setLinkListener(w1);
        
        back.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
               // finish closes this screen only.
               finish(); 
                
            }
        });
    }
    
    /**
     * Whatever the view shows, spaces or labels included, is handed on unchanged as the number.
     */
    private void setCallListener(final TextView view){
        view.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
               String tel = view.getText().toString();
               new Call(Contact.this,tel);
                
            }
        });
    }
    
    private void setMailListener(final TextView view){
        view.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
               String mail = view.getText().toString();
               new SendEmail(Contact.this, mail);
                
            }
        });
    }
    
    private void setLinkListener(final TextView view){
        view.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
               String link = view.getText().toString();
               new OpenLink(Contact.this, "http://" + link);
                
            }
        });
    }
}
