/*
 * Backs a list or grid of fonts in which each entry is an asset file name shown in its own
 * typeface. getView reuses rows through a ViewHolder kept in the view tag, resets each row's
 * background and paints only the row at selectedPosition with a dark highlight. Calling
 * setSelectedPosition stores the index and makes all visible rows redraw.
 */
package photoeditor.lab.Newyeardpmaker.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import photoeditor.lab.Newyeardpmaker.R;

public class FontAdapter extends BaseAdapter {
    private Context context;
    /**
     * -1 means no row is highlighted.
     */
    int selectedPosition = -1;
    private final String[] fonts;

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
    public FontAdapter(Context context, String[] font) {
        this.context = context;
        this.fonts = font;
    }


    @Override
    public int getCount() {
        return fonts.length;
    }

    @Override
    public Object getItem(int i) {
        return fonts[i];
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        if (view == null) {

            view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.greetingscard_maingridtext, null);
            holder = new ViewHolder();
            holder.layout = (RelativeLayout) view.findViewById(R.id.layout_item);
            holder.textView = (TextView) view
                    .findViewById(R.id.textView_griditemtext);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Each call loads the typeface from assets again, so every fonts entry must be a valid
        // asset path or this throws.
        Typeface type = Typeface.createFromAsset(context.getAssets(), fonts[i]);
        holder.textView.setTypeface(type);
        // Cleared first because a recycled row may still carry the highlight from the position it
        // showed before.
        holder.layout.setBackgroundColor(Color.TRANSPARENT);
        if (selectedPosition >= 0 && i == selectedPosition) {
            holder.layout.setBackgroundColor(Color.parseColor("#483f27"));
        }
        return view;
    }

    public class ViewHolder {
        TextView textView;
        RelativeLayout layout;
    }
}
