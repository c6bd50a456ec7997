/*
 * Dialog click listener whose constructor picks one of two modes. Mode 0 opens a share chooser
 * with a text link for a shake settings dialog. Mode 1 maps the tapped font name to an asset file,
 * stores it on the settings activity, and applies the loaded typeface to both name views of
 * LoveDaysActivity while showing its save button. The two untyped fields hold different objects in
 * each mode, so onClick casts them by mode.
 */
package ads;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import com.ixvodor.lovedaycalculation.AppSettingActivity;
import com.ixvodor.lovedaycalculation.LoveDaysActivity;

import java.util.List;

import core.App;

public final class FontStyleItemListener implements DialogInterface.OnClickListener {
   public final int mode;
   /**
    * Mode 0 keeps the link string here; mode 1 keeps the settings activity.
    */
   public final Object payload;
   /**
    * Mode 0 keeps the shake dialog here; mode 1 keeps the list of shown font names.
    */
   public final Object target;

   public FontStyleItemListener(AppSettingActivity activity, List list) {
      this.mode = 1;
      this.payload = activity;
      this.target = list;
   }

   public FontStyleItemListener(ShakeSettingsDialog dialog, String link) {
      this.mode = 0;
      this.target = dialog;
      this.payload = link;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      AppSettingActivity activity;
      switch(this.mode) {
      case 0:
          ShakeSettingsDialog shakeDialog = (ShakeSettingsDialog)this.target;
          String link = (String)this.payload;
          shakeDialog.getClass();
          // Wraps a plain-text SEND intent carrying the link as EXTRA_TEXT in a chooser titled
          // Share via.
          App.instance.dialogHelper.launchChooser(shakeDialog.context, Intent.createChooser(new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", link), "Share via"));
         break;
      default:
         // which is the clicked item's index, so the list must be in the same order as the
         // dialog's items.
         String shownName = (String) ((List)this.target).get(which);
         activity = (AppSettingActivity)this.payload;
         String fontFile;
         // Shown names often differ from their file names: picking Kgold, for example, loads
         // fonts/KL019.ttf.
         switch (shownName) {
             case "Avantstile":
                 fontFile = "Avantstile.ttf";
                 break;
             case "Parry Hotter":
                 fontFile = "Green Avocado.ttf";
                 break;
             case "Aka Dora":
                 fontFile = "trebuc.ttf";
                 break;
             case "Metal Macabre":
                 fontFile = "Bigdey Demo.ttf";
                 break;
             case "Pacifico regular":
                 fontFile = "Pacifico.ttf";
                 break;
             case "The Godfather v2":
                 fontFile = "smart watch.ttf";
                 break;
             case "Kgold":
                 fontFile = "KL019.ttf";
                 break;
             case "Waltograph":
                 fontFile = "wds052801.ttf";
                 break;
             case "Arial":
                 fontFile = "Arial.ttf";
                 break;
             case "Libertango":
                 fontFile = "bunga melati putih.ttf";
                 break;
             case "Love Letters":
                 fontFile = "Love Letters.ttf";
                 break;
             case "Insomnia Regular":
                 fontFile = "Android Insomnia Regular.ttf";
                 break;
             case "GREENPIL":
                 fontFile = "Arizonia-Regular.ttf";
                 break;
             case "Circle Of Love":
                 fontFile = "Circle Of Love.ttf";
                 break;
             case "SCRIPTIN":
                 fontFile = "Skyrimouski.ttf";
                 break;
             case "AlexBrush":
                 fontFile = "AlexBrush-Regular.ttf";
                 break;
             case "Selwored":
                 fontFile = "Phyton Script Demo.ttf";
                 break;
             // An empty name falls back to Arial.
             case "":
                 fontFile = "Arial.ttf";
                 break;
             default:
                 // Unknown names keep the previously selected font.
                 fontFile = activity.fontFile;
                 break;
         }
         // Every branch sets fontFile here, so the font below always uses the stored value.
         activity.fontFile = fontFile;

         // The asset is read from the fonts folder, so createFromAsset fails if that file is
         // absent there.
         Typeface pendingFont = Typeface.createFromAsset(activity.getApplicationContext().getAssets(), "fonts/" + activity.fontFile);
         // These views are static fields of LoveDaysActivity, so they must be set before a font is
         // picked.
         LoveDaysActivity.saveButton.setVisibility(View.VISIBLE);
         LoveDaysActivity.boyNameView.setTypeface(pendingFont);
         LoveDaysActivity.girlNameView.setTypeface(pendingFont);
         return;
      }
   }
}
