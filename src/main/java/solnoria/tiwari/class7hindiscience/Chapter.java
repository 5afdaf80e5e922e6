/*
 * Shows the chapter list for the chosen subject and opens each chapter's PDF in a full-screen
 * dialog. onCreate sets the title, wires navigation and a banner ad, then starts ChapterList.
 * ChapterList parses the JSON asset on a worker thread, and its onPostExecute binds the rows and
 * only then registers the tap handler. A tap hands the row's PDF path and name to OpenPopUp, which
 * inflates the viewer. The page-change callback and the next/previous buttons share the viewer
 * views and pageNumber through fields.
 */
package solnoria.tiwari.class7hindiscience;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import solnoria.tiwari.class7hindiscience.adapter.Chapter_List_adapter;
import solnoria.tiwari.class7hindiscience.adapter.MyRecyclerItemClickListener;
import solnoria.tiwari.class7hindiscience.adapter.User;
import solnoria.tiwari.class7hindiscience.adapter.UtilMethods;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class Chapter extends AppCompatActivity {

    TextView sub,back_id;
    ImageView home;
    String EX_NAME;
    RecyclerView subject_list;
    ProgressDialog pDialog;
    ArrayList<User> all_product_ArrayList;
    Chapter_List_adapter all_product_adapter;
    PDFView pdfView;
    /**
     * Zero-based index of the page the open viewer shows: written by the page-change callback and
     * read by the next/previous buttons.
     */
    Integer pageNumber = 0;
    ImageView n,p;
    /**
     * Holds the dialog created last, which the close icon dismisses.
     */
    AlertDialog dialogalert;
    TextView page_count_num;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter);

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please Wait...");
        pDialog.setCancelable(false);

        sub=findViewById(R.id.sub);
        // The title is the subject name saved under the "name" preference.
        sub.setText(UtilMethods.getPreferenceString(getApplicationContext(),"name"));

        home=findViewById(R.id.home);
        back_id=findViewById(R.id.back_id);
        final AdView mAdView = findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(),MainActivity.class);
                Chapter.this.startActivity(intent);
            }
        });
        back_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(),Home.class);
                Chapter.this.startActivity(intent);

            }
        });
        // Loading is asynchronous, so subject_list stays unset until onPostExecute runs.
        new ChapterList().execute();
    }

    /**
     * A tapped position indexes all_product_ArrayList, so this must be the same list handed to the
     * adapter. Each call adds another listener, so calling it twice would open two popups per tap.
     */
    private void itemClick() {
        subject_list.addOnItemTouchListener(
                new MyRecyclerItemClickListener(Chapter.this, new MyRecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The email field carries the PDF asset path taken from "pdfpath" in
                        // ChapterList.
                        OpenPopUp(all_product_ArrayList.get(position).getEmail(),all_product_ArrayList.get(position).getName());
                    }
                })
        );
    }

    /**
     * Builds a full-screen dialog around the PDF viewer, loads the PDF into it, titles it with
     * PDF_NAME, and loads a banner ad inside it.
     */
    private void OpenPopUp(String PDF_URL,String PDF_NAME) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Chapter.this,android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        LayoutInflater layoutInflater = (LayoutInflater) Chapter.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = layoutInflater.inflate(R.layout.pdf_layout, null);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(true);

        // These views go into fields because the page-change callback and the button listeners
        // read them after this method returns.
        pdfView=dialogView.findViewById(R.id.pdf_view);
        p=dialogView.findViewById(R.id.p);
        n=dialogView.findViewById(R.id.n);
        page_count_num=dialogView.findViewById(R.id.page_count);
        TextView cla=dialogView.findViewById(R.id.cla);
        TextView sub=dialogView.findViewById(R.id.sub);
        ImageView can_img=dialogView.findViewById(R.id.can_img);
        progressBar=dialogView.findViewById(R.id.progressBar);

        // Must run after pdfView is looked up above; otherwise the field would be unset or still
        // point at an earlier dialog's viewer.
        DisplayPDF(PDF_URL);
        cla.setText(EX_NAME);
        sub.setText(PDF_NAME);

        can_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogalert.dismiss();
            }
        });

        final AdView mAdView = dialogView.findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        n.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps from the last reported page: on page index 2 this jumps to 3, which the
                // counter shows as 4/n.
                pdfView.jumpTo(pageNumber+1);
            }
        });
        p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pdfView.jumpTo(pageNumber-1);
            }
        });

        // Size and transparent background are applied after show(), once the dialog's window has
        // been created.
        dialogalert = dialogBuilder.create();
        dialogalert.show();
        dialogalert.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialogalert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Opens the PDF at the given asset path, swiped horizontally and starting at page 0. The
     * listeners keep the counter and the buttons in step with the shown page.
     */
    private void DisplayPDF(String PDF_URL) {
        pdfView.fromAsset(PDF_URL)
                .enableSwipe(true)
                .swipeHorizontal(true)
                .enableDoubletap(true)

                .defaultPage(0)
                .enableAnnotationRendering(true)
                .password(null)
                .scrollHandle(null)
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {
                        pageNumber = page;
                        Log.e("dfds", pageNumber + " " + pageCount + "");
                        // Both branches show both buttons and the same counter; for page 0 of 12
                        // it reads 1/12. An index at or past pageCount leaves the views unchanged.
                        if (pageNumber == 0) {
                            n.setVisibility(View.VISIBLE);
                            p.setVisibility(View.VISIBLE);
                            page_count_num.setText((pageNumber + 1) + "/" + pageCount);

                        } else if (pageNumber < pageCount) {
                            n.setVisibility(View.VISIBLE);
                            p.setVisibility(View.VISIBLE);
                            page_count_num.setText((pageNumber + 1) + "/" + pageCount);

                        }
                    }
                })

                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {
                        // Remove the temporary PDF file from the app's cache once loading is done
                        String root = getCacheDir().getAbsolutePath();
                        File file = new File(root + "/pdf_file.pdf");
                        // delete() returns false when no such file exists; the result is only
                        // logged, and the viewer goes on either way.
                        boolean deleted = file.delete();
                        Log.e("deleted", String.valueOf(deleted));
                    }
                })
                .load();
    }


    @Override
    public void onBackPressed() {
        // Opens Home explicitly and shows the full-screen ad before the default back handling
        // finishes this activity.
        Intent intent=new Intent(getApplicationContext(),Home.class);
        Chapter.this.startActivity(intent);
        UtilMethods.ShowFullscreenAd(Chapter.this);
        super.onBackPressed();
    }


    /**
     * doInBackground parses on a worker thread, while onPreExecute and onPostExecute run on the UI
     * thread. This keeps the progress dialog up until the list is bound.
     */
    public class ChapterList extends AsyncTask<Integer, Void, Void> {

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

            // The asset name comes from the "jsonname" preference. A missing or malformed file
            // ends in one of the catches below.
            final String json = UtilMethods.loadJSONFromAsset(getApplicationContext(), UtilMethods.getPreferenceString(getApplicationContext(),"jsonname"));

            try {
                JSONArray jArray1 = new JSONArray(json);
                // The list is created only after the text parses. On a parse failure the field
                // keeps its earlier value (null at first) and that goes to the adapter. An entry
                // missing a key stops the loop, leaving only the rows built so far.
                all_product_ArrayList = new ArrayList<>();
                for (int i = 0; i < jArray1.length(); i++) {
                    final User current_product = new User();
                    current_product.setName(jArray1.getJSONObject(i).getString("name"));
                    current_product.setId(jArray1.getJSONObject(i).getString("id"));
                    current_product.setEmail(jArray1.getJSONObject(i).getString("pdfpath"));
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
            // The view is looked up here on the UI thread, after parsing, which is why itemClick
            // is called last.
            subject_list = findViewById(R.id.subject_list);
            RecyclerView.LayoutManager RecyclerViewLayoutManager = new LinearLayoutManager(Chapter.this);
            subject_list.setLayoutManager(RecyclerViewLayoutManager);

            all_product_adapter = new Chapter_List_adapter(getApplicationContext(), all_product_ArrayList);
            subject_list.setAdapter(all_product_adapter);
            subject_list.setItemAnimator(new DefaultItemAnimator());
            subject_list.setNestedScrollingEnabled(false);
            itemClick();
            pDialog.dismiss();
        }


    }

}
