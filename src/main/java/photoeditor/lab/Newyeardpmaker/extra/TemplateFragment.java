/*
 * Shows a grid of card templates for the category named in the fragment arguments, and opens the
 * card editor for the tapped template. onCreateView binds the views and starts a TemplateLoadTask.
 * The task's background step fills the shared templates list from CardStore, and its UI-thread
 * step hands that list to a ThumbnailAdapter on the grid. TemplateClickListener then reads the
 * same categoryName and prefs to decide whether and how to launch GreetingCard_EditorCard. The
 * views must be bound before the task starts, because onPreExecute and onPostExecute use
 * loadingBar, templateGrid and promptLayout.
 */
package photoeditor.lab.Newyeardpmaker.extra;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import photoeditor.lab.Newyeardpmaker.R;
import photoeditor.lab.Newyeardpmaker.activities.GreetingCard_EditorCard;
import photoeditor.lab.Newyeardpmaker.adapters.ThumbnailAdapter;
import photoeditor.lab.Newyeardpmaker.pelclass.AdHelper;

public class TemplateFragment extends Fragment
{
    private GridView templateGrid;
    private ArrayList<TemplateInfo> templates = new ArrayList();
    SharedPreferences prefs;
    RelativeLayout promptLayout;
    ProgressBar loadingBar;
    private Animation slideAnimation;
    /**
     * Stays null until onCreateView creates and starts a task. A fresh task is made each time the
     * view is built, because an AsyncTask can be executed only once.
     */
    TemplateLoadTask loadTask = null;
    private ThumbnailAdapter templateAdapter;
    String categoryName;
    private LinearLayout adContainer;

    public TemplateFragment()
    {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.greetingscard_templates,container,false);
        adContainer = view.findViewById(R.id.ll_ad_container);
        AdHelper.loadBannerAd(getActivity(), adContainer);
        Bundle args = getArguments();
        // The arguments must carry a "categoryName" string. A missing bundle fails here, and a
        // missing key leaves categoryName null, which then fails at the later equals calls.
        categoryName = args.getString("categoryName");
        prefs = getActivity().getSharedPreferences("MY_PREFS_NAME", Context.MODE_PRIVATE);
        templateGrid = (GridView)view.findViewById(R.id.gridview_template);
        loadingBar = (ProgressBar)view.findViewById(R.id.progressBar_templateLoading);
        // Hidden until onPreExecute shows it; onPostExecute hides it again.
        loadingBar.setVisibility(View.GONE);
        promptLayout = (RelativeLayout)view.findViewById(R.id.layout_prompt);
        TextView promptMessage = (TextView)view.findViewById(R.id.textView_promptMsg);
        slideAnimation = GreetingCardHelper.slideDownAnimation(getActivity());
        loadTask = new TemplateLoadTask();
        // doInBackground does not read the empty-string argument.
        loadTask.execute(new String[]{""});
        templateGrid.setOnItemClickListener(new TemplateClickListener());
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        return view;
    }

    public void onDestroy()
    {
        super.onDestroy();
    }

    public void onResume()
    {
        super.onResume();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    }

    public class TemplateLoadTask extends AsyncTask<String, Void, String>
    {
        public TemplateLoadTask()
        {
        }

        protected void onPreExecute()
        {
            loadingBar.setVisibility(View.VISIBLE);
        }

        protected String doInBackground(String... arg0)
        {
            try
            {
                // Because the list is cleared first, any category other than "BIRTHDAY_TEMP" ends
                // with an empty list, so no adapter is set.
                templates.clear();
                CardStore store = CardStore.getInstance(getActivity());

                if (categoryName.equals("BIRTHDAY_TEMP"))
                    templates =store.loadTemplates("BIRTHDAY");

                store.close();
            } catch (NullPointerException exception) {
            }
            return "yes";
        }

        protected void onPostExecute(String result)
        {
            loadingBar.setVisibility(View.GONE);
            Log.e("size is",""+templates.size());
            // With an empty list the grid keeps whatever adapter it already had, or none on the
            // first load.
            if (templates.size() != 0) {
                templateAdapter = new ThumbnailAdapter(getActivity(), templates, categoryName, prefs);
                templateGrid.setAdapter(templateAdapter);
            }

            // Only the "MY_TEMP" category slides the prompt away, and only while it is visible, so
            // the animation never plays on a hidden view.
            if (categoryName.equals("MY_TEMP") && promptLayout.getVisibility() == View.VISIBLE) {
                promptLayout.startAnimation(slideAnimation);
                promptLayout.setVisibility(View.GONE);
            }
        }
    }

    class TemplateClickListener implements AdapterView.OnItemClickListener
    {
        public void onItemClick(AdapterView<?> parent, View clickedView, int position, long id)
        {
            Intent intent=null;

                if(!categoryName.equals("BIRTHDAY_TEMP"))
                {
                    intent = new Intent(getActivity(), GreetingCard_EditorCard.class);
                }
                else
                {
                    // For "BIRTHDAY_TEMP", a stored false under "isInAppTemp" blocks the editor.
                    // The default of true lets the tap through when the key was never written.
                    if(!prefs.getBoolean("isInAppTemp", true))
                        return;

                    intent = new Intent(getActivity(), GreetingCard_EditorCard.class);
                }
            intent.putExtra("position", position);
            intent.putExtra("loadUserFrame", false);
            intent.putExtra("Temp_Type", categoryName);
            // The request is started through the activity, so the result with code 10000 arrives
            // in the activity's onActivityResult, not in this fragment's empty one.
            getActivity().startActivityForResult(intent, 10000);
        }
    }
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
    }

}
