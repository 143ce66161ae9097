/*
 * Shows one badge's detail: an icon loaded from a URL, a title, a description and the string
 * identifier in the date-awarded field. It also has an optional dismiss control that calls back
 * into the Presenter. Each bind adds a touch bounce effect to the icon, and recycling removes the
 * icon's touch listener.
 */
package com.meldelix.words2.badge.ui;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf2.free.R;

public class W2BadgeDetailViewHolder extends ViewHolder<W2BadgeDetailViewHolder.Presenter>
{
public interface Presenter {
public String getImageUrl();
public ImageLoaderManager getImageLoader();
public String getTitle();
public String getDescription();
public String getStringIdentifier();
public void onDismiss();
}

@BindView(R.id.badge_detail_icon)
ImageView mIcon; 

@BindView(R.id.badge_detail_title)
TextView mTitle; 

@BindView(R.id.badge_detail_description)
TextView mDescription; 

@BindView(R.id.badge_detail_date_awarded)
TextView mDateAwarded; 

public W2BadgeDetailViewHolder(ViewGroup parent) {
super(parent, R.layout.badge_detail);
}

@Override
public void bindPresenterData(W2BadgeDetailViewHolder.Presenter presenter)
{
super.bindPresenterData(presenter);

String imageUrl = presenter.getImageUrl();
// With no URL no load starts, and the icon keeps whatever it already shows.
if( !TextUtils.isEmpty(imageUrl) )
{
presenter.getImageLoader().loadImageFromURL(imageUrl, new W2ImageLoadingListener() {
@Override
public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason)
{
if( failReason.getType() == W2ImageFailReason.FailType.DECODING_ERROR
|| failReason.getType() == W2ImageFailReason.FailType.UNKNOWN) {
Words2Application.getInstance().caughtException( new Exception("Failed to fetch Badge image url=" + imageUri + ", failure type=" + failReason.getType() + ", cause=" + failReason.getCause()) );
}
}

@Override
public void onLoadingComplete(String imageUri, View view, Bitmap bitmap)
{
// A bitmap is used only if it is non-null and has positive width and height.
if( bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0 ) {
mIcon.setImageBitmap(bitmap);
}
}
});
}

setText(mTitle, presenter.getTitle());
setText(mDescription, presenter.getDescription());
setText(mDateAwarded, presenter.getStringIdentifier());
onBecameVisible();
}

/**
 * Unlike the header holder, empty or null text is skipped with no fallback, so the view keeps its
 * previous text.
 */
private void setText(TextView textView, String text)
{
if(!TextUtils.isEmpty(text))
{
textView.setText(text);
}
}

@Override
public void onRecycled() {
super.onRecycled();
// Clears touch handling on recycle; the next bind adds the bounce effect again.
mIcon.setOnTouchListener(null);
}

private void onBecameVisible()
{
W2BadgeUtils.addBounceEffectOnTouch( mIcon ); 
}

/**
 * Optional lets the binding skip this handler when the layout has no dismiss view.
 */
@OnClick(R.id.badge_detail_dismiss)
@Optional
void onDismiss()
{
mPresenter.onDismiss();
}
}
