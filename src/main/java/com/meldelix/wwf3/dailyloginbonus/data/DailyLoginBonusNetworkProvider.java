/*
 * Implemented by WFDailyLoginBonusProvider, and the server's grant reply comes back as an RxJava 1
 * Observable that callers subscribe to.
 */
package com.meldelix.wwf3.dailyloginbonus.data;

import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusGrantRequest;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusGrantResponse;

import rx.Observable;

/**
 * Asks the server to grant the reward of a daily login bonus day.
 */
public interface DailyLoginBonusNetworkProvider {
    Observable<DailyLoginBonusGrantResponse> grantDailyLoginBonusReward(DailyLoginBonusGrantRequest request);
}
