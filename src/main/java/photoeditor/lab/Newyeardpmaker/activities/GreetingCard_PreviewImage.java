/*
 * Shows one saved card image whose path arrives in the "image_uri1" extra, and offers sharing,
 * deletion, and sending it to Facebook, Instagram or WhatsApp. onCreate sets a full-screen window,
 * loads the image through getPreViewImage, routes the action buttons to this activity's onClick,
 * and loads an ad into the bottom container. photo_path and imageUri are set once in
 * getPreViewImage, and the share, delete and per-app actions all read them afterwards. The home
 * button goes through onBackPressed, which replaces the whole task with the start screen.
 */
package photoeditor.lab.Newyeardpmaker.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;

import photoeditor.lab.Newyeardpmaker.R;
import photoeditor.lab.Newyeardpmaker.pelclass.AdHelper;
import photoeditor.lab.Newyeardpmaker.pelclass.PELStartActivity;

public class GreetingCard_PreviewImage extends Activity implements View.OnClickListener
{
 private ImageView backButton,homeButton ;
 private ImageView previewImage;
 private Uri imageUri = null;
 private LinearLayout adContainer;
 String photo_path;

 private void shareImage() {
  Intent localIntent = new Intent("android.intent.action.SEND");
  File localFile = new File(photo_path);
  localIntent.setType("image/*");
  localIntent.putExtra("android.intent.extra.STREAM", Uri.fromFile(localFile));
  startActivity(Intent.createChooser(localIntent, getString(R.string.greetingcard_share_via)));
 }

 /**
  * Must run after setContentView, since it looks up the preview view. A missing extras bundle or
  * an empty path shows an error toast and finishes the screen.
  */
 public void getPreViewImage()
 {
  this.previewImage = ((ImageView)findViewById(R.id.imageView_preview));
  Bundle localBundle = getIntent().getExtras();
  if (localBundle != null)
  {
   // photo_path keeps the raw string for sharing, while imageUri is parsed from it and its path is
   // what gets decoded and deleted.
   this.photo_path = localBundle.getString("image_uri1");
   if (!this.photo_path.equals(""))
    this.imageUri = Uri.parse(this.photo_path);
   else
   {
    Toast.makeText(this, getResources().getString(R.string.greetingcard_error11), Toast.LENGTH_SHORT).show();
    finish();
   }
  }
  else
  {
   Toast.makeText(this, getResources().getString(R.string.greetingcard_error11), Toast.LENGTH_SHORT).show();
   finish();
  }
  // Decodes at full ARGB_8888 size. If anything throws or memory runs out, it falls back to
  // setImageURI, and only an OutOfMemoryError there closes the screen.
  try
  {
   File localFile = new File(this.imageUri.getPath());
   BitmapFactory.Options localOptions = new BitmapFactory.Options();
   localOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
   // decodeFile returns null rather than throwing when the file cannot be decoded, and the view is
   // then left without an image.
   Bitmap localBitmap = BitmapFactory.decodeFile(localFile.getAbsolutePath(), localOptions);
   this.previewImage.setImageBitmap(localBitmap);
  }
  catch (Exception | OutOfMemoryError e)
  {
   e.printStackTrace();
   try
   {
    this.previewImage.setImageURI(this.imageUri);
    return;
   }
   catch (OutOfMemoryError localOutOfMemoryError)
   {
    localOutOfMemoryError.printStackTrace();
    Toast.makeText(getApplicationContext(), getResources().getString(R.string.greetingcard_error11), Toast.LENGTH_SHORT).show();
    finish();
   }
  }
 }

 /**
  * The start screen becomes the only activity in a fresh task.
  */
 public void onBackPressed()
 {
  // super.onBackPressed finishes this screen first; the start screen is then launched in a new,
  // cleared task.
  super.onBackPressed();
  Intent localIntent = new Intent(this, PELStartActivity.class);
  localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
  startActivity(localIntent);
  AdHelper.handleBackPressed();
 }

 public void onClick(View paramView)
 {
  // Clicks are routed by view id; any id not listed falls to default and is ignored.
  switch (paramView.getId())
  {
  default:
   return;
  case R.id.imageButton_back:
   onBackPressed();
   return;
  case R.id.imageView_share:
   shareImage();
   return;
  case R.id.imageView_delete:
   AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
   // Nothing is deleted until Yes is pressed, and setCancelable(false) keeps the dialog from
   // closing by the back key or an outside tap.
   localBuilder.setMessage("Are you sure to delete ?").setCancelable(false).setPositiveButton("Yes", new DeleteConfirmListener()).setNegativeButton("No", new CancelDialogListener());
   localBuilder.create().show();
   return;
   
   
  // Each of the three app cases sends the same file with setPackage, so only that app can take the
  // intent. If it is not installed, startActivity throws, and the catch shows a toast.
  case R.id.facebook:
  	File facebookFile = new File(photo_path);
      Intent facebookIntent = new Intent("android.intent.action.SEND");
      facebookIntent.setType("image/*");
      // The caption is the app name followed by a store link built from this app's package name.
      facebookIntent.putExtra("android.intent.extra.TEXT", getResources().getString(R.string.app_name) + " Create By : https://play.google.com/store/apps/details?id=" + getPackageName());
      try
      {
        facebookIntent.putExtra("android.intent.extra.STREAM", Uri.fromFile(facebookFile));
        facebookIntent.setPackage("com.facebook.katana");
        startActivity(facebookIntent);
        return;
      }
      catch (Exception e)
      {
        Toast.makeText(this, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
      }
      return;
   
   case R.id.insta:
  	File instagramFile = new File(photo_path);
      Intent instagramIntent = new Intent("android.intent.action.SEND");
      instagramIntent.setType("image/*");
      instagramIntent.putExtra("android.intent.extra.TEXT", getResources().getString(R.string.app_name) + " Create By : https://play.google.com/store/apps/details?id=" + getPackageName());
      try
      {
        instagramIntent.putExtra("android.intent.extra.STREAM", Uri.fromFile(instagramFile));
        instagramIntent.setPackage("com.instagram.android");
        startActivity(instagramIntent);
        return;
      }
      catch (Exception e)
      {
        Toast.makeText(this, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
      }
      return;
   
  // Unlike the other two apps, WhatsApp gets the file typed as image/jpeg and with no caption
  // text.
  case R.id.whatsapp:
      try
      {
        File whatsappFile = new File(photo_path);
        Intent whatsappIntent = new Intent();
        whatsappIntent.setAction("android.intent.action.SEND");
        whatsappIntent.setType("image/jpeg");
        whatsappIntent.putExtra("android.intent.extra.STREAM", Uri.fromFile(whatsappFile));
        whatsappIntent.setPackage("com.whatsapp");
        startActivity(whatsappIntent);
        return;
      }
      catch (Exception e)
      {
        Toast.makeText(this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
      }
    }
  }

 protected void onCreate(Bundle paramBundle)
 {
  super.onCreate(paramBundle);
  // Both must be set before setContentView.
  requestWindowFeature(Window.FEATURE_NO_TITLE);
  getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
  setContentView(R.layout.greetingscard_previewimage);
  // The image loads before the buttons are wired, and it may call finish; the rest of onCreate
  // still runs after that.
  getPreViewImage();
  this.backButton = ((ImageView)findViewById(R.id.imageView_back));
  this.homeButton = ((ImageView)findViewById(R.id.btn_home));
  this.homeButton.setOnClickListener(new OnClickListener() {
   public void onClick(View paramAnonymousView) {
    GreetingCard_PreviewImage.this.onBackPressed();
   }
  });
  // Tapping the back image does nothing; only the home button leads back through onBackPressed.
  this.backButton.setOnClickListener(new EmptyClickListener());
  findViewById(R.id.imageView_share).setOnClickListener(this);
  findViewById(R.id.imageView_delete).setOnClickListener(this);
  findViewById(R.id.facebook).setOnClickListener(this);
  findViewById(R.id.whatsapp).setOnClickListener(this);
  findViewById(R.id.insta).setOnClickListener(this);
  this.adContainer = (LinearLayout)findViewById(R.id.ll_ad_container);
  // The ad is placed in the ll_ad_container layout; AdHelper tears the ads down in onDestroy and
  // resumes them in onResume.
  AdHelper.loadPreviewAd(this, this.adContainer);
 }

 protected void onDestroy()
 {
  super.onDestroy();
  AdHelper.destroyAds();
 }

 public void onResume()
 {
  super.onResume();
  AdHelper.resumeAds(this);
 }

 /**
  * The No button of the delete dialog; it only closes the dialog.
  */
 class CancelDialogListener
   implements DialogInterface.OnClickListener
 {
  CancelDialogListener()
  {
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
   paramDialogInterface.cancel();
  }
 }

 /**
  * The Yes button of the delete dialog. If the file is already gone, it returns with no toast, and
  * the screen stays open in every case.
  */
 class DeleteConfirmListener
   implements DialogInterface.OnClickListener
 {
  DeleteConfirmListener()
  {
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
   File localFile = new File(GreetingCard_PreviewImage.this.imageUri.getPath());
   if (!localFile.exists())
    return;
   String str;
   if (localFile.delete())
   {
    // The media-scan broadcast asks the system to refresh the gallery's entry for the file, which
    // no longer exists.
    GreetingCard_PreviewImage.this.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(localFile)));
    str = "Deleted Successfully";
   }
   else
   {
    str = "File not Deleted ";
   }
   Toast.makeText(GreetingCard_PreviewImage.this, str, Toast.LENGTH_SHORT).show();
  }
 }

 /**
  * Ignores clicks; it is attached to the back image.
  */
 class EmptyClickListener
   implements View.OnClickListener
 {
  EmptyClickListener()
  {
  }

  public void onClick(View paramView)
  {
  }
 }
}
