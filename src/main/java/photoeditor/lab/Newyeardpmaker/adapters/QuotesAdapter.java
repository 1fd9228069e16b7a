/*
 * Lists quote strings in rows inflated from greetingscard_quotes_item and keeps each row's text
 * view in a ViewHolder stored in the view tag, so recycled rows only need new text.
 */
package photoeditor.lab.Newyeardpmaker.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import photoeditor.lab.Newyeardpmaker.R;

public class QuotesAdapter extends BaseAdapter {
    Context context;
    ArrayList<String> quotes;

    public QuotesAdapter(Context context, ArrayList<String> quotes) {
        this.context = context;
        this.quotes = quotes;
    }

    public int getCount() {
        return this.quotes.size();
    }

    public Object getItem(int i) {
        // Always null; callers read quotes from the list they passed in.
        return null;
    }

    public long getItemId(int i) {
        return 0;
    }

    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View rowView;
        ViewHolder holder;
        if (convertView == null) {
            // The context must be an Activity, since it is cast to one to get the inflater.
            rowView = ((Activity) this.context).getLayoutInflater().inflate(R.layout.greetingscard_quotes_item, viewGroup, false);
            holder = new ViewHolder();
            holder.quoteText = (TextView) rowView.findViewById(R.id.textView_quoteText);
            TextView quoteId = (TextView) rowView.findViewById(R.id.tetxView_quoteID);
            rowView.setTag(holder);
        } else {
            rowView = convertView;
            holder = (ViewHolder) convertView.getTag();
        }
        // Runs for new and recycled rows alike, so a reused row never keeps an old quote.
        holder.quoteText.setText(this.quotes.get(i));
        return rowView;
    }

    static class ViewHolder {
        public TextView quoteText;

        ViewHolder() {
        }
    }
}
