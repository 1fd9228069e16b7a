package photoeditor.lab.Newyeardpmaker.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import c.b.a.b.c_2;
import c.b.a.b.d;
import c.b.a.b.e;
import photoeditor.lab.Newyeardpmaker.R;

/**
 * RecyclerView adapter that loads images from asset paths and reports taps.
 */
public class AssetAdapter extends RecyclerView.g<AssetAdapter.AssetViewHolder> {
    c_2 displayOptions;
    d imageLoader = d.b();
    private OnAssetClickListener listener;
    private final List<String> assetPaths;

    public class AssetViewHolder extends RecyclerView.d0 {
        public ImageView imageView;

        public AssetViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.imageView_recycleitem2);
            this.imageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // A NullPointerException is thrown if no listener was registered before the
                    // first tap.
                    AssetAdapter.this.listener.onAssetClick(AssetViewHolder.this.i(), (String) AssetAdapter.this.assetPaths.get(AssetViewHolder.this.i()));
                }
            });
        }
    }

    public interface OnAssetClickListener {
        void onAssetClick(int position, String assetPath);
    }

    public AssetAdapter(Context context, List<String> assetPaths) {
        c_2.b_2 builder = new c_2.b_2();
        builder.a(true);
        builder.b(true);
        this.displayOptions = builder.a();
        this.assetPaths = assetPaths;
        this.imageLoader.a(e.a(context));
    }

    public void setOnAssetClickListener(OnAssetClickListener listener) {
        this.listener = listener;
    }

    public int a() {
        return this.assetPaths.size();
    }

    public void b(AssetViewHolder holder, int position) {
        this.imageLoader.a("assets://" + ((String) this.assetPaths.get(position)), holder.imageView, this.displayOptions);
    }

    public AssetViewHolder b(ViewGroup viewGroup, int i) {
        return new AssetViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.greetingscard_listitem, viewGroup, false));
    }
}
