/*
 * Base screen for activities such as SubActivity. In onCreate it inflates activity_main, binds the
 * action bar, progress and overlay views, and starts shared helpers. Subclasses use it to swap
 * fragments into content_main by class name, to set the title, done icon and bar color, and to
 * check network state. openCamera asks PermissionManager for permission; once it is granted, it
 * creates a MediaStore entry and starts the camera with request code 6969, keeping the Uri in
 * photoUri. Clicks on the back and done icons arrive through onClick and are routed by view id in
 * handleClick.
 */
package com.ElbeRel.storymaker.activities;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.fragments.ShareFragment;
import com.ElbeRel.storymaker.permissions.PermissionCallback;
import com.ElbeRel.storymaker.permissions.PermissionManager;
import com.ElbeRel.storymaker.utils.StartupUtils;
import com.ElbeRel.storymaker.utils.BitmapUtils;
import com.ElbeRel.storymaker.utils.InterstitialAdManager;

import org.wysaid.nativePort.CGENativeLibrary;

public class BaseActivity extends AppCompatActivity {

    @BindView(R.id.main_layout)
    public ViewGroup main_layout;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.present_action_bar)
    ConstraintLayout present_action_bar;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.iv_done)
    ImageView iv_done;

    @BindView(R.id.stop_all_actions)
    RelativeLayout stop_all_actions;

    /**
     * Set by openCamera to the MediaStore Uri the camera writes to; it is null when no camera app
     * handled the request.
     */
    public Uri photoUri;
    /**
     * Counts granted camera requests, and it is raised even when the launch then fails.
     */
    public int captureCount = 0;


    public CGENativeLibrary.LoadImageCallback cgeListener = new CGENativeLibrary.LoadImageCallback() {

    };

    public void setDoneIcon(int resId) {
        //display done icon
        iv_done.setVisibility(View.VISIBLE);
        // getDrawable throws Resources.NotFoundException when resId names no resource.
        iv_done.setImageDrawable(getResources().getDrawable(resId));
    }

    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // getNetworkInfo returns null for a network type the device lacks, hence the null checks;
        // only mobile or Wi-Fi in state CONNECTED count, so any other network reports false.
        if (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED ||
                (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED)) {
            //we are connected to a network
            return true;
        } else
            return false;
    }

    public Uri launchCamera(Context context) {
        // Inserting a MediaStore row first gives the Uri that EXTRA_OUTPUT tells the camera app to
        // write the full photo to.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "New_Picture");
        values.put(MediaStore.Images.Media.DESCRIPTION, context.getString(R.string.app_name));
        Uri capturePhotoUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, capturePhotoUri);
        try {
            ((AppCompatActivity) context).startActivityForResult(intent, 6969);
            return capturePhotoUri;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void showFragment(String fragment_tag, String back_stack_tag, Bundle arguments) {
        // fragment_tag serves as both the fragment's class name and its tag, so a fragment shown
        // earlier under the same class is removed before a fresh instance is made.
        Fragment existingFragment = getSupportFragmentManager().findFragmentByTag(fragment_tag);

        if (existingFragment != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(existingFragment);
            ft.commit();
        }

        // instantiate throws unless fragment_tag is a fully qualified Fragment class name with a
        // public no-argument constructor.
        Fragment nextFragment = Fragment.instantiate(this, fragment_tag, arguments);
        // back_stack_tag is passed to addToBackStack only when it is non-null; both branches put the new
        // fragment into content_main under fragment_tag.
        if (back_stack_tag != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.content_main, nextFragment, fragment_tag);
            ft.addToBackStack(back_stack_tag);
            ft.commitAllowingStateLoss();
        } else {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.content_main, nextFragment, fragment_tag);
            ft.commitAllowingStateLoss();
        }

    }

    public void setTitleText(String title) {
        //set the title text of app bar
        tv_title.setText(title);
    }


    public void setActionBarColor(int colorResId) {
        // colorResId is a color resource id, not a color value.
        present_action_bar.setBackgroundColor(getResources().getColor(colorResId));
    }

    public void showActionBar() {
        present_action_bar.setVisibility(View.VISIBLE);
    }

    /**
     * The done icon acts only while a ShareFragment is added, found by its class name as tag the
     * way showFragment tags fragments; otherwise the click does nothing.
     */
    public void handleClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_done) {
            ShareFragment shareFragment = (ShareFragment) getSupportFragmentManager().findFragmentByTag(ShareFragment.class.getName());
            if (shareFragment != null && shareFragment.isAdded()) {
                shareFragment.restartActivity();
            }
        }
    }

    /**
     * BaseActivity_ViewBinding attaches this method to both iv_done and iv_back.
     */
    @OnClick
    void onClick(View view) {
        handleClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        StartupUtils.init();
        BitmapUtils.getInstance(); // just to make sure it has been initialized
        stop_all_actions.setVisibility(View.INVISIBLE);
        CGENativeLibrary.setLoadImageCallback(cgeListener, null);
        main_layout.setBackground(null);

        InterstitialAdManager.getInstance(getApplicationContext());            // initialize instance of InterstitialAdManager class
    }

    public void openCamera(View view) {
        PermissionManager.getInstance().request(this, new PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                captureCount++;
                try {
                    photoUri = launchCamera(BaseActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPermissionDenied(String permission) {

            }
        });
    }
}
