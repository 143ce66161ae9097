package com.meldelix.words2.ui.settings.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.toybox.Toybox;
import com.meldelix.words.R;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;

import javax.inject.Inject;

/**
 * Row showing the software version and build info. A long press is forwarded to the presenter.
 */
public class BuildInfoSettingsViewHolder extends ViewHolder<BuildInfoSettingsViewHolder.Presenter> implements View.OnLongClickListener {

    @BindView(R.id.account_buildVersion)
    TextView mBuildVersion;

    @Override
    public boolean onLongClick(View v) {
        mPresenter.onBuildInfoClicked();
        // Returning true consumes the long press, so the view does not also treat it as a regular
        // click.
        return true;
    }

    public interface Presenter {
        String getBuildInfo();
        void onBuildInfoClicked();
    }

    @Inject
    public BuildInfoSettingsViewHolder(final ViewGroup host) {
        super(host, com.meldelix.wwf2.free.R.layout.settings_build_info_view);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);
        // The software version and then the presenter's build info fill the settings_version
        // format arguments in that order. Swapping them changes the text.
        mBuildVersion.setText(getSafeString(com.meldelix.wwf2.free.R.string.settings_version, Toybox.getConfigManager().getSoftwareVersion(), presenter.getBuildInfo()));
        // The listener is set on every bind, so a reused holder keeps forwarding to the current
        // presenter.
        mBuildVersion.setOnLongClickListener(this);
    }

    /**
     * Retrieves a String from resources, given a String ID and its parameters.
     *
     * @param originalResStringId The String ID to retrieve.
     * @param originalArguments   The arguments to populate the String ID with.
     * @return A populated string from resources. If the context is null, an empty string is returned.
     */
    public String getSafeString(int originalResStringId, Object... originalArguments) {
        return getContext() == null ? "" : getContext().getString(originalResStringId, originalArguments);
    }
}
