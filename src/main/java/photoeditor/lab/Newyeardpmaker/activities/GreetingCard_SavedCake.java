/*
 * Lists saved card files in a grid and opens a tapped one in GreetingCard_PreviewImage.
 * LoadSavedImages fills the static savedFiles array and the savedPaths list in the same order and
 * sets savedCount, which the adapter returns as its count. getView indexes savedFiles by position,
 * while the click handler indexes savedPaths, so both must come from the same load. onCreate and
 * onResume each reload the files and set a new adapter, so files saved or deleted elsewhere show
 * up when the user comes back.
 */
package photoeditor.lab.Newyeardpmaker.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import photoeditor.lab.Newyeardpmaker.R;
import photoeditor.lab.Newyeardpmaker.extra.GreetingCardHelper;
import photoeditor.lab.Newyeardpmaker.pelclass.AdHelper;

/**
 * Grid of cards saved under external storage in a folder named after app_name. The newest files
 * come first, given the sort and reversal below.
 */
public class GreetingCard_SavedCake extends Activity
{
 SavedCakeAdapter adapter;
 Context context;
 ImageLoader imageLoader;
 DisplayImageOptions displayOptions;
 GridView gridView;
private LinearLayout adContainer;
 RelativeLayout noPicturesLayout;
 int screenWidth;
 int savedCount =0;
 /**
  * Static, so it is shared by every instance of this screen; the adapter reads it directly when
  * drawing thumbnails.
  */
 static File[] savedFiles;
 /**
  * Written by getView with the last position drawn, not with a tapped item.
  */
 static int selectedPosition =0;
 ArrayList<String> savedPaths = new ArrayList();

 /**
  * The folder path is external storage plus the app_name string. If that path is not a directory,
  * nothing is loaded and savedPaths stays empty.
  */
 public void LoadSavedImages()
 {
  this.savedPaths = new ArrayList();
  this.savedPaths.clear();
  File localFile = new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name));
  if (localFile.isDirectory())
  {
   savedFiles = localFile.listFiles();
   // listFiles gives null when the folder cannot be read, e.g. without the storage permission.
   if (savedFiles == null) savedFiles = new File[0];
	// listFiles has no set order; the names end in the save time, so sorting them puts the oldest
	// first. Arrays.asList is backed by the array, so this reverses savedFiles in place.
	// savedPaths then follows the same order.
	Arrays.sort(savedFiles);
	Collections.reverse(Arrays.asList(savedFiles));
	this.savedCount = savedFiles.length;
    // savedPaths is filled from the reversed array, so index i in both always names the same file.
    for (File s : savedFiles)
    {
       this.savedPaths.add(s.getAbsolutePath());
    }
  }
 }

 public void onBackPressed()
 {
  finish();
 }

 protected void onCreate(Bundle paramBundle)
 {
  super.onCreate(paramBundle);
  requestWindowFeature(Window.FEATURE_NO_TITLE);
  setContentView(R.layout.greetingscard_savedcards);
  this.adContainer = ((LinearLayout)findViewById(R.id.ll_ad_container));
  AdHelper.loadGalleryAd(this, this.adContainer);
  PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
  TextView localTextView = (TextView)findViewById(R.id.textView_nopictures);
  this.noPicturesLayout = ((RelativeLayout)findViewById(R.id.layout_nopictures));
   findViewById(R.id.imageButton_back).setOnClickListener(new FinishClickListener());
   GreetingCardHelper.enabled = false;
   WindowManager localWindowManager = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
   DisplayMetrics localDisplayMetrics = new DisplayMetrics();
   localWindowManager.getDefaultDisplay().getMetrics(localDisplayMetrics);
   int screenHeight = localDisplayMetrics.heightPixels;
   this.screenWidth = localDisplayMetrics.widthPixels;
   new RelativeLayout.LayoutParams(-10 + this.screenWidth / 2, (int)(this.screenWidth / 1.1) - 45);
   // Files load before the adapter is set, so getCount already sees savedCount on the first
   // layout.
   LoadSavedImages();
   this.context = this;
   this.gridView = ((GridView)findViewById(R.id.gridView_savedcakes));
   this.adapter = new SavedCakeAdapter(this.context);
   this.gridView.setAdapter(this.adapter);
 }

 protected void onResume()
 {
  super.onResume();
  LoadSavedImages();
  // getView is not called for an empty grid, so the empty-state view is set here too.
  this.noPicturesLayout.setVisibility(this.savedCount == 0 ? View.VISIBLE : View.INVISIBLE);
  // A fresh adapter takes the count from the latest load, so the grid shows files added or removed
  // while the user was away.
  this.context = this;
  this.gridView = ((GridView)findViewById(R.id.gridView_savedcakes));
  this.adapter = new SavedCakeAdapter(this.context);
  this.gridView.setAdapter(this.adapter);
 }

 /**
  * The back button closes the gallery.
  */
 class FinishClickListener
   implements View.OnClickListener
 {
  FinishClickListener()
  {
  }

  public void onClick(View paramView)
  {
   GreetingCard_SavedCake.this.finish();
  }
 }

 /**
  * Item i shows savedFiles[i]; the count comes from the outer savedCount rather than from the list
  * the adapter holds.
  */
 class SavedCakeAdapter extends BaseAdapter
 {
  Context context;

  public SavedCakeAdapter(Context paramContext)
  {
   this.context = paramContext;
   GreetingCard_SavedCake.this.imageLoader = ImageLoader.getInstance();
   DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
   // Caching in memory and on disk keeps thumbnails from being decoded again when cells scroll
   // back into view.
   optionsBuilder.cacheInMemory(true);
   optionsBuilder.cacheOnDisk(true);
   GreetingCard_SavedCake.this.displayOptions = optionsBuilder.build();
   // This runs each time an adapter is built, that is in both onCreate and onResume, using the
   // library's default configuration.
   GreetingCard_SavedCake.this.imageLoader.init(ImageLoaderConfiguration.createDefault(this.context));
  }

  public int getCount()
  {
   return GreetingCard_SavedCake.this.savedCount;
  }

  public Object getItem(int paramInt)
  {
   // Items and ids are just the positions, since the data lives in the outer arrays.
   return Integer.valueOf(paramInt);
  }

  public long getItemId(int paramInt)
  {
   return paramInt;
  }

  public View getView(final int position, View paramView, ViewGroup paramViewGroup)
  {
   GreetingCard_SavedCake.this.selectedPosition =position;
   SavedCakeHolder localSavedCakeHolder;
   // Cells are reused: a new cell is inflated only when there is none to recycle, and its holder
   // is kept in the view's tag.
   if (paramView == null)
   {
    final View localView = ((LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.greetingscard_item_gridview, null);
    localSavedCakeHolder = new SavedCakeHolder();
    localSavedCakeHolder.imageView = ((ImageView)localView.findViewById(R.id.imageView_gridItem));
    localView.setTag(localSavedCakeHolder);
    paramView = localView;
   }
   else
   {
    localSavedCakeHolder = (SavedCakeHolder)paramView.getTag();
   }
      // This replaces the image view's layout id with the position, so the holder is the only way
      // to reach the view afterwards.
      localSavedCakeHolder.imageView.setId(position);
       // The empty-state view only shows when there are no files.
       GreetingCard_SavedCake.this.noPicturesLayout.setVisibility(GreetingCard_SavedCake.this.savedCount == 0 ? View.VISIBLE : View.INVISIBLE);
      GreetingCard_SavedCake.this.imageLoader.displayImage("file://" + GreetingCard_SavedCake.savedFiles[position].getAbsolutePath(), localSavedCakeHolder.imageView, GreetingCard_SavedCake.this.displayOptions);
     
     
    // A new listener is set on each bind, so a recycled cell opens the file for its current
    // position, not its old one.
    localSavedCakeHolder.imageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
       Intent intent = new Intent(GreetingCard_SavedCake.this,GreetingCard_PreviewImage.class);
       intent.putExtra("view", "histry");
       intent.putExtra("Activity", "GreetingCard_SavedCake");
       // Of these extras, GreetingCard_PreviewImage as shown reads only image_uri1.
       intent.putExtra("image_uri1", GreetingCard_SavedCake.this.savedPaths.get(position));
       startActivity(intent);
      }
     });
   return paramView;
  }

  class SavedCakeHolder
  {
   ImageView imageView;

   SavedCakeHolder()
   {
   }
  }
 }
}
