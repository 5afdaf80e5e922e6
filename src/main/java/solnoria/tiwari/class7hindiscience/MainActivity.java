/*
 * Entry screen that registers the app-open ad observer on its own lifecycle. Its start button
 * stores an asset name under cat_name, then opens Home.
 */
package solnoria.tiwari.class7hindiscience;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import solnoria.tiwari.class7hindiscience.adapter.UtilMethods;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The observer is added inside onCreate, before the activity starts, so it also receives
        // the first ON_START and an ad appears when this screen first shows.
        getLifecycle().addObserver(new AppOpenManager(this));

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The application context is enough here because every context opens the same
                // named preference file in UtilMethods.
                UtilMethods.setPreferenceString(getApplicationContext(), "cat_name", "subjects.json");
                Intent intent=new Intent(getApplicationContext(),Home.class);
                MainActivity.this.startActivity(intent);
            }
        });
    }
}
