package photoeditor.lab.Newyeardpmaker.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import photoeditor.lab.Newyeardpmaker.R;

public class DrawableAdapter extends RecyclerView.Adapter<DrawableAdapter.ViewHolder> {
    DisplayImageOptions displayOptions;
    ImageLoader imageLoader = ImageLoader.getInstance();
    private OnImageClickListener listener;
    /**
     * Held as given, not copied; its length sets getItemCount.
     */
    private final int[] drawableIds;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ViewHolder(View view) {
            super(view);
            // The inflated item layout must contain imageView_recycleitem2, or setting the click
            // listener below fails on a null view.
            this.imageView = (ImageView) view.findViewById(R.id.imageView_recycleitem2);
            this.imageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Taps throw if no listener has been set, and getAdapterPosition() is read twice, once for the
                    // position and once for the lookup.
                    DrawableAdapter.this.listener.onImageClick(ViewHolder.this.getAdapterPosition(), DrawableAdapter.this.drawableIds[ViewHolder.this.getAdapterPosition()]);
                }
            });
        }
    }

    public interface OnImageClickListener {
        void onImageClick(int position, int drawableId);
    }

    public DrawableAdapter(Context context, int[] drawableIds) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        this.displayOptions = builder.build();
        this.drawableIds = drawableIds;
        // Each adapter initialises the shared loader from ImageLoader.getInstance() with this context.
        this.imageLoader.init(ImageLoaderConfiguration.createDefault(context));
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    public int getItemCount() {
        return this.drawableIds.length;
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        this.imageLoader.displayImage("drawable://" + this.drawableIds[position], holder.imageView, this.displayOptions);
    }

    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the item view to its parent itself.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.greetingscard_recycle_item, viewGroup, false));
    }
}
