/*
 * Builds a clickable avatar view that inflates its own layout, forwards image-loading requests to
 * the inner AvatarView, and reports clicks to a listener together with the view's index. Every
 * public entry point first logs, then asks DexBridge whether the SDK key is enabled. When it is,
 * the work runs inside an Internal method bracketed by StartTimeStats start/stop calls; when it is
 * not, the method returns without effect. Construction must finish inflation and ButterKnife
 * binding before any load, cancel or click method runs, because those methods dereference
 * mAvatarView. onMeasure also checks the same flag, so a disabled view measures to zero size.
 */
package com.meldelix.words2.avatar.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.wwf2.free.R;

public class SimpleAvatarView extends FrameLayout {

    /**
     * Receives the index stored in the view rather than the view itself, so one listener can serve
     * several avatars and tell them apart.
     */
    public interface SimpleAvatarViewListener {
        void onAvatarClicked(int index);
    }

    /**
     * Null means clicks are ignored; set from the first constructor or later through setListener.
     */
    @Nullable
    SimpleAvatarViewListener listener;

    /**
     * Ends as -1 for views built from XML until setIndex is called, and keeps the Java default 0
     * if a constructor returned early.
     */
    int index; // Used to identify specific Simple Avatar instances

    /**
     * Assigned during ButterKnife binding in initViewInternal; stays null if the constructor
     * returned before binding.
     */
    @BindView(R.id.avatarview)
    AvatarView mAvatarView;

    /**
     * The trailing StartTimeStats parameter is not read and only gives these constructors
     * signatures distinct from the public ones. If the measurement cannot start, the view is left
     * with no children and no binding.
     */
    private SimpleAvatarView(@NonNull Context context, int index, @Nullable SimpleAvatarViewListener listener, StartTimeStats stats) {
        super(context);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;-><init>(Landroid/content/Context;ILcom/meldelix/words2/avatar/ui/SimpleAvatarView$SimpleAvatarViewListener;)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;-><init>(Landroid/content/Context;ILcom/meldelix/words2/avatar/ui/SimpleAvatarView$SimpleAvatarViewListener;)V")) {
            return;
        }
        // The index parameter shadows the field here, so initView receives the caller's index, not
        // -1, and that value replaces the -1 once the layout is bound.
        this.index = -1;
        initView(context, index, listener);
    }

    private SimpleAvatarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, StartTimeStats stats) {
        super(context, attrs, defStyleAttr);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
            return;
        }
        // Here index refers to the field just set, so initView receives -1.
        index = -1;
        initView(context, index, null);
    }

    private SimpleAvatarView(@NonNull Context context, @Nullable AttributeSet attrs, StartTimeStats stats) {
        super(context, attrs);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
            return;
        }
        index = -1;
        initView(context, index, null);
    }

    /**
     * logExecution runs as an argument so the log line precedes delegation; stopMeasure then runs
     * whether or not the private constructor started a measurement.
     */
    public SimpleAvatarView(@NonNull Context context, int index, @Nullable SimpleAvatarViewListener listener) {
        this(context, index, listener, logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;-><init>(Landroid/content/Context;ILcom/meldelix/words2/avatar/ui/SimpleAvatarView$SimpleAvatarViewListener;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;-><init>(Landroid/content/Context;ILcom/meldelix/words2/avatar/ui/SimpleAvatarView$SimpleAvatarViewListener;)V");
    }

    public SimpleAvatarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    public SimpleAvatarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    // Logs before delegating to another constructor, since no statement may precede this(...)
    private static StartTimeStats logExecution(String message) {
        Logger.d(message);
        return StartTimeStats.getInstance();
    }

    private void initView(@NonNull Context context, int index, @Nullable SimpleAvatarViewListener listener) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;->a(Landroid/content/Context;ILcom/meldelix/words2/avatar/ui/SimpleAvatarView$SimpleAvatarViewListener;)V");
        // A second SDK check; if it fails, no layout is inflated even though the constructor got
        // past its own check.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;->a(Landroid/content/Context;ILcom/meldelix/words2/avatar/ui/SimpleAvatarView$SimpleAvatarViewListener;)V");
        initViewInternal(context, index, listener);
        instance.stopMeasure("Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;->a(Landroid/content/Context;ILcom/meldelix/words2/avatar/ui/SimpleAvatarView$SimpleAvatarViewListener;)V");
    }

    private void initViewInternal(@NonNull Context context, int index, @Nullable SimpleAvatarViewListener listener) {
        // Inflating with this as the root attaches the layout's children, so R.id.avatarview
        // exists before binding looks it up; binding first would fail to find it.
        LayoutInflater.from(context).inflate(R.layout.common_simple_avatar, this);
        measuredBind(this);

        // Stored only after binding, so a failed bind leaves the fields as the constructor set
        // them.
        this.index = index;
        this.listener = listener;
    }

    /**
     * Returns null instead of an Unbinder when the ButterKnife SDK key is disabled, leaving
     * mAvatarView unassigned.
     */
    public static Unbinder measuredBind(View view) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(view);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
        return unbinder;
    }

    public void cancelLoadAvatar() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;->cancelLoadAvatar()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;->cancelLoadAvatar()V");
        cancelLoadAvatarInternal();
        instance.stopMeasure("Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;->cancelLoadAvatar()V");
    }

    /**
     * Requires a bound mAvatarView; it is null if the constructor returned before binding.
     */
    public void cancelLoadAvatarInternal() {
        mAvatarView.cancelAvatarLoad();
    }

    /**
     * Loads the avatar with the default letter text size.
     *
     * @param letterText  Any arbitrary string to display
     * @param thumbUrl    URL for avatar image
     * @param userId      id of the user whose avatar is shown
     */
    public void loadAvatar(@Nullable String letterText, @Nullable String thumbUrl, long userId) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;->loadAvatar(Ljava/lang/String;Ljava/lang/String;J)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;->loadAvatar(Ljava/lang/String;Ljava/lang/String;J)V");
        loadAvatarInternal(letterText, thumbUrl, userId);
        instance.stopMeasure("Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;->loadAvatar(Ljava/lang/String;Ljava/lang/String;J)V");
    }

    /**
     * Goes back through the public four-argument loadAvatar, so the SDK check, log line and
     * measurement run a second time, nested inside this call's own measurement.
     */
    public void loadAvatarInternal(@Nullable String letterText, @Nullable String thumbUrl, long userId) {
        loadAvatar(letterText, thumbUrl, userId, R.dimen.avatar_letter_size_30);
    }

    public void loadAvatar(@Nullable String letterText, @Nullable String thumbUrl, long userId, int letterTextSizeRes) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;->loadAvatar(Ljava/lang/String;Ljava/lang/String;JI)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;->loadAvatar(Ljava/lang/String;Ljava/lang/String;JI)V");
        loadAvatarInternal(letterText, thumbUrl, userId, letterTextSizeRes);
        instance.stopMeasure("Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;->loadAvatar(Ljava/lang/String;Ljava/lang/String;JI)V");
    }

    public void loadAvatarInternal(@Nullable String letterText, @Nullable String thumbUrl, long userId, int letterTextSizeRes) {
        // Avatars from this path dim on touch and get the shared padding from Words2UXMetrics;
        // width, height and scale type are left to AvatarViewData's defaults.
        final AvatarViewData data = AvatarViewData.builder()
            .userId(userId)
            .avatarUrl(thumbUrl)
            .avatarDimOnTouch(true)
            .avatarPadding(Words2UXMetrics.e)
            .letterText(letterText)
            .letterTextSizeRes(letterTextSizeRes)
            .build();

        mAvatarView.loadAvatar(data);
    }

    public void loadAvatarForMutualFriendView(@Nullable String letterText, @Nullable String thumbUrl, long userId) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;->loadAvatarForMutualFriendView(Ljava/lang/String;Ljava/lang/String;J)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;->loadAvatarForMutualFriendView(Ljava/lang/String;Ljava/lang/String;J)V");
        loadAvatarForMutualFriendViewInternal(letterText, thumbUrl, userId);
        instance.stopMeasure("Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;->loadAvatarForMutualFriendView(Ljava/lang/String;Ljava/lang/String;J)V");
    }

    public void loadAvatarForMutualFriendViewInternal(@Nullable String letterText, @Nullable String thumbUrl, long userId) {
        // Unlike loadAvatarInternal, this sets an explicit size from resources and FIT_CENTER
        // scaling, and sets neither dim-on-touch nor padding. getDimension returns float pixels
        // and the int cast truncates, so 47.6 becomes 47.
        final AvatarViewData data = AvatarViewData.builder()
                .userId(userId)
                .avatarUrl(thumbUrl)
                .avatarHeight((int) getContext().getResources().getDimension(R.dimen.discover_mutual_friend_height))
                .avatarWidth((int) getContext().getResources().getDimension(R.dimen.discover_mutual_friend_width))
                .letterText(letterText)
                .letterTextSizeRes(R.dimen.avatar_letter_size_30)
                .avatarScaleType(ImageView.ScaleType.FIT_CENTER)
                .build();

        mAvatarView.loadAvatar(data);
    }

    /**
     * Bound by ButterKnife through SimpleAvatarView_ViewBinding, which calls this from a
     * debouncing click listener on the inner avatar view.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.avatarview)
    public void onAvatarClicked(View view) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;->onAvatarClicked(Landroid/view/View;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;->onAvatarClicked(Landroid/view/View;)V");
        onAvatarClickedInternal(view);
        instance.stopMeasure("Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;->onAvatarClicked(Landroid/view/View;)V");
    }

    public void onAvatarClickedInternal(View view) {
        // Reads the field once into a local, so the null check and the call see the same listener.
        SimpleAvatarViewListener listener = this.listener;
        if (listener != null) {
            // An XML-inflated view passes -1 here unless setIndex was called.
            listener.onAvatarClicked(index);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // When disabled, the view reports 0 by 0, so it occupies no space in its parent.
        if (DexBridge.isSDKEnabled("com.adjust")) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            setMeasuredDimension(0,0);
        }
    }

    /**
     * Has no effect while the SDK key is disabled, leaving the previous index in place.
     */
    public void setIndex(int index) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;->setIndex(I)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;->setIndex(I)V");
        setIndexInternal(index);
        instance.stopMeasure("Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;->setIndex(I)V");
    }

    public void setIndexInternal(int index) {
        this.index = index;
    }

    /**
     * Has no effect while the SDK key is disabled; clicks keep going to the previous listener, or
     * nowhere.
     */
    public void setListener(@Nullable SimpleAvatarViewListener listener) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;->setListener(Lcom/meldelix/words2/avatar/ui/SimpleAvatarView$SimpleAvatarViewListener;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;->setListener(Lcom/meldelix/words2/avatar/ui/SimpleAvatarView$SimpleAvatarViewListener;)V");
        setListenerInternal(listener);
        instance.stopMeasure("Lcom/meldelix/words2/avatar/ui/SimpleAvatarView;->setListener(Lcom/meldelix/words2/avatar/ui/SimpleAvatarView$SimpleAvatarViewListener;)V");
    }

    public void setListenerInternal(@Nullable SimpleAvatarViewListener listener) {
        this.listener = listener;
    }
}
