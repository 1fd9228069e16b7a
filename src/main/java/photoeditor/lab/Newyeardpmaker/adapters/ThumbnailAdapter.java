/*
 * Fills a list of template thumbnails and picks the image source by the mode string. In "MY_TEMP"
 * mode each template's image URL is turned into a file path, a serialized ImageBytes object is
 * read from that file and its byte array is decoded into a bitmap right away. In any other mode a
 * template with no URL shows the card_1 drawable. A template with a URL shows the drawable at the
 * same index in GreetingCardHelper.cardIds through the cached Universal Image Loader.
 */
package photoeditor.lab.Newyeardpmaker.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.List;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import photoeditor.lab.Newyeardpmaker.R;
import photoeditor.lab.Newyeardpmaker.extra.GreetingCardHelper;
import photoeditor.lab.Newyeardpmaker.extra.ImageBytes;
import photoeditor.lab.Newyeardpmaker.extra.TemplateInfo;

public class ThumbnailAdapter extends ArrayAdapter<TemplateInfo> {
    DisplayImageOptions displayOptions;
    ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Compared with equals in getView, so it must not be null; only "MY_TEMP" selects the file
     * branch.
     */
    String mode;
    int screenWidth;

    private static class ThumbnailHolder {
        ImageView thumbnail;
        FrameLayout topLayout;

        public ThumbnailHolder(View v) {
            this.topLayout = (FrameLayout) v.findViewById(R.id.layout_topmain);
            this.thumbnail = (ImageView) v.findViewById(R.id.imageView_thumbnailItem);
        }
    }

    public ThumbnailAdapter(Context context, List<TemplateInfo> templates, String mode, SharedPreferences prefs) {
        super(context, 0, templates);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(((this.screenWidth / 2) - 10), (int) (((double) this.screenWidth) / 1.1d) - 45);
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        this.displayOptions = builder.build();
        this.mode = mode;
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        this.screenWidth = dm.widthPixels;
        // Initialises the shared loader so displayImage can run in getView.
        this.imageLoader.init(ImageLoaderConfiguration.createDefault(context));
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ThumbnailHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the root's layout attributes from the XML are not
            // applied.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.greetingscard_thumb, null);
            holder = new ThumbnailHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ThumbnailHolder) convertView.getTag();
        }
        TemplateInfo templateInfo = getItem(position);
        if (!this.mode.equals("MY_TEMP")) {
            if (templateInfo.getImageUrl() == null) {
                holder.thumbnail.setImageResource(R.drawable.card_1);
            } else {
                // The URL only decides whether a drawable is shown, because the id comes from
                // cardIds by list position, so cardIds needs an entry for every such position.
                this.imageLoader.displayImage("drawable://" + GreetingCardHelper.cardIds[position], holder.thumbnail, this.displayOptions);
            }
        } else {
            // loadImageBytes returns null on any read failure; the thumbnail is then left empty.
            ImageBytes imageBytes = loadImageBytes(Uri.parse(templateInfo.getImageUrl()).getPath());
            // decodeStream gives null for bytes that are not an image, which also leaves the view
            // empty, and this decoding runs on every bind with no caching.
            holder.thumbnail.setImageBitmap(imageBytes == null ? null : BitmapFactory.decodeStream(new ByteArrayInputStream(imageBytes.data)));
        }
        return convertView;
    }

    // Reads a serialized ImageBytes object from the given file; null if it cannot be read.
    private ImageBytes loadImageBytes(String filePath) {
        ImageBytes imageBytes = null;
        // Both streams are closed on every path.
        try (FileInputStream fin = new FileInputStream(new File(filePath)); ObjectInputStream oin = new ObjectInputStream(fin)) {
            // A file holding another serialized type throws ClassCastException here, and none of
            // the catches below handle it.
            imageBytes = (ImageBytes) oin.readObject();
            return imageBytes;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        }
        // Reached only after a caught exception, when imageBytes is still null.
        return imageBytes;
    }
}
