/*
 * Lists the subjects read from a JSON asset. onCreate prepares a non-cancelable progress dialog,
 * loads a banner ad, wires the home button to MainActivity and starts SubjectList. SubjectList
 * reads the asset named by the "cat_name" preference on a worker thread and builds one User per
 * array entry. Its onPostExecute binds them through Subject_list_Adapter and closes the dialog;
 * this activity registers no touch listener of its own.
 */
package solnoria.tiwari.class7hindiscience;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import solnoria.tiwari.class7hindiscience.adapter.Subject_list_Adapter;
import solnoria.tiwari.class7hindiscience.adapter.User;
import solnoria.tiwari.class7hindiscience.adapter.UtilMethods;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class Home extends AppCompatActivity {
    ImageView home;
    RecyclerView subject_list;
    ProgressDialog pDialog;
    ArrayList<User> all_product_ArrayList;
    Subject_list_Adapter all_product_adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please Wait...");
        pDialog.setCancelable(false);
        home=findViewById(R.id.home);

        final AdView mAdView = findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(),MainActivity.class);
                Home.this.startActivity(intent);

            }
        });

        new SubjectList().execute();

    }
    @Override
    public void onBackPressed() {
        // Starts MainActivity, then the default back handling finishes this screen.
        Intent intent=new Intent(getApplicationContext(),MainActivity.class);
        Home.this.startActivity(intent);
        super.onBackPressed();

    }

    public class SubjectList extends AsyncTask<Integer, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Integer... params) {
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD) {
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
            }

            // Reads the asset named by the "cat_name" preference. A missing or malformed file
            // lands in one of the catches below.
            final String json = UtilMethods.loadJSONFromAsset(getApplicationContext(), UtilMethods.getPreferenceString(getApplicationContext(), "cat_name"));

            try {
                JSONArray jArray1 = new JSONArray(json);
                // The list is created only after the text parses. On failure the field keeps its
                // earlier value (null at first), and that value reaches the adapter.
                all_product_ArrayList = new ArrayList<>();
                for (int i = 0; i < jArray1.length(); i++) {
                    final User current_product = new User();
                    current_product.setName(jArray1.getJSONObject(i).getString("name"));
                    current_product.setId(jArray1.getJSONObject(i).getString("id"));
                    // "icon" is stored in Lname, and the chapter list file name from "jsonname" in
                    // email, for the adapter to read.
                    current_product.setLname(jArray1.getJSONObject(i).getString("icon"));
                    current_product.setEmail(jArray1.getJSONObject(i).getString("jsonname"));
                    all_product_ArrayList.add(current_product);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }catch (NullPointerException e){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The view is looked up here on the UI thread once parsing has finished.
            subject_list = findViewById(R.id.subject_list);
            RecyclerView.LayoutManager RecyclerViewLayoutManager = new LinearLayoutManager(Home.this);
            subject_list.setLayoutManager(RecyclerViewLayoutManager);

            all_product_adapter = new Subject_list_Adapter(getApplicationContext(), all_product_ArrayList);
            subject_list.setAdapter(all_product_adapter);
            subject_list.setItemAnimator(new DefaultItemAnimator());
            subject_list.setNestedScrollingEnabled(false);
            // The dialog is closed only after the adapter is bound, so the non-cancelable wait
            // covers the whole load.
            pDialog.dismiss();
        }


    }
}
