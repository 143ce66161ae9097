package com.meldelix.wwf3.ftuev4.data;

import com.meldelix.wwf3.ftuev4.domain.W3FTUEV4State;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A repository for the FTUE v4 state of the application
 */
@Singleton
public class FTUEV4Repository
{
    /**
     * State is stored as its int value, so getValue and fromValue must round-trip for a saved
     * state to read back unchanged.
     */
    private final FTUEV4StorageService mStorageService;

    @Inject
    public FTUEV4Repository(final FTUEV4StorageService storageService)
    {
        mStorageService = storageService;
    }


    /**
     * Get the FTUE State
     *
     */
    public W3FTUEV4State getState() { return W3FTUEV4State.fromValue(mStorageService.getStateValue());}

    /**
     * Save the FTUE State
     *
     */
    public void saveState(final W3FTUEV4State state) { mStorageService.setStateValue(state.getValue()); }

}
