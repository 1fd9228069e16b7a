/*
 * Shows a fixed list of quotes in a ListView and hands the one the user taps back to the activity
 * that started this screen. onCreate fills the quotes list in code, gives it to QuotesAdapter and
 * attaches two listeners. BackClickListener leaves without a result. QuoteItemClickListener reads
 * the tapped entry by its row position, flattens it to a single line and packs it with fixed
 * text-style values into the result Intent before finishing. The quotes list is the state shared
 * by onCreate and the item listener, so it must be filled before the adapter and listener are
 * attached.
 */
package photoeditor.lab.Newyeardpmaker.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import photoeditor.lab.Newyeardpmaker.R;
import photoeditor.lab.Newyeardpmaker.adapters.QuotesAdapter;
import photoeditor.lab.Newyeardpmaker.database.ActivityHelper;

/**
 * Reports its outcome only through setResult, so a caller sees the chosen quote only if it started
 * this activity for a result.
 */
public class GreetingCard_Quotes extends Activity {

    ListView quotesList;
    ImageView backButton;
    /**
     * Backs both the adapter and the click handler. It starts empty with each instance and is only
     * appended to in onCreate. The click handler treats a row position as a direct index into it.
     */
    ArrayList<String> quotes = new ArrayList<String>();

    /**
     * Created only after the quotes list is known to be non-empty.
     */
    QuotesAdapter quotesAdapter;
    /**
     * Spins until the list is bound to an adapter, then is hidden.
     */
    ProgressBar progressBar;
    /**
     * Raw, untrimmed text of the last tapped row. It is stored even when that row is blank and no
     * result is sent.
     */
    String selectedQuote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All setup runs synchronously on the main thread inside this call, including filling the
        // quotes; nothing is loaded in the background.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.greetingscard_addquotes);

        // The helper is not kept in a field, so anything it does for this activity happens inside
        // its constructor, which receives this activity.
        new ActivityHelper(this);

        // Each cast assumes the layout's view has that type; a mismatch throws ClassCastException
        // when the screen opens.
        backButton = (ImageView) findViewById(R.id.imageButton_back);
        quotesList = (ListView) findViewById(R.id.quotesList);
        TextView txt_heading = (TextView) findViewById(R.id.textView_heading);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // Indeterminate mode animates the bar without progress values; nothing in this screen
        // reports progress.
        progressBar.setIndeterminate(true);

        // The on-screen back arrow is routed to the same handling as the system back key.
        backButton.setOnClickListener(new BackClickListener());

        // Entries are added in display order, and a tapped row's position indexes straight into
        // this list, so inserting or removing an entry shifts the index of every later row. Line
        // breaks inside an entry are kept for the list display. When the quote is returned they
        // become spaces, and leading and trailing whitespace is trimmed.
        quotes.add("\u0930\u0902\u0917 \u0917\u0941\u0932\u093e\u092c\u0940 \u0932\u0917\u093e\u090a \u0924\u094b \u092d\u0940 \u0915\u0948\u0938\u0947, \u092e\u0947\u0939\u092c\u0942\u092c \u0915\u093e \u0924\u094b \u0917\u093e\u0932 \u0939\u0940 \u0917\u0941\u0932\u093e\u092c\u0940 \u0939\u0948\u0902.\n\n");
        quotes.add("\u092c\u093e\u0901\u0939\u094b\u202c \u092e\u0947 \u092d\u0930\u0915\u0930 \u092a\u0942\u091b\u093e \u0925\u093e \u202a\u0909\u0928\u094d\u0939\u094b\u0902\u0928\u0947\u202c\u2026.!!!\n\u0915\u094c\u0928\u202c \u0938\u093e \u0930\u0902\u0917 \u0932\u0917\u093e\u0901\u090a \u202a\u200e\u0924\u0941\u092e\u0939\u0947\u202c\u2026!!!\n\u0939\u092e\u0928\u0947 \u092d\u0940 \u202a\u0915\u0939\u202c \u0926\u093f\u092f\u093e \u2026!!\n\u092e\u0941\u091d\u0947\u202c Sirf\u2026!!! Tumhare \u202a\u0939\u094b\u0920\u094b\u202c \u0915\u093e \u0930\u0902\u0917 \u092a\u0938\u0902\u0926 \u0939\u0948..!!!");
        quotes.add("\u092e\u094b\u0939\u092c\u094d\u092c\u0924 \u0915\u0947 \u0930\u0902\u0917 \u0924\u0941\u092e \u092a\u0930 \u092c\u0930\u0938\u093e \u0926\u0947\u0902\u0917\u0947 \u0906\u091c,\n\u0906\u092a\u0928\u0947 \u092a\u094d\u092f\u093e\u0930 \u0915\u0940 \u092c\u094c\u091b\u093e\u0930 \u0938\u0947 \u0924\u0941\u092e\u094d\u0939\u0947 \u092d\u0940\u0917\u093e \u0926\u0947\u0902\u0917\u0947 \u0906\u091c,\n\u0924\u0941\u092e \u092a\u0947 \u092c\u0938 \u0928\u093f\u0936\u093e\u0928 \u0939\u092e\u093e\u0930\u0947 \u0939\u0940 \u0926\u093f\u0916\u0947\u0902\u0917\u0947,\n\u0915\u0941\u091b \u0907\u0938 \u0924\u0930\u0939 \u0930\u0902\u0917 \u0924\u0941\u092e\u094d\u0939\u0947 \u0932\u0917\u093e \u0926\u0947\u0902\u0917\u0947 \u0906\u091c\u2026");
        quotes.add("\u0909\u0938 \u0917\u0941\u0932\u093e\u092c\u0940 \u091a\u093e\u0901\u0926 \u0915\u0947 \u091a\u0947\u0939\u0930\u0947 \u092a\u0947 \u0925\u094b\u095c\u093e \u0938\u093e \u0930\u0902\u0917 \u0932\u0917\u093e \u0926\u0947\u0924\u0947,\n\u0924\u0941\u092e \u091c\u094b \u092a\u093e\u0938 \u0939\u094b\u0924\u0947 \u0924\u094b \u0939\u092e \u092d\u0940 \u0939\u094b\u0932\u0940 \u092e\u0928\u093e \u0932\u0947\u0924\u0947\u0964");
        quotes.add("\u092d\u0940\u0917\u093e \u0915\u0947 \u0924\u0941\u091d\u0947 \u092a\u093e\u0928\u0940 \u092e\u0947\u0902,\n\u0924\u0947\u0930\u0947 \u0938\u093e\u0925 \u092d\u0940\u0917 \u091c\u093e\u0928\u093e \u0939\u0948,\n\u0939\u094b\u0915\u0930 \u0930\u0902\u0917\u094b\u0902 \u0938\u0947 \u0930\u0902\u0917\u0940\u0928 \u0906\u091c,\n\u0905\u092a\u0928\u0947 \u0917\u093e\u0932\u094b \u0938\u0947 \u0930\u0902\u0917 \u0924\u0947\u0930\u0947 \u0917\u093e\u0932\u094b \u092a\u0947 \u0932\u0917\u093e\u0928\u093e \u0939\u0948\u2026");
        quotes.add("\u0906 \u0924\u0941\u091d\u0947 \u0930\u0902\u0917\u094b\u0902 \u0938\u0947 \u092d\u0940\u0917\u093e \u0926\u0947 \u091c\u0930\u093e,\n\u0924\u0941\u091d\u0947 \u092a\u094d\u092f\u093e\u0930 \u0915\u0947 \u0930\u0902\u0917 \u0932\u0917\u093e \u0926\u0947 \u091c\u0930\u093e,\n\u0915\u0930\u0940\u092c \u0906\u092f\u0947 \u0924\u0947\u0930\u0947 \u0930\u0902\u0917 \u0932\u0917\u093e\u0928\u0947,\n\u0914\u0930 \u0915\u093f\u0938\u0940 \u092c\u0939\u093e\u0928\u0947 \u0938\u0947 \u0938\u0940\u0928\u0947 \u0938\u0947 \u0932\u0917\u093e \u0932\u0947 \u091c\u0930\u093e..");
        quotes.add("\u0930\u0902\u0917 \u0926\u0947\u0902\u0917\u0947 \u0924\u0941\u092e\u094d\u0939\u0947\u0902, \u0905\u092a\u0928\u0940 \u092e\u0941\u0939\u092c\u094d\u092c\u0924 \u0915\u0947 \u0930\u0902\u0917 \u092e\u0947\u0902 \u0939\u094b\u0932\u0940 \u092a\u0930\n\u092f\u0947 \u091c\u094b \u0907\u0936\u094d\u0915\u093c \u0915\u093e \u092e\u0939\u0940\u0928\u093e \u092c\u0940\u0924 \u0917\u092f\u093e \u0924\u094b \u0915\u094d\u092f\u093e \u0939\u0941\u0906");
        quotes.add("\u0939\u094b\u0932\u0940 \u0915\u0947 \u0907\u0938 \u0924\u094d\u092f\u094c\u0939\u093e\u0930 \u0915\u094b, \u0938\u092e\u091d\u094b \u092e\u0947\u0930\u0947 \u092a\u094d\u092f\u093e\u0930 \u0915\u094b,\n\u092f\u0939 \u0924\u094d\u092f\u094c\u0939\u093e\u0930 \u0939\u0948 \u092e\u0947\u0930\u0947 \u0938\u091a\u094d\u091a\u0947 \u092a\u094d\u092f\u093e\u0930 \u0915\u093e \u0907\u091c\u0939\u093e\u0930,\n\u0930\u0902\u0917\u094b\u0902 \u0915\u0947 \u0924\u094d\u092f\u094c\u0939\u093e\u0930 \u092e\u0947\u0902 \u0938\u092d\u0940 \u0930\u0902\u0917\u094b\u0902 \u0915\u0940 \u0939\u094b \u092d\u0930\u092e\u093e\u0930,\n\u0922\u0947\u0930 \u0938\u093e\u0930\u0940 \u0916\u0941\u0936\u093f\u092f\u094b\u0902 \u0938\u0947 \u092d\u0930\u093e \u0939\u094b \u0906\u092a\u0915\u093e \u0938\u0902\u0938\u093e\u0930,\n\u092f\u0939\u0940 \u0926\u0941\u0906 \u0939\u0948 \u092d\u0917\u0935\u0928 \u0938\u0947 \u0939\u092e\u093e\u0930\u0940 \u0939\u0930 \u092c\u093e\u0930\u2026");
        quotes.add("Holi ke din ki ye mulakat yaad rahegi,\nTere sath rango ki ye barsaat yaad rahegi,\nTumko mile rangeen duniya aisi hamesha,\nTumare liye rab se yahi fariyad rahegi!!");
        quotes.add("Tumne Jo Ranga Tha Rumal Gulabi H\nTumhari Aankho Ki Ye Chal Sarabi H,\nTumne Chuma Tha Jab Mere Honth Ko,\nSharm Se Aaj Tk Wo Honth Gulabi H.");
        quotes.add("\u0924\u0947\u0930\u0947 \u0939\u094b\u0920\u094b\u0902 \u0915\u094b \u0905\u092a\u0928\u0947 \u0939\u094b\u0920\u094b\u0902 \u0938\u0947 \u0932\u0917\u093e \u0932\u0942,\n\u0932\u0917\u093e \u0939\u0948 \u091c\u094b \u0924\u0941\u091c \u092a\u0930 \u0930\u0902\u0917 \u0916\u0941\u0926 \u092a\u0947 \u0932\u0917\u093e \u0932\u0942,\n\u0930\u0902\u0917\u094b\u0902 \u0915\u0940 \u0924\u0930\u0939 \u0930\u0902\u0917\u0940\u0928 \u0915\u0930 \u0926\u094b \u0938\u092e\u093e\u0902,\n\u0932\u0947 \u0932\u0942 \u0924\u0941\u091c\u0947 \u092c\u093e\u0901\u0939\u094b\u0902 \u092e\u0947\u0902 \u092b\u093f\u0930 \u0905\u092a\u0928\u093e \u092c\u0928\u093e \u0932\u0942|");
        quotes.add("\u0907\u0938 \u092c\u093e\u0930 \u0939\u094b\u0932\u0940 \u0910\u0938\u0940 \u092e\u0928\u093e\u090a\u0901\u0917\u093e,\n\u0916\u0941\u0926 \u0915\u094b \u0915\u0930\u0915\u0947 \u0915\u093e\u0932\u093e \u092a\u0940\u0932\u093e,\n\u0924\u0947\u0930\u0940 \u0917\u0932\u0940 \u092a\u0939\u0941\u0901\u091a \u091c\u093e\u090a\u0901\u0917\u093e..\n\u0924\u0942 \u0938\u094b\u091a\u0924\u0940 \u0930\u0939 \u091c\u093e\u090f\u0917\u0940,\n\u0914\u0930 \u0924\u0947\u0930\u0947 \u092d\u093e\u0908 \u0915\u0947 \u0938\u093e\u092e\u0928\u0947 \u0924\u0941\u091d\u0947 \u0930\u0902\u0917 \u0932\u0917\u093e \u091c\u093e\u090a\u0901\u0917\u093e");
        quotes.add("\u092c\u093e\u092c\u0941 \u0935\u094b \u0939\u094b\u0932\u0940 \u0915\u0940 \u0917\u0941\u0932\u093e\u0932 \u092d\u0940 \u092c\u095c\u0940 \u0915\u093f\u0938\u094d\u092e\u0924 \u0935\u093e\u0932\u0940 \u0939\u0948\u0902\n\u091c\u094b \u0924\u0947\u0930\u0947 \u0917\u093e\u0932\u094b \u0915\u094b \u091b\u0942\u0924\u0947 \u0939\u0941\u090f \u0924\u0947\u0930\u0947 \u0939\u094b\u0920\u094b \u092a\u0947 \u0932\u0917\u0924\u0940 \u0939\u0948");
        quotes.add("\u092e\u0948\u0902 \u092d\u0940 \u091a\u093e\u0939\u0924\u093e \u0939\u0941 \u0930\u0902\u0917 \u0932\u0917\u093e\u0928\u093e \u0939\u094b\u0932\u0940 \u092a\u0930,\n\u0938\u0930\u094d\u0924 \u0907\u0924\u0928\u0940 \u0939\u0947 \u0930\u0902\u0917 \u0924\u0947\u0930\u0947 \ud83d\udc8b\u0939\u094b\u091f\u094b \u0915\u093e \u0939\u094b \u092e\u0947\u0930\u0947 \u0917\u093e\u0932\u094b \u0915\u0947 \u090a\u092a\u0930 |");
        quotes.add("\u0909\u0938 \u0917\u0941\u0932\u093e\u092c\u0940 \u091a\u093e\u0901\u0926 \u0915\u0947 \u091a\u0947\u0939\u0930\u0947 \u092a\u0947 \u0925\u094b\u095c\u093e \u0938\u093e \u0930\u0902\u0917 \u0932\u0917\u093e \u0926\u0947\u0924\u0947,\n\u0924\u0941\u092e \u091c\u094b \u092a\u093e\u0938 \u0939\u094b\u0924\u0947 \u0924\u094b \u0939\u092e \u092d\u0940 \u0939\u094b\u0932\u0940 \u092e\u0928\u093e \u0932\u0947\u0924\u0947");
        quotes.add("\u0916\u0941\u0926\u093e \u0915\u0930\u0947\u0902 \u0915\u0940 \u0907\u0938 \u092c\u093e\u0930 \u0939\u094b\u0932\u0940 \u0910\u0938\u0940 \u0906\u092f\u0947\u0902,\n\u092c\u093f\u091b\u095c\u093e \u0939\u0941\u0906 \u092e\u0947\u0930\u093e \u092a\u094d\u092f\u093e\u0930 \u092e\u0941\u091d\u0947 \u092e\u093f\u0932 \u091c\u093e\u090f\u0901,\n\u092e\u0947\u0930\u0940 \u0926\u0941\u0928\u093f\u092f\u093e \u0924\u094b \u0930\u0902\u0917\u0940\u0928 \u0939\u0948\u0902 \u0938\u093f\u0930\u094d\u092b \u0909\u0938 \u0938\u0947,\n\u0915\u093e\u0936 \u0935\u094b \u0906\u092f\u0947\u0902 \u0914\u0930 \u091a\u0941\u092a\u0915\u0947 \u0938\u0947 \u0917\u0941\u0932\u093e\u0932 \u0932\u0917\u093e \u091c\u093e\u090f\u0901..");
        // Entries built by string concatenation behave like single-literal ones: the embedded
        // newlines show in the list and are flattened when the quote is returned.
        quotes.add("Wishes of Holi all I mean !!\n" +
                "With petals of Roses,\n" +
                "Palm full of Holly water,\n" +
                "Light of Full Sun,\n" +
                "Fragrance of Flower and Grass with dew.\n" +
                "I wish u a very beautiful HOLI.");
        quotes.add("Hey dear, Holi is Here,\n" +
                "Pinch of Red and a pinch of green,\n" +
                "Joyful colors all are seen,\n" +
                "With love and with happiness..");
        quotes.add("Some things just cant be expressed in words\n" +
                "Some people just cant be lived without Love\n" +
                "can speak volumes even when words cant\n" +
                "So all iam going to say is I love u .\n" +
                "Happy Holi sweetheart!!");
        quotes.add("Holi is the time to splash love and romance. Let\u2019s take a dip in these colors of romance and love. Happy Holi dear");
        quotes.add("Splashing on you the red color for romance, pink for love and yellow for our compatibility. Happy Holi love.");
        quotes.add("I wish that colors of romance and love, colors of happiness and joy, colors of smiles and affection get deeper and darker with each and every day of our life. Happy Holi dear.");
        quotes.add("Let the colors of Holi spread the message of peace and happiness.");
        quotes.add("Holi is the day to express love with colors. It is a time to show affection. All the colors that are on you are of love!");
        quotes.add("Might the soul of Holi abandon you soaked with bliss. Happy Holi");
        quotes.add("Holi is a special time of year to remember those who are close to our hearts with splashing colors!");
        quotes.add("Dipped in hues of love and trust has come the festival of Holi. Happy Holi");
        quotes.add("Longing you a fun Holi and a Spring time sprouting with Happiness.");
        // Several entries end in a newline. trim in the click handler drops it, so the text
        // returned for this one ends in "did." with no trailing space.
        quotes.add("You know why I adore Holi? Since it gets colours my life, the same you did.\n");
        quotes.add("Make merry with colors on Holi and the rest of the days with the colors of love.\n");
        quotes.add("Holi helps me to remember you in light of the fact that it is so vibrant and brimming with full.\n");
        quotes.add("If wishes come in rainbow colors then I would send the brightest one to say Happy Holi.\n");
        quotes.add("Best wishes to you for a Holi filled with sweet moments and memories to cherish for long.\n");
        quotes.add("Trust your adoration is surrounded with all colors of affection & joy. Today & dependably. Euphoric Holi!\n");
        quotes.add("The dominant idea behind Holi festival is that we should live more in harmony with nature instead of trying to destroy her and make her our slave.\n");
        quotes.add("Holi is the apt time to break the ice, renew relationships and link yourself with those that you wanted to with a bit of color.\n");
        quotes.add("Red for love, green for prosperity, orange for success and pink for happiness. May God Bless you and your family with all these colors, Happy Holi\n");
        quotes.add("\u092a\u094d\u092f\u093e\u0930 \u0915\u0947 \u0930\u0902\u0917\u094b\u0902 \u0938\u0947 \u092d\u0930\u094b \u092a\u093f\u091a\u0915\u093e\u0930\u0940, \u0938\u094d\u0928\u0947\u0939 \u0915\u0947 \u0930\u0902\u0917\u094b\u0902 \u0938\u0947 \u0930\u0902\u0917 \u0926\u094b \u0926\u0941\u0928\u093f\u092f\u093e \u0938\u093e\u0930\u0940, \u092f\u0947 \u0930\u0902\u0917 \u0928 \u091c\u093e\u0928\u0947 \u0928 \u0915\u094b\u0908 \u091c\u093e\u0924 \u0928 \u092c\u094b\u0932\u0940, \u0938\u092c\u0915\u094b \u0939\u094b \u092e\u0941\u092c\u093e\u0930\u0915 \u092f\u0947 \u0939\u0948\u092a\u094d\u092a\u0940 \u0939\u094b\u0932\u0940!\n");
        quotes.add("\u0928\u093f\u0915\u0932\u094b \u0917\u0932\u093f\u092f\u094b\u0902 \u092e\u0947\u0902 \u092c\u0928\u093e \u0915\u0947 \u091f\u094b\u0932\u0940, \u092d\u0940\u0917\u093e \u0926\u094b \u0906\u091c \u0939\u0930 \u0932\u095c\u0915\u0940 \u0915\u0940 \u091a\u094b\u0932\u0940, \u092e\u0941\u0938\u094d\u0915\u0930\u093e \u0926\u0947 \u0924\u094b \u0909\u0938\u0947 \u092c\u093e\u0939\u094b\u0902 \u092e\u0947\u0902 \u092d\u0930 \u0932\u094b.. \u0935\u0930\u0928\u093e \u0928\u093f\u0915\u0932 \u0932\u094b \u0915\u0939 \u0915\u0947 \u0939\u0948\u092a\u094d\u092a\u0940 \u0939\u094b\u0932\u0940\u0964\n");
        quotes.add("\u0926\u093f\u0932 \u0938\u092a\u0928\u094b \u0938\u0947 houseful \u0939\u0948, \u092a\u0942\u0930\u0947 \u0939\u094b\u0902\u0917\u0947 \u0935\u094b doubtful \u0939\u0948, \u0907\u0938 \u0926\u0941\u0928\u093f\u092f\u093e \u092e\u0947\u0902 \u0939\u0930 \u091a\u0940\u095b wonderful \u0939\u0948, \u092a\u0930 \u095b\u093f\u0928\u094d\u0926\u0917\u0940 \u0906\u092a \u091c\u0948\u0938\u0947 \u0932\u094b\u0917\u094b\u0902 \u0938\u0947 \u0939\u0940 colorful \u0939\u0948!\n");
        quotes.add("\u0907\u0938 \u092c\u093e\u0930 \u0939\u094b\u0932\u0940 \u0910\u0938\u0940 \u092e\u0928\u093e\u090a\u0901\u0917\u093e, \u0916\u0941\u0926 \u0915\u094b \u0915\u0930\u0915\u0947 \u0915\u093e\u0932\u093e \u092a\u0940\u0932\u093e, \u0924\u0947\u0930\u0940 \u0917\u0932\u0940 \u092a\u0939\u0941\u0901\u091a \u091c\u093e\u090a\u0901\u0917\u093e.. \u0924\u0942 \u0938\u094b\u091a\u0924\u0940 \u0930\u0939 \u091c\u093e\u090f\u0917\u0940, \u0914\u0930 \u0924\u0947\u0930\u0947 \u092d\u093e\u0908 \u0915\u0947 \u0938\u093e\u092e\u0928\u0947 \u0924\u0941\u091d\u0947 \u0930\u0902\u0917 \u0932\u0917\u093e \u091c\u093e\u090a\u0901\u0917\u093e\u2026. Happy holi");
        quotes.add("\u090f \u0916\u0941\u0926\u093e \u0906\u091c \u0924\u094b \u0930\u0939\u092e \u0915\u0930 \u0926\u0947..\u092e\u0947\u0930\u0947 \u0926\u094b\u0938\u094d\u0924 \u0906\u091c \u0928\u0939\u0940\u0902 \u0930\u0939 \u092a\u093e\u090f\u0901\u0917\u0947, \u0932\u0917\u0935\u093e \u0926\u0947 \u0915\u093f\u0938\u0940 \u0932\u095c\u0915\u0940 \u0915\u0947 \u0939\u093e\u0925\u094b\u0902 \u0907\u0928\u094d\u0939\u0947 \u0930\u0902\u0917, \u092f\u0947 \u0915\u092e\u0940\u0928\u0947 \u092a\u0942\u0930\u0947 \u0938\u093e\u0932 \u0928\u0939\u0940\u0902 \u0928\u0939\u093e\u092f\u0947\u0902\u0917\u0947 \u2026. Happy Holi\n");
        quotes.add("\u0938\u0942\u0930\u091c \u0915\u0940 \u092a\u0939\u0932\u0940 \u0915\u093f\u0930\u0923 \u092e\u0947\u0902 7 \u0930\u0902\u0917 \u0939\u094b, \u092c\u093e\u0917\u094b\u0902 \u092e\u0947\u0902 \u092b\u0942\u0932\u094b\u0902 \u0915\u0940 \u0916\u0941\u0936\u092c\u0942 \u0938\u0902\u0917 \u0939\u094b, \u0906\u092a \u091c\u092c \u092d\u0940 \u0916\u094b\u0932\u0947\u0902 \u0905\u092a\u0928\u0940 \u092a\u0932\u0915\u0947\u0902, \u0906\u092a\u0915\u0947 \u091a\u0939\u0930\u0947 \u092a\u0930 \u0939\u094b\u0932\u0940 \u0915\u093e \u0930\u0902\u0917 \u0939\u094b..Happy Holi\n");
        quotes.add("\u0905\u0930\u094d\u095b \u0939\u0948 \u2026 \u0938\u0930 \u092e\u0947\u0902 \u0926\u0930\u094d\u0926 \u0939\u094b \u0924\u094b \u0916\u093e \u0932\u094b \u0938\u093f\u0930\u0926\u0930\u094d\u0926 \u0915\u0940 \u0917\u094b\u0932\u0940\u2026 \u0935\u093e\u0939 \u2026\u0935\u093e\u0939 .. \u0938\u0930 \u092e\u0947\u0902 \u0926\u0930\u094d\u0926 \u0939\u094b \u0924\u094b \u0916\u093e \u0932\u094b \u0938\u093f\u0930\u0926\u0930\u094d\u0926 \u0915\u0940 \u0917\u094b\u0932\u0940 .. \u0935\u093e\u0939 \u2026\u0935\u093e\u0939 ..\u092e\u0941\u092c\u093e\u0930\u0915 \u0939\u094b \u0906\u092a\u0915\u094b \u0939\u0948\u092a\u094d\u092a\u0940 \u0939\u094b\u0932\u0940.. \u0939\u0948\u092a\u094d\u092a\u0940 \u0939\u094b\u0932\u0940\u0964\n");
        quotes.add("sholay fever is back- GABBAR \u2013 Holi kab hai ???? kab hai Holi ????\n");
        quotes.add("\u092c\u0926\u0930\u0940 \u091b\u093e\u0908 \u0939\u0948 \u092b\u093e\u0917\u0941\u0928 \u0915\u0940, \u092b\u093f\u0930 \u0939\u0941\u095c\u0926\u0902\u0917 \u092e\u091a\u093e\u090f\u0902\u0917\u0947 \u090f\u0915 \u0930\u0902\u0917 \u092e\u0947\u0902 \u0938\u092c\u0915\u094b \u0930\u0902\u0917\u0915\u0930 \u092b\u093f\u0930 \u0938\u0947 \u0939\u094b\u0932\u0940 \u092e\u0928\u093e\u090f\u0902\u0917\u0947\u2026 Happy Holi\n");

        // This check decides whether the list becomes interactive. With an empty list no adapter
        // or item listener is attached, and the progress bar keeps spinning.
        if (quotes.size() > 0) {
            // The adapter is given this activity as its context and the same list object that the
            // click handler indexes by position.
            quotesAdapter = new QuotesAdapter(GreetingCard_Quotes.this, quotes);
            quotesList.setAdapter(quotesAdapter);
            // Attached after setAdapter, so taps can arrive only once rows exist. The positions
            // the ListView reports are used directly as indices into quotes.
            quotesList.setOnItemClickListener(new QuoteItemClickListener());
            // GONE, unlike INVISIBLE, also frees the bar's layout space once the list is showing.
            progressBar.setVisibility(View.GONE);
        }

    }

    /**
     * A non-static inner class, so it can call the enclosing activity's onBackPressed directly.
     */
    class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // With the default Activity behaviour this finishes the screen just as the system back
            // key does.
            onBackPressed();

        }

    }

    /**
     * Turns a tapped row into the activity's result; it is the only place in this activity that
     * calls setResult.
     */
    class QuoteItemClickListener implements AdapterView.OnItemClickListener {

        /**
         * Only position is used. The parent view, the row view and the row id arguments are
         * ignored.
         */
        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
            // Stored before the blank check, so this field changes on every tap, including taps
            // that end without a result.
            selectedQuote = quotes.get(position);

            // Empty or whitespace-only entries are skipped: selectedQuote is updated, but the
            // screen stays open and no result is set. For example, an entry of two newlines trims
            // to length 0 and falls through.
            if (quotes.get(position).trim().length() > 0) {
                // An Intent with no target, used only to carry the result extras.
                Intent localIntent = new Intent();

                // Default text styling returned together with the chosen quote
                Bundle resultData = new Bundle();
                // trim runs first, so leading and trailing newlines disappear and do not turn into
                // spaces; each inner newline then becomes one space. For example, "Hey dear, Holi
                // is Here,\nPinch of Red..." is returned as "Hey dear, Holi is Here, Pinch of
                // Red...". Two newlines in a row become two spaces.
                resultData.putString("text", quotes.get(position).trim().replace("\n", " "));
                resultData.putString("str_fontName", "");
                // parseColor with six hex digits yields a fully opaque colour, so this is
                // 0xFFFFFFFF, opaque white. The two literals join to "#FFFFFF" before parsing.
                resultData.putInt("textColor", Color.parseColor("#" + "FFFFFF"));
                resultData.putInt("textAlpha", 100);
                // The same parsing gives 0xFF000000, opaque black, for the shadow colour.
                resultData
                        .putInt("textshadowColor", Color.parseColor("#" + "000000"));
                resultData.putInt("textShadowProgress", 2);
                // The concatenation stores the String "0", not an int, so a reader must fetch
                // bgDrawable with getString; getInt would return its default.
                resultData.putString("bgDrawable", "" + "0");
                // The colour int 0 is 0x00000000, which is fully transparent.
                resultData.putInt("backgroundColor", 0);
                resultData.putInt("backgroundAlpha", 255);

                // putExtras copies the bundle's entries into the Intent. These key strings are
                // what any reader of the result must use, and renaming one makes that reader get
                // null or a default value without any error.
                localIntent.putExtras(resultData);

                // The caller gets RESULT_OK with these extras. A return by the back button leaves
                // the result unset, and the caller gets RESULT_CANCELED with no data.
                GreetingCard_Quotes.this.setResult(RESULT_OK, localIntent);
                // setResult has to come before finish, because finish hands over the result code
                // and data as they stand at that moment. Swapping the two lines would deliver
                // RESULT_CANCELED.
                GreetingCard_Quotes.this.finish();
            }
        }

    }
}
