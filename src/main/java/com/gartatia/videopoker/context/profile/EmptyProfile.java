/*
 * A Profile with an empty name and uid and every number zero, including the level and the save
 * time.
 */
package com.gartatia.videopoker.context.profile;

public class EmptyProfile extends Profile
{
    public EmptyProfile()
    {
        super("",
                "",
                0,
                0,
                0,
                0,
                0,
                0,
                0);
    }

}
