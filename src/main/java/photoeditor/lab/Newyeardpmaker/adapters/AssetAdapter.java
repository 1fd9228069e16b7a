package photoeditor.lab.Newyeardpmaker.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import photoeditor.lab.Newyeardpmaker.R;

public class AssetAdapter extends RecyclerView.Adapter<AssetAdapter.AssetViewHolder> {
    DisplayImageOptions displayOptions;
    ImageLoader imageLoader = ImageLoader.getInstance();
    private OnAssetClickListener listener;
    private final List<String> assetPaths;

    public class AssetViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public AssetViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.imageView_recycleitem2);
            this.imageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Requires setOnAssetClickListener to have been called, or a tap throws a
                    // NullPointerException. The position is read at tap time, so it follows later
                    // inserts or removals.
                    AssetAdapter.this.listener.onAssetClick(AssetViewHolder.this.getAdapterPosition(), AssetAdapter.this.assetPaths.get(AssetViewHolder.this.getAdapterPosition()));
                }
            });
        }
    }

    public interface OnAssetClickListener {
        void onAssetClick(int position, String assetPath);
    }

    public AssetAdapter(Context context, List<String> assetPaths) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        this.displayOptions = builder.build();
        // The list is held as passed, not copied, so later changes to it need a notify call to
        // keep getItemCount and binds in step.
        this.assetPaths = assetPaths;
        // displayImage needs the loader to be initialised, so this runs before any bind can
        // happen.
        this.imageLoader.init(ImageLoaderConfiguration.createDefault(context));
    }

    public void setOnAssetClickListener(OnAssetClickListener listener) {
        this.listener = listener;
    }

    public int getItemCount() {
        return this.assetPaths.size();
    }

    public void onBindViewHolder(AssetViewHolder holder, int position) {
        this.imageLoader.displayImage("assets://" + this.assetPaths.get(position), holder.imageView, this.displayOptions);
    }

    public AssetViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AssetViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.greetingscard_listitem, viewGroup, false));
    }
}
