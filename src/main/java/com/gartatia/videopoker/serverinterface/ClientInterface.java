/*
 * Contract for storing player profiles and the sound setting; signIn yields the named player's
 * profile.
 */
package com.gartatia.videopoker.serverinterface;

import com.gartatia.videopoker.context.profile.Profile;

public interface ClientInterface
{
    public boolean saveProfile(Profile profile);
    public boolean isSoundOn();
    public void setSoundOn(boolean soundOn);
    public Profile signIn(String playerName);
}
