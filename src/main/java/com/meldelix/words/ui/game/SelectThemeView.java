/*
 * Shows a gallery of themes with select, cancel and shop buttons and reports the user's choice to
 * a SelectThemeListener. The owner calls setListener and setDataSource, then refresh, which builds
 * a ThemeAdapter from the data source's list and moves the gallery to the current theme. Tapping a
 * gallery item and pressing the select button both end in onThemeApplied, while cancel and shop
 * forward their own callbacks. Every callback is dropped while no listener is set, and loaded
 * theme bitmaps stay in a map keyed by image key until recycleBitmaps releases them.
 */
package com.meldelix.words.ui.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.RelativeLayout;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.words.R;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectThemeView extends RelativeLayout
{

   SelectThemeListener listener;
   Gallery themeGallery;
   /**
    * Maps an image key to its loaded bitmap; recycleBitmaps recycles the entries and then sets
    * this field to null.
    */
   Map<String, Bitmap> bitmapCache = new HashMap<String, Bitmap>();
   private ThemeDataSource dataSource;
   private Button selectButton;
   private Button cancelButton;
   private Button shopButton;
   private ThemeAdapter themeAdapter;
   private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener()
   {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id)
      {

         // The item view's tag carries its theme; a view whose tag is null is ignored instead of
         // reporting a null theme.
         ThemeTag tag = (ThemeTag) view.getTag();
         if (tag != null && listener != null)
         {
            listener.onThemeApplied(tag.theme);
         }
      }
   };
   
   private OnClickListener selectClickListener = new OnClickListener()
   {

      @Override
      public void onClick(View v)
      {
         if (listener != null)
         {
            // Uses the gallery's current selection, which refresh sets to the current theme,
            // rather than a tapped view.
            Theme selectedTheme = (Theme) themeGallery.getSelectedItem();
            listener.onThemeApplied(selectedTheme);
         }
      }
      
   };
   
   private OnClickListener cancelClickListener = new OnClickListener()
   {

      @Override
      public void onClick(View v)
      {
         if (listener != null)
         {
            listener.onCancelClicked();
         }
      }
      
   };
   
   private OnClickListener shopClickListener = new OnClickListener()
   {

      @Override
      public void onClick(View v)
      {
         if (listener != null)
         {
            listener.onShopClicked();
         }
      }
      
   };

   // Loads a theme bitmap, caching it for later use
   Bitmap getThemeBitmap(String key)
   {
      // A hit returns the stored instance; a miss asks the image loader, and a null load is not
      // stored, so the next call for that key tries again.
      Bitmap bitmap = bitmapCache.get(key);
      if (bitmap == null)
      {
         bitmap = ToyboxServices.getImageLoader().loadBitmap(key);
         if (bitmap != null)
         {
            bitmapCache.put(key, bitmap);
         }
      }
      return bitmap;
   }
   
   public SelectThemeView(Context context)
   {
      super(context);
      
      initViews();
   }
   
   public SelectThemeView(Context context, AttributeSet attrs) {
      super(context, attrs);

      initViews();
   }


   public SelectThemeView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      
      initViews();
   }
   
   
   private void initViews() {
      
      LayoutInflater inflater = LayoutInflater.from(this.getContext());
      // Inflating with this as root adds the layout's children directly to this RelativeLayout, so
      // the findViewById calls below can find them.
      inflater.inflate(R.layout.wwf_select_theme, this);
      
      selectButton = (Button) this.findViewById(R.id.select_theme_select_button);
      selectButton.setOnClickListener(selectClickListener);
      
      cancelButton = (Button) this.findViewById(R.id.select_theme_cancel);
      cancelButton.setOnClickListener(cancelClickListener);
      
      shopButton = (Button) this.findViewById(R.id.select_theme_shop);
      shopButton.setOnClickListener(shopClickListener);
      
      themeGallery = (Gallery) this.findViewById(R.id.select_theme_gallery);
      themeGallery.setOnItemClickListener(itemClickListener);

   }

   public final void setListener(SelectThemeListener listener)
   {
      this.listener = listener;
   }
   
   public final void setDataSource(ThemeDataSource dataSource)
   {
      this.dataSource = dataSource;
   }
   
   public final void refresh()
   {
      // setDataSource must have been called first, since the data source is used here without a
      // null check.
      List<Theme> themes = dataSource.getThemes();
      String selectedThemeId = dataSource.getCurrentThemeId();
      // A fresh adapter replaces the old one on each call, so the gallery reflects the latest
      // theme list.
      this.themeAdapter = new ThemeAdapter(this, themes);
      themeGallery.setAdapter(themeAdapter);
      
      // Select the item
      if (selectedThemeId != null)
      {
         for (int i=0;i<themes.size();i++)
         {
            // The first theme whose key equals the current id is selected without animation; if
            // none matches, the gallery keeps its default position.
            if (selectedThemeId.equals(themes.get(i).key))
            {
               themeGallery.setSelection(i, false);
               break;
            }
         }
      }
   }
   
   public final void recycleBitmaps()
   {
      if (bitmapCache != null)
      {
         // Each cached bitmap is recycled, so no view may still be drawing one after this runs.
         Collection<Bitmap> bitmaps = bitmapCache.values();
         for (Bitmap bm:bitmaps)
         {
            if (bm != null)
            {
               bm.recycle();
            }
         }
         bitmapCache.clear();
         bitmapCache = null;
      }
   }
   
   /**
    * Returns a new ARGB_8888 bitmap a quarter taller than the source, with the image on top, a
    * 4-pixel white band, then the flipped strip faded by a gradient. For a 200x100 source the
    * strip is rows 25 to 49 flipped, the result is 200x125, the band covers rows 100 to 103 and
    * the strip starts at row 104.
    */
   public static Bitmap createReflection(Bitmap originalImage) 
   {
      final int reflectionGap = 4;
      int width = originalImage.getWidth();
      int height = originalImage.getHeight();


      Matrix matrix = new Matrix();
      matrix.preScale(1, -1);
      
 
      //Create a Bitmap with the flip matrix applied to it.
      //We only mirror a quarter-height strip of the image,
      //so we also crop what we want to use for the
      //reflection.
      Bitmap reflectionImage = Bitmap.createBitmap(originalImage, 0, 
              height/4, width, height/4, matrix, false);
      
      
      //Create a bitmap with the same height as the 
      //original plus the reflection image.
      Bitmap bitmapWithReflection = Bitmap.createBitmap(width, height + height/4, 
              Bitmap.Config.ARGB_8888);

      Canvas canvas = new Canvas(bitmapWithReflection);
      canvas.drawBitmap(originalImage, 0, 0, null);

      Paint paint = new Paint();
      paint.setColor(Color.WHITE);
      canvas.drawRect(0, height, width, height + reflectionGap, paint);  


      //Draw in the reflection
      canvas.drawBitmap(reflectionImage, 0, height + reflectionGap, null);  

      // The flipped strip has already been drawn into the result, so it can be freed here.
      reflectionImage.recycle();
      //Create a shader that is a linear gradient
      //that covers the reflection. 
      Paint paint2 = new Paint();  
      // The gradient starts at the top of the reflection, runs downward and clamps, so the
      // reflection fades out toward the bottom.
      LinearGradient shader = new LinearGradient(0, 
              originalImage.getHeight(), 0, 
              bitmapWithReflection.getHeight() + reflectionGap,  
      0x70ffffff, 0x00ffffff, Shader.TileMode.CLAMP);
      paint2.setShader(shader);  
      // Set the Transfer mode for the paint to 
      // DST_IN. This will essentially set the alpha 
      // that we want the reflection to have.
      paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));  

      // Draw the reflection back onto the canvas.
      canvas.drawRect(0, height, width, 
              bitmapWithReflection.getHeight() + reflectionGap, paint2);
      return bitmapWithReflection;
   }
}
