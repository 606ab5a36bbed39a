/*
 * Shows the finished story file from its path, either as a video that plays and pauses on tap or
 * as an image loaded with Glide, with share, more-apps and a three-level rating panel. onCreate
 * reads the path and video flag from arguments built by createArgs, onCreateView binds the views
 * and sets up the preview and ads, and onResume picks which bottom panel shows. Clicks on bound
 * views arrive at onClick, which dispatches on the view id in handleClick. Choosing a face stores
 * the level in rateLevel, and tapping the rate button records RateCheck in the default shared
 * preferences and opens feedback mail or rating with request code 1909, which onActivityResult
 * checks before refreshing the panels. MainActivity_New.consentForm is shared state read for its
 * view, its load state and its interstitial.
 */
package com.ElbeRel.storymaker.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.activities.BaseActivity;
import com.ElbeRel.storymaker.activities.SubActivity;
import com.ElbeRel.storymaker.models.DrawableIds;
import com.ElbeRel.storymaker.utils.AdManager;
import com.ElbeRel.storymaker.utils.BitmapUtils;
import com.ElbeRel.storymaker.utils.ImageAnimator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class ShareFragment extends Fragment {
    /**
     * Shared AdManager instance, used for sharing, feedback mail and rating as well as for the
     * can-show-ads check.
     */
    private AdManager shareHelper;
    /**
     * Set from the "is_video" argument; it picks between the VideoView and the Glide preview and
     * sets the MIME type used when sharing.
     */
    boolean isVideo;
    /**
     * Stays null for subscribers, because loadAds runs only when BitmapUtils.isSubscribed is
     * false; showInterstitial checks for that null.
     */
    private InterstitialAd interstitialAd;
    private ImageAnimator imageAnimator;
    /**
     * Created in onCreateView from prefs and reused for every RateCheck write.
     */
    SharedPreferences.Editor prefEditor;
    @BindView(R.id.badImage)
    ImageView badImage;
    @BindView(R.id.btn_more)
    ImageView btn_more;
    @BindView(R.id.btn_share)
    ImageView btn_share;
    @BindView(R.id.badText)
    TextView badText;
    @BindView(R.id.basic_button2)
    View bottom;
    @BindView(R.id.feedbackLayout)
    LinearLayout feedbackLayout;
    @BindView(R.id.goodImage)
    ImageView goodImage;
    @BindView(R.id.goodText)
    TextView goodText;
    @BindView(R.id.information0)
    TextView information0;
    @BindView(R.id.information1)
    TextView information1;
    @BindView(R.id.information2)
    TextView information2;
    @BindView(R.id.moreAppsLayout)
    LinearLayout moreAppsLayout;
    @BindView(R.id.mainBottomLayout)
    RelativeLayout mainBottomLayout;
    @BindView(R.id.rateClick)
    LinearLayout rateclick;
    @BindView(R.id.rateText)
    TextView rateText;
    @BindView(R.id.rLayoutMore)
    RelativeLayout rLayoutMore;
    @BindView(R.id.rLayoutShare)
    RelativeLayout rLayoutShare;
    @BindView(R.id.rateimage)
    ImageView rateImage;
    @BindView(R.id.cv_image_case)
    RelativeLayout cv_show_case;
    @BindView(R.id.cv_video_case)
    CardView cv_video_case;

    @BindView(R.id.excellentImage)
    ImageView excellentImage;
    @BindView(R.id.excellentText)
    TextView excellentText;
    @BindView(R.id.iv_show_case)
    ImageView iv_show_case;

    @BindView(R.id.video_loader)
    VideoView mVideoView;
    @BindView(R.id.layout_video_view)
    RelativeLayout mLinearVideo;
    @BindView(R.id.icon_video_play)
    ImageView mPlayView;
    @BindView(R.id.rl_show_case)
    LinearLayout rlShowCase;
    /**
     * Chosen rating, 0, 1 or 2, used as the index into DrawableIds.icons and DrawableIds.boxes and
     * to pick the action of the rate button. It is 0 until a face is tapped.
     */
    int rateLevel = 0;
    SharedPreferences prefs;
    private static final String TAG = ShareFragment.class.getSimpleName();
    private String resultPath;
    boolean clickLocked;
    /**
     * Builds the arguments that onCreate reads; the keys here must match the ones read there.
     */
    public static Bundle createArgs(String resultPath, boolean isVideo) {
        Bundle bundle = new Bundle();
        bundle.putString("result_path", resultPath);
        bundle.putBoolean("is_video", isVideo);
        return bundle;
    }
    /**
     * No ids are given here: the binding class attaches a listener for each clickable view, and
     * each listener calls this method with the tapped view.
     */
    @OnClick
    protected void onClick(View view) {
        handleClick(view);
        // unlockClicks is scheduled after every click, whatever branch handleClick took.
        unlockClicks();
    }

    /**
     * Rating ids update the panel and then reach the background change after the switch; share,
     * more apps and rate act and return; any other id returns with no change.
     */
    private void handleClick(View view) {
        int background = 0;
        // Assigned only in the three rating branches; every other branch returns first, so the
        // call after the switch always sees it set.
        LinearLayout rateLayout;
        switch (view.getId()) {
            case R.id.bad :
                // The level is set before resetRateViews because that method reads it to highlight
                // the chosen face; in the other order the previous choice would stay highlighted.
                this.rateLevel = 0;
                resetRateViews();
                setInfoVisible(true);
                information1.setText(getResources().getString(R.string.rateText0));
                information2.setText(getResources().getString(R.string.detailRateText0));
                rateImage.setImageResource(DrawableIds.icons[rateLevel]);
                rateText.setText(getResources().getString(R.string.rateTextButton0));
                rateLayout = rateclick;
                // Example: bad gives DrawableIds.boxes[0], good boxes[1] and excellent boxes[2] as
                // the rate button background, applied after the switch.
                background = DrawableIds.boxes[rateLevel];
                break;
            case R.id.excellent :
                this.rateLevel = 2;
                resetRateViews();
                setInfoVisible(true);
                information1.setText(getResources().getString(R.string.rateText2));
                information2.setText(getResources().getString(R.string.detailRateText2));
                rateImage.setImageResource(DrawableIds.icons[rateLevel]);
                rateText.setText(getResources().getString(R.string.rateTextButton2));
                rateLayout = rateclick;
                background = DrawableIds.boxes[rateLevel];
                break;
            case R.id.good :
                this.rateLevel = 1;
                resetRateViews();
                setInfoVisible(true);
                information1.setText(getResources().getString(R.string.rateText1));
                information2.setText(getResources().getString(R.string.detailRateText1));
                rateImage.setImageResource(DrawableIds.icons[rateLevel]);
                rateText.setText(getResources().getString(R.string.rateTextButton1));
                rateLayout = rateclick;
                background = DrawableIds.boxes[rateLevel];
                break;
            case R.id.rLayoutMore :
                openMoreApps();
                return;
            case R.id.rLayoutShare :
                shareHelper.shareFile(getActivity(), resultPath, isVideo ? "video/*" : "image/*");
                if (!BitmapUtils.isSubscribed(getActivity())) {
                    showInterstitial();
                }
                return;
            case R.id.rateClick :
                // Local copy shadows the field. apply() updates the in-memory preferences at once,
                // so a later getBoolean("RateCheck") already sees true and the feedback panel
                // stays hidden from then on. Levels 0 and 1 send feedback mail with different
                // texts, level 2 opens rating, and each passes 1909 as the request code.
                int rateLevel=this.rateLevel;
                if(rateLevel==0){
                    this.prefEditor.putBoolean("RateCheck", true);
                    this.prefEditor.apply();
                    this.shareHelper.sendFeedback(getActivity(), getString(R.string.app_name) + " 1.4", getResources().getString(R.string.txt_improve), getString(R.string.emailSupport), getResources().getString(R.string.txt_help), 1909);
                }
                else  if(rateLevel==1){
                    this.prefEditor.putBoolean("RateCheck", true);
                    this.prefEditor.apply();
                    this.shareHelper.sendFeedback(getActivity(), getString(R.string.app_name) + " 1.4", getResources().getString(R.string.txt_feedback), getString(R.string.emailSupport), getResources().getString(R.string.txt_suggestion), 1909);
                }
                else  if(rateLevel==2){
                    this.prefEditor.putBoolean("RateCheck", true);
                    this.prefEditor.apply();
                    this.shareHelper.rateApp(getActivity(), 1909);
                }
                return;
            default :
                return;
        }
        rateLayout.setBackgroundResource(background);
    }

    /**
     * Creates the interstitial and starts loading it; the listener requests a new ad each time one
     * is closed, so a later showInterstitial can find a loaded ad.
     */
    private void loadAds() {
        this.interstitialAd = new InterstitialAd(getActivity());
        this.interstitialAd.setAdUnitId(getResources().getString(R.string.add_idntra));
        this.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                InterstitialAd ad = ShareFragment.this.interstitialAd;
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                requestBuilder.addTestDevice(ShareFragment.this.getString(R.string.testDeviceId));
                ad.loadAd(requestBuilder.build());
            }
        });
        InterstitialAd ad = this.interstitialAd;
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice(getString(R.string.testDeviceId));
        ad.loadAd(requestBuilder.build());
    }

    /**
     * Opens the store's developer page for the id in R.string.moreApp through an ACTION_VIEW
     * intent; startActivity throws ActivityNotFoundException when no app handles it.
     */
    private void openMoreApps() {
        String developerId = getResources().getString(R.string.moreApp);
        StringBuilder sb = new StringBuilder();
        sb.append("https://play.google.com/store/apps/developer?id=");
        sb.append(developerId);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(sb.toString()));
        startActivity(intent);
    }

    /**
     * Tap handler: pausing shows the play icon and starting hides it, so the icon is visible
     * exactly while the video is paused.
     */
    private void togglePlayback() {
        if (this.mVideoView.isPlaying()) {
            this.mPlayView.setVisibility(View.VISIBLE);
            this.mVideoView.pause();
        }
        else {
            this.mPlayView.setVisibility(View.GONE);
            this.mVideoView.start();
        }
    }

    /**
     * On completion the play icon returns and the video rewinds to 0, so the next tap in
     * togglePlayback plays from the start.
     */
    private void onVideoCompleted() {
        this.mPlayView.setVisibility(View.VISIBLE);
        this.cv_video_case.invalidate();
        this.mVideoView.seekTo(0);
    }

    // Fits the video view into the container while keeping the video's aspect ratio.
    private void onVideoPrepared(MediaPlayer mediaPlayer) {
        // videoAspect holds width divided by height. Example: a 1920x1080 video gives 1.78. In a
        // 1000x1000 container, 1.78 > 1.0, so the view becomes 1000 wide and 1000/1.78 = 562 high.
        // A 1080x1920 video (0.5625) gets 562 wide and 1000 high.
        float videoAspect = ((float)mediaPlayer.getVideoWidth()) / ((float)mediaPlayer.getVideoHeight());
        // The container's size is valid only after layout, which is why onCreateView sets the
        // video path inside a global layout listener.
        int width = this.mLinearVideo.getWidth();
        int height = this.mLinearVideo.getHeight();
        float layoutWidth = (float)width;
        float layoutHeight = (float)height;
        android.view.ViewGroup.LayoutParams layoutParams = this.mVideoView.getLayoutParams();
        if (videoAspect > layoutWidth / layoutHeight) {
            layoutParams.width = width;
            layoutParams.height = (int) (layoutWidth / videoAspect);
        } else {
            layoutParams.width = (int) (layoutHeight * videoAspect);
            layoutParams.height = height;
        }
        this.mVideoView.setLayoutParams(layoutParams);
        // INVISIBLE hides the play icon but keeps its space; playback starts as soon as the video
        // is prepared.
        this.mPlayView.setVisibility(View.INVISIBLE);
        this.mVideoView.start();
    }
    /**
     * Before any rating is sent (RateCheck false) the feedback panel shows and more apps is
     * hidden. After it, feedback is hidden; subscribers and users who may not see ads get no
     * bottom area, a missing consentForm hides all three, and otherwise bottom and more apps show
     * only while consentForm reports loaded.
     */
    private void updateFeedbackVisibility() {
        if (prefs.getBoolean("RateCheck", false)) {
            LinearLayout layout;

            if (BitmapUtils.isSubscribed(getActivity()) || !AdManager.getInstance().canShowAds(getActivity())) {
                bottom.setVisibility(View.GONE);
                this.feedbackLayout.setVisibility(View.GONE);
                // In this branch the shared setVisibility call below hides moreAppsLayout; in the
                // other branch it hides feedbackLayout.
                layout = moreAppsLayout;
            } else {
                if (MainActivity_New.consentForm == null) {
                    bottom.setVisibility(View.GONE);
                    moreAppsLayout.setVisibility(View.GONE);
                    this.feedbackLayout.setVisibility(View.GONE);
                    return;
                }
                if (MainActivity_New.consentForm.isLoaded()) {
                    bottom.setVisibility(View.VISIBLE);
                    moreAppsLayout.setVisibility(View.VISIBLE);
                } else {
                    bottom.setVisibility(View.GONE);
                    moreAppsLayout.setVisibility(View.GONE);
                }
                layout = this.feedbackLayout;
            }
            layout.setVisibility(View.GONE);

        }
        else {
            bottom.setVisibility(View.VISIBLE);
            moreAppsLayout.setVisibility(View.GONE);
            this.feedbackLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets all three faces back to plain icons and black text, then gives the face matching
     * rateLevel its highlighted drawable and box color; a level outside 0 to 2 leaves all three
     * plain.
     */
    private void resetRateViews() {
        this.badImage.setImageResource(R.drawable.badsmile);
        this.goodImage.setImageResource(R.drawable.good);
        this.excellentImage.setImageResource(R.drawable.excellent);
        this.badText.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        this.goodText.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        this.excellentText.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        int level = this.rateLevel;
        if (level == 0) {
            this.badImage.setImageResource(R.drawable.badsmile1);
            this.badText.setTextColor(ContextCompat.getColor(getActivity(), R.color.box1));
        } else if (level == 1) {
            this.goodImage.setImageResource(R.drawable.good1);
            this.goodText.setTextColor(ContextCompat.getColor(getActivity(), R.color.box2));
        } else if (level == 2) {
            this.excellentImage.setImageResource(R.drawable.excellent1);
            this.excellentText.setTextColor(ContextCompat.getColor(getActivity(), R.color.box3));
        }
    }

    /**
     * true swaps the hint in information0 for the two detail texts and the rate button; false is
     * the starting state set in onCreateView.
     */
    private void setInfoVisible(boolean visible) {
        if (visible) {
            this.information1.setVisibility(View.VISIBLE);
            this.information2.setVisibility(View.VISIBLE);
            this.rateclick.setVisibility(View.VISIBLE);
            this.information0.setVisibility(View.GONE);

        } else {
            this.information1.setVisibility(View.GONE);
            this.information2.setVisibility(View.GONE);
            this.rateclick.setVisibility(View.GONE);
            this.information0.setVisibility(View.VISIBLE);

        }
    }


    @Override
    public void onPause() {
        super.onPause();
        Log.e(TAG, "onPause");


    }

    @Override
    public void onResume() {
        super.onResume();
        // A consentForm that exists but is not loaded is reset and loaded again;
        // updateFeedbackVisibility then reads isLoaded as it stands at that moment.
        if (MainActivity_New.consentForm != null&&!MainActivity_New.consentForm.isLoaded()){
            MainActivity_New.consentForm.reset();
            MainActivity_New.consentForm.load();
        }
        updateFeedbackVisibility();
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e(TAG, "onStart");
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Log.e(TAG, "onViewCreated");
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP reuses a MainActivity_New already in the task and clears the
     * activities above it; the host is finished only if the fragment is still attached.
     */
    public void restartActivity() {
        Intent intent = new Intent(getActivity(), MainActivity_New.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The extra is present, as Splash sends it, so home builds its rows again.
        intent.putStringArrayListExtra("SELECTED_IMAGES", null);
        startActivity(intent);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Needs an attached fragment: getActivity() returns null after detach, and this line would
     * then throw.
     */
    public void closeHost() {

        getActivity().finish();
    }

    /**
     * Handler() binds to the calling thread's looper, the main thread for clicks; the flag is
     * cleared 500 ms later unless the fragment has left its activity by then.
     */
    public void unlockClicks() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (ShareFragment.this.getActivity() == null) {
                    return;
                }
                ShareFragment.this.clickLocked = false;
            }
        }, 500);
    }

    /**
     * Uses this fragment's own interstitial first. Otherwise it falls back to the one held by
     * MainActivity_New.consentForm, and only when ads may be shown and home has made it.
     */
    public void showInterstitial() {
        InterstitialAd ad = this.interstitialAd;
        if (ad != null && ad.isLoaded()) {
            this.interstitialAd.show();
            return;
        }
        if (AdManager.getInstance().canShowAds(getActivity()) && MainActivity_New.consentForm != null) {
            MainActivity_New.consentForm.showInterstitial();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 1909 is the request code passed to sendFeedback and rateApp in handleClick; on return
        // the panels are recomputed with RateCheck now true.
        if (requestCode == 1909) {
            updateFeedbackVisibility();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.e(TAG, "onAttach");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Arguments must be set, normally from createArgs; without them getArguments() returns
        // null and this line throws NullPointerException.
        this.resultPath = getArguments().getString("result_path");
        this.isVideo = getArguments().getBoolean("is_video");
        this.shareHelper = AdManager.getInstance();
        this.imageAnimator = ImageAnimator.getInstance();
        Log.e(TAG, "onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (getActivity() instanceof SubActivity) {
            ((SubActivity) getActivity()).updateAdVisibility();
        }
        Log.e(TAG, "onCreateView");
        View view = layoutInflater.inflate(R.layout.fragment_share_new, viewGroup, false);
        ButterKnife.bind(this, view);
        this.btn_share.setColorFilter(ContextCompat.getColor(getActivity(), R.color.black));
        this.btn_more.setColorFilter(ContextCompat.getColor(getActivity(), R.color.black));
        // Action bar setup runs only when the host is a BaseActivity; other hosts keep their own
        // bar.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showActionBar();
            ((BaseActivity) getActivity()).setTitleText(getActivity().getResources().getString(R.string.share));
            ((BaseActivity) getActivity()).setDoneIcon(R.drawable.whit);
            ((BaseActivity) getActivity()).main_layout.setBackgroundColor(getResources().getColor(R.color.white));
            ((BaseActivity) getActivity()).setActionBarColor(R.color.transparent);
        }
        // Added only for non-subscribers and only when consentForm exists;
        // updateFeedbackVisibility later decides whether moreAppsLayout is visible.
        if (!BitmapUtils.isSubscribed(getActivity())&&MainActivity_New.consentForm!=null) {
                this.moreAppsLayout.addView(MainActivity_New.consentForm.getView());
        }
        // The rating details stay hidden until a face is tapped.
        setInfoVisible(false);
        // Ninety milliseconds after creation the three faces are animated through the shared
        // ImageAnimator.
        this.badImage.postDelayed(new Runnable() {
            public void run() {
                ShareFragment.this.imageAnimator.animateView(ShareFragment.this.badImage, null);
                ShareFragment.this.imageAnimator.animateView(ShareFragment.this.goodImage, null);
                ShareFragment.this.imageAnimator.animateView(ShareFragment.this.excellentImage, null);
            }
        }, 90);


        // onResume runs after onCreateView, so prefs is already set when updateFeedbackVisibility
        // reads it.
        this.prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        this.prefEditor = this.prefs.edit();
        // Starting visibility; the image branch below swaps it so that only the image card shows.
        cv_show_case.setVisibility(View.INVISIBLE);
        cv_video_case.setVisibility(View.VISIBLE);
        if (isVideo) {
            cv_show_case.setVisibility(View.INVISIBLE);
            this.mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mediaPlayer) {
                    ShareFragment.this.onVideoPrepared(mediaPlayer);
                }
            });
            this.mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mediaPlayer) {
                    ShareFragment.this.onVideoCompleted();
                }
            });
            this.mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    return false;
                }
            });
            final GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
                public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
                    ShareFragment.this.togglePlayback();
                    return true;
                }
            });
            // Every touch goes to the detector and is consumed by returning true, so only a
            // confirmed single tap changes playback.
            this.mVideoView.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    gestureDetector.onTouchEvent(motionEvent);
                    return true;
                }
            });
            // The listener removes itself on the first layout pass, so it runs once; the path is
            // set only then, so preparation and the size math in onVideoPrepared see the
            // container's real size. API levels below 16 have only the older removal method.
            this.mLinearVideo.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public void onGlobalLayout() {
                    if (Build.VERSION.SDK_INT < 16) {
                        ShareFragment.this.mLinearVideo.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        ShareFragment.this.mLinearVideo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    ShareFragment.this.mVideoView.setVideoPath(ShareFragment.this.resultPath);
                    ShareFragment.this.mVideoView.requestFocus();
                }
            });
        } else {
            cv_video_case.setVisibility(View.GONE);
            cv_show_case.setVisibility(View.VISIBLE);

            // DiskCacheStrategy.NONE reads the file at resultPath each time instead of a
            // disk-cached copy; the placeholder shows while it loads and the error drawable if the
            // load fails.
            Glide.with(getActivity())
                    .load(resultPath)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.ic_loading)
                    .error(R.drawable.ic_loaderror)
                    .into(this.iv_show_case);

        }
        // Subscribers never get an interstitial loaded, so interstitialAd stays null for them.
        if (!BitmapUtils.isSubscribed(getActivity()))
            loadAds();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A view can have only one parent, so the consentForm view is detached here; otherwise the
        // next onCreateView would throw when it adds that view again.
        this.moreAppsLayout.removeAllViews();
        Log.e(TAG, "onDestroyView");
    }
}
