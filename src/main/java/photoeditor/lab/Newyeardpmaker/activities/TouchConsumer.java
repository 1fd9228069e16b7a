/*
 * Touch listener that reports every touch event as handled, so the view it is set on consumes all
 * of them.
 */
package photoeditor.lab.Newyeardpmaker.activities;

import android.view.MotionEvent;
import android.view.View;

class TouchConsumer implements View.OnTouchListener {
    TouchConsumer(GreetingCard_EditorCard card) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
