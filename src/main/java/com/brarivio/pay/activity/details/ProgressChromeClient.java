/*
 * WebChromeClient that shows DetailsInsuranceActivity's progress bar during each page load and
 * hides it at completion. It also grants more app-cache space when the cache limit is reached.
 */
package com.brarivio.pay.activity.details;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

final class ProgressChromeClient extends WebChromeClient
{
	ProgressChromeClient(DetailsInsuranceActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onProgressChanged(WebView view, int newProgress)
	{
		// Re-showing on every callback brings the bar back for a new load after an earlier load
		// hid it at 100.
		if (this.activity.progressBar.getVisibility() != View.VISIBLE)
			this.activity.progressBar.setVisibility(View.VISIBLE);
		this.activity.progressBar.setProgress(newProgress);
		if (newProgress == 100)
			this.activity.progressBar.setVisibility(View.GONE);
		super.onProgressChanged(view, newProgress);
	}

	@Override
	public final void onReachedMaxAppCacheSize(long requiredStorage,
			long quota, WebStorage.QuotaUpdater quotaUpdater) {
		// Grants twice the requested size without looking at the old quota, e.g. 3 MB required
		// gives a 6 MB quota.
		quotaUpdater.updateQuota(requiredStorage * 2);
	}
	
	final DetailsInsuranceActivity activity;
}
