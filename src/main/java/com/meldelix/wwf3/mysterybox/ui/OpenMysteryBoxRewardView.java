/*
 * A FrameLayout that shows one mystery-box reward as an image with a quantity label. Construction
 * runs from a public constructor to a private constructor, then initLayout, then inflateLayout,
 * which inflates a layout into this view and binds mRewardImage and mQuantityText through
 * ButterKnife. Subclasses override inflateLayout to supply another layout. Each method first logs
 * through Logger.d and checks whether DexBridge reports the "com.adjust" SDK enabled
 * ("butterknife" for binding). If it is not, the method returns early or returns a fallback;
 * otherwise the work sits between StartTimeStats startMeasure and stopMeasure calls keyed by the
 * same string.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;

public class OpenMysteryBoxRewardView extends FrameLayout {
    /**
     * Set only by the generated binding during inflateLayout, and set back to null by unbind.
     */
    @BindView(R.id.reward_image)
    ImageView mRewardImage;

    @BindView(R.id.quantity_text)
    TextView mQuantityText;

    public OpenMysteryBoxRewardView(@NonNull final Context context) {
        // logExecution runs before super, and the measure that the private constructor starts is
        // stopped here once that constructor returns.
        this(context, logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;-><init>(Landroid/content/Context;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;-><init>(Landroid/content/Context;)V");
    }

    public OpenMysteryBoxRewardView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    private OpenMysteryBoxRewardView(final Context context, final StartTimeStats startTimeStats) {
        super(context);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;-><init>(Landroid/content/Context;)V");
        // The layout is inflated only when startMeasureIfSDKEnabled returns true. Otherwise both
        // bound fields remain null.
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;-><init>(Landroid/content/Context;)V")) {
            initLayout(context);
        }
    }

    private OpenMysteryBoxRewardView(final Context context, final AttributeSet attrs, final StartTimeStats startTimeStats) {
        super(context, attrs);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
            initLayout(context);
        }
    }

    /**
     * Logs the execution and returns the stats instance, so the logging can run before the constructor chain.
     */
    static StartTimeStats logExecution(final String message) {
        Logger.d(message);
        return StartTimeStats.getInstance();
    }

    /**
     * Passes the default layout id to inflateLayout. That call is virtual, so a subclass override
     * decides which layout is actually inflated.
     */
    private void initLayout(final Context context) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;->a(Landroid/content/Context;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;->a(Landroid/content/Context;)V");
        inflateLayout(context, R.layout.open_mystery_box_reward_view);
        instance.stopMeasure("Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;->a(Landroid/content/Context;)V");
    }

    /**
     * Package-private so that subclasses in this package can override it.
     */
    void inflateLayout(final Context context, @LayoutRes final int layout) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;->a(Landroid/content/Context;I)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;->a(Landroid/content/Context;I)V");

        // Turning clipping off lets the inflated children draw beyond this view's padding and
        // bounds.
        setClipToPadding(false);
        setClipChildren(false);

        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Passing this as the root attaches the inflated views as children of this FrameLayout,
        // where the binding then looks up reward_image and quantity_text.
        layoutInflater.inflate(layout, this);

        // The returned Unbinder is dropped, so this class never releases these bindings
        // explicitly.
        bindButterKnife(this);

        instance.stopMeasure("Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;->a(Landroid/content/Context;I)V");
    }

    /**
     * Returns null when the "butterknife" SDK is reported disabled. Otherwise it returns the
     * Unbinder from ButterKnife.bind, with the bind call timed.
     */
    public static Unbinder bindButterKnife(final View view) {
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

    public ImageView getImageView() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;->getImageView()Landroid/widget/ImageView;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // The fallback is a new ImageView on the application context that is not attached to
            // any layout, so callers get a non-null view that never appears on screen.
            return new ImageView(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;->getImageView()Landroid/widget/ImageView;");
        ImageView view = mRewardImage;
        instance.stopMeasure("Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;->getImageView()Landroid/widget/ImageView;");
        return view;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Same collapse-to-zero rule as in the subclass: when disabled, the view takes no space.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setQuantityText(final int quantity) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;->setQuantityText(I)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;->setQuantityText(I)V");
        // Formats the quantity as the argument of the mystery_box_reward_quantity string resource;
        // for example, 3 is passed as that format argument. inflateLayout must have bound
        // mQuantityText first.
        mQuantityText.setText(getContext().getString(R.string.mystery_box_reward_quantity, quantity));
        instance.stopMeasure("Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;->setQuantityText(I)V");
    }

    public void setRewardImage(@DrawableRes final int unboxResId) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;->setRewardImage(I)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;->setRewardImage(I)V");
        // Resource-id overload. The Bitmap overload below sets already decoded pixels instead.
        // Both need mRewardImage to be bound first.
        mRewardImage.setImageResource(unboxResId);
        instance.stopMeasure("Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;->setRewardImage(I)V");
    }

    public void setRewardImage(final Bitmap bitmap) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;->setRewardImage(Landroid/graphics/Bitmap;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;->setRewardImage(Landroid/graphics/Bitmap;)V");
        mRewardImage.setImageBitmap(bitmap);
        instance.stopMeasure("Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;->setRewardImage(Landroid/graphics/Bitmap;)V");
    }

}
