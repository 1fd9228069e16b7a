package photoeditor.lab.Newyeardpmaker.activities;

import android.app.TimePickerDialog;
import android.widget.RelativeLayout;
import android.widget.TimePicker;

import photoeditor.lab.Newyeardpmaker.stickerhelper.textsticker.TextStickerItem;
import photoeditor.lab.Newyeardpmaker.stickerhelper.textsticker.TextStickerView;

/**
 * Writes the picked time into the last text sticker added to stickerLayout, in 12-hour form.
 */
final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

    final GreetingCard_EditorCard editorCard;

    TimeSetListener(final GreetingCard_EditorCard editorCard) {

	this.editorCard = editorCard;
    }

	@Override
    public void onTimeSet(final TimePicker timePicker, final int i, final int i1) {
	editorCard.pickingTime = false;
	RelativeLayout stickerLayout = GreetingCard_EditorCard.stickerContainer;
	TextStickerItem textinfo = ((TextStickerView)stickerLayout.getChildAt(stickerLayout.getChildCount()-1)).getTextInfo();
	// Hours 12 to 23 become PM, and hour 0 becomes 12 AM. Minutes are zero-padded, so 13:05
	// shows as "1:05 PM".
	if(i>=12){
		 textinfo.setText((i > 12 ? i-12 : i)+(i1 < 10 ? ":0" : ":")+i1+" PM");
	}else
		 textinfo.setText((i == 0 ? 12 : i)+(i1 < 10 ? ":0" : ":")+i1+" AM");
	((TextStickerView)stickerLayout.getChildAt(stickerLayout.getChildCount()-1)).setTextInfo(textinfo,false);
	((TextStickerView)stickerLayout.getChildAt(stickerLayout.getChildCount()-1)).setBorderVisibility(true);
	GreetingCard_EditorCard.timeEditing = false;
    }
}
