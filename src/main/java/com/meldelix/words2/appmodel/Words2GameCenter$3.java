package com.meldelix.words2.appmodel;

import com.meldelix.wfframework.datamodel.Move;

import java.util.Comparator;

/**
 * Orders moves by the result of getNextSoloMoveTime at the current time, smallest first. Equal values
 * return 1.
 */
final class Words2GameCenter$3 implements Comparator<Move> {
    final /* synthetic */ Words2GameCenter this$0;

    Words2GameCenter$3(Words2GameCenter words2GameCenter) {
        this.this$0 = words2GameCenter;
    }

    @Override
    public final int compare(Move a, Move b) {
        if (this.this$0.getNextSoloMoveTime(a, System.currentTimeMillis()) < this.this$0.getNextSoloMoveTime(b, System.currentTimeMillis())) {
            return -1;
        }
        return 1;
    }
}
