/*
 * Builds a clickable row from a layout resource, with a title, an optional chevron and room for
 * extra child layouts, and passes taps on the row to one registered listener. Each constructor
 * inflates the layout through initialize before initTitle reads XML attributes, because initTitle
 * looks up the title and chevron views that inflation creates. Each public method first asks
 * DexBridge about the "com.adjust" key and returns without effect when it is off. Otherwise it
 * wraps its work in StartTimeStats startMeasure and stopMeasure calls, keyed by its own method
 * signature string. When the key is off, onMeasure reports a size of zero by zero, so the view
 * takes up no room.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

/**
 * A view to show a section entry containing a title and an optional chevron.
 * Calls are only carried out while the "com.adjust" SDK is enabled in SafeDK,
 * and are measured through StartTimeStats.
 */
public class SectionEntryNoPadding extends FrameLayout implements View.OnClickListener {

    /**
     * Callback that receives the entry itself, so one listener can serve several entries and tell
     * them apart.
     */
    public interface SectionEntryNoPaddingListener {
        public void onClick(SectionEntryNoPadding sectionHeader);
    }

    // clickable container, also hosts layouts added through addLayout()
    private View sectionView;
    /**
     * Set by setListener and null until then, in which case onClick does nothing.
     */
    private SectionEntryNoPaddingListener listener;
    /**
     * Raw title attribute read from XML by initTitle; null when the attribute is absent.
     */
    private String titleText;

    /**
     * Code-only constructor: it inflates the layout but has no attribute set, so the title and
     * chevron stay as the layout defines them.
     */
    public SectionEntryNoPadding(Context context) {
        super(context);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionEntryNoPadding;-><init>(Landroid/content/Context;)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionEntryNoPadding;-><init>(Landroid/content/Context;)V");
        // startMeasureIfSDKEnabled both checks the key and starts the measurement; stopMeasure
        // below runs in either case, so every constructor ends its measurement call.
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/widget/SectionEntryNoPadding;-><init>(Landroid/content/Context;)V")) {
            initialize(context);
        }
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/SectionEntryNoPadding;-><init>(Landroid/content/Context;)V");
    }

    /**
     * XML constructor; initialize must run before initTitle, since the title and chevron are found
     * inside the inflated layout.
     */
    public SectionEntryNoPadding(Context context, AttributeSet attrs) {
        super(context, attrs);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionEntryNoPadding;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionEntryNoPadding;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/widget/SectionEntryNoPadding;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
            initialize(context);
            initTitle(context, attrs);
        }
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/SectionEntryNoPadding;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    /**
     * Same flow as the two-argument constructor, with a default style passed on to FrameLayout.
     */
    public SectionEntryNoPadding(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionEntryNoPadding;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionEntryNoPadding;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/widget/SectionEntryNoPadding;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
            initialize(context);
            initTitle(context, attrs);
        }
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/SectionEntryNoPadding;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    /**
     * Adds viewGroup to the section container with WRAP_CONTENT params; a null viewGroup is
     * skipped without error.
     */
    public void addLayout(ViewGroup viewGroup, int gravity) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionEntryNoPadding;->addLayout(Landroid/view/ViewGroup;I)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/widget/SectionEntryNoPadding;->addLayout(Landroid/view/ViewGroup;I)V");
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Vertical centering is ORed into the caller's gravity, so Gravity.END becomes END |
        // CENTER_VERTICAL, which places the child at the end edge, halfway down.
        params.gravity = gravity | Gravity.CENTER_VERTICAL;
        // The cast requires the inflated container to be a ViewGroup; any other view type throws
        // ClassCastException here.
        ViewGroup section = (ViewGroup) sectionView;
        if (viewGroup != null) {
            section.addView(viewGroup, params);
        }
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/SectionEntryNoPadding;->addLayout(Landroid/view/ViewGroup;I)V");
    }

    protected void initTitle(Context context, AttributeSet attrs) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionEntryNoPadding;->initTitle(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/widget/SectionEntryNoPadding;->initTitle(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        TextView title = (TextView) findViewById(R.id.toggle_title);
        View chevron = findViewById(R.id.chevron);
        // Reads the SectionEntryNoPadding styleable set; the TypedArray is recycled only after all
        // three attributes have been read.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SectionEntryNoPadding);
        titleText = attributes.getString(R.styleable.SectionEntryNoPadding_section_entry_no_padding);

        // Without the attribute, the title keeps the text from the layout.
        if(titleText != null) {
            title.setText(titleText);
        }

        // Centering replaces the title's layout gravity with CENTER; the cast to
        // FrameLayout.LayoutParams needs the title's parent to be a FrameLayout.
        boolean isCentered = attributes.getBoolean(R.styleable.SectionEntryNoPadding_section_entry_no_padding_centered, false);
        if (isCentered) {
            FrameLayout.LayoutParams titleViewLayoutParams = (LayoutParams) title.getLayoutParams();
            titleViewLayoutParams.gravity = Gravity.CENTER;
            title.setLayoutParams(titleViewLayoutParams);
        }

        // The chevron is only ever made visible here, never hidden, so false leaves whatever
        // visibility the layout gives it.
        boolean showChevron = attributes.getBoolean(R.styleable.SectionEntryNoPadding_section_entry_no_padding_show_chevron, false);
        if (showChevron) {
            chevron.setVisibility(View.VISIBLE);
        }

        attributes.recycle();
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/SectionEntryNoPadding;->initTitle(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    protected void initialize(Context context) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionEntryNoPadding;->initialize(Landroid/content/Context;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/widget/SectionEntryNoPadding;->initialize(Landroid/content/Context;)V");
        // Inflating with this as root makes the layout's views children of this FrameLayout, so
        // findViewById can reach them right after.
        LayoutInflater.from(context).inflate(R.layout.common_section_entry_no_padding, this);
        sectionView = findViewById(R.id.section_entry_no_padding);
        // Clicks on the inner container, not on this outer frame, are what reach onClick.
        sectionView.setOnClickListener(this);
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/SectionEntryNoPadding;->initialize(Landroid/content/Context;)V");
    }

    /**
     * With the key off, the view measures as 0x0 and takes no space in its parent; with it on,
     * normal FrameLayout measuring applies, without logging or timing.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (DexBridge.isSDKEnabled("com.adjust")) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            setMeasuredDimension(0,0);
        }
    }

    /**
     * Takes a resource id and styles the inner container, so the outer frame's own background is
     * left unchanged.
     */
    public void setBackground(int resourceId) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionEntryNoPadding;->setBackground(I)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/SectionEntryNoPadding;->setBackground(I)V");
        sectionView.setBackgroundResource(resourceId);
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/SectionEntryNoPadding;->setBackground(I)V");
    }

    /**
     * With the key on, only the inner container's enabled state changes and this frame's own state
     * stays as it was; with it off, the call goes to the frame instead. The null check covers
     * calls made while sectionView is not yet set.
     */
    @Override
    public void setEnabled(boolean enabled) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionEntryNoPadding;->setEnabled(Z)V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
           StartTimeStats instance = StartTimeStats.getInstance();
           instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/SectionEntryNoPadding;->setEnabled(Z)V");
           if (sectionView != null) {
               sectionView.setEnabled(enabled);
           }
           instance.stopMeasure("Lcom/meldelix/words2/common/widget/SectionEntryNoPadding;->setEnabled(Z)V");
        } else {
            super.setEnabled(enabled);
        }
    }

    /**
     * Replaces any previous listener; passing null removes it, after which clicks are ignored.
     */
    public void setListener(SectionEntryNoPaddingListener listener) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionEntryNoPadding;->setListener(Lcom/meldelix/words2/common/widget/SectionEntryNoPadding$SectionEntryNoPaddingListener;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/widget/SectionEntryNoPadding;->setListener(Lcom/meldelix/words2/common/widget/SectionEntryNoPadding$SectionEntryNoPaddingListener;)V");
        this.listener = listener;
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/SectionEntryNoPadding;->setListener(Lcom/meldelix/words2/common/widget/SectionEntryNoPadding$SectionEntryNoPaddingListener;)V");
    }

    /**
     * Looks the title up by id on every call instead of keeping a reference, and returns quietly
     * when no such view is found.
     */
    public void setTextColor(int color) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionEntryNoPadding;->setTextColor(I)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/SectionEntryNoPadding;->setTextColor(I)V");
        TextView textView = (TextView) this.findViewById(R.id.toggle_title);

        if(textView != null) {
            textView.setTextColor(color);
        }
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/SectionEntryNoPadding;->setTextColor(I)V");
    }

    /**
     * Called through the container's click listener set in initialize; it hands this entry, not
     * the inner view that was clicked, to the listener.
     */
    @Override
    public void onClick(View v) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionEntryNoPadding;->onClick(Landroid/view/View;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/widget/SectionEntryNoPadding;->onClick(Landroid/view/View;)V");
        if (listener != null) {
            listener.onClick(this);
        }
        instance.stopMeasure("Lcom/meldelix/words2/common/widget/SectionEntryNoPadding;->onClick(Landroid/view/View;)V");
    }
}
