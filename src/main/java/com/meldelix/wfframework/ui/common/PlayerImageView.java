/*
 * Shows a player avatar: a processed profile picture when one can be loaded, and otherwise the
 * player's name split over two lines. Construction reads the size, crop, border, subtitle and
 * placeholder settings and calls rebuildLayout, which inflates the layout for the size and picks
 * the frame and padding. loadImage decides between picture and name, takes the picture from an
 * optional BitmapCache or from the image loader, and falls back to the placeholder. It also
 * registers the view as a callback so onBitmapLoaded can swap in the picture once it is
 * downloaded. setUser, and optionally setBitmapCache, must be called before loadImage, and every
 * visible change is posted to the main thread.
 */
package com.meldelix.wfframework.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.toybox.social.ImageCache;
import com.meldelix.toybox.social.UserReference;
import com.meldelix.toybox.social.images.BitmapCallback;
import com.meldelix.toybox.utils.BitmapUtils;
import com.meldelix.wfframework.AppConfig;
import com.meldelix.wfframework.DimenIds;
import com.meldelix.wfframework.ImageIds;
import com.meldelix.wfframework.LayoutIds;
import com.meldelix.wfframework.Styleables;
import com.meldelix.wfframework.ViewIds;
import com.meldelix.wfframework.model.PlayerProfile;
import com.meldelix.wfframework.text.NameFormatter;

public class PlayerImageView extends RelativeLayout implements BitmapCallback {
    /**
     * Null until the constructor resolves it; MEDIUM whenever no attribute sets it.
     */
    private ImageSize size = null;
    
    /**
     * Bound to the main looper, so loadImage's visible changes run on the main thread whichever
     * thread calls it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    
    private PlayerProfile user;
    private BitmapCache bitmapCache;
    private UserReference userReference;
    
    /**
     * The placeholder resource run through BitmapUtils.process with the current crop setting;
     * rebuilt on each rebuildLayout.
     */
    private Bitmap placeholderBitmap;
    private int placeholderRes = ImageIds.player_placeholder;
    
    /**
     * Loaded once, when the class initialises, from the application context that AppConfig holds,
     * so that context must exist before the first PlayerImageView is created.
     */
    private static Typeface boldFont =
            Typeface.createFromAsset(AppConfig.getApplicationContext().getAssets(), "HelveticaAndBold.ttf");
    private NameFormatter nameFormatter;
    private ProgressBar progressBar;
    
    ImageView imageView;
    TextView nameText;
    TextView subtitleText;

    /**
     * These four flags are set only from XML attributes in the constructor. rebuildLayout reads
     * circleCrop and showBorder, and loadImage reads circleCrop and showSubtitle.
     */
    private boolean circleCrop = true;
    private boolean showBorder = false;
    private int borderRes;
    private boolean showSubtitle = true;
    
    // Library constructor. Can be called from code
    public PlayerImageView(Context context) {
        this(context, null);
    }

    // Constructor when inflated from an XML layout
    public PlayerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
        if (attrs != null) {
            // Load attributes from attrs.xml
            TypedArray a = this.getContext().obtainStyledAttributes(attrs, Styleables.playerImageAttrs, 0, 0);
            
            // Attribute 0 holds the size: 1 is SMALL, 3 is LARGE, and 2, a missing value or any
            // other number is MEDIUM.
            switch (a.getInt(0, 2)) {
                default:
                case 2:
                    this.size = ImageSize.MEDIUM;
                    break;
                    
                case 1:
                    this.size = ImageSize.SMALL;
                    break;
                
                case 3:
                    this.size = ImageSize.LARGE;
                    break;
            }
            
            // Attribute indexes: 3 is the placeholder resource, 1 the circle crop (default true),
            // 5 the subtitle (default true), and 2 the border (default false).
            this.placeholderRes = a.getResourceId(3, ImageIds.player_placeholder);
            this.circleCrop = a.getBoolean(1, true);
            this.showSubtitle = a.getBoolean(5, true);
            this.showBorder = a.getBoolean(2, false);
        }
        
        // Views created from code pass null attrs and reach this point with no size.
        if (this.size == null) {
            this.size = ImageSize.MEDIUM;
        }
        
        this.rebuildLayout();
    }
    
    public final void setSize(ImageSize size) {
        this.size = size;
        this.rebuildLayout();
    }
    
    /**
     * Discards the current children, so any name or picture shown earlier is gone until loadImage
     * runs again.
     */
    private void rebuildLayout() {
        this.removeAllViews();
        
        LayoutInflater inflater = LayoutInflater.from(this.getContext());

        switch (this.size) {
            default:
            case MEDIUM:
                inflater.inflate(LayoutIds.player_image_medium, this);
                break;
                
            case SMALL:
                inflater.inflate(LayoutIds.player_image_small, this);
                break;
                
            case LARGE:
                inflater.inflate(LayoutIds.player_image_large, this);
                break;
        }
        
        this.imageView = (ImageView)this.findViewById(ViewIds.player_image);
        this.nameText = (TextView)this.findViewById(ViewIds.player_name_first_line);
        this.subtitleText = (TextView)this.findViewById(ViewIds.player_name_second_line);
        this.progressBar = (ProgressBar)this.findViewById(ViewIds.player_progress);
        
        this.nameText.setTypeface(PlayerImageView.boldFont);
        this.subtitleText.setTypeface(PlayerImageView.boldFont);
        
        //Determine the border resource
        if (this.circleCrop) {
            if (this.showBorder) {
                this.borderRes = ImageIds.player_frame_bordered;
            } else {
                this.borderRes = ImageIds.player_frame_round;
            }
        } else {
            this.borderRes = ImageIds.player_frame_square;
        }
        // Frame choice: a round crop with a border uses player_frame_bordered, a round crop
        // without one uses player_frame_round, and a square crop always uses player_frame_square
        // whatever showBorder says.
        this.imageView.setBackgroundResource(this.borderRes);
        
        // The placeholder resource must be a bitmap drawable, or this cast fails.
        Bitmap imageBitmap = ((BitmapDrawable)getContext().getResources().getDrawable(this.placeholderRes)).getBitmap();
        
        this.placeholderBitmap = BitmapUtils.process(imageBitmap, this.circleCrop);
        
        // Extra padding applies only to square crops, while round crops keep the layout's own
        // padding; MEDIUM sets no right padding on the name.
        switch (this.size) {
            default:
            case MEDIUM:
                if (!this.circleCrop) {
                    int top = (int)this.getResources().getDimension(DimenIds.medium_name_top_padding);
                    this.nameText.setPadding(0, top, 0, 0);
                    top = (int)this.getResources().getDimension(DimenIds.medium_subtitle_top_padding);
                    int right = (int)this.getResources().getDimension(DimenIds.medium_subtitle_right_padding);
                    this.subtitleText.setPadding(0, top, right, 0);
                }
                break;
                
            case SMALL:
                if (!this.circleCrop) {
                    int top = (int)this.getResources().getDimension(DimenIds.small_name_top_padding);
                    int right = (int)this.getResources().getDimension(DimenIds.small_name_right_padding);
                    this.nameText.setPadding(0, top, right, 0);
                    top = (int)this.getResources().getDimension(DimenIds.small_subtitle_top_padding);
                    right = (int)this.getResources().getDimension(DimenIds.small_subtitle_right_padding);
                    this.subtitleText.setPadding(0, top, right, 0);
                }
                break;
                
            case LARGE:
                if (!this.circleCrop) {
                    int top = (int)this.getResources().getDimension(DimenIds.large_name_top_padding);
                    int right = (int)this.getResources().getDimension(DimenIds.large_name_right_padding);
                    this.nameText.setPadding(0, top, right, 0);
                    top = (int)this.getResources().getDimension(DimenIds.large_subtitle_top_padding);
                    right = (int)this.getResources().getDimension(DimenIds.large_subtitle_right_padding);
                    this.subtitleText.setPadding(0, top, right, 0);
                }
                break;
        }
    }
    
    public final void setUser(PlayerProfile user) {
        this.user = user;
    }
    
    /**
     * Throws when user, userReference and nameFormatter are all unset.
     */
    public final void loadImage() {
        if (this.user == null && this.userReference == null && this.nameFormatter == null) {
            throw new RuntimeException("You must call setUser() on a PlayerImageView before attempting to display an image.");
        }
        
        // A picture is attempted only when the image loader is enabled, a user or user reference
        // supplies an id, and the user cache exists. The id must also be either the cache's
        // current id or one that findUser returns with an id above 0. For example, id 42 that is
        // not current but is found loads a picture, while id 0 that is not current falls back to
        // the name.
        boolean loadPicture = false;
        //Check if we can load the picture
        if (ToyboxServices.getImageLoader().isEnabled()
                && (this.user != null || this.userReference != null)) {
            long userId;
            // The full profile takes precedence over the reference when both are set.
            if (this.user != null) {
                userId = this.user.getUserId();
            } else {
                userId = this.userReference.getId();
            }
            ImageCache imageCache = ImageCache.getInstance();
            if (imageCache.getUserCache() != null && imageCache.getUserCache().getCurrentId() == userId) {
                loadPicture = true;
            } else {
                UserReference userRef = imageCache.getUserCache() != null ? imageCache.getUserCache().findUser(userId) : null;
                if (imageCache.getUserCache() != null && userId > 0 && userRef != null) {
                    loadPicture = true;
                }
            }
        }

        if(loadPicture) {
            long userId;
            if (this.user != null) {
                userId = this.user.getUserId();
            } else if (this.userReference != null) {
                userId = this.userReference.getId();
            } else {
                return;
            }

            final Bitmap bitmap;

            // A cached bitmap is already processed, so it is used as is.
            if (this.bitmapCache != null && this.bitmapCache.contains(userId)) {
                // Load the bitmap out of our cache if we have it there.
                bitmap = this.bitmapCache.get(userId);
            } else {
                // Passing this as the callback lets onBitmapLoaded replace the placeholder once
                // the download finishes.
                Bitmap originalBitmap = ToyboxServices.getImageLoader().loadBitmap(
                                            this.getContext(),
                                            userId,
                                            false,
                                            this);

                // The placeholder is not stored in the cache, so a later call still asks the
                // loader.
                if (originalBitmap == null) {
                    //Wasn't downloaded yet, so display the placeholder
                    bitmap = this.placeholderBitmap;
                } else {
                    bitmap = BitmapUtils.process(originalBitmap, this.circleCrop);
                    
                    if (this.bitmapCache != null) {
                        this.bitmapCache.put(userId, bitmap);
                    }
                }
            }
            
            // The picture path hides both name lines; the name path below shows them and clears
            // the image.
            this.mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    // Show the bitmap and hide the name text.
                    imageView.setImageBitmap(bitmap);
                    nameText.setVisibility(View.GONE);
                    subtitleText.setVisibility(View.GONE);
                }
            });
        } else {
            // No picture available, so show the name instead.
            String tempName;
            
            if (this.user != null) {
                tempName = this.user.getDisplayName();
            } else if (this.userReference != null) {
                tempName = this.userReference.getName();
            } else {
                tempName = this.nameFormatter.getFirstLine();
            }
            
            // NameFormatter splits the name into the two lines, and the second line stays hidden
            // when showSubtitle is false.
            final NameFormatter formatter = NameFormatter.format(tempName);
            this.mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    imageView.setImageDrawable(null);
                    nameText.setText(formatter.getFirstLine());
                    subtitleText.setText(formatter.getSecondLine());
                    nameText.setVisibility(View.VISIBLE);
                    if(showSubtitle) {
                        subtitleText.setVisibility(View.VISIBLE);
                    } else {
                        subtitleText.setVisibility(View.GONE);
                    }
                }
            });
        }
    }
    
    @Override
    public final void onBitmapLoaded(long id, final Bitmap original) {
        // The current id is read again on each callback, so a download for a player this view no
        // longer shows (an id mismatch) is dropped.
        long userId;
        if (this.user != null) {
            userId = this.user.getUserId();
        } else if (this.userReference != null) {
            userId = this.userReference.getId();
        } else {
            return;
        }
        
        // Make sure that this image is applicable to this view.
        if (userId == id) {
            // Processed and cached on the calling thread; only setting the image is posted through
            // the image view.
            final Bitmap processed = BitmapUtils.process(original, this.circleCrop);
            
            if (this.bitmapCache != null) {
                this.bitmapCache.put(id, processed);
            }
            
            if (this.imageView != null) {
                imageView.post(new Runnable() {
                    @Override
                    public final void run() {
                        imageView.setImageBitmap(processed);
                    }
                });
            }
        }
    }

    /**
     * Optional cache keyed by user id; without it, every loadImage goes to the loader.
     */
    public final void setBitmapCache(BitmapCache cache) {
        this.bitmapCache = cache;
    }

    /**
     * Nothing needs doing when a request starts.
     */
    @Override
    public final void onBitmapRequested(long userId) { }
}
