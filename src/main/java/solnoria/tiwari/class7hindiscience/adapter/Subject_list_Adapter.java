/*
 * Lists subjects as rows with a name and an icon. Tapping a row stores that subject's name under
 * the key name and its getEmail() value under jsonname, then starts Chapter.
 */
package solnoria.tiwari.class7hindiscience.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import solnoria.tiwari.class7hindiscience.Chapter;
import solnoria.tiwari.class7hindiscience.R;

import java.util.ArrayList;

public class Subject_list_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The context is kept to resolve drawables by name and to start Chapter, while the rows
     * themselves inflate from the parent's context.
     */
    Context context;
    ArrayList<User> list;

    public Subject_list_Adapter(Context context, ArrayList<User> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.subject_row, parent, false);
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Final so that the click listener below captures the item bound at this position. A
        // recycled holder gets a new listener on its next bind, which replaces the old one.
        // getLname() is looked up as a drawable name in this package, and getIdentifier gives 0
        // when no such drawable exists, which leaves the icon empty.
        final User user = list.get(position);
        ((TextView) holder.itemView.findViewById(R.id.name)).setText(user.getName());
        ((ImageView) holder.itemView.findViewById(R.id.icon)).setImageResource(
                context.getResources().getIdentifier(user.getLname(), "drawable", context.getPackageName()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // apply() updates the in-memory preferences at once, so a read by key right after
                // startActivity already sees both values.
                UtilMethods.setPreferenceString(context, "name", user.getName());
                UtilMethods.setPreferenceString(context, "jsonname", user.getEmail());
                Intent intent = new Intent(context, Chapter.class);
                // The stored context may not be an Activity, and starting an activity from a
                // non-activity context needs FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
