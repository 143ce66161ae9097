package com.meldelix.wfframework.eos;

/**
 * Shared by the classes that read and write the experiment service's JSON.
 */
public interface EOSJsonConstants {
}
