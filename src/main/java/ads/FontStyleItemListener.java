package ads;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import com.ixvodor.lovedaycalculation.AppSettingActivity;
import com.ixvodor.lovedaycalculation.LoveDayActivity;
import com.ixvodor.lovedaycalculation.LoveDaysActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import core.App;

/**
 * Mode 0 shares a text link through a chooser. Mode 1 applies the font picked from a list to both
 * name views.
 */
public final class FontStyleItemListener implements DialogInterface.OnClickListener {
   public final int mode;
   public final Object payload;
   public final Object target;

   /**
    * Here payload is the activity and target the list, which is the reverse of the other
    * constructor.
    */
   public FontStyleItemListener(AppSettingActivity activity, List list) {
      this.mode = 1;
      this.payload = activity;
      this.target = list;
   }

   /**
    * Here target is the dialog and payload the link to share.
    */
   public FontStyleItemListener(ShakeSettingsDialog studio, String string) {
      this.mode = 0;
      this.target = studio;
      this.payload = string;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      AppSettingActivity activity;
      switch(this.mode) {
      case 0:
          ShakeSettingsDialog shakeDialog = (ShakeSettingsDialog)this.target;
          String link = (String)this.payload;
          shakeDialog.getClass();
          // Plain-text SEND intent that carries the link as its text extra, shown with the title
          // "Share via".
          App.instance.dialogHelper.launchChooser(shakeDialog.context, Intent.createChooser(new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", link), "Share via"));
         break;
      default:
         // which is the tapped index into the list, so an index outside the list throws.
         String tempTitle = (String) ((List)this.target).get(which);
         String pendingTitle;
         // Shown names map to asset file names that often differ; for example, "Parry Hotter"
         // loads Green Avocado.ttf.
         switch (tempTitle) {
             case "Avantstile":
                 pendingTitle = "Avantstile.ttf";
                 activity = (AppSettingActivity)this.payload;
                 break;
             case "Parry Hotter":
                 activity = (AppSettingActivity)this.payload;
                 pendingTitle = "Green Avocado.ttf";
                 break;
             case "Aka Dora":
                 activity = (AppSettingActivity)this.payload;
                 pendingTitle = "trebuc.ttf";
                 break;
             case "Metal Macabre":
                 activity = (AppSettingActivity)this.payload;
                 pendingTitle = "Bigdey Demo.ttf";
                 break;
             case "Pacifico regular":
                 activity = (AppSettingActivity)this.payload;
                 pendingTitle = "Pacifico.ttf";
                 break;
             case "The Godfather v2":
                 activity = (AppSettingActivity)this.payload;
                 pendingTitle = "smart watch.ttf";
                 break;
             case "Kgold":
                 activity = (AppSettingActivity)this.payload;
                 pendingTitle = "KL019.ttf";
                 break;
             case "Waltograph":
                 activity = (AppSettingActivity)this.payload;
                 pendingTitle = "wds052801.ttf";
                 break;
             case "Arial":
                 activity = (AppSettingActivity)this.payload;
                 pendingTitle = "Arial.ttf";
                 break;
             case "Libertango":
                 activity = (AppSettingActivity)this.payload;
                 pendingTitle = "bunga melati putih.ttf";
                 break;
             case "Love Letters":
                 activity = (AppSettingActivity)this.payload;
                 pendingTitle = "Love Letters.ttf";
                 break;
             case "Insomnia Regular":
                 activity = (AppSettingActivity)this.payload;
                 pendingTitle = "Android Insomnia Regular.ttf";
                 break;
             case "GREENPIL":
                 activity = (AppSettingActivity)this.payload;
                 pendingTitle = "Arizonia-Regular.ttf";
                 break;
             case "Circle Of Love":
                 activity = (AppSettingActivity)this.payload;
                 pendingTitle = "Circle Of Love.ttf";
                 break;
             case "SCRIPTIN":
                 activity = (AppSettingActivity)this.payload;
                 pendingTitle = "Skyrimouski.ttf";
                 break;
             case "AlexBrush":
                 activity = (AppSettingActivity)this.payload;
                 pendingTitle = "AlexBrush-Regular.ttf";
                 break;
             case "Selwored":
                 activity = (AppSettingActivity)this.payload;
                 pendingTitle = "Phyton Script Demo.ttf";
                 break;
             // An empty name falls back to Arial.ttf, the same file as the "Arial" entry.
             case "":
                 activity = (AppSettingActivity)this.payload;
                 pendingTitle = "Arial.ttf";
                 break;
             default:
                 // Unknown names keep the previously selected font.
                 activity = (AppSettingActivity)this.payload;
                 pendingTitle = activity.fontFile;
                 break;
         }
         // Every branch sets pendingTitle here, so the font below always uses the stored value.
         activity.fontFile = pendingTitle;

         // Loads from assets/fonts/. A name with no matching asset makes createFromAsset throw
         // before any view changes.
         Typeface pendingFont = Typeface.createFromAsset(activity.getApplicationContext().getAssets(), "fonts/" + activity.fontFile);
         CircleImageView profileView = LoveDayActivity.boyImageView;
         // Any pick, including an unknown name, shows the save button and gives both name views
         // the same typeface.
         LoveDaysActivity.saveButton.setVisibility(View.VISIBLE);
         LoveDaysActivity.boyNameView.setTypeface(pendingFont);
         LoveDaysActivity.girlNameView.setTypeface(pendingFont);
         return;
      }
   }
}
