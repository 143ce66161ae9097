/*
 * Holds one list section's type, tag, optional name and the number of contacts its list had when
 * the section was created. The size is copied once as an int, so later changes to the passed list
 * leave it unchanged.
 */
package com.meldelix.words2.ui.ftuev3;

import com.meldelix.words2.ftuev3.ui.Words2Contact;

import java.util.List;

public class FTUEV3FriendsListAdapter$Section
{
    final FTUEV3FriendsListAdapter adapter;
    FTUEV3FriendsListAdapter.SectionType sectionType;
    FTUEV3FriendsListAdapter.SectionTag sectionTag;
    String sectionName;
    int sectionListSize;
    
    public FTUEV3FriendsListAdapter$Section(final FTUEV3FriendsListAdapter adapter, final FTUEV3FriendsListAdapter.SectionType sectionType, final FTUEV3FriendsListAdapter.SectionTag sectionTag, final String sectionName, final List<Words2Contact> list) {
        this.adapter = adapter;
        this.sectionType = sectionType;
        this.sectionTag = sectionTag;
        this.sectionName = sectionName;
        this.sectionListSize = list.size();
    }
    
    public FTUEV3FriendsListAdapter.SectionType getSectionType() {
        return this.sectionType;
    }
    
    public FTUEV3FriendsListAdapter.SectionTag getSectionTag() {
        return this.sectionTag;
    }
    
    public String getSectionName() {
        return this.sectionName;
    }
    
    public int getSectionListSize() {
        return this.sectionListSize;
    }
}
