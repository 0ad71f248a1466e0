/*
 * Shows a game's logo by finding the descriptor's ImageView in the activity and setting its image
 * once, in the constructor. It has no actions and no per-update work.
 */
package com.gartatia.videopoker.gamedescriptor;

import android.app.Activity;
import android.widget.ImageView;

import com.gartatia.videopoker.ui.UIElement;

public class GameView extends UIElement
{
    private GameDescriptor gameDescriptor;
    private ImageView gameLogoImageView;

    public GameView(Activity context, GameDescriptor gameDescriptor)
    {
        super(context);

        this.gameDescriptor = gameDescriptor;

        // The activity's content view must already contain this id; otherwise findViewById returns
        // null and the next line cannot set the image.
        gameLogoImageView = (ImageView)context.findViewById(gameDescriptor.getGameLogoImageViewID());
        gameLogoImageView.setImageResource(gameDescriptor.getGameLogoID());
    }

    public GameDescriptor getGameDescriptor()
    {
        return gameDescriptor;
    }

    @Override
    public void initActions()
    {

    }

    @Override
    public void update()
    {

    }
}
