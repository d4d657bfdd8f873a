/*
 * Adapts the list MoreListener builds into RecyclerView rows inflated from more_item. Rows are
 * bound on demand from position, and the list is kept by reference, so later changes show only
 * after a notify call. Glide loads each image in the background into the row's ImageView.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.focostralala.ffskinsforminecraft.R;

import models.MoreItem;

import java.util.ArrayList;

/** Shows each "More" entry's title and image; a click opens its link. */
public class MoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final ArrayList<MoreItem> items;

    public MoreAdapter(Context context, ArrayList<MoreItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass is made. The false argument
        // leaves attaching the row to the RecyclerView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.more_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MoreItem item = items.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.txtMore)).setText(item.title);
        Glide.with(context).load(item.image).into((ImageView) view.findViewById(R.id.imgMore));
        // The listener is set again on every bind because rows are recycled, and the lambda
        // captures this position's item. No NEW_TASK flag is needed, since MoreListener passes the
        // MoreFragment activity as context.
        view.setOnClickListener(v -> context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.link))));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
