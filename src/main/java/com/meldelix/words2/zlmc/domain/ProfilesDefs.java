package com.meldelix.words2.zlmc.domain;

/**
 * Has no members; the definitions live in ProfilesDefs$ContentColumns and
 * ProfilesDefs$ProfileField.
 */
public class ProfilesDefs {
}
