/*
 * A RelativeLayout that shows a dictionary card's top scorer: their name, an avatar, a footer
 * string and a bitmap of the word drawn with its score. Construction inflates the layout into the
 * widget and builds an AddWordEntryHolder, whose bound views every later redraw writes into.
 * setData copies the card's user id, score, word and name into fields, and redraws once the holder
 * exists and the id is positive. Most steps are split into a wrapper and an Internal method. The
 * wrapper logs, returns early when DexBridge reports the SDK disabled, and times the inner call
 * with StartTimeStats. The avatar uses the user cached in the user center, or else fetches that
 * user on an executor thread and loads the avatar on the main thread.
 */
package com.meldelix.wwf3.dictionary.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.common.Words3UXMetrics;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Used in the Dictionary section to display the highest score card
 */

public class DictionaryHighestScoreWidget extends RelativeLayout
{

    /**
     * Holds the bound child views. It stays null when a constructor returns early, which is why
     * setDataInternal checks it before refreshing.
     */
    AddWordEntryHolder entryHolder;

    /**
     * Initial value -1 for the score and the user id means no card has been set; redraws happen
     * only for a user id above zero.
     */
    private int topScore = -1;
    private long topScoreUserId = -1;
    /**
     * The name defaults to an empty string, so the footer and letter text never receive null
     * before setData runs.
     */
    private String word = "";
    private String topScoreUserName = "";

    /**
     * Word length above which the word bitmap is drawn smaller. Only the enabled constructor path
     * sets it to 9; otherwise it keeps 0.
     */
    private int wordLengthLimit;

    public DictionaryHighestScoreWidget(Context context)
    {
        // Delegates to the private overload, which starts the measure through
        // startMeasureIfSDKEnabled; this constructor then logs and stops that measure after the
        // overload returns.
        this(context, StartTimeStats.getInstance());
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/dictionary/ui/DictionaryHighestScoreWidget;-><init>(Landroid/content/Context;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/dictionary/ui/DictionaryHighestScoreWidget;-><init>(Landroid/content/Context;)V");
    }

    public DictionaryHighestScoreWidget(Context context, AttributeSet attrs)
    {
        // Layout-inflation entry point; it pairs with the three-argument private constructor in
        // the same way the one-argument constructor pairs with its overload.
        this(context, attrs, StartTimeStats.getInstance());
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/dictionary/ui/DictionaryHighestScoreWidget;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/dictionary/ui/DictionaryHighestScoreWidget;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    private DictionaryHighestScoreWidget(Context context, StartTimeStats startTimeStats)
    {
        // With the SDK disabled the constructor returns before inflation, so the widget has no
        // children and entryHolder stays null.
        super(context);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/dictionary/ui/DictionaryHighestScoreWidget;-><init>(Landroid/content/Context;)V");
        // SafeDK instrumentation: the view stays empty when the Adjust SDK is disabled
        if (!DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/dictionary/ui/DictionaryHighestScoreWidget;-><init>(Landroid/content/Context;)V"))
            return;
        // Set before initView so that the limit is in place before any redraw can read it.
        wordLengthLimit = 9;
        initView(context);
    }

    private DictionaryHighestScoreWidget(Context context, AttributeSet attrs, StartTimeStats startTimeStats)
    {
        super(context, attrs);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/dictionary/ui/DictionaryHighestScoreWidget;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/dictionary/ui/DictionaryHighestScoreWidget;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"))
            return;
        wordLengthLimit = 9;
        initView(context);
    }

    private void refresh()
    {
        // Gated wrapper around refreshInternal, keyed to the "com.adjust" SDK like the other
        // instance steps.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/dictionary/ui/DictionaryHighestScoreWidget;->a()V");
        if (!DexBridge.isSDKEnabled("com.adjust"))
            return;
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf3/dictionary/ui/DictionaryHighestScoreWidget;->a()V");
        refreshInternal();
        instance.stopMeasure("Lcom/meldelix/wwf3/dictionary/ui/DictionaryHighestScoreWidget;->a()V");
    }

    private void refreshInternal()
    {
        // Writes the stored card fields into the holder's views; the caller has already checked
        // that entryHolder is non-null.
        entryHolder.mHighestScoreName.setText(topScoreUserName);
        loadAvatar();
        // The footer is built from a formatted string resource with the scorer's name as its
        // argument.
        entryHolder.mHighestScoringFooter.setText(Words3Application.getInstance().getApplicationContext().getString(R.string.dictionary_highest_score_footer, topScoreUserName));
        // For example, a 10-letter word exceeds the limit of 9 and is drawn at 0.8, while a
        // 9-letter word is drawn at 1.
        float scale = word.length() > wordLengthLimit ? 0.8f : 1f;
        // The image loader draws the word with its score into the image view, then runs the
        // callback, which makes the view visible; when that callback runs is up to the loader.
        Words3Application.getInstance().getImageLoader().displayWordBitmap(entryHolder.mHighestScoringWord, word, topScore, scale, 0, new Runnable()
        {
            @Override
            public void run()
            {
                entryHolder.mHighestScoringWord.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initView(Context context)
    {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/dictionary/ui/DictionaryHighestScoreWidget;->a(Landroid/content/Context;)V");
        if (!DexBridge.isSDKEnabled("com.adjust"))
            return;
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf3/dictionary/ui/DictionaryHighestScoreWidget;->a(Landroid/content/Context;)V");
        initViewInternal(context);
        instance.stopMeasure("Lcom/meldelix/wwf3/dictionary/ui/DictionaryHighestScoreWidget;->a(Landroid/content/Context;)V");
    }

    private void initViewInternal(Context context)
    {
        // Inflates, binds and builds the holder; it runs only from the constructors.
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        // Inflate the layout
        View view = layoutInflater.inflate(R.layout.words3_dictionary_highest_scoring, this);

        // Passing this widget as the root attaches the layout's views as children of the widget,
        // and the inflater then returns the root, so view is the widget itself.
        bindViews(this, view);

        // The returned Unbinder is dropped. The holder then binds its own @BindView fields against
        // the same view.
        entryHolder = new AddWordEntryHolder(view);

        // Field initializers run before the constructor body, so topScoreUserId still holds -1
        // here and nothing is drawn until setData supplies a positive id.
        if (topScoreUserId > 0)
            refresh();
    }


    public void setData(DictionaryDataCard dictionaryDataCard)
    {
        // Gated public entry point; with "com.adjust" disabled the card is ignored and no fields
        // change.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/dictionary/ui/DictionaryHighestScoreWidget;->setData(Lcom/meldelix/wwf3/dictionary/ui/DictionaryDataCard;)V");
        if (!DexBridge.isSDKEnabled("com.adjust"))
            return;
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf3/dictionary/ui/DictionaryHighestScoreWidget;->setData(Lcom/meldelix/wwf3/dictionary/ui/DictionaryDataCard;)V");
        setDataInternal(dictionaryDataCard);
        instance.stopMeasure("Lcom/meldelix/wwf3/dictionary/ui/DictionaryHighestScoreWidget;->setData(Lcom/meldelix/wwf3/dictionary/ui/DictionaryDataCard;)V");
    }

    public void setDataInternal(DictionaryDataCard dictionaryDataCard)
    {
        // The fields are stored even when the holder is null, so a card set on an uninflated
        // widget is kept but not drawn.
        topScoreUserId = dictionaryDataCard.getTopScoreUserID();
        topScore = dictionaryDataCard.getTopScore();
        word = dictionaryDataCard.getWord();
        topScoreUserName = dictionaryDataCard.getTopScoreUserName();

        // A user id of 0 or below skips the redraw, leaving whatever the views showed before.
        if (entryHolder != null && topScoreUserId > 0)
            refresh();
    }

    private void loadAvatar()
    {
        // Gated wrapper around loadAvatarInternal; it is called from refreshInternal on every
        // redraw.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/dictionary/ui/DictionaryHighestScoreWidget;->b()V");
        if (!DexBridge.isSDKEnabled("com.adjust"))
            return;
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf3/dictionary/ui/DictionaryHighestScoreWidget;->b()V");
        loadAvatarInternal();
        instance.stopMeasure("Lcom/meldelix/wwf3/dictionary/ui/DictionaryHighestScoreWidget;->b()V");
    }

    private void loadAvatarInternal()
    {
        // Use the known user, otherwise fetch it
        try
        {
            // The user center throws UserNotFoundException when it holds no user for this id, and
            // the catch below turns that into a network fetch.
            User user = Words3Application.getInstance().getUserCenter().getUser(topScoreUserId);

            String resourceUrl = user.getProfilePictureURL();
            // Builds the avatar request with the picture URL, the small rounded tile size, an
            // upper-cased first letter of the stored name, and the user id.
            AvatarViewData data = AvatarViewData.builder()
                    .avatarUrl(resourceUrl)
                    .avatarWidth(Words3UXMetrics.SMALL_ROUND_RECT_AVATAR_TILE_WIDTH)
                    .avatarHeight(Words3UXMetrics.SMALL_ROUND_RECT_AVATAR_TILE_HEIGHT)
                    .letterText(StringUtils.firstLetterUpper(topScoreUserName))
                    .userId(topScoreUserId)
                    .build();
            entryHolder.mProfileImage.loadAvatar(data);
        }
        catch (UserNotFoundException e)
        {
            // Fetches the user on the executor scheduler and delivers the result on the main
            // thread, so the avatar view is touched only there. Success reaches onUserFetched
            // through onFetchUserSuccessInternal; errors reach onFetchUserError and stop in an
            // empty handler.
            W3ComponentProvider.get().provideUserCenter().userRepository.fetchUserObservable(topScoreUserId)
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .observeOn(mainThreadScheduler())
                    .subscribe(user -> {
                        // Lambda body, gated like the named methods; with "com.adjust" disabled
                        // the fetched user is dropped.
                        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/dictionary/ui/DictionaryHighestScoreWidget;->lambda$tDv1T0-C9KGLS_1Qd2lGg4VRJFM(Lcom/meldelix/wwf3/dictionary/ui/DictionaryHighestScoreWidget;Lcom/meldelix/words2/user/data/User;)V");
                        if (!DexBridge.isSDKEnabled("com.adjust"))
                            return;
                        StartTimeStats instance = StartTimeStats.getInstance();
                        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf3/dictionary/ui/DictionaryHighestScoreWidget;->lambda$tDv1T0-C9KGLS_1Qd2lGg4VRJFM(Lcom/meldelix/wwf3/dictionary/ui/DictionaryHighestScoreWidget;Lcom/meldelix/words2/user/data/User;)V");
                        onFetchUserSuccessInternal(DictionaryHighestScoreWidget.this, user);
                        instance.stopMeasure("Lcom/meldelix/wwf3/dictionary/ui/DictionaryHighestScoreWidget;->lambda$tDv1T0-C9KGLS_1Qd2lGg4VRJFM(Lcom/meldelix/wwf3/dictionary/ui/DictionaryHighestScoreWidget;Lcom/meldelix/words2/user/data/User;)V");
                    }, DictionaryHighestScoreWidget::onFetchUserError);
        }

    }

    private void onUserFetched(User user)
    {
        // Gated wrapper around onUserFetchedInternal; it runs on the main thread after a fetch
        // succeeds.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/dictionary/ui/DictionaryHighestScoreWidget;->a(Lcom/meldelix/words2/user/data/User;)V");
        if (!DexBridge.isSDKEnabled("com.adjust"))
            return;
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf3/dictionary/ui/DictionaryHighestScoreWidget;->a(Lcom/meldelix/words2/user/data/User;)V");
        onUserFetchedInternal(user);
        instance.stopMeasure("Lcom/meldelix/wwf3/dictionary/ui/DictionaryHighestScoreWidget;->a(Lcom/meldelix/words2/user/data/User;)V");
    }

    private void onUserFetchedInternal(User user)
    {
        // Stores the fetched user through local storage before building the avatar request.
        Words3Application.getInstance().getLocalStorage().createUser(user, false);

        String resourceUrl = user.getProfilePictureURL();
        // Same request as the cached path. The letter still comes from the card's topScoreUserName
        // rather than from the fetched user.
        AvatarViewData data = AvatarViewData.builder()
                .avatarUrl(resourceUrl)
                .avatarWidth(Words3UXMetrics.SMALL_ROUND_RECT_AVATAR_TILE_WIDTH)
                .avatarHeight(Words3UXMetrics.SMALL_ROUND_RECT_AVATAR_TILE_HEIGHT)
                .letterText(StringUtils.firstLetterUpper(topScoreUserName))
                .userId(topScoreUserId)
                .build();
        entryHolder.mProfileImage.loadAvatar(data);
    }

    private static void handleFetchError(Throwable e)
    {
        // Last gated step of the error chain; it hands the error to an inner method whose body is
        // empty.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/dictionary/ui/DictionaryHighestScoreWidget;->a(Ljava/lang/Throwable;)V");
        if (!DexBridge.isSDKEnabled("com.adjust"))
            return;
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf3/dictionary/ui/DictionaryHighestScoreWidget;->a(Ljava/lang/Throwable;)V");
        handleFetchErrorInternal(e);
        instance.stopMeasure("Lcom/meldelix/wwf3/dictionary/ui/DictionaryHighestScoreWidget;->a(Ljava/lang/Throwable;)V");
    }

    // Fetch errors are ignored
    private static void handleFetchErrorInternal(Throwable e)
    {
    }

    public static void onFetchUserError(Throwable e)
    {
        // Error consumer passed to subscribe; it forwards through onFetchUserErrorInternal to
        // handleFetchError.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/dictionary/ui/DictionaryHighestScoreWidget;->lambda$owwUtd1DyjXwhu0-m3isOc6GK1I(Ljava/lang/Throwable;)V");
        if (!DexBridge.isSDKEnabled("com.adjust"))
            return;
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf3/dictionary/ui/DictionaryHighestScoreWidget;->lambda$owwUtd1DyjXwhu0-m3isOc6GK1I(Ljava/lang/Throwable;)V");
        onFetchUserErrorInternal(e);
        instance.stopMeasure("Lcom/meldelix/wwf3/dictionary/ui/DictionaryHighestScoreWidget;->lambda$owwUtd1DyjXwhu0-m3isOc6GK1I(Ljava/lang/Throwable;)V");
    }

    public static void onFetchUserErrorInternal(Throwable e)
    {
        handleFetchError(e);
    }

    /**
     * Static bridge so the success lambda can call the private instance method onUserFetched on a
     * given widget.
     */
    public static void onFetchUserSuccessInternal(DictionaryHighestScoreWidget widget, User user)
    {
        widget.onUserFetched(user);
    }

    /**
     * Returns AndroidSchedulers.mainThread(), timed under the "rx.android" key; it returns null
     * when SafeDK reports rx.android disabled.
     */
    public static Scheduler mainThreadScheduler()
    {
        Logger.d("RxAndroid|SafeDK: Call> Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        if (!DexBridge.isSDKEnabled("rx.android"))
            return null;
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("rx.android", "Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        Scheduler scheduler = AndroidSchedulers.mainThread();
        instance.stopMeasure("Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        return scheduler;
    }

    /**
     * Returns ButterKnife's Unbinder, or null when butterknife is disabled; the shown callers
     * ignore the result.
     */
    public static Unbinder bindViews(Object target, View source)
    {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife"))
            return null;
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(target, source);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        return unbinder;
    }

    /**
     * With "com.adjust" disabled the widget reports a zero size, so its empty layout takes no
     * space in its parent.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        if (!DexBridge.isSDKEnabled("com.adjust"))
        {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Holds the layout's five child views; ButterKnife fills the annotated fields, and the
     * widget's redraw methods read them.
     */
    class AddWordEntryHolder
    {
        @BindView(R.id.dictionary_highest_scoring_name)
        TextView mHighestScoreName;
        @BindView(R.id.dictionary_highest_scoring_avatarview)
        AvatarView mProfileImage;
        @BindView(R.id.dictionary_highest_scoring_word)
        ImageView mHighestScoringWord;
        @BindView(R.id.textview_common_section_entry_normal_avatar_letter)
        TextView mAvatarTextViewLetter;
        @BindView(R.id.dictionary_highest_scoring_footer)
        TextView mHighestScoringFooter;

        /**
         * Binds the fields as soon as the holder is built, so they are ready before setData can
         * trigger a redraw.
         */
        public AddWordEntryHolder(View v)
        {
            bindViews(this, v);
        }

        /**
         * Same gate-and-measure path as the widget's static bindViews, but on the holder instance,
         * with the holder as the bind target.
         */
        public Unbinder bindViews(Object target, View source)
        {
            Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
            if (!DexBridge.isSDKEnabled("butterknife"))
                return null;
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("butterknife", "Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
            Unbinder unbinder = ButterKnife.bind(target, source);
            instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
            return unbinder;
        }
    }

}
