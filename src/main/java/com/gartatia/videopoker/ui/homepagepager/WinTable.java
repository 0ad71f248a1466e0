/*
 * Builds the on-screen block for one recorded win: a title row with the win time, a like button
 * and a like count, a sentence describing the win, a row of held or chosen labels, and a row of
 * card images. WinsTable makes one WinTable per WinResult and calls addToWinsTable once, which
 * adds each view straight into the given vertical layout. The like button and count text are kept
 * in fields because the click handler and the LikeTask callback update them later. A second call
 * on the same instance would repoint those fields at the newer views.
 */
package com.gartatia.videopoker.ui.homepagepager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartatia.videopoker.R;
import com.gartatia.videopoker.serverinterface.ClientLocalInterface;
import com.gartatia.videopoker.tasks.ServerTaskListener;
import com.gartatia.videopoker.tasks.ServerTaskResult;
import com.gartatia.videopoker.tasks.liketask.LikeServerTaskResult;
import com.gartatia.videopoker.tasks.liketask.LikeTask;
import com.gartatia.videopoker.tasks.winsrequesttask.WinResult;
import com.gartatia.videopoker.ui.cardmatrix.CardMatrix;
import com.gartatia.videopoker.ui.sizeutil.SizeUtil;
import com.gartatia.videopoker.ui.util.ImageUtil;
import com.gartatia.videopoker.ui.util.LoadBitmapTask;

public class WinTable
{
    private ClientLocalInterface clientLocalInterface;
    private WinResult winResult;
    /**
     * Set by addToWinsTable and read later by the click listener and its task callback.
     */
    private Button likeButton;
    private TextView likedTextView;

    public WinTable(ClientLocalInterface clientLocalInterface, WinResult winResult)
    {
        this.clientLocalInterface = clientLocalInterface;
        this.winResult = winResult;
    }

    @SuppressLint("NewApi")
    public void addToWinsTable(final Activity activity, LinearLayout winsLinearLayout, int color)
    {
        //add to wins
        LinearLayout winTableLayout = new LinearLayout(activity);
        RelativeLayout.LayoutParams winTableLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        winTableLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        winTableLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        winTableLayout.setLayoutParams(winTableLayoutParams);
        winsLinearLayout.addView(winTableLayout);

        // Horizontal title row holding the date, then the like button, then the like count, in the
        // order they are added below.
        LinearLayout titleLayout = new LinearLayout(activity);
        LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        titleLayout.setLayoutParams(titleLayoutParams);
        titleLayout.setGravity(Gravity.CENTER_VERTICAL);
        winsLinearLayout.addView(titleLayout);

        //title
        TextView dateTextView = new TextView(activity);
        LinearLayout.LayoutParams dateTextViewLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        dateTextView.setLayoutParams(dateTextViewLayoutParams);
        // Every text in the block uses the held-label size from SizeUtil, so the title,
        // description and labels scale together.
        dateTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SizeUtil.getInstance(activity).getHeldLabelTextSize());
        dateTextView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        dateTextView.setTextColor(activity.getResources().getColor(R.color.win_title_color));
        dateTextView.setPadding(1, 1, 1, 1);
        titleLayout.addView(dateTextView);
        dateTextView.setText(winResult.getWinTime());

        likeButton = new Button(activity);
        LinearLayout.LayoutParams likeButtonLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        likeButtonLayoutParams.setMargins(15, 0, 0, 0);
        likeButton.setLayoutParams(likeButtonLayoutParams);
        likeButton.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        likeButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SizeUtil.getInstance(activity).getHeldLabelTextSize());
        likeButton.setPadding(10, 1, 10, 1);
        titleLayout.addView(likeButton);

        likeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Disables and greys the button at once, so a second tap cannot send another like
                // while the first LikeTask runs. The callback then either confirms the like or
                // restores the yellow enabled look.
                likeButton.setEnabled(false);
                likeButton.setBackgroundColor(Color.DKGRAY);
                likeButton.setTextColor(Color.LTGRAY);

                LikeTask likeTask = new LikeTask(activity);

                likeTask.setTaskListener(new ServerTaskListener()
                {
                    @Override
                    public void taskDone(ServerTaskResult result)
                    {
                        // The cast assumes LikeTask reports a LikeServerTaskResult.
                        LikeServerTaskResult likeServerTaskResult = (LikeServerTaskResult)result;
                        if (likeServerTaskResult.isSuccess())
                        {
                            likeButton.setText("LIKED");
                            // Records the like through clientLocalInterface, and on the next build
                            // the winLiked check below decides whether the button starts disabled.
                            clientLocalInterface.likeWin(winResult.getWinId());
                            // The count shown is the count loaded with the win plus one. Example:
                            // getLikes() of 0 gives 1 and the text "- 1 like", and 4 gives "- 5
                            // likes".
                            int likes = winResult.getLikes() + 1;
                            if (likes == 1)
                            {
                                likedTextView.setText("- " + likes + " like");
                            }
                            else
                            {
                                likedTextView.setText("- " + likes + " likes");
                            }
                        }
                        else
                        {
                            // On failure the button goes back to the same enabled yellow look as
                            // an unliked win, so the user can tap again.
                            likeButton.setBackgroundColor(Color.parseColor("#ecff00"));
                            likeButton.setTextColor(Color.BLACK);
                            likeButton.setEnabled(true);
                        }
                    }
                });

                // From Honeycomb on, plain execute runs AsyncTasks one at a time on a shared
                // serial executor. The thread pool lets this like request run alongside other
                // tasks such as the card bitmap loads.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                {
                    likeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, winResult.getWinId());
                }
                else
                {
                    likeTask.execute(winResult.getWinId());
                }
            }
        });

        // This view is created after the click listener is registered. The listener only reads
        // likedTextView when a tap happens, and by then this assignment has run.
        likedTextView = new TextView(activity);
        LinearLayout.LayoutParams likedTextViewLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        likedTextViewLayoutParams.setMargins(15, 0, 0, 0);
        likedTextView.setLayoutParams(likedTextViewLayoutParams);
        likedTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SizeUtil.getInstance(activity).getHeldLabelTextSize());
        likedTextView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        likedTextView.setTextColor(Color.WHITE);
        likedTextView.setPadding(1, 1, 1, 1);
        titleLayout.addView(likedTextView);

        // Picks the wording from the loaded count: 0 gives "- no likes", 1 gives "- 1 like", and 2
        // gives "- 2 likes". A count of -1 falls into the last branch and shows "- -1 likes" until
        // the check below replaces it.
        if (winResult.getLikes() == 0)
        {
            likedTextView.setText("- no likes");
        }
        else
        if (winResult.getLikes() == 1)
        {
            likedTextView.setText("- " + winResult.getLikes() + " like");
        }
        else
        {
            likedTextView.setText("- " + winResult.getLikes() + " likes");
        }


        // A count of -1 marks a win without like support, so the button is shown disabled and the
        // count text is replaced. Otherwise the local liked record decides whether the button
        // starts as LIKED and disabled or as LIKE and active.
        if (winResult.getLikes() == -1)
        {
            likeButton.setEnabled(false);
            likeButton.setBackgroundColor(Color.DKGRAY);
            likeButton.setTextColor(Color.LTGRAY);
            likeButton.setText("LIKE");
            likedTextView.setText("likes not supported");

        }
        else
        {
            if (clientLocalInterface.winLiked(winResult.getWinId()))
            {
                likeButton.setEnabled(false);
                likeButton.setBackgroundColor(Color.DKGRAY);
                likeButton.setTextColor(Color.LTGRAY);
                likeButton.setText("LIKED");
            }
            else
            {
                likeButton.setEnabled(true);
                likeButton.setBackgroundColor(Color.parseColor("#ecff00"));
                likeButton.setTextColor(Color.BLACK);
                likeButton.setText("LIKE");
            }
        }



        //description text view
        TextView descriptionTextView = new TextView(activity);
        LinearLayout.LayoutParams descriptionTextViewParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        descriptionTextView.setLayoutParams(descriptionTextViewParams);
        descriptionTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SizeUtil.getInstance(activity).getHeldLabelTextSize());
        descriptionTextView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        descriptionTextView.setTextColor(activity.getResources().getColor(R.color.win_description_color));
        descriptionTextView.setPadding(1, 4, 1, 4);
        descriptionTextView.setGravity(Gravity.CENTER);
        winsLinearLayout.addView(descriptionTextView);
        // Double-up wins read as the named win being doubled to the amount. Ordinary wins read as
        // winning the named hand for the amount in the named game.
        if (!winResult.isDoubleUpWin())
        {
            descriptionTextView.setText(winResult.getPlayerName() + " won " + winResult.getWinName() + " (" +
                    winResult.getWinAmount() + " credits) playing " +
                    winResult.getGameName());
        }
        else
        {
            descriptionTextView.setText(winResult.getPlayerName() + " doubled up a " + winResult.getWinName() + " to " +
                    winResult.getWinAmount() +
                    " credits in the game " + winResult.getGameName());
        }

        // The label row and the card row below give each cell the same computed width, so each
        // label sits above its card.
        LinearLayout heldLabelLayout = new LinearLayout(activity);
        LinearLayout.LayoutParams heldLabelLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        heldLabelLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        heldLabelLayout.setLayoutParams(heldLabelLayoutParams);
        winsLinearLayout.addView(heldLabelLayout);

        int count = 0;
        for (WinResultCard winResultCard : winResult.getWinResultCards())
        {
            String heldText = "";
            // In a double-up the first card is labelled DELT and any later held card CHOSE, while
            // in normal play held cards are labelled HELD. Unlabelled cards still get an empty
            // TextView, so the labels that follow stay in line with their cards.
            if (winResult.isDoubleUpWin())
            {
                if (count == 0)
                {
                    heldText = "DELT";
                }
                else if (winResultCard.isHeld())
                {
                    heldText = "CHOSE";
                }
            }
            else
            {
                if (winResultCard.isHeld()) heldText = "HELD";
            }

            TextView textView = new TextView(activity);
            textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);

            // Divides the screen width less 16 px by 5.5, so 5.5 cells would fill the row.
            // Example: a 1080 px wide screen gives (1080 - 16) / 5.5 = 193.45, truncated to 193.
            int width = (int) ((float) (dm.widthPixels - 16) / 5.5f);

            LinearLayout.LayoutParams labelLayoutParams = new LinearLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT);

            textView.setLayoutParams(labelLayoutParams);

            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SizeUtil.getInstance(activity).getHeldLabelTextSize());
            textView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            textView.setTextColor(Color.WHITE);
            textView.setPadding(1, 1, 1, 1);
            textView.setText(heldText);

            heldLabelLayout.addView(textView);
            count++;
        }

        // Reuses the variables for a second centred row that holds the card images.
        heldLabelLayout = new LinearLayout(activity);
        heldLabelLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        heldLabelLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        heldLabelLayout.setLayoutParams(heldLabelLayoutParams);
        winsLinearLayout.addView(heldLabelLayout);


        for (WinResultCard winResultCard : winResult.getWinResultCards())
        {
            ImageView imageView = new ImageView(activity);

            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);

            int width = (int) ((float) (dm.widthPixels - 16) / 5.5f);

            // Cards are 1.25 times as tall as wide, so in the 193 px example the height is 241.
            int height = (int) (width * 1.25f);

            LinearLayout.LayoutParams imageViewLayoutParams = new LinearLayout.LayoutParams(width, height);
            imageView.setLayoutParams(imageViewLayoutParams);


            //set the loading bitmap for below icon
            int imageID = CardMatrix.getInstance().getCardID(winResultCard.getCardID());
            String keyImage = String.valueOf(imageID);
            Bitmap imageBitmap = ImageUtil.getInstance().getBitmapFromMemCache(keyImage);
            if (imageBitmap != null)
            {
                imageView.setImageBitmap(imageBitmap);
            }
            else
            {
                // On a cache miss the placeholder is shown while LoadBitmapTask, given this view,
                // loads the image at half the cell size. For a 193 by 241 cell that is 96 by 120.
                imageView.setImageResource(R.drawable.card_placeholder);
                LoadBitmapTask loadBitmapTask = new LoadBitmapTask(activity, imageView);
                // Uses the same executor choice as the like request, so several card loads can run
                // at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                {
                    loadBitmapTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                            imageID,
                            width / 2,
                            height / 2);
                }
                else
                {
                    loadBitmapTask.execute(
                            imageID,
                            width / 2,
                            height / 2);
                }

            }
            heldLabelLayout.addView(imageView);
        }

    }

}
