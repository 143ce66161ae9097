package com.meldelix.words2.appmodel;

import com.meldelix.wfframework.datamodel.Move;

import java.util.Comparator;

/**
 * Orders moves by the result of access$5800 at the current time, smallest first. Equal values
 * return 1.
 */
final class Words2GameCenter$3 implements Comparator<Move> {
    final /* synthetic */ Words2GameCenter this$0;

    Words2GameCenter$3(Words2GameCenter words2GameCenter) {
        this.this$0 = words2GameCenter;
    }

    @Override
    public final int compare(Move a, Move b) {
        if (Words2GameCenter.access$5800(this.this$0, a, System.currentTimeMillis()) < Words2GameCenter.access$5800(this.this$0, b, System.currentTimeMillis())) {
            return -1;
        }
        return 1;
    }
}
