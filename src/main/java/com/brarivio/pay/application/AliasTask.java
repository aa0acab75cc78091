/*
 * Binds the current user ID as a push alias on a background thread.
 */
package com.brarivio.pay.application;

import android.os.AsyncTask;

final class AliasTask extends AsyncTask {
    private Boolean addAliasInBackground() {
        Boolean result = false;
        // The tag call and the alias call each have their own try, so a failure adding the tag
        // still lets the alias be added; any exception leaves the result false.
        try {
            AndroidApplication.pushAgent.getTagManager().add("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            result = AndroidApplication.pushAgent.addAlias(this.alias, this.aliasType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // Runs on the AsyncTask worker thread.
        return addAliasInBackground();
    }

    @Override
    protected final void onPostExecute(Object result) {
        Boolean status = (Boolean) result;
        Boolean.TRUE.equals(status);
    }

    public AliasTask(AndroidApplication application, String alias, String aliasType) {
        super();
        this.application = application;
        this.alias = alias;
        this.aliasType = aliasType;
    }

    final AndroidApplication application;
    String alias;
    String aliasType;
}
