package photoeditor.lab.Newyeardpmaker.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import c.b.a.b.c_2;
import c.b.a.b.d;
import c.b.a.b.e;
import photoeditor.lab.Newyeardpmaker.R;

/**
 * RecyclerView adapter that loads drawable resource ids through the image loader and reports taps.
 */
public class DrawableAdapter extends RecyclerView.g<DrawableAdapter.ViewHolder> {
    c_2 displayOptions;
    d imageLoader = d.b();
    private OnImageClickListener listener;
    private final int[] drawableIds;

    public class ViewHolder extends RecyclerView.d0 {
        public ImageView imageView;

        public ViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.imageView_recycleitem2);
            this.imageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Taps throw if no listener has been set, and i() is read twice, once for the
                    // position and once for the lookup.
                    DrawableAdapter.this.listener.onImageClick(ViewHolder.this.i(), DrawableAdapter.this.drawableIds[ViewHolder.this.i()]);
                }
            });
        }
    }

    public interface OnImageClickListener {
        void onImageClick(int position, int drawableId);
    }

    public DrawableAdapter(Context context, int[] drawableIds) {
        c_2.b_2 builder = new c_2.b_2();
        builder.a(true);
        builder.b(true);
        this.displayOptions = builder.a();
        this.drawableIds = drawableIds;
        // Each adapter initialises the shared loader from d.b() with this context.
        this.imageLoader.a(e.a(context));
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    public int a() {
        return this.drawableIds.length;
    }

    public void b(ViewHolder holder, int position) {
        this.imageLoader.a("drawable://" + this.drawableIds[position], holder.imageView, this.displayOptions);
    }

    public ViewHolder b(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.greetingscard_recycle_item, viewGroup, false));
    }
}
