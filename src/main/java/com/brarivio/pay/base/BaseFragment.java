package com.brarivio.pay.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.brarivio.pay.callback.IBackHandled;
import com.umeng.analytics.MobclickAgent;

/**
 * 处理返回键的fragment
 */
public abstract class BaseFragment extends Fragment {
	protected IBackHandled backHandler;
    protected Dialog progressDialog;

    /**
     * fragment处理返回键的事件
     */
    protected abstract boolean handleBackPressed();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof IBackHandled) {
            backHandler = (IBackHandled) getActivity();

        } else {
            throw new ClassCastException(
                    "Hosting Activity must implement IBackHandled");
        }

        if (progressDialog == null) {
            progressDialog = ((BaseActivity2) getActivity()).createLoadingDialog();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        backHandler.setSelectedFragment(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(getActivity());
    }
}
