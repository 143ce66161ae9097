/*
 * Shows one tutorial page: a title, an image and a description, each given as a resource id, on a
 * background chosen by page number. newInstance stores the four ints in the arguments bundle.
 * onCreateView inflates the layout, binds the views, reads the bundle back and applies it.
 * setBackground depends on the views being bound first.
 */
package com.meldelix.words2.tutorial.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.wwf2.free.R;

public class TutorialFragment extends Words2UXBaseFragment {
    @BindView(R.id.layout_tutorial) ViewGroup mContainer;
    @BindView(R.id.tutorial_header_text) TextView mTitleTextView;
    @BindView(R.id.tutorial_image) ImageView mContentImageView;
    @BindView(R.id.tutorial_content_text) TextView mDescriptiveTextView;

    // Persistent params for fragment creation
    private static final String ARGKEY_TITLE_TEXT = "TITLE_TEXT";
    private static final String ARGKEY_CONTENT_IMAGE = "CONTENT_IMAGE";
    private static final String ARGKEY_DESCRIPTIVE_TEXT = "DESCRIPTIVE_TEXT";
    private static final String ARGKEY_PAGE_NUMBER = "PAGE_NUMBER";

    /**
     * pageNumber only selects the background. Values other than 0 to 2 are accepted but give no
     * gradient.
     */
    public static TutorialFragment newInstance(int pageNumber, @StringRes int titleTextResId, @DrawableRes int contentImageResId, @StringRes int descriptiveTextResId) {
        TutorialFragment frag = new TutorialFragment();

        Bundle arguments = new Bundle();
        arguments.putInt(ARGKEY_TITLE_TEXT, titleTextResId);
        arguments.putInt(ARGKEY_CONTENT_IMAGE, contentImageResId);
        arguments.putInt(ARGKEY_DESCRIPTIVE_TEXT, descriptiveTextResId);
        arguments.putInt(ARGKEY_PAGE_NUMBER, pageNumber);

        frag.setArguments(arguments);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_tutorial, container, false);
        // Binding must happen before the fields below are used, since it fills mContainer and the
        // three content views.
        bindViews(this, v);

        // On phones only, the top padding grows by Words2UXMetrics.topInset; for example, a layout
        // padding of 16 with an inset of 24 gives 40. Tablets keep the layout's padding.
        if (!Words2Application.getInstance().isTablet()) {
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop() + Words2UXMetrics.topInset, v.getPaddingRight(), v.getPaddingBottom());
        }

        // Expects the bundle written by newInstance. Bundle.getInt yields 0 for any key that is
        // absent.
        Bundle arguments = getArguments();

        mTitleTextView.setText(arguments.getInt(ARGKEY_TITLE_TEXT));
        mContentImageView.setImageResource(arguments.getInt(ARGKEY_CONTENT_IMAGE));
        mDescriptiveTextView.setText(arguments.getInt(ARGKEY_DESCRIPTIVE_TEXT));
        int pageNumber = arguments.getInt(ARGKEY_PAGE_NUMBER);
        setBackground(pageNumber);

        return v;
    }

    /**
     * Only pages 0, 1 and 2 get a gradient; page 1, for example, gets
     * tutorial_activity_gradient_1. Any other number leaves whatever background the layout set.
     */
    protected void setBackground(int pageNumber) {
        if (pageNumber == 0) {
            mContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.tutorial_activity_gradient));
        } else if (pageNumber == 1) {
            mContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.tutorial_activity_gradient_1));
        } else if (pageNumber == 2) {
            mContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.tutorial_activity_gradient_2));
        }
    }

    // SafeDK-instrumented ButterKnife binding; returns null when the SDK is disabled
    public static Unbinder bindViews(Object target, View source) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return null;
        }
        // When the SDK is enabled, the bind call is timed between startMeasure and stopMeasure
        // under the same method signature. Its Unbinder is then returned to the caller.
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(target, source);
        stats.stopMeasure("Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        return unbinder;
    }
}
