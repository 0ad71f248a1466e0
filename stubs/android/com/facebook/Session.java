// Stand-in for the Facebook SDK's Session, a sign-in service that can't be had here: a session
// opens at once with no network, and every permission asked for is granted a moment later, as the
// SDK's own dialog would.
package com.facebook;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import java.util.LinkedList;
import java.util.List;

public class Session
{
    private static Session activeSession;

    private List<String> permissions = new LinkedList<String>();
    private boolean opened;

    public interface StatusCallback
    {
        void call(Session session, SessionState state, Exception exception);
    }

    public static class NewPermissionsRequest
    {
        private List<String> permissions;
        private StatusCallback callback;

        public NewPermissionsRequest(Fragment fragment, List<String> permissions)
        {
            this.permissions = permissions;
        }

        public NewPermissionsRequest setCallback(StatusCallback callback)
        {
            this.callback = callback;
            return this;
        }
    }

    public static Session getActiveSession()
    {
        return activeSession;
    }

    /**
     * Opens the active session and reports it to the callback on the main thread.
     */
    public static Session openActiveSession(Activity activity, boolean allowLoginUI, final StatusCallback callback)
    {
        activeSession = new Session();
        activeSession.opened = true;
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                callback.call(activeSession, SessionState.OPENED, null);
            }
        });
        return activeSession;
    }

    public boolean isOpened()
    {
        return opened;
    }

    /**
     * Grants the permissions on the main thread, then reports the updated token to the request's
     * callback.
     */
    public void requestNewPublishPermissions(final NewPermissionsRequest request)
    {
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                permissions.addAll(request.permissions);
                request.callback.call(Session.this, SessionState.OPENED_TOKEN_UPDATED, null);
            }
        });
    }

    public List<String> getPermissions()
    {
        return permissions;
    }
}
