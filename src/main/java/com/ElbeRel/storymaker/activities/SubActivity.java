/*
 * Hosts one fragment chosen by the launching Intent: the action is taken as the fragment class
 * name and the extras as its arguments. It shows an ad container only while a network is
 * connected. While a ShareFragment is present, Back goes to its closeHost. Every permission result
 * is passed to PermissionManager, which completes requests started by BaseActivity.openCamera.
 */
package com.ElbeRel.storymaker.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.fragments.ShareFragment;
import com.ElbeRel.storymaker.permissions.PermissionManager;

public class SubActivity extends BaseActivity {
    private static final String TAG = SubActivity.class.getSimpleName();
    private String action;
    @BindView(R.id.adContainerView)
    RelativeLayout adContainerView;

    public void updateAdVisibility() {
        // Mobile or Wi-Fi must be CONNECTED; in any other state the container is set to GONE,
        // which also frees its space.
        if (isNetworkConnected()) {
            adContainerView.setVisibility(View.VISIBLE);
        } else {
            adContainerView.setVisibility(View.GONE);
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        ShareFragment shareFragment = (ShareFragment) getSupportFragmentManager().findFragmentByTag(ShareFragment.class.getName());
        // While ShareFragment is present and isAdded() is true, back goes to closeHost instead of the
        // default handling.
        if (shareFragment != null && shareFragment.isAdded()) {
            shareFragment.closeHost();
        } else {
            super.onBackPressed();
        }

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This replaces the layout that BaseActivity.onCreate set, so bind runs again to point the
        // fields at the new views.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        Log.e(TAG, "onCreate");
        updateAdVisibility();

        action = getIntent().getAction();
        stop_all_actions.setVisibility(View.INVISIBLE);
        Bundle bundle = getIntent().getExtras();
        // A null back-stack tag keeps this first fragment off the back stack; action must be a
        // Fragment class name, or showFragment throws.
        showFragment(action, null, bundle);

    }

    protected void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy");
    }

    protected void onPause() {
        super.onPause();
        Log.e(TAG, "onPause");
    }

    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // super is not called; every request code goes to PermissionManager.
        PermissionManager.getInstance().handleResult(permissions, grantResults);
    }

    protected void onResume() {
        super.onResume();
        Log.e(TAG, "onResume");
    }

    protected void onStart() {
        super.onStart();
        Log.e(TAG, "onStart");
    }

}
