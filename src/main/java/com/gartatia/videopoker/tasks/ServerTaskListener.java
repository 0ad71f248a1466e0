/*
 * Callback that receives a finished ServerTask's result, called from onPostExecute on the UI
 * thread.
 */
package com.gartatia.videopoker.tasks;

public interface ServerTaskListener
{
    public void taskDone (ServerTaskResult result);
}
