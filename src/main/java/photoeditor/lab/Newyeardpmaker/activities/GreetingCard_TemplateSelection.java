/*
 * Hosts a ViewPager of template pages from TemplatePagerAdapter, starting on the first page.
 * Activity results are handed to the fragment on the current page.
 */
package photoeditor.lab.Newyeardpmaker.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.viewpager.widget.ViewPager;

import photoeditor.lab.Newyeardpmaker.R;
import photoeditor.lab.Newyeardpmaker.adapters.TemplatePagerAdapter;

public class GreetingCard_TemplateSelection extends Activity
{
 TemplatePagerAdapter pagerAdapter;
 ViewPager viewPager;

 private void setupViewPager()
 {
  this.viewPager = ((ViewPager)findViewById(R.id.myviewPager));
  this.pagerAdapter = new TemplatePagerAdapter(this, getFragmentManager());
  this.viewPager.setAdapter(this.pagerAdapter);
  this.viewPager.setCurrentItem(0, true);
 }

 /**
  * super is not called; a result is forwarded only when the pager has at least one child view, and
  * it goes to the fragment at the current item.
  */
 protected void onActivityResult(int requestCode, int resultCode, Intent data)
 {
  if (this.viewPager.getChildCount() != 0)
   this.pagerAdapter.getFragment(this.viewPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
 }

 public void onBackPressed()
 {
  super.onBackPressed();
  finish();
 }

 protected void onCreate(Bundle savedInstanceState)
 {
  super.onCreate(savedInstanceState);
  requestWindowFeature(Window.FEATURE_NO_TITLE);
  setContentView(R.layout.greetingscard_templateselection);
  setupViewPager();
  // The back button goes through onBackPressed, so both ways out leave by the same path.
  findViewById(R.id.imageButton_back).setOnClickListener(new BackClickListener());
 }

 protected void onResume()
 {
  super.onResume();
 }

 class BackClickListener
   implements View.OnClickListener
 {
  BackClickListener()
  {
  }

  public void onClick(View view)
  {
   GreetingCard_TemplateSelection.this.onBackPressed();
  }
 }
}
