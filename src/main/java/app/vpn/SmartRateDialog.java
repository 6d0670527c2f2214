/*
 * A five-star rating dialog. Tapping a star fills the stars up to that one, opens the app's store
 * page, records in RatePrefs that the app is rated, and dismisses the dialog. The exit text either
 * does nothing, when exit is true, or dismisses the dialog. The window is transparent, as wide as
 * the screen and centred.
 */
package app.vpn;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import quarato.securevpn.freevpn.R;

public class SmartRateDialog extends Dialog implements View.OnClickListener {

  private final Activity context;
  private final boolean exit;
  private int star_number;

  /**
   * Holds the star views in order, star_1 to star_5, so an index i stands for star i+1 in
   * setStarBar.
   */
  private final ImageView[] imageViewStars = new ImageView[5];

  public SmartRateDialog(final Activity context, boolean exit) {
    super(context, android.R.style.Theme_Material_Dialog);

    // The current window attributes are copied first so that only width, height and gravity
    // change. Width is set to full width and height to wrap content.
    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    params.copyFrom(getWindow().getAttributes());
    params.width = WindowManager.LayoutParams.MATCH_PARENT;
    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    params.gravity = Gravity.CENTER;
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    getWindow().setAttributes(params);

    this.context = context;
    this.exit = exit;
    // The content view must be set before initView, because initView looks up every view by id and
    // those lookups find nothing without the layout.
    setContentView(R.layout.my_dialog_smart_rate);

    initView();

    this.star_number = 0;
  }

  private void initView() {
    TextView tvExit = findViewById(R.id.tv_exit);
    ViewGroup scaleRatingBar = findViewById(R.id.scaleRatingBar);
    tvExit.setOnClickListener(this);

    final ImageView starOne = findViewById(R.id.star_1);
    ImageView starTwo = findViewById(R.id.star_2);
    ImageView starThree = findViewById(R.id.star_3);
    ImageView starFour = findViewById(R.id.star_4);
    ImageView starFive = findViewById(R.id.star_5);

    starOne.setOnClickListener(this);
    starTwo.setOnClickListener(this);
    starThree.setOnClickListener(this);
    starFour.setOnClickListener(this);
    starFive.setOnClickListener(this);
    imageViewStars[0] = starOne;
    imageViewStars[1] = starTwo;
    imageViewStars[2] = starThree;
    imageViewStars[3] = starFour;
    imageViewStars[4] = starFive;

    // The starting display has four filled stars and the fifth blurred, even though star_number
    // starts at 0.
    for (int i = 0; i < this.imageViewStars.length; i++){
      if(i<4) {
        this.imageViewStars[i].setImageResource(R.drawable.ic_star);
      }else{
        this.imageViewStars[i].setImageResource(R.drawable.ic_star_blur);
      }
    }
  }

  /**
   * Stars with an index below star_number are filled and the rest are blurred. For example,
   * star_number 3 fills indexes 0 to 2 and blurs indexes 3 and 4. Each rating from 1 to 5 then
   * opens the same store page.
   */
  private void setStarBar(){
    for (int i = 0; i < this.imageViewStars.length; i++){
      if(i<this.star_number) {
        this.imageViewStars[i].setImageResource(R.drawable.ic_star);
      }else{
        this.imageViewStars[i].setImageResource(R.drawable.ic_star_blur);
      }
    }
    if(this.star_number==1){
      this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
              "https://play.google.com/store/apps/details?id=quarato.securevpn.freevpn")));
    }
    else if(this.star_number==2){
      this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
              "https://play.google.com/store/apps/details?id=quarato.securevpn.freevpn")));
    }
    else if(this.star_number==3){
      this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
              "https://play.google.com/store/apps/details?id=quarato.securevpn.freevpn")));
    }
    else if(this.star_number==4){
      this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
              "https://play.google.com/store/apps/details?id=quarato.securevpn.freevpn")));
    }else{
      this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
              "https://play.google.com/store/apps/details?id=quarato.securevpn.freevpn")));
    }
    // The rated flag is saved before the dialog closes, so isRated reports true from this point
    // on.
    RatePrefs.setRated(this.context, true);
    dismiss();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_exit: {
        // When exit is true, tapping the exit text returns without dismissing, so the dialog stays
        // open. When exit is false, the break leads to the dismiss at the end of the method.
        if (exit) {
          return;
        }
        break;
      }
      // Each star case returns at once because setStarBar already dismisses the dialog.
      case R.id.star_1: {
        this.star_number = 1;
        setStarBar();
        return;
      }
      case R.id.star_2: {
        this.star_number = 2;
        setStarBar();
        return;
      }
      case R.id.star_3: {
        this.star_number = 3;
        setStarBar();
        return;
      }
      case R.id.star_4: {
        this.star_number = 4;
        setStarBar();
        return;
      }
      case R.id.star_5: {
        this.star_number = 5;
        setStarBar();
        return;
      }
      default: {
        // star_number is only ever set to a value from 0 to 5, so any other view with a click
        // listener opens the store page, marks the app rated and falls through to dismiss.
        if (star_number >= 0) {
          this.context.startActivity(
              new Intent(
                  Intent.ACTION_VIEW,
                  Uri.parse("https://play.google.com/store/apps/details?id=quarato.securevpn.freevpn")));
          RatePrefs.setRated(this.context, true);
        } else {
          return;
        }
      }
    }
    dismiss();
  }
}
