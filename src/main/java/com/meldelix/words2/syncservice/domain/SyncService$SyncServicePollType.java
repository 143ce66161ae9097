package com.meldelix.words2.syncservice.domain;

/**
 * Names travel in the "PollType" extra and are parsed back with valueOf.
 */
public enum SyncService$SyncServicePollType
{
	Force,
	Short,
	Long,
	C2dm,
	SSPoll,
	Load
}
