package photoeditor.lab.Newyeardpmaker.adapters;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

import androidx.legacy.app.FragmentPagerAdapter;
import photoeditor.lab.Newyeardpmaker.extra.TemplateFragment;

/**
 * Pager with a single tab; tabTitles and categoryNames must keep the same length or getItem throws.
 */
public class TemplatePagerAdapter extends FragmentPagerAdapter {
    String[] categoryNames = new String[]{"BIRTHDAY_TEMP"};
    ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] tabTitles;

    public TemplatePagerAdapter(Context superContext, FragmentManager fragmentManager) {
        super(fragmentManager);
        // One placeholder fragment is shared across all slots until getItem replaces each with a real
        // one.
        TemplateFragment temp = new TemplateFragment();
        this.tabTitles = new String[]{"Frames"};
        for (int i = 0; i < this.tabTitles.length; i++) {
            this.fragments.add(temp);
        }
    }

    /**
     * Each call makes a fresh fragment carrying its category in "categoryName" and records it so
     * getFragment returns that one.
     */
    public Fragment getItem(int position) {
        String category = this.categoryNames[position];
        Fragment tempFragment = new TemplateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("categoryName", category);
        tempFragment.setArguments(bundle);
        this.fragments.set(position, tempFragment);
        return tempFragment;
    }

    public int getCount() {
        return this.tabTitles.length;
    }

    /**
     * Returns the placeholder until getItem has been called for this position.
     */
    public Fragment getFragment(int position) {
        return this.fragments.get(position);
    }
}
