/*
 * Runs a server job through AsyncTask in three stages. onPreExecute can show an indeterminate
 * progress dialog on the UI thread. The subclass does the work in doInBackground on a worker
 * thread. onPostExecute then closes the dialog and passes the result to the registered listener,
 * still on the UI thread.
 */
package com.gartatia.videopoker.tasks;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

public abstract class ServerTask<InputType> extends AsyncTask<InputType,Void,ServerTaskResult>
{
    private ProgressDialog dialog;

    protected Activity context;
    private String dialogMessage;
    private boolean showDialog;
    private ServerTaskListener taskListener;

    public ServerTask(Activity context, String dialogMessage, boolean showDialog)
    {
        this.context = context;
        this.dialogMessage = dialogMessage;
        this.showDialog = showDialog;
        // No listener is set by default, and notifyTaskDone skips the callback while it is null,
        // so setTaskListener must be called before the task finishes.
        this.taskListener = null;
    }

    private void showDialog()
    {
        if (showDialog) {
            dialog = ProgressDialog.show(context, "", dialogMessage, true);
            dialog.setIndeterminate(true);
        }
    }

    private void hideDialog()
    {
        // Any exception from dismiss is swallowed, including the one thrown when the dialog is
        // null, so the listener is still notified.
        try {
            dialog.dismiss();
        } catch (Exception ex) {

        }
    }

    protected void notifyTaskDone(ServerTaskResult result)
    {
        if (taskListener!=null)
            taskListener.taskDone(result);
    }

    public void setTaskListener (ServerTaskListener taskListener)
    {
        this.taskListener = taskListener;
    }

    @Override
    protected void onPostExecute(ServerTaskResult result)
    {
        if (showDialog)
            hideDialog();

        notifyTaskDone(result);
    }

    @Override
    protected void onPreExecute()
    {
       showDialog();
    }
}
