/*
 * Writes the time picked in a TimePickerDialog into the text sticker most recently added to the
 * shared stickerContainer. It then shows that sticker's border and clears the pickingTime and
 * timeEditing flags.
 */
package photoeditor.lab.Newyeardpmaker.activities;

import android.app.TimePickerDialog;
import android.widget.RelativeLayout;
import android.widget.TimePicker;

import photoeditor.lab.Newyeardpmaker.stickerhelper.textsticker.TextStickerItem;
import photoeditor.lab.Newyeardpmaker.stickerhelper.textsticker.TextStickerView;

final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

    final GreetingCard_EditorCard editorCard;

    TimeSetListener(final GreetingCard_EditorCard editorCard) {

	this.editorCard = editorCard;
    }

	@Override
    public void onTimeSet(final TimePicker timePicker, final int hourOfDay, final int minute) {
	editorCard.pickingTime = false;
	RelativeLayout stickerLayout = GreetingCard_EditorCard.stickerContainer;
	// The last child of stickerContainer is taken to be the sticker being edited, so it must be a
	// TextStickerView or the cast fails.
	TextStickerItem textinfo = ((TextStickerView)stickerLayout.getChildAt(stickerLayout.getChildCount()-1)).getTextInfo();
	// Hours 12 to 23 become PM, and hour 0 becomes 12 AM. Minutes are zero-padded, so 13:05
	// shows as "1:05 PM".
	if(hourOfDay>=12){
		 // Hour 12 is kept as it is, so 12:30 shows as "12:30 PM", while 23:59 becomes "11:59 PM".
		 textinfo.setText((hourOfDay > 12 ? hourOfDay-12 : hourOfDay)+(minute < 10 ? ":0" : ":")+minute+" PM");
	}else
		 textinfo.setText((hourOfDay == 0 ? 12 : hourOfDay)+(minute < 10 ? ":0" : ":")+minute+" AM");
	((TextStickerView)stickerLayout.getChildAt(stickerLayout.getChildCount()-1)).setTextInfo(textinfo,false);
	((TextStickerView)stickerLayout.getChildAt(stickerLayout.getChildCount()-1)).setBorderVisibility(true);
	// timeEditing is a static flag on the editor class, while pickingTime, cleared above, belongs
	// to this editor instance.
	GreetingCard_EditorCard.timeEditing = false;
    }
}
