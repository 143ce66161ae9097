/*
 * Shows the version line in settings and forwards long clicks on it to its Presenter. On bind it
 * formats the settings_version string with the software version from the config manager and the
 * presenter's build info. It then sets this holder as the line's long-click listener.
 */
package com.meldelix.words2.settings.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

public class BuildInfoSettingsViewHolder extends ViewHolder<BuildInfoSettingsViewHolder.Presenter> implements View.OnLongClickListener {

    @BindView(R.id.account_buildVersion)
    TextView mBuildVersion;

    @Override
    public boolean onLongClick(View v) {
        mPresenter.onBuildInfoClicked();
        // Returning true consumes the long click, so no ordinary click follows it.
        return true;
    }

    public interface Presenter {
        String getBuildInfo();

        void onBuildInfoClicked();
    }

    public BuildInfoSettingsViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.settings_build_info_view);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        // The base binding runs before this holder fills in its view.
        super.bindPresenterData(presenter);

        // Both values are passed as format arguments, in order: the software version first, then
        // the build info.
        mBuildVersion.setText(getSafeString(R.string.settings_version, W2ComponentProvider.get().provideConfigManager().getSoftwareVersion(),
                 presenter.getBuildInfo()));
        // Set again on each bind, so a reused holder keeps pointing at this listener.
        mBuildVersion.setOnLongClickListener(this);
    }

    public String getSafeString(int id, Object... format){
        // If there is no context, the text becomes "" instead of a resource lookup being made.
        return getContext() == null ? "" : getContext().getString(id, format);
    }
}
