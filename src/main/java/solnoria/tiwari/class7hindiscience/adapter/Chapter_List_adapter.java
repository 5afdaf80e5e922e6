/*
 * Shows each User's name as one line of text, using the platform's simple_list_item_1 row.
 */
package solnoria.tiwari.class7hindiscience.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class Chapter_List_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<User> list;

    /**
     * The context argument is never stored, because rows inflate from the parent's context. The
     * list is kept by reference, so changes to it appear only after the adapter is notified.
     */
    public Chapter_List_adapter(Context context, ArrayList<User> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new RecyclerView.ViewHolder(view) {};
    }

    /**
     * The cast works because simple_list_item_1 has a TextView as its root view.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(list.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
